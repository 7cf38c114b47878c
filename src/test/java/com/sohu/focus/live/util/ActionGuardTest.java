/*
 * Checks ActionGuard.guard under Robolectric: with 21 as its first argument the action is posted
 * with the given delay, and with 99 it runs inside the call. The main looper's clock is moved by
 * hand, so no real time passes.
 */
package com.sohu.focus.live.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionGuardTest {

    @Test
    public void fromTheGivenVersionUpTheActionWaitsForItsDelay() {
        AtomicInteger runs = new AtomicInteger();
        ActionGuard.guard(21, 100, runs::incrementAndGet);
        // 50 ms falls short of the 100 ms delay; the next 60 ms take the clock to 110 ms, past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(1, runs.get());
    }

    @Test
    public void belowTheGivenVersionTheActionRunsAtOnce() {
        AtomicInteger runs = new AtomicInteger();
        ActionGuard.guard(99, 100, runs::incrementAndGet);
        assertEquals(1, runs.get());
    }
}
