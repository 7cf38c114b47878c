/*
 * Declares the data-binding holder for layout_recommend_banner, exposing four views: the banner
 * background, the ConstraintLayout container, the indicator and the auto-scrolling pager. Every
 * static inflate and bind entry point hands the layout id to ViewDataBinding and casts the result
 * to this type. The library chooses which concrete subclass comes back, and that subclass supplies
 * the views through the protected constructor. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.itemview.FocusBannerBgView;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.carousel.IndicatorView;

public abstract class LayoutRecommendBannerBinding extends ViewDataBinding {
  @NonNull
  public final FocusBannerBgView adBgView;

  @NonNull
  public final ConstraintLayout flBanner;

  @NonNull
  public final IndicatorView indicatorNew;

  @NonNull
  public final AutoScrollViewPager vpBanner;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the view arguments must already be resolved by the subclass.
   */
  protected LayoutRecommendBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusBannerBgView adBgView, ConstraintLayout flBanner, IndicatorView indicatorNew,
      AutoScrollViewPager vpBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBgView = adBgView;
    this.flBanner = flBanner;
    this.indicatorNew = indicatorNew;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches what the deprecated overload
    // returns when given that same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen inside inflateInternal, keyed by
    // R.layout.layout_recommend_banner; attachToRoot is passed through unchanged.
    return ViewDataBinding.<LayoutRecommendBannerBinding>inflateInternal(inflater, R.layout.layout_recommend_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root comes back detached.
    return ViewDataBinding.<LayoutRecommendBannerBinding>inflateInternal(inflater, R.layout.layout_recommend_banner, null, false, component);
  }

  public static LayoutRecommendBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding mapped to this layout id is a LayoutRecommendBannerBinding.
    return (LayoutRecommendBannerBinding)bind(component, view, R.layout.layout_recommend_banner);
  }
}
