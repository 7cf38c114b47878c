/*
 * Binds the dialog_fragment_recommend_anchor layout, with a RelativeLayout root, to eight fields:
 * a CircleImageView avatar from the de.hdodenhof circleimageview library, two nested layouts, a
 * LinearLayout and four text views. inflate always funnels into bind, which resolves the ids one
 * after another and builds the binding only when every lookup succeeds. An instance therefore
 * holds a complete set of non-null views from one tree, and getRoot returns that tree's root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFragmentRecommendAnchorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout dialogCard;

  @NonNull
  public final RelativeLayout flAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView payAttentionRank;

  @NonNull
  public final TextView recommendNowBtn;

  private DialogFragmentRecommendAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView describe,
      @NonNull LinearLayout dialogCard, @NonNull RelativeLayout flAvatar, @NonNull TextView name,
      @NonNull RelativeLayout nameLayout, @NonNull TextView payAttentionRank,
      @NonNull TextView recommendNowBtn) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.describe = describe;
    this.dialogCard = dialogCard;
    this.flAvatar = flAvatar;
    this.name = name;
    this.nameLayout = nameLayout;
    this.payAttentionRank = payAttentionRank;
    this.recommendNowBtn = recommendNowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRecommendAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards ensures bind gets the layout root rather
    // than parent, since the inflater returns parent when it attaches itself.
    View root = inflater.inflate(R.layout.dialog_fragment_recommend_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRecommendAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById's generic return is checked against CircleImageView on assignment, so a view
      // with this id of another type throws ClassCastException rather than yielding null.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.describe;
      TextView describe = rootView.findViewById(id);
      if (describe == null) {
        break missingId;
      }

      id = R.id.dialog_card;
      LinearLayout dialogCard = rootView.findViewById(id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.flAvatar;
      RelativeLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.pay_attention_rank;
      TextView payAttentionRank = rootView.findViewById(id);
      if (payAttentionRank == null) {
        break missingId;
      }

      id = R.id.recommend_now_btn;
      // recommend_now_btn is the last lookup; when several ids are missing, the earliest in this
      // order, starting with avatar, is the one reported.
      TextView recommendNowBtn = rootView.findViewById(id);
      if (recommendNowBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DialogFragmentRecommendAnchorBinding((RelativeLayout) rootView, avatar, describe,
          dialogCard, flAvatar, name, nameLayout, payAttentionRank, recommendNowBtn);
    }
    // The exception is a NullPointerException carrying the resource name of the missing id. For
    // example, a layout that lacks pay_attention_rank but has all earlier ids fails naming
    // pay_attention_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
