/*
 * Binds the marketing header layout: a LinearLayout root holding a RecyclerView list and a title
 * text. bind resolves both by ID and the constructor stores them with the root; the references
 * never change after that.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutMarketingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView, so callers can set an adapter and layout manager directly. bind fails
   * with ClassCastException if the view under marketing_list is another class.
   */
  @NonNull
  public final RecyclerView marketingList;

  @NonNull
  public final TextView marketingTitle;

  private LayoutMarketingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView marketingList, @NonNull TextView marketingTitle) {
    this.rootView = rootView;
    this.marketingList = marketingList;
    this.marketingTitle = marketingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, which needs a non-null parent;
   * false leaves attaching to the caller.
   */
  @NonNull
  public static LayoutMarketingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_marketing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves marketing_list first, then marketing_title. id holds whichever lookup ran last, so
   * the exception names the first child not found.
   */
  @NonNull
  public static LayoutMarketingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketing_list;
      RecyclerView marketingList = rootView.findViewById(id);
      if (marketingList == null) {
        break missingId;
      }

      id = R.id.marketing_title;
      TextView marketingTitle = rootView.findViewById(id);
      if (marketingTitle == null) {
        break missingId;
      }

      return new LayoutMarketingHeaderBinding((LinearLayout) rootView, marketingList,
          marketingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
