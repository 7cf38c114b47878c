/*
 * Binds the views of the activity_im_chat layout to typed final fields, so callers reach them
 * without their own lookups. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each required id under the root and stops at the first one that is absent, throwing
 * with that id's resource name. Otherwise it hands every found view to the private constructor.
 * The root must be a KPSwitchRootRelativeLayout and llMorePlane a KPSwitchPanelLinearLayout, both
 * from the kpswitch library, so bind ends up casting to those types.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.widget.FocusChatInputView;

/**
 * Every field is final and set once by the constructor, and the constructor is private, so an
 * instance can only come from bind and never changes afterwards.
 */
public final class ActivityImChatBinding implements ViewBinding {
  @NonNull
  private final KPSwitchRootRelativeLayout rootView;

  /**
   * Typed as the app's own input widget, so the view under this id in the layout must be a
   * FocusChatInputView, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FocusChatInputView chatInputBar;

  @NonNull
  public final FrameLayout flMessageCard;

  @NonNull
  public final FrameLayout flVoiceStatus;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgImChatWechatIcon;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivSystemMessage;

  @NonNull
  public final ImageView ivVoiceStatus;

  @NonNull
  public final LinearLayout llChatInputBar;

  @NonNull
  public final LinearLayout llImChatLike;

  @NonNull
  public final LinearLayout llImChatPhone;

  @NonNull
  public final LinearLayout llImChatWechat;

  /**
   * Typed as the kpswitch panel layout rather than a plain LinearLayout, so the llMorePlane view
   * in the layout has to be declared with that class.
   */
  @NonNull
  public final KPSwitchPanelLinearLayout llMorePlane;

  @NonNull
  public final LinearLayout llSelectImage;

  @NonNull
  public final LinearLayout llVoiceStatus;

  @NonNull
  public final RelativeLayout rlSystemMessage;

  @NonNull
  public final RelativeLayout rlTitleBg;

  @NonNull
  public final RecyclerView rvChatList;

  /**
   * The field name is the camel-case form of the snake-case id standard_title_bottom_line; the
   * other ids in this layout are already camel case and match their fields exactly.
   */
  @NonNull
  public final View standardTitleBottomLine;

  @NonNull
  public final TextView tvImChatLikeLabel;

  @NonNull
  public final TextView tvImChatPhoneLabel;

  @NonNull
  public final TextView tvImChatWechatLabel;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRecommendLogin;

  @NonNull
  public final TextView tvSystemMessage;

  @NonNull
  public final TextView tvSystemMessageTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceStatus;

  /**
   * Arguments are taken by position and many share a type, such as the TextViews, so swapping two
   * of them in the call from bind would compile yet wire a field to the wrong view.
   */
  private ActivityImChatBinding(@NonNull KPSwitchRootRelativeLayout rootView,
      @NonNull FocusChatInputView chatInputBar, @NonNull FrameLayout flMessageCard,
      @NonNull FrameLayout flVoiceStatus, @NonNull ImageView imgBack,
      @NonNull ImageView imgImChatWechatIcon, @NonNull ImageView imgMore,
      @NonNull ImageView ivSystemMessage, @NonNull ImageView ivVoiceStatus,
      @NonNull LinearLayout llChatInputBar, @NonNull LinearLayout llImChatLike,
      @NonNull LinearLayout llImChatPhone, @NonNull LinearLayout llImChatWechat,
      @NonNull KPSwitchPanelLinearLayout llMorePlane, @NonNull LinearLayout llSelectImage,
      @NonNull LinearLayout llVoiceStatus, @NonNull RelativeLayout rlSystemMessage,
      @NonNull RelativeLayout rlTitleBg, @NonNull RecyclerView rvChatList,
      @NonNull View standardTitleBottomLine, @NonNull TextView tvImChatLikeLabel,
      @NonNull TextView tvImChatPhoneLabel, @NonNull TextView tvImChatWechatLabel,
      @NonNull TextView tvProjectName, @NonNull TextView tvRecommendLogin,
      @NonNull TextView tvSystemMessage, @NonNull TextView tvSystemMessageTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceStatus) {
    this.rootView = rootView;
    this.chatInputBar = chatInputBar;
    this.flMessageCard = flMessageCard;
    this.flVoiceStatus = flVoiceStatus;
    this.imgBack = imgBack;
    this.imgImChatWechatIcon = imgImChatWechatIcon;
    this.imgMore = imgMore;
    this.ivSystemMessage = ivSystemMessage;
    this.ivVoiceStatus = ivVoiceStatus;
    this.llChatInputBar = llChatInputBar;
    this.llImChatLike = llImChatLike;
    this.llImChatPhone = llImChatPhone;
    this.llImChatWechat = llImChatWechat;
    this.llMorePlane = llMorePlane;
    this.llSelectImage = llSelectImage;
    this.llVoiceStatus = llVoiceStatus;
    this.rlSystemMessage = rlSystemMessage;
    this.rlTitleBg = rlTitleBg;
    this.rvChatList = rvChatList;
    this.standardTitleBottomLine = standardTitleBottomLine;
    this.tvImChatLikeLabel = tvImChatLikeLabel;
    this.tvImChatPhoneLabel = tvImChatPhoneLabel;
    this.tvImChatWechatLabel = tvImChatWechatLabel;
    this.tvProjectName = tvProjectName;
    this.tvRecommendLogin = tvRecommendLogin;
    this.tvSystemMessage = tvSystemMessage;
    this.tvSystemMessageTime = tvSystemMessageTime;
    this.tvTitle = tvTitle;
    this.tvVoiceStatus = tvVoiceStatus;
  }

  /**
   * Returns the view that bind received, already cast to KPSwitchRootRelativeLayout, so callers
   * can use the kpswitch root's own methods without casting again.
   */
  @Override
  @NonNull
  public KPSwitchRootRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_* attributes into LayoutParams,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies LayoutParams
    // for the root. Attaching by hand below keeps this result as the layout's own root; inflating
    // with attach on would return the parent instead.
    View root = inflater.inflate(R.layout.activity_im_chat, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree. A root that is not a KPSwitchRootRelativeLayout makes the
   * cast in the constructor call throw ClassCastException, and that cast runs only after every
   * lookup has succeeded.
   */
  @NonNull
  public static ActivityImChatBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the id of the failed lookup after a
    // break leaves the block.
    int id;
    // Each step stores the id, looks it up and breaks on null, so lookups run in field order and
    // only the first missing view is reported; views after it are never searched.
    missingId: {
      // findViewById checks the root itself and then its descendants, so a matching id anywhere in
      // the tree, including nested layouts, satisfies the check.
      id = R.id.chatInputBar;
      FocusChatInputView chatInputBar = rootView.findViewById(id);
      if (chatInputBar == null) {
        break missingId;
      }

      id = R.id.flMessageCard;
      FrameLayout flMessageCard = rootView.findViewById(id);
      if (flMessageCard == null) {
        break missingId;
      }

      id = R.id.flVoiceStatus;
      FrameLayout flVoiceStatus = rootView.findViewById(id);
      if (flVoiceStatus == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgImChatWechatIcon;
      ImageView imgImChatWechatIcon = rootView.findViewById(id);
      if (imgImChatWechatIcon == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ivSystemMessage;
      ImageView ivSystemMessage = rootView.findViewById(id);
      if (ivSystemMessage == null) {
        break missingId;
      }

      id = R.id.ivVoiceStatus;
      ImageView ivVoiceStatus = rootView.findViewById(id);
      if (ivVoiceStatus == null) {
        break missingId;
      }

      id = R.id.llChatInputBar;
      LinearLayout llChatInputBar = rootView.findViewById(id);
      if (llChatInputBar == null) {
        break missingId;
      }

      id = R.id.llImChatLike;
      LinearLayout llImChatLike = rootView.findViewById(id);
      if (llImChatLike == null) {
        break missingId;
      }

      id = R.id.llImChatPhone;
      LinearLayout llImChatPhone = rootView.findViewById(id);
      if (llImChatPhone == null) {
        break missingId;
      }

      id = R.id.llImChatWechat;
      LinearLayout llImChatWechat = rootView.findViewById(id);
      if (llImChatWechat == null) {
        break missingId;
      }

      id = R.id.llMorePlane;
      KPSwitchPanelLinearLayout llMorePlane = rootView.findViewById(id);
      if (llMorePlane == null) {
        break missingId;
      }

      id = R.id.llSelectImage;
      LinearLayout llSelectImage = rootView.findViewById(id);
      if (llSelectImage == null) {
        break missingId;
      }

      id = R.id.llVoiceStatus;
      LinearLayout llVoiceStatus = rootView.findViewById(id);
      if (llVoiceStatus == null) {
        break missingId;
      }

      id = R.id.rlSystemMessage;
      RelativeLayout rlSystemMessage = rootView.findViewById(id);
      if (rlSystemMessage == null) {
        break missingId;
      }

      id = R.id.rlTitleBg;
      RelativeLayout rlTitleBg = rootView.findViewById(id);
      if (rlTitleBg == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.standard_title_bottom_line;
      View standardTitleBottomLine = rootView.findViewById(id);
      if (standardTitleBottomLine == null) {
        break missingId;
      }

      id = R.id.tvImChatLikeLabel;
      TextView tvImChatLikeLabel = rootView.findViewById(id);
      if (tvImChatLikeLabel == null) {
        break missingId;
      }

      id = R.id.tvImChatPhoneLabel;
      TextView tvImChatPhoneLabel = rootView.findViewById(id);
      if (tvImChatPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvImChatWechatLabel;
      TextView tvImChatWechatLabel = rootView.findViewById(id);
      if (tvImChatWechatLabel == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvRecommendLogin;
      TextView tvRecommendLogin = rootView.findViewById(id);
      if (tvRecommendLogin == null) {
        break missingId;
      }

      id = R.id.tvSystemMessage;
      TextView tvSystemMessage = rootView.findViewById(id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      id = R.id.tvSystemMessageTime;
      TextView tvSystemMessageTime = rootView.findViewById(id);
      if (tvSystemMessageTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoiceStatus;
      TextView tvVoiceStatus = rootView.findViewById(id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null, as
      // the @NonNull parameters require.
      return new ActivityImChatBinding((KPSwitchRootRelativeLayout) rootView, chatInputBar,
          flMessageCard, flVoiceStatus, imgBack, imgImChatWechatIcon, imgMore, ivSystemMessage,
          ivVoiceStatus, llChatInputBar, llImChatLike, llImChatPhone, llImChatWechat, llMorePlane,
          llSelectImage, llVoiceStatus, rlSystemMessage, rlTitleBg, rvChatList,
          standardTitleBottomLine, tvImChatLikeLabel, tvImChatPhoneLabel, tvImChatWechatLabel,
          tvProjectName, tvRecommendLogin, tvSystemMessage, tvSystemMessageTime, tvTitle,
          tvVoiceStatus);
    }
    // Converts the stored int id back to its full resource name for the message. For example, if
    // rvChatList were absent, every earlier lookup passes, id holds R.id.rvChatList, and the text
    // ends with a name of the form package:id/rvChatList.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by a NullPointerException rather than a null return, so the
    // failure surfaces at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
