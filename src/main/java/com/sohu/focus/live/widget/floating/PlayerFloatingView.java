/*
 * Shows a live or on-demand video in one floating window that sits above the app. It either reuses
 * the player handed over from the full player page or, in small landscape live mode or when
 * createType is 202, builds its own TXLivePlayer and PlayerPresenter. setParams must run before
 * show(): it turns the incoming screen mode into a floating mode, picks the default position and
 * fixes the window size. show() attaches the presenter, adds the window, starts stats and network
 * monitoring and syncs the overlays with the shared PlayerParams state; release() undoes this.
 * Minimizing pauses playback and shows PlayerCoverFloatingView instead, and that view's window
 * state also drives isShowing, showView and touch routing.
 */
package com.sohu.focus.live.widget.floating;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkBus;
import com.sohu.focus.live.kernel.network.NetworkHelper;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.player.api.MemberCountRequest;
import com.sohu.focus.live.live.player.callback.LiveRoomListener;
import com.sohu.focus.live.live.player.callback.PlayerViewCallback;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.player.model.RoomMemberCountModel;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.presenter.PlayerStatsPresenter;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view through PlayerViewCallback, as a room listener whose chat, gift,
 * lottery and push callbacks do nothing here, and as a network listener used to pause on mobile
 * data.
 */
public class PlayerFloatingView extends BaseFloatingView implements NetworkBus.NetworkChangeListener, PlayerViewCallback, LiveRoomListener {

    /**
     * Pixel sizes from 120dp and 198dp on the application context. A portrait window is SMALL_SIZE
     * wide by LARGE_SIZE tall, and a landscape window is the other way round.
     */
    public static final int SMALL_SIZE = ScreenUtil.dpToPx(FocusApplication.getInstance(), 120.0F);
    public static final int LARGE_SIZE = ScreenUtil.dpToPx(FocusApplication.getInstance(), 198.0F);
    /**
     * Video surface now inside videoContainer: either created in show() or taken from the
     * presenter, and set to null by release().
     */
    TXCloudVideoView playerView;
    @BindView(R.id.floating_close)
    ImageView closeImg;
    @BindView(R.id.speed)
    TextView speedTxt;
    @BindView(R.id.live_view_container)
    FrameLayout videoContainer;
    @BindView(R.id.bg_layout)
    FrameLayout bgLayout;
    @BindView(R.id.video_loading_area)
    LinearLayout bgView;
    @BindView(R.id.video_loading_text_tv)
    TextView loadingTxt;
    @BindView(R.id.video_finish_tv)
    TextView finishTxt;
    @BindView(R.id.loading_layout)
    FrameLayout loadingLayout;
    @BindView(R.id.icon_play)
    ImageView playImg;

    /**
     * Window size in pixels, set by setParams through computeWidth and computeHeight and passed to
     * addToWindow.
     */
    public int displayWidth, displayHeight;
    // 悬浮窗默认显示位置
    private int defaultDisplayX, defaultDisplayY;
    private PlayerPresenter.PlayerParams playerParams;
    private PlayerPresenter presenter;
    private PlayerStatsPresenter statsPresenter;
    private NetworkHelper networkMonitor;

    private View contentView;
    private FloatingTapCallbacks.OnTapListener tapListener;

    /**
     * Becomes 103 in minimize() and goes back to 102 in resumeFromMinimized(), which does nothing
     * unless the value is 103.
     */
    private int floatingStatus = 102;

    /**
     * When 202, show() always builds its own player, isPlaying() returns true, and teardown calls
     * releasePlayerOnly instead of release; release() sets it back to 201.
     */
    private int createType = 201;
    /**
     * True while this view holds a player it built in show(); getParams() then marks the state
     * STOP_BY_JUMP.
     */
    private boolean playerCreated = false;
    /**
     * Set when the user taps play; until release() clears it, the mobile-data check no longer
     * pauses playback.
     */
    private boolean userPlayed = false;
    /**
     * Registered at the end of show() and unregistered in release() or before show() registers it
     * again.
     */
    private NetworkBus networkReceiver = new NetworkBus(this);

    public static PlayerFloatingView getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Private because the view is a single shared instance built on the application context, not
     * on any activity; the layout is inflated into this view and bound once.
     */
    private PlayerFloatingView() {
        super(FocusApplication.getInstance());
        if (contentView == null) {
            contentView = View.inflate(FocusApplication.getInstance(), R.layout.layout_player_floating, this);
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Changes the caller's params object in place. For example, FULLSCREEN_PORTRAIT becomes
     * FLOW_PORTRAIT at x = screen width / 4, y = screen height / 20, with a size of 120dp by
     * 198dp. Any other mode keeps its value and the previous default position, and computeWidth
     * throws IllegalArgumentException unless that mode is already a floating mode.
     */
    public void setParams(PlayerPresenter.PlayerParams params, PlayerPresenter presenter) {
        this.playerParams = params;
        if (params.screenMode == PlayVideoScreenMode.FULLSCREEN_PORTRAIT) {
            params.screenMode = PlayVideoScreenMode.FLOW_PORTRAIT;
            defaultDisplayX = ScreenUtil.getScreenWidth(getContext()) / 4;
            defaultDisplayY = ScreenUtil.getScreenHeight(getContext()) / 20;
        } else if (params.screenMode == PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE) {
            params.screenMode = PlayVideoScreenMode.FLOW_LANDSCAPE_SMALL;
            defaultDisplayX = ScreenUtil.getScreenWidth(getContext()) / 5;
            defaultDisplayY = ScreenUtil.getScreenHeight(getContext()) / 20;
        } else if (params.screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE){
            params.screenMode = PlayVideoScreenMode.FLOW_LANDSCAPE_FULL;
            defaultDisplayX = ScreenUtil.getScreenWidth(getContext()) / 5;
            defaultDisplayY = ScreenUtil.getScreenHeight(getContext()) / 20;
        }
        displayWidth = computeWidth(params.screenMode);
        displayHeight = computeHeight(params.screenMode);
        this.presenter = presenter;
    }

    /**
     * True when a presenter still has a view attached, or whenever createType is 202, even with no
     * presenter.
     */
    public boolean isPlaying() {
        return (presenter != null && presenter.isViewAttached()) || createType == 202;
    }

    public void show() {
        // The dedicated-player branch builds a new player each time; the other branch moves the
        // existing presenter's surface into this window.
        if (isSmallLiveMode()) {
            // A player built by an earlier show() is torn down first so it does not keep playing
            // next to the new one.
            if (playerCreated && presenter != null) {
                if (playerView != null) {
                    playerView.onDestroy();
                }
                if (createType == 202) {
                    presenter.releasePlayerOnly();
                } else {
                    presenter.release();
                }
            }
            playerCreated = true;
            playerParams.playerVideoState = PlayerVideoState.LOADING;
            playerView = new TXCloudVideoView(FocusApplication.getInstance());
            // Clears any surface left over from before; exceptions from removeAllViews are
            // ignored.
            if (videoContainer.getChildCount() > 0) {
                try {
                    videoContainer.removeAllViews();
                } catch (Exception e) {
                }
            }
            videoContainer.addView(playerView);
            TXLivePlayer player = new TXLivePlayer(FocusApplication.getInstance());
            presenter = new PlayerPresenter(player, playerView, playerParams);
            presenter.attachView(this);
            presenter.startPlayback();
        } else {
            // A View can have only one parent, so the surface is first removed from the
            // presenter's current view, then added here, and after that the presenter is bound to
            // this view.
            if (presenter != null && presenter.getView() != null) {
                presenter.getView().onChangePlayerViewParent(false);
            }
            this.onChangePlayerViewParent(true);
            presenter.attachView(this);
            playerView = presenter.getVideoView();
            playerView.onResume();
        }
        // Both branches set from to 2; getParams() sets it again.
        playerParams.from = 2;
        setUsing(true);
        setVisibility(VISIBLE);
        // Only the first show adds the window; later calls keep the existing window where it is.
        if (!isShowing()) {
            super.addToWindow(this, displayWidth, displayHeight, defaultDisplayX, defaultDisplayY);
        }
        // A new stats presenter is attached on every show and released in release().
        statsPresenter = new PlayerStatsPresenter(playerParams);
        statsPresenter.attach(this);
        refreshState();
        // Replaces any earlier monitor so that only one NetworkHelper runs and the receiver is
        // registered once.
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkReceiver.unregister();
        }
        networkMonitor = new NetworkHelper(FocusApplication.getInstance(), networkReceiver);
        networkMonitor.start();
        networkReceiver.register();
    }

    /**
     * The paused states show the play icon and hide the loading area. Other states show the live
     * or VOD loading overlay and hide the icon, and PLAYING hides the loading area again. The
     * mobile-data check runs last and may change everything to paused.
     */
    private void refreshState() {
        if (playerParams.playerVideoState == PlayerVideoState.PAUSE_BY_SYSTEM ||
                playerParams.playerVideoState == PlayerVideoState.STOP_BY_JUMP ||
                playerParams.playerVideoState == PlayerVideoState.PAUSE_BY_USER) {
            bgView.setVisibility(View.GONE);
            playImg.setVisibility(VISIBLE);
        } else {
            if (playerParams.isLive) {
                onShowLiveLoading();
            } else {
                onShowVodLoading();
            }
            playImg.setVisibility(View.GONE);
            if (playerParams.playerVideoState == PlayerVideoState.PLAYING) {
                bgView.setVisibility(View.GONE);
            }
        }
        checkMobileNetwork();
    }

    /**
     * Hides the cover window together with this one.
     */
    @Override
    public void hideView() {
        super.hideView();
        PlayerCoverFloatingView.getInstance().hideView();
    }

    /**
     * Skips this view's own window while the cover is in the window, but always shows the cover.
     */
    @Override
    public void showView() {
        if (!PlayerCoverFloatingView.getInstance().addedToWindow) {
            super.showView();
        }
        PlayerCoverFloatingView.getInstance().showView();
    }

    /**
     * Takes down both windows, tears down or releases the player, clears the surface, resets
     * userPlayed and createType, and stops stats and network monitoring. The shared instance stays
     * usable for a later setParams and show().
     */
    public void release() {
        PlayerCoverFloatingView.getInstance().dismiss();
        tapListener = null;
        if (showing) {
            super.removeFromWindow();
        }
        PlayerCoverFloatingView.getInstance().dismiss();
        tapListener = null;
        if (playerCreated && playerView != null) {
            playerView.onDestroy();
            if (presenter != null) {
                if (createType == 202) {
                    presenter.releasePlayerOnly();
                } else {
                    presenter.release();
                }
            }
            playerCreated = false;
        } else {
            // A presenter this view did not build is released and dropped here; a presenter it
            // built keeps its reference.
            if (presenter != null) {
                presenter.release();
                presenter = null;
            }
        }
        playerView = null;
        this.onChangePlayerViewParent(false);
        userPlayed = false;
        createType = 201;
        if (statsPresenter != null) {
            statsPresenter.release();
        }
        if (networkReceiver != null) {
            networkReceiver.unregister();
        }
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
    }

    /**
     * When this view built the player, the state becomes STOP_BY_JUMP, so the caller gets params
     * that record playback as stopped.
     */
    public PlayerPresenter.PlayerParams getParams() {
        playerParams.from = 2;
        if (playerCreated) {
            playerParams.playerVideoState = PlayerVideoState.STOP_BY_JUMP;
        }
        return playerParams;
    }

    /**
     * The close button only minimizes to the cover and logs an analytics event; it does not
     * release the player.
     */
    @OnClick(R.id.close_layout)
    void close() {
        minimize();
        MobclickAgent.onEvent(getContext(), "guanbizhiboxuanfukuang");
    }

    /**
     * Counts the window as showing while either this view or the cover is in the window.
     */
    @Override
    public boolean isShowing() {
        return showing || PlayerCoverFloatingView.getInstance().addedToWindow;
    }

    public void setOnTapListener(FloatingTapCallbacks.OnTapListener listener) {
        this.tapListener = listener;
    }

    /**
     * The tap goes to the listener only while the cover is not visible; the base class still
     * handles the gesture.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        MobclickAgent.onEvent(getContext(), "zhiboxuanfuchuang");
        if (tapListener != null && !PlayerCoverFloatingView.getInstance().visible) {
            tapListener.onTap();
        }
        return super.onSingleTapUp(e);
    }

    //指定播放器将小窗内容变为点播缓冲图片
    @Override
    public void onShowVodLoading() {
        // While already PLAYING, the VOD buffering layer is not shown again.
        if (playerParams.playerVideoState != PlayerVideoState.PLAYING) {
            loadingLayout.setVisibility(VISIBLE);
        }
    }

    //直播缓冲中
    @Override
    public void onShowLiveLoading() {
        finishTxt.setVisibility(GONE);
        loadingTxt.setText(getContext().getString(R.string.player_loading_str));
        bgView.setVisibility(VISIBLE);
    }

    //主播未到
    @Override
    public void onShowNotArrive() {
        finishTxt.setVisibility(GONE);
        loadingTxt.setText(getContext().getString(R.string.player_not_arrive_str));
        bgView.setVisibility(VISIBLE);
    }

    //缓冲完成
    @Override
    public void onShowVideoView() {
        bgView.setVisibility(GONE);
        loadingLayout.setVisibility(GONE);
    }

    //直播间关闭
    @Override
    public void onRoomClose() {
        showRoomClosed();
    }

    //仅直播时显示已结束状态
    public void showRoomClosed() {
        // Has no effect for VOD. For live it mutes the stream, hides the surface, and fetches the
        // total audience count under the tag "close", cancelling any earlier request with that tag
        // first.
        if (!playerParams.isLive) return;
        finishTxt.setVisibility(VISIBLE);
        bgView.setVisibility(VISIBLE);
        if (playerView != null)
            playerView.setVisibility(View.GONE);
        loadingTxt.setVisibility(View.GONE);
        if (presenter != null)
            presenter.setMuted(true);
        if (StringUtils.isNotEmpty(playerParams.roomId)) {
            RequestManager.getInstance().cancel("close");
            HashMap<String, String> params = new HashMap<>();
            params.put("liveroomId", playerParams.roomId);
            MemberCountRequest request = new MemberCountRequest();
            request.setParams(params);
            request.setTag("close");
            RequestManager.getInstance().execute(request, new HttpCallback() {
                @Override
                public void onSuccess(Object result, String msg) {
                    handleSuccess((RoomMemberCountModel) result, msg);
                }

                public void handleSuccess(RoomMemberCountModel result, String msg) {
                    // Only a non-empty count brings back the hidden text line: a count of 58 shows
                    // 58 followed by a fixed suffix. Failures and errors leave the line hidden.
                    if (result != null && result.getData() != null && StringUtils.isNotEmpty(result.getData().getTotalAudienceCount())) {
                        loadingTxt.setVisibility(View.VISIBLE);
                        loadingTxt.setText(result.getData().getTotalAudienceCount() + "人观看过");
                    }
                }

                @Override
                public void onFailure(Object result, String msg) {
                    handleFailure((RoomMemberCountModel) result, msg);
                }

                public void handleFailure(RoomMemberCountModel result, String msg) {
                }

                @Override
                public void onError(Throwable t) {
                }
            });
        }
    }

    /**
     * Also sets userPlayed, so later mobile-data checks and network changes no longer pause
     * playback.
     */
    @OnClick(R.id.icon_play)
    void play() {
        if (presenter != null) {
            presenter.resumePlay();
        }
        playImg.setVisibility(View.GONE);
        userPlayed = true;
    }

    /**
     * Called with false by another view that is taking the surface, and with true from show() to
     * put the presenter's surface here.
     */
    @Override
    public void onChangePlayerViewParent(boolean isAdd) {
        if (isAdd) {
            if (videoContainer.getChildCount() > 0) {
                try {
                    videoContainer.removeAllViews();
                } catch (Exception e) {
                }
            }
            if (presenter != null) {
                videoContainer.addView(presenter.getVideoView());
            }
        } else {
            try {
                videoContainer.removeAllViews();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each progress update hides the loading area and applies the screen mode again; the buffering
     * layer is hidden only once the state is PLAYING.
     */
    @Override
    public void updateProgress(int progress, int total) {
        bgView.setVisibility(GONE);
        if (presenter != null) {
            presenter.applyScreenMode();
        }
        if (playerParams.playerVideoState == PlayerVideoState.PLAYING) {
            loadingLayout.setVisibility(GONE);
        }
    }

    /**
     * Pauses playback, hides this view without removing its window, and shows the cover image in
     * its place.
     */
    public void minimize() {
        if (presenter != null)
            presenter.pausePlay();
        floatingStatus = 103;
        setVisibility(View.GONE);
        PlayerCoverFloatingView.getInstance().loadCover(playerParams.coverUrl);
        PlayerCoverFloatingView.getInstance().showCover();
    }

    /**
     * After the mobile-data check passes, playback resumes only from PLAYING, LOADING, IDLE or
     * PAUSE_BY_USER, so PAUSE_BY_SYSTEM and STOP_BY_JUMP stay paused.
     */
    public void resumeFromMinimized() {
        if (floatingStatus == 103) {
            setVisibility(View.VISIBLE);
            playImg.setVisibility(View.GONE);
            floatingStatus = 102;
            PlayerCoverFloatingView.getInstance().dismiss();
            if (!checkMobileNetwork())
                return;
            if (presenter != null && (playerParams.playerVideoState == PlayerVideoState.PLAYING ||
                    playerParams.playerVideoState == PlayerVideoState.LOADING ||
                    playerParams.playerVideoState == PlayerVideoState.IDLE ||
                    playerParams.playerVideoState == PlayerVideoState.PAUSE_BY_USER)) {
                presenter.resumePlay();
            }
        }
    }

    /**
     * Returns false after pausing, when the user has not tapped play and the connection is mobile
     * data. For example, switching from Wi-Fi to mobile data while playing shows a toast and the
     * play icon, pauses the presenter, and sets the state to PAUSE_BY_SYSTEM.
     */
    private boolean checkMobileNetwork() {
        if (!userPlayed && NetworkHelper.getConnectionStatus(FocusApplication.getInstance()) == ConnectionStatus.MOBILE_CONNECTED) {
            ToastUtil.show("当前网络非wifi，已为您暂停播放");
            bgView.setVisibility(GONE);
            playImg.setVisibility(VISIBLE);
            if (presenter != null) {
                presenter.pauseByNetwork();
            }
            playerParams.playerVideoState = PlayerVideoState.PAUSE_BY_SYSTEM;
            return false;
        } else {
            return true;
        }
    }

    /**
     * These room and player callbacks, down to onResetProgress, have empty bodies, so the floating
     * window shows no chat, gifts, viewer counts or speed.
     */
    @Override
    public void onReceiveGift(MessageInfo messageInfo) {
    }

    @Override
    public void onReceiveChatMessage(MessageInfo messageInfo) {
    }

    @Override
    public void updateSpectatorNum(long num) {
    }

    @Override
    public void onJoinSpectator(SimpleUserInfo userInfo) {
    }

    @Override
    public void onJoinSpectator(List<SimpleUserInfo> data) {
    }

    @Override
    public void onReceiveJoinAnchor(MessageInfo messageInfo) {
    }

    @Override
    public void onLike() {
    }

    @Override
    public void onReceiveLotteryPush(MessageInfo messageInfo) {
    }

    @Override
    public void onDeleteLottery(MessageInfo messageInfo) {
    }

    @Override
    public void onReceiveLotteryWinner(MessageInfo messageInfo) {
    }

    @Override
    public void onReceiveNewsPush(LiveNewsListModel.LiveNewsInfoData newsInfoData) {

    }

    @Override
    public void onReceiveInteractionPush(RecommendationListModel.ActivityData activityData) {

    }

    @Override
    public void onReceiveBuildPush(LiveBuildingListVO data) {
    }

    @Override
    public void onQuitSpectator(SimpleUserInfo userInfo) {
    }

    @Override
    public void onRoomMute(MessageInfo messageInfo) {
    }

    @Override
    public void onPersonMute(MessageInfo messageInfo) {
    }

    @Override
    public void onNetSpeed(int speedKB) {
    }

    @Override
    public void onScreenSize(int width, int height) {
    }

    @Override
    public void onResetProgress(boolean visibility) {
    }

    /**
     * Also stores the result in displayWidth. Landscape modes give 198dp wide and portrait gives
     * 120dp; the matching height is the other size.
     */
    public int computeWidth(PlayVideoScreenMode mode) {
        if (mode == PlayVideoScreenMode.FLOW_LANDSCAPE_SMALL || mode == PlayVideoScreenMode.FLOW_LANDSCAPE_FULL)
            return displayWidth = LARGE_SIZE;
        if (mode == PlayVideoScreenMode.FLOW_PORTRAIT)
            return displayWidth = SMALL_SIZE;
        throw new IllegalArgumentException("flow screen mode can only be FLOW_LANDSCAPE_SMALL or FLOW_PORTRAIT");
    }

    public int computeHeight(PlayVideoScreenMode mode) {
        if (mode == PlayVideoScreenMode.FLOW_LANDSCAPE_SMALL || mode == PlayVideoScreenMode.FLOW_LANDSCAPE_FULL)
            return displayHeight = SMALL_SIZE;
        if (mode == PlayVideoScreenMode.FLOW_PORTRAIT)
            return displayHeight = LARGE_SIZE;
        throw new IllegalArgumentException("flow screen mode can only be FLOW_LANDSCAPE_SMALL or FLOW_PORTRAIT");
    }

    /**
     * True for a live stream in FLOW_LANDSCAPE_SMALL, or whenever createType is 202; in that case
     * show() builds its own player.
     */
    private boolean isSmallLiveMode() {
        return (playerParams != null && playerParams.screenMode == PlayVideoScreenMode.FLOW_LANDSCAPE_SMALL && playerParams.isLive) || createType == 202;
    }

    public int getCurFloatingStatus() {
        return floatingStatus;
    }

    public int getDefaultDisplayX() {
        return defaultDisplayX;
    }

    public int getDefaultDisplayY() {
        return defaultDisplayY;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    /**
     * Only a change to mobile data while PLAYING, before the user has tapped play, leads to the
     * pause check.
     */
    @Override
    public void onNetChanged(ConnectionStatus connectionStatus) {
        if (connectionStatus == ConnectionStatus.MOBILE_CONNECTED && !userPlayed &&
                playerParams.playerVideoState == PlayerVideoState.PLAYING) {
            checkMobileNetwork();
        }
    }

    /**
     * While this view is visible and the cover is in the window, each touch is also passed to the
     * cover before normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getVisibility() == VISIBLE && PlayerCoverFloatingView.getInstance().addedToWindow)
            PlayerCoverFloatingView.getInstance().onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * The holder class loads on the first getInstance() call, so the view is built once, at that
     * point.
     */
    private static class SingletonHolder {
        private static PlayerFloatingView instance = new PlayerFloatingView();
    }
}
