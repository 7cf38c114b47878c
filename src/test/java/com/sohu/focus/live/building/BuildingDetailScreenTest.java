/*
 * Exercises FocusBuildDetailActivity, and the screens it starts, under Robolectric against the
 * server StandInServer.forTests starts once for the class. Most tests go through open(), which
 * sets up a returning user and launches the detail through its companion's naviToBuildDetail. It
 * then takes the recorded Intent with nextStarted and builds the activity from it. Screens the
 * detail starts are followed the same way, each nextStarted Intent built into its own activity.
 * Loading completes only while the looper runs, so each step polls with idleUntil on something
 * visible before asserting. The helpers more, listed, shownRow, firstRow, layOut and above wait
 * for, lay out or measure views, so that taps and positions mean what they would on a phone.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BDHouseTypeListActivity;
import com.sohu.focus.live.building.view.BlockDiagramDetailActivity;
import com.sohu.focus.live.building.view.BuildCommentDetailActivity;
import com.sohu.focus.live.building.view.BuildCommentListFragment;
import com.sohu.focus.live.building.view.BuildWriteCommentActivity;
import com.sohu.focus.live.building.view.BuildWriteCommentReplyActivity;
import com.sohu.focus.live.building.view.BuildLivesFragment;
import com.sohu.focus.live.building.view.FocusBuildDetailPhotoView;
import com.sohu.focus.live.building.view.FocusBuildPhotoAlbumActivity;
import com.sohu.focus.live.building.view.FocusPhotoActivity;
import com.sohu.focus.live.building.view.FocusWelfareDialogFragment;
import com.sohu.focus.live.building.view.BuildPoiSearchMapActivity;
import com.sohu.focus.live.building.view.FocusBuildNewsFragment;
import com.sohu.focus.live.building.view.HouseTypeDetailActivity;
import com.sohu.focus.live.building.view.HouseTypeListFragment;
import com.sohu.focus.live.building.view.FocusBuildAgentFragment;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.building.view.FocusBuildingInfoFragment;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.webview.WebPagesTest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 15 on the screen: a building's detail opened the way the app opens it
 * (FocusBuildDetailActivity.naviToBuildDetail, which the base activity and the lists call), loaded
 * from the stand-in server; its information's "more" stacks the information page (job 16), its agents' "more"
 * the agent list (job 24), its address opens the surroundings map (job 26), its photos the album (job 17), its
 * comments' "more" the comment list (job 20), an offer's button the offer dialog (job 25). The unit diagrams
 * (job 19) open with the Intent the older detail's diagram builds.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        // AccountManager2 is a singleton that outlives each test; clearing its cookies keeps a
        // Calls.loginAs login from reaching the guest tests, whose follow and chat taps expect the
        // login screen.
        AccountManager2.getInstance().clearCookies();
    }

    /**
     * The user state is set before the launch so the detail starts with it; pid selects the
     * building the server answers with ("2001", "2002", "2003", or "999999", which it does not
     * know).
     */
    private static FocusBuildDetailActivity open(String pid) throws Exception {
        StartTestSupport.returningUserInBeijing();
        NaviBuildData data = new NaviBuildData();
        data.pid = pid;
        // The launch goes through the same companion call the app uses, from the application
        // context, so the Intent carries the extras real callers produce.
        FocusBuildDetailActivity.Companion.naviToBuildDetail(RuntimeEnvironment.getApplication(), data);
        Intent started = nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), started.getComponent().getClassName());
        // Only setup() runs, so the data load and binding happen later, inside each test's
        // idleUntil loops.
        return Robolectric.buildActivity(FocusBuildDetailActivity.class, started).setup().get();
    }

    @Test
    public void theDetailShowsTheBuildingAndItsBottomBar() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        // The header view exists before the data arrives, so the wait is on its text reading
        // building 2003's name, not merely on the view.
        idleUntil(() -> activity.findViewById(R.id.tvHeaderTitle) != null
                && "Maple Heights".contentEquals(((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText()));

        assertEquals("Maple Heights", ((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlBottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLoading).getVisibility());
        // isShown is false when the view or any ancestor is not visible, so this also passes if
        // the whole error panel is hidden.
        assertFalse("the reload shows only with the error", activity.findViewById(R.id.btnRefresh).isShown());
        // it has no showings group, agents, house types, dynamics, lives, news or comments: their sections are hidden whole
        for (int inSection : new int[]{R.id.btnSignUp, R.id.tvAgentMore, R.id.tvLayoutMore, R.id.tvDynamicMore, R.id.tvLivesMore, R.id.tvNewsMore, R.id.tvCommentMore}) {
            // The resource entry name labels each assert, so a failure names the section that
            // showed.
            assertFalse(activity.getResources().getResourceEntryName(inSection), activity.findViewById(inSection).isShown());
        }
        // its information page (it has no information row) shows its name, not 网络异常
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.tvMore));
        // The one-element array and list let the lambda hand back what it found, because captured
        // locals must be effectively final; info[0] holds the fragment from the last poll.
        Fragment[] info = new Fragment[1];
        ArrayList<View> name = new ArrayList<>();
        // The wait also ends when rlNoNetwork shows, so a failed load stops the polling at once
        // and the next assert reports 网络异常 instead of timing out.
        idleUntil(() -> (info[0] = activity.getSupportFragmentManager().findFragmentByTag(FocusBuildingInfoFragment.Companion.getTag())) != null
                && info[0].getView() != null && (info[0].getView().findViewById(R.id.rlNoNetwork).isShown() || layOutAndFind(info[0].getView(), "Maple Heights", name)));
        assertFalse("网络异常", info[0].getView().findViewById(R.id.rlNoNetwork).isShown());
    }

    /**
     * The page is laid out before the search so that rows a list binds only during layout are
     * there to be found; found is filled in place for the caller.
     */
    private static boolean layOutAndFind(View page, String text, ArrayList<View> found) {
        layOut(page);
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** A detail recreated, as on a turn of the phone, keeps one root page, so back closes it. */
    @Test
    public void aRecreatedDetailClosesOnBack() throws Exception {
        StartTestSupport.returningUserInBeijing();
        NaviBuildData data = new NaviBuildData();
        data.pid = "2003";
        // The Intent is built by hand with the extra_build_info key instead of through open();
        // recreate() then destroys the activity and rebuilds it from that Intent, as a
        // configuration change would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FocusBuildDetailActivity.class).putExtra("extra_build_info", data);
        FocusBuildDetailActivity activity = Robolectric.buildActivity(FocusBuildDetailActivity.class, intent).setup().recreate().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** 报名 of a building's showings group opens its sign-up page in the building's city. */
    @Test
    public void signUpOpensTheShowingsGroupsPage() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        // The wait is on isShown because the sign-up button's section is hidden for a building
        // without a showings group, as 2003 is in the first test.
        idleUntil(() -> activity.findViewById(R.id.btnSignUp) != null && activity.findViewById(R.id.btnSignUp).isShown());
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.btnSignUp));
        // The page is recognised by its title, read by WebPagesTest.pageTitle from the next
        // started Intent.
        assertEquals("Showings sign-up", WebPagesTest.pageTitle(nextStarted()));
    }

    /** A price description longer than a line shows its first line, and its fold icon unfolds it (text measured as drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFoldIconUnfoldsALongPriceDescription() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        // NATIVE graphics mode lays text out with real font metrics, and the wait is on maxLines
        // dropping to 1, the folded state the detail sets once the description measures longer
        // than a line.
        idleUntil(() -> activity.findViewById(R.id.tvHeaderPriceDesc) != null
                && ((TextView) activity.findViewById(R.id.tvHeaderPriceDesc)).getMaxLines() == 1);
        TextView description = activity.findViewById(R.id.tvHeaderPriceDesc);
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.ivFoldIcon));
        // Integer.MAX_VALUE as maxLines means no line limit, so the description is fully unfolded.
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());
    }

    /** Each 更多 of the detail stacks its page (information, agents, layouts, news, lives, comments), which shows no
     * 重新加载 while its content loads, and whose back icon returns. */
    @Test
    public void eachMoreStacksItsPageAndItsBackIconReturns() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        // ivLoading going to GONE is taken as the sign that the detail's data is on screen and its
        // sections are settled.
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        // Each "more" is tapped and its page popped before the next one, so every round takes the
        // back stack from 1 entry (the detail's root page) to 2 and back to 1.
        for (int more : new int[]{R.id.tvMore, R.id.tvAgentMore, R.id.tvLayoutMore, R.id.tvDynamicMore, R.id.tvLivesMore, R.id.tvNewsMore, R.id.tvCommentMore}) {
            StartTestSupport.scrollToAndTap(activity.findViewById(more));
            idleUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 2);
            assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
            // getFragments lists fragments in the order they were added, so the last one is the
            // page this round just stacked.
            List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
            // A page may have no btnRefresh at all, hence the null check before isShown.
            View error = pages.get(pages.size() - 1).getView().findViewById(R.id.btnRefresh);
            assertFalse("重新加载 on a loaded page", error != null && error.isShown());
            // If the stacked page let this touch fall through, the guest's follow would start the
            // login, and the null check after the loop would then fail.
            StartTestSupport.tapOn(activity.findViewById(R.id.rlTitle).findViewById(R.id.ivLike)); // an empty spot of the page, over the detail's follow icon
            StartTestSupport.tapOn(pages.get(pages.size() - 1).getView().findViewById(R.id.ivBack));
            idleUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
            assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        }
        assertNull("a page's touch reached the detail's follow (a guest's opens the login)", org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /** 电话咨询 in the bottom bar and the phone row's icon ask to dial the building's number. */
    @Test
    public void theBottomBarsCallAndThePhoneIconAskToDial() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        // ShadowDialog.getLatestDialog returns the most recently created dialog, here the one the
        // bottom bar's call button opened.
        StartTestSupport.tapOn(activity.findViewById(R.id.btnCall));
        android.app.Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call != null && call.isShowing());
        // The first dialog is dismissed so that a dialog showing after the next tap must be a new
        // one.
        call.dismiss();
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.ivCall));
        // Requiring a different dialog instance proves the phone row's icon opened its own dialog
        // rather than re-showing the dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() != call && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLicencesNumberOnTheInformationPageOpensItsPhoto() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        // performClick is enough here because the "more" row needs no scroll or touch position for
        // this test.
        activity.findViewById(R.id.tvMore).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FocusBuildingInfoFragment.Companion.getTag()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(FocusBuildingInfoFragment.Companion.getTag()).getView() != null);
        View info = activity.getSupportFragmentManager().findFragmentByTag(FocusBuildingInfoFragment.Companion.getTag()).getView();
        ArrayList<View> found = new ArrayList<>();
        // Polling repeats the search, because the information page fills after its view exists;
        // found gathers every match, and the first one is used.
        idleUntil(() -> {
            info.findViewsWithText(found, "预售许可证", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        ((View) found.get(0).getParent()).performClick();
        found.clear();
        idleUntil(() -> {
            // The page is laid out again on each poll, because the licence list appears only after
            // the row is tapped and needs layout before its entries exist.
            layOut(info);
            info.findViewsWithText(found, "BJ-2021-0001", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // BJ-2021-0001 is the licence number the server returns for building 2001; tapping its
        // text opens the licence photo.
        found.get(0).performClick();

        Intent photo = nextStarted();
        assertEquals(FocusPhotoActivity.class.getName(), photo.getComponent().getClassName());
        // Only the end of the URL is checked, so whatever host the server puts in front of the
        // image path still matches.
        assertTrue(photo.getStringExtra(FocusPhotoActivity.EXTRA_PHOTO_URL).endsWith("images/l/1.jpg"));
        FocusPhotoActivity photoScreen = Robolectric.buildActivity(FocusPhotoActivity.class, photo).setup().get();
        StartTestSupport.tapOn(photoScreen.findViewById(R.id.ivBack));
        assertTrue(photoScreen.isFinishing());
    }

    @Test
    public void anUnknownBuildingOffersARetry() throws Exception {
        // "999999" is a pid the server has no building for, so the detail shows its error panel
        // instead of content.
        FocusBuildDetailActivity activity = open("999999");
        idleUntil(() -> activity.findViewById(R.id.llNoNetwork) != null
                && activity.findViewById(R.id.llNoNetwork).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoNetwork).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLoading).getVisibility());
        // getGlobalVisibleRect returns false when no part of the view lies inside the window, so
        // the retry button cannot be laid out off screen.
        assertTrue("重新加载 shows within the window", activity.findViewById(R.id.btnRefresh).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void theAddressOpensTheSurroundingsMapAtTheBuilding() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        // The address row is scrolled into view and tapped by touch; the map screen it starts is
        // read from the next started Intent.
        View address = activity.findViewById(R.id.llAddress);
        StartTestSupport.scrollToAndTap(address);

        Intent map = nextStarted();
        assertEquals(BuildPoiSearchMapActivity.class.getName(), map.getComponent().getClassName());
        // The map receives the building's name in the "buildingName" extra, the same name the
        // header shows.
        assertEquals("Maple Heights", map.getStringExtra("buildingName"));
        BuildPoiSearchMapActivity surroundings = Robolectric.buildActivity(BuildPoiSearchMapActivity.class, map).setup().get();
        // The map's title has to sit above the bank category, which is the first row of its
        // category bar checked here.
        assertTrue(above(surroundings.findViewById(R.id.title), surroundings.findViewById(R.id.layout_near_bank)));
        // 地铁 picks the subway stations: its word turns to the chosen colour.
        TextView subway = surroundings.findViewById(R.id.text_near_subway);
        StartTestSupport.tapOn(subway);
        // getColor on the activity resolves living_color against its theme, the colour the chosen
        // category's word takes.
        assertEquals(surroundings.getColor(R.color.living_color), subway.getCurrentTextColor());
        // A width above zero means the bank category's icon was measured and laid out, not
        // removed, while it is unchosen.
        assertTrue("an unchosen category shows its icon", surroundings.findViewById(R.id.img_near_bank).getWidth() > 0);
        StartTestSupport.tapOn(surroundings.findViewById(R.id.standard_img_back));
        assertTrue(surroundings.isFinishing());
    }

    @Test
    public void moreAgentsStacksTheAgentList() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        // clAgents turns visible only once building 2001's agents are bound, so the "more" exists
        // to be clicked.
        idleUntil(() -> activity.findViewById(R.id.clAgents) != null
                && activity.findViewById(R.id.clAgents).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tvAgentMore).performClick();
        // The agent page is found through its companion's tag, the tag it is stacked under.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FocusBuildAgentFragment.Companion.getTag()) != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(FocusBuildAgentFragment.Companion.getTag()));
        // Two back stack entries: the detail's root page plus the stacked agent list.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Waits for the detail's data and its section, taps the section's "more" and waits for the page it stacks. */
    private static void more(FocusBuildDetailActivity activity, int section, int more, String tag) throws Exception {
        // The first wait is for the detail's data; the second is for the section, because a
        // section with no data stays hidden and its "more" cannot be tapped.
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        idleUntil(() -> activity.findViewById(section) != null && activity.findViewById(section).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(section).getVisibility());
        StartTestSupport.scrollToAndTap(activity.findViewById(more));
        // The wait covers the page's view as well as the fragment, since the caller searches that
        // view straight away.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    @Test
    public void moreHouseTypesListsThemAndOneOpensItsDetail() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        // HouseTypeListFragment exposes its tag as a static TAG, unlike the pages read through a
        // Companion.
        more(activity, R.id.clLayouts, R.id.tvLayoutMore, HouseTypeListFragment.TAG);
        Fragment houseTypes = activity.getSupportFragmentManager().findFragmentByTag(HouseTypeListFragment.TAG);
        // the first tab's first house type, as the pager shows it
        View[] row = new View[1];
        idleUntil(() -> {
            EasyRecyclerView list = houseTypes.getView().findViewById(R.id.home_hots_list);
            // Adapter position 1 is the row used, and the poll repeats until that row is shown
            // with a height, since a row not yet laid out cannot take a tap.
            RecyclerView.ViewHolder first = list == null ? null : list.getRecyclerView().findViewHolderForAdapterPosition(1);
            row[0] = first == null ? null : first.itemView;
            return row[0] != null && row[0].isShown() && row[0].getHeight() > 0;
        });
        // Only the end of the price text is compared, so text before "465万" in that view does not
        // matter.
        assertTrue(text(row[0], R.id.house_type_price).endsWith("465万"));
        StartTestSupport.tapOn(row[0].findViewById(R.id.house_type_name));

        Intent detail = nextStarted();
        assertEquals(HouseTypeDetailActivity.class.getName(), detail.getComponent().getClassName());
        HouseTypeDetailActivity detailActivity = Robolectric.buildActivity(HouseTypeDetailActivity.class, detail).setup().get();
        TextView photos = detailActivity.findViewById(R.id.position);
        idleUntil(() -> photos.getText().length() > 0);
        // "1/3" reads as the first of the house type's three photos, once the count has been
        // filled in.
        assertEquals("1/3", photos.getText().toString());
        // its first photo opens the photos, whose back icon closes them; the detail's back arrow closes it
        ViewPager pager = detailActivity.findViewById(R.id.photo_layout);
        StartTestSupport.scrollToAndTap(pager.getChildAt(0).findViewById(R.id.photo));
        // The photo view is a DialogFragment added under the tag "photo"; its views sit in the
        // dialog's window, hence getDialog().
        androidx.fragment.app.DialogFragment album = (androidx.fragment.app.DialogFragment) detailActivity.getSupportFragmentManager().findFragmentByTag("photo");
        StartTestSupport.tapOn(album.getDialog().findViewById(R.id.back));
        // After its back icon is tapped, the photo fragment is no longer found under its tag, so
        // it has been removed.
        assertNull(detailActivity.getSupportFragmentManager().findFragmentByTag("photo"));
        // opened from the building's house types, it can be shared: its share icon opens the share dialog
        StartTestSupport.tapOn(detailActivity.findViewById(R.id.standard_img_more));
        // The share dialog is added under the tag "share"; the wait is needed because it appears
        // only once the looper runs.
        idleUntil(() -> detailActivity.getSupportFragmentManager().findFragmentByTag("share") != null);
        assertNotNull(detailActivity.getSupportFragmentManager().findFragmentByTag("share"));
        ((androidx.fragment.app.DialogFragment) detailActivity.getSupportFragmentManager().findFragmentByTag("share")).dismiss();
        StartTestSupport.tapOn(detailActivity.findViewById(R.id.standard_img_back));
        assertTrue(detailActivity.isFinishing());
    }

    /** The number of rows the stacked page's list has once it has loaded. */
    private static int listed(FocusBuildDetailActivity activity, String tag, int list, int expected) throws Exception {
        // The count is read from the RecyclerArrayAdapter behind the EasyRecyclerView, once it
        // reaches expected, and returned for the caller to compare against the same number.
        EasyRecyclerView rows = activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(list);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() == expected);
        return ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount();
    }

    /** The detail reads the building's address, a house type's price, its news and an agent's reply rate. */
    @Test
    public void theDetailShowsAddressPriceNewsAndReplyRate() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        RecyclerView news = activity.findViewById(R.id.rvNews);
        // The news adapter reaching 3 items is the sign that the detail's data for 2001 is bound,
        // before its other sections are read.
        idleUntil(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 3);
        assertEquals("Chaoyang-CBD 1 Riverside Road", ((TextView) activity.findViewById(R.id.tvDetailAddress)).getText().toString());
        assertEquals("465", text(firstRow(activity, R.id.rvLayouts), R.id.tvPriceNum));
        // The reply rate is shown as the text "回复率98%", with its label and percent sign in the
        // same view.
        assertEquals("回复率98%", text(firstRow(activity, R.id.rvAgents), R.id.tvReplyRate));
        View first = firstRow(activity, R.id.rvNews);
        assertEquals("2023-11-15", text(first, R.id.tvNewsTime));

        // Tapping the first news row opens its web page, recognised by title from the next started
        // Intent.
        first.performClick();
        assertEquals("Blocks 4-6 on sale", WebPagesTest.pageTitle(nextStarted()));
    }

    /** The first row of one of the detail's lists, laid out. */
    private static View firstRow(FocusBuildDetailActivity activity, int list) {
        // The list is laid out first, because findViewHolderForAdapterPosition returns null for a
        // row that has not been laid out.
        RecyclerView rows = activity.findViewById(list);
        layOut(rows);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void moreNewsStacksTheNewsList() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        more(activity, R.id.clNews, R.id.tvNewsMore, FocusBuildNewsFragment.TAG);
        assertEquals(3, listed(activity, FocusBuildNewsFragment.TAG, R.id.information_list, 3));
        View newsPage = activity.getSupportFragmentManager().findFragmentByTag(FocusBuildNewsFragment.TAG).getView();
        // The news page's back icon has to stand above its list; the page's existing comment
        // explains why that is checked.
        assertTrue(above(newsPage.findViewById(R.id.ivBack), newsPage.findViewById(R.id.information_list)));
        // the newest news (below the list's header), tapped where it reads, opens its page, which loads: its share reads the page
        RecyclerView rows = ((EasyRecyclerView) activity.getSupportFragmentManager().findFragmentByTag(FocusBuildNewsFragment.TAG).getView()
                .findViewById(R.id.information_list)).getRecyclerView();
        // Position 1 is the newest news item, because position 0 is the list's header.
        idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        StartTestSupport.tapOn(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvNewsTitle));
        // The web page built from the started Intent is the screen whose share icon is checked
        // next.
        FocusWebViewActivity page = Robolectric.buildActivity(FocusWebViewActivity.class, nextStarted()).setup().get();
        StartTestSupport.tapOn(page.findViewById(R.id.standard_img_more));
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("share") != null);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("share"));
    }

    @Test
    public void moreLivesStacksTheLiveList() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        more(activity, R.id.clLives, R.id.tvLivesMore, BuildLivesFragment.TAG);
        // Building 2001 has two lives, so the stacked list holds exactly 2 rows once it has
        // loaded.
        assertEquals(2, listed(activity, BuildLivesFragment.TAG, R.id.build_lives_view, 2));
        View livesPage = activity.getSupportFragmentManager().findFragmentByTag(BuildLivesFragment.TAG).getView();
        assertTrue(above(livesPage.findViewById(R.id.ivBack), livesPage.findViewById(R.id.build_lives_view)));
    }

    /** Whether a title stands above what it heads, as the window shows them (titles stood at the pages' foot). */
    private static boolean above(View title, View content) {
        // Only index 1 of each location, the y coordinate in the window, is used.
        int[] at = new int[2], below = new int[2];
        title.getLocationInWindow(at);
        content.getLocationInWindow(below);
        // For example, a title at y 100 with a height of 48 ends at 148: content starting at 148
        // passes, at 147 it fails, and a hidden title fails in either case.
        return title.isShown() && at[1] + title.getHeight() <= below[1];
    }

    /** Lays a list or pager out on a phone-sized screen, so that its rows or pages are there to tap. */
    private static void layOut(View view) {
        // EXACTLY specs force 1080 by 1920 pixels whatever screen Robolectric configured, and
        // layout then places the view at the origin with that size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aHeaderPhotoOpensTheAlbumCountingWithinEachType() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        ViewPager header = activity.findViewById(R.id.headerVp);
        // The wait needs more than one page in the adapter and more than one child attached, so
        // the loop below has pages to choose from.
        idleUntil(() -> header.getAdapter() != null && header.getAdapter().getCount() > 1 && header.getChildCount() > 1);
        FocusBuildDetailPhotoView photo = null;
        for (int i = 0; i < header.getChildCount(); i++) {
            // The photo chosen is the child whose left edge equals the pager's scrollX, the page
            // on screen, and only of image type; if several match, the last one wins.
            if (header.getChildAt(i) instanceof FocusBuildDetailPhotoView && header.getChildAt(i).getLeft() == header.getScrollX()
                    && ((FocusBuildDetailPhotoView) header.getChildAt(i)).getPhotoType() == FocusBuildDetailPhotoView.PhotoType.IMAGE) {
                photo = (FocusBuildDetailPhotoView) header.getChildAt(i);
            }
        }
        StartTestSupport.scrollToAndTap(photo.findViewById(R.id.ivPhoto));

        Intent album = nextStarted();
        assertEquals(FocusBuildPhotoAlbumActivity.class.getName(), album.getComponent().getClassName());
        FocusBuildPhotoAlbumActivity albumActivity = Robolectric.buildActivity(FocusBuildPhotoAlbumActivity.class, album).setup().get();
        TextView count = albumActivity.findViewById(R.id.tvPerNum);
        // The first picture shows "1/1", the only one of its type.
        assertEquals("1/1", count.getText().toString());
        ((ViewPager) albumActivity.findViewById(R.id.vpPhoto)).setCurrentItem(2, false);
        // Page 2 shows "2/2", so it is the second of a type with two photos, page 1 being its
        // first.
        assertEquals("2/2", count.getText().toString());
        StartTestSupport.tapOn(albumActivity.findViewById(R.id.ivBack));
        assertTrue(albumActivity.isFinishing());
    }

    /** On a phone-sized screen, the newest comment shows below the scores and opens its detail; a comment's replies show one below another. */
    @Test
    @Config(qualifiers = "h800dp")
    public void moreCommentsListsThemNewestFirstAndOneOpensItsReplies() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        // The comment list is stacked from the detail's "more", and its view is searched straight
        // after.
        more(activity, R.id.clComments, R.id.tvCommentMore, BuildCommentListFragment.TAG);
        Fragment comments = activity.getSupportFragmentManager().findFragmentByTag(BuildCommentListFragment.TAG);
        EasyRecyclerView list = comments.getView().findViewById(R.id.comment_list);
        assertTrue(above(comments.getView().findViewById(R.id.ivBack), list));
        // Position 1 is the newest comment, because position 0 is the scores above it.
        StartTestSupport.tapOn(shownRow(list.getRecyclerView(), 1).findViewById(R.id.tvContent));
        BuildCommentDetailActivity newest = Robolectric.buildActivity(BuildCommentDetailActivity.class, nextStarted()).setup().get();
        // The detail opened from the newest comment shows "Pricey" at row 0, as that comment's
        // content.
        assertEquals("Pricey", text(shownRow(((EasyRecyclerView) newest.findViewById(R.id.comment_list)).getRecyclerView(), 0), R.id.tvContent));
        assertTrue(above(newest.findViewById(R.id.title), newest.findViewById(R.id.comment_list)));
        // Going back here shows the detail again, so its own comment rows can be used next.
        StartTestSupport.tapOn(comments.getView().findViewById(R.id.ivBack)); // back to the detail, which the list covered

        RecyclerView detailComments = activity.findViewById(R.id.rvComments);
        // This is the detail's second comment row, whose chat text opens that comment's detail
        // with its replies.
        StartTestSupport.scrollToAndTap(detailComments.getChildAt(1).findViewById(R.id.tvChat));
        BuildCommentDetailActivity detailActivity = Robolectric.buildActivity(BuildCommentDetailActivity.class, nextStarted()).setup().get();
        RecyclerView replies = ((EasyRecyclerView) detailActivity.findViewById(R.id.comment_list)).getRecyclerView();
        // Rows 1 and 2 are read, in that order, as the two replies, so their order is checked as
        // well as their text.
        assertEquals("Agreed", text(shownRow(replies, 1), R.id.comment_content));
        assertEquals("The shops are close too", text(shownRow(replies, 2), R.id.comment_content));
    }

    /** The row of a list at a position, once it shows. */
    private static View shownRow(RecyclerView list, int position) throws Exception {
        View[] row = new View[1];
        // The poll stores the row in the array each time, and ends only when that row is shown and
        // has a height.
        idleUntil(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null && row[0].isShown() && row[0].getHeight() > 0;
        });
        // The message carries the position, so a failure says which row never showed.
        assertTrue("row " + position + " shows", row[0] != null && row[0].isShown());
        return row[0];
    }

    /** 写点评 opens the form: the five ratings and the text are given by touch, and 发布 posts the comment. */
    @Test
    public void writeACommentRatesByTouchAndPublishes() throws Exception {
        FocusBuildDetailActivity activity = open("2002");
        // the surroundings map above 写点评 has taken its picture's size
        idleUntil(() -> activity.findViewById(R.id.ivAroundMap) != null && activity.findViewById(R.id.ivAroundMap).getWidth() > 100);
        // The login comes after the detail has opened and before 写点评 is tapped, the tap whose
        // started Intent is checked for the form.
        Calls.loginAs("1002");
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.btnComment));
        Intent form = nextStarted();
        assertEquals(BuildWriteCommentActivity.class.getName(), form.getComponent().getClassName());
        BuildWriteCommentActivity write = Robolectric.buildActivity(BuildWriteCommentActivity.class, form).setup().get();
        ((EditText) write.findViewById(R.id.comment_text_info)).setText("Bright flats near the park");
        // Each of the five rating bars gets one touch after it is scrolled into view, so all five
        // are set before publishing.
        for (int rating : new int[]{R.id.house_district_rb, R.id.house_environment_rb, R.id.house_mating_rb, R.id.house_price_rb, R.id.house_traffic_rb}) {
            StartTestSupport.scrollToAndTap(write.findViewById(rating));
        }
        RatingBar traffic = write.findViewById(R.id.house_traffic_rb); // a touch on its 4th star rates 4 (the bar was as wide as the form, not its 5 stars, and rated 3.0 here)
        // The fraction is the 4th star's middle over the bar's width: with padding 0, stars 48 px
        // wide and a bar 240 px wide, that is (0 + 3.5 × 48) / 240 = 0.7.
        StartTestSupport.tapAt(traffic, (traffic.getPaddingLeft() + 3.5f * traffic.getProgressDrawable().getIntrinsicWidth()) / traffic.getWidth());
        // A delta of 0 demands exactly 4.0, so a half-star or 3.0 fails.
        assertEquals(4f, traffic.getRating(), 0f);
        StartTestSupport.tapOn(write.findViewById(R.id.commit_comment));
        // The form finishes once the server accepts the post; the success toast is read after
        // that.
        idleUntil(write::isFinishing);
        assertEquals("评论提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A comment's reply icon opens its detail, whose reply icon opens the reply to it, whose close icon closes it; the detail's back arrow closes it. */
    @Test
    public void theCommentsReplyIconsAndTheReplysCloseCanBeTapped() throws Exception {
        // Here the login comes before the detail opens, so the comment detail and the reply screen
        // start for a logged-in user.
        Calls.loginAs("1002");
        FocusBuildDetailActivity activity = open("2001");
        RecyclerView comments = activity.findViewById(R.id.rvComments);
        idleUntil(() -> comments.getChildCount() > 0);
        // The first comment's reply icon is scrolled to and tapped by touch.
        StartTestSupport.scrollToAndTap(comments.getChildAt(0).findViewById(R.id.ivChat));
        Intent detail = nextStarted();
        assertEquals(BuildCommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        BuildCommentDetailActivity detailActivity = Robolectric.buildActivity(BuildCommentDetailActivity.class, detail).setup().get();
        // The detail's own reply icon is waited on until it is shown, since it appears only after
        // the comment loads.
        idleUntil(() -> detailActivity.findViewById(R.id.ivChat) != null && detailActivity.findViewById(R.id.ivChat).isShown());
        StartTestSupport.tapOn(detailActivity.findViewById(R.id.ivChat));
        Intent write = nextStarted();
        assertEquals(BuildWriteCommentReplyActivity.class.getName(), write.getComponent().getClassName());
        BuildWriteCommentReplyActivity reply = Robolectric.buildActivity(BuildWriteCommentReplyActivity.class, write).setup().get();
        StartTestSupport.tapOn(reply.findViewById(R.id.close));
        assertTrue(reply.isFinishing());
        StartTestSupport.tapOn(detailActivity.findViewById(R.id.standard_img_back));
        assertTrue(detailActivity.isFinishing());
    }

    /** An offer's button opens its dialog, which takes it for a telephone once its privacy tick is ticked; its close icon closes it. */
    @Test
    public void anOffersButtonOpensItsDialogWhichTakesItForATelephone() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        RecyclerView offers = activity.findViewById(R.id.rvWelfares);
        // Building 2001 has exactly one offer, so the wait ends when its single row is attached.
        idleUntil(() -> offers.getChildCount() == 1);
        StartTestSupport.scrollToAndTap(offers.getChildAt(0).findViewById(R.id.btnReceive));
        FocusWelfareDialogFragment[] dialog = new FocusWelfareDialogFragment[1];
        idleUntil(() -> {
            // The dialog is found by type rather than by tag, and only once its view exists, since
            // the form's views are searched next.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FocusWelfareDialogFragment && fragment.getView() != null) {
                    dialog[0] = (FocusWelfareDialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        });
        View view = dialog[0].getView();
        // its privacy words, tapped, open the privacy policy
        StartTestSupport.tapOn(Calls.find(view, "我已阅读并同意《隐私政策》"));
        assertEquals("《隐私政策》", WebPagesTest.pageTitle(nextStarted()));
        ((EditText) view.findViewById(R.id.editMobile)).setText("13800000009");
        // the privacy tick, ticked at first, is taken off and put back by touch; untaken, 立即领取 asks for it
        StartTestSupport.tapOn(view.findViewById(R.id.ivPrivacySelect));
        StartTestSupport.tapOn(view.findViewById(R.id.btnGet));
        assertEquals("请勾选用户隐私协议", ShadowToast.getTextOfLatestToast());
        StartTestSupport.tapOn(view.findViewById(R.id.ivPrivacySelect));
        // This second tap ticks it again, so this 立即领取 sends the number.
        StartTestSupport.tapOn(view.findViewById(R.id.btnGet));
        TextView result = view.findViewById(R.id.tvSubmitResult);
        // The result text changes only after the server answers, so the wait is on the text
        // itself.
        idleUntil(() -> "领取成功".contentEquals(result.getText()));

        assertEquals("领取成功", result.getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.llSuccess).getVisibility());
        assertFalse("the form goes with its panel", view.findViewById(R.id.btnGet).isShown());
        StartTestSupport.tapOn(view.findViewById(R.id.ivClose));
        // isAdded turning false shows that the close icon dismissed the fragment, not merely hid
        // its views.
        assertFalse(dialog[0].isAdded());
    }

    @Test
    public void aUnitDiagramsBlockOpensItsHouseTypes() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // The block diagram screen is started directly with buildingId and a title, not from the
        // detail.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlockDiagramDetailActivity.class)
                .putExtra("buildingId", "2001").putExtra("extra_build_title", "Riverside Garden");
        BlockDiagramDetailActivity activity = Robolectric.buildActivity(BlockDiagramDetailActivity.class, intent).setup().get();
        ViewPager blocks = activity.findViewById(R.id.block_diagram_drag_viewpager);
        // The wait is on the adapter holding both of building 2001's blocks.
        idleUntil(() -> blocks.getAdapter() != null && blocks.getAdapter().getCount() == 2);
        // The pager is laid out so that its pages exist and can be searched for "Block 4".
        layOut(blocks);
        ArrayList<View> found = new ArrayList<>();
        blocks.findViewsWithText(found, "Block 4", View.FIND_VIEWS_WITH_TEXT);
        View page = found.get(0);
        // The loop climbs from the text view to the pager's direct child, the block's page, which
        // takes the click.
        while (page.getParent() != blocks) {
            page = (View) page.getParent();
        }
        page.performClick();

        Intent houseTypes = nextStarted();
        assertEquals(BDHouseTypeListActivity.class.getName(), houseTypes.getComponent().getClassName());
        assertEquals("Block 4", houseTypes.getStringExtra("extra_block_diagram_mark_name"));
        // The block's layouts travel as a serialized ArrayList; Block 4 has exactly one.
        assertEquals(1, ((ArrayList<?>) houseTypes.getSerializableExtra("extra_block_diagram_layout_list")).size());
        assertNotNull(Robolectric.buildActivity(BDHouseTypeListActivity.class, houseTypes).setup().get());
    }

    /** A guest's tap on the follow icon (its follow answers 401) opens the login, as guests' follow taps do elsewhere. */
    @Test
    public void aGuestsFollowTapOpensTheLogin() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        // A width above zero means the follow icon was laid out, so the touch has a place to land.
        idleUntil(() -> activity.findViewById(R.id.ivLike) != null && activity.findViewById(R.id.ivLike).getWidth() > 0);
        StartTestSupport.tapOn(activity.findViewById(R.id.ivLike));
        assertEquals(LoginNativeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A guest's 在线咨询 in the bottom bar opens the login first, not a chat he can't send in. */
    @Test
    public void aGuestsChatTapOpensTheLogin() throws Exception {
        FocusBuildDetailActivity activity = open("2001");
        // The wait for the agents section is a sign that the detail's data is bound before the
        // bottom bar is used.
        idleUntil(() -> activity.findViewById(R.id.clAgents) != null && activity.findViewById(R.id.clAgents).isShown());
        // The chat button is looked up inside rlBottom, so the bottom bar's button is used and not
        // another view with the same id.
        StartTestSupport.tapOn(activity.findViewById(R.id.rlBottom).findViewById(R.id.btnChat));
        assertEquals(LoginNativeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 66 from a building page: its share button fetches the share card and WeChat delivers it. */
    @Test
    public void theShareButtonSendsTheBuildingToWeChat() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.tvHeaderTitle) != null
                && "Maple Heights".contentEquals(((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText()));
        // The storage permission is granted before the share tap, so a storage check during
        // sharing finds it given.
        org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.ivShare).performClick();
        Fragment[] dialog = new Fragment[1];
        // The share dialog is found by type among the fragments, and only once its view exists,
        // since its button is clicked next.
        idleUntil(() -> (dialog[0] = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShareDialogFragment).findFirst().orElse(null)) != null && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.live_share_weichar).performClick();
        // Success is judged by the latest toast matching the share_success string, shown only
        // after the share completes.
        idleUntil(() -> activity.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }
}
