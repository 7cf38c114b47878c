/*
 * Binds FocusVideoPlayer's inflated views to its fields and routes play-button clicks to its
 * onClick; ButterKnife.bind in FocusVideoPlayer creates it, and unbind undoes the wiring.
 */
package com.sohu.focus.live.media.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class FocusVideoPlayer_ViewBinding implements Unbinder {
  private FocusVideoPlayer target;

  private View playButtonView;

  public FocusVideoPlayer_ViewBinding(final FocusVideoPlayer target, View source) {
    this.target = target;

    View view;
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_player_view_container, "field 'mVideoContainer'", RelativeLayout.class);
    target.mVideoPlayerControllerView = Utils.findRequiredViewAsType(source, R.id.videoControllerView, "field 'mVideoPlayerControllerView'", VideoPlayerControllerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'mProgressBar'", ProgressBar.class);
    // The play button is both a field and a click target, so its view is kept here to remove the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_video_play_btn, "field 'mVideoPlayButton' and method 'onClick'");
    target.mVideoPlayButton = Utils.castView(view, R.id.iv_video_play_btn, "field 'mVideoPlayButton'", ImageView.class);
    playButtonView = view;
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat clicks before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FocusVideoPlayer target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContainer = null;
    target.mVideoPlayerControllerView = null;
    target.mProgressBar = null;
    target.mVideoPlayButton = null;

    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
