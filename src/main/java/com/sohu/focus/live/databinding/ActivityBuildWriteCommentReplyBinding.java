/*
 * Holds the six id-carrying views of the activity_build_write_comment_reply layout under a
 * RelativeLayout root. inflate passes the new root to bind. bind resolves the six ids in order and
 * builds the binding only when all of them are present; otherwise it throws, naming the first one
 * that is absent. The binding stores references only and sets no content or listeners.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityBuildWriteCommentReplyBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView btnReply;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line;

  @NonNull
  public final EditText replyEdite;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityBuildWriteCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull TextView btnReply, @NonNull ImageView close,
      @NonNull View line, @NonNull EditText replyEdite, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnReply = btnReply;
    this.close = close;
    this.line = line;
    this.replyEdite = replyEdite;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildWriteCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildWriteCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, not the parent; a non-null
    // parent still gives the root its layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_build_write_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildWriteCommentReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_reply;
      TextView btnReply = rootView.findViewById(id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reply_edite;
      EditText replyEdite = rootView.findViewById(id);
      if (replyEdite == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new ActivityBuildWriteCommentReplyBinding((RelativeLayout) rootView, bottomView,
          btnReply, close, line, replyEdite, titleLayout);
    }
    // Converts the id of the first absent view into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
