/*
 * The player's bar of time labels, seek bar and play/pause button, fed by the player in
 * milliseconds. setVideoDuration sets the seek bar's max, setVideoPlayTime sets the position, and
 * setSecondaryProgress scales a buffered percent by that max, so the duration must be set first.
 * Only the user's drags reach ControlListener.seekTo, so position updates from the player never
 * come back as seeks. The button calls togglePlayPause, and the screen state is only held here for
 * others to read.
 */
package com.sohu.focus.live.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.TimeUtils;

/**
 * The player's bottom bar: played and total time, a seek bar (the buffered part as its secondary
 * progress) and the play/pause button. Seeks and button taps go to the ControlListener.
 */
public class VideoPlayerControllerView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.play_time)
    TextView mPlayTimeText;
    @BindView(R.id.total_time)
    TextView mTotalTimeText;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.video_state_btn)
    ImageView videoStateBtn;

    /**
     * Null until set; until then taps and drags do nothing.
     */
    private ControlListener controlListener;
    private PlayScreenState playScreenState = PlayScreenState.NORMAL;

    public VideoPlayerControllerView(Context context) {
        this(context, null);
    }

    public VideoPlayerControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.video_player_controller_view, this);
        ButterKnife.bind(this);
        mSeekBar.setOnSeekBarChangeListener(this);
    }

    public void setVideoControlListener(ControlListener listener) {
        controlListener = listener;
    }

    /** The video's length in ms. */
    public void setVideoDuration(int duration) {
        mSeekBar.setMax(duration);
        // Labels show whole seconds, truncated, so 90500 ms is formatted as 90 s.
        mTotalTimeText.setText(TimeUtils.formatDuration(duration / 1000));
    }

    /** The played position in ms. */
    public void setVideoPlayTime(int position) {
        mSeekBar.setProgress(position);
        mPlayTimeText.setText(TimeUtils.formatDuration(position / 1000));
    }

    /** The buffered part in percent of the video. */
    public void setSecondaryProgress(int percent) {
        // Example: a max of 90000 ms and 40 percent gives 36000; while max is still 0 the result
        // is 0.
        mSeekBar.setSecondaryProgress(mSeekBar.getMax() * percent / 100);
    }

    /** The button offers pause while playing, play otherwise. */
    public void updatePlayState(VideoPlayState state) {
        videoStateBtn.setImageResource(state == VideoPlayState.PLAYING
                ? R.drawable.icon_build_video_pause : R.drawable.icon_build_video_play);
    }

    /**
     * Puts the bar and both labels back to zero and leaves max as it was, as before a new video.
     */
    public void reset() {
        mSeekBar.setProgress(0);
        mSeekBar.setSecondaryProgress(0);
        mPlayTimeText.setText(TimeUtils.formatDuration(0));
        mTotalTimeText.setText(TimeUtils.formatDuration(0));
    }

    public PlayScreenState getPlayScreenState() {
        return playScreenState;
    }

    public void setPlayScreenState(PlayScreenState playScreenState) {
        this.playScreenState = playScreenState;
    }

    @OnClick(R.id.video_state_btn)
    void onClick() {
        if (controlListener != null) {
            controlListener.togglePlayPause();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; setProgress calls from setVideoPlayTime arrive with fromUser
        // false.
        if (fromUser && controlListener != null) {
            controlListener.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface ControlListener {
        void seekTo(int progress);

        void togglePlayPause();

        void onVisibilityChanged(boolean visible);
    }
}
