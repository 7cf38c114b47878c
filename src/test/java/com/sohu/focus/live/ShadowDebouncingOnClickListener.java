package com.sohu.focus.live;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test host only (robolectric.properties): a ButterKnife click goes straight to its handler. The
 * library's debounce flag is static and is set again by a task posted on the main looper, which
 * Robolectric clears between tests, so a test ending right after a click left every later test's
 * ButterKnife buttons dead.
 */
@Implements(DebouncingOnClickListener.class)
public class ShadowDebouncingOnClickListener {

    @RealObject
    private DebouncingOnClickListener real;

    @Implementation
    protected void onClick(View view) {
        real.doClick(view);
    }
}
