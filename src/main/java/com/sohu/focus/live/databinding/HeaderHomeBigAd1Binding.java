/*
 * Abstract data-binding base for the header_home_big_ad_1 layout, holding its rounded ad image and
 * its description text. Every inflate and bind overload funnels into the ViewDataBinding helpers
 * with this layout id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). Concrete instances are subclasses such as
 * HeaderHomeBigAd1BindingImpl, which resolve the two child views and pass them to the constructor.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public abstract class HeaderHomeBigAd1Binding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView roundIvAdImage;

  @NonNull
  public final TextView tvAdDesc;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Subclasses pass the two child views already
   * resolved from the inflated layout.
   */
  protected HeaderHomeBigAd1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundIvAdImage, TextView tvAdDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundIvAdImage = roundIvAdImage;
    this.tvAdDesc = tvAdDesc;
  }

  @NonNull
  public static HeaderHomeBigAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBigAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<HeaderHomeBigAd1Binding>inflateInternal(inflater, R.layout.header_home_big_ad_1, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderHomeBigAd1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBigAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and no attachment, so no parent supplies
    // layout params to the new root.
    return ViewDataBinding.<HeaderHomeBigAd1Binding>inflateInternal(inflater, R.layout.header_home_big_ad_1, null, false, component);
  }

  @NonNull
  public static HeaderHomeBigAd1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderHomeBigAd1Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout id and casts the result to this
    // type.
    return (HeaderHomeBigAd1Binding)bind(component, view, R.layout.header_home_big_ad_1);
  }
}
