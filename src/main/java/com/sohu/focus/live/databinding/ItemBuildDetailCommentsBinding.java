/*
 * Holds the ten views of one comment row on a building's detail page, from the avatar, name and
 * rating to the like and chat icons and texts. The binding is created by inflating
 * item_build_detail_comments or by wrapping a row already inflated. The fields are public and
 * final, so callers reach the views directly. Each static overload ends in a ViewDataBinding
 * helper given this layout's id, with DataBindingUtil's default component filled in where none is
 * given.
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

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.ratingbar.FocusRatingBar;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

/**
 * Data-binding class for R.layout.item_build_detail_comments, the comment rows of a building's
 * detail page (FocusCommentViewHolder). Each field is a view of that layout, set once in the
 * constructor.
 */
public abstract class ItemBuildDetailCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final FocusRatingBar ratingBar;

  @NonNull
  public final TextView tagCream;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublishTime;

  /**
   * The ten views arrive in alphabetical order of field name, ivChat first and tvPublishTime last,
   * not in the order they appear in the row.
   */
  protected ItemBuildDetailCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChat, RoundedImageView ivHeader, ImageView ivLike,
      FocusRatingBar ratingBar, TextView tagCream, TextView tvChat, TextView tvContent,
      TextView tvLike, TextView tvName, TextView tvPublishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.ratingBar = ratingBar;
    this.tagCream = tagCream;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
  }

  @NonNull
  public static ItemBuildDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailCommentsBinding>inflateInternal(inflater, R.layout.item_build_detail_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailCommentsBinding>inflateInternal(inflater, R.layout.item_build_detail_comments, null, false, component);
  }

  /**
   * The view must be the root of item_build_detail_comments, because the layout id passed on picks
   * the binding class.
   */
  public static ItemBuildDetailCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDetailCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup by this layout id yields a subclass of this class.
    return (ItemBuildDetailCommentsBinding)bind(component, view, R.layout.item_build_detail_comments);
  }
}
