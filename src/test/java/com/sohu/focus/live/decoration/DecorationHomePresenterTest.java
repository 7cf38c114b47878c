/*
 * Drives DecorationHomePresenter with a recording view: three loads are started and each callback
 * appends its result to one list. That list is searched by type rather than by position, since the
 * callbacks may arrive in any order. The banner, the first feed page and the following page are
 * checked from it.
 */
package com.sohu.focus.live.decoration;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.decoration.contract.DecorationHomeView;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeFeedListVO;
import com.sohu.focus.live.decoration.presenter.DecorationHomePresenter;
import com.sohu.focus.live.decoration.tools.GetHttpResultState;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The decoration channel's presenter (job 36): its banner, its first page of articles, and a page
 * past the end, which comes back empty.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationHomePresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void bannerFirstPageAndAnEmptyPagePastTheEnd() throws Exception {
        StartTestSupport.returningUserInBeijing();
        List<Object> got = new ArrayList<>();
        DecorationHomePresenter presenter = new DecorationHomePresenter();
        // Each callback records a distinct kind of entry: the banner list itself, a no-ads marker,
        // the first page's model, or a state:size string for a later page.
        presenter.attachView(new DecorationHomeView() {
            @Override
            public void dealHomeAdvResult(ArrayList<DecorationHomeAdvListItemVO> list) {
                got.add(list);
            }

            @Override
            public void dealHomeAdvWithNoData() {
                got.add("no ads");
            }

            @Override
            public void dealFirstHomeFeedResult(GetHttpResultState state, DecorationHomeFeedListVO data) {
                got.add(data);
            }

            @Override
            public void dealMoreHomeFeedResult(GetHttpResultState state, DecorationHomeFeedListVO data) {
                got.add(state + ":" + data.feedList.size());
            }
        });
        // All three loads start before any wait, and idleUntil holds until three callbacks have
        // recorded.
        presenter.loadHomeAdv(53);
        presenter.loadFirstHomeFeed();
        presenter.loadMoreHomeFeed(1);
        idleUntil(() -> got.size() == 3);

        // The banner arrived as a one-entry list; had the no-ads callback fired instead, no
        // ArrayList would be found and get() would throw.
        assertEquals(1, ((List<?>) got.stream().filter(o -> o instanceof ArrayList).findFirst().get()).size());
        DecorationHomeFeedListVO first = (DecorationHomeFeedListVO) got.stream().filter(o -> o instanceof DecorationHomeFeedListVO).findFirst().get();
        assertEquals(3, first.feedList.size());
        // The first page carries all three articles and a total of 3, so the next page comes back
        // with none, recorded as SUCCEED:0.
        assertEquals(3, first.totalCount);
        assertTrue(got.contains("SUCCEED:0"));
    }
}
