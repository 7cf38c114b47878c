/*
 * Base activity that forwards each lifecycle callback to registered LifeCycleListeners and routes
 * app-wide RxEvents from a bus subscription to dialogs, screen launches, logout or child
 * fragments. The bus subscription opens in onResume and closes in onStop and onDestroy.
 * isForeground gates the handling: push, live-room, user-error and IM-offline events that arrive
 * while it is false are queued in rxEvents and replayed on the next onResume. The activity can
 * also hide the soft keyboard when a touch lands outside an EditText. On destroy it tears down the
 * progress dialog, the listeners, the fragment list and the input method state.
 */
package com.sohu.focus.live.base.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.microquation.linkedme.android.LinkedME;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.util.ReflectionUtils;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMEventTags;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.manager.LiveRoomController;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.LifeCycleListener;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.view.FreezeActivity;
import com.sohu.focus.live.me.view.authentication.AuthResultActivity;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.push.PushContent;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.LivingProtocolWebViewActivity;
import com.sohu.focus.live.util.KeyboardPatch;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

/**
 * Activity基类
 */

public class FocusBaseFragmentActivity extends BaseShareActivity {
    /**
     * Used for logging and as the fragment-manager tag of the dialogs shown here.
     */
    private static final String TAG = FocusBaseFragmentActivity.class.getSimpleName();
    /**
     * Each lifecycle callback notifies these listeners. The copy-on-write list lets a listener add
     * or remove listeners during a callback without breaking the iteration. onDestroy empties the
     * list.
     */
    private final CopyOnWriteArrayList<LifeCycleListener> listeners = new CopyOnWriteArrayList<>();
    protected Context mContext;
    protected InputMethodManager imm;
    /**
     * Set this through setAutoHideKeyboard so that imm is fetched, because dispatchTouchEvent uses
     * imm whenever this flag is true.
     */
    protected boolean autoHideKeyboard = false;
    /**
     * The subscription counts as listening only while it is non-null and subscribed. registerRxBus
     * subscribes only when that is not the case, so repeated onResume calls never stack
     * subscriptions.
     */
    protected Subscription globalRxBus;
    protected KeyboardPatch patch;
    /**
     * Starts true, becomes false in onStop and onDestroy, and becomes true again in onResume.
     * Events that need the UI are queued while it is false.
     */
    protected boolean isForeground = true;
    /**
     * Subclasses fill this list. dispatchRxEvent forwards events only to the entries that are
     * FocusBaseFragment instances.
     */
    protected List<Fragment> mFragments = new ArrayList<>();
    public static final String TAG_USER_ERROR = "user_error";
    public static final String TAG_HAS_LIVING = "has_living";
    public static final String TAG_LOGOUT = "logout";
    public static final String KEY_ROOM = "room";
    /**
     * Holds events that arrived while in the background. onResume replays them in arrival order
     * and then clears the list.
     */
    private List<RxEvent> rxEvents = new CopyOnWriteArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // progress is created here and set to null again in onDestroy, so anything that uses it
        // relies on onCreate having run.
        progress = new LoadingDialog(this);
        progress.setCancelable(true);
        // Only listeners registered by this point hear of creation; a listener added later misses
        // this callback.
        for (LifeCycleListener listener : listeners) {
            listener.onActivityCreated(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls return the newest launch data
        // instead of the intent that created the activity.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Intent intent = NavUtils.getParentActivityIntent(this);
        if ((intent != null) && (manager != null)) {
            // When this activity is both the base and the top of the running task, it opens the
            // declared parent activity with CLEAR_TOP and finishes, instead of leaving the task.
            // With no parent intent, no ActivityManager or no task info, the default back
            // behaviour runs.
            if (StringUtils.isNotEmpty(manager.getRunningTasks(1))
                    && manager.getRunningTasks(1).get(0).baseActivity
                    .equals(manager.getRunningTasks(1).get(0).topActivity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            }
        }
        super.onBackPressed();
    }

    private void registerRxBus() {
        if (null == globalRxBus || globalRxBus.isUnsubscribed()) {
            globalRxBus = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener() {
                @Override
                public void onEvent(Object o) {
                    // Each bus object is cast to RxEvent and then handled by the activity's
                    // dealRxEvent.
                    handleRxEvent((RxEvent) o);
                }

                public void handleRxEvent(RxEvent event) {
                    FocusBaseFragmentActivity.this.dealRxEvent(event);
                }
            });
        }
    }

    protected void addRxCache(RxEvent event) {
        rxEvents.add(event);
    }

    protected void clearRxCache() {
        rxEvents.clear();
    }

    /**
     * Routes events by tag. Push, has-living and user-error events need the foreground and are
     * queued otherwise. Logout always logs the account out, but opens login only in the foreground
     * and is never queued. Force-offline and expired also log out first and queue only the dialog,
     * so a replay in onResume logs out a second time. Events with any other tag go straight to the
     * fragments.
     */
    private void dealRxEvent(RxEvent event) {
        if (event.getTag().equals("push")) {
            if (!isForeground) {
                Logger.getInstance().debug("baseActivity不在前台，缓存event,在onResume中处理");
                addRxCache(event);
                return;
            }
            dealPushEvent(event);
        } else if (event.getTag().equals(TAG_HAS_LIVING) || event.getTag().equals(TAG_USER_ERROR)) {
            if (!isForeground) {
                Logger.getInstance().debug("baseActivity不在前台，缓存event,在onResume中处理");
                addRxCache(event);
                return;
            }
            dealPrecreate(event);
        } else if (event.getTag().equals(TAG_LOGOUT)) {
            Logger.getInstance().error("user cookie is expired or user not login");
            AccountManager.INSTANCE.logout(this, false);
            if (isForeground) {
                AccountManager.INSTANCE.startLogin(this);
            }
        } else if (event.getTag().equals(IMEventTags.FORCE_OFFLINE) || event.getTag().equals(IMEventTags.EXPIRED)) {
            AccountManager.INSTANCE.logout(this, true);
            if (!isForeground) {
                Logger.getInstance().debug("baseActivity不在前台，缓存event,在onResume中处理");
                addRxCache(event);
                return;
            }

            // Only FORCE_OFFLINE is also forwarded to fragments. The codes 34 and 35 select the
            // message that dealIMEvent shows.
            if (event.getTag().equals(IMEventTags.FORCE_OFFLINE)) {
                Log.d(TAG, "force_offline");
                dealIMEvent(34);
                dispatchRxEvent(event);
            } else {
                dealIMEvent(35);
            }
        } else {
            dispatchRxEvent(event);
        }
    }

    protected void dispatchRxEvent(RxEvent event) {
        // Fragments are visited in list order.
        if (StringUtils.isNotEmpty(mFragments)) {
            for (Fragment fragment : mFragments) {
                if (fragment instanceof FocusBaseFragment) {
                    ((FocusBaseFragment) fragment).dealRxEvent(event);
                }
            }
        }
    }

    //处理im被踢下线或过期，onResume中检查im状态时也会调用
    protected void dealIMEvent(int imStatus) {
        // Any status other than 34 or 35 shows nothing. This matters because onResume passes in
        // whatever status IMAccountInfo currently holds.
        if (imStatus == 34) {
            onReceiveExitMsg("您的账号已在其他地方登录，请重新登录");
        } else if (imStatus == 35) {
            onReceiveExitMsg("您的账号已过期，请重新登录");
        }
    }

    /**
     * The event must carry a PushContent under push_msg, and its type is read without a check.
     * Types 1 and 5 show a status message. Type 2 launches the live room with 2 as the second
     * argument, and types 3 and 6 launch it with 3. Type 7 opens the building detail for the
     * building id. Type 8 opens the URL in a web view. Other types do nothing.
     */
    protected void dealPushEvent(RxEvent event) {
        Logger.getInstance().info("收到rxEvent，处理event");
        PushContent content = (PushContent) event.getEvents().get("push_msg");
        LiveRoomLauncher launcher = new LiveRoomLauncher(getApplicationContext());
        System.out.println("pushMessageType。。。" + content.getType());
        switch (content.getType()) {
            case 1:
                launcher.showStatus(content.getStatus(), content.getMsg());
                break;
            case 2:
                launcher.launch(content.getLiveroomId(), 2);
                break;
            case 3:
                if (AccountManager.INSTANCE.isLogin()) {
                    launcher.launch(content.getLiveroomId(), 3);
                    break;
                }
                launcher.launch(content.getLiveroomId(), 3);
                break;
            case 5:
                launcher.showStatus(content.getStatus(), content.getMsg());
                break;
            case 6:
                if (AccountManager.INSTANCE.isLogin()) {
                    launcher.launch(content.getLiveroomId(), 3);
                    break;
                }
                launcher.launch(content.getLiveroomId(), 3);
                break;
            case 7:
                NaviBuildData data = new NaviBuildData();
                data.pid = content.getBuildingId();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(mContext, data);
                break;
            case 8:
                FocusWebViewActivity.naviToWebView(mContext, new WebViewParams.Builder()
                        .url(content.getUrl()).build());
                break;
            default:
                break;
        }
    }

    /**
     * Expects a RoomModel.RoomData under KEY_ROOM for has-living events. For user-error events it
     * expects a map whose keys are numeric codes.
     */
    protected void dealPrecreate(RxEvent event) {
        String tag = event.getTag();
        if (tag.equals(TAG_HAS_LIVING)) {
            final RoomModel.RoomData roomData = (RoomModel.RoomData) event.getEvents().get(KEY_ROOM);
            // Status 1 picks the continue message and labels and any other status picks the
            // upcoming ones. The room title is the format argument of the chosen message.
            CommonDialog dialog = new CommonDialog.Builder(this)
                    .setMessage(String.format(roomData.getStatus() == 1 ?
                            getString(R.string.continue_live) : getString(R.string.upcoming_begin), roomData.getTitle()))
                    .setLeftText(roomData.getStatus() == 1 ? getString(R.string.finish_living_str) :
                            getString(R.string.finish_upcoming_str))
                    .setRightText(roomData.getStatus() == 1 ? getString(R.string.start_living_str) :
                            getString(R.string.start_upcoming_str))
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The right button launches the room with its id, type, scheduled
                            // time, status and host stream URL.
                            LiveRoomLauncher.launch(FocusBaseFragmentActivity.this, roomData.getId(),
                                    roomData.getType(), roomData.getScheduledTime(), roomData.getStatus(),
                                    roomData.getHostRtmpUrl());
                        }
                    })
                    .setLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The left button stops a room whose status is 1 and starts a room
                            // with any other status.
                            if (roomData.getStatus() == 1) {
                                LiveRoomController.getInstance().stopRoom(roomData.getId());
                            } else {
                                LiveRoomController.getInstance().startRoom(mContext, roomData.getId());
                            }
                        }
                    })
                    .setCancelable2(false)
                    .build();
            dialog.show(getSupportFragmentManager(), TAG);
        } else if (tag.equals(TAG_USER_ERROR)) {
            Map<String, Object> msgValue = event.getEvents();
            // Every map entry is processed, so one event can open several screens. A key that does
            // not parse becomes -999 and falls to default.
            for (Map.Entry<String, Object> entry : msgValue.entrySet()) {
                int key = NumberUtils.parseInt(entry.getKey(), -999);
                switch (key) {
                    case 100106:
                        PublisherRapidCertificationActivity.naviToRapidCert(this);
                        break;
                    case 100107:
                    case 100110:
                        Intent intent = new Intent(this, AuthResultActivity.class);
                        intent.putExtra("authResultCode", key);
                        // For codes 100107 and 100110 the entry value must be a String, or the
                        // cast throws.
                        intent.putExtra("authResultMsg", (String) entry.getValue());
                        startActivity(intent);
                        break;
                    case 100111:
                        startActivity(new Intent(this, FreezeActivity.class));
                        break;
                    case 100113:
                        Intent protocol = new Intent(this, LivingProtocolWebViewActivity.class);
                        protocol.putExtra("web_url", AppUrls.getLiveProtocolUrl());
                        protocol.putExtra("webviewTitle", getString(R.string.live_protocol_str));
                        protocol.putExtra("protocol_confirm", true);
                        startActivity(protocol);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifeCycleListener listener : listeners) {
            listener.onActivityStarted(this);
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
        for (LifeCycleListener listener : listeners) {
            listener.onActivityStopped(this);
        }
        // From here on no bus events reach this activity until onResume subscribes again.
        if (null != globalRxBus && !globalRxBus.isUnsubscribed()) {
            globalRxBus.unsubscribe();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // On builds that match this manufacturer and display check, the framework save is skipped,
        // so view and fragment state is not saved there. The isOnStore flag is written on every
        // build.
        if (!(Build.MANUFACTURER.toLowerCase().contains("zte") && Build.DISPLAY.toLowerCase().contains("axon"))) {
            super.onSaveInstanceState(outState);
        }
        outState.putBoolean("isOnStore", true);
        for (LifeCycleListener listener : listeners) {
            listener.onSaveInstanceState(this);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        for (LifeCycleListener listener : listeners) {
            listener.onRestoreInstanceState(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifeCycleListener listener : listeners) {
            listener.onActivityResumed(this);
        }
        // The subscription is opened before isForeground becomes true. An event that arrives in
        // between is still cached and is then replayed by the loop below.
        registerRxBus();
        isForeground = true;
        for (RxEvent event : rxEvents) {
            dealRxEvent(event);
        }
        clearRxCache();
        // When IM turns out to be offline, the stored IM status chooses the dialog through
        // dealIMEvent, and then the account is logged out.
        AccountManager.INSTANCE.checkIMStatus(new AccountManager.ImLoginStatusListener() {
            @Override
            public void onImOffline() {
                FocusBaseFragmentActivity.this.dealIMEvent(IMAccountInfo.INSTANCE.getStatus());
                AccountManager.INSTANCE.logout(FocusBaseFragmentActivity.this, true);
            }
        });
        LinkedME.getInstance().setImmediate(true);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifeCycleListener listener : listeners) {
            listener.onActivityPaused(this);
        }
        MobclickAgent.onPause(this);
        AccountManager.INSTANCE.unBindCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before progress is set to null below, so the dialog is not left showing.
        dismissProgress();
        isForeground = false;
        for (LifeCycleListener listener : listeners) {
            listener.onActivityDestroyed(this);
        }
        // imm is non-null only after setAutoHideKeyboard(true) has run, so only activities that
        // enabled auto-hide make the reflective input method calls.
        if (null != imm) {
            fixInputMethodManager();
            imm = null;
        }
        if (null != globalRxBus && !globalRxBus.isUnsubscribed()) {
            globalRxBus.unsubscribe();
        }
        progress = null;
        // Clearing the list stops any further callbacks and releases the listeners from this
        // activity.
        listeners.clear();
        if (StringUtils.isNotEmpty(mFragments)) {
            mFragments.clear();
        }
    }

    protected void setAutoHideKeyboard(boolean autoHideKeyboard) {
        if (autoHideKeyboard) {
            // Passing false turns the feature off but keeps any imm that was fetched earlier.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        this.autoHideKeyboard = autoHideKeyboard;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press of a gesture is checked. After hiding the keyboard, the touch is
        // still dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && autoHideKeyboard) {
            View v = getCurrentFocus();
            if (ScreenUtil.isTouchOutsideEditText(v, ev)) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    protected void softKeyWordShow(EditText editText, boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (isShow) {
            // With SHOW_FORCED the keyboard stays up until it is hidden explicitly.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        // Duplicate adds are ignored, as judged by the listener's equals, so each listener is
        // called once per callback.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        listeners.remove(listener);
    }


    /**
     * 通过反射调用InputMethodManager的windowDismissed与startGettingWindowFocus
     */
    private void fixInputMethodManager() {
        Object obj = getSystemService(Context.INPUT_METHOD_SERVICE);

        String methodName1 = "windowDismissed";
        // The token comes from this activity's own decor view, so the dismissal names only this
        // window.
        ReflectionUtils.ReflectionArg arg1 = new ReflectionUtils.ReflectionArg(getWindow().getDecorView().getWindowToken(), IBinder.class);
        ReflectionUtils.invokeMethod(obj, methodName1, arg1);

        String methodName2 = "startGettingWindowFocus";
        ReflectionUtils.ReflectionArg arg2 = new ReflectionUtils.ReflectionArg(null, View.class);
        ReflectionUtils.invokeMethod(obj, methodName2, arg2);
    }

    /**
     * Sends the force-offline local broadcast first, then shows a single-button dialog with the
     * given text. Pressing the button opens MainActivity with home and sets the stored IM status
     * to 33. A later onResume check that passes 33 to dealIMEvent therefore shows no dialog.
     */
    protected void onReceiveExitMsg(String action) {
// 发送广播，全局强制下线
        LocalBroadcastManager.getInstance(FocusBaseFragmentActivity.this).sendBroadcast(new Intent("com.sohu.focus.live.STATUS_FORCE_OFFLINE"));
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setMessage(action)
                .setSingleText("确定")
                .setSingleButton(true)
                .setShowOnce(true)
                .setTag("force_offline")
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.naviToMain(mContext, "home");
                        IMAccountInfo.INSTANCE.setStatus(33);
                    }
                })
                .setCancelable2(false)
                .build();
        dialog.show(getSupportFragmentManager(), TAG);
    }
}
