/*
 * Looks up the thirty child views of the layout_vod_video_player layout by ID and holds them in
 * typed public final fields, so callers do not have to call findViewById themselves. There are two
 * ways in. The inflate overloads create the layout from XML and then hand the root to bind. bind
 * takes a root that already exists, looks for every ID in a fixed order and builds the instance
 * through the private constructor. An instance exists only if every lookup succeeds. The first ID
 * that is missing causes a NullPointerException that names it, so callers never get a partly
 * filled binding.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.FixedSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutVodVideoPlayerBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, stored under its FrameLayout type. Each public
   * field below was found inside this view by findViewById, so each one is this view or one of its
   * descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SeekBar bottomDisplaySeek;

  /**
   * Declared as a plain View, so the lookup accepts any View subclass at bottom_shadow. Only a
   * missing ID can make bind fail here. touchBg works the same way.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final TextView checkOriginalVideo;

  @NonNull
  public final ImageView full;

  @NonNull
  public final RelativeLayout fullPlayProgress;

  @NonNull
  public final SeekBar fullSeekbar;

  @NonNull
  public final RelativeLayout fullVideoBottomPanelLayout;

  @NonNull
  public final TextView fullVideoProgress;

  @NonNull
  public final TextView fullVideoTitle;

  @NonNull
  public final RelativeLayout fullVideoTopPanelLayout;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final FrameLayout likeLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final RelativeLayout panelLayout;

  @NonNull
  public final RelativeLayout playProgress;

  @NonNull
  public final TextView recordTime;

  /**
   * Unlike bottomDisplaySeek and fullSeekbar, which are plain SeekBar fields, this field requires
   * the view at R.id.seekbar to be a FixedSeekBar or a subclass of it. Changing that tag in the
   * XML changes what bind accepts.
   */
  @NonNull
  public final FixedSeekBar seekbar;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView small;

  @NonNull
  public final RelativeLayout smallVideoBottomPanelLayout;

  @NonNull
  public final RelativeLayout smallVideoTopPanelLayout;

  @NonNull
  public final TextView speed;

  @NonNull
  public final View touchBg;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final TextView videoCreateTime;

  @NonNull
  public final TextView videoProgress;

  @NonNull
  public final TextView videoTitle;

  /**
   * Typed as the Tencent TXCloudVideoView class. The view found at video_view must be an instance
   * of that class, or the generic lookup's cast fails.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private LayoutVodVideoPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull SeekBar bottomDisplaySeek, @NonNull View bottomShadow,
      @NonNull TextView checkOriginalVideo, @NonNull ImageView full,
      @NonNull RelativeLayout fullPlayProgress, @NonNull SeekBar fullSeekbar,
      @NonNull RelativeLayout fullVideoBottomPanelLayout, @NonNull TextView fullVideoProgress,
      @NonNull TextView fullVideoTitle, @NonNull RelativeLayout fullVideoTopPanelLayout,
      @NonNull ImageView like, @NonNull TextView likeCount, @NonNull FrameLayout likeLayout,
      @NonNull FrameLayout loadingLayout, @NonNull RelativeLayout panelLayout,
      @NonNull RelativeLayout playProgress, @NonNull TextView recordTime,
      @NonNull FixedSeekBar seekbar, @NonNull ImageView share, @NonNull ImageView small,
      @NonNull RelativeLayout smallVideoBottomPanelLayout,
      @NonNull RelativeLayout smallVideoTopPanelLayout, @NonNull TextView speed,
      @NonNull View touchBg, @NonNull ImageView videoBtn, @NonNull TextView videoCreateTime,
      @NonNull TextView videoProgress, @NonNull TextView videoTitle,
      @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.back = back;
    this.bottomDisplaySeek = bottomDisplaySeek;
    this.bottomShadow = bottomShadow;
    this.checkOriginalVideo = checkOriginalVideo;
    this.full = full;
    this.fullPlayProgress = fullPlayProgress;
    this.fullSeekbar = fullSeekbar;
    this.fullVideoBottomPanelLayout = fullVideoBottomPanelLayout;
    this.fullVideoProgress = fullVideoProgress;
    this.fullVideoTitle = fullVideoTitle;
    this.fullVideoTopPanelLayout = fullVideoTopPanelLayout;
    this.like = like;
    this.likeCount = likeCount;
    this.likeLayout = likeLayout;
    this.loadingLayout = loadingLayout;
    this.panelLayout = panelLayout;
    this.playProgress = playProgress;
    this.recordTime = recordTime;
    this.seekbar = seekbar;
    this.share = share;
    this.small = small;
    this.smallVideoBottomPanelLayout = smallVideoBottomPanelLayout;
    this.smallVideoTopPanelLayout = smallVideoTopPanelLayout;
    this.speed = speed;
    this.touchBg = touchBg;
    this.videoBtn = videoBtn;
    this.videoCreateTime = videoCreateTime;
    this.videoProgress = videoProgress;
    this.videoTitle = videoTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received. After an inflate call, this is the freshly
    // inflated root, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static LayoutVodVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_ attributes
    // on the XML root are ignored. The caller must attach the returned root and set its
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVodVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its LayoutParams type is used for the root, but false is passed so
    // the inflater returns the layout root itself rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_vod_video_player, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws before bind runs.
      // The root is added before the lookups, so if bind later throws, the root is still left
      // attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVodVideoPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first ID
    // that was not found. For example, if like is absent, the eleven lookups before it succeed, id
    // becomes R.id.like, and the error names like. Lookups after that point are never tried.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_display_seek;
      SeekBar bottomDisplaySeek = rootView.findViewById(id);
      if (bottomDisplaySeek == null) {
        break missingId;
      }

      id = R.id.bottom_shadow;
      View bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.check_original_video;
      TextView checkOriginalVideo = rootView.findViewById(id);
      if (checkOriginalVideo == null) {
        break missingId;
      }

      id = R.id.full;
      ImageView full = rootView.findViewById(id);
      if (full == null) {
        break missingId;
      }

      id = R.id.full_play_progress;
      RelativeLayout fullPlayProgress = rootView.findViewById(id);
      if (fullPlayProgress == null) {
        break missingId;
      }

      id = R.id.full_seekbar;
      SeekBar fullSeekbar = rootView.findViewById(id);
      if (fullSeekbar == null) {
        break missingId;
      }

      id = R.id.full_video_bottom_panel_layout;
      RelativeLayout fullVideoBottomPanelLayout = rootView.findViewById(id);
      if (fullVideoBottomPanelLayout == null) {
        break missingId;
      }

      id = R.id.full_video_progress;
      TextView fullVideoProgress = rootView.findViewById(id);
      if (fullVideoProgress == null) {
        break missingId;
      }

      id = R.id.full_video_title;
      TextView fullVideoTitle = rootView.findViewById(id);
      if (fullVideoTitle == null) {
        break missingId;
      }

      id = R.id.full_video_top_panel_layout;
      RelativeLayout fullVideoTopPanelLayout = rootView.findViewById(id);
      if (fullVideoTopPanelLayout == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_layout;
      FrameLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      RelativeLayout panelLayout = rootView.findViewById(id);
      if (panelLayout == null) {
        break missingId;
      }

      id = R.id.play_progress;
      RelativeLayout playProgress = rootView.findViewById(id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = rootView.findViewById(id);
      if (recordTime == null) {
        break missingId;
      }

      // findViewById is generic, so the cast happens at this assignment. A view with this ID that
      // is not a FixedSeekBar throws ClassCastException here instead of the missing-ID message.
      id = R.id.seekbar;
      FixedSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.small;
      ImageView small = rootView.findViewById(id);
      if (small == null) {
        break missingId;
      }

      id = R.id.small_video_bottom_panel_layout;
      RelativeLayout smallVideoBottomPanelLayout = rootView.findViewById(id);
      if (smallVideoBottomPanelLayout == null) {
        break missingId;
      }

      id = R.id.small_video_top_panel_layout;
      RelativeLayout smallVideoTopPanelLayout = rootView.findViewById(id);
      if (smallVideoTopPanelLayout == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.touch_bg;
      View touchBg = rootView.findViewById(id);
      if (touchBg == null) {
        break missingId;
      }

      id = R.id.video_btn;
      ImageView videoBtn = rootView.findViewById(id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.video_create_time;
      TextView videoCreateTime = rootView.findViewById(id);
      if (videoCreateTime == null) {
        break missingId;
      }

      id = R.id.video_progress;
      TextView videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has succeeded. A root of any other
      // type gets through all thirty searches and then fails with ClassCastException.
      return new LayoutVodVideoPlayerBinding((FrameLayout) rootView, back, bottomDisplaySeek,
          bottomShadow, checkOriginalVideo, full, fullPlayProgress, fullSeekbar,
          fullVideoBottomPanelLayout, fullVideoProgress, fullVideoTitle, fullVideoTopPanelLayout,
          like, likeCount, likeLayout, loadingLayout, panelLayout, playProgress, recordTime, seekbar,
          share, small, smallVideoBottomPanelLayout, smallVideoTopPanelLayout, speed, touchBg,
          videoBtn, videoCreateTime, videoProgress, videoTitle, videoView);
    }
    // This line is reached only through a break. getResourceName turns the stored int into a
    // readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which is why callers can trust that every field
    // of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
