/*
 * Binds the comment reply item layout, a LinearLayout root, to a CircleImageView, three TextViews
 * and two RelativeLayouts. inflate builds the tree and passes it to bind. bind resolves all six
 * children by id in a fixed order and either returns a complete binding or throws naming the first
 * missing id.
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

public final class ActivityBuildCommentReplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView archImg;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final RelativeLayout meResponseLayout;

  @NonNull
  public final RelativeLayout meResponseLine;

  @NonNull
  public final TextView nickName;

  private ActivityBuildCommentReplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView archImg, @NonNull TextView commentContent,
      @NonNull TextView commentTime, @NonNull RelativeLayout meResponseLayout,
      @NonNull RelativeLayout meResponseLine, @NonNull TextView nickName) {
    this.rootView = rootView;
    this.archImg = archImg;
    this.commentContent = commentContent;
    this.commentTime = commentTime;
    this.meResponseLayout = meResponseLayout;
    this.meResponseLine = meResponseLine;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching to it is handled by the next step.
    View root = inflater.inflate(R.layout.activity_build_comment_reply_item, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildCommentReplyItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Each lookup that fails breaks from this block to the throw below, skipping the return, with
    // id set to that lookup's id.
    missingId: {
      id = R.id.arch_img;
      // The view with this id must be a CircleImageView from the de.hdodenhof library, or the
      // assignment throws ClassCastException.
      CircleImageView archImg = rootView.findViewById(id);
      if (archImg == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = rootView.findViewById(id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = rootView.findViewById(id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.me_response_layout;
      RelativeLayout meResponseLayout = rootView.findViewById(id);
      if (meResponseLayout == null) {
        break missingId;
      }

      // meResponseLine is declared as a RelativeLayout, like meResponseLayout, so the view with
      // this id must be one too.
      id = R.id.me_response_line;
      RelativeLayout meResponseLine = rootView.findViewById(id);
      if (meResponseLine == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is then cast to LinearLayout, and a
      // root of another type throws ClassCastException.
      return new ActivityBuildCommentReplyItemBinding((LinearLayout) rootView, archImg,
          commentContent, commentTime, meResponseLayout, meResponseLine, nickName);
    }
    // Example: if only nick_name is absent, the five earlier lookups pass, id equals
    // R.id.nick_name, and the message ends with its package:id/nick_name name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
