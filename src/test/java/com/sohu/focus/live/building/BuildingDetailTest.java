/*
 * Drives BuildingDetailViewModel's requests against StandInServer and checks what each LiveData
 * ends up holding. Each test calls a view-model method, then await waits on the matching
 * MutableLiveData until a result arrives and clears it. That clearing is why one test can await
 * the same LiveData several times and get a fresh answer each time. failureCode reads a Failure's
 * error JSON as a FocusResponse, so refusals are checked by code (404, 401, 400, 461, 470).
 * Logging in means saving cookies to AccountManager2, and logOut clears them after every test.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.building.BuildingSearchTest.data;
import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.sohu.focus.live.building.view.BuildingDetailBean;
import com.sohu.focus.live.building.view.BuildingDetailViewModel;
import com.sohu.focus.live.building.view.FocusBuildCollectBean;
import com.sohu.focus.live.building.view.FocusBuildConcernBean;
import com.sohu.focus.live.building.view.FocusBuildLiveBean;
import com.sohu.focus.live.building.view.FocusReceiveWelfareBean;
import com.sohu.focus.live.building.view.ProjectDetailInfo;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.request.FocusResponse;
import com.sohu.focus.live.request.engine.RequestResult;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Job 15, a building's detail, with following it and its lives (job 23), and job 25, taking one of
 * its offers: the detail screen's view model against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingDetailTest {

    /**
     * A new view model for each test, scoped to the new activity made in setUp.
     */
    private BuildingDetailViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once, before any test, so the view model's requests have a server to answer
        // them.
        StandInServer.forTests();
    }

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel = new ViewModelProvider(activity).get(BuildingDetailViewModel.class);
    }

    @After
    public void logOut() {
        // Cookies saved by the follow test would otherwise still be present when later tests run.
        AccountManager2.getInstance().clearCookies();
    }

    /**
     * Waits through idleUntil until the LiveData holds a value, then returns it and sets it back
     * to null; without the reset, a second await on getCollectLD or getCheckConcernLD would return
     * the earlier answer at once.
     */
    private static <T> RequestResult<T> await(MutableLiveData<RequestResult<T>> live) throws InterruptedException {
        idleUntil(() -> live.getValue() != null);
        RequestResult<T> result = live.getValue();
        live.setValue(null);
        return result;
    }

    /**
     * Fails with the result's text if it is not a Failure, then parses the error string as
     * FocusResponse JSON and returns its code field.
     */
    private static int failureCode(RequestResult<?> result) {
        assertTrue(String.valueOf(result), result instanceof RequestResult.Failure);
        return new Gson().fromJson(((RequestResult.Failure) result).getError(), FocusResponse.class).getCode();
    }

    @Test
    public void theDetailCarriesPriceAgentsOffersAndPhotoDomain() throws Exception {
        // Building 2001 must come back as Riverside Garden, with its price labels, photo domain,
        // first agent and offer 701.
        viewModel.getBuildingDetail(1, 2001);
        BuildingDetailBean detail = data(await(viewModel.getProDetailLD()));

        ProjectDetailInfo info = detail.getProjectDetails().getProjectDetail();
        assertEquals("Riverside Garden", info.getProjName());
        // The single priceType value drives both labels through BuildingPriceKt: the tag here and
        // the unit on the next line.
        assertEquals("均价", BuildingPriceKt.getPriceTypeTag(info.getPriceType()));
        assertEquals("元/㎡", BuildingPriceKt.getPriceUnit(info.getPriceType()));
        assertEquals("127.0.0.1/img", detail.getProjectDetails().getPhotoDomain());
        assertEquals("Agent Li", detail.getProjectDetails().getAgents().get(0).getName());
        assertEquals(701L, detail.getProjectDetails().getWelfareList().get(0).getActivityId());
    }

    @Test
    public void anUnknownBuildingIsAFailure() throws Exception {
        // The server holds no building 9999, so the result must be a Failure with code 404.
        viewModel.getBuildingDetail(1, 9999);
        assertEquals(404, failureCode(await(viewModel.getProDetailLD())));
    }

    @Test
    public void followingNeedsALoginAndThenShowsInTheConcernCheck() throws Exception {
        // No cookies are saved yet, so the follow request is refused with 401.
        viewModel.collectBuilding("2002", true);
        assertEquals(401, failureCode(await(viewModel.getCollectLD())));

        // Once both cookies are saved, the same follow request succeeds and isConcern reads 1.
        AccountManager2.getInstance().saveCookies(Map.of("ppinf", "ppinf-1001", "pprdig", "pprdig-1001"), false);
        viewModel.collectBuilding("2002", true);
        FocusBuildCollectBean collected = data(await(viewModel.getCollectLD()));
        assertEquals(1, collected.isConcern());
        // The concern check must agree with the follow just made and report status 1.
        viewModel.checkBuildConcern("2002");
        assertEquals(1, ((FocusBuildConcernBean) data(await(viewModel.getCheckConcernLD()))).getStatus());

        // The unfollow's result is awaited only so the next check runs after it; the check must
        // then report status 0.
        viewModel.collectBuilding("2002", false);
        await(viewModel.getCollectLD());
        viewModel.checkBuildConcern("2002");
        assertEquals(0, ((FocusBuildConcernBean) data(await(viewModel.getCheckConcernLD()))).getStatus());
    }

    @Test
    public void livesAreSplitIntoOnAirAndUpcoming() throws Exception {
        viewModel.getBuildingLiveList("2001", 1);
        FocusBuildLiveBean lives = data(await(viewModel.getBuildLiveListLD()));

        assertEquals(2, lives.getTotalCount());
        assertEquals("Show flat tour", lives.getLiverooms().get(0).getTitle());
        assertEquals("Opening night", lives.getUpcomingLiverooms().get(0).getTitle());
    }

    @Test
    public void anOfferGoesOncePerTelephoneWhileAnyAreLeft() throws Exception {
        // A seven-digit telephone is refused with 400, and no offer is given.
        viewModel.receiveWelfare("1380000", 801, "app", 701, "app");
        assertEquals(400, failureCode(await(viewModel.getReceiveWelfareLD())));

        // A full eleven-digit number takes offer 701 and gets the record back with that activity
        // id.
        viewModel.receiveWelfare("13800000001", 801, "app", 701, "app");
        FocusReceiveWelfareBean received = data(await(viewModel.getReceiveWelfareLD()));
        assertEquals("701", received.getActivityId());

        // The same telephone asking again is refused with 461.
        viewModel.receiveWelfare("13800000001", 801, "app", 701, "app");
        RequestResult<FocusReceiveWelfareBean> again = await(viewModel.getReceiveWelfareLD());
        assertEquals(461, failureCode(again));
        // the offer dialog reads the refusal's data, a JSON string, as the record
        FocusResponse answer = new Gson().fromJson(((RequestResult.Failure) again).getError(), FocusResponse.class);
        assertEquals("701", new Gson().fromJson((String) answer.getData(), FocusReceiveWelfareBean.class).getActivityId());

        // A different telephone now gets 470; the test name ties this to the offer having none
        // left after the first taking.
        viewModel.receiveWelfare("13800000002", 801, "app", 701, "app");
        assertEquals(470, failureCode(await(viewModel.getReceiveWelfareLD())));
    }
}
