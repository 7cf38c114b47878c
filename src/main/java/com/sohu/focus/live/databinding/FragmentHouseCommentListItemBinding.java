/*
 * Declares the data-binding holder for the fragment_house_comment_list_item layout: an abstract
 * base with eleven view fields and static factory methods. Each factory passes its work to
 * ViewDataBinding, either inflateInternal or bind with the layout id, and gets back a concrete
 * subclass instance. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). Views reach the fields only through the protected
 * constructor, which a subclass calls with views it has already found.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.ratingbar.FocusRatingBar;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public abstract class FragmentHouseCommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llName;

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
   * Stores the views that the subclass supplies and does no lookups itself. _localFieldCount goes
   * to ViewDataBinding, which uses it to size the tracking of observed fields.
   */
  protected FragmentHouseCommentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChat, RoundedImageView ivHeader, ImageView ivLike,
      LinearLayout llName, FocusRatingBar ratingBar, TextView tagCream, TextView tvChat,
      TextView tvContent, TextView tvLike, TextView tvName, TextView tvPublishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivHeader = ivHeader;
    this.ivLike = ivLike;
    this.llName = llName;
    this.ratingBar = ratingBar;
    this.tagCream = tagCream;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPublishTime = tvPublishTime;
  }

  @NonNull
  public static FragmentHouseCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then follows the same path as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given root and attach flag, then binds the
    // result using the component that was passed in.
    return ViewDataBinding.<FragmentHouseCommentListItemBinding>inflateInternal(inflater, R.layout.fragment_house_comment_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHouseCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the overload below inflates with a null root and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated unattached and its root gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentHouseCommentListItemBinding>inflateInternal(inflater, R.layout.fragment_house_comment_list_item, null, false, component);
  }

  @NonNull
  public static FragmentHouseCommentListItemBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHouseCommentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static helper returns a ViewDataBinding for this layout id, so the result is cast down
    // to this type.
    return (FragmentHouseCommentListItemBinding)bind(component, view, R.layout.fragment_house_comment_list_item);
  }
}
