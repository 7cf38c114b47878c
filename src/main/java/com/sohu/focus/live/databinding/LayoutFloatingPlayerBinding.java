/*
 * Binds the layout_floating_player layout: a TXCloudVideoView video surface, a cover image and a
 * loading area with an icon, title and text. Inflation and binding follow the same two-step path
 * as the sibling bindings: inflate builds the tree unattached, optionally adds it to the parent,
 * then calls bind. bind resolves the six child views by ID. Because the root doubles as
 * contentLayout, a caller can use either getRoot or contentLayout to reach the same
 * RelativeLayout.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LayoutFloatingPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same reference as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TXCloudVideoView livePlayerVideoView;

  @NonNull
  public final ImageView videoCoverImg;

  @NonNull
  public final LinearLayout videoLoadingArea;

  @NonNull
  public final ImageView videoLoadingImgIv;

  @NonNull
  public final TextView videoLoadingTextTv;

  @NonNull
  public final TextView videoLoadingTitleTv;

  private LayoutFloatingPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TXCloudVideoView livePlayerVideoView,
      @NonNull ImageView videoCoverImg, @NonNull LinearLayout videoLoadingArea,
      @NonNull ImageView videoLoadingImgIv, @NonNull TextView videoLoadingTextTv,
      @NonNull TextView videoLoadingTitleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.livePlayerVideoView = livePlayerVideoView;
    this.videoCoverImg = videoCoverImg;
    this.videoLoadingArea = videoLoadingArea;
    this.videoLoadingImgIv = videoLoadingImgIv;
    this.videoLoadingTextTv = videoLoadingTextTv;
    this.videoLoadingTitleTv = videoLoadingTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params suited to that
    // parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_floating_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No ID lookup here, so this step cannot fail with the missing-view exception. It throws
      // ClassCastException only if the root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.live_player_video_view;
      // findViewById searches the root and all its descendants depth-first. If the ID appears more
      // than once, the first match is used.
      TXCloudVideoView livePlayerVideoView = (TXCloudVideoView) rootView.findViewById(id);
      if (livePlayerVideoView == null) {
        break missingId;
      }

      id = R.id.video_cover_img;
      ImageView videoCoverImg = (ImageView) rootView.findViewById(id);
      if (videoCoverImg == null) {
        break missingId;
      }

      id = R.id.video_loading_area;
      LinearLayout videoLoadingArea = (LinearLayout) rootView.findViewById(id);
      if (videoLoadingArea == null) {
        break missingId;
      }

      id = R.id.video_loading_img_iv;
      ImageView videoLoadingImgIv = (ImageView) rootView.findViewById(id);
      if (videoLoadingImgIv == null) {
        break missingId;
      }

      id = R.id.video_loading_text_tv;
      TextView videoLoadingTextTv = (TextView) rootView.findViewById(id);
      if (videoLoadingTextTv == null) {
        break missingId;
      }

      id = R.id.video_loading_title_tv;
      TextView videoLoadingTitleTv = (TextView) rootView.findViewById(id);
      if (videoLoadingTitleTv == null) {
        break missingId;
      }

      return new LayoutFloatingPlayerBinding((RelativeLayout) rootView, contentLayout,
          livePlayerVideoView, videoCoverImg, videoLoadingArea, videoLoadingImgIv,
          videoLoadingTextTv, videoLoadingTitleTv);
    }
    // id still holds the last ID tried, which is the one that returned null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
