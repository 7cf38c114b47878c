/*
 * Declares the data-binding holder for layout_recommend_entrance: a FrameLayout container, an
 * IndicatorView and a ViewPager2. The static inflate and bind methods pass
 * R.layout.layout_recommend_entrance to ViewDataBinding and cast whatever the library returns to
 * this type. A concrete subclass fills the views through the protected constructor. Overloads that
 * take no component use DataBindingUtil's default one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.carousel.IndicatorView;

public abstract class LayoutRecommendEntranceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final IndicatorView indicatorEntrance;

  @NonNull
  public final ViewPager2 vpEntrance;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views must be resolved before this
   * call.
   */
  protected LayoutRecommendEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, IndicatorView indicatorEntrance,
      ViewPager2 vpEntrance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.indicatorEntrance = indicatorEntrance;
    this.vpEntrance = vpEntrance;
  }

  @NonNull
  public static LayoutRecommendEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise matches the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds; attachToRoot is forwarded as given.
    return ViewDataBinding.<LayoutRecommendEntranceBinding>inflateInternal(inflater, R.layout.layout_recommend_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root is returned detached and without parent
    // LayoutParams.
    return ViewDataBinding.<LayoutRecommendEntranceBinding>inflateInternal(inflater, R.layout.layout_recommend_entrance, null, false, component);
  }

  public static LayoutRecommendEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the binding mapped to this layout id being a LayoutRecommendEntranceBinding.
    return (LayoutRecommendEntranceBinding)bind(component, view, R.layout.layout_recommend_entrance);
  }
}
