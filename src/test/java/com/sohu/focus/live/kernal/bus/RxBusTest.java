/*
 * Checks that RxBus delivers each post by its type. One subscriber on RxEvent keeps only one tag,
 * and one on String collects text. Three posts must each land once, and only with the matching
 * subscriber. After both subscriptions are unsubscribed, posting again must add nothing.
 */
package com.sohu.focus.live.kernal.bus;

import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.kernel.bus.RxEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Subscription;

public class RxBusTest {

    @Test
    public void eventsReachSubscribersOfTheirTypeWithTheirTag() {
        final List<String> tags = new ArrayList<>();
        final List<String> strings = new ArrayList<>();
        Subscription events = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener<RxEvent>() {
            @Override
            public void onEvent(RxEvent event) {
                // Both RxEvents reach this listener, and only this tag check keeps the second one
                // out, which is why tags ends with one entry.
                if ("search_close_fragment".equals(event.getTag())) {
                    tags.add(event.getTag() + ":" + event.getEvents().get("id"));
                }
            }
        });
        Subscription texts = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
            @Override
            public void onEvent(String event) {
                strings.add(event);
            }
        });

        RxEvent close = new RxEvent();
        close.setTag("search_close_fragment");
        // The 7 travels in the event's map and comes back as search_close_fragment:7.
        close.addEvent("id", 7);
        RxEvent other = new RxEvent();
        other.setTag("home_page_palette_color");
        RxBus.getInstance().post(close);
        RxBus.getInstance().post(other);
        RxBus.getInstance().post("clean_success");

        assertEquals(1, tags.size());
        assertEquals("search_close_fragment:7", tags.get(0));
        assertEquals(1, strings.size());
        assertEquals("clean_success", strings.get(0));

        events.unsubscribe();
        texts.unsubscribe();
        RxBus.getInstance().post(close);
        // Reposting the same event after unsubscribe leaves the count at one.
        assertEquals(1, tags.size());
    }
}
