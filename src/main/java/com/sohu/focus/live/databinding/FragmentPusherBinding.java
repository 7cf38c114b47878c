/*
 * Declares the typed handle for the pusher screen layout: public fields for its buttons, counters,
 * overlay layouts and video view, plus two bindable variables, a PublishFragment and a
 * LivePusherViewModel. The class is abstract, and the static inflate and bind methods route
 * through ViewDataBinding, which inflates or maps the fragment_pusher layout and returns an
 * instance of the implementing subclass. That subclass fills the view fields through the protected
 * constructor, in the order its mapped bindings array provides them. Variables change only through
 * the abstract setters, whose implementation decides what a change triggers, while the getters
 * return the stored references as they are.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.sohu.focus.live.live.chat.widget.dumuku.PopDanmukuLayout;
import com.sohu.focus.live.live.chat.widget.floatheart.FloatHeartLayout;
import com.sohu.focus.live.live.lottery.widget.LotteryBoxView;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Callers don't construct this type; they obtain it from the static factories, which hand back the
 * layout's implementing subclass.
 */
public abstract class FragmentPusherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPusherToolBox;

  @NonNull
  public final ImageView btnSwitchBeauty;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ImageView btnSwitchFlash;

  @NonNull
  public final ImageView btnSwitchMirror;

  @NonNull
  public final PopDanmukuLayout danmakuPersonJoin;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final FrameLayout flCommentArea;

  @NonNull
  public final FloatHeartLayout floatHeart;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStopPush;

  @NonNull
  public final LinearLayout llSwitchDefinition;

  @NonNull
  public final LinearLayout llWatcherNum;

  @NonNull
  public final LotteryBoxView lotteryBoxView;

  @Nullable
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final TextView tvDefinitionHD;

  @NonNull
  public final TextView tvDefinitionSD;

  @NonNull
  public final TextView tvDefinitionSmooth;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvNetWorkReconnect;

  @NonNull
  public final TextView tvPusherTime;

  @NonNull
  public final TextView tvRoomNum;

  @NonNull
  public final TextView tvWatcherNum;

  @NonNull
  public final TXCloudVideoView txMiniLivePlayerView;

  @Bindable
  protected PublishFragment mFragment;

  /**
   * Backing field for the view model variable, written by the subclass's setVm.
   */
  @Bindable
  protected LivePusherViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for change
   * callbacks; the view arguments must come in exactly this parameter order.
   */
  protected FragmentPusherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPusherToolBox, ImageView btnSwitchBeauty, ImageView btnSwitchCamera,
      ImageView btnSwitchFlash, ImageView btnSwitchMirror, PopDanmukuLayout danmakuPersonJoin,
      FrameLayout flAvatar, FrameLayout flCommentArea, FloatHeartLayout floatHeart,
      ImageView ivShare, ImageView ivStopPush, LinearLayout llSwitchDefinition,
      LinearLayout llWatcherNum, LotteryBoxView lotteryBoxView, RelativeLayout relativeLayout,
      RelativeLayout rlLike, TextView tvDefinitionHD, TextView tvDefinitionSD,
      TextView tvDefinitionSmooth, TextView tvLikeCount, TextView tvNetWorkReconnect,
      TextView tvPusherTime, TextView tvRoomNum, TextView tvWatcherNum,
      TXCloudVideoView txMiniLivePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPusherToolBox = btnPusherToolBox;
    this.btnSwitchBeauty = btnSwitchBeauty;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnSwitchFlash = btnSwitchFlash;
    this.btnSwitchMirror = btnSwitchMirror;
    this.danmakuPersonJoin = danmakuPersonJoin;
    this.flAvatar = flAvatar;
    this.flCommentArea = flCommentArea;
    this.floatHeart = floatHeart;
    this.ivShare = ivShare;
    this.ivStopPush = ivStopPush;
    this.llSwitchDefinition = llSwitchDefinition;
    this.llWatcherNum = llWatcherNum;
    this.lotteryBoxView = lotteryBoxView;
    this.relativeLayout = relativeLayout;
    this.rlLike = rlLike;
    this.tvDefinitionHD = tvDefinitionHD;
    this.tvDefinitionSD = tvDefinitionSD;
    this.tvDefinitionSmooth = tvDefinitionSmooth;
    this.tvLikeCount = tvLikeCount;
    this.tvNetWorkReconnect = tvNetWorkReconnect;
    this.tvPusherTime = tvPusherTime;
    this.tvRoomNum = tvRoomNum;
    this.tvWatcherNum = tvWatcherNum;
    this.txMiniLivePlayerView = txMiniLivePlayerView;
  }

  /**
   * Abstract so the implementing subclass decides what, beyond storing the value, a new fragment
   * triggers.
   */
  public abstract void setFragment(@Nullable PublishFragment fragment);

  @Nullable
  public PublishFragment getFragment() {
    return mFragment;
  }

  public abstract void setVm(@Nullable LivePusherViewModel vm);

  @Nullable
  public LivePusherViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPusherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent installed through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPusherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pusher with the given parent and attach flag and creates
    // the binding for the result, passing the component through to the implementing class.
    return ViewDataBinding.<FragmentPusherBinding>inflateInternal(inflater, R.layout.fragment_pusher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPusherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPusherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attach, so the returned root is detached and must be
    // added to a container by the caller.
    return ViewDataBinding.<FragmentPusherBinding>inflateInternal(inflater, R.layout.fragment_pusher, null, false, component);
  }

  @NonNull
  public static FragmentPusherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPusherBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up or creates the binding for view using the fragment_pusher layout
    // id; the cast narrows the general ViewDataBinding it returns.
    return (FragmentPusherBinding)bind(component, view, R.layout.fragment_pusher);
  }
}
