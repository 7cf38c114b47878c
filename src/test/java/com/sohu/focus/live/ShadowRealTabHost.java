package com.sohu.focus.live;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test host only (robolectric.properties): the framework's own TabHost. Robolectric's built-in
 * shadow keeps the tab specs without putting their indicator views in the TabWidget, so the main
 * page's tab bar had no tabs to click; its TabSpec shadow kept the indicator from the real host.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /** The framework's own TabSpec, whose indicator and content the real TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
