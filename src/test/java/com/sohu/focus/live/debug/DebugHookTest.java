/*
 * Checks the debug overlay switch in the settings screen and the log filtering of DebugHook.
 * Filters set through DebugHelper's static setters before a hook is built are the ones that hook
 * applies to each line's level and tag, and DebugFilterItem supplies the level choices.
 */
package com.sohu.focus.live.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.view.MySettingActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 72: the debug overlay, turned on from the settings of a debug run; its log filters, kept by
 * DebugHelper and applied by DebugHook.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugHookTest {

    /** A debug run, as the README's settings name it. */
    @BeforeClass
    public static void debugRun() throws Exception {
        // Set before the server starts so the run counts as a debug build, which the settings
        // switch test relies on.
        System.setProperty("focus.build.type", "debug");
        StandInServer.forTests();
    }

    @Test
    public void settingsSwitchOfADebugRunShowsTheOverlay() {
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class)).setup().visible().get();
        // Clicking the switch shows the overlay, checked through the DebugFloatingView singleton.
        settings.findViewById(R.id.swDebug).performClick();
        assertTrue(DebugFloatingView.getInstance().isShowing());
    }

    private static DebugHook newHook() {
        // A hook needs a scroll view and a text view; plain ones built on the application context
        // serve here.
        return new DebugHook(new ScrollView(RuntimeEnvironment.getApplication()),
                new TextView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withNoFilterEveryLinePasses() {
        DebugHook hook = newHook();
        // With no filter chosen the tag filter is empty and even a VERBOSE line passes.
        assertEquals("", hook.getFilterState().tag);
        assertTrue(hook.accepts(Log.VERBOSE, "any", "line"));
    }

    @Test
    public void filtersChosenBeforeAreKeptAndApplied() {
        // Set before the hook is built, so the new hook picks them up.
        DebugHelper.setLevelFilter(Log.WARN);
        DebugHelper.setTagFilter("live");
        DebugHook hook = newHook();
        // INFO is below the WARN level and tag im differs from live, so both are dropped; only an
        // ERROR line tagged live passes.
        assertFalse(hook.accepts(Log.INFO, "live", "below the level"));
        assertFalse(hook.accepts(Log.ERROR, "im", "another tag"));
        assertTrue(hook.accepts(Log.ERROR, "live", "shown"));
    }

    @Test
    public void levelChoicesRunFromVerboseToAssertAfterAll() {
        // The choice of type 2 carries the quoted label and value 0.
        assertEquals("全部", DebugFilterItem.ofType(2).getLabel());
        assertEquals(0, DebugFilterItem.ofType(2).getValue());
        // Log.VERBOSE is 2 and Log.ASSERT is 7, so the list holds 7 - 2 + 1 = 6 level choices.
        assertEquals(Log.ASSERT - Log.VERBOSE + 1, DebugFilterItem.getLevelFilters().size());
    }
}
