/*
 * A video view that owns one MediaPlayer at a time and draws it into a TextureView placed behind
 * its inflated controls. play() stores the URL, replaces the player and sets PREPARING. The source
 * is opened once a Surface exists, either right away or later from onSurfaceTextureAvailable, and
 * prepareAsync then leads to onPrepared and resume(). MediaPlayer callbacks and controller actions
 * all pass through setVideoPlayState, which stores the state and updates the spinner, play button,
 * controller and progress timer. release() tears down the player, surface and texture view, then
 * detaches this view.
 */
package com.sohu.focus.live.media.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.FrameAnimator;

import java.io.IOException;

public class FocusVideoPlayer
        extends FrameLayout
        implements TextureView.SurfaceTextureListener,
        View.OnClickListener,
        FrameAnimator.FrameCallback,
        VideoPlayerControllerView.ControlListener {

    /**
     * Last size reported by onVideoSizeChanged; static, so shared by every instance, and zeroed in
     * release().
     */
    public static int videoWidth = 0;
    public static int videoHeight = 0;

    @BindView(R.id.video_player_view_container)
    RelativeLayout mVideoContainer;

    @BindView(R.id.videoControllerView)
    VideoPlayerControllerView mVideoPlayerControllerView;

    @BindView(R.id.video_loading)
    ProgressBar mProgressBar;

    @BindView(R.id.iv_video_play_btn)
    ImageView mVideoPlayButton;

    /**
     * Created lazily by addTextureView and kept across play() calls, so a replay reuses the same
     * surface; only release() clears it.
     */
    private TextureView textureView;
    private MediaPlayer mediaPlayer;

    /**
     * Wraps the texture's SurfaceTexture and must be non-null before play() can open the source
     * directly.
     */
    private Surface surface = null;

    /**
     * Drives nearly every branch below; IDLE makes pause and resume no-ops, and PREPARING also
     * blocks resume.
     */
    private VideoPlayState playState = VideoPlayState.IDLE;

    private String videoUrl = "";
    /**
     * Latest buffering percentage (0–100) from onBufferingUpdate, shown as the seek bar's
     * secondary progress.
     */
    private int bufferProgress = 0;

    /**
     * Position in ms captured by pauseInBackground and applied by resume() after the player is
     * rebuilt; static, so it outlives a single instance.
     */
    private static int savedSeekPosition = 0;

    /**
     * Mirrors the flag passed to onVisibilityChanged; while true, updateProgress leaves the
     * secondary progress untouched.
     */
    private boolean pauseRequested = false;

    // ticks every second to refresh the play progress
    private FrameAnimator progressTimer = new FrameAnimator(this, 1000L);

    /**
     * Set together with savedSeekPosition on a background pause; resume() seeks only while both
     * are set, then clears both.
     */
    private boolean seekPending = false;

    public FocusVideoPlayer(Context context) {
        this(context, null);
    }

    public FocusVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.video_player_view_layout, this);
        ButterKnife.bind(this);
        mVideoPlayerControllerView.setVideoControlListener(this);
    }

    /**
     * Fires after prepareAsync; moving to PREPARED takes the state out of PREPARING, so resume()
     * really starts playback and applies any saved seek.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            setVideoPlayState(VideoPlayState.PREPARED);
            resume();
            Logger.getInstance().debug("onPrepared ——> STATE_PREPARED");
        }
    };

    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // The first rendered frame is where the duration is read for the controller's maximum,
            // and PLAYING then starts the progress timer.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (mVideoPlayerControllerView != null) {
                    int max = mediaPlayer.getDuration();
                    mVideoPlayerControllerView.setVideoDuration(max);
                }
                updateProgress();
                setVideoPlayState(VideoPlayState.PLAYING);
                Logger.getInstance().debug("onInfo ——> MEDIA_INFO_VIDEO_RENDERING_START：STATE_PLAYING");
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // Buffering during any pause is tracked separately, so the end of buffering does
                // not switch it to PLAYING.
                if (playState == VideoPlayState.PAUSE_BACKGROUND
                        || playState == VideoPlayState.PAUSE_BY_USER
                        || playState == VideoPlayState.BUFFERING_PAUSED) {
                    setVideoPlayState(VideoPlayState.BUFFERING_PAUSED);
                    Logger.getInstance().debug("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PAUSED");
                } else {
                    setVideoPlayState(VideoPlayState.BUFFERING_PLAYING);
                    Logger.getInstance().debug("onInfo ——> MEDIA_INFO_BUFFERING_START：STATE_BUFFERING_PLAYING");
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (playState == VideoPlayState.BUFFERING_PLAYING) {
                    setVideoPlayState(VideoPlayState.PLAYING);
                    Logger.getInstance().debug("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PLAYING");
                }
                // Buffering that ends while paused returns to a user pause, so the play button
                // resumes playback.
                if (playState == VideoPlayState.BUFFERING_PAUSED) {
                    setVideoPlayState(VideoPlayState.PAUSE_BY_USER);
                    Logger.getInstance().debug("onInfo ——> MEDIA_INFO_BUFFERING_END： STATE_PAUSED");
                }
            } else {
                Logger.getInstance().debug("onInfo ——> what：" + what);
            }
            return true;
        }
    };

    private MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            videoWidth = width;
            videoHeight = height;
            Logger.getInstance().debug("onVideoSizeChanged ——> width：" + width + "，height：" + height);
        }
    };

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferProgress = percent;
        }
    };

    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            onPlaybackCompleted();
            Logger.getInstance().debug("onCompletion ——> STATE_COMPLETED");
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Recovery runs only while attached to a window: reset() clears the failed player,
            // then play() builds a new one for the same URL.
            if (getWindowToken() != null) {
                Logger.getInstance().error("onError ——> STATE_ERROR ———— what：" + what);

                try {
                    mediaPlayer.reset();
                    play(videoUrl);
                } catch (Exception e) {
                    Logger.getInstance().error("focus_video_player", "prepare error :" + new Throwable(e));
                }

            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener for it.
            return true;
        }
    };

    /**
     * Listeners are attached before any prepareAsync call; the texture view is added only when
     * none exists yet.
     */
    private void createMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        attachPlayerListeners();
        addTextureView();
    }

    private void addTextureView() {
        if (textureView == null) {
            textureView = new FixedTextureView(getContext());
            textureView.setId(R.id.id_video_texture_view);
            textureView.setOnClickListener(this);
            textureView.setKeepScreenOn(true);
            textureView.setSurfaceTextureListener(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textureView.setLayoutParams(layoutParams);
            // Index 0 puts the video beneath the controller, spinner and play button in the
            // container's drawing order.
            mVideoContainer.addView(textureView, 0);
        }
    }

    @OnClick({R.id.iv_video_play_btn})
    @Override
    public void onClick(View v) {
        // Taps on the texture view also reach this method but match no id here, so only the play
        // button toggles playback.
        if (v.getId() == R.id.iv_video_play_btn) {
            togglePlayPause();
        }
    }

    @Override
    public void seekTo(int progress) {//seekBar滑动的进度
        // Dragging back on a finished video, e.g. duration 60000 and progress 30000 (difference
        // 30000 ≥ 1), switches to PAUSE_BY_USER so the play button resumes from there; dragging to
        // 60000 gives 0 and keeps FINISH.
        if (playState == VideoPlayState.FINISH && mediaPlayer.getDuration() - progress >= 1) {
            setVideoPlayState(VideoPlayState.PAUSE_BY_USER);
        }
        int newPosition = progress;
        Logger.getInstance().debug("progress", "seekTo : " + newPosition);//seekTo媒体播放位置
        mediaPlayer.seekTo(newPosition);
        updateProgress();
    }

    @Override
    public void togglePlayPause() {
        switch (playState) {
            case PLAYING:
                pause();
                break;
            case PAUSE_BY_USER:
            case PAUSE_BACKGROUND:
                resume();
                // From PAUSE_BACKGROUND, resume() rebuilds the player through play() and leaves
                // the state at PREPARING, which must not be overwritten with PLAYING.
                if (playState != VideoPlayState.PREPARING) {
                    setVideoPlayState(VideoPlayState.PLAYING);
                }
                break;
            case FINISH:
                // PLAYING is set first to hide the play button and restart the timer; the player
                // then rewinds to 0 and resume() starts it, as PLAYING is not blocked there.
                setVideoPlayState(VideoPlayState.PLAYING);
                mediaPlayer.seekTo(0);
                updateProgress();
                resume();
                break;
            default:
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // True pauses playback; false restarts it unless nothing has been prepared yet.
        pauseRequested = visible;
        if (visible) {
            pause();
        } else {
            if (playState == VideoPlayState.PREPARING
                    || playState == VideoPlayState.IDLE) {
                return;
            }
            hideLoading();
            hidePlayButton();
            setVideoPlayState(VideoPlayState.PLAYING);
            if (progressTimer != null) {
                progressTimer.start();
            }
            // Restarts one second past the current position, e.g. from 12000 ms to 13000 ms.
            mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 1000);
            Logger.getInstance().debug("focus_video_player", "restart : " +  mediaPlayer.getCurrentPosition());
            mediaPlayer.start();
        }
    }

    /**
     * Replaces any existing player. The source is opened once the surface texture is available
     * while the state is PREPARING.
     */
    public void play(String videoUrl) {
        Logger.getInstance().debug("focus_video_player", "begin : " + videoUrl);
        this.videoUrl = videoUrl;
        // The old player is stopped if running and released; createMediaPlayer keeps the existing
        // texture view, so its surface stays valid.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            createMediaPlayer();
        } else {
            createMediaPlayer();
        }
        setVideoPlayState(VideoPlayState.PREPARING);
        // When the surface is not ready yet, onSurfaceTextureAvailable opens the source later,
        // because the state is already PREPARING.
        if (surface != null && textureView != null && textureView.isAvailable()) {
            openSource(videoUrl);
        }
    }

    /**
     * Saves the position because resume() rebuilds the player in this state; e.g. pausing at 42000
     * ms leads to a fresh prepare, after which resume() seeks back to 42000 ms.
     */
    public void pauseInBackground() {
        if (playState == VideoPlayState.IDLE) {
            return;
        }
        setVideoPlayState(VideoPlayState.PAUSE_BACKGROUND);
        mediaPlayer.pause();
        savedSeekPosition = mediaPlayer.getCurrentPosition();
        seekPending = true;
    }

    public void pause() {
        if (playState == VideoPlayState.IDLE) {
            return;
        }
        // The state is set before pausing so the play button shows, the controller updates and the
        // timer stops.
        setVideoPlayState(VideoPlayState.PAUSE_BY_USER);
        mediaPlayer.pause();
    }

    public void resume() {
        // Called both from user actions and from onPrepared; in IDLE or PREPARING there is no
        // prepared player to start.
        if (playState == VideoPlayState.IDLE || playState == VideoPlayState.PREPARING) {
            return;
        }
        if (playState == VideoPlayState.PAUSE_BACKGROUND) {
            if (mediaPlayer != null) {
                // The background pause discards the player entirely; play() sees null, creates a
                // new one, and onPrepared later calls back into this method.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                play(videoUrl);
            }
            return;
        }
        mediaPlayer.start();
        // The saved seek is applied once, after start(), and then cleared.
        if (savedSeekPosition != 0 && seekPending) {
            mediaPlayer.seekTo(savedSeekPosition);
            seekPending = false;
            savedSeekPosition = 0;
        }
    }

    public void onPlaybackCompleted() {
        // Pausing and seeking to the duration holds the position at the end, so the FINISH refresh
        // shows a full bar.
        mediaPlayer.pause();
        mediaPlayer.seekTo(mediaPlayer.getDuration());
        setVideoPlayState(VideoPlayState.FINISH);
    }

    private void attachPlayerListeners() {
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        // The stream type is set here, before prepareAsync is ever called on this player.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    private void openSource(String url) {
        try {
            // Opens only while PREPARING, so a surface that appears in any other state does not
            // reopen the source; prepareAsync returns at once and onPrepared follows.
            if (playState == VideoPlayState.PREPARING) {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setSurface(surface);
                mediaPlayer.prepareAsync();
                Logger.getInstance().debug("focus_video_player", "open mediaplayer");
            }
        } catch (IOException e) {
            Logger.getInstance().error("focus_video_player", "播放器准备失败 : " + new Throwable(e));
            setVideoPlayState(VideoPlayState.ERROR);
            hideLoading();
        }
    }

    private void updateProgress() {
        // Called on every timer tick, after seeks and on FINISH; any player exception is logged,
        // not thrown.
        if (mediaPlayer != null && mVideoPlayerControllerView != null) {
            try {
                int position = mediaPlayer.getCurrentPosition();
                mVideoPlayerControllerView.setVideoPlayTime(position);
                Logger.getInstance().debug("progress", "update : " + position);
                if (!pauseRequested) {
                    mVideoPlayerControllerView.setSecondaryProgress(bufferProgress);
                }
            } catch (Exception e) {
                Logger.getInstance().error("focus_video_player", "update play progress failure", new Throwable(e));
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new texture replaces the previous Surface wrapper, which is released first.
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = new Surface(surface);
        openSource(videoUrl);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the SurfaceTexture alive after the view goes away; release() frees
        // it itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public void release() {
        // Repeat calls return at once because IDLE is set first; that transition resets the
        // controller and destroys the timer before the player, surface, texture view and cached
        // fields are dropped.
        if (playState == VideoPlayState.IDLE) {
            return;
        }
        setVideoPlayState(VideoPlayState.IDLE);
        mVideoPlayerControllerView.reset();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // The texture is taken before the view is removed, then released because the destroy
        // callback left it alive.
        SurfaceTexture surfaceTexture = textureView != null ? textureView.getSurfaceTexture() : null;
        mVideoContainer.removeView(textureView);
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        textureView = null;
        videoWidth = 0;
        videoHeight = 0;
        bufferProgress = 0;
        pauseRequested = false;
        seekPending = false;
        ((ViewGroup) getParent()).removeView(this);
        PlayerManager.getInstance().onPlayerReleased();
    }

    public VideoPlayState getVideoPlayState() {
        return playState;
    }

    private void setVideoPlayState(VideoPlayState state) {
        Logger.getInstance().debug("focus_video_player", "state : " + state);
        // The state is stored before any view is touched; ERROR and both buffering states change
        // no views and leave the spinner and button as they were.
        playState = state;
        switch (state) {
            case PREPARING:
            case PREPARED:
                showLoading();
                hidePlayButton();
                break;
            case PLAYING:
                hideLoading();
                hidePlayButton();
                mVideoPlayerControllerView.updatePlayState(state);
                if (progressTimer != null) {
                    progressTimer.start();
                }
                break;
            case FINISH:
                // One last refresh shows the final position before the timer stops.
                updateProgress();
                mVideoPlayerControllerView.updatePlayState(state);
                if (progressTimer != null) {
                    progressTimer.stop();
                }
                showPlayButton();
                break;
            case PAUSE_BY_USER:
            case PAUSE_BACKGROUND:
                showPlayButton();
                mVideoPlayerControllerView.updatePlayState(state);
                if (progressTimer != null) {
                    progressTimer.stop();
                }
                break;
            case IDLE:
                hideLoading();
                mVideoPlayerControllerView.updatePlayState(state);
                hidePlayButton();
                setPlayScreenState(PlayScreenState.NORMAL);
                if (progressTimer != null) {
                    // IDLE destroys the timer instead of stopping it, as the player is being torn
                    // down.
                    progressTimer.destroy();
                }
                hidePlayButton();
                break;
            default:
                break;
        }
    }

    private PlayScreenState getScreenState() {
        return mVideoPlayerControllerView.getPlayScreenState();
    }

    private void showLoading() {
        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showPlayButton() {
        if (mVideoPlayButton.getVisibility() == View.GONE) {
            mVideoPlayButton.setVisibility(View.VISIBLE);
        }
    }

    private void hidePlayButton() {
        if (mVideoPlayButton.getVisibility() == View.VISIBLE) {
            mVideoPlayButton.setVisibility(View.GONE);
        }
    }

    public PlayScreenState getPlayScreenState() {
        return mVideoPlayerControllerView.getPlayScreenState();
    }

    public void setPlayScreenState(PlayScreenState playScreenState) {
        mVideoPlayerControllerView.setPlayScreenState(playScreenState);
    }

    /**
     * FrameAnimator hook, invoked on each tick of progressTimer.
     */
    @Override
    public void callBack() {
        updateProgress();
    }

}
