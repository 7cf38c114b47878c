/*
 * Declares the data-binding base type for activity_photo_layout, exposing its ivBack ImageView and
 * photoView PhotoView as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_photo_layout id, and both bind overloads end
 * in ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). ActivityPhotoLayoutBindingImpl supplies the concrete
 * constructor and binding logic.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;

public abstract class ActivityPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView photoView;

  /**
   * The views arrive already resolved, so a subclass must look them up before calling.
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ActivityPhotoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.photoView = photoView;
  }

  @NonNull
  public static ActivityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflateInternal, so the library decides the attaching
    // here. This differs from the view-binding classes, which inflate detached and add the root by
    // hand.
    return ViewDataBinding.<ActivityPhotoLayoutBinding>inflateInternal(inflater, R.layout.activity_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same path with no parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.<ActivityPhotoLayoutBinding>inflateInternal(inflater, R.layout.activity_photo_layout, null, false, component);
  }

  public static ActivityPhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is typed to ViewDataBinding, so the cast narrows its result
    // to this type.
    return (ActivityPhotoLayoutBinding)bind(component, view, R.layout.activity_photo_layout);
  }
}
