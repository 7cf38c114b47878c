package com.sohu.focus.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;

/**
 * Starts the app as its users do, with Robolectric as the host (not a test: the README's start
 * command runs it). The stand-in API server comes up on this machine, then the app from its
 * manifest: its application and its launcher activity. The host's part and no more: each activity
 * the app starts is started, and the main looper runs. It leaves target/start/screen.png (the
 * window of the screen reached) and target/start/app.log (what the app logged).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        ShadowLog.stream = new PrintStream(new FileOutputStream(new File(out, "app.log")), true, "UTF-8");
        System.out.println("stand-in API server at " + StandInServer.forTests().getBaseUrl());

        Application app = RuntimeEnvironment.getApplication();
        // as a phone installed with its permissions granted (adb install -g): no permission dialog waits for an answer
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null) {
            if (app.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new ActivityNotFoundException("not in the manifest: " + intent);
            }
            Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(activity, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null && actAsTheUser(screen)) {
                intent = StartTestSupport.nextStarted();
            }
        }

        // the pictures come over the network on Glide's threads, in real time: wait for them a moment
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("reached " + screen.getClass().getName() + "; screenshot " + new File(out, "screen.png").getAbsolutePath());
    }

    /** Where a first start waits for its user: pages through the guide to its start button, picks the first hot city. */
    private static boolean actAsTheUser(Activity screen) {
        ViewPager guide = screen.findViewById(R.id.guide_pager);
        View start = screen.findViewById(R.id.guide_start);
        if (guide != null && start != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return start.performClick();
        }
        GridView hotCities = screen.findViewById(R.id.choose_hot_city_grid);
        return hotCities != null && hotCities.getCount() > 0 && hotCities.performItemClick(null, 0, 0);
    }
}
