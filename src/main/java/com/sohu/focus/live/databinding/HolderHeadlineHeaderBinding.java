/*
 * Wraps the view tree of layout holder_headline_header, a LinearLayout holding three text views
 * and one image view, so callers reach each child through a typed final field. Both inflate
 * overloads build the tree and pass it to bind, which resolves every child once and constructs the
 * instance; bind can also be called on a view that is already inflated.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HolderHeadlineHeaderBinding implements ViewBinding {
  /**
   * Root of the wrapped tree, returned by getRoot; bind casts the given view to LinearLayout, so
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headlineAuthor;

  @NonNull
  public final TextView headlineDate;

  @NonNull
  public final ImageView headlinePic;

  @NonNull
  public final TextView headlineTitle;

  private HolderHeadlineHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headlineAuthor, @NonNull TextView headlineDate,
      @NonNull ImageView headlinePic, @NonNull TextView headlineTitle) {
    this.rootView = rootView;
    this.headlineAuthor = headlineAuthor;
    this.headlineDate = headlineDate;
    this.headlinePic = headlinePic;
    this.headlineTitle = headlineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the view is added below
    // only when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.holder_headline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlineHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so the first absent child breaks out with id
    // still naming it, e.g. a missing headline_pic leaves id at R.id.headline_pic.
    missingId: {
      id = R.id.headline_author;
      TextView headlineAuthor = rootView.findViewById(id);
      if (headlineAuthor == null) {
        break missingId;
      }

      id = R.id.headline_date;
      TextView headlineDate = rootView.findViewById(id);
      if (headlineDate == null) {
        break missingId;
      }

      id = R.id.headline_pic;
      ImageView headlinePic = rootView.findViewById(id);
      if (headlinePic == null) {
        break missingId;
      }

      id = R.id.headline_title;
      TextView headlineTitle = rootView.findViewById(id);
      if (headlineTitle == null) {
        break missingId;
      }

      return new HolderHeadlineHeaderBinding((LinearLayout) rootView, headlineAuthor, headlineDate,
          headlinePic, headlineTitle);
    }
    // The resource name has the form package:id/entry, so the message names the exact absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
