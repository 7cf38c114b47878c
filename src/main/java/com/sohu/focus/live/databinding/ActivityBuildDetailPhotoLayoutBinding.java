/*
 * Declares typed fields for the thirteen id-carrying views of the
 * activity_build_detail_photo_layout data-binding layout, together with the static entry points
 * that create an instance. The class is abstract, so instances come from
 * ViewDataBinding.inflateInternal or the inherited bind lookup, which pick the concrete subclass
 * for the layout id. That subclass finds the views and passes them to this class's constructor.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take an explicit component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.widget.FocusScaleTabLayout;

public abstract class ActivityBuildDetailPhotoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPhotoArea;

  @NonNull
  public final FocusScaleTabLayout tabs;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvPerNum;

  @NonNull
  public final HackyViewPager vpPhoto;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields with
   * it; the view arguments are stored unchanged.
   */
  protected ActivityBuildDetailPhotoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnCall, MaterialButton btnChat, View centerLine,
      ImageView ivBack, ImageView ivShare, LinearLayout llBottom, LinearLayout llTop,
      RelativeLayout rlBottom, RelativeLayout rlPhotoArea, FocusScaleTabLayout tabs,
      TextView tvBuildName, TextView tvPerNum, HackyViewPager vpPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.centerLine = centerLine;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.rlPhotoArea = rlPhotoArea;
    this.tabs = tabs;
    this.tvBuildName = tvBuildName;
    this.tvPerNum = tvPerNum;
    this.vpPhoto = vpPhoto;
  }

  @NonNull
  public static ActivityBuildDetailPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding classes, attachToRoot is passed through to inflation here instead of
    // being handled by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuildDetailPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it; the explicit
    // type argument gives the result this class's type.
    return ViewDataBinding.<ActivityBuildDetailPhotoLayoutBinding>inflateInternal(inflater, R.layout.activity_build_detail_photo_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuildDetailPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuildDetailPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no container layout params and is
    // not attached.
    return ViewDataBinding.<ActivityBuildDetailPhotoLayoutBinding>inflateInternal(inflater, R.layout.activity_build_detail_photo_layout, null, false, component);
  }

  public static ActivityBuildDetailPhotoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuildDetailPhotoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the binding for this view and layout id; the cast is needed
    // because it returns the base ViewDataBinding type.
    return (ActivityBuildDetailPhotoLayoutBinding)bind(component, view, R.layout.activity_build_detail_photo_layout);
  }
}
