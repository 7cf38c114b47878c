/*
 * Declares the data-binding class for dialog_pusher_toolbox. It holds the layout's
 * ConstraintLayout background, two ImageViews, four LinearLayouts and one TextView, plus two
 * bindable variables, a PusherToolboxDialog and a LivePusherViewModel. The class is abstract, so
 * the setters for those variables come from a concrete subclass, while the getters only read the
 * protected fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and bind goes through ViewDataBinding.bind. Each uses DataBindingUtil's default
 * component unless one is passed.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.publisher.view.PusherToolboxDialog;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;

public abstract class DialogPusherToolboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView ivPusherToolboxRoomManagement;

  @NonNull
  public final ImageView ivPusherToolboxRoomMute;

  @NonNull
  public final LinearLayout llPusherToolboxJoinAnchor;

  @NonNull
  public final LinearLayout llPusherToolboxRecommendation;

  @NonNull
  public final LinearLayout llPusherToolboxRoomManagement;

  @NonNull
  public final LinearLayout llPusherToolboxRoomMute;

  @NonNull
  public final TextView tvPusherToolboxRoomMute;

  /**
   * Read by getFragment and assigned through the abstract setFragment. Like mVm, it is null until
   * set.
   */
  @Bindable
  protected PusherToolboxDialog mFragment;

  @Bindable
  protected LivePusherViewModel mVm;

  /**
   * The views arrive already resolved and are only stored. _bindingComponent, _root and
   * _localFieldCount go unchanged to the ViewDataBinding constructor.
   */
  protected DialogPusherToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBackground, ImageView ivPusherToolboxRoomManagement,
      ImageView ivPusherToolboxRoomMute, LinearLayout llPusherToolboxJoinAnchor,
      LinearLayout llPusherToolboxRecommendation, LinearLayout llPusherToolboxRoomManagement,
      LinearLayout llPusherToolboxRoomMute, TextView tvPusherToolboxRoomMute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground = clBackground;
    this.ivPusherToolboxRoomManagement = ivPusherToolboxRoomManagement;
    this.ivPusherToolboxRoomMute = ivPusherToolboxRoomMute;
    this.llPusherToolboxJoinAnchor = llPusherToolboxJoinAnchor;
    this.llPusherToolboxRecommendation = llPusherToolboxRecommendation;
    this.llPusherToolboxRoomManagement = llPusherToolboxRoomManagement;
    this.llPusherToolboxRoomMute = llPusherToolboxRoomMute;
    this.tvPusherToolboxRoomMute = tvPusherToolboxRoomMute;
  }

  public abstract void setVm(@Nullable LivePusherViewModel vm);

  @Nullable
  public LivePusherViewModel getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable PusherToolboxDialog fragment);

  @Nullable
  public PusherToolboxDialog getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogPusherToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes here, attaching is delegated: attachToRoot goes to
    // inflateInternal together with root, instead of being applied by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPusherToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPusherToolboxBinding>inflateInternal(inflater, R.layout.dialog_pusher_toolbox, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPusherToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPusherToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPusherToolboxBinding>inflateInternal(inflater, R.layout.dialog_pusher_toolbox, null, false, component);
  }

  public static DialogPusherToolboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPusherToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPusherToolboxBinding)bind(component, view, R.layout.dialog_pusher_toolbox);
  }
}
