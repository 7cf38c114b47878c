/*
 * Follows opened push notifications from each push SDK's receiver into the app. A JPush
 * notification opened while the app is not in front starts SplashActivity with the payload as
 * push_message, the splash passes it to MainActivity, and the main page opens the building its
 * type 7 payload names. The broadcast helper resolves receivers through the package manager, so
 * the manifest's receiver declarations for JPush, Xiaomi, Huawei and Meizu are tested as well. Two
 * more cases check that a listed but cached process, and a Xiaomi click without ext, still go
 * through the splash.
 */
package com.sohu.focus.live.push;

import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Process;

import cn.jpush.android.api.JPushInterface;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.huawei.hms.support.api.push.PushReceiver;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.SplashActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.push.receiver.JPushReceiver;
import com.sohu.focus.live.stub.StandInServer;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Collections;

/**
 * Job 67: a push notification opened while the app is not in front goes through /main/splash with
 * push_message to the main page, which routes it by its type (7, a building) to the screen it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void openedNotificationGoesThroughTheSplashToTheBuildingItNames() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        // The payload's buildingId "2001" is expected to reach the building screen as the pid of
        // its NaviBuildData.
        String message = "{\"type\":7,\"buildingId\":\"2001\"}";
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.EXTRA", message);
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);

        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The payload is carried as the same string, not reparsed, at each step.
        assertEquals(message, splash.getStringExtra("push_message"));
        // While the splash is set up, the ads table has no rows and the next started activity is
        // expected to be MainActivity; the rows are put back in finally so later tests see the
        // table whole even if setup throws.
        ArrayNode ads = StandInServer.forTests().getStore().table("ads");
        ArrayNode saved = ads.deepCopy();
        ads.removeAll();
        Intent main;
        try {
            Robolectric.buildActivity(SplashActivity.class, splash).setup();
            main = nextStarted();
        } finally {
            ads.addAll(saved);
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(message, main.getStringExtra("push_message"));

        // The main page is built from the intent the splash started, so push_message reaches it.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent building = nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), building.getComponent().getClassName());
        assertEquals("2001", ((NaviBuildData) building.getSerializableExtra("extra_build_info")).pid);
    }

    /** Delivers a broadcast as the system does: to each receiver the app's manifest declares for it. */
    private static void broadcast(Intent intent) throws Exception {
        // Receivers are matched by the intent's action against the manifest; if nothing matches,
        // no receiver runs and the test's next assertion fails.
        Context app = RuntimeEnvironment.getApplication();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
        }
    }

    /** Each push SDK's broadcast reaches the receiver the manifest declares for it. */
    @Test
    public void eachPushSdksBroadcastReachesItsReceiver() throws Exception {
        // A type 7 payload without buildingId is enough here, since only the splash start is
        // checked.
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":7}"));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The Xiaomi click carries its payload in the message's extra map under ext.
        broadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushMessage("", "", "", 1, Collections.singletonMap("ext", "{}"))));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The Huawei and Meizu broadcasts carry registration results rather than notifications, so
        // they are checked by the offline push token IM ends up with.
        broadcast(new Intent(PushReceiver.ACTION_TOKEN).putExtra("token", "hw-token-2"));
        assertEquals("hw-token-2", TIMManager.getInstance().getOfflinePushToken().getToken());
        broadcast(new Intent("com.meizu.flyme.push.intent.REGISTER.FEEDBACK")
                .putExtra(MzPushMessageReceiver.EXTRA_MESSAGE, new RegisterStatus("mz-push-1", 0)));
        assertEquals("mz-push-1", TIMManager.getInstance().getOfflinePushToken().getToken());
    }

    /** The app behind another, its task still listed (as API 21+ lists one's own tasks): an opened notification goes through the splash. */
    @Test
    public void notificationOpenedWithTheAppBehindGoesThroughTheSplash() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The task list still shows MainActivity on top, as when the app is merely behind another.
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        am.setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        // A cached importance marks the process as not in front, so the listed task alone must not
        // send the notification to the main page.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        am.setProcesses(Collections.singletonList(process));
        broadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":7}"));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A Xiaomi notification clicked without an ext extra opens the splash. */
    @Test
    public void aXiaomiNotificationWithoutExtOpensTheSplash() throws Exception {
        // An empty extra map gives the click no ext, and the splash is still expected.
        broadcast(new Intent(PushMessageReceiver.ACTION_CLICKED).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushMessage("", "", "", 1, Collections.emptyMap())));
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
