/*
 * Declares the public view handles and the fg variable for the fragment_focus_home_page layout,
 * together with static factories that inflate or bind it. The constructor only stores the views it
 * receives from a concrete subclass, which also supplies the abstract setFg. Every inflate path
 * goes through inflateInternal with this layout's resource id. bind wraps a view that was already
 * inflated.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.FocusHomePageFragment;
import com.sohu.focus.live.homepage.view.recycler.FocusHomeRecyclerView;
import com.sohu.focus.live.homepage.view.recycler.FocusHomeRefreshLayout;

public abstract class FragmentFocusHomePageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout flAdCarouselThumbnail;

  @NonNull
  public final ShapeableImageView ivAdCarouselThumbnail;

  @NonNull
  public final ShapeableImageView ivAdCarouselThumbnailPlaceholder;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final LinearLayout llCurrentCity;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchContent;

  @NonNull
  public final FocusHomeRefreshLayout refreshMuteUserList;

  @NonNull
  public final FocusHomeRecyclerView rvHome;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected FocusHomePageFragment mFg;

  /**
   * The subclass passes views in exactly this parameter order, so reordering the parameters here
   * requires the same change to the subclass's casts.
   */
  protected FragmentFocusHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRefresh, FrameLayout flAdCarouselThumbnail, ShapeableImageView ivAdCarouselThumbnail,
      ShapeableImageView ivAdCarouselThumbnailPlaceholder, ImageView ivMoreMenu,
      LinearLayout llCurrentCity, LinearLayout llNoNetwork, LinearLayout llSearch,
      LinearLayout llSearchContent, FocusHomeRefreshLayout refreshMuteUserList,
      FocusHomeRecyclerView rvHome, TextView tvCurrentCity, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.flAdCarouselThumbnail = flAdCarouselThumbnail;
    this.ivAdCarouselThumbnail = ivAdCarouselThumbnail;
    this.ivAdCarouselThumbnailPlaceholder = ivAdCarouselThumbnailPlaceholder;
    this.ivMoreMenu = ivMoreMenu;
    this.llCurrentCity = llCurrentCity;
    this.llNoNetwork = llNoNetwork;
    this.llSearch = llSearch;
    this.llSearchContent = llSearchContent;
    this.refreshMuteUserList = refreshMuteUserList;
    this.rvHome = rvHome;
    this.tvCurrentCity = tvCurrentCity;
    this.tvSearch = tvSearch;
  }

  public abstract void setFg(@Nullable FocusHomePageFragment Fg);

  @Nullable
  public FocusHomePageFragment getFg() {
    return mFg;
  }

  /**
   * Uses the process-wide default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentFocusHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFocusHomePageBinding>inflateInternal(inflater, R.layout.fragment_focus_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFocusHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFocusHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached to any
    // parent; the caller must add it.
    return ViewDataBinding.<FragmentFocusHomePageBinding>inflateInternal(inflater, R.layout.fragment_focus_home_page, null, false, component);
  }

  @NonNull
  public static FragmentFocusHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFocusHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_focus_home_page, the layout id passed
    // here.
    return (FragmentFocusHomePageBinding)bind(component, view, R.layout.fragment_focus_home_page);
  }
}
