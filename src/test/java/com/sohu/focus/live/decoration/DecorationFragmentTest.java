/*
 * Opens HomeWrapperActivity on its decoration page for a returning user in Beijing, waits for the
 * feed list to fill from StandInServer, then checks the number of articles.
 */
package com.sohu.focus.live.decoration;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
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
 * Job 36: the decoration channel (HomeWrapperActivity's decoration page) with its banner ads and
 * the articles of its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theChannelListsItsArticles() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // Sends the intent for the decoration page; nextStarted returns it so the activity is
        // built from it.
        HomeWrapperActivity.naviToHomeFragment(RuntimeEnvironment.getApplication(), HomeWrapperActivity.DECORATION_FRAGMENT);
        Intent intent = StartTestSupport.nextStarted();
        HomeWrapperActivity activity = Robolectric.buildActivity(HomeWrapperActivity.class, intent).setup().get();
        // The feed list only exists once the page's fragment has inflated its view, so it is
        // awaited before the lookup.
        idleUntil(() -> activity.findViewById(R.id.decoration_home_feed_list) != null);
        EasyRecyclerView list = activity.findViewById(R.id.decoration_home_feed_list);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        // The adapter fills when the feed answer arrives; waiting for any item before comparing
        // avoids reading an empty adapter.
        idleUntil(() -> adapter.getCount() > 0);
        // The feed's first page holds three articles.
        assertEquals(3, adapter.getCount());
    }
}
