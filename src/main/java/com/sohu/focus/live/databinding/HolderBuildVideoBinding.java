/*
 * View binding for holder_build_video: a RelativeLayout root holding fifteen child views for a
 * video item, among them cover, play button, title, anchor avatar and name, duration, like, share,
 * a loading overlay and the container the video view goes into. inflate builds the tree detached,
 * adds it to the parent only when asked, and passes it to bind. bind looks the fifteen children up
 * one by one in a fixed order, stops at the first one missing, and throws naming it. Only when all
 * are found does it build the binding, so no field is ever null.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderBuildVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child RelativeLayout distinct from the root; the root stays private and is reached through
   * getRoot().
   */
  @NonNull
  public final RelativeLayout holderPanel;

  /**
   * The loading overlay, kept apart from videoViewContainer, which is the other FrameLayout child.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView speed;

  /**
   * Typed as the CircleImageView library class, so the layout must declare that view type for the
   * lookup to match.
   */
  @NonNull
  public final CircleImageView videoAnchorAvatar;

  @NonNull
  public final TextView videoAnchorName;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final TextView videoCreateTime;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoLabel;

  @NonNull
  public final TextView videoLike;

  @NonNull
  public final RelativeLayout videoParamLayout;

  @NonNull
  public final ImageView videoShare;

  @NonNull
  public final TextView videoTitle;

  /**
   * The frame meant to host the video view, separate from videoCover and videoBtn.
   */
  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Receives the views in the same order bind resolves them; adding a view means changing this
   * list, the field list and the call in bind together.
   */
  private HolderBuildVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout holderPanel, @NonNull FrameLayout loadingLayout,
      @NonNull TextView speed, @NonNull CircleImageView videoAnchorAvatar,
      @NonNull TextView videoAnchorName, @NonNull ImageView videoBtn, @NonNull ImageView videoCover,
      @NonNull TextView videoCreateTime, @NonNull TextView videoDuration,
      @NonNull TextView videoLabel, @NonNull TextView videoLike,
      @NonNull RelativeLayout videoParamLayout, @NonNull ImageView videoShare,
      @NonNull TextView videoTitle, @NonNull FrameLayout videoViewContainer) {
    this.rootView = rootView;
    this.holderPanel = holderPanel;
    this.loadingLayout = loadingLayout;
    this.speed = speed;
    this.videoAnchorAvatar = videoAnchorAvatar;
    this.videoAnchorName = videoAnchorName;
    this.videoBtn = videoBtn;
    this.videoCover = videoCover;
    this.videoCreateTime = videoCreateTime;
    this.videoDuration = videoDuration;
    this.videoLabel = videoLabel;
    this.videoLike = videoLike;
    this.videoParamLayout = videoParamLayout;
    this.videoShare = videoShare;
    this.videoTitle = videoTitle;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBuildVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBuildVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params without attaching; the addView below
    // attaches exactly once when requested.
    View root = inflater.inflate(R.layout.holder_build_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBuildVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break out of this block leaves id naming the view
    // that failed. For example, if holder_panel, loading_layout and speed are found but
    // video_anchor_avatar is not, the error names video_anchor_avatar and the later views are
    // never looked up.
    missingId: {
      id = R.id.holder_panel;
      RelativeLayout holderPanel = rootView.findViewById(id);
      if (holderPanel == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this id of another type throws ClassCastException
      // here rather than returning null.
      id = R.id.video_anchor_avatar;
      CircleImageView videoAnchorAvatar = rootView.findViewById(id);
      if (videoAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.video_anchor_name;
      TextView videoAnchorName = rootView.findViewById(id);
      if (videoAnchorName == null) {
        break missingId;
      }

      id = R.id.video_btn;
      ImageView videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_create_time;
      TextView videoCreateTime = rootView.findViewById(id);
      if (videoCreateTime == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_label;
      TextView videoLabel = rootView.findViewById(id);
      if (videoLabel == null) {
        break missingId;
      }

      id = R.id.video_like;
      TextView videoLike = rootView.findViewById(id);
      if (videoLike == null) {
        break missingId;
      }

      id = R.id.video_param_layout;
      RelativeLayout videoParamLayout = rootView.findViewById(id);
      if (videoParamLayout == null) {
        break missingId;
      }

      id = R.id.video_share;
      ImageView videoShare = rootView.findViewById(id);
      if (videoShare == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifteen children exist.
      id = R.id.video_view_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The root is cast unchecked to RelativeLayout; any other root type throws
      // ClassCastException.
      return new HolderBuildVideoBinding((RelativeLayout) rootView, holderPanel, loadingLayout,
          speed, videoAnchorAvatar, videoAnchorName, videoBtn, videoCover, videoCreateTime,
          videoDuration, videoLabel, videoLike, videoParamLayout, videoShare, videoTitle,
          videoViewContainer);
    }
    // Resolves the failed id to its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
