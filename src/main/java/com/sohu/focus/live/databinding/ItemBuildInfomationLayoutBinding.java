/*
 * Holds the five views of the item_build_infomation_layout layout and static factories that either
 * inflate the layout or wrap a view already inflated from it. Each inflate and bind overload
 * delegates to ViewDataBinding's inflateInternal or bind with this layout's id, and the library
 * creates the matching concrete subclass. The protected constructor sets the final view fields
 * once.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public abstract class ItemBuildInfomationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivNewsImage;

  /**
   * Not the root of the tree: the implementation takes it from slot 1 and keeps the ShadowLayout
   * root in a private field.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final TextView tvNewsPublisher;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Subclasses pass the views they have already mapped; the base class receives the component,
   * root and field count first.
   */
  protected ItemBuildInfomationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivNewsImage, RelativeLayout llContent,
      TextView tvNewsPublisher, TextView tvNewsTime, TextView tvNewsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNewsImage = ivNewsImage;
    this.llContent = llContent;
    this.tvNewsPublisher = tvNewsPublisher;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @NonNull
  public static ItemBuildInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and with attachToRoot true the new view is also added to it.
    return ViewDataBinding.<ItemBuildInfomationLayoutBinding>inflateInternal(inflater, R.layout.item_build_infomation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildInfomationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached to anything.
    return ViewDataBinding.<ItemBuildInfomationLayoutBinding>inflateInternal(inflater, R.layout.item_build_infomation_layout, null, false, component);
  }

  public static ItemBuildInfomationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildInfomationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view already has a binding, that binding is returned; otherwise one is created for
    // this layout id.
    return (ItemBuildInfomationLayoutBinding)bind(component, view, R.layout.item_build_infomation_layout);
  }
}
