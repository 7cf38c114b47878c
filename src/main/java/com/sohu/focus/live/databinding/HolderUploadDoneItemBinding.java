/*
 * Wraps the holder_upload_done_item layout, rooted at a SwipeMenuLayout, and hands out its child
 * views as public final fields. Both inflate overloads inflate the layout and delegate to bind.
 * bind resolves each child by id in a fixed order and stops with a NullPointerException naming the
 * first absent id; otherwise it builds the instance through the private constructor. The root is
 * stored twice, as rootView for getRoot and as uploadDoneContainer.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;
import com.sohu.focus.live.widget.SwipeMenuLayout;

public final class HolderUploadDoneItemBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with the blur_view id satisfies bind.
   */
  public final View blurView;

  public final TextView myVideoUploadBuild;

  public final RoundedImageView myVideoUploadCover;

  public final TextView myVideoUploadCreateTime;

  public final LinearLayout myVideoUploadDoneLayout;

  public final TextView myVideoUploadDuration;

  public final TextView myVideoUploadTag;

  public final TextView myVideoUploadTitle;

  /**
   * Filled by bind with the root itself, so it is never looked up and always equals getRoot().
   */
  public final SwipeMenuLayout uploadDoneContainer;

  public final Button videoDelete;

  public final Button videoModifiy;

  private HolderUploadDoneItemBinding(SwipeMenuLayout rootView, View blurView,
      TextView myVideoUploadBuild, RoundedImageView myVideoUploadCover,
      TextView myVideoUploadCreateTime, LinearLayout myVideoUploadDoneLayout,
      TextView myVideoUploadDuration, TextView myVideoUploadTag, TextView myVideoUploadTitle,
      SwipeMenuLayout uploadDoneContainer, Button videoDelete, Button videoModifiy) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.myVideoUploadBuild = myVideoUploadBuild;
    this.myVideoUploadCover = myVideoUploadCover;
    this.myVideoUploadCreateTime = myVideoUploadCreateTime;
    this.myVideoUploadDoneLayout = myVideoUploadDoneLayout;
    this.myVideoUploadDuration = myVideoUploadDuration;
    this.myVideoUploadTag = myVideoUploadTag;
    this.myVideoUploadTitle = myVideoUploadTitle;
    this.uploadDoneContainer = uploadDoneContainer;
    this.videoDelete = videoDelete;
    this.videoModifiy = videoModifiy;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUploadDoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUploadDoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // inflated root as the return value for bind.
    View root = inflater.inflate(R.layout.holder_upload_done_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUploadDoneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id lives outside the labelled block so that after a break it still names the child whose
    // lookup failed.
    missingId: {
      id = R.id.blur_view;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.my_video_upload_build;
      TextView myVideoUploadBuild = rootView.findViewById(id);
      if (myVideoUploadBuild == null) {
        break missingId;
      }

      id = R.id.my_video_upload_cover;
      // findViewById is generic, so the cast to RoundedImageView happens on assignment; a view
      // with this id but another class throws ClassCastException here instead of being reported as
      // missing.
      RoundedImageView myVideoUploadCover = rootView.findViewById(id);
      if (myVideoUploadCover == null) {
        break missingId;
      }

      id = R.id.my_video_upload_createTime;
      TextView myVideoUploadCreateTime = rootView.findViewById(id);
      if (myVideoUploadCreateTime == null) {
        break missingId;
      }

      id = R.id.my_video_upload_done_layout;
      LinearLayout myVideoUploadDoneLayout = rootView.findViewById(id);
      if (myVideoUploadDoneLayout == null) {
        break missingId;
      }

      id = R.id.my_video_upload_duration;
      TextView myVideoUploadDuration = rootView.findViewById(id);
      if (myVideoUploadDuration == null) {
        break missingId;
      }

      id = R.id.my_video_upload_tag;
      TextView myVideoUploadTag = rootView.findViewById(id);
      if (myVideoUploadTag == null) {
        break missingId;
      }

      id = R.id.my_video_upload_title;
      TextView myVideoUploadTitle = rootView.findViewById(id);
      if (myVideoUploadTitle == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong class fails before video_delete
      // and video_modifiy are checked.
      SwipeMenuLayout uploadDoneContainer = (SwipeMenuLayout) rootView;

      id = R.id.video_delete;
      Button videoDelete = rootView.findViewById(id);
      if (videoDelete == null) {
        break missingId;
      }

      id = R.id.video_modifiy;
      Button videoModifiy = rootView.findViewById(id);
      if (videoModifiy == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new HolderUploadDoneItemBinding((SwipeMenuLayout) rootView, blurView,
          myVideoUploadBuild, myVideoUploadCover, myVideoUploadCreateTime, myVideoUploadDoneLayout,
          myVideoUploadDuration, myVideoUploadTag, myVideoUploadTitle, uploadDoneContainer,
          videoDelete, videoModifiy);
    }
    // The numeric id becomes a name of the form package:id/entry; for example a missing
    // video_modifiy yields a message ending in id/video_modifiy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
