/*
 * Binds the live play header layout, exposing a circular head icon, a watch image, an anchor-icon
 * container and the title and user-name texts. The inflate overloads build the layout from
 * resources and pass its root to bind. bind looks up the five children in order and wraps them
 * with the root. If any lookup returns null, bind stops and throws with the resource name of that
 * id.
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
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLivePlayHeaderInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's result is assigned to this type, so a view with id iv_head_icon that is not a
   * CircleImageView fails with ClassCastException instead of returning null.
   */
  @NonNull
  public final CircleImageView ivHeadIcon;

  @NonNull
  public final ImageView ivLiveWatch;

  @NonNull
  public final LinearLayout liveAnchorIcon;

  @NonNull
  public final TextView playHeaderTitle;

  @NonNull
  public final TextView playHeaderUserName;

  private LayoutLivePlayHeaderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHeadIcon, @NonNull ImageView ivLiveWatch,
      @NonNull LinearLayout liveAnchorIcon, @NonNull TextView playHeaderTitle,
      @NonNull TextView playHeaderUserName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.ivLiveWatch = ivLiveWatch;
    this.liveAnchorIcon = liveAnchorIcon;
    this.playHeaderTitle = playHeaderTitle;
    this.playHeaderUserName = playHeaderUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the returned root is detached and its XML layout params are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayHeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does that when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_live_play_header_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayHeaderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so at the break it identifies the missing view. For
    // example, a layout lacking play_header_title leaves id as R.id.play_header_title, and
    // play_header_user_name is never searched.
    missingId: {
      id = R.id.iv_head_icon;
      CircleImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_watch;
      ImageView ivLiveWatch = rootView.findViewById(id);
      if (ivLiveWatch == null) {
        break missingId;
      }

      id = R.id.live_anchor_icon;
      LinearLayout liveAnchorIcon = rootView.findViewById(id);
      if (liveAnchorIcon == null) {
        break missingId;
      }

      id = R.id.play_header_title;
      TextView playHeaderTitle = rootView.findViewById(id);
      if (playHeaderTitle == null) {
        break missingId;
      }

      id = R.id.play_header_user_name;
      TextView playHeaderUserName = rootView.findViewById(id);
      if (playHeaderUserName == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes last, so a missing child is reported before a
      // wrong root type.
      return new LayoutLivePlayHeaderInfoBinding((RelativeLayout) rootView, ivHeadIcon, ivLiveWatch,
          liveAnchorIcon, playHeaderTitle, playHeaderUserName);
    }
    // The message carries the full resource name of the missing id, such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
