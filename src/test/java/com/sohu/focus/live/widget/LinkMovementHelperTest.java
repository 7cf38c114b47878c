/*
 * Checks that LinkMovementHelper sends a tap inside a ClickableLinkSpan to the span's onClick and
 * reports the touch as handled, while a tap outside it is reported as not handled. The test lays
 * out a one-line TextView and locates character positions with the layout. The tap helper sends
 * ACTION_DOWN and then ACTION_UP at the same point and returns the UP result.
 */
package com.sohu.focus.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Native graphics mode makes the layout measure real glyph widths, so getPrimaryHorizontal gives
 * distinct x positions for each character.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkMovementHelperTest {

    private static boolean tap(TextView view, Spannable text, float x) {
        long now = SystemClock.uptimeMillis();
        float y = view.getLayout().getLineTop(0) + 1;
        LinkMovementHelper helper = LinkMovementHelper.getInstance();
        helper.onTouchEvent(view, text, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        return helper.onTouchEvent(view, text, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTapOnTheLinkClicksItAndATapBesideItIsLeftToTheView() {
        AtomicInteger clicks = new AtomicInteger();
        // The span from 7 to 13 covers 《服务协议》: 《 is index 7, and index 13 is the end of the
        // 13-character string.
        SpannableString text = new SpannableString("我已阅读并同意《服务协议》");
        text.setSpan(new ClickableLinkSpan(0xFFFF0000) {
            @Override
            public void onClick(View widget) {
                clicks.incrementAndGet();
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text, TextView.BufferType.SPANNABLE);
        // An exact width of 2000 px keeps the whole text on one line, and the unspecified height
        // lets the view take its text's height.
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 2000, view.getMeasuredHeight());
        Spannable shown = (Spannable) view.getText();

        // The midpoint between offsets 9 and 10 falls inside 务, which lies within the span.
        float onLink = (view.getLayout().getPrimaryHorizontal(9) + view.getLayout().getPrimaryHorizontal(10)) / 2;
        // Offset 2 is before the span's start at 7, so a tap here hits no link.
        float beforeLink = view.getLayout().getPrimaryHorizontal(2);

        assertTrue(tap(view, shown, onLink));
        assertFalse(tap(view, shown, beforeLink));
        // Only the first tap clicked the span, so the count is 1.
        assertEquals(1, clicks.get());
    }
}
