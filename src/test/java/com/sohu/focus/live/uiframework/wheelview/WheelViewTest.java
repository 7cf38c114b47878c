/*
 * Checks a list-backed text adapter and WheelView under Robolectric. The adapter renders an
 * in-range index as a TextView showing that item's text and gives null past the end. The wheel's
 * current item never leaves the item range, and its changing listeners hear each real move.
 */
package com.sohu.focus.live.uiframework.wheelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AbstractWheelTextAdapter adapter(List<String> items) {
        // The anonymous adapter reads its count and texts straight from the list, so index i shows
        // items.get(i).
        return new AbstractWheelTextAdapter(context, AbstractWheelTextAdapter.TEXT_VIEW_ITEM_RESOURCE, 0) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return items.get(index);
            }
        };
    }

    @Test
    public void rowShowsItsItemTextAndNoRowOutsideTheItems() {
        AbstractWheelTextAdapter adapter = adapter(Arrays.asList("1月", "2月"));
        FrameLayout parent = new FrameLayout(context);
        assertEquals("2月", ((TextView) adapter.getItem(1, null, parent)).getText().toString());
        // Index 2 equals the size of the two-item list, so it lies past the last item.
        assertNull(adapter.getItem(2, null, parent));
    }

    @Test
    public void currentItemStaysWithinTheItemsAndChangesAreHeard() {
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(adapter(Arrays.asList("a", "b", "c")));
        List<String> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(oldValue + ">" + newValue));

        wheel.setCurrentItem(7);
        wheel.setCurrentItem(2);

        assertEquals(2, wheel.getCurrentItem());
        // Whether setCurrentItem(7) was dropped or clamped to the last index 2, exactly one move
        // 0>2 is heard.
        assertEquals(Arrays.asList("0>2"), changes);
    }
}
