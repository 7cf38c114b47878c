package com.sohu.focus.live.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * What the start content's tests share: running the main looper until something holds, the
 * activity the app started last, a tap through the window, and a user who has passed the guide and
 * chosen Beijing.
 */
public class StartTestSupport {

    /**
     * Taps the centre of what the user sees (a word or an icon) as a finger does: the touch goes
     * into its window at that point and reaches whatever view takes it there.
     */
    public static void tapOn(View seen) {
        tapAt(seen, 0.5f);
    }

    /** Taps what the user sees at a share of its width from its left (a star of a rating bar), half way down it. */
    public static void tapAt(View seen, float acrossWidth) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!seen.isShown() || seen.getWidth() == 0 || seen.getHeight() == 0) {
            throw new AssertionError("not on screen: " + seen);
        }
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        float x = at[0] + seen.getWidth() * acrossWidth, y = at[1] + seen.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = seen.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls to a view and taps it. */
    public static void scrollToAndTap(View seen) {
        seen.requestRectangleOnScreen(new Rect(0, 0, seen.getWidth(), seen.getHeight()), true);
        tapOn(seen);
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The next activity the app started, waiting for it up to 10 s. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        Supplier<Intent> poll = () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        idleUntil(() -> (next[0] = poll.get()) != null);
        return next[0];
    }

    public static void returningUserInBeijing() {
        PreferenceHelper.getInstance().putBoolean("preference_first_enter_guide", false);
        PreferenceHelper.getInstance().putBoolean("preference_first_choose_city", false);
        CitiesModel.City beijing = new CitiesModel.City();
        beijing.setId(1);
        beijing.setDesc("北京");
        LocationManager.INSTANCE.setCurrentCity(beijing);
    }
}
