/*
 * Declares the views of the fragment_me layout as public final fields, plus the factory methods
 * that yield a binding for that layout. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view tree that already exists.
 * The overloads without a component argument delegate with DataBindingUtil.getDefaultComponent().
 * The constructor only stores the views it is given; setFg is abstract, and getFg returns mFg.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.view.MeFragment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All 23 view fields are final and non-null, assigned once in the constructor from arguments
 * supplied by a subclass.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView ivFeedback;

  /**
   * Typed as the CircleImageView library widget rather than a plain ImageView, so the layout must
   * declare that widget at this position or the cast that produces the argument fails.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivHeader;

  @NonNull
  public final android.widget.ImageView ivHistory;

  @NonNull
  public final android.widget.ImageView ivHost;

  @NonNull
  public final android.widget.ImageView ivNewHouse;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.ImageView ivScan;

  @NonNull
  public final android.widget.ImageView ivSetting;

  @NonNull
  public final android.widget.ImageView ivUser;

  @NonNull
  public final android.widget.ImageView ivWelcomeIcon;

  @NonNull
  public final android.widget.LinearLayout llFans;

  @NonNull
  public final android.widget.LinearLayout llHostOperation;

  @NonNull
  public final android.widget.LinearLayout llLiving;

  @NonNull
  public final android.widget.LinearLayout llVideos;

  @NonNull
  public final android.widget.RelativeLayout rlFeedBack;

  @NonNull
  public final android.widget.RelativeLayout rlFollowNewHouse;

  @NonNull
  public final android.widget.RelativeLayout rlFollowUser;

  @NonNull
  public final android.widget.RelativeLayout rlLoginUser;

  @NonNull
  public final android.widget.RelativeLayout rlScanHistory;

  @NonNull
  public final android.widget.RelativeLayout rlSetting;

  @NonNull
  public final android.widget.RelativeLayout rlUnLoginUser;

  @NonNull
  public final android.widget.TextView tvID;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected MeFragment mFg;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFeedback, CircleImageView ivHeader, ImageView ivHistory, ImageView ivHost,
      ImageView ivNewHouse, ImageView ivQrCode, ImageView ivScan, ImageView ivSetting,
      ImageView ivUser, ImageView ivWelcomeIcon, LinearLayout llFans, LinearLayout llHostOperation,
      LinearLayout llLiving, LinearLayout llVideos, RelativeLayout rlFeedBack,
      RelativeLayout rlFollowNewHouse, RelativeLayout rlFollowUser, RelativeLayout rlLoginUser,
      RelativeLayout rlScanHistory, RelativeLayout rlSetting, RelativeLayout rlUnLoginUser,
      TextView tvID, TextView tvName) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedback = ivFeedback;
    this.ivHeader = ivHeader;
    this.ivHistory = ivHistory;
    this.ivHost = ivHost;
    this.ivNewHouse = ivNewHouse;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivUser = ivUser;
    this.ivWelcomeIcon = ivWelcomeIcon;
    this.llFans = llFans;
    this.llHostOperation = llHostOperation;
    this.llLiving = llLiving;
    this.llVideos = llVideos;
    this.rlFeedBack = rlFeedBack;
    this.rlFollowNewHouse = rlFollowNewHouse;
    this.rlFollowUser = rlFollowUser;
    this.rlLoginUser = rlLoginUser;
    this.rlScanHistory = rlScanHistory;
    this.rlSetting = rlSetting;
    this.rlUnLoginUser = rlUnLoginUser;
    this.tvID = tvID;
    this.tvName = tvName;
  }

  /**
   * Declared here without a body; getFg reads mFg, so an implementation must assign it for getFg
   * to see the value.
   */
  public abstract void setFg(@Nullable MeFragment Fg);

  @Nullable
  public MeFragment getFg() {
    return mFg;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated view is added to root; the cast narrows the generic
    // result.
    return (FragmentMeBinding)ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and does not attach, so the caller must place the root view into
    // a container.
    return (FragmentMeBinding)ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    // view should be the root of an inflated fragment_me layout; delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the base class select the binding class that belongs to fragment_me.
    return (FragmentMeBinding)bind(bindingComponent, view, R.layout.fragment_me);
  }
}
