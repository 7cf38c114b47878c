package com.sohu.focus.live.news;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.me.Calls;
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
        // The ad row is read live from the server's store, so its pv changes as the screen
        // requests the slot.
        ObjectNode newsAd = StandInServer.forTests().getStore().find("ads", "posId", "178");
        // The count is taken before the screen opens, so the one view it adds can be measured
        // exactly.
        int views = newsAd.path("pv").asInt();
        NewsActivity.naviToNewsActivity(RuntimeEnvironment.getApplication());
        // The launcher only starts an intent; the activity is then built from that intent so it
        // gets the launcher's extras.
        Intent intent = StartTestSupport.nextStarted();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The adapter arrives after the channel request returns, so the test waits for it and for
        // all three tabs.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));

        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.recycler_view)).getRecyclerView();
        // Rows and the ad request may finish in either order, so the test waits for both before
        // asserting.
        idleUntil(() -> list.getChildCount() > 0 && newsAd.path("pv").asInt() > views);
        // The first channel asks for its ad slot (178) with the view counted.
        assertEquals(views + 1, newsAd.path("pv").asInt());
        list.getChildAt(0).performClick();
        Intent web = nextStarted();
        // For city bj and article 9001 the expected link comes from the same helper the app uses.
        String url = AppUrls.getNewsUrl("bj", "9001");
        assertEquals(url, web.getStringExtra("web_url"));
        // Fetches the page through the app's own client to confirm the link resolves to the
        // article. Try-with-resources closes the response.
        try (Response page = ApiFactory.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("<title>北京新房成交量回升</title>"));
        }
        // the title's back arrow leaves the news
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back));
        assertTrue(activity.isFinishing());
    }

    /** An article stamped a little ahead of the phone's clock, as ordinary clock skew gives, shows 0分钟前, not a negative time. */
    @Test
    public void anArticleStampedAheadOfThePhonesClockShowsNoNegativeTime() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // City 61 is otherwise unused here, so the list holds the one article inserted below.
        CitiesModel.City city = new CitiesModel.City();
        city.setId(61);
        city.setDesc("时差城");
        LocationManager.INSTANCE.setCurrentCity(city);
        // The publish time is a string of milliseconds 90 seconds past now. For example, a clock
        // at 1,000,000 ms gives "1090000".
        StandInServer.forTests().getStore().table("news").addObject().put("desId", "9061").put("cityId", 61).put("categoryId", "11")
                .put("title", "时钟偏差").put("headImg", "").put("publishTime", "" + (System.currentTimeMillis() + 90_000)).put("operator", "焦点编辑");
        NewsActivity.naviToNewsActivity(RuntimeEnvironment.getApplication());
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, nextStarted()).setup().visible().get();
        View[] row = new View[1];
        idleUntil(() -> (row[0] = Calls.find(activity.findViewById(R.id.recycler_view), "时钟偏差")) != null);
        // Climbs from the matched text up to the list's direct child, the whole row, where the
        // date view lives.
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }
        assertEquals("0分钟前", ((TextView) row[0].findViewById(R.id.news_date)).getText().toString());
    }
}
