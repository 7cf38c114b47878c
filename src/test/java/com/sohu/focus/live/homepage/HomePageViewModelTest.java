/*
 * Checks that HomePageViewModel, with StandInServer answering its requests, fills both of its
 * observable holders. One call asks for a city's entrance directories and another for its
 * new-house feed. The test waits until both holders have a value, then reads the first directory's
 * title and the number of feed projects.
 */
package com.sohu.focus.live.homepage;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.homepage.model.HomePageDirectoryAndHouseBean;
import com.sohu.focus.live.homepage.model.NewHouseFeedBean;
import com.sohu.focus.live.homepage.viewmodel.HomePageViewModel;
import com.sohu.focus.live.request.engine.RequestResult;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 13's data: the home page's view model fetching the entrances and the new-house feed of a
 * city through BuildingFilterApi and BuildingSearchApi.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageViewModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // StandInServer.forTests() runs once for the class, so it is already answering before the
        // view model sends any request.
        StandInServer.forTests();
    }

    @Test
    public void entrancesAndTheCitysNewHousesArrive() throws Exception {
        HomePageViewModel viewModel = new HomePageViewModel();
        viewModel.getHomePageDirectoryAndHouse(1);
        viewModel.getNewHouseFeed(1, 1);
        // Both requests run asynchronously, so idleUntil keeps the loopers turning until neither
        // holder is null; without it the reads below could see null.
        idleUntil(() -> viewModel.getDirectoryAndHouse().getValue() != null && viewModel.getNewHouseFeed().getValue() != null);

        RequestResult<HomePageDirectoryAndHouseBean> entrances = viewModel.getDirectoryAndHouse().getValue();
        assertTrue(entrances instanceof RequestResult.Success);
        assertEquals("新房", ((RequestResult.Success<HomePageDirectoryAndHouseBean>) entrances).getData().getHouseCityDirectories().get(0).getTitle());
        RequestResult<NewHouseFeedBean> feed = viewModel.getNewHouseFeed().getValue();
        // The feed is cast straight to Success without the instanceof check used for the
        // entrances, so a failed request ends here with a ClassCastException; a success must list
        // exactly two projects.
        assertEquals(2, ((RequestResult.Success<NewHouseFeedBean>) feed).getData().getProjectList().getProjectFeed().getContent().size());
    }
}
