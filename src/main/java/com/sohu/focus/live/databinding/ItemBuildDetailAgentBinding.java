/*
 * Holds the ten views of one agent row on a building's detail page, from the avatar and level
 * badge to the chat and call buttons. The binding is created either by inflating
 * item_build_detail_agent or by wrapping a row already inflated. The fields are final and public,
 * so callers reach the views directly. Every static overload ends in a ViewDataBinding helper
 * given this layout's id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data-binding class for R.layout.item_build_detail_agent, the agent rows of a building's detail
 * page (FocusAgentViewHolder). Each field is a view of that layout, set once in the constructor.
 */
public abstract class ItemBuildDetailAgentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnChat;

  /**
   * A CircleImageView from the de.hdodenhof library, which draws its image cropped to a circle.
   */
  @NonNull
  public final CircleImageView ivAgentHeader;

  @NonNull
  public final ImageView ivAgentLevel;

  @NonNull
  public final TextView tvAgentDesc;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvImCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyRate;

  @NonNull
  public final View viewSpace;

  /**
   * The ten views arrive in alphabetical order of field name, which is why btnCall comes before
   * btnChat here; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ItemBuildDetailAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCall, MaterialButton btnChat, CircleImageView ivAgentHeader,
      ImageView ivAgentLevel, TextView tvAgentDesc, TextView tvAgentName, TextView tvImCount,
      TextView tvLikeCount, TextView tvReplyRate, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.ivAgentHeader = ivAgentHeader;
    this.ivAgentLevel = ivAgentLevel;
    this.tvAgentDesc = tvAgentDesc;
    this.tvAgentName = tvAgentName;
    this.tvImCount = tvImCount;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyRate = tvReplyRate;
    this.viewSpace = viewSpace;
  }

  @NonNull
  public static ItemBuildDetailAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root only lends layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailAgentBinding>inflateInternal(inflater, R.layout.item_build_detail_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildDetailAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailAgentBinding>inflateInternal(inflater, R.layout.item_build_detail_agent, null, false, component);
  }

  /**
   * The view must be the root of item_build_detail_agent, because the layout id passed on picks
   * the binding class.
   */
  public static ItemBuildDetailAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDetailAgentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuildDetailAgentBinding)bind(component, view, R.layout.item_build_detail_agent);
  }
}
