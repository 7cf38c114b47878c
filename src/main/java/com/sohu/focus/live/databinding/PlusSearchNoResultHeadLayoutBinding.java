/*
 * Holds typed references to a layout with two TextViews and an inner LinearLayout under a
 * LinearLayout root. The inflate overloads build the tree and hand its root to bind. bind finds
 * the three children by id in field order, then casts the root and returns an instance, or throws
 * an exception naming the first id that was absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class PlusSearchNoResultHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final TextView noResultText2;

  @NonNull
  public final LinearLayout plusNoResultLayout;

  /**
   * Both TextView parameters share a type, so swapping them would still compile; bind passes them
   * in the same order as the fields.
   */
  private PlusSearchNoResultHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noResultText, @NonNull TextView noResultText2,
      @NonNull LinearLayout plusNoResultLayout) {
    this.rootView = rootView;
    this.noResultText = noResultText;
    this.noResultText2 = noResultText2;
    this.plusNoResultLayout = plusNoResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusSearchNoResultHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusSearchNoResultHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root; when
    // attaching is requested, it happens through addView afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.plus_search_no_result_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusSearchNoResultHeadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if no_result_text2 is missing, id is left set
    // to it and plus_no_result_layout is never looked up.
    missingId: {
      id = R.id.no_result_text;
      TextView noResultText = rootView.findViewById(id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.no_result_text2;
      TextView noResultText2 = rootView.findViewById(id);
      if (noResultText2 == null) {
        break missingId;
      }

      id = R.id.plus_no_result_layout;
      LinearLayout plusNoResultLayout = rootView.findViewById(id);
      if (plusNoResultLayout == null) {
        break missingId;
      }

      return new PlusSearchNoResultHeadLayoutBinding((LinearLayout) rootView, noResultText,
          noResultText2, plusNoResultLayout);
    }
    // Reached only through a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
