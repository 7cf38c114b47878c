/*
 * Plays either a live stream or a list of replay clips through a Tencent TXLivePlayer, inside a
 * fragment whose size, position and controls depend on a screen mode taken from its arguments.
 * onCreate reads the mode, room id, URL, play type and clip list. onActivityCreated measures the
 * screen, builds the views, shows the waiting overlay and starts playback through startPlayer,
 * startPlayback and onStartResult. Player callbacks in onPlayEvent then update the seek bar and
 * the loading overlay, move on to the next replay clip, and recover from a playback error; for
 * live rooms that recovery asks the server for the room's status. In modes 3 and 4 the root view
 * becomes a small window that can be dragged, and a tap on it posts a bus event; setScreenMode
 * switches the mode later and lays the view out again.
 */
package com.sohu.focus.live.live.player.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.live.publisher.request.RoomBriefRequest;
import com.sohu.focus.live.widget.floating.FloatingInfo;
import com.sohu.focus.live.widget.floating.FloatingView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The fragment is the player's event listener and also the click listener for the screen-toggle
 * and play/stop buttons; onClick tells them apart by view id.
 */
public class LivePlayerFragment extends FocusBaseFragment implements View.OnClickListener, ITXLivePlayListener {

    /**
     * 日志标记
     */
    private static final String TAG = LivePlayerFragment.class.getSimpleName();

    /**
     * 点亮屏幕标识
     */
    private static final int TURN_SCREEN_ON_FLAG = 2097152;

    /**
     * 缓冲时间设
     */
    private static final float MAX_BUFFER_TIME = 5F;
    /**
     * Both bounds are handed to playConfig in startPlayer as the limits of the player's
     * self-adjusting cache time, with auto-adjust switched on.
     */
    private static final float MIN_BUFFER_TIME = 1F;
    /**
     * Minimum gap, in milliseconds, between two seek-bar refreshes driven by progress events.
     * onStopTrackingTouch also stamps lastProgressTime, so a progress event that arrives within
     * this gap after a user seek cannot snap the bar back.
     */
    private static final long CHANGE_STATE_THRESHOLD = 500L;

    /**
     * 直播回放进度条相关
     */
    private static final String PROGRESS_TEXT_FORMATTER = "%02d:%02d:%02d/%02d:%02d:%02d";
    /**
     * The formatter above prints progress and then total as hours:minutes:seconds; for example,
     * 3725 seconds gives 01:02:05. resetProgress writes PROGRESS_ZERO_TIME when a new clip starts.
     */
    private static final String PROGRESS_ZERO_TIME = "00:00:00/00:00:00";

    /**
     * 横屏进度条宽度(dp)，指定机型使用较窄的宽度
     */
    private static final String NARROW_MODEL_KEY = "EVA-TL00";
    /**
     * Widths of the landscape seek bar, in dp. Mode 1 uses 300, or 265 when Build.MODEL equals
     * NARROW_MODEL_KEY ignoring case; mode 2 uses 200.
     */
    private static final int LAND_SEEK_BAR_MAX_VALUE = 300;
    private static final int LAND_SEEK_BAR_MIN_VALUE = 200;
    private static final int LAND_SEEK_BAR_NARROW_VALUE = 265;

    /**
     * 视频界面拖拽相关
     */
    private static final float DRAG_MOVE_THRESHOLD = 5.0F;
    /**
     * These values are in dp and converted with ScreenUtil.dpToPx. The floating window starts 20dp
     * from the right edge and 30dp from the top, and is 100x178 in mode 3 or 178x100 in mode 4.
     * DRAG_MOVE_THRESHOLD above is compared directly with raw pixel distances and is not
     * converted.
     */
    private static final int DRAG_SCREEN_START_X = 20;
    private static final int DRAG_SCREEN_START_Y = 30;
    private static final int DRAG_SCREEN_PORTRAIT_WIDTH = 100;
    private static final int DRAG_SCREEN_PORTRAIT_HEIGHT = 178;
    private static final int DRAG_SCREEN_LANDSCAPE_WIDTH = 178;
    private static final int DRAG_SCREEN_LANDSCAPE_HEIGHT = 100;

    /**
     * 绑定数据或者界面
     */
    private TXLivePlayer player;
    /**
     * One config object is reused across every startPlayer call; its cache settings are applied
     * again each time.
     */
    private TXLivePlayConfig playConfig = new TXLivePlayConfig();
    private TXCloudVideoView videoView;
    /**
     * isPlaying is set by onStartResult on success and cleared by stopPlayer. isPaused changes
     * only through the play/stop button and is reset when the last clip ends. isPortrait is set
     * only by setupSeekBar and decides which seek bar receives progress.
     */
    private boolean isPlaying = false;
    private boolean isPaused = false;
    private boolean isPortrait = false;
    private View rootView;

    /**
     * 播放直播类型相关
     */
    private boolean isLivePlayType;
    /**
     * When isLivePlayType is true, playUrl is played as a live stream; when false, historyHlsList
     * is played clip by clip. roomId is sent in the brief request and is matched against the
     * floating window's saved state.
     */
    private String roomId;
    private String playUrl;
    /**
     * While playEnded is true, showLoading does nothing and the live failure toasts are
     * suppressed; onPlayEvent clears it on event 2002.
     */
    private boolean playEnded = false;
    private boolean reservedFlag = false;
    /**
     * 屏幕模式及窗口宽高
     */
    private int screenMode;
    /**
     * Screen size is captured once in onActivityCreated; it sets the floating window's start
     * position and the drag bounds.
     */
    private int windowWidth;
    private int windowHeight;
    /**
     * 底部进度条容器内组件
     */
    private LinearLayout bottomProgressArea;
    private ImageView playStopButton;
    private ImageView screenChangeButton;
    private SeekBar portSeekBar;
    /**
     * Only one of the two seek bars is looked up, chosen by the mode at setup time, so the other
     * stays null; every later use checks for null.
     */
    private SeekBar landSeekBar;
    private TextView progressTimeText;
    private RelativeLayout progressBarContainer;
    /**
     * loading界面相关组件
     */
    private LinearLayout loadingArea;
    private TextView loadingText;
    private ImageView loadingImage;
    /**
     * 封面页组件
     */
    private ImageView coverImage;
    /**
     * 等待中的loading是否已展示
     */
    private boolean loadingHintShown = false;
    /**
     * 视频界面拖拽相关
     */
    private int touchStartX;
    /**
     * touchStartX/Y hold the raw position of the last applied move, not of the press.
     * viewWidth/viewHeight are set only for modes 3 and 4 by applyLayoutParams.
     */
    private int touchStartY;
    private int viewWidth;
    private int viewHeight;
    private boolean hasDragged;
    /**
     * The loading overlay's touch listener returns this value. It is true in full-size modes, so
     * the overlay consumes touches; it is false in floating modes, so the overlay does not consume
     * them itself.
     */
    private boolean touchEnabled = true;
    /**
     * 用于区分点击与拖拽
     */
    private int downX = 0;
    /**
     * Recorded at ACTION_DOWN and not moved during the gesture, so ACTION_UP can measure the whole
     * gesture's time and distance.
     */
    private int downY = 0;
    private long downTime = 0;
    /**
     * 刷新
     */
    private InvalidateHandler invalidateHandler;
    /**
     * 悬浮视图
     */
    FloatingView floatingView;

    /**
     * 历史列表相关
     */
    private ArrayList<String> historyHlsList;
    /**
     * historyIndex points at the next clip to start: playHistoryItem increments it after
     * startPlay, so while the clip at index k plays it holds k+1.
     */
    private int historyIndex = 0;
    private long lastProgressTime = 0L;
    private boolean isSeeking = false;
    /**
     * playProgress is the last value read from a progress event, replaced by the floating window's
     * saved progress in resumeFromFloating.
     */
    int playProgress;

    /**
     * One listener serves both seek bars, so it always formats against the bar that fired.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (progressTimeText != null) {
                // This runs for user drags and also for setProgress calls from onPlayEvent. It
                // formats the thumb value and the bar maximum as h:m:s; for example, i = 65 with
                // max 3600 gives 00:01:05/01:00:00. Here i % 3600 % 60 equals i % 60.
                progressTimeText.setText(String.format(Locale.CHINA, PROGRESS_TEXT_FORMATTER, i / 3600, i % 3600 / 60,
                        i % 3600 % 60,
                        seekBar.getMax() / 3600, seekBar.getMax() % 3600 / 60,
                        seekBar.getMax() % 3600 % 60
                ));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While this is set, onPlayEvent skips progress updates, so the thumb is not pulled
            // away from the finger.
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The bar's maximum comes from EVT_PLAY_DURATION, so its progress is in the same unit
            // as the player's seek position.
            player.seek(seekBar.getProgress());
            lastProgressTime = System.currentTimeMillis();
            isSeeking = false;
        }
    };

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            RxEvent event = new RxEvent();
            event.setTag("tag_play_listener_back_from_wap");
            RxBus.getInstance().post(event);
        }
    };

    /**
     * TouchListener接口实现
     * 添加拖拽移动功能
     */
    private View.OnTouchListener dragTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The return value is hasDragged. It is false at DOWN and MOVE, so the view's own
            // touch handling still tracks the press. At UP it is true only for a real drag, and
            // consuming the UP then stops backClickListener from firing.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //获取点击坐标位置x、y
                    touchStartX = (int)(event.getRawX());
                    touchStartY = (int)(event.getRawY());

                    /*用于区分点击与拖拽*/
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    hasDragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    //绝对位置
                    int newX = (int)(event.getRawX());
                    int newY = (int)(event.getRawY());
                    /**
                     * 位移大于1个像素的时候开始移动
                     * dx=当前位置减去起始位置
                     */
                    int dx = newX - touchStartX;
                    int dy = newY - touchStartY;

                    Logger.getInstance().debug("Drag", "newX >>> " + newX + "         newY ------ " + newY);
                    Logger.getInstance().debug("Drag", "startX >>> " + touchStartX + "       startY ------ " + touchStartY);

                    // Moves of one pixel or less on both axes are ignored. The start point is not
                    // updated, so small moves add up until one of them passes the limit.
                    if (Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                        //绝对位置
                        int left = view.getLeft();
                        int top = view.getTop();
                        int right = view.getRight();
                        int bottom = view.getBottom();

                        /**将每次移动的距离叠加到left、top、right、bottom绝对位置上
                         *
                         * 得出累加的绝对位置
                         */
                        left += dx;
                        top += dy;
                        right += dx;
                        bottom += dy;

                        Logger.getInstance().debug("Drag", ">>>  l " + left + "  t " + top + " r " + right + "  b" + bottom);
                        Logger.getInstance().debug("Drag", ">>>  dx " + dx + "  dy " + dy);
                        Logger.getInstance().debug("Drag", ">>>  drag " + rootView.getWidth() + "  drag " + rootView.getHeight());

                        //如果手指移动仅在屏幕之内，悬浮窗位置就跟随着移动
                        Logger.getInstance().debug("Drag", ">>>  窗口宽度 " + windowWidth + "  窗口高度 " + windowHeight);

                        Logger.getInstance().debug("Drag", ".>>> ViewHeight ---- " + viewHeight);

                        // An axis is accepted only if its edge stays strictly inside the screen,
                        // so the window can never touch the border. The vertical check uses
                        // viewHeight + top rather than bottom.
                        boolean leftCross = false;
                        boolean topCross = false;
                        /*left > 0 && right < windowWidth*/
                        if (!(left > 0 && right < windowWidth)) {
                            leftCross = true;
                        }

                        /*top > 0 && bottom < windowHeight*/
                        if (!(top > 0 && viewHeight + top < windowHeight)) {
                            topCross = true;
                        }
                        // Position is kept as margins in the root view's RelativeLayout params;
                        // the cast needs the parent to be a RelativeLayout.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                        // The axes are handled separately: a drag that hits the left edge while
                        // moving down still slides the window down.
                        if (!leftCross && !topCross) {
                            params.leftMargin = left;
                            params.topMargin = top;
                            rootView.setLayoutParams(params);
                        } else if (!leftCross) {
                            params.leftMargin = left;
                            rootView.setLayoutParams(params);
                        } else if (!topCross) {
                            params.topMargin = top;
                            rootView.setLayoutParams(params);

                        } else {
                            //两个方向都越界时不移动，也不更新起始位置
                            break;
                        }
                        Logger.getInstance().debug("Drag", "通过边界校验");
                        //将当前的位置再次设置为起始位置
                        touchStartX = (int) event.getRawX();
                        touchStartY = (int) event.getRawY();
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    long duration = System.currentTimeMillis() - downTime;
                    float moveX = Math.abs(event.getRawX() - downX);
                    float moveY = Math.abs(event.getRawY() - downY);
                    Logger.getInstance().debug("Drag", "X轴移动距离：》》》》》" + Math.abs(event.getRawX() - downX));
                    Logger.getInstance().debug("Drag", "Y轴移动距离：》》》》》" + Math.abs(event.getRawY() - downY));
                    Logger.getInstance().debug("Drag", "点击抬起时间：》》》》》" + Math.abs(event.getRawX() - downX));
                    // A gesture counts as a drag only if it lasted more than 200 ms and moved more
                    // than 5 px on either axis since DOWN. A 150 ms flick of 40 px is a click, and
                    // a 300 ms press that moved 3 px is also a click.
                    if ((duration > 200) && ((moveX > DRAG_MOVE_THRESHOLD) || (moveY > DRAG_MOVE_THRESHOLD))) {
                        hasDragged = true;
                    } else {
                        hasDragged = false;
                    }
                    break;
                default:
                    break;
            }
            return hasDragged;
        }
    };


    /**
     * 获取参数
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The arguments bundle must be present. The defaults are mode 0, an empty URL and live
        // play type; the clip list may be null, which playHistoryItem handles.
        Bundle bundle = getArguments();
        screenMode = bundle.getInt("video_screen_mode", 0);
        roomId = bundle.getString("room_id");
        playUrl = getArguments().getString("play_url", "");
        isLivePlayType = getArguments().getBoolean("play_type", true);
        historyHlsList = bundle.getStringArrayList("history_hls_list");

        //保持屏幕常亮
        keepScreenOn();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; applyLayoutParams replaces its layout params
        // in initViews.
        rootView = inflater.inflate(R.layout.fragment_live_player, container, false);
        return rootView;
    }

    /**
     * Activity创建回调，获取窗口宽高
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //获取窗口宽高
        windowWidth = ScreenUtil.getScreenWidth(getActivity());
        windowHeight = ScreenUtil.getScreenHeight(getActivity());

        initViews();
        // startPlayer's argument is passed on as the silently flag, so the first start shows no
        // failure toasts; the play button later restarts with false so failures are reported.
        showLoading(true, 0, "");
        startPlayer(true);

        if (rootView != null) {
            // The handler is created after the views exist and is used only by setScreenMode's
            // refresh.
            invalidateHandler = new InvalidateHandler(rootView);
        }
    }

    /**
     * 页面可见
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.onResume();
        }
        // This runs on every resume, including the first after onActivityCreated, when the player
        // already exists.
        resumeFromFloating();
    }

    /**
     * 页面不可见
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //页面销毁时，释放播放器
        stopPlayer(true);
        videoView.onDestroy();
        rootView = null;

        if (invalidateHandler != null) {
            invalidateHandler.removeMessages(1001);
            invalidateHandler.release();
            invalidateHandler = null;
        }

        if (floatingView != null) {
            floatingView.release();
            floatingView = null;
        }
    }

    /**
     * Reads the state saved by the floating window singleton. If it belongs to this room and this
     * is a replay, the method moves to that clip and position. For example, with saved index 2 and
     * local index 1, the clip at index 2 is started, historyIndex becomes 3, and the player then
     * seeks to the saved progress. The singleton is released at the end in every case.
     */
    public void resumeFromFloating() {
        floatingView = FloatingView.getInstance();
        FloatingInfo info = floatingView.show(FocusApplication.getInstance());
        if (StringUtils.isNotEmpty(info.roomId) && (info.roomId.equals(roomId)) && !isLivePlayType) {

            if (historyIndex != info.historyIndex) {
                historyIndex = info.historyIndex;
                showLoading(true, 0, "");
                resetProgress(false);
                int result = playHistoryItem(false);
                onStartResult(result);
            }

            playProgress = info.playProgress;
            if (player != null) {
                player.seek(playProgress);
            }
        }
        floatingView.release();
    }

    /**
     * 初始化界面组件
     */
    private void initViews() {
        //重置位置
        applyLayoutParams();

        videoView = rootView.findViewById(R.id.live_player_video_view);
        screenChangeButton = rootView.findViewById(R.id.video_screen_change_match);
        screenChangeButton.setOnClickListener(this);
        bottomProgressArea = rootView.findViewById(R.id.video_progress_bottom_area);
        playStopButton = rootView.findViewById(R.id.video_progress_stop);

        coverImage = rootView.findViewById(R.id.video_cover_img);
        loadingArea = rootView.findViewById(R.id.video_loading_area);
        loadingImage = rootView.findViewById(R.id.video_loading_img_iv);
        loadingText = rootView.findViewById(R.id.video_loading_text_tv);
        loadingArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return touchEnabled;
            }
        });
        progressBarContainer = rootView.findViewById(R.id.progressbar_container);
        initProgressBar();
    }

    private void initProgressBar() {
        // Seek controls are wired only for replays. In live mode progressTimeText and both seek
        // bars stay null, and the play/stop button gets no click listener.
        if (!isLivePlayType) {
            initProgressControls();
        }
        updateProgressLayout();
    }

    //-----------------直播回放相关------进度条------------start
    /**
     * 初始化回放进度控制组件
     */
    private void initProgressControls() {
        progressTimeText = rootView.findViewById(R.id.video_progress_time);
        setupSeekBar();
        playStopButton.setOnClickListener(this);
    }

    /**
     * 创建进度条
     */
    private void setupSeekBar() {
        // The bar is chosen once from the mode at creation: mode 0 gets the portrait bar, and
        // every other mode gets the landscape bar. setScreenMode does not call this again, so the
        // chosen bar stays in use after a mode change.
        if (screenMode == 0) {
            isPortrait = true;
            portSeekBar = rootView.findViewById(R.id.video_progress_seekbar_port);
            portSeekBar.setOnSeekBarChangeListener(seekBarListener);
            portSeekBar.setVisibility(View.VISIBLE);
            playStopButton.setImageResource(R.drawable.icon_live_pause);
        } else {
            isPortrait = false;
            landSeekBar = rootView.findViewById(R.id.video_progress_seekbar_land);
            landSeekBar.setOnSeekBarChangeListener(seekBarListener);
            landSeekBar.setVisibility(View.VISIBLE);
            if (screenMode == 2) {
                playStopButton.setImageResource(R.drawable.icon_video_stop_land_match);
            } else {
                playStopButton.setImageResource(R.drawable.icon_live_pause);
            }
        }
    }
    //-----------------直播回放相关------进度条------------end

    /**
     * 保持屏幕常亮
     */
    private void keepScreenOn() {
        //设置屏幕长亮
        Window window = getActivity().getWindow();
        // TURN_SCREEN_ON_FLAG is added as a raw window flag together with FLAG_KEEP_SCREEN_ON.
        window.addFlags(TURN_SCREEN_ON_FLAG);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 1、根据对应的View视图，创建layout
     * 2、根据不同类型场景，设置宽高属性
     */
    private void applyLayoutParams() {
        // Mode 2 is full width and 208dp tall; modes 3 and 4 are fixed-size floating windows; any
        // other mode fills the parent. For mode 3 on a 1080px-wide screen at density 3, viewWidth
        // is 300, leftMargin is 1080 - 300 - 60 = 720 and topMargin is 90.
        RelativeLayout.LayoutParams layoutParams = null;
        if (screenMode == 2) {
            int videoHeight = ScreenUtil.dpToPx(getActivity(), 208);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);

            //横屏时，点击事件不做处理
            rootView.setOnClickListener(null);
            rootView.setOnTouchListener(null);
            touchEnabled = true;
        } else if (screenMode == 3) {
            //视频竖屏模式，支持拖拽和点击
            viewWidth = ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_PORTRAIT_WIDTH);
            viewHeight = ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_PORTRAIT_HEIGHT);
            layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.leftMargin = windowWidth - viewWidth - ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_START_X);
            layoutParams.topMargin = ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_START_Y);
            // Both listeners are needed: the touch listener moves the window and, through its
            // return value, decides whether this click listener fires.
            rootView.setOnClickListener(backClickListener);
            rootView.setOnTouchListener(dragTouchListener);
            touchEnabled = false;
        } else if (screenMode == 4) {
            //视频横屏模式，支持拖拽和点击
            viewWidth = ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_LANDSCAPE_WIDTH);
            viewHeight = ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_LANDSCAPE_HEIGHT);
            layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
            layoutParams.leftMargin = windowWidth - viewWidth - ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_START_X);
            layoutParams.topMargin = ScreenUtil.dpToPx(getActivity(), DRAG_SCREEN_START_Y);
            rootView.setOnClickListener(backClickListener);
            rootView.setOnTouchListener(dragTouchListener);
            touchEnabled = false;
        } else {
            //竖屏时，点击事件不做处理
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setOnClickListener(null);
            rootView.setOnTouchListener(null);
            touchEnabled = true;
        }
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * 更新进度条布局
     */
    private void updateProgressLayout() {
        // The bottom bar is hidden for live play and for the floating modes 3 and 4. Modes 0, 1
        // and 2 show it, and the landscape bar, if present, is resized for mode 1 or mode 2.
        if (isLivePlayType) {
            bottomProgressArea.setVisibility(View.GONE);
        } else {
            if (screenMode == 3 || screenMode == 4) {
                bottomProgressArea.setVisibility(View.GONE);
                if (portSeekBar != null) {
                    portSeekBar.setVisibility(View.GONE);
                }
            } else {
                LinearLayout.LayoutParams params = null;
                if (landSeekBar != null) {
                    if (screenMode == 1) {
                        if (Build.MODEL.equalsIgnoreCase(NARROW_MODEL_KEY)) {
                            params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(getActivity(),
                                    LAND_SEEK_BAR_NARROW_VALUE), ViewGroup.LayoutParams.WRAP_CONTENT);
                        } else {
                            params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(getActivity(),
                                    LAND_SEEK_BAR_MAX_VALUE), ViewGroup.LayoutParams.WRAP_CONTENT);
                        }
                        landSeekBar.setLayoutParams(params);
                    } else {
                        params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(getActivity(), LAND_SEEK_BAR_MIN_VALUE), ViewGroup.LayoutParams.WRAP_CONTENT);
                        landSeekBar.setLayoutParams(params);
                    }
                }
                bottomProgressArea.setVisibility(View.VISIBLE);
                if (portSeekBar != null) {
                    portSeekBar.setVisibility(View.VISIBLE);
                }
            }

        }
        updateScreenChangeVisibility();
    }

    private void updateScreenChangeVisibility() {
        if (screenMode == 2) {
            //仅横屏铺满模式展示
            screenChangeButton.setVisibility(View.VISIBLE);
        } else {
            screenChangeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置视图渲染的方向和模式
     */
    private void applyRenderMode() {
        // 设置横屏铺屏时的显示
        if (screenMode == 2) {
            // Every branch sets render mode 0; only mode 4 uses a rotation other than 0, namely
            // 270.
            player.setRenderRotation(0);
            player.setRenderMode(0);
        } else if (screenMode == 3) {
            player.setRenderRotation(0);
            player.setRenderMode(0);
        } else if (screenMode == 4) {
            player.setRenderMode(0);
            player.setRenderRotation(270);
        } else {
            if (screenMode == 1) {
                player.setRenderRotation(0);
            } else {
                player.setRenderRotation(0);
            }
            player.setRenderMode(0);
        }
    }

    /**
     * 按需替换播放地址后重新开始播放
     */
    private void playWithUrl(boolean needPrepare, String url) {
        // The URL is replaced only when needPrepare is true; every call here passes false with an
        // empty string, so playUrl is kept. The restart is not silent, so failures show a toast.
        if (needPrepare) {
            playUrl = url;
        }
        onStartResult(startPlayback(false));
    }

    /**
     * 开始播放
     */
    private int startPlayback(boolean silently) {
        // Returns the player's startPlay result, where onStartResult treats 0 as started, or -1
        // when the URL fails checkPlayableUrl or no clip is available.
        int result;
        if (isLivePlayType) {
            //直播地址
            if (checkPlayableUrl(playUrl, silently)) {
                Logger.getInstance().info(TAG, "start play : " + playUrl);
                result = player.startPlay(playUrl, 0);
            } else return -1;
        } else {
            result = playHistoryItem(silently);
        }
        return result;
    }


    private boolean checkPlayableUrl(String url, boolean silently) {
        boolean playable = false;
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("rtmp://"))) {
            if (isLivePlayType) {
                if (url.startsWith("rtmp://")) {
                    Logger.getInstance().info(TAG, "play_type  : PLAY_TYPE_LIVE_RTMP");
                } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
                    Logger.getInstance().info(TAG, "play_type  : PLAY_TYPE_LIVE_FLV");
                } else {
                    if (!silently && !playEnded) {
                        ToastUtil.show("播放失败，看看其它的吧");
                    }
                    return playable;
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                if (url.contains(".flv")) {
                    Logger.getInstance().info(TAG, "play_type  : PLAY_TYPE_VOD_FLV");
                } else if (url.contains(".m3u8")) {
                    Logger.getInstance().info(TAG, "play_type  : PLAY_TYPE_VOD_HLS");
                } else if (url.toLowerCase().contains(".mp4")) {
                    Logger.getInstance().info(TAG, "play_type  : PLAY_TYPE_VOD_MP4");
                } else {
                    if (!silently) {
                        ToastUtil.show("播放失败，看看其它的吧");
                    }
                    return playable;
                }
            } else {
                if (!silently) {
                    ToastUtil.show("播放失败，看看其它的吧");
                }
                return playable;
            }
            playable = true;
        } else if (!silently && !playEnded) {
            ToastUtil.show("播放失败，看看其它的吧");
        }
        return playable;
    }

    /**
     * 启动播放器，进行prepare
     */
    private void startPlayer(boolean needPrepare) {
        // The player is created once and reused by later starts; only the application context is
        // kept by it.
        if (player == null) {
            //传入applicationContext的目的是，防止变量的泄漏
            player = new TXLivePlayer(getActivity().getApplicationContext());
        }
        // Each start binds the view, render mode, config and listener again; the listener is
        // needed because stopPlayer sets it to null.
        player.setPlayerView(videoView);
        applyRenderMode();
        //设定播放器的播放缓存参数
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMinAutoAdjustCacheTime(MIN_BUFFER_TIME);
        playConfig.setMaxAutoAdjustCacheTime(MAX_BUFFER_TIME);
        playConfig.enableAEC(false);
        player.setPlayListener(this);
        player.setConfig(playConfig);
        // needPrepare is passed as startPlayback's silently flag.
        onStartResult(startPlayback(needPrepare));

    }

    /**
     * 开始播放结果，0为成功
     */
    private void onStartResult(int result) {
        // On failure the view is paused and the player stopped with its last frame cleared. On
        // success isPlaying is set and the listener attached again.
        if (result != 0) {
            //暂停视图并停止播放
            videoView.onPause();
            stopPlayer(true);
        } else {
            isPlaying = true;
            player.setPlayListener(this);
            videoView.onResume();
        }
    }

    /**
     * 播放历史列表中的当前记录，成功开始后索引后移
     *
     * @return 相应结果值
     */
    private int playHistoryItem(boolean silently) {
        // If the list is empty it logs and toasts, unless silent, and returns -1. If the index is
        // past the end it returns -1 without a toast. A rejected URL returns -1 without advancing,
        // so a retry tries the same clip. For example, with 3 clips and index 2 the third clip
        // starts, the index becomes 3, and the next call returns -1.
        if (StringUtils.isNotEmpty(historyHlsList)) {
            if (historyIndex < historyHlsList.size()) {
                String url = historyHlsList.get(historyIndex);
                if (checkPlayableUrl(url, silently)) {
                    int result = player.startPlay(url, 3);
                    ++historyIndex;
                    return result;
                }
                return -1;
            }
        } else {
            if (!silently) {
                Logger.getInstance().error(TAG, "history hls list is null,  roomId  = " + StringUtils.nullToEmpty(roomId));
            }
            if (!silently) {
                ToastUtil.show("播放失败，看看其它的吧");
            }
        }
        return -1;
    }

    /**
     * 停止
     */
    private void stopPlayer(boolean clearLastImage) {
        // The listener is detached before stopPlay, so the stopping player cannot trigger
        // onPlayEvent. Passing false keeps the last frame on screen.
        if (player != null) {
            // 历史hls回放，可能会停留在最后一帧
            player.setPlayListener(null);
            player.stopPlay(clearLastImage);
            isPlaying = false;
        }
    }

    /**
     * force skips the time-text reset but still zeroes the active bar; the bar is chosen by
     * isPortrait, as in onPlayEvent.
     */
    private void resetProgress(boolean force) {
        if (progressTimeText != null && !force) {
            progressTimeText.setText(String.format(Locale.CHINA, "%s", PROGRESS_ZERO_TIME));
        }
        if (isPortrait && portSeekBar != null) {
            portSeekBar.setProgress(0);
        } else if (!isPortrait && landSeekBar != null) {
            landSeekBar.setProgress(0);
        }
    }

    private boolean isLandscapeFull() {
        return screenMode == 2;
    }

    /**
     * This does nothing while playEnded is set or before the views exist. Hiding only clears
     * loadingHintShown and does not change the overlay's visibility. Type 0 is shown once until
     * cleared; types 1 and 2 are applied every time.
     */
    private void showLoading(boolean show, int loadingType, String count) {
        if (!playEnded && (loadingArea != null)) {
            if (show) {
                // 等待中的loading已展示时不再重复展示
                if (loadingType != 0 || !loadingHintShown) {
                    loadingArea.setVisibility(View.VISIBLE);
                    updateLoadingState(loadingType, count);
                }
            } else {
                loadingHintShown = false;
            }
        }
    }

    /**
     * Type 1 shows the waiting-for-host text. Type 2 stops the player with its last frame kept and
     * shows the viewer count; for example, count "120" shows 120人观看过. Type 0 shows the loading
     * text and marks the hint as shown. Any other value changes nothing.
     */
    private void updateLoadingState(int loadingType, String count) {
        if (loadingType == 1) {
            loadingArea.setBackgroundResource(R.drawable.bg_live_loading_blank);
            loadingText.setText("请稍候\n主播马上回来哦~");
            rootView.findViewById(R.id.video_loading_title_tv).setVisibility(View.GONE);
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.drawable.icon_play_waiting_camera);
        } else if (loadingType == 2) {
            stopPlayer(false);
            loadingArea.setBackgroundResource(R.color.standard_dark_background);
            loadingImage.setVisibility(View.GONE);
            rootView.findViewById(R.id.video_loading_title_tv).setVisibility(View.VISIBLE);
            loadingText.setText(count  + "人观看过");
        } else if (loadingType == 0) {
            loadingArea.setBackgroundResource(R.drawable.bg_live_loading_blank);
            rootView.findViewById(R.id.video_loading_title_tv).setVisibility(View.GONE);
            loadingText.setText("精彩直播马上就来\n请稍候~");
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.drawable.icon_play_loading_camera);
            loadingHintShown = true;
        }
    }

    /**
     * 播放事件监听
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        // The param bundle is read without a null check, so the player must always supply one.
        String msgInfo = "play event: " + event + ", " + param.getString("EVT_MSG");
        Logger.getInstance().info(TAG, msgInfo);
        // Progress updates are skipped while seeking and limited to one per 500 ms. The text shows
        // both times when progress < duration, and the duration twice when they are equal and
        // non-zero; otherwise it is left as it is. For example, progress 65 and duration 3600 show
        // 00:01:05/01:00:00.
        if (event == 2005) {
            if (!isSeeking) {
                playProgress = param.getInt("EVT_PLAY_PROGRESS");
                int playDuration = param.getInt("EVT_PLAY_DURATION");
                long curTime = System.currentTimeMillis();
                if (Math.abs(curTime - lastProgressTime) >= CHANGE_STATE_THRESHOLD) {//500毫秒更新一次界面
                    lastProgressTime = curTime;
                    //更新播放的进度时间
                    if (isPortrait && (portSeekBar != null)) {
                        portSeekBar.setProgress(playProgress);
                    } else if (!isPortrait && (landSeekBar != null)){
                        landSeekBar.setProgress(playProgress);
                    }
                    if (progressTimeText != null && playProgress < playDuration) {
                        progressTimeText.setText(String.format(Locale.CHINA, PROGRESS_TEXT_FORMATTER, playProgress / 3600, playProgress % 3600 / 60,
                                playProgress % 60, playDuration / 3600, playDuration % 3600 / 60,
                                playDuration % 60
                        ));
                    } else if (progressTimeText != null && playProgress == playDuration && playProgress != 0) {
                        progressTimeText.setText(String.format(Locale.CHINA, PROGRESS_TEXT_FORMATTER, playDuration / 3600, playDuration % 3600 / 60,
                                playDuration % 60, playDuration / 3600, playDuration % 3600 / 60,
                                playDuration % 60
                        ));
                    }

                    if (isPortrait && (portSeekBar != null)) {
                        portSeekBar.setMax(playDuration);
                    } else if (!isPortrait && (landSeekBar != null)){
                        landSeekBar.setMax(playDuration);
                    }
                }
            }

        } else if (event == -2301) {
            //请求 brief 接口
            if (isLivePlayType) {
                // In live mode recovery waits for the brief request; its callbacks either restart
                // through playWithUrl or post a close event.
                requestRoomBrief();
            } else {
                // In replay mode this restarts through startPlayback with playUrl unchanged.
                // historyIndex is moved back to the interrupted item, which playHistoryItem then plays.
                if (historyIndex > 0) {
                    historyIndex--;
                }
                playWithUrl(false, "");
            }
            //展示loading界面
            showLoading(true, 0, "");

        } else if (event == 2006) {
            // If clips remain, the next one starts with a fresh bar. Otherwise playback stops with
            // the last frame kept, pause is cleared, the bar is zeroed, the index goes back to 0
            // and the play icon is shown. isPlaying is now false, so the next button press runs
            // startPlayer(false), which starts from the first clip.
            if (!isLivePlayType && StringUtils.isNotEmpty(historyHlsList) && historyIndex < historyHlsList.size()) {
                //展示loading界面
                showLoading(true, 0, "");
                resetProgress(false);
                int result = playHistoryItem(false);
                onStartResult(result);
            } else {
                stopPlayer(false);
                isPaused = false;
                resetProgress(true);
                historyIndex = 0;
                if (playStopButton != null) {
                    if (isLandscapeFull()) {
                        playStopButton.setImageResource(R.drawable.icon_video_play_land_match);
                    } else {
                        playStopButton.setImageResource(R.drawable.icon_live_play);
                    }
                }
            }
        } else if (event == 2004) {
            // Posts a begin_stream bus event, brings the video and progress controls above the
            // overlay, and clears the waiting-hint flag so the overlay can be shown again later.
            RxEvent rxEvent = new RxEvent();
            rxEvent.setTag("begin_stream");
            RxBus.getInstance().post(rxEvent);
            videoView.bringToFront();
            progressBarContainer.bringToFront();
            showLoading(false, 0,"");
        } else if (event == 2002) {
            // The listener and view are resumed again, and playEnded is cleared so later overlays
            // and toasts are allowed.
            player.setPlayListener(this);
            videoView.onResume();
            playEnded = false;
            videoView.bringToFront();
            progressBarContainer.bringToFront();
            showLoading(false, 0,"");
        } else if (event == 2103) {
            // The overlay is raised above the video unless playback has ended, then shown as the
            // loading type.
            if (!playEnded) {
                loadingArea.bringToFront();
            }
            //展示loading界面
            showLoading(true, 0, "");
        }
    }

    /**
     * 请求直播间简要信息
     */
    private void requestRoomBrief() {
        // Runs only for a non-empty roomId. Any earlier request tagged brief is cancelled first,
        // so only one status check is pending at a time.
        if (StringUtils.isNotEmpty(roomId)) {
            RequestManager.getInstance().cancel("brief");
            HashMap<String, String> params = new HashMap<>();
            params.put("id", roomId);
            RoomBriefRequest request = new RoomBriefRequest();
            request.setParams(params);
            request.setTag("brief");

            RequestManager.getInstance().execute(request, new HttpCallback() {
                @Override
                public void onSuccess(Object result, String message) {
                    // A success only shows the server's message and does not restart playback.
                    RoomBriefUnit unit = (RoomBriefUnit) result;
                    showBriefMessage(unit, message);
                }

                @Override
                public void onFailure(Object result, String url) {
                    // A failure result still carries the room unit, and its status decides what
                    // happens next; the result is cast without a type check.
                    RoomBriefUnit unit = (RoomBriefUnit) result;
                    checkRoomStatus(unit, url);
                }

                @Override
                public void onError(Throwable throwable) {
                    // A transport error restarts playback at once with the current URL.
                    playWithUrl(false, "");
                }

                private void checkRoomStatus(RoomBriefUnit unit, String message) {
                    //check status
                    if (unit.getData() != null && unit.getData().getLiveroom() != null) {
                        // Status 1 or 2 restarts playback; any other status posts a close event;
                        // missing room data is only logged.
                        if (unit.getData().getLiveroom().getStatus() == 1 || unit.getData().getLiveroom().getStatus() == 2) {
                            //live on
                            playWithUrl(false,"");
                        } else {
                            //finished
                            RxEvent event = new RxEvent();
                            event.setTag("close");
                            RxBus.getInstance().post(event);
                        }
                    } else {
                        Logger.getInstance().error(TAG, "get brief null roomId : " + StringUtils.nullToEmpty(roomId));
                    }
                }

                private void showBriefMessage(RoomBriefUnit unit, String message) {
                    if (unit != null) {
                        ToastUtil.show(unit.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        // Only logs the player's network and decoding statistics; playback is not changed.
        String statusInfo = "";
        statusInfo += "Current status, CPU使用率:" + status.getString("CPU_USAGE") +
                ", RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT") +
                ", SPD:" + status.getInt("NET_SPEED") + "Kbps" +
                ", FPS:" + status.getInt("VIDEO_FPS") +
                ", ARA音频码率:" + status.getInt("AUDIO_BITRATE") + "Kbps" +
                ", VRA视频码率:" + status.getInt("VIDEO_BITRATE") + "Kbps";
        Logger.getInstance().info(TAG, statusInfo);
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_screen_change_match:
                //横屏适配
                if (screenMode == 1) {
                    RxEvent event = new RxEvent();
                    event.setTag("tag_play_listener_land_screen_changed");
                    event.addEvent("video_screen_mode", 2);
                    RxBus.getInstance().post(event);

                    //切换屏幕模式
                    setScreenMode(2);

                    //适配布局
                    screenChangeButton.setVisibility(View.VISIBLE);
                    setPauseButtonImage(R.drawable.icon_video_stop_land_match, R.drawable.icon_video_play_land_match);

                } else if (screenMode == 2) {
                    //竖屏适配
                    RxEvent event = new RxEvent();
                    event.setTag("tag_play_listener_land_screen_changed");
                    event.addEvent("video_screen_mode", 1);
                    RxBus.getInstance().post(event);

                    //切换屏幕模式
                    setScreenMode(1);

                    //适配布局
                    screenChangeButton.setVisibility(View.GONE);
                    setPauseButtonImage(R.drawable.icon_live_pause, R.drawable.icon_live_play);
                }
                break;
            case R.id.video_progress_stop:
                // While a start has succeeded, the button toggles pause and resume and flips the
                // icon. Otherwise it shows the pause icon and restarts through startPlayer(false),
                // which reports failures with a toast.
                if (isPlaying) {
                    if (isPaused) {
                        player.resume();
                        if (playStopButton != null) {
                            if (isLandscapeFull()) {
                                playStopButton.setImageResource(R.drawable.icon_video_stop_land_match);
                            } else {
                                playStopButton.setImageResource(R.drawable.icon_live_pause);
                            }
                        }
                    } else {
                        player.pause();
                        if (playStopButton != null) {
                            if (isLandscapeFull()) {
                                playStopButton.setImageResource(R.drawable.icon_video_play_land_match);
                            } else {
                                playStopButton.setImageResource(R.drawable.icon_live_play);
                            }
                        }
                    }
                    isPaused = !isPaused;
                } else {
                    if (playStopButton != null) {
                        if (isLandscapeFull()) {
                            playStopButton.setImageResource(R.drawable.icon_video_stop_land_match);
                        } else {
                            playStopButton.setImageResource(R.drawable.icon_live_pause);
                        }
                    }
                    startPlayer(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has an effect only for replays: the pause image is shown while playing and not paused, and
     * the play image otherwise.
     */
    public void setPauseButtonImage(int pauseId, int playId) {
        if (!isLivePlayType && playStopButton != null) {
            if (isPlaying && !isPaused) {
                playStopButton.setImageResource(pauseId);
            } else {
                playStopButton.setImageResource(playId);
            }
        }
    }

    /**
     * Applies the new mode's size, listeners and progress layout. It does not change the render
     * mode or which seek bar is used. It then queues a redraw of the root view.
     */
    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
        applyLayoutParams();
        updateProgressLayout();
        if (null != invalidateHandler) {
            invalidateHandler.post(new RefreshTask());
        }
    }

    /**
     * Runs on the handler's thread and sends message 1001, which invalidates the root view; the
     * null check covers a fragment destroyed before the task runs.
     */
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            if (null != invalidateHandler) {
                invalidateHandler.sendEmptyMessage(1001);
            }
        }
    }

    /**
     * 重写Handler，持有对应的视图
     * 需要将引用属性置为弱引用，防止内存泄漏的发生
     */
    private static class InvalidateHandler extends android.os.Handler {
        /**
         * A weak reference, so queued messages do not keep the view alive. release sets the field
         * to null, and handleMessage checks the field before use.
         */
        private WeakReference<View> view;

        InvalidateHandler(View view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1001 is handled; all other messages are ignored.
            if (msg.what == 1001 && null != view) {
                view.get().invalidate();
            }
        }

        void release() {
            if (null != view) {
                view = null;
            }
        }
    }



}
