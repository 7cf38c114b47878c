/*
 * Binds the activity_video_uploading layout, whose root is a RelativeLayout, to typed fields for
 * its text, image, container and progress views. Both inflate methods build the tree and defer to
 * bind. bind resolves each required ID under the root in a fixed order. It either constructs the
 * binding with all of them or throws a NullPointerException naming the first ID that had no view.
 * The fields point at the views in the hierarchy, so setting text, visibility or progress through
 * them changes what is shown.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.NumberProgressBar;

public final class ActivityVideoUploadingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; unlike the public fields, it is not the result of
   * a lookup but the view passed into bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkNet;

  @NonNull
  public final TextView uploadCoverTime;

  @NonNull
  public final ImageView uploadFailImg;

  @NonNull
  public final TextView uploadFailTv;

  @NonNull
  public final TextView uploadFailed;

  @NonNull
  public final RelativeLayout uploadImgBg;

  /**
   * Typed as the app's own NumberProgressBar, so the view carrying upload_progress in the layout
   * must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final NumberProgressBar uploadProgress;

  @NonNull
  public final ImageView uploadingImg;

  @NonNull
  public final TextView uploadingRelateBuildTv;

  @NonNull
  public final TextView uploadingVideoTitle;

  @NonNull
  public final ImageView videoPublishNetBadBack;

  @NonNull
  public final RelativeLayout videoUploadNetBad;

  @NonNull
  public final RelativeLayout videoUploadNetOk;

  @NonNull
  public final TextView videoUploadRetry;

  @NonNull
  public final TextView videoUploadingCancel;

  @NonNull
  public final TextView videoUploadingTop;

  /**
   * Private, so instances come only from bind, which ensures each argument was found in the tree.
   * The parameter order must match the call in bind, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private ActivityVideoUploadingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkNet, @NonNull TextView uploadCoverTime,
      @NonNull ImageView uploadFailImg, @NonNull TextView uploadFailTv,
      @NonNull TextView uploadFailed, @NonNull RelativeLayout uploadImgBg,
      @NonNull NumberProgressBar uploadProgress, @NonNull ImageView uploadingImg,
      @NonNull TextView uploadingRelateBuildTv, @NonNull TextView uploadingVideoTitle,
      @NonNull ImageView videoPublishNetBadBack, @NonNull RelativeLayout videoUploadNetBad,
      @NonNull RelativeLayout videoUploadNetOk, @NonNull TextView videoUploadRetry,
      @NonNull TextView videoUploadingCancel, @NonNull TextView videoUploadingTop) {
    this.rootView = rootView;
    this.checkNet = checkNet;
    this.uploadCoverTime = uploadCoverTime;
    this.uploadFailImg = uploadFailImg;
    this.uploadFailTv = uploadFailTv;
    this.uploadFailed = uploadFailed;
    this.uploadImgBg = uploadImgBg;
    this.uploadProgress = uploadProgress;
    this.uploadingImg = uploadingImg;
    this.uploadingRelateBuildTv = uploadingRelateBuildTv;
    this.uploadingVideoTitle = uploadingVideoTitle;
    this.videoPublishNetBadBack = videoPublishNetBadBack;
    this.videoUploadNetBad = videoUploadNetBad;
    this.videoUploadNetOk = videoUploadNetOk;
    this.videoUploadRetry = videoUploadRetry;
    this.videoUploadingCancel = videoUploadingCancel;
    this.videoUploadingTop = videoUploadingTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it. With false,
   * the parent only shapes the layout parameters and the root is left detached.
   */
  @NonNull
  public static ActivityVideoUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoUploadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_net;
      // The result is cast to TextView at this assignment, so a view of another class under
      // check_net throws ClassCastException before the null check runs.
      TextView checkNet = rootView.findViewById(id);
      if (checkNet == null) {
        break missingId;
      }

      id = R.id.upload_cover_time;
      TextView uploadCoverTime = rootView.findViewById(id);
      if (uploadCoverTime == null) {
        break missingId;
      }

      id = R.id.upload_fail_img;
      ImageView uploadFailImg = rootView.findViewById(id);
      if (uploadFailImg == null) {
        break missingId;
      }

      id = R.id.upload_fail_tv;
      TextView uploadFailTv = rootView.findViewById(id);
      if (uploadFailTv == null) {
        break missingId;
      }

      id = R.id.upload_failed;
      TextView uploadFailed = rootView.findViewById(id);
      if (uploadFailed == null) {
        break missingId;
      }

      id = R.id.upload_img_bg;
      RelativeLayout uploadImgBg = rootView.findViewById(id);
      if (uploadImgBg == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      NumberProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploading_img;
      ImageView uploadingImg = rootView.findViewById(id);
      if (uploadingImg == null) {
        break missingId;
      }

      id = R.id.uploading_relate_build_tv;
      TextView uploadingRelateBuildTv = rootView.findViewById(id);
      if (uploadingRelateBuildTv == null) {
        break missingId;
      }

      id = R.id.uploading_video_title;
      TextView uploadingVideoTitle = rootView.findViewById(id);
      if (uploadingVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_publish_net_bad_back;
      ImageView videoPublishNetBadBack = rootView.findViewById(id);
      if (videoPublishNetBadBack == null) {
        break missingId;
      }

      id = R.id.video_upload_net_bad;
      // Both video_upload_net_bad and video_upload_net_ok must exist when bind runs. bind does not
      // care whether either is visible, only that the ID is present in the tree.
      RelativeLayout videoUploadNetBad = rootView.findViewById(id);
      if (videoUploadNetBad == null) {
        break missingId;
      }

      id = R.id.video_upload_net_ok;
      RelativeLayout videoUploadNetOk = rootView.findViewById(id);
      if (videoUploadNetOk == null) {
        break missingId;
      }

      id = R.id.video_upload_retry;
      TextView videoUploadRetry = rootView.findViewById(id);
      if (videoUploadRetry == null) {
        break missingId;
      }

      id = R.id.video_uploading_cancel;
      TextView videoUploadingCancel = rootView.findViewById(id);
      if (videoUploadingCancel == null) {
        break missingId;
      }

      id = R.id.video_uploading_top;
      TextView videoUploadingTop = rootView.findViewById(id);
      if (videoUploadingTop == null) {
        break missingId;
      }

      // The cast requires the root of the hierarchy to be a RelativeLayout. Because it runs only
      // after every lookup succeeds, a root of another class that has all IDs present fails here
      // with ClassCastException.
      return new ActivityVideoUploadingBinding((RelativeLayout) rootView, checkNet, uploadCoverTime,
          uploadFailImg, uploadFailTv, uploadFailed, uploadImgBg, uploadProgress, uploadingImg,
          uploadingRelateBuildTv, uploadingVideoTitle, videoPublishNetBadBack, videoUploadNetBad,
          videoUploadNetOk, videoUploadRetry, videoUploadingCancel, videoUploadingTop);
    }
    // For example, if upload_failed were absent, id would still equal R.id.upload_failed when the
    // block breaks, and the message would end with id/upload_failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
