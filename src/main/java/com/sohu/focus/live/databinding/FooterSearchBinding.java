/*
 * Wraps the footer_search layout, whose LinearLayout root is exposed both as the root and as
 * searchFooter. Either inflate overload ends in bind, which fetches four descendant views in a
 * fixed order and stops at the first one that is absent. The id variable then still holds that
 * view's id, so the thrown NullPointerException names it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FlowLayout;

public final class FooterSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchFooter;

  @NonNull
  public final View searchFooterDivider;

  @NonNull
  public final RelativeLayout searchFooterHot;

  @NonNull
  public final ImageView searchHotRefresh;

  @NonNull
  public final FlowLayout searchLabelHot;

  private FooterSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchFooter,
      @NonNull View searchFooterDivider, @NonNull RelativeLayout searchFooterHot,
      @NonNull ImageView searchHotRefresh, @NonNull FlowLayout searchLabelHot) {
    this.rootView = rootView;
    this.searchFooter = searchFooter;
    this.searchFooterDivider = searchFooterDivider;
    this.searchFooterHot = searchFooterHot;
    this.searchHotRefresh = searchHotRefresh;
    this.searchLabelHot = searchLabelHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as searchFooter itself, so no id lookup or null check applies to it. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout searchFooter = (LinearLayout) rootView;

      // Each step stores the id before searching, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.search_footer_divider;
      View searchFooterDivider = rootView.findViewById(id);
      if (searchFooterDivider == null) {
        break missingId;
      }

      id = R.id.search_footer_hot;
      RelativeLayout searchFooterHot = rootView.findViewById(id);
      if (searchFooterHot == null) {
        break missingId;
      }

      id = R.id.search_hot_refresh;
      ImageView searchHotRefresh = rootView.findViewById(id);
      if (searchHotRefresh == null) {
        break missingId;
      }

      id = R.id.search_label_hot;
      // findViewById is generic, so a view with this id but of another type fails with
      // ClassCastException on assignment rather than taking the missing-view path.
      FlowLayout searchLabelHot = rootView.findViewById(id);
      if (searchLabelHot == null) {
        break missingId;
      }

      return new FooterSearchBinding((LinearLayout) rootView, searchFooter, searchFooterDivider,
          searchFooterHot, searchHotRefresh, searchLabelHot);
    }
    // For example, if search_hot_refresh is absent, id holds its value after the third check and
    // search_label_hot is never looked up. The message then ends with search_hot_refresh's
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
