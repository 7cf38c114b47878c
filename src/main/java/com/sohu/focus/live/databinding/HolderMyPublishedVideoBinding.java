/*
 * Binds layout holder_my_published_video, a LinearLayout root with one image view and six text
 * views, to typed final fields. inflate creates the tree and always defers to bind, which resolves
 * the seven children in a fixed order and constructs the binding only if all are present. If a
 * lookup returns null, the remaining ones are skipped and a NullPointerException names the missing
 * id. getRoot returns the root LinearLayout, the same view passed to bind.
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
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HolderMyPublishedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myVideoType;

  @NonNull
  public final TextView myVideoUploadBuild;

  @NonNull
  public final ImageView myVideoUploadCover;

  @NonNull
  public final TextView myVideoUploadCreateTime;

  @NonNull
  public final TextView myVideoUploadDuration;

  @NonNull
  public final TextView myVideoUploadTag;

  @NonNull
  public final TextView myVideoUploadTitle;

  /**
   * Private, so bind is the only caller, and every argument has already been checked for null.
   */
  private HolderMyPublishedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myVideoType, @NonNull TextView myVideoUploadBuild,
      @NonNull ImageView myVideoUploadCover, @NonNull TextView myVideoUploadCreateTime,
      @NonNull TextView myVideoUploadDuration, @NonNull TextView myVideoUploadTag,
      @NonNull TextView myVideoUploadTitle) {
    this.rootView = rootView;
    this.myVideoType = myVideoType;
    this.myVideoUploadBuild = myVideoUploadBuild;
    this.myVideoUploadCover = myVideoUploadCover;
    this.myVideoUploadCreateTime = myVideoUploadCreateTime;
    this.myVideoUploadDuration = myVideoUploadDuration;
    this.myVideoUploadTag = myVideoUploadTag;
    this.myVideoUploadTitle = myVideoUploadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to generate params from and are not
   * applied at inflation.
   */
  @NonNull
  public static HolderMyPublishedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyPublishedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachment happens only through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_my_published_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMyPublishedVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order through the root and its descendants; with several views
      // absent, the first one in this order is reported, e.g. my_video_type before
      // my_video_upload_title.
      id = R.id.my_video_type;
      TextView myVideoType = rootView.findViewById(id);
      if (myVideoType == null) {
        break missingId;
      }

      id = R.id.my_video_upload_build;
      TextView myVideoUploadBuild = rootView.findViewById(id);
      if (myVideoUploadBuild == null) {
        break missingId;
      }

      id = R.id.my_video_upload_cover;
      ImageView myVideoUploadCover = rootView.findViewById(id);
      if (myVideoUploadCover == null) {
        break missingId;
      }

      // The resource id is spelled my_video_upload_createTime, in mixed case unlike the other ids;
      // a lookup must use that exact name.
      id = R.id.my_video_upload_createTime;
      TextView myVideoUploadCreateTime = rootView.findViewById(id);
      if (myVideoUploadCreateTime == null) {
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

      // Cast of the root happens only after all seven lookups succeed, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new HolderMyPublishedVideoBinding((LinearLayout) rootView, myVideoType,
          myVideoUploadBuild, myVideoUploadCover, myVideoUploadCreateTime, myVideoUploadDuration,
          myVideoUploadTag, myVideoUploadTitle);
    }
    // id still holds the failing lookup, and getResourceName renders it as package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
