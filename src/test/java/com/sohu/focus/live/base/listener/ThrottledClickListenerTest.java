/*
 * Drives ThrottledClickListener, built with 1 as its interval, by calling onClick directly and
 * moving the main looper's clock with idleFor, then counts the clicks that reach onThrottledClick.
 * With those settings, a second click 500 ms after the first is dropped, while a click 1100 ms
 * after the first is passed on.
 */
package com.sohu.focus.live.base.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThrottledClickListenerTest {

    @Test
    public void aSecondClickWithinTheIntervalIsDropped() {
        AtomicInteger handed = new AtomicInteger();
        // The count lives in an AtomicInteger because the anonymous class may only capture
        // effectively final locals, so it needs a holder it can change.
        ThrottledClickListener listener = new ThrottledClickListener(1) {
            @Override
            public void onThrottledClick(View v) {
                handed.incrementAndGet();
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());

        listener.onClick(view);
        // In Robolectric's paused looper mode, idleFor advances the system clock the listener
        // reads, so no real waiting happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        listener.onClick(view);
        assertEquals(1, handed.get());

        // This click comes 500 + 600 = 1100 ms after the first passed click and 600 ms after the
        // dropped one, and it is passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        listener.onClick(view);
        assertEquals(2, handed.get());
    }
}
