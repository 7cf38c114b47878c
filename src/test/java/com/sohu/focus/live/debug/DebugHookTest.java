package com.sohu.focus.live.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 72: the debug overlay's log filters, kept by DebugHelper and applied by DebugHook.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugHookTest {

    private static DebugHook newHook() {
        return new DebugHook(new ScrollView(RuntimeEnvironment.getApplication()),
                new TextView(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void withNoFilterEveryLinePasses() {
        DebugHook hook = newHook();
        assertEquals("", hook.getFilterState().tag);
        assertTrue(hook.accepts(Log.VERBOSE, "any", "line"));
    }

    @Test
    public void filtersChosenBeforeAreKeptAndApplied() {
        DebugHelper.setLevelFilter(Log.WARN);
        DebugHelper.setTagFilter("live");
        DebugHook hook = newHook();
        assertFalse(hook.accepts(Log.INFO, "live", "below the level"));
        assertFalse(hook.accepts(Log.ERROR, "im", "another tag"));
        assertTrue(hook.accepts(Log.ERROR, "live", "shown"));
    }

    @Test
    public void levelChoicesRunFromVerboseToAssertAfterAll() {
        assertEquals("全部", DebugFilterItem.ofType(2).getLabel());
        assertEquals(0, DebugFilterItem.ofType(2).getValue());
        assertEquals(Log.ASSERT - Log.VERBOSE + 1, DebugFilterItem.getLevelFilters().size());
    }
}
