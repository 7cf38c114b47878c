package com.sohu.focus.live.homepage;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.homepage.model.NewHouseFeedType;
import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.homepage.view.AdCarouselDialogActivity;
import com.sohu.focus.live.homepage.view.BaseHeaderView;
import com.sohu.focus.live.homepage.view.FocusHomeInformationFragment;
import com.sohu.focus.live.homepage.view.FocusHomeLiveFragment;
import com.sohu.focus.live.homepage.view.FocusHomeNewHouseFragment;
import com.sohu.focus.live.homepage.view.FocusHomePageFragment;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.webview.WebPagesTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 13: the home tab of the main page with its headers and its new-house and live feeds from the
 * stand-in server, entrances opening their screens, and a change of city from the city chooser's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static MainActivity main;
    private static ActivityController<MainActivity> mainScreen;

    /** The main page of a returning user in Beijing, once the home tab's three answers are in. */
    private static FocusHomePageFragment openHome() throws Exception {
        StartTestSupport.returningUserInBeijing();
        return openHomeOfTheCityChosen();
    }

    private static FocusHomePageFragment openHomeOfTheCityChosen() throws Exception {
        CityHolder.hasReadPrivacy.setValue(true);
        mainScreen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = mainScreen.get();
        FocusHomePageFragment[] home = new FocusHomePageFragment[1];
        idleUntil(() -> (home[0] = homeOf(main)) != null
                && home[0].binding.refreshMuteUserList.getVisibility() == View.VISIBLE);
        assertNotNull(home[0]);
        return home[0];
    }

    private static FocusHomePageFragment homeOf(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FocusHomePageFragment) {
                return (FocusHomePageFragment) fragment;
            }
        }
        return null;
    }

    /** The types of the installed headers, in their order (1 banner, 2 entrances, 3 headlines, 5 marketing). */
    private static List<Integer> headerTypes(FocusHomePageFragment home) {
        List<Integer> types = new ArrayList<>();
        for (RecyclerArrayAdapter.HeaderAdapterCallback header : ((RecyclerArrayAdapter<?>) home.binding.rvHome.getAdapter()).getHeaders()) {
            types.add(((BaseHeaderView) header).getType());
        }
        return types;
    }

    /** A feed tab's list once its first page is in. */
    private static RecyclerView feedRows(FocusHomePageFragment home, Class<? extends Fragment> tab, int list) throws Exception {
        RecyclerView[] rows = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    rows[0] = fragment.getView().findViewById(list);
                }
            }
            return rows[0] != null && rows[0].getAdapter().getItemCount() > 1;
        });
        return rows[0];
    }

    /** Taps the city name through the window, which opens the city chooser, and hands the main page its answer. */
    private static void choose(FocusHomePageFragment home, CitiesModel.City city) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(home.binding.tvCurrentCity);
        Intent chooser = nextStarted();
        assertEquals(CityActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("extra_city", city));
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view, through the nearest view that takes taps. */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void theHomeTabShowsItsHeadersAndNewHousesAndAnEntranceOpensItsList() throws Exception {
        FocusHomePageFragment home = openHome();
        assertEquals(List.of(1, 2, 3, 5), headerTypes(home));
        assertEquals("北京", home.binding.tvCurrentCity.getText().toString());

        // The second-hand entrance opens its list, the map entrance the map search.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(withText(home.binding.rvHome, "二手房"));
        Intent list = nextStarted();
        assertEquals(HomeWrapperActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("type", 0));
        tap(withText(home.binding.rvHome, "地图"));
        assertEquals(MapActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 租房, a hot entrance, shows its badge
        assertNotNull(((ImageView) ((View) withText(home.binding.rvHome, "租房").getParent()).findViewById(R.id.iv_hot)).getDrawable());

        // The city's two buildings and the footer row, laid out below the feed tabs; the live tab's two rooms.
        RecyclerView rows = feedRows(home, FocusHomeNewHouseFragment.class, R.id.rvFeed);
        assertEquals(3, rows.getAdapter().getItemCount());
        home.binding.rvHome.scrollToPosition(home.binding.rvHome.getAdapter().getItemCount() - 1);
        idleUntil(() -> rows.isAttachedToWindow() && rows.getChildCount() > 0);
        assertNotEquals(0, rows.getChildCount());
        tap(withText(home.binding.rvHome, "直播"));
        RecyclerView lives = feedRows(home, FocusHomeLiveFragment.class, R.id.recyclerView);
        assertEquals(2, ((RecyclerArrayAdapter<?>) lives.getAdapter()).getCount());
        assertFalse("the error view's 确定 stays hidden", ((View) lives.getParent()).findViewById(R.id.btnReload).isShown());
        main.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals("a back press shows the exit hint", "再按一次退出程序", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The banner is laid out with a height, so its picture loads and the title bar takes its colour (the white more icon shows); a tap on it opens the ad's link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBannersPictureShowsAndOpensItsLink() throws Exception {
        FocusHomePageFragment home = openHome();
        ViewPager banner = home.binding.rvHome.findViewById(R.id.vpBanner);
        idleUntil(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        int picture = ((BitmapDrawable) ((ImageView) banner.getChildAt(0)).getDrawable()).getBitmap().getPixel(0, 0);
        assertEquals(picture, ((ColorDrawable) home.binding.llSearch.getBackground()).getColor());
        // the white more icon stands apart from the search box, the title's colour between them
        assertTrue(home.binding.ivMoreMenu.getLeft() > home.binding.llSearchContent.getRight());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(banner.getChildAt(0));
        assertEquals(FocusWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The headline shown and a new house of the feed, tapped where they read, open their pages: the house's detail shows it. */
    @Test
    public void aHeadlineAndAFeedHouseTappedOpenTheirPages() throws Exception {
        FocusHomePageFragment home = openHome();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.binding.rvHome.scrollToPosition(2);
        StartTestSupport.tapOn(withText(home.binding.rvHome, "看房团报名中"));
        assertEquals(FocusWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());

        RecyclerView rows = feedRows(home, FocusHomeNewHouseFragment.class, R.id.rvFeed);
        home.binding.rvHome.scrollToPosition(home.binding.rvHome.getAdapter().getItemCount() - 1);
        idleUntil(() -> rows.isAttachedToWindow() && rows.getChildCount() > 0);
        TextView house = rows.getChildAt(0).findViewById(R.id.tvHouseTitle);
        StartTestSupport.tapOn(house);
        Intent building = nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), building.getComponent().getClassName());
        TextView name = Robolectric.buildActivity(FocusBuildDetailActivity.class, building).setup().get().findViewById(R.id.tvHeaderTitle);
        idleUntil(() -> name.length() > 0);
        assertEquals(house.getText().toString(), name.getText().toString());
    }

    /** A news of the feed's 资讯 tab shows its words and date in its row and, tapped where it reads, opens its article, whose page loads. */
    @Test
    public void aFeedNewsTappedOpensItsArticle() throws Exception {
        FocusHomePageFragment home = openHome();
        feedRows(home, FocusHomeNewHouseFragment.class, R.id.rvFeed);
        home.binding.rvHome.scrollToPosition(home.binding.rvHome.getAdapter().getItemCount() - 1);
        idleUntil(() -> home.binding.rvHome.findViewById(R.id.tabs) != null);
        StartTestSupport.tapOn(withText(((TabLayout) home.binding.rvHome.findViewById(R.id.tabs)).getTabAt(2).getCustomView(), "资讯"));
        ViewPager pages = home.binding.rvHome.findViewById(R.id.viewPager);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pages.computeScroll(); // the slide to the tab's page, drawn once it has run (the host draws no frames)
        RecyclerView news = feedRows(home, FocusHomeInformationFragment.class, R.id.rvFeed);
        idleUntil(() -> news.isShown() && news.getChildCount() > 0);
        assertEquals("2025-12-14", ((TextView) news.getChildAt(0).findViewById(R.id.tvNewsTime)).getText().toString());
        // the row is the content the holder sizes, its words inside it (they stood below an empty block)
        assertEquals(news.getChildAt(0).findViewById(R.id.llContent).getHeight(), news.getChildAt(0).getHeight());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(news.getChildAt(0).findViewById(R.id.tvNewsTitle));
        assertEquals("北京新房成交量回升", WebPagesTest.pageTitle(nextStarted()));
    }

    /** Feed ads go in by their index: 1 before the first building, 4 after the last one when there are fewer than four; an ad opens its link. */
    @Test
    public void feedAdsGoBeforeTheFirstAndAfterTheLastOfTwoBuildings() throws Exception {
        ArrayNode ads = StandInServer.forTests().getStore().table("home_ads");
        ArrayNode saved = ads.deepCopy();
        ads.add(((ObjectNode) saved.get(0).deepCopy()).put("kind", "feedAd").put("index", 1));
        ads.add(((ObjectNode) saved.get(0).deepCopy()).put("kind", "feedAd").put("index", 4));
        try {
            FocusHomePageFragment home = openHome();
            RecyclerView list = feedRows(home, FocusHomeNewHouseFragment.class, R.id.rvFeed);
            RecyclerView.Adapter<?> rows = list.getAdapter();
            List<Integer> types = new ArrayList<>();
            for (int i = 0; i < rows.getItemCount(); i++) {
                types.add(rows.getItemViewType(i));
            }
            assertEquals(List.of(NewHouseFeedType.FeedAd.getType(), NewHouseFeedType.Feed.getType(), NewHouseFeedType.Feed.getType(),
                    NewHouseFeedType.FeedAd.getType(), NewHouseFeedType.Footer.getType()), types);

            // the first ad, tapped where its title reads, opens its link
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            home.binding.rvHome.scrollToPosition(home.binding.rvHome.getAdapter().getItemCount() - 1);
            idleUntil(() -> list.isAttachedToWindow() && list.getChildCount() > 0);
            StartTestSupport.tapOn(list.getChildAt(0).findViewById(R.id.tvFeedAdTitle));
            assertEquals(FocusWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            ads.removeAll();
            ads.addAll(saved);
        }
    }

    /** A video ad heads the new-house feed; closing the main page releases its player, whose thread then ends. */
    @Test
    public void closingTheMainPageReleasesTheVideoAdsPlayer() throws Exception {
        ArrayNode ads = StandInServer.forTests().getStore().table("home_ads");
        ArrayNode saved = ads.deepCopy();
        ObjectNode video = ((ObjectNode) saved.get(0).deepCopy()).put("kind", "videoAd");
        ((ArrayNode) video.get("img")).add(video.get("img").get(0).deepCopy());
        ads.add(video);
        // an earlier test's network watch goes, so this main page registers its own and can close
        ReflectionHelpers.setField(KernelApplication.getApp(), "netBus", null);
        ReflectionHelpers.setField(KernelApplication.getApp(), "networkHelper", null);
        try {
            FocusHomePageFragment home = openHome();
            feedRows(home, FocusHomeNewHouseFragment.class, R.id.rvFeed);
            home.binding.rvHome.scrollToPosition(home.binding.rvHome.getAdapter().getItemCount() - 1);
            idleUntil(HomePageTest::aPlayerRuns);
            assertTrue(aPlayerRuns());
            mainScreen.pause().stop().destroy();
            idleUntil(() -> !aPlayerRuns());
            assertFalse(aPlayerRuns());
        } finally {
            ads.removeAll();
            ads.addAll(saved);
        }
    }

    private static boolean aPlayerRuns() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().equals("ExoPlayer:Playback"));
    }

    /** Shanghai's pre-roll ad: its thumbnail sits in the title bar beside the search bar and opens the ad carousel, whose page opens the ad's link. */
    @Test
    public void aPreRollAdsThumbnailOpensTheCarouselDialog() throws Exception {
        FocusHomePageFragment home = openHome();
        CitiesModel.City shanghai = new CitiesModel.City();
        shanghai.setId(2);
        shanghai.setDesc("上海");
        choose(home, shanghai);
        idleUntil(() -> home.binding.ivAdCarouselThumbnailPlaceholder.getDrawable() != null);
        assertNotEquals(0, home.binding.tvSearch.getWidth());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(home.binding.flAdCarouselThumbnail);
        Intent dialog = nextStarted();
        ImageView page = Robolectric.buildActivity(AdCarouselDialogActivity.class, dialog).setup().get().findViewById(R.id.ivAdCarousel);
        idleUntil(() -> page.getDrawable() != null);
        StartTestSupport.tapOn(page);
        assertEquals(FocusWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Shanghai's new-house tab (on a screen that shows the feed) has no rows: the tab says so where they would stand (it stood blank). */
    @Test
    @Config(qualifiers = "h1200dp")
    public void anEmptyNewHouseTabSaysSo() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CitiesModel.City shanghai = new CitiesModel.City();
        shanghai.setId(2);
        shanghai.setDesc("上海");
        LocationManager.INSTANCE.setCurrentCity(shanghai);
        FocusHomePageFragment home = openHomeOfTheCityChosen();
        View[] empty = new View[1];
        idleUntil(() -> {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (tab instanceof FocusHomeNewHouseFragment && tab.getView() != null) {
                    empty[0] = tab.getView().findViewById(R.id.llFeedEmpty);
                }
            }
            return empty[0] != null && empty[0].isShown();
        });
        assertTrue(withText(empty[0], "暂无数据").isShown() && empty[0].getHeight() > 0);
    }

    /** The title's more icon opens its menu below it, as large as its two entries (it covered the page); 创建直播 asks a guest to log in. */
    @Test
    public void theMoreMenuOpensBelowItsIconAndAsksAGuestToLogIn() throws Exception {
        FocusHomePageFragment home = openHome();
        StartTestSupport.tapOn(home.binding.ivMoreMenu);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing() && menu.getContentView().getHeight() < home.binding.rvHome.getHeight() / 2);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(withText(menu.getContentView(), "创建直播"));
        assertEquals(LoginNativeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The city chooser's answer for a city without banner or headline ads: those headers go, the name is shortened. */
    @Test
    public void aNewCityWithoutAdsDropsTheBannerAndHeadlineHeaders() throws Exception {
        FocusHomePageFragment home = openHome();
        ArrayNode ads = StandInServer.forTests().getStore().table("home_ads");
        ArrayNode saved = ads.deepCopy();
        ads.removeAll();
        try {
            CitiesModel.City city = new CitiesModel.City();
            city.setId(2);
            city.setDesc("呼和浩特市");
            choose(home, city);
            idleUntil(() -> headerTypes(home).equals(List.of(2, 5))
                    && home.binding.refreshMuteUserList.getVisibility() == View.VISIBLE);
            assertEquals(List.of(2, 5), headerTypes(home));
            assertEquals("呼和浩...", home.binding.tvCurrentCity.getText().toString());
        } finally {
            ads.addAll(saved);
        }
    }

    /** An answer without a city name is a mistake the main page checks for: the home tab keeps its city. */
    @Test
    public void aChosenCityWithoutANameIsIgnored() throws Exception {
        FocusHomePageFragment home = openHome();
        CitiesModel.City city = new CitiesModel.City();
        city.setId(2);
        city.setDesc("");
        choose(home, city);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("北京", home.binding.tvCurrentCity.getText().toString());
        assertEquals(List.of(1, 2, 3, 5), headerTypes(home));
    }
}
