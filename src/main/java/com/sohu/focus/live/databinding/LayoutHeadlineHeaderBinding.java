/*
 * Declares the data-binding class for the layout_headline_header layout, exposing a
 * FocusHeadLineBgView, an image, a divider view, a RelativeLayout and an AutoViewSwitcher. Unlike
 * plain view bindings, it extends ViewDataBinding and is abstract, so inflation and binding go
 * through the ViewDataBinding helpers, which return the concrete implementation. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, or call the same helper with it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.itemview.FocusHeadLineBgView;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

/**
 * Abstract because the data-binding runtime supplies the concrete subclass; callers obtain
 * instances only through inflate or bind.
 */
public abstract class LayoutHeadlineHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FocusHeadLineBgView bgView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as plain View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlHeadLine;

  @NonNull
  public final AutoViewSwitcher switchView;

  /**
   * _localFieldCount is handed to the ViewDataBinding superclass, which uses it to track observed
   * local fields; the child views are supplied by the concrete subclass.
   */
  protected LayoutHeadlineHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FocusHeadLineBgView bgView, ImageView ivImage, View line,
      RelativeLayout rlHeadLine, AutoViewSwitcher switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.ivImage = ivImage;
    this.line = line;
    this.rlHeadLine = rlHeadLine;
    this.switchView = switchView;
  }

  @NonNull
  public static LayoutHeadlineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static LayoutHeadlineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_headline_header and creates the binding object. Whether the
    // view is attached to root follows attachToRoot.
    return ViewDataBinding.<LayoutHeadlineHeaderBinding>inflateInternal(inflater, R.layout.layout_headline_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeadlineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below with the default component; the result is not
    // attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static LayoutHeadlineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach mean the returned tree has no parent, and its root layout_*
    // attributes are not applied.
    return ViewDataBinding.<LayoutHeadlineHeaderBinding>inflateInternal(inflater, R.layout.layout_headline_header, null, false, component);
  }

  public static LayoutHeadlineHeaderBinding bind(@NonNull View view) {
    // Same as the component overload, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  public static LayoutHeadlineHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind works from the layout ID, and its result is cast to this type; a view
    // inflated from a different layout does not match this binding.
    return (LayoutHeadlineHeaderBinding)bind(component, view, R.layout.layout_headline_header);
  }
}
