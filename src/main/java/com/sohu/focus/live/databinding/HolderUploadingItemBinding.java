/*
 * Binds the holder_uploading_item layout to typed fields. bind looks up eight child views by id
 * and, when each is present, wraps them together with the SwipeMenuLayout root through the private
 * constructor; the first absent id stops it with a NullPointerException naming that id. The
 * inflate overloads inflate the layout and always go through bind. No field other than rootView
 * holds the root, so callers reach it only through getRoot.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;
import com.sohu.focus.live.widget.SwipeMenuLayout;

public final class HolderUploadingItemBinding implements ViewBinding {
  /**
   * Set from a cast of the view given to bind, without any id lookup.
   */
  private final SwipeMenuLayout rootView;

  public final View blurView;

  public final RoundedImageView myVideoUploadingCover;

  public final TextView myVideoUploadingDuration;

  public final TextView myVideoUploadingMsg;

  public final TextView myVideoUploadingStatus;

  public final TextView myVideoUploadingTitle;

  public final TextView tvReUpload;

  public final Button videoDelete;

  private HolderUploadingItemBinding(SwipeMenuLayout rootView, View blurView,
      RoundedImageView myVideoUploadingCover, TextView myVideoUploadingDuration,
      TextView myVideoUploadingMsg, TextView myVideoUploadingStatus, TextView myVideoUploadingTitle,
      TextView tvReUpload, Button videoDelete) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.myVideoUploadingCover = myVideoUploadingCover;
    this.myVideoUploadingDuration = myVideoUploadingDuration;
    this.myVideoUploadingMsg = myVideoUploadingMsg;
    this.myVideoUploadingStatus = myVideoUploadingStatus;
    this.myVideoUploadingTitle = myVideoUploadingTitle;
    this.tvReUpload = tvReUpload;
    this.videoDelete = videoDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUploadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUploadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false so the inflated root itself is
    // returned and handed to bind.
    View root = inflater.inflate(R.layout.holder_uploading_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUploadingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is kept outside the block so that after a break it still holds the failing lookup's id
    // for the error message.
    missingId: {
      id = R.id.blur_view;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.my_video_uploading_cover;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // RoundedImageView throws ClassCastException rather than being reported as missing.
      RoundedImageView myVideoUploadingCover = rootView.findViewById(id);
      if (myVideoUploadingCover == null) {
        break missingId;
      }

      id = R.id.my_video_uploading_duration;
      TextView myVideoUploadingDuration = rootView.findViewById(id);
      if (myVideoUploadingDuration == null) {
        break missingId;
      }

      id = R.id.my_video_uploading_msg;
      TextView myVideoUploadingMsg = rootView.findViewById(id);
      if (myVideoUploadingMsg == null) {
        break missingId;
      }

      id = R.id.my_video_uploading_status;
      TextView myVideoUploadingStatus = rootView.findViewById(id);
      if (myVideoUploadingStatus == null) {
        break missingId;
      }

      id = R.id.my_video_uploading_title;
      TextView myVideoUploadingTitle = rootView.findViewById(id);
      if (myVideoUploadingTitle == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      TextView tvReUpload = rootView.findViewById(id);
      if (tvReUpload == null) {
        break missingId;
      }

      // Checked last, so if both video_delete and my_video_uploading_msg are absent the message
      // names my_video_uploading_msg.
      id = R.id.video_delete;
      Button videoDelete = rootView.findViewById(id);
      if (videoDelete == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a root of the wrong class.
      return new HolderUploadingItemBinding((SwipeMenuLayout) rootView, blurView,
          myVideoUploadingCover, myVideoUploadingDuration, myVideoUploadingMsg,
          myVideoUploadingStatus, myVideoUploadingTitle, tvReUpload, videoDelete);
    }
    // getResourceName gives the full package:id/entry name of the failing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
