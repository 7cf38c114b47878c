/*
 * Plays one on-demand mini video inside a FrameLayout, in either a small in-page mode or one of
 * three full-screen modes, by driving a TXVodPlayer and mirroring its events into the on-screen
 * controls. setData stores the video bean and either starts playback at once or, when the play URL
 * is empty, fetches the detail first and calls setData again with the result. Player events arrive
 * through onPlayEvent and onNetStatus and update the seek bars, the loading state and videoStatus.
 * Button clicks and the host calls resumeWhenAttached, pauseWhenDetached, full and quitFull move
 * the same status field. A weakly held handler hides the control panel four seconds after it is
 * scheduled, and release tears down the player, the video view, the controller and the pending
 * request.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.debug.DebugFloatingView;
import com.sohu.focus.live.debug.DebugHelper;
import com.sohu.focus.live.im.manager.ImInitializer;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.player.controller.PlayerController;
import com.sohu.focus.live.live.videoedit.model.MiniVideoDetailModel;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.request.MiniVideoDetailRequest;
import com.sohu.focus.live.live.videoedit.request.VideoLikeRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.util.ActionGuard;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

public class VodVideoPlayer extends FrameLayout implements ITXVodPlayListener {

    /**
     * Host hooks fired as playback and display mode change; every call site checks the reference
     * for null, so a host may leave it unset.
     */
    public interface VideoPlayerCallback {
        //点击返回按钮返回小屏
        void back2Small();

        void onFull();

        void onStartPlay();

        void onResumePlay();

        void onPausePlay();

        void onFinishPlay();

        void onAttach();

        void onBegin();

        void onDetach();

        void onShare(ShareInfoModel.ShareInfoData result);

        void onLikeChange(boolean like);

        void gotoLivePlayer(String liveroomId);
    }

    /**
     * One-shot listener: quitFull clears it right after calling it, so it must be set again before
     * each exit from full screen that should notify.
     */
    public interface QuitFullScreenListener {
        void onQuitFullScreen();
    }

    @BindView(R.id.video_view)
    TXCloudVideoView videoView;

    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;

    @BindView(R.id.video_btn)
    ImageView playBtn;

    @BindView(R.id.panel_layout)
    RelativeLayout panelLayout;

    /**
     * Thin progress bar shown in place of the control panel when a tap or the auto-hide timer
     * hides the panel; its progress follows both seek bars.
     */
    @BindView(R.id.bottom_display_seek)
    SeekBar bottomDisplaySeek;

    @BindView(R.id.small_video_top_panel_layout)
    RelativeLayout smallTopPanel;

    @BindView(R.id.full_video_top_panel_layout)
    RelativeLayout fullTopPanel;

    @BindView(R.id.small_video_bottom_panel_layout)
    RelativeLayout smallBottomPanel;

    @BindView(R.id.full_video_bottom_panel_layout)
    RelativeLayout fullBottomPanel;

    /**
     * Left visible only in full-screen types 2 and 4; updatePanels hides it for types 1 and 3.
     */
    @BindView(R.id.like_layout)
    FrameLayout likeLayout;

    /**
     * Created in setData only on the branch that has a play URL, bound to vodPlayer there, and
     * unbound and nulled in release.
     */
    public PlayerController playerController;

    //小窗口视频时长时间和拖动条
    @BindView(R.id.play_progress)
    RelativeLayout smallProgressLayout;

    @BindView(R.id.video_progress)
    TextView smallProgressTxt;

    /**
     * Its max, progress and secondary progress come from progress events in milliseconds, not
     * seconds.
     */
    @BindView(R.id.seekbar)
    SeekBar smallSeekbar;

    @BindView(R.id.video_title)
    TextView smallTitle;

    @BindView(R.id.video_create_time)
    TextView smallCreateTime;

    /**
     * Filled only by onNetStatus.
     */
    @BindView(R.id.speed)
    TextView speedTxt;

    @BindView(R.id.full)
    ImageView fullBtn;

    @BindView(R.id.small)
    ImageView smallBtn;

    //全屏视频时长时间和拖动条
    @BindView(R.id.full_play_progress)
    RelativeLayout fullProgressLayout;

    @BindView(R.id.full_video_progress)
    TextView fullProgressTxt;

    /**
     * Same millisecond scale as the small seek bar; only one of the two is updated, chosen by
     * playerType.
     */
    @BindView(R.id.full_seekbar)
    SeekBar fullSeekbar;

    @BindView(R.id.full_video_title)
    TextView fullTitle;

    @BindView(R.id.record_time)
    TextView recordTime;

    @BindView(R.id.like)
    ImageView likeBtn;

    @BindView(R.id.like_count)
    TextView likeCountText;

    /**
     * Created lazily on the first setData and reused on later calls; release stops it and sets it
     * to null, and most later calls check for null before using it.
     */
    private TXVodPlayer vodPlayer;

    /**
     * Playback state as the code uses it: 0 before the first start or after finishing, 4 while
     * playing, 1 after pausePlay, 3 after pauseWhenDetached, 2 set by full() when the video had
     * been playing, and 5 after release; play() and resumeWhenAttached treat 1, 2 and 3 alike as
     * resumable.
     */
    public int videoStatus = 0;
    /**
     * Suffix for both progress labels; it keeps this placeholder until setData receives a non-null
     * bean.
     */
    private String durationText = "--:--";
    /**
     * Set in onPlayBegin; the first-render branch of onPlayEvent logs the milliseconds elapsed
     * since this value.
     */
    private long playStartTime = 0;
    /**
     * True from the start of a seek-bar drag until 500 ms after the finger lifts; while it is set,
     * progress events leave every bar and label untouched.
     */
    private boolean isSeeking = false;

    /**
     * An empty value means no URL yet: setData requests the detail, share shows a wait toast, and
     * release resets it to empty.
     */
    private String playUrl = "";

    /**
     * Only message 1 is used, and it is removed before each new schedule, so at most one hide is
     * pending at a time.
     */
    private PlayerHandler hideHandler = new PlayerHandler(this);
    private boolean isLiked = false; //点赞状态
    private boolean isLiking = false; //正在点赞中
    private int likeCount; //点赞数量
    private VideoLikeRequest likeRequest = new VideoLikeRequest(); //点赞请求

    /**
     * Types 2, 3 and 4 share the full-screen branch of updatePanels; quitFull switches back to 1
     * only from type 2.
     */
    private int playerType; //播放器类型---1:小窗口播放器  2:全屏  3:全屏，隐藏小屏按钮，隐藏点赞  4:全屏，隐藏小屏按钮
    private MiniVideoModel.DataBean.MiniVideoBean videoBean;
    /**
     * Stays null or empty until a bean supplies it; gotoOriginal refuses to leave and shows a wait
     * toast while it is empty.
     */
    private String liveroomId;

    private VideoPlayerCallback videoPlayerCallback;
    private QuitFullScreenListener quitFullCallback;
    /**
     * Also used as the detail request tag, so release can cancel that request by it; each setData
     * with a bean appends an underscore and the video id.
     */
    private String logTag = "mini_video"; //日志tag
    /**
     * setData sets 2 when the bean's screen type is "1" and 1 otherwise; onNetStatus fills it from
     * the frame size only while it is still 0, and full() does nothing while it is 0.
     */
    private int screenType = 0; //0--未知  1--横屏  2--竖屏

    public VodVideoPlayer(Context context) {
        this(context, null);
    }

    public VodVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the layout is inflated and the views bound before any
     * setter can run.
     */
    public VodVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates into this FrameLayout itself and binds the annotated fields and click handlers; all
     * later code reads these views, so this must run before setData.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_vod_video_player, this);
        ButterKnife.bind(this);
    }

    /**
     * Example: a bean whose screen type is "1" gets screenType 2, which updatePanels renders with
     * render mode 1 in small mode. With an empty play URL the detail request later calls setData
     * again with the fetched bean and the same playerType, and that second call takes the playback
     * branch.
     */
    public void setData(MiniVideoModel.DataBean.MiniVideoBean bean, int type) {
        playerType = type;
        videoBean = bean;
        if (bean != null) {
            durationText = TimeUtils.formatDuration(bean.getDuration());
            likeCount = bean.getLikeCount();
            playUrl = bean.getPlayUrl();
            likeRequest.setVideoId(bean.getId());
            isLiked = bean.getIsLike() == 1;
            logTag += "_" + bean.getId();
            screenType = bean.getScreenType().equals("1") ? 2 : 1;
            liveroomId = bean.getLiveroomId();
        }
        // Created before updatePanels runs so that its render mode can be set there.
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(getContext());
        }
        updatePanels();
        // With no URL the detail request runs first; the player view, listener and controller are
        // attached only on the branch that starts playback.
        if (StringUtils.isEmpty(playUrl)) {
            requestVideoDetail(videoBean.getId());
        } else {
            vodPlayer.setPlayerView(videoView);
            vodPlayer.setVodListener(this);
            playerController = new PlayerController(getContext(), vodPlayer);
            playerController.bind();
            startPlay(playUrl);
        }
        // The matching removeListener call is in release.
        if (DebugHelper.isEnabled()) {
            DebugFloatingView.getInstance().addListener(debugListener);
        }
    }

    public void setVideoPlayerCallback(VideoPlayerCallback videoPlayerCallback) {
        this.videoPlayerCallback = videoPlayerCallback;
    }

    public void setQuitFullScreenCallback(QuitFullScreenListener quitFullCallback) {
        this.quitFullCallback = quitFullCallback;
    }

    /**
     * Rebuilds visibility, texts, icons and seek-bar listeners for the current playerType; it runs
     * again on every mode switch, and each run replaces the click and seek listeners rather than
     * adding more.
     */
    private void updatePanels() {
        // A tap on the video swaps between the full control panel and the thin bottom bar; when it
        // brings the panel back during playback it also restarts the auto-hide timer.
        touchBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelLayout.getVisibility() == VISIBLE) {
                    panelLayout.setVisibility(GONE);
                    bottomDisplaySeek.setVisibility(VISIBLE);
                } else {
                    if (videoStatus == 4) {
                        scheduleHideControls();
                    }
                    panelLayout.setVisibility(VISIBLE);
                    bottomDisplaySeek.setVisibility(GONE);
                }

            }
        });
        if (playerType == 1) { //小窗口播放
            fullTopPanel.setVisibility(GONE);
            fullBottomPanel.setVisibility(GONE);
            smallTopPanel.setVisibility(VISIBLE);
            fullTitle.setVisibility(GONE);
            recordTime.setVisibility(GONE);
            likeLayout.setVisibility(GONE);
            smallTitle.setVisibility(VISIBLE);
            smallCreateTime.setVisibility(VISIBLE);
            smallBottomPanel.setVisibility(VISIBLE);
            if (videoBean != null) {
                smallTitle.setText(videoBean.getTitle());
                if (videoBean.getLiveroomCreateTime() != 0) {
                    smallCreateTime.setText(TimeUtils.format(videoBean.getLiveroomCreateTime(), "yyyy.MM.dd"));
                }
            }
            // The icon shows what a tap will do: pause while playing (status 4), play in every
            // other state.
            if (videoStatus == 4) {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_pause));
            } else {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_play));
            }
            smallSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The bar counts milliseconds, and the label shows minutes and seconds, e.g.
                    // 75000 ms gives 75 s and so 01:15, followed by a slash and the duration text.
                    smallProgressTxt.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60) + "/" + durationText);
                    bottomDisplaySeek.setProgress(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Blocks progress events from moving the bars while the user drags.
                    isSeeking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (vodPlayer != null) {
                        // The bar counts milliseconds but seek takes seconds, so a progress of
                        // 75000 seeks to 75.0.
                        vodPlayer.seek((float) seekBar.getProgress() / 1000);
                    }
                    // Progress events stay ignored for 500 ms after release as well as during the
                    // drag.
                    ActionGuard.runDelayed(500, new ActionCallback() {
                        @Override
                        public void onAction() {
                            isSeeking = false;
                        }
                    });
                }
            });
            if (vodPlayer != null) {
                // Portrait videos (screenType 2) use render mode 1 in the small view and all
                // others use mode 0; the full-screen branch always uses mode 0.
                if (screenType == 2) {
                    vodPlayer.setRenderMode(1);
                } else {
                    vodPlayer.setRenderMode(0);
                }
            }
        } else if (playerType == 2 || playerType == 3 || playerType == 4) { //全屏播放视频
            if (vodPlayer != null) {
                vodPlayer.setRenderMode(0);
            }
            smallTopPanel.setVisibility(GONE);
            smallBottomPanel.setVisibility(GONE);
            fullTitle.setVisibility(VISIBLE);
            recordTime.setVisibility(VISIBLE);
            likeLayout.setVisibility(VISIBLE);
            smallTitle.setVisibility(GONE);
            smallCreateTime.setVisibility(GONE);
            fullTopPanel.setVisibility(VISIBLE);
            fullBottomPanel.setVisibility(VISIBLE);
            if (videoStatus == 4) {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_pause));
            } else {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_play));
            }
            if (videoBean != null) {
                fullTitle.setText(videoBean.getTitle());
                if (videoBean.getLiveroomCreateTime() != 0) {
                    recordTime.setText("录制时间:  " + TimeUtils.format(videoBean.getLiveroomCreateTime(), "yyyy.MM.dd"));
                }
            }
            // The like block's bottom margin depends on orientation; with screenType 0 the
            // layout's current margin is kept unchanged.
            if (screenType == 1) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) likeLayout.getLayoutParams();
                params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_middle_xxxxx);
                likeLayout.setLayoutParams(params);
            } else if (screenType == 2) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) likeLayout.getLayoutParams();
                params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_xxlarge);
                likeLayout.setLayoutParams(params);
            }
            // The like icon and count come from isLiked and likeCount, so values set by
            // setLikeVideo and setLikeCount show up here on the next run.
            likeBtn.setImageDrawable(isLiked ? getContext().getResources().getDrawable(R.drawable.icon_build_full_video_like) : getContext().getResources().getDrawable(R.drawable.icon_build_full_video_unlike));
            likeCountText.setText("" + likeCount);
            //更新拖动条
            fullSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    fullProgressTxt.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60) + "/" + durationText);
                    bottomDisplaySeek.setProgress(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    isSeeking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (vodPlayer != null) {
                        vodPlayer.seek((float) seekBar.getProgress() / 1000);
                    }
                    ActionGuard.runDelayed(500, new ActionCallback() {
                        @Override
                        public void onAction() {
                            isSeeking = false;
                        }
                    });
                }
            });
            // Types 3 and 4 hide the small-screen button and widen the seek bar's right margin;
            // type 3 also hides the like block again after it was shown above.
            if (playerType == 3 || playerType == 4) {
                if (playerType == 3) {
                    likeLayout.setVisibility(GONE);
                }
                smallBtn.setVisibility(GONE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fullSeekbar.getLayoutParams();
                params.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium_xxxxx);
                fullSeekbar.setLayoutParams(params);
            }
        }
    }

    /**
     * Dispatches the play button by status: 0 starts from playUrl, 1 to 3 resume, 4 pauses, and 5
     * after release falls through with no effect.
     */
    @OnClick(R.id.video_btn)
    void play() {
        switch (videoStatus) {
            case 0:
                startPlay(playUrl);
                break;
            case 1:
            case 2:
            case 3:
                resumePlay();
                break;
            case 4:
                pausePlay();
        }
    }

    /**
     * Switches to full-screen type 2 and posts an RxBus event tagged "video" that carries
     * screenType as "orientation". The status is captured before pauseWhenDetached, which runs
     * only when a callback is set and marks the status 3; if the captured status was 4, it is then
     * set to 2.
     */
    @OnClick(R.id.full)
    void full() {
        if (screenType != 0) {
            playerType = 2;
            int status = videoStatus;
            updatePanels();
            if (videoPlayerCallback != null) {
                videoPlayerCallback.onFull();
                pauseWhenDetached();
            }
            if (status == 4) {
                videoStatus = 2;
            }
            RxEvent event = new RxEvent();
            event.setTag("video");
            event.addEvent("orientation", screenType);
            RxBus.getInstance().post(event);
        }
    }

    /**
     * Types 3 and 4 have no small mode, so they only tell the host to go back. Otherwise the view
     * switches to type 1, redraws, fires the one-shot quit listener, then back2Small; if playback
     * never started, both the panel and the bottom bar are hidden.
     */
    @OnClick({R.id.back, R.id.small})
    public void quitFull() {
        if (playerType == 3 || playerType == 4) { //隐藏小屏按钮的全屏播放直接退出
            if (videoPlayerCallback != null) {
                videoPlayerCallback.back2Small();
            }
        } else {
            playerType = 1;
            updatePanels();
            if (quitFullCallback != null) {
                quitFullCallback.onQuitFullScreen();
                quitFullCallback = null;
            }
            if (videoPlayerCallback != null) {
                videoPlayerCallback.back2Small();
            }
            if (videoStatus == 0) {
                panelLayout.setVisibility(GONE);
                bottomDisplaySeek.setVisibility(GONE);
            }
        }
    }

    /**
     * Pauses before handing the live-room id to the host; the analytics event is logged only when
     * a callback exists.
     */
    @OnClick(R.id.original)
    void gotoOriginal() {
        if (StringUtils.isNotEmpty(liveroomId)) {
            pausePlay();
            if (videoPlayerCallback != null) {
                videoPlayerCallback.gotoLivePlayer(liveroomId);
                MobclickAgent.onEvent(getContext(), "loupanxiangqing_shipin_quanpin_yuanship_click");
            }
        } else {
            ToastUtil.show("正在获取数据，请稍后...");
        }
    }

    /**
     * Sends one like request at a time: action 2 when the video is already liked and 1 otherwise.
     * isLiking ignores further taps until success, failure or error clears it, and the local state
     * and count change only on success.
     */
    @OnClick(R.id.like)
    void clickLikeBtn() {
        if (isLiking) {
            return;
        }
        MobclickAgent.onEvent(getContext(), "loupanxiangqing_shipin_dianzan_click");
        if (isLiked) {
            likeRequest.setAction(2);
        } else {
            likeRequest.setAction(1);
        }
        isLiking = true;
        RequestManager.getInstance().execute(likeRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                updateLikeState((BaseModel) o, msg);
            }

            @Override
            public void onFailure(Object o, String msg) {
                showLikeError((BaseModel) o, msg);
            }

            @Override
            public void onError(Throwable ex) {
                isLiking = false;
            }

            // Example: liked with a count of 10, a success makes it unliked with 9; unliking at a
            // count of 0 keeps it at 0 instead of going negative.
            private void updateLikeState(BaseModel result, String msg) {
                isLiked = !isLiked;
                if (isLiked) {
                    likeBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_like));
                    ++likeCount;
                } else {
                    likeBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_unlike));
                    likeCount = likeCount - 1 < 0 ? 0 : --likeCount;
                }
                likeCountText.setText("" + likeCount);
                isLiking = false;

                if (videoPlayerCallback != null) {
                    videoPlayerCallback.onLikeChange(isLiked);
                }
            }

            // A toast appears only when the server returned a body; the like state and count stay
            // as they were.
            private void showLikeError(BaseModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
                isLiking = false;
            }
        });
    }

    /**
     * Builds share data from the bean: the link is the bean's play URL, the title falls back to a
     * fixed label, and the description uses the host's nickname or the default nick name. Nothing
     * happens at all without a callback.
     */
    @OnClick(R.id.share)
    void share() {
        if (videoPlayerCallback != null) {
            if (StringUtils.isNotEmpty(playUrl)) {
                ShareInfoModel.ShareInfoData result = new ShareInfoModel.ShareInfoData();
                result.setImgUrl(StringUtils.formatUrl(videoBean.getImgUrl()));
                result.setUrl(videoBean.getPlayUrl());
                result.setTitle(StringUtils.defaultIfEmpty(videoBean.getTitle(), "精选视频"));
                result.setDesc((videoBean.getHost() != null ? videoBean.getHost().getNickName() : getContext().getString(R.string.default_nick_name)) + "发布了视频");
                result.setCircleTitle(StringUtils.defaultIfEmpty(videoBean.getTitle(), "精选视频"));
                videoPlayerCallback.onShare(result);
            } else {
                ToastUtil.show("正在获取数据，请稍后...");
            }
        }
    }

    /**
     * Sets status 4 and the pause icon before the player reports anything, so a second tap pauses;
     * any exception from the player's startPlay is caught and ignored, and the status then stays
     * 4.
     */
    private void startPlay(String url) {
        showLoading(true);
        if (videoPlayerCallback != null) {
            videoPlayerCallback.onStartPlay();
        }
        if (playerType == 1) {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_pause));
        } else {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_pause));
        }
        videoStatus = 4;
        try {
            vodPlayer.startPlay(url);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the bottom panel for the current mode and starts the auto-hide timer before telling
     * the host that playback began.
     */
    private void onPlayBegin() {
        playStartTime = System.currentTimeMillis();
        if (playerType == 1) {
            smallBottomPanel.setVisibility(VISIBLE);
        } else {
            fullBottomPanel.setVisibility(VISIBLE);
        }
        scheduleHideControls();
        if (videoPlayerCallback != null) {
            videoPlayerCallback.onBegin();
        }
    }

    /**
     * Shows the pause icon and bottom panel and restarts the auto-hide timer, then sets status 4
     * before the player resumes.
     */
    private void resumePlay() {
        if (videoPlayerCallback != null) {
            videoPlayerCallback.onResumePlay();
        }
        if (playerType == 1) {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_pause));
        } else {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_pause));
        }
        if (playerType == 1) {
            smallBottomPanel.setVisibility(VISIBLE);
        } else {
            fullBottomPanel.setVisibility(VISIBLE);
        }
        scheduleHideControls();
        videoStatus = 4;
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }

    /**
     * Shows the panel without scheduling a hide, so it stays up while paused; the status moves to
     * 1 unless playback never started (0).
     */
    public void pausePlay() {
        if (videoPlayerCallback != null) {
            videoPlayerCallback.onPausePlay();
        }
        panelLayout.setVisibility(VISIBLE);
        bottomDisplaySeek.setVisibility(GONE);
        if (playerType == 1) {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_play));
        } else {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_play));
        }
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
        if (videoStatus != 0) {
            videoStatus = 1;
        }
    }

    /**
     * Resets the bars, label and icon to the start and stops the player, leaving status 0 so that
     * the next play tap restarts from playUrl. In small mode the panel is hidden; in full screen
     * it stays visible.
     */
    private void finishPlay() {
        if (videoPlayerCallback != null) {
            videoPlayerCallback.onFinishPlay();
        }
        if (playerType == 1) {
            panelLayout.setVisibility(GONE);
        } else {
            panelLayout.setVisibility(VISIBLE);
        }
        bottomDisplaySeek.setVisibility(GONE);
        if (playerType == 1) {
            smallProgressTxt.setText("00:00/" + durationText);
            smallSeekbar.setProgress(0);
            smallSeekbar.setSecondaryProgress(0);
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_play));
        } else {
            fullProgressTxt.setText("00:00/" + durationText);
            fullSeekbar.setProgress(0);
            fullSeekbar.setSecondaryProgress(0);
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_play));
        }
        showLoading(false);
        bottomDisplaySeek.setProgress(0);
        bottomDisplaySeek.setSecondaryProgress(0);
        if (vodPlayer != null) {
            vodPlayer.stopPlay(false);
        }
        videoStatus = 0;
    }

    /**
     * Replaces any pending hide with one 4000 ms from now; the handler hides the panel only if the
     * video is still playing at that time.
     */
    private void scheduleHideControls() {
        hideHandler.removeMessages(1);
        hideHandler.sendEmptyMessageDelayed(1, 4000);
    }

    /**
     * Called by the host when the view comes back: it starts playback at status 0, and at 1 to 3
     * it resumes and fires onAttach; while playing (4) or after release (5) it does nothing.
     */
    public void resumeWhenAttached() {
        switch (videoStatus) {
            case 0:
                startPlay(playUrl);
                break;
            case 1:
            case 2:
            case 3:
                resumePlay();
                if (videoPlayerCallback != null) {
                    videoPlayerCallback.onAttach();
                }
                break;
        }
    }

    /**
     * Pauses for the host and cancels the pending hide, marking the status 3 unless it is 0.
     * Unlike pausePlay, it hides the small bottom panel in small mode and fires onDetach rather
     * than onPausePlay.
     */
    public void pauseWhenDetached() {
        if (playerType == 2 || playerType == 3 || playerType == 4) {
            panelLayout.setVisibility(VISIBLE);
        }
        bottomDisplaySeek.setVisibility(GONE);
        if (playerType == 1) {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_play));
            smallBottomPanel.setVisibility(GONE);
        } else {
            playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_play));
        }
        hideHandler.removeMessages(1);
        if (videoStatus != 0) {
            videoStatus = 3;
        }
        if (videoPlayerCallback != null) {
            videoPlayerCallback.onDetach();
        }
        if (vodPlayer != null) {
            vodPlayer.pause();
        }
    }

    /**
     * Maps player event codes onto the view; codes not handled below are only logged.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
        String logText = "receive event: " + event + ", " + bundle.getString("EVT_MSG");
        Logger.getInstance().debug(logTag, logText);
        // This branch hides loading and logs the first-render cost measured from playStartTime.
        // When the IM layer is not ready the video is paused; otherwise the auto-hide timer
        // starts.
        if (event == 2004) {
            showLoading(false);
            Logger.getInstance().debug("AutoMonitor", "PlayFirstRender,cost=" + (System.currentTimeMillis() - playStartTime));
            if (!ImInitializer.getInstance().isReady()) {
                pausePlay();
            } else {
                scheduleHideControls();
            }
        } else if (event == 2005) { //播放进度
            if (isSeeking) { //正在拖动时，不允许更新拖动条
                return;
            }
            // All three values are in milliseconds, the same unit the seek listeners divide by
            // 1000 before seeking.
            int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
            int total = bundle.getInt("EVT_PLAY_DURATION_MS");
            int secondary = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
            bottomDisplaySeek.setProgress(progress);
            bottomDisplaySeek.setSecondaryProgress(secondary);
            bottomDisplaySeek.setMax(total);
            String txtLog = player.toString() + " progress " + progress + " secondary progress " + secondary;
            Logger.getInstance().debug(logTag, txtLog);
            if (playerType == 1) {
                smallSeekbar.setProgress(progress);
                smallSeekbar.setSecondaryProgress(secondary);
                smallSeekbar.setMax(total);
                smallProgressTxt.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60) + "/" + durationText);
            } else {
                fullSeekbar.setProgress(progress);
                fullSeekbar.setSecondaryProgress(secondary);
                fullSeekbar.setMax(total);
                fullProgressTxt.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60) + "/" + durationText);
            }
        } else if (event == -2301 || event == 2006 || event == -2303) {
            finishPlay();
            if (event == -2301) {
                ToastUtil.show("网络不给力，请重试");
            }
            if (event == -2303) {
                ToastUtil.show("视频不存在");
            }
        } else if (event == 2007) {
            showLoading(true);
        } else if (event == 2003) {
            if (!ImInitializer.getInstance().isReady()) {
                pausePlay();
            }
            onPlayBegin();
        } else if (event == -2305) {
            if (playerType == 1) {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_video_play));
            } else {
                playBtn.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_build_full_video_play));
            }
            showLoading(false);
            if (player != null) {
                player.setVodListener(null);
                player.stopPlay(true);
            }
        } else if (event == 2103) {
            showLoading(true);
        }
    }

    //播放网络指标
    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {
        int downSpeed = status.getInt("NET_SPEED"); //下载带宽
        // Speeds below 1024 show as Kbps; larger values are divided by 1024 and rounded half-up to
        // one decimal, e.g. 1536 gives 1.5Mbps.
        if (downSpeed < 1024) { //网速显示
            speedTxt.setText(downSpeed + "Kbps");
        } else {
            speedTxt.setText(new BigDecimal((float) downSpeed / 1024).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().floatValue() + "Mbps");
        }
        // Fills only an unknown orientation and skips reports that lack a frame size; width
        // greater than height counts as landscape (1), while square or taller frames count as
        // portrait (2).
        if (screenType == 0) {
            int videoWidth = status.getInt("VIDEO_WIDTH");
            int videoHeight = status.getInt("VIDEO_HEIGHT"); //分辨率高
            if (videoWidth == 0 || videoHeight == 0) {
                return;
            }
            screenType = videoWidth > videoHeight ? 1 : 2;
        }
    }

    /**
     * The loading layout and the play button are shown in turn, never together.
     */
    private void showLoading(boolean visible) {
        loadingLayout.setVisibility(visible ? VISIBLE : GONE);
        playBtn.setVisibility(visible ? GONE : VISIBLE);
    }

    /**
     * Fetches the detail under logTag so that release can cancel it; a success with data re-enters
     * setData with the current playerType, and every other outcome hides loading and shows a
     * toast.
     */
    private void requestVideoDetail(String id) {
        showLoading(true);
        MiniVideoDetailRequest request = new MiniVideoDetailRequest(id);
        request.setTag(logTag);
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String msg) {
                applyDetail((MiniVideoDetailModel) o, msg);
            }

            @Override
            public void onFailure(Object o, String msg) {
                showDetailError((MiniVideoDetailModel) o, msg);
            }

            @Override
            public void onError(Throwable ex) {
                showLoading(false);
                ToastUtil.show("视频数据获取失败");
            }

            private void applyDetail(MiniVideoDetailModel result, String msg) {
                if (result != null && result.getData() != null) {
                    setData(result.getData(), playerType);
                } else {
                    showLoading(false);
                    ToastUtil.show("视频数据获取失败");
                }
            }

            private void showDetailError(MiniVideoDetailModel result, String msg) {
                showLoading(false);
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                } else {
                    ToastUtil.show("视频数据获取失败");
                }
            }
        });
    }

    /**
     * Final teardown: afterwards the status is 5, which play() and resumeWhenAttached ignore, both
     * callbacks are cleared, and the player, video view and controller are released and nulled.
     */
    public void release() {
        RequestManager.getInstance().cancel(logTag);
        hideHandler.removeMessages(1);
        videoPlayerCallback = null;
        quitFullCallback = null;
        videoStatus = 5;
        if (vodPlayer != null) {
            vodPlayer.stopPlay(true);
            vodPlayer = null;
        }
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        if (playerController != null) {
            playerController.unbind();
            playerController = null;
        }
        playUrl = "";
        if (DebugHelper.isEnabled()) {
            DebugFloatingView.getInstance().removeListener(debugListener);
        }
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public int getPlayerType() {
        return playerType;
    }

    /**
     * Only stores the flag; the icon changes on the next updatePanels run.
     */
    public void setLikeVideo(boolean like) {
        isLiked = like;
    }

    /**
     * Only stores the count; the text changes on the next updatePanels run or a successful like.
     */
    public void setLikeCount(int count) {
        likeCount = count;
    }

    /**
     * Holds the view through a weak reference so a delayed message does not keep a released view
     * alive; on any message it hides the panel and shows the bottom bar, but only while the status
     * is still 4.
     */
    static class PlayerHandler extends Handler {

        WeakReference<VodVideoPlayer> playerRef;

        public PlayerHandler(VodVideoPlayer player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void handleMessage(Message msg) {
            if (playerRef.get() != null && playerRef.get().videoStatus == 4) {
                playerRef.get().panelLayout.setVisibility(GONE);
                playerRef.get().bottomDisplaySeek.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Bound by ButterKnife like the other views; updatePanels sets its click listener.
     */
    @BindView(R.id.touch_bg)
    View touchBg;

    /**
     * Turns the video view's log overlay on and off with the debug floating view; the null checks
     * cover calls that arrive after release has nulled videoView.
     */
    private DebugFloatingView.DebugListener debugListener = new DebugFloatingView.DebugListener() {
        @Override
        public void onActivate() {
            if (videoView != null) {
                videoView.showLog(true);
            }
        }

        @Override
        public void onDeactivate() {
            if (videoView != null) {
                videoView.showLog(false);
            }
        }
    };
}
