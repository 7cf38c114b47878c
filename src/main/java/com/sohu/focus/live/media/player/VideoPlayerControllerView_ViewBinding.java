/*
 * Looks up the controller's time labels, seek bar and state button and routes state-button taps to
 * its no-argument onClick; unbind clears all of it.
 */
package com.sohu.focus.live.media.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class VideoPlayerControllerView_ViewBinding implements Unbinder {
  private VideoPlayerControllerView target;

  private View stateButtonView;

  public VideoPlayerControllerView_ViewBinding(final VideoPlayerControllerView target, View source) {
    this.target = target;

    View view;
    target.mPlayTimeText = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'mPlayTimeText'", TextView.class);
    target.mTotalTimeText = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTimeText'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.video_state_btn, "field 'videoStateBtn' and method 'onClick'");
    target.videoStateBtn = Utils.castView(view, R.id.video_state_btn, "field 'videoStateBtn'", ImageView.class);
    // The state button's view is kept so unbind can detach its listener.
    stateButtonView = view;
    // Debounced, so rapid repeat taps are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerControllerView target = this.target;
    // A second call throws because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayTimeText = null;
    target.mTotalTimeText = null;
    target.mSeekBar = null;
    target.videoStateBtn = null;

    stateButtonView.setOnClickListener(null);
    stateButtonView = null;
  }
}
