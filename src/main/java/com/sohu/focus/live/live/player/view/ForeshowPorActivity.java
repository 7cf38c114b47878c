/*
 * Shows a scheduled live room before it starts and moves the user into it once it does. The room
 * id comes from the "room_id" extra, and getRoomDetail loads the room. initRoomData then either
 * launches the room at once or fills in the header and starts a one-second RoomCountDownTimer.
 * That timer redraws the countdown, polls the brief room status every 15 ticks while more than 15
 * seconds remain, and launches the room when it runs out. The load and the timer are redone in
 * onNewIntent and stopped in onDestroy.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.publisher.request.RoomBriefRequest;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Description : 直播预告页面
 */
public class ForeshowPorActivity extends FocusBaseFragmentActivity implements View.OnClickListener {

    /**
     * Tags the detail request so onDestroy can cancel it with RequestManager.cancel(TAG).
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Set in onDestroy and read by RoomCountDownTimer, which cancels itself on its next tick once
     * it sees true.
     */
    private boolean isDestroy = false;

    @BindView(R.id.avatar_img) CircleImageView mAvatarImg;
    @BindView(R.id.pusher_name) TextView mPusherName;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.time) TextView mTime;
    @BindView(R.id.builds_name) TextView mBuildName;

    @BindView(R.id.day) TextView mDay;
    @BindView(R.id.hour) TextView mHour;
    @BindView(R.id.minute) TextView mMinute;
    @BindView(R.id.second) TextView mSecond;

    @BindView(R.id.share_friend) ImageView mShareFriend;
    @BindView(R.id.share_weixin) ImageView mShareWX;
    @BindView(R.id.share_sina) ImageView mShareSina;
    @BindView(R.id.share_qq) ImageView mShareQQ;
    @BindView(R.id.share_qzone) ImageView mShareQZone;
    @BindView(R.id.day_str) TextView dayStrTxt;
    @BindView(R.id.second_str) TextView secondStrTxt;

    @BindView(R.id.foreshow_por_back_iv) ImageView mBackIV;

    private String mRoomId;
    private RoomModel.RoomUnit roomUnit;
    /**
     * Held so onNewIntent and onDestroy can cancel it; each successful load replaces it with a
     * fresh timer.
     */
    private RoomCountDownTimer countDown;

    /**
     * The extra key must match the one initData reads back.
     */
    public static void naviToForeShow(Context context, String roomId){
        ARouter.getInstance().build("/live/fore_show")
                .withString("room_id", roomId).navigation(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foreshow_por);

        new StatusBarTinter(this)
                .setStatusBarColor(R.color.black);

        // Binding must come before initData, which registers click listeners on the bound share
        // icons.
        ButterKnife.bind(this);
        initData();

        getRoomDetail();

        MobclickAgent.onEvent(this, "13");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in initData would still return the old intent and reload
        // the previous room.
        setIntent(intent);
        // Cancelling first stops the old timer from updating the countdown and later launching the
        // previous room.
        if (countDown != null) {
            countDown.cancel();
        }

        initData();
        getRoomDetail();

        // Removes a "profile" fragment left over from the previous room; commitAllowingStateLoss
        // lets this run even after the state has been saved.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("profile");
        if (fragment != null && !fragment.isDetached()) {
            getSupportFragmentManager().beginTransaction()
                    .remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void dealPushEvent(RxEvent queuedRxEvent) {
        super.dealPushEvent(queuedRxEvent);
        // Any queued push event closes this page once the base class has handled it.
        finish();
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        // Acts only on the "anchor_profile" tag; other events are ignored here.
        if (event.getTag().equals("anchor_profile")) {
            showAnchorProfile();
        }
    }

    private void showAnchorProfile() {
        // Does nothing until a room detail with a host has been loaded.
        if (roomUnit != null && roomUnit.getLiveroom() != null && roomUnit.getLiveroom().getHost() != null) {
            UserProfileActivity.naviToProfileActivity(this, roomUnit.getLiveroom().getHost());
        }
    }

    @Override
    protected void dealPrecreate(RxEvent queuedRxEvent) {
        super.dealPrecreate(queuedRxEvent);
        finish();
    }

    private void initData() {
        mRoomId = getIntent().getStringExtra("room_id");
        // Runs again on each new intent; each call replaces the listener on every share icon with
        // this activity.
        setListener();
    }

    private void setListener() {
        mShareFriend.setOnClickListener(this);
        mShareWX.setOnClickListener(this);
        mShareSina.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);
        mShareQZone.setOnClickListener(this);
    }

    public void getRoomDetail(){

        // An empty id or "0" is rejected with a toast, and no request is sent.
        if (StringUtils.isEmpty(mRoomId) || mRoomId.equals("0")) {
            ToastUtil.show("");
            return;
        }
        // The progress shown here is dismissed on every callback path: success, failure and error.
        showProgress();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", mRoomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(paramsMap);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onFailure(RoomModel data, String tag) {
                handleFailure(data, tag);
            }

            @Override
            public void onSuccess(RoomModel data, String tag) {
                handleSuccess(data, tag);
            }

            public void handleSuccess(RoomModel data, String tag) {
                dismissProgress();
                // A response without a liveroom is dropped, leaving the page unfilled.
                if (data != null && data.getData() != null && data.getData().getLiveroom() != null){
                    initRoomData(data.getData());
                }
            }

            public void handleFailure(RoomModel data, String tag) {
                dismissProgress();
                if (data != null) {
                    // On failure the server message is shown only when a body came back.
                    ToastUtil.show(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }
        });
    }

    private void initRoomData(RoomModel.RoomUnit roomUnit){

        this.roomUnit = roomUnit;
        RoomModel.RoomData room = roomUnit.getLiveroom();
        RoomModel.Account host = room.getHost();

        // A room with status "1" or a countdown of 0 skips the preview and opens the room
        // directly.
        if ("1".equals(room.getStatus())
                || room.getScheduleCountDown() == 0) {
            startLiveRoom(roomUnit);
            return;
        }

        Glide.with(this).load(host.getAvatar())
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar).into(mAvatarImg);
        mPusherName.setText(host.getNickName());
        mTitle.setText(room.getTitle());
        // The scheduled time arrives as a numeric string; a non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        String dateStr = TimeUtils.formatDateTime(Long.parseLong(room.getScheduledTime()));
        mTime.setText(dateStr);

        // The countdown is given in seconds and the timer works in milliseconds, so 90 becomes
        // 90000.
        long ttl = room.getScheduleCountDown() * 1000;
        // Drawing once before start fills in the digits at once instead of waiting for the first
        // tick.
        updateCountdownText(ttl);
        countDown = new RoomCountDownTimer(ttl, 1000, this);
        countDown.start();

        // Project names are joined one per line: ["A", "B"] yields "A\nB", with no trailing
        // newline.
        if (StringUtils.isNotEmpty(room.getBuildings())) {
            StringBuilder buildName = new StringBuilder();
            for (int i = 0; i < room.getBuildings().size(); i++) {
                buildName.append(room.getBuildings().get(i).getProjName());
                if (i != room.getBuildings().size() - 1) {
                    buildName.append("\n");
                }
            }
            mBuildName.setText(buildName.toString());
        }
    }

    @OnClick(R.id.foreshow_por_back_iv)
    void closeForBack() {
        finish();
    }

    @OnClick(R.id.choose_avatar)
    void avatar() {
        // Requires a loaded host, and skips the click when ClickThrottle.isFastClick(800) returns
        // true.
        if (roomUnit != null
                && roomUnit.getLiveroom() != null
                && roomUnit.getLiveroom().getHost() != null
                && !ClickThrottle.isFastClick(800)) {
            SimpleUserInfo userInfo = roomUnit.getLiveroom().getHost().transform();
            // The host data goes into the activity-scoped AccountInfoDialogViewModel before the
            // dialog is shown.
            new ViewModelProvider(this).get(AccountInfoDialogViewModel.class)
                    .setData(userInfo, null,
                            null, false, true);
            new AccountInfoDialog().show(getSupportFragmentManager(), "accountInfoDialog");
        }
    }

    @Override
    public void onClick(View v) {
        // Each share icon maps to one SHARE_MEDIA target, and all of them share the current room
        // id; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.share_friend:
                shareLiveRoom(SHARE_MEDIA.WEIXIN_CIRCLE, mRoomId);
                break;
            case R.id.share_weixin:
                shareLiveRoom(SHARE_MEDIA.WEIXIN, mRoomId);
                break;
            case R.id.share_sina:
                shareLiveRoom(SHARE_MEDIA.SINA, mRoomId);
                break;
            case R.id.share_qq:
                shareLiveRoom(SHARE_MEDIA.QQ, mRoomId);
                break;
            case R.id.share_qzone:
                shareLiveRoom(SHARE_MEDIA.QZONE, mRoomId);
                break;
        }
    }

    /**
     * splitDuration yields {day, hour, minute, second}. When at least one day remains, the display
     * shows days, hours and minutes; otherwise it shows hours, minutes and seconds. For 1 day 5 h
     * 7 min, days reads "01", hours "05" and minutes "07", and seconds are hidden.
     */
    private void updateCountdownText(long ttl) {
        int[] countdown = TimeUtils.splitDuration(ttl);
        int day = countdown[0];
        int hour = countdown[1];
        int minute = countdown[2];
        int second = countdown[3];

        if (day == 0) {
            mDay.setVisibility(View.GONE);
            dayStrTxt.setVisibility(View.GONE);
        } else {
            mDay.setVisibility(View.VISIBLE);
            dayStrTxt.setVisibility(View.VISIBLE);
            // Padding applies only below 10, so 12 days shows as "12".
            if (day < 10) {
                mDay.setText("0" + day);
            } else {
                mDay.setText("" + day);
            }
        }

        if (hour < 10) {
            mHour.setText("0" + hour);
        } else {
            mHour.setText(hour + "");
        }

        if (minute < 10) {
            mMinute.setText("0" + minute);
        } else {
            mMinute.setText(minute + "");
        }

        if (day != 0) {
            mSecond.setVisibility(View.GONE);
            secondStrTxt.setVisibility(View.GONE);
        } else {
            mSecond.setVisibility(View.VISIBLE);
            secondStrTxt.setVisibility(View.VISIBLE);
            if (second < 10) {
                mSecond.setText("0" + second);
            } else {
                mSecond.setText(second + "");
            }
        }
    }

    private void startLiveRoom(RoomModel.RoomUnit roomUnit) {
        LiveRoomLauncher launcher = new LiveRoomLauncher(this);
        launcher.launch(roomUnit, 1);
        // Finishing keeps the preview page out of the back stack once the room opens.
        finish();
    }

    /**
     * Polls the brief status of the room while the countdown runs.
     */
    private void checkRoomStatus() {

        if (StringUtils.isNotEmpty(mRoomId)) {
            // Cancelling the previous "brief" request keeps at most one poll in flight; the
            // separate tag leaves the detail request untouched.
            RequestManager.getInstance().cancel("brief");
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("id", mRoomId);

            RoomBriefRequest request = new RoomBriefRequest();
            request.setParams(paramsMap);
            request.setSilent(true);
            request.setTag("brief");
            RequestManager.getInstance().execute(request, new HttpCallback<RoomBriefUnit>() {
                @Override
                public void onFailure(RoomBriefUnit data, String tag) {
                    handleFailure(data, tag);
                }

                @Override
                public void onSuccess(RoomBriefUnit data, String tag) {
                    handleSuccess(data, tag);
                }

                public void handleSuccess(RoomBriefUnit data, String tag) {
                    if (data != null
                            && data.getData() != null
                            && data.getData().getLiveroom() != null) {
                        RoomBriefUnit.RoomBriefData roomBriefData = data.getData().getLiveroom();
                        // Status 1 or 4 opens the player, marked live only for 1. Status 2 keeps
                        // waiting, and any other status shows an error and closes the page.
                        if (roomBriefData.getStatus() == 1 || roomBriefData.getStatus() == 4) {  // 自动进入播放页面
                            PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
                            params.isLive = roomBriefData.getStatus() == 1;
                            // Type "2" selects landscape playback; every other type plays
                            // full-screen portrait.
                            if (roomBriefData.getType().equals("2")) {
                                params.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
                            } else {
                                params.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
                            }
                            params.chatRoomId = roomBriefData.getChatroomId();
                            params.roomId = roomBriefData.getId();
                            params.from = 1;
                            LivePlayerActivity.naviToLivePlayer(ForeshowPorActivity.this, params, 0);
                            finish();
                        } else if (roomBriefData.getStatus() != 2) {
                            ToastUtil.show(getString(R.string.get_room_detail_error));
                            finish();
                        }

                    }
                }

                public void handleFailure(RoomBriefUnit data, String tag) {
                    // Poll failures are only logged, and the next scheduled poll tries again.
                    Logger.getInstance().error(TAG, "loop brief error : " + (data == null ? "" : data.getMsg()));
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

    }

    /**
     * Static, with a weak reference to the activity, so a pending timer does not keep a finished
     * activity in memory.
     */
    private static class RoomCountDownTimer extends CountDownTimer {
        private WeakReference<ForeshowPorActivity> activityRef;
        /**
         * Counts only the ticks seen while more than checkThresholdMillis remain.
         */
        private int tickCount = 0;
        private int checkEveryTicks = 15;
        private int checkThresholdMillis = 15 * 1000;

        public RoomCountDownTimer(long millisInFuture, long countDownInterval, ForeshowPorActivity activity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            if (activityRef.get() == null) {
                return;
            }

            if (activityRef.get().isDestroy) {
                cancel();
                return;
            }

            // With one-second ticks, a poll goes out about every 15 seconds and stops once 15
            // seconds or fewer remain, leaving the final stretch to onFinish.
            if (millisUntilFinished > checkThresholdMillis) {
                tickCount++;
                if (tickCount % checkEveryTicks == 0) {
                    activityRef.get().checkRoomStatus();
                }
            }

            activityRef.get().updateCountdownText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            if (activityRef.get() != null) {
                // roomUnit was set in initRoomData before this timer started, so it refers to the
                // loaded room.
                activityRef.get().startLiveRoom(activityRef.get().roomUnit);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marks the page as destroyed, so any further tick of the timer cancels it.
        isDestroy = true;
        if (countDown != null) {
            countDown.cancel();
        }
        RequestManager.getInstance().cancel(TAG);
    }
}
