/*
 * Binds the recommended-houses list layout, exposing its close image and its EasyRecyclerView as
 * fields. inflate loads the layout and passes the root to bind. bind requires both children and
 * throws naming the first one missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class LayoutLiveHostRecommendHousesWithListBinding implements ViewBinding {
  /**
   * The root is held as a plain View, so bind passes it through without a cast, and getRoot
   * promises no particular layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EasyRecyclerView recommendEasyListView;

  private LayoutLiveHostRecommendHousesWithListBinding(@NonNull View rootView,
      @NonNull ImageView close, @NonNull EasyRecyclerView recommendEasyListView) {
    this.rootView = rootView;
    this.close = close;
    this.recommendEasyListView = recommendEasyListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesWithListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesWithListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, because the view is then added to it by addView.
    View root = inflater.inflate(R.layout.layout_live_host_recommend_houses_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesWithListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If close is absent, the break fires before the list lookup with id still set to R.id.close,
    // so the message names close rather than the list.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recommend_easy_list_view;
      EasyRecyclerView recommendEasyListView = rootView.findViewById(id);
      if (recommendEasyListView == null) {
        break missingId;
      }

      return new LayoutLiveHostRecommendHousesWithListBinding(rootView, close, recommendEasyListView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
