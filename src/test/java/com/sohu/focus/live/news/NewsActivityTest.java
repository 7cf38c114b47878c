package com.sohu.focus.live.news;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.news.view.NewsActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Job 35: the news channels of the city as tabs, the first channel's articles (newest first) and
 * its ad slot, and an article's page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void channelsBecomeTabsAndAnArticleOpensItsPage() throws Exception {
        StartTestSupport.returningUserInBeijing();
        ObjectNode newsAd = StandInServer.forTests().getStore().find("ads", "posId", "178");
        int views = newsAd.path("pv").asInt();
        NewsActivity.naviToNewsActivity(RuntimeEnvironment.getApplication());
        Intent intent = StartTestSupport.nextStarted();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));

        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
        idleUntil(() -> list.getChildCount() > 0 && newsAd.path("pv").asInt() > views);
        // The first channel asks for its ad slot (178) with the view counted.
        assertEquals(views + 1, newsAd.path("pv").asInt());
        list.getChildAt(0).performClick();
        Intent web = nextStarted();
        String url = AppUrls.getNewsUrl("bj", "9001");
        assertEquals(url, web.getStringExtra("web_url"));
        try (Response page = ApiFactory.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<title>北京新房成交量回升</title>"));
        }
        // the title's back arrow leaves the news
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back));
        assertTrue(activity.isFinishing());
    }
}
