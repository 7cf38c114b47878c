/*
 * Drives a playback control bar with a play/pause button, a seek bar and an elapsed/total time
 * label, and reports user actions to an ILiveSeekControlListener that also supplies the current
 * video state. Button taps branch on the listener's state and update the icon. A drag on the seek
 * bar sets a tracking flag that blocks updateProgress until the drag ends and a seek is sent. A
 * finished drag and an applied updateProgress call share one timestamp, so progress pushes are
 * applied at most once every 500 ms. The listener must be set before updateProgress is called;
 * release drops the listener and the seek bar.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.listener.ILiveSeekControlListener;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.widget.FixedSeekBar;

import java.util.Locale;

public class LiveSeekControllView extends FrameLayout {
    @BindView(R.id.live_controll_play_status)
    ImageView mControllPlayStateIV;
    @BindView(R.id.live_controll_seek_bar)
    FixedSeekBar mControllSeekBar;
    @BindView(R.id.live_controll_progress_time)
    TextView mControllProgressTimeTV;

    private ILiveSeekControlListener mListener;
    /**
     * True between the start and end of a user drag; updateProgress ignores every call while it is
     * set, so pushed progress cannot move the thumb mid-drag.
     */
    private boolean mTracking = false;
    /**
     * Wall-clock millis of the last finished seek or applied progress update, used as the 500 ms
     * throttle in updateProgress.
     */
    private long mLastSeekTime = 0;

    public LiveSeekControllView(Context context) {
        this(context, null);
    }

    public LiveSeekControllView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSeekControllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and binding run here, so every constructor path ends with bound views and the
        // seek-bar listener attached.
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_live_play_seek_controll, this);
        // Must come before bindSeekBarListener, since mControllSeekBar is only assigned by this
        // bind.
        ButterKnife.bind(this);

        bindSeekBarListener();
    }

    public void release(){
        if (mListener != null){
            mListener = null;
        }
        mTracking = false;
        // Both updateProgress and setFinished use the seek bar field, so they should not be called
        // after release.
        mControllSeekBar = null;
    }

    private void bindSeekBarListener() {
        mControllSeekBar.setOnSeekBarChangeListener(mSeekBarListener);
    }

    @OnClick(R.id.live_controll_play_status)
    void changePlayStatus() {
        // Taken into a local so the null check covers the first state read. Each state maps to one
        // action: IDLE and PAUSE_BY_USER start playback, PLAYING pauses, FINISH replays, and any
        // other state does nothing.
        ILiveSeekControlListener listener = mListener;
        if (listener == null){
            return;
        }
        if (listener.getVideoState() == PlayerVideoState.IDLE) {
            if (mListener != null) {
                mListener.onLivePlay();
            }
            // showPlayingState also reports PLAYING back through onChangePlayState, so the
            // listener gets both the command and the new state.
            showPlayingState();
        } else if (mListener.getVideoState() == PlayerVideoState.PLAYING) {
            if (mListener != null) {
                mListener.onLivePause();
            }
            showPausedState();
        } else if (mListener.getVideoState() == PlayerVideoState.PAUSE_BY_USER) {
            //播放状态
            if (mListener != null) {
                mListener.onLivePlay();
            }
            showPlayingState();
        } else if (mListener.getVideoState() == PlayerVideoState.FINISH) {
            //播放完毕,重新播放
            if (mListener != null) {
                mListener.onLiveReplay();
            }
            showPlayingState();
        }
    }

    /**
     * Sets the icon_live_play image and reports PAUSE_BY_USER; showPlayingState below mirrors this
     * with icon_live_pause and PLAYING.
     */
    public void showPausedState() {
        mControllPlayStateIV.setImageResource(R.drawable.icon_live_play);
        if (mListener != null) {
            mListener.onChangePlayState(PlayerVideoState.PAUSE_BY_USER);
        }
    }

    public void showPlayingState() {
        mControllPlayStateIV.setImageResource(R.drawable.icon_live_pause);
        if (mListener != null) {
            mListener.onChangePlayState(PlayerVideoState.PLAYING);
        }
    }

    public void setILiveSeekControlListener(ILiveSeekControlListener listener) {
        this.mListener = listener;
    }

    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (mControllProgressTimeTV != null) {
                // Progress and max are read as seconds and split into hours, minutes and seconds;
                // e.g. progress 3725 with max 7200 shows 01:02:05/02:00:00. This runs for user
                // drags and for programmatic setProgress alike.
                mControllProgressTimeTV.setText(String.format(Locale.CHINA, "%02d:%02d:%02d/%02d:%02d:%02d", progress / 3600,
                        (progress % 3600) / 60, ((progress % 3600) % 60),
                        seekBar.getMax() / 3600, (seekBar.getMax() % 3600) / 60, ((seekBar.getMax() % 3600) % 60)));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            mTracking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A drag released exactly at the end is pulled back one unit, e.g. max 120 gives a
            // seek to 119, so the seek never targets the very end; with max 0 it seeks to the
            // reported progress.
            if (seekBar.getProgress() == seekBar.getMax() && seekBar.getMax() > 0) {
                seekBar.setProgress(seekBar.getMax() - 1);
                if (mListener != null) {
                    mListener.onLiveSeek(seekBar.getMax() - 1);
                }
            } else {
                if (mListener != null) {
                    mListener.onLiveSeek(seekBar.getProgress());
                }
            }
            // Stamping the time here makes updateProgress drop pushes for the next 500 ms after a
            // seek.
            mLastSeekTime = System.currentTimeMillis();
            mTracking = false;
        }
    };

    public void updateProgress(int progress, int max) {
        // Updates during a drag are dropped entirely, not queued.
        if (mTracking) {
            return;
        }
        // A progress push while the listener reports IDLE is taken as playback having started, so
        // PLAYING is reported; this happens even for calls the throttle then drops.
        if (mListener.getVideoState() == PlayerVideoState.IDLE) {
            mListener.onChangePlayState(PlayerVideoState.PLAYING);
        }

        long now = System.currentTimeMillis();
        // E.g. with the last stamp at 10000 ms, a call at 10300 is dropped, while one at 10600 is
        // applied and becomes the new stamp. Math.abs also lets updates through if the clock moved
        // back by 500 ms or more.
        if (Math.abs(now - mLastSeekTime) < 500) {
            return;
        }
        mLastSeekTime = now;

        mControllSeekBar.setProgress(progress);
        // The label is written from the passed values with the same h:m:s split as
        // onProgressChanged.
        mControllProgressTimeTV.setText(String.format(Locale.CHINA, "%02d:%02d:%02d/%02d:%02d:%02d",
                progress / 3600, (progress % 3600) / 60, (progress % 60),
                max / 3600, (max % 3600) / 60, (max % 60)));
        mControllSeekBar.setMax(max);
    }

    /**
     * isLong true ends playback: it stops it, reports FINISH and shows the play icon, so the next
     * tap takes the FINISH branch and calls onLiveReplay. isLong false only resets the time label.
     * Both reset the seek bar to 0.
     */
    public void setFinished(boolean isLong) {
        if (isLong) {
            if (mListener != null) {
                mListener.onLiveStop();
                mListener.onChangePlayState(PlayerVideoState.FINISH);
            }
            mControllPlayStateIV.setImageResource(R.drawable.icon_live_play);
        } else {
            mControllProgressTimeTV.setText(String.format(Locale.CHINA, "%s", "00:00:00/00:00:00"));
        }
        mControllSeekBar.setProgress(0);
    }
}
