/*
 * Tests the search pieces as the app uses them, against the server that StandInServer.forTests
 * starts once for the class: the type popup, the hot-word footer, the recommended live rooms, the
 * community search and the new-house results page with its filter bar. Each test either builds a
 * helper or view directly or starts FocusSearchActivity from the intent that nextStarted takes
 * back. It then drives it with clicks, taps and editor actions, and idles the main looper through
 * idleUntil until the answers arrive. The tests share two pieces of state that outlive a single
 * test: the PreferenceHelper key "preference_key_search_type", which tests reset to 0 first, and
 * the user and city set by StartTestSupport.returningUserInBeijing. Popups are looked up as the
 * application shadow's latest popup window, so a lookup only finds the popup opened most recently.
 */
package com.sohu.focus.live.search;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static com.sohu.focus.live.main.StartTestSupport.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.newhouse.filter.FilterGroup;
import com.sohu.focus.live.plus.model.PlusBuildSuggestModel;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.listener.SearchSuggestView;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.tools.RecommendLivingRoomHelper;
import com.sohu.focus.live.search.tools.SearchHelper;
import com.sohu.focus.live.search.tools.SearchPopupHelper;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.search.view.SearchFooterView;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 33, the page with type tabs (SearchTypesFragment's parts): the type popup, the hot words under
 * the all-search and the live rooms the live search recommends, from the stand-in server; and the
 * community search the demand forms open (type 50, PlusSearchFragment's SearchHelper.search); the
 * home search of new houses, whose results page (NewHouseSearchFragment) names a filter tab by the
 * option chosen and by its own word again after 不限.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTypesPageTest {

    /**
     * Runs once before any test in the class, so every request the helpers send has a server to
     * answer it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** What the search page was told by the type popup. */
    static class Page implements SearchSuggestView {
        /**
         * Each pick is stored as "type name", so type 2 with name "二手房" becomes "2 二手房" and a
         * whole run compares as one list.
         */
        final List<String> picked = new ArrayList<>();
        int dismissed;

        public void onSelectedSearchType(int searchType, String name) { picked.add(searchType + " " + name); }
        public void onPopupDismissed() { dismissed++; }
    }

    /**
     * Must be called after something has opened the type popup, because it reads the latest popup
     * window the application shadow recorded. It clicks the row at the given adapter position and
     * returns that row's view so the caller can read it.
     */
    private static View pickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = ((EasyRecyclerView) popup.getContentView().findViewById(R.id.search_pop_list)).getRecyclerView();
        // The list is given an exact 1080x1920 size and laid out because a RecyclerView creates no
        // view holders before layout, and without them findViewHolderForAdapterPosition would
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        item.performClick();
        return item;
    }

    @Test
    public void theAllSearchKeepsTheTypePickedInThePopup() {
        // Resetting the stored type to 0 means a 2 read at the end can only come from this pick.
        PreferenceHelper.getInstance().putInt("preference_key_search_type", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bar = new FrameLayout(activity);
        activity.setContentView(bar);
        Page page = new Page();
        // Built with true and type 0, unlike the next test's false and 4; this is the setup whose
        // pick the asserts below show being written to the preference.
        SearchPopupHelper helper = new SearchPopupHelper(activity, bar, true, 0);
        helper.setCallback(page);

        helper.showPopup(true);
        pickInPopup(2);

        assertEquals(List.of("2 二手房"), page.picked);
        // One pick gives exactly one dismiss callback, and the popup window itself is no longer
        // showing.
        assertEquals(1, page.dismissed);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(2, PreferenceHelper.getInstance().getInt("preference_key_search_type", 0));
    }

    @Test
    public void aPageOpenedForOneTypeKeepsNoChoice() {
        PreferenceHelper.getInstance().putInt("preference_key_search_type", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View bar = new FrameLayout(activity);
        activity.setContentView(bar);
        Page page = new Page();
        // Built with false and type 4: the pick is still reported to the page, but the stored type
        // must stay 0.
        SearchPopupHelper helper = new SearchPopupHelper(activity, bar, false, 4);
        helper.setCallback(page);

        helper.showPopup(true);
        // Position 4 holds "直播", the same type the helper was built with, and the returned row is
        // read for its name below.
        View current = pickInPopup(4);
        assertEquals(List.of("4 直播"), page.picked);
        assertEquals(0, PreferenceHelper.getInstance().getInt("preference_key_search_type", 0));
        assertEquals("直播", ((TextView) current.findViewById(R.id.search_item_name)).getText().toString());
    }

    @Test
    public void hotWordsComeMostSearchedFirstAndRefreshBringsTheOthers() throws Exception {
        // Sets a returning user in Beijing, so the footer asks for that city's hot words.
        StartTestSupport.returningUserInBeijing();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicked = new ArrayList<>();
        View footer = new SearchFooterView(activity, clicked::add).onCreateView(new FrameLayout(activity));
        ViewGroup labels = footer.findViewById(R.id.search_label_hot);
        // The footer fills its labels only after its request is answered, so the test waits for
        // the first child before counting.
        idleUntil(() -> labels.getChildCount() > 0);

        // A page shows eight words, most searched first: "望京" leads and "学区房" comes before "通州".
        assertEquals(8, labels.getChildCount());
        List<String> first = texts(labels);
        assertEquals("望京", first.get(0));
        assertTrue(first.indexOf("学区房") < first.indexOf("通州"));

        // Refresh replaces the labels with another set; the wait ends once the texts differ from
        // the first page, which "满五唯一" appearing and "望京" leaving confirm.
        footer.findViewById(R.id.search_hot_refresh).performClick();
        idleUntil(() -> !texts(labels).equals(first));
        assertTrue(texts(labels).contains("满五唯一"));
        assertFalse(texts(labels).contains("望京"));

        // A label click hands its own text to the listener given to SearchFooterView, here
        // clicked::add.
        labels.getChildAt(0).performClick();
        assertEquals(List.of(texts(labels).get(0)), clicked);
    }

    @Test
    public void theLiveSearchRecommendsTheRoomsOnAirAsHotLives() throws Exception {
        StartTestSupport.returningUserInBeijing();
        List<CommonSuggestDataWrapper> lives = new ArrayList<>();
        RecommendLivingRoomHelper helper = new RecommendLivingRoomHelper();
        // The view is just lives::addAll, so the list collects whatever the helper delivers and
        // the wait below ends on the first delivery.
        helper.attachView(lives::addAll);
        helper.requestRecommendLives();
        idleUntil(() -> !lives.isEmpty());

        // Beijing's rooms: 5001 on air, 5002 not started, 5003 a replay
        assertEquals(1, lives.size());
        // Only room 5001 is kept, and it comes back with type 2, marked as a hot live and set to
        // show first.
        assertEquals(2, lives.get(0).getType());
        assertEquals("5001", lives.get(0).liveroomsBean.getId());
        assertTrue(lives.get(0).liveroomsBean.getIsHotLive());
        assertTrue(lives.get(0).isShowFirst());
    }

    @Test
    public void theHomeSearchOfNewHousesOpensTheResultsWithTheirFilterBar() throws Exception {
        StartTestSupport.returningUserInBeijing();
        PreferenceHelper.getInstance().putInt("preference_key_search_type", 0);
        // Starts the search page for type 0; Robolectric records the intent, and nextStarted hands
        // it to buildActivity.
        FocusSearchActivity.naviToSearchTypes(RuntimeEnvironment.getApplication(), 0, null);
        FocusSearchActivity search = Robolectric.buildActivity(FocusSearchActivity.class, nextStarted()).setup().get();
        assertNotNull(((ImageView) search.findViewById(R.id.search_icon)).getDrawable());
        // a tap on the dimmed page under the types closes their popup
        tapOn(search.findViewById(R.id.search_type));
        // The popup opened by the tap is read as the latest popup window, and its list's last row
        // gives the position to touch below.
        RecyclerView types = ((EasyRecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.search_pop_list)).getRecyclerView();
        View lastRow = types.getChildAt(types.getChildCount() - 1);
        int[] at = new int[2];
        lastRow.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The down and up, 50 ms apart, land 100 pixels below the last row, where there is no row,
        // and go to the popup's root view the way a real touch would.
        types.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1] + lastRow.getHeight() + 100, 0));
        types.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1] + lastRow.getHeight() + 100, 0));
        // The dismissal may be posted to the looper, so it is run before the popup is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        tapOn(search.findViewById(R.id.search_type));
        // Row 1 is "新房", and choosing it renames the type label on the search page.
        pickInPopup(1);
        assertEquals("新房", ((TextView) search.findViewById(R.id.search_type)).getText().toString());
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("望京");
        // The search action on the field opens the results page, whose intent the next nextStarted
        // picks up.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        FocusSearchActivity results = Robolectric.buildActivity(FocusSearchActivity.class, nextStarted()).setup().get();
        TextView area = results.findViewById(R.id.house_filter_area);
        // The area tab is tapped only after FilterGroup has an instance, so the filter options are
        // ready when the popup builds.
        idleUntil(() -> FilterGroup.getInstance() != null);
        tapOn(area);
        // The options popup is a plain ListView: item 0 is "不限" and item 1 is a district whose
        // text the tab takes once it is picked.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("不限", options.getAdapter().getItem(0));
        String district = (String) options.getAdapter().getItem(1);
        options.performItemClick(null, 1, 1);
        assertEquals(district, area.getText().toString());

        tapOn(area);
        options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picking "不限" gives the tab back its own word, "区域", instead of showing "不限".
        options.performItemClick(null, 0, 0);
        assertEquals("区域", area.getText().toString());

        // the back arrow leaves the results
        tapOn(results.findViewById(R.id.btn_return));
        assertTrue(results.isFinishing());
    }

    /** What the demand forms' community search was told. */
    static class Communities implements SearchMoreView<PlusBuildSuggestModel.PlusBuilding> {
        List<PlusBuildSuggestModel.PlusBuilding> found;
        /**
         * Because an error stores -type, an error for type 50 is stored as -50 and can never pass
         * the check for 50.
         */
        Integer nothing;

        public void onShowSearchResults(List<PlusBuildSuggestModel.PlusBuilding> list) { found = list; }
        public void onShowMoreResults(List<PlusBuildSuggestModel.PlusBuilding> list) { found = list; }
        public void onNoSearchResult(int type) { nothing = type; }
        public void onSearchError(int type) { nothing = -type; }
    }

    @Test
    public void aDemandFormFindsTheCommunitiesOfItsCityByName() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Communities page = new Communities();
        SearchHelper helper = new SearchHelper();
        helper.attachView(page);
        // Searches with type 50 for "国贸"; the wait ends when a list arrives in either callback.
        helper.search(50, "国贸");
        idleUntil(() -> page.found != null);

        // One community matches, and its group and district names come back as the server gives
        // them.
        assertEquals(1, page.found.size());
        assertEquals("国贸公寓", page.found.get(0).getGroup_name());
        assertEquals("朝阳区", page.found.get(0).getDist_name());

        // found still holds the earlier list, so this search is waited on through nothing, which
        // only onNoSearchResult(50) sets to 50.
        helper.search(50, "不存在的小区");
        idleUntil(() -> page.nothing != null);
        assertEquals(Integer.valueOf(50), page.nothing);
    }

    /**
     * Reads the label texts in child order. Every child is cast to TextView, so a child of another
     * kind would throw ClassCastException.
     */
    private static List<String> texts(ViewGroup labels) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            texts.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
