/*
 * Opens HeadlineActivity for a returning user in Beijing and inspects the adapter of its
 * headline_list once rows arrive. With a HEADLINE_ID extra of 9002, the matching headline becomes
 * the single header and the other one, 9001, is the only row. With no extra there is no header and
 * both rows are listed.
 */
package com.sohu.focus.live.headline;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sohu.focus.live.R;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.headline.view.HeadlineActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34: the headlines of the current city, the one the user tapped pinned on top.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the class so the activity's headline request has an answer.
        StandInServer.forTests();
    }

    @Test
    public void theCitysHeadlinesListWithTheTappedOneOnTop() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadlineActivity.class)
                .putExtra(HeadlineActivity.HEADLINE_ID, 9002L);
        HeadlineActivity activity = Robolectric.buildActivity(HeadlineActivity.class, intent).setup().get();
        EasyRecyclerView list = activity.findViewById(R.id.headline_list);
        // Reached through the EasyRecyclerView's inner RecyclerView and cast to
        // RecyclerArrayAdapter, which counts headers apart from rows.
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        // getCount counts rows only, so the wait ends when data has arrived, not when the header
        // is set up.
        idleUntil(() -> adapter.getCount() > 0);
        // Beijing has two headlines (Shanghai's is not listed): the tapped one as the header, the other below it.
        assertEquals(1, adapter.getHeaderCount());
        // Two headlines less the pinned one leaves one row.
        assertEquals(1, adapter.getCount());
        assertEquals(9001L, ((HeadlineItem) adapter.getItem(0)).getId());
    }

    @Test
    public void withoutATappedHeadlineNoneIsPinned() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // No HEADLINE_ID extra is put, so no row can match a pinned id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadlineActivity.class);
        HeadlineActivity activity = Robolectric.buildActivity(HeadlineActivity.class, intent).setup().get();
        EasyRecyclerView list = activity.findViewById(R.id.headline_list);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        idleUntil(() -> adapter.getCount() > 0);
        // The header set up before the data goes when no row carries the pinned id.
        assertEquals(0, adapter.getHeaderCount());
        // Both Beijing headlines stand as rows here.
        assertEquals(2, adapter.getCount());
    }
}
