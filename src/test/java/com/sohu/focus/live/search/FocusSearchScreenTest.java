package com.sohu.focus.live.search;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videoedit.view.VideoPlayerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.search.adapter.SearchCommonAdapter;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.webview.WebPagesTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 33 on the screen: the second-hand list's search bar opens the search page
 * (FocusSearchActivity with SearchCommonFragment, type 2); a keyword lists the suggestions, a
 * community tapped opens its page and goes into the history, which shows once the field is cleared
 * and whose word tapped searches it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusSearchScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static List<Integer> types(SearchCommonAdapter rows) {
        List<Integer> types = new ArrayList<>();
        for (CommonSuggestDataWrapper row : rows.getAllData()) {
            types.add(row.getType());
        }
        return types;
    }

    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The search page a returning user in Beijing opens, on the type (preference_key_search_type) chosen last. */
    private static FocusSearchActivity searchOfType(int type) throws InterruptedException {
        StartTestSupport.returningUserInBeijing();
        PreferenceHelper.getInstance().putInt("preference_key_search_type", type);
        FocusSearchActivity.naviToSearchTypes(RuntimeEnvironment.getApplication(), 0, null);
        return Robolectric.buildActivity(FocusSearchActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void aSuggestionTappedOpensItsPageAndIsKeptInTheHistory() throws Exception {
        StartTestSupport.returningUserInBeijing();
        HomeWrapperActivity.naviToHomeFragment(RuntimeEnvironment.getApplication(), HomeWrapperActivity.ESF_HOUSE_FRAGMENT);
        HomeWrapperActivity houses = Robolectric.buildActivity(HomeWrapperActivity.class, nextStarted()).setup().get();
        idleUntil(() -> houses.findViewById(R.id.second_house_search) != null);
        houses.findViewById(R.id.second_house_search).performClick();
        Intent started = nextStarted();
        assertEquals(FocusSearchActivity.class.getName(), started.getComponent().getClassName());

        FocusSearchActivity search = Robolectric.buildActivity(FocusSearchActivity.class, started).setup().get();
        RecyclerView list = ((EasyRecyclerView) search.findViewById(R.id.search_recyclerview)).getRecyclerView();
        SearchCommonAdapter rows = (SearchCommonAdapter) list.getAdapter();
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("望京");
        idleUntil(() -> types(rows).contains(3));
        // the one community on sale that the keyword names
        assertEquals(List.of(3), types(rows));

        StartTestSupport.tapOn(row(list, 0).findViewById(R.id.build_name));
        assertEquals("望京花园", WebPagesTest.pageTitle(nextStarted()));

        // the clear icon empties the field, which shows the history
        StartTestSupport.tapOn(search.findViewById(R.id.search_clear));
        assertEquals("", field.getText().toString());
        idleUntil(() -> types(rows).contains(-1));
        assertEquals("望京花园", rows.getAllData().get(0).historyStr);
        StartTestSupport.tapOn(row(list, 0).findViewById(R.id.histroy_key_word));
        assertEquals("望京花园", field.getText().toString());

        // the history's delete icon clears it
        StartTestSupport.tapOn(search.findViewById(R.id.search_clear));
        idleUntil(() -> types(rows).contains(-1));
        StartTestSupport.tapOn(row(list, 0).findViewById(R.id.history_clear));
        assertTrue(rows.getAllData().isEmpty());
    }

    /** The live search: a hot live under 没有结果, and a room its keyword finds, tapped, open the live player on it. */
    @Test
    public void aLiveRoomFoundBySearchOpensItsPlayer() throws Exception {
        FocusSearchActivity search = searchOfType(4);
        RecyclerView list = ((EasyRecyclerView) search.findViewById(R.id.search_recyclerview)).getRecyclerView();
        SearchCommonAdapter rows = (SearchCommonAdapter) list.getAdapter();
        ((EditText) search.findViewById(R.id.edit_search)).setText("没有的直播");
        idleUntil(() -> rows.getHeaderCount() == 1 && types(rows).contains(2) && list.findViewHolderForAdapterPosition(1) != null);
        // the hot live's title under 没有结果 lies within the list, and a tap on it opens the player
        View title = row(list, 1).findViewById(R.id.live_title);
        int[] at = new int[2], listAt = new int[2];
        title.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        assertTrue(at[1] + title.getHeight() <= listAt[1] + list.getHeight());
        assertEquals("the list reaches the window's foot", list.getRootView().getHeight(), listAt[1] + list.getHeight());
        StartTestSupport.tapOn(title);
        assertEquals(LivePlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((EditText) search.findViewById(R.id.edit_search)).setText("Riverside");
        idleUntil(() -> types(rows).indexOf(2) == 0 && !rows.getAllData().get(0).liveroomsBean.getIsHotLive());
        StartTestSupport.tapOn(row(list, 0).findViewById(R.id.live_title));
        Intent player = nextStarted();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("5001", ((PlayerPresenter.PlayerParams) player.getSerializableExtra("player_params")).roomId);
        // 取消 leaves the search page
        StartTestSupport.tapOn(Calls.find(search.getWindow().getDecorView(), "取消"));
        assertTrue(search.isFinishing());
    }

    /** The user search: a user who is no realtor (Anna), tapped, opens her profile. */
    @Test
    public void aUserFoundBySearchOpensHerProfile() throws Exception {
        FocusSearchActivity search = searchOfType(7);
        RecyclerView list = ((EasyRecyclerView) search.findViewById(R.id.search_recyclerview)).getRecyclerView();
        SearchCommonAdapter rows = (SearchCommonAdapter) list.getAdapter();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Anna");
        idleUntil(() -> types(rows).contains(1));
        StartTestSupport.tapOn(row(list, types(rows).indexOf(1)).findViewById(R.id.nick_name));
        Intent profile = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1203", ((RoomModel.Account) profile.getSerializableExtra("account")).getId());
    }

    /**
     * The home search's page of all kinds: the hot words' refresh icon brings the others; a news the keyword names, tapped
     * where it reads in the suggestions, opens its article, whose page loads; a short video opens its player.
     */
    @Test
    public void aNewsSuggestionOpensItsArticle() throws Exception {
        FocusSearchActivity search = searchOfType(0);
        RecyclerView list = ((EasyRecyclerView) search.findViewById(R.id.search_recyclerview)).getRecyclerView();
        SearchCommonAdapter rows = (SearchCommonAdapter) list.getAdapter();
        ViewGroup hotWords = search.findViewById(R.id.search_label_hot);
        idleUntil(() -> hotWords.getChildCount() > 0);
        String first = ((TextView) hotWords.getChildAt(0)).getText().toString();
        StartTestSupport.tapOn(search.findViewById(R.id.search_hot_refresh));
        idleUntil(() -> !first.contentEquals(((TextView) hotWords.getChildAt(0)).getText()));
        assertNotEquals(first, ((TextView) hotWords.getChildAt(0)).getText().toString());
        ((EditText) search.findViewById(R.id.edit_search)).setText("北京新房");
        idleUntil(() -> types(rows).contains(4));
        StartTestSupport.tapOn(row(list, types(rows).indexOf(4)).findViewById(R.id.news_title));
        assertEquals("北京新房成交量回升", WebPagesTest.pageTitle(nextStarted()));

        // a short video the keyword names, tapped where it reads, opens its player
        ((EditText) search.findViewById(R.id.edit_search)).setText("Kitchen");
        idleUntil(() -> types(rows).contains(7));
        StartTestSupport.tapOn(row(list, types(rows).indexOf(7)).findViewById(R.id.search_result_mini_title));
        assertEquals(VideoPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The second-hand and rent results of a keyword (types 52, 53) open with the community it names on top, with its
     * counts and the houses under it; its card opens it; their back arrow leaves them.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void theResultsOfAKeywordOpenTheCommunityItNames() throws Exception {
        StartTestSupport.returningUserInBeijing();
        for (int type : new int[] {52, 53}) {
            FocusSearchActivity.start(RuntimeEnvironment.getApplication(), type, null, "望京");
            FocusSearchActivity results = Robolectric.buildActivity(FocusSearchActivity.class, nextStarted()).setup().get();
            idleUntil(() -> results.findViewById(R.id.court_title) != null && ((TextView) results.findViewById(R.id.court_title)).length() > 0);
            assertEquals("在售2套", ((TextView) results.findViewById(R.id.court_sale_count)).getText().toString());
            // the card leaves room for the houses under it
            RecyclerView list = ((EasyRecyclerView) results.findViewById(R.id.search_recyclerview)).getRecyclerView();
            assertTrue(row(list, 1).getTop() < list.getHeight());
            StartTestSupport.tapOn(results.findViewById(R.id.court_title));
            // the card opens the community after the press shows (ActionGuard, 60 ms)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            assertEquals(SecondParkDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
            StartTestSupport.tapOn(results.findViewById(R.id.btn_return));
            assertTrue(results.isFinishing());
        }
    }
}
