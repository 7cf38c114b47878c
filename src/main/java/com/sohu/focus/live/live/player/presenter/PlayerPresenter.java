/*
 * Drives a TXLivePlayer for one room, playing either a live RTMP stream or an ordered list of
 * on-demand segments, and relays player events to the attached LiveRoomListener. The constructor
 * wires player, view and config through initPlayer, startPlayback then picks the live or on-demand
 * path, and onPlayEvent advances segments, restarts after a disconnect and hands in-stream
 * timestamps to AnswerCenter. The shared PlayerParams object carries playerVideoState, the segment
 * index and the progress, and the play, pause, resume and stop methods and onPlayEvent read or
 * write it in place. release or releasePlayerOnly stop the player and drop it; after that, the
 * methods that check player return early.
 */
package com.sohu.focus.live.live.player.presenter;

import android.os.Bundle;

import com.sohu.focus.live.base.presenter.BasePresenter;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.callback.LiveRoomListener;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.network.RequestManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements ITXLivePlayListener itself, so once initPlayer registers it, the player's events
 * arrive in onPlayEvent and onNetStatus below.
 */
public class PlayerPresenter extends BasePresenter<LiveRoomListener> implements ITXLivePlayListener {
    /**
     * Starts as "live_player" and gets "_" plus the room id in the constructor, e.g. room "123"
     * gives "live_player_123"; logTag is the string copy used by every log call and by release.
     */
    private StringBuilder logBuilder;//用来区分房间，记录房间id的，方法便log查看
    private String logTag;
    private TXLivePlayer player;
    private TXLivePlayConfig liveConfig;
    private PlayerParams params;
    private TXCloudVideoView videoView;
    /**
     * Starts at 0, which matches none of the strategies 1 to 4, so the first applyCacheStrategy(3)
     * from initPlayer passes its same-value check.
     */
    private int cacheStrategy;//缓冲策略

    public PlayerPresenter(TXLivePlayer player, TXCloudVideoView videoView, PlayerParams params) {
        logBuilder = new StringBuilder("live_player");
        logTag = logBuilder.toString();
        liveConfig = new TXLivePlayConfig();
        cacheStrategy = 0;
        this.player = player;
        this.params = params;
        this.videoView = videoView;
        // Runs before the room id is appended, so initPlayer logs under the bare tag; it also
        // reads params.screenMode through applyScreenMode.
        initPlayer();
        if (params != null && StringUtils.isNotEmpty(params.roomId)) {
            logBuilder.append("_").append(params.roomId);
            logTag = logBuilder.toString();
        }
    }

    /**
     * True only when viewRef exists and still yields a listener; the event handlers repeat this
     * same check before each callback.
     */
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }


    /**
     * 开始播放
     */
    public void startPlayback() {
        if (player == null) {
            return;
        }
        // An empty live URL returns without touching playerVideoState, while a URL rejected by
        // PlayUrlChecker or a failed startPlay goes through onPlayFailed.
        if (params.isLive) {
            if (StringUtils.isEmpty(params.liveRtmpUrl)) {
                return;
            }
            Logger.getInstance().info(logTag, "prepare for live play");
            if (com.sohu.focus.live.live.player.util.PlayUrlChecker.checkUrl(params.liveRtmpUrl, true, true)) {
                // The code treats a return of 0 as started and logs any other code as a failure.
                int result = player.startPlay(params.liveRtmpUrl, params.playType);
                if (result != 0) {
                    Logger.getInstance().info(logTag, "liveplayer error : " + result);
                    onPlayFailed();
                } else {
                    Logger.getInstance().info(logTag, "start play live play");
                    onPlayStarted();
                }
            } else {
                Logger.getInstance().info(logTag, "check live url false");
                onPlayFailed();
            }
        } else {
            startVodPlayback();
        }
    }

    /**
     * Plays the segment at params.mVodPlayIndex. Nothing happens when the player is gone, the list
     * is empty, or the index is already past the end (e.g. index 3 in a three-item list).
     * Otherwise the URL is checked and the startPlay result leads to onPlayStarted or
     * onPlayFailed, as on the live path.
     */
    private void startVodPlayback() {
        if (player == null || !StringUtils.isNotEmpty(params.mPlayVodList)) {
            return;
        }
        if (params.mPlayVodList.size() > params.mVodPlayIndex) {
            Logger.getInstance().info(logTag, "prepare for vod play");
            if (params.mVodPlayIndex < params.mPlayVodList.size()) {
                String url = params.mPlayVodList.get(params.mVodPlayIndex);
                if (com.sohu.focus.live.live.player.util.PlayUrlChecker.checkUrl(url, false, true)) {
                    // Segments always start with play type 3; params.playType is used only on the
                    // live path.
                    int result = player.startPlay(url, 3);
                    // The index stays on the segment that is playing; the completion event moves
                    // it on to the next one.
                    if (result != 0) {
                        Logger.getInstance().info(logTag, "liveplayer error : " + result);
                        onPlayFailed();
                    } else {
                        Logger.getInstance().info(logTag, "start play vod");
                        onPlayStarted();
                    }
                } else {
                    Logger.getInstance().info(logTag, "check vod url false");
                    onPlayFailed();
                }
            } else {
                Logger.getInstance().info(logTag, "vod list error");
                onPlayFailed();
            }
        }
    }


    /**
     * 用户暂停播放
     */
    public void pausePlay() {
        Logger.getInstance().info(logTag, "pause play");
        player.pause();
        if (videoView != null) {
            videoView.onPause();
        }
        // Recorded as PAUSE_BY_USER so that params keeps the two pause causes apart; resumePlay
        // accepts either one.
        params.playerVideoState = PlayerVideoState.PAUSE_BY_USER;
    }

    /**
     * 网络环境暂停播放
     */
    public void pauseByNetwork() {
        Logger.getInstance().info(logTag, "pause by net");
        player.pause();
        if (videoView != null) {
            videoView.onPause();
        }
        // Same steps as pausePlay, but recorded as a system pause, which is also the state
        // onPlayEvent sets when a stream ends or disconnects.
        params.playerVideoState = PlayerVideoState.PAUSE_BY_SYSTEM;
    }

    /**
     * 恢复播放
     */
    public void resumePlay() {
        Logger.getInstance().info(logTag, "resume play");
        // Only a paused player resumes. IDLE, LOADING, ERROR and FINISH make the call a no-op
        // apart from the log, so it cannot restart a stopped or failed stream; startPlayback does
        // that.
        if (params.playerVideoState == PlayerVideoState.PAUSE_BY_USER
                || params.playerVideoState == PlayerVideoState.PAUSE_BY_SYSTEM) {
            player.resume();
            if (videoView != null) {
                videoView.onResume();
            }
            params.playerVideoState = PlayerVideoState.PLAYING;
        }
    }


    /**
     * 快进，0 按 1 处理
     */
    public void seekTo(int time) {
        if (player == null) {
            return;
        }
        player.seek(time == 0 ? 1 : time);
    }

    /**
     * 静音操作
     */
    public void setMuted(boolean mute) {
        if (player == null) {
            return;
        }
        player.setMute(mute);
    }


    /**
     * 初始化播放器（设置基本参数等）
     */
    private void initPlayer() {
        if (player != null) {
            Logger.getInstance().info(logTag, "prepare live player");
            player.setPlayerView(videoView);
            applyCacheStrategy(3); // 默认自动缓冲策略
            liveConfig.enableAEC(false); // 屏蔽AEC音效算法
            player.enableHardwareDecode(false);//关闭硬解
            // Routes this player's events to this presenter.
            player.setPlayListener(this);
            // applyCacheStrategy already pushed liveConfig once; pushing it again makes the AEC
            // change made afterwards reach the player.
            player.setConfig(liveConfig);
            applyScreenMode();
        }
    }

    @Override
    public void attachView(LiveRoomListener view) {
        super.attachView(view);
        // 来自预告页时，通知上层显示主播暂未到场的UI
        if (params.from == 1 && view != null) {
            Logger.getInstance().info(logTag, "is from upcoming, show anchor not arrive");
            view.onShowNotArrive();
        }
    }

    /**
     * Marks LOADING rather than PLAYING, because PLAYING is set only when onPlayEvent receives
     * case 2004. When there is no video view, state and view are left alone.
     */
    private void onPlayStarted() {
        if (videoView != null) {
            params.playerVideoState = PlayerVideoState.LOADING;
            videoView.onResume();
        }
    }

    /**
     * Marks ERROR and pauses the view; like onPlayStarted, it changes nothing when videoView is
     * null.
     */
    private void onPlayFailed() {
        if (videoView != null) {
            params.playerVideoState = PlayerVideoState.ERROR;
            videoView.onPause();
        }
    }


    /**
     * 停止播放器播放
     */
    public void stopPlayer(boolean isClearLastImg) {
        // Resets to IDLE only when a player exists; the flag goes straight to stopPlay.
        if (player != null) {
            player.stopPlay(isClearLastImg);
            params.playerVideoState = PlayerVideoState.IDLE;
        }
    }


    @Override
    public void onPlayEvent(int e, Bundle bundle) {
        String event = "play event: " + e + ", " + bundle.getString("EVT_MSG");
        Logger.getInstance().debug(logTag, event);
        // Each case updates params first and then calls the listener only if it is still present,
        // so events that arrive after the view is gone still change state but leave the UI
        // untouched.
        switch (e) {
            case 2004:
                params.playerVideoState = PlayerVideoState.PLAYING;
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().onShowVideoView();
                }
                break;
            // For on-demand with segments left, e.g. a three-item list at index 0 or 1, the index
            // moves on and the next segment starts. At index 2, or for live, the player stops,
            // progress resets, the state becomes FINISH and the index returns to 0, so a new
            // startPlayback begins at the first segment.
            case 2006:
                params.playerVideoState = PlayerVideoState.PAUSE_BY_SYSTEM;
                // 点播列表还有下一段时继续播放，否则结束
                if (!params.isLive && StringUtils.isNotEmpty(params.mPlayVodList) && params.mVodPlayIndex < params.mPlayVodList.size() - 1) {
                    params.mVodPlayIndex++;
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onShowVodLoading();
                        viewRef.get().onResetProgress(false);
                    }
                    startVodPlayback();
                } else {
                    stopPlayer(true);
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onResetProgress(true);
                    }
                    // Set after stopPlayer, which would otherwise leave the state at IDLE.
                    params.playerVideoState = PlayerVideoState.FINISH;
                    params.mVodPlayIndex = 0;
                }
                break;
            case 2007:
                // Only on-demand shows the loading UI here; for live, only the state changes.
                params.playerVideoState = PlayerVideoState.LOADING;
                if (viewRef != null && viewRef.get() != null && !params.isLive) {
                    viewRef.get().onShowVodLoading();
                }
                break;
            case 2005:
                // curProgress keeps the last reported position in params; the total duration goes
                // to the listener but is not stored.
                int progress = bundle.getInt("EVT_PLAY_PROGRESS"); // 进度
                int totalDuration = bundle.getInt("EVT_PLAY_DURATION"); // 总时长
                params.curProgress = progress;
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().updateProgress(progress, totalDuration);
                }
                break;
            // Live only shows the loading UI and waits. On-demand restarts the current segment at
            // mVodPlayIndex; when a video view exists, that call's onPlayStarted or onPlayFailed
            // replaces the PAUSE_BY_SYSTEM set here with LOADING or ERROR.
            case -2301:
                if (params.isLive) {
                    params.playerVideoState = PlayerVideoState.PAUSE_BY_SYSTEM;
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onShowLiveLoading();
                    }
                } else {
                    params.playerVideoState = PlayerVideoState.PAUSE_BY_SYSTEM;
                    startVodPlayback();
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onShowVodLoading();
                    }
                }
                break;
            case 2002:
                if (player != null) {
                    player.setPlayListener(this);
                }
                if (videoView != null) {
                    videoView.onResume();
                }
                if (viewRef != null && viewRef.get() != null) {
                    viewRef.get().onShowVideoView();
                }
                break;
            // Only switches the live or on-demand loading UI; playerVideoState is left as it is.
            case 2103:
                if (params.isLive) {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onShowLiveLoading();
                    }
                } else {
                    if (viewRef != null && viewRef.get() != null) {
                        viewRef.get().onShowVodLoading();
                    }
                }
                break;
            case 2012:
                // 8 字节的消息数据作为时间戳交给答题模块
                byte[] data = bundle.getByteArray("EVT_GET_MSG");
                // Payloads of any other length are ignored, so bytesToLong gets exactly eight
                // bytes from this caller.
                if (data != null && data.length == 8) {
                    long currentTime = bytesToLong(data);
                    AnswerCenter.INSTANCE.tick(currentTime);
                }
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        // Video size and network speed go to the listener; CPU, FPS and bitrates go only to the
        // debug log.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().onScreenSize(bundle.getInt("VIDEO_WIDTH"),
                    bundle.getInt("VIDEO_HEIGHT"));
            viewRef.get().onNetSpeed(bundle.getInt("NET_SPEED"));
        }
        String logInfo = "Current status, CPU使用率:" + bundle.getString("CPU_USAGE")
                + ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT")
                + ", SPD:" + bundle.getInt("NET_SPEED") + "Kbps"
                + ", FPS:" + bundle.getInt("VIDEO_FPS")
                + ", ARA音频码率:" + bundle.getInt("AUDIO_BITRATE") + "Kbps"
                + ", VRA视频码率:" + bundle.getInt("VIDEO_BITRATE") + "Kbps";
        Logger.getInstance().debug(logTag, logInfo);
    }

    /**
     * 设置直播流缓存策略
     */
    public void applyCacheStrategy(int cacheStrategy) {
        // A call with the current strategy, or with no player, changes nothing. A value outside 1
        // to 4 is still stored in cacheStrategy but leaves liveConfig untouched.
        if (this.cacheStrategy != cacheStrategy && player != null) {
            this.cacheStrategy = cacheStrategy;
            switch (cacheStrategy) {
                // Equal minimum and maximum pin the automatic buffer at 1 s.
                case 1://极速
                    Logger.getInstance().info(logTag, "set fast first strategy");
                    liveConfig.setAutoAdjustCacheTime(true);
                    liveConfig.setMaxAutoAdjustCacheTime(1.0F);
                    liveConfig.setMinAutoAdjustCacheTime(1.0F);
                    player.setConfig(liveConfig);
                    break;
                case 2://流畅
                    Logger.getInstance().info(logTag, "set quality first strategy");
                    liveConfig.setAutoAdjustCacheTime(false);
                    liveConfig.setCacheTime(5.0f); // 流畅模式，5s缓冲
                    player.setConfig(liveConfig);
                    break;
                // Buffer adjusts between 1 s and 5 s; initPlayer applies this as the default.
                case 3://自动
                    Logger.getInstance().info(logTag, "set auto strategy");
                    liveConfig.setAutoAdjustCacheTime(true);
                    liveConfig.setMaxAutoAdjustCacheTime(5.0f);
                    liveConfig.setMinAutoAdjustCacheTime(1.0f);
                    player.setConfig(liveConfig);
                    break;
                // The fixed cache time and both automatic bounds are all 2 s, so the buffer stays
                // at 2 s whichever setting applies.
                case 4://直答
                    Logger.getInstance().info(logTag, "set answer strategy");
                    liveConfig.setAutoAdjustCacheTime(true);
                    liveConfig.setCacheTime(2.0f);// 直答模式，2s缓冲
                    liveConfig.setMaxAutoAdjustCacheTime(2.0f);
                    liveConfig.setMinAutoAdjustCacheTime(2.0f);
                    player.setConfig(liveConfig);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 设置视频渲染模式
     */
    public void applyScreenMode() {
        if (player == null) {
            return;
        }
        // Every mode sets rotation 0 and render mode 0, so the cases differ only in their log
        // line; call this again after changing params.screenMode.
        switch (params.screenMode) {
            case FULLSCREEN_PORTRAIT: // 全屏竖屏
                Logger.getInstance().info(logTag, "set full portrait screen");
                player.setRenderRotation(0);
                player.setRenderMode(0);
                break;
            case FULLSCREEN_LANDSCAPE: // 全屏横屏
                Logger.getInstance().info(logTag, "set full land screen");
                player.setRenderRotation(0);
                player.setRenderMode(0);
                break;
            case ADJUST_MATCH_LANDSCAPE: // 调整横屏填充
                Logger.getInstance().info(logTag, "set adjust land screen");
                player.setRenderRotation(0);
                player.setRenderMode(0);
                break;
            case FLOW_PORTRAIT: //播放浮窗竖屏，
                Logger.getInstance().info(logTag, "set flow portrait screen");
                player.setRenderRotation(0);
                player.setRenderMode(0);

                break;
            case FLOW_LANDSCAPE_SMALL:
            case FLOW_LANDSCAPE_FULL: //播放浮窗横屏
                Logger.getInstance().info(logTag, "set flow land screen");
                player.setRenderRotation(0);
                player.setRenderMode(0);

                break;
            default:
                break;
        }
    }

    /**
     * Later calls read and write the new object; settings already applied to the player, such as
     * screen mode, are not re-applied, and logTag keeps the room id from construction.
     */
    public void setParams(PlayerParams params) {
        this.params = params;
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    /**
     * Returns the listener, or null when viewRef is unset or empty.
     */
    public LiveRoomListener getView() {
        return viewRef != null && viewRef.get() != null ? viewRef.get() : null;
    }

    /**
     * 直播间资源的释放
     */
    public void release() {
        // Removes the listener before stopPlay, so this presenter handles no events for the
        // dropped player. RequestManager.cancel is given the room-specific logTag.
        detachView();
        if (player != null) {
            player.setPlayListener(null);
            player.stopPlay(true);
            player = null;
        }
        RequestManager.getInstance().cancel(logTag);
        Logger.getInstance().info(logTag, "player presenter release..");
    }


    /**
     * 回退时只释放播放器
     */
    public void releasePlayerOnly(){
        // Unlike release, this clears viewRef directly instead of calling detachView and leaves
        // RequestManager alone. Afterwards player is null, so startPlayback, seekTo, setMuted and
        // stopPlayer do nothing.
        Logger.getInstance().info(logTag, "release player only");
        if(viewRef != null) {
            viewRef.clear();
        }
        if (player != null) {
            player.setPlayListener(null);
            player.stopPlay(true);
            player = null;
        }
    }


    /**
     * 在接收端解析的代码
     */
    private long bytesToLong(byte[] bytes) {
        // Copies the input right-aligned into eight bytes, zero-filling the high end when the
        // input is shorter and keeping only its last eight bytes when it is longer, then reads
        // them big-endian. For example, {1, 2} becomes 0,0,0,0,0,0,1,2, which is 0x0102 = 258.
        byte[] bytesNew = new byte[8];
        int j = bytes.length - 1;
        for (int i = 7; i >= 0; i--, j--) {
            if (j >= 0) {
                bytesNew[i] = bytes[j];
            } else {
                bytesNew[i] = 0;
            }
        }
        // Masking with 0xff stops sign extension, so a byte of -1 contributes 255 at its position.
        return (((long) (bytesNew[0] & 0xff)) << 56)
                | (((long) (bytesNew[1] & 0xff)) << 48)
                | (((long) (bytesNew[2] & 0xff)) << 40)
                | (((long) (bytesNew[3] & 0xff)) << 32)
                | (((long) (bytesNew[4] & 0xff)) << 24)
                | (((long) (bytesNew[5] & 0xff)) << 16)
                | (((long) (bytesNew[6] & 0xff)) << 8) | (((long) (bytesNew[7] & 0xff)));
    }


    /**
     * Mutable holder that the presenter reads and writes in place: startPlayback reads the URLs
     * and mode, while events write playerVideoState, mVodPlayIndex and curProgress back into it.
     */
    public static class PlayerParams implements Serializable {
        public static final int PLAYER_FROM_NORMAL = 0;//默认
        public static final int PLAYER_FROM_UPCOMING = 1;//预告页跳转过来的
        public static final int PLAYER_FROM_FLOATING = 2;//浮窗跳转的
        public static final int PLAYER_FROM_NEW_INTENT = 3;
        public String roomId = "";
        public String chatRoomId = "";
        /**
         * Holds one of the PLAYER_FROM_* values; attachView checks for 1.
         */
        public int from;
        public boolean isLive = false;
        public String liveRtmpUrl = "";
        public PlayVideoScreenMode screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;//屏幕模式
        /**
         * Passed to startPlay on the live path only.
         */
        public int playType = 0;
        public PlayerVideoState playerVideoState = PlayerVideoState.IDLE;
        /**
         * On-demand segment URLs, played in order; when the list is empty, startVodPlayback does
         * nothing.
         */
        public ArrayList<String> mPlayVodList;

        /**
         * Index of the segment now playing; onPlayEvent moves it on only while it is below size -
         * 1 and resets it to 0 after the last segment.
         */
        public int mVodPlayIndex = 0;
        public String coverUrl;
        public RoomModel.HeroInfo heroInfo;
        public int curProgress = 0;
        public boolean isPayAttentionAnchorShow = false;
        public boolean isPayAttentionBuildShow = false;
    }


}
