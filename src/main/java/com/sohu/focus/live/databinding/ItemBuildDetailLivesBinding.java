/*
 * Holds typed references to the thirteen views of the item_build_detail_lives layout and gives
 * static entry points that return a binding for that layout, either by inflating it or by wrapping
 * a view that was already inflated. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id, and the data binding library resolves that id to
 * a concrete subclass. The view fields are final and are set once in the protected constructor,
 * which a subclass calls with views it has already found in the inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemBuildDetailLivesBinding extends ViewDataBinding {
  /**
   * Outermost card container: the implementation fills it from slot 0, which holds the root view
   * of the tree.
   */
  @NonNull
  public final ShadowLayout cardView;

  @NonNull
  public final RoundedImageView ivBuildingImg;

  @NonNull
  public final CircleImageView ivHostHeader;

  @NonNull
  public final ImageView ivTagImg;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTagBg;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvHostName;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTime;

  /**
   * The base class gets the component, root and observable-field count first. The views must
   * already be resolved by the caller because the final fields are assigned only here.
   */
  protected ItemBuildDetailLivesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout cardView, RoundedImageView ivBuildingImg, CircleImageView ivHostHeader,
      ImageView ivTagImg, LinearLayout llLocation, LinearLayout llTagBg,
      RelativeLayout relativeLayout2, ConstraintLayout rlRoot, TextView tvHostName,
      TextView tvLiveName, TextView tvTag, TextView tvTagName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBuildingImg = ivBuildingImg;
    this.ivHostHeader = ivHostHeader;
    this.ivTagImg = ivTagImg;
    this.llLocation = llLocation;
    this.llTagBg = llTagBg;
    this.relativeLayout2 = relativeLayout2;
    this.rlRoot = rlRoot;
    this.tvHostName = tvHostName;
    this.tvLiveName = tvLiveName;
    this.tvTag = tvTag;
    this.tvTagName = tvTagName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemBuildDetailLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the new view, and when attachToRoot is true the inflated
    // layout is also added to it.
    return ViewDataBinding.<ItemBuildDetailLivesBinding>inflateInternal(inflater, R.layout.item_build_detail_lives, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildDetailLivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent and no
    // layout params from one.
    return ViewDataBinding.<ItemBuildDetailLivesBinding>inflateInternal(inflater, R.layout.item_build_detail_lives, null, false, component);
  }

  public static ItemBuildDetailLivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDetailLivesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id maps to this binding type. If the view already carries
    // a binding, DataBindingUtil returns that binding instead of building a new one.
    return (ItemBuildDetailLivesBinding)bind(component, view, R.layout.item_build_detail_lives);
  }
}
