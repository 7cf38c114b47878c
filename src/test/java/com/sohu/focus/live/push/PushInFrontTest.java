/*
 * Checks the in-front path of an opened JPush notification. MainActivity is set up and the
 * activity manager's shadow reports it at the top of the running task. The receiver is then
 * expected to start FocusWebViewActivity directly, with the payload's url as web_url and no
 * SplashActivity first.
 */
package com.sohu.focus.live.push;

import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.push.receiver.JPushReceiver;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Job 67 with the app in front: an opened notification goes over RxBus to the screen in front
 * (here the main page), which opens what it names (type 8, a web page) without the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class PushInFrontTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void notificationOpenedInFrontOpensItsPageFromTheFrontScreen() throws Exception {
        // A returning user who has read the privacy terms is set up so MainActivity opens normally
        // instead of stopping at the privacy prompt.
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        Context app = RuntimeEnvironment.getApplication();
        // The main page must exist before the broadcast, since it is the screen that opens the
        // page the notification names.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Listing MainActivity as the task's top activity is what makes the app count as in front;
        // without it the notification goes through the splash, as in the routing tests.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // Type 8 carries a url, which is expected back unchanged as the web page's web_url extra.
        opened.putExtra("cn.jpush.android.EXTRA", "{\"type\":8,\"url\":\"http://127.0.0.1/h5/news/1\"}");
        new JPushReceiver().onReceive(app, opened);

        Intent page = nextStarted();
        assertEquals(FocusWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/news/1", page.getStringExtra("web_url"));
    }
}
