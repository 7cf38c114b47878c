/*
 * Calls the three data sources behind the headline and news screens without any activity. It fires
 * the headlines request, the channel titles lookup and a news list request, then waits until all
 * three callbacks have filled their AtomicReferences. The assertions check sizes, the channel
 * order and the first article.
 */
package com.sohu.focus.live.news;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.headline.api.HeadlinesRequest;
import com.sohu.focus.live.headline.model.HeadlineList;
import com.sohu.focus.live.headline.model.HeadlinesDTO;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.news.model.NewsDTO;
import com.sohu.focus.live.news.request.NewsListRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the headline and news screens read (jobs 34, 35): the current city's headlines, its news
 * channels in the server's order, and a channel's news, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDataTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theCurrentCitysHeadlinesChannelsAndNews() throws Exception {
        StartTestSupport.returningUserInBeijing();
        AtomicReference<HeadlineList> headlines = new AtomicReference<>();
        // Only onSuccess is overridden; a failure leaves the reference null, and the wait below
        // never finishes true.
        RequestManager.getInstance().execute(new HeadlinesRequest(1), new HttpCallback2<HeadlinesDTO, HeadlineList>() {
            @Override
            public void onSuccess(HeadlineList result) {
                headlines.set(result);
            }
        });
        AtomicReference<LinkedHashMap<String, String>> channels = new AtomicReference<>();
        // The method reference stores whatever map the repository hands back.
        NewsTitleRepository.requestTitles(channels::set);
        AtomicReference<NewsDTO.Data> news = new AtomicReference<>();
        RequestManager.getInstance().execute(new NewsListRequest("0", 1, "news0"), new HttpCallback2<NewsDTO, NewsDTO.Data>() {
            @Override
            public void onSuccess(NewsDTO.Data data) {
                news.set(data);
            }
        });
        // The three requests run concurrently, so the wait covers all of them before any
        // assertion.
        idleUntil(() -> headlines.get() != null && channels.get() != null && news.get() != null);

        assertEquals(2, headlines.get().list.size());
        // A LinkedHashMap keeps insertion order, so its values list the channels in the order the
        // server sent them.
        assertEquals(List.of("推荐", "楼市", "政策"), new ArrayList<>(channels.get().values()));
        // 9001 comes first, as the newest article of the channel.
        assertEquals("9001", news.get().getList().get(0).getDesId());
        assertEquals(2, news.get().getList().size());
    }
}
