/*
 * Binds the search_head_layout layout, exposing its LinearLayout root plus two TextViews and a
 * RelativeLayout found by id. Both inflate overloads lead to bind, which looks up id_no_result,
 * id_search_empty_layout and no_result_text in that order and builds the binding only if all three
 * exist under the root. A missing view stops the lookups at once with a NullPointerException
 * naming that id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class SearchHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idNoResult;

  @NonNull
  public final RelativeLayout idSearchEmptyLayout;

  @NonNull
  public final TextView noResultText;

  private SearchHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView idNoResult,
      @NonNull RelativeLayout idSearchEmptyLayout, @NonNull TextView noResultText) {
    this.rootView = rootView;
    this.idNoResult = idNoResult;
    this.idSearchEmptyLayout = idSearchEmptyLayout;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeadLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup breaks out of the block, id still names the
    // view that was not found. For example, if id_no_result and id_search_empty_layout exist but
    // no_result_text does not, the message names no_result_text.
    int id;
    missingId: {
      id = R.id.id_no_result;
      TextView idNoResult = rootView.findViewById(id);
      if (idNoResult == null) {
        break missingId;
      }

      id = R.id.id_search_empty_layout;
      RelativeLayout idSearchEmptyLayout = rootView.findViewById(id);
      if (idSearchEmptyLayout == null) {
        break missingId;
      }

      id = R.id.no_result_text;
      TextView noResultText = rootView.findViewById(id);
      if (noResultText == null) {
        break missingId;
      }

      return new SearchHeadLayoutBinding((LinearLayout) rootView, idNoResult, idSearchEmptyLayout,
          noResultText);
    }
    // getResourceName expands the numeric id into its full package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
