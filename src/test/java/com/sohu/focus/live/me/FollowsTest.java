/*
 * Tests follow lists on two levels. Presenters and follow APIs are driven directly, with ListView
 * recording what each presenter reports, and screens such as MyFollowedActivity,
 * MyFollowerActivity, UserProfileActivity and AccountInfoDialogFragment are built and tapped.
 * Every test uses the one static server from startServer; some add users, sessions and follows to
 * its store, and the late-follow test removes its follow in a finally block so later tests find
 * the store as before. Two tests run screen steps while holding the store's monitor, which delays
 * any server work that locks the same store until the block ends.
 */
package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import com.sohu.focus.live.me.view.MyFollowerActivity;
import com.sohu.focus.live.me.view.MyFollowActivity;
import com.sohu.focus.live.R;
import com.sohu.focus.live.me.followed.view.MyFollowedActivity;
import android.content.Intent;
import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.player.view.AccountInfoDialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import com.sohu.focus.live.main.StartTestSupport;
import android.widget.TextView;
import android.view.View;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.CommonDialog;
import android.os.Bundle;
import android.os.Looper;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.me.api.FollowApi;
import com.sohu.focus.live.me.api.FollowedUserApi;
import com.sohu.focus.live.me.followed.contract.FollowedDataView;
import com.sohu.focus.live.me.followed.model.MyFollowedNewHouseModel;
import com.sohu.focus.live.me.followed.presenter.FollowedHousePresenter2;
import com.sohu.focus.live.me.followed.presenter.FollowedParkPresenter;
import com.sohu.focus.live.me.followed.presenter.FollowedPresenter;
import com.sohu.focus.live.me.model.DTO.FollowDTO;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Jobs 57 and 58: the users and houses one follows, as MyFollowedActivity's tabs load them, and
 * one's fans, as MyFollowerActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    /** What a followed-list presenter reports. */
    static class ListView<T> implements FollowedDataView<T> {
        /**
         * Every callback appends its name here, so tests can check both which callback came and in
         * what order, such as recommend followed by notOpen.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Set by the first-page and recommendation callbacks only; more pages are recorded in
         * events without changing it.
         */
        List<T> items;
        /**
         * Set only by the first-page callback; after a recommendation it keeps its earlier value.
         */
        int total;

        @Override
        public void onGetFirstPageFollowedData(List<T> list, int totalCount) {
            items = list;
            total = totalCount;
            events.add("first");
        }

        @Override
        public void onGetMoreFollowedData(List<T> list) {
            events.add("more");
        }

        @Override
        public void onGetRecommendDataWhenNoFollowedData(List<T> list) {
            items = list;
            events.add("recommend");
        }

        @Override
        public void onNotOpen() {
            events.add("notOpen");
        }

        @Override
        public void onError() {
            events.add("error");
        }
    }

    /**
     * Kept static so later tests can add rows to the same store and read from it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    /**
     * Only onSuccess is overridden, so a failed request leaves the result null and the wait never
     * ends; use this only for requests expected to succeed.
     */
    private static FollowVO load(com.sohu.focus.live.net.ApiConfig api) throws InterruptedException {
        AtomicReference<FollowVO> result = new AtomicReference<>();
        RequestManager.getInstance().execute(api, new HttpCallback2<FollowDTO, FollowVO>() {
            @Override
            public void onSuccess(FollowVO data) {
                result.set(data);
            }
        });
        // The callback sets the reference, and the condition passed to idleUntil reads it until a
        // value has arrived.
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void followedUsersAndFans() throws Exception {
        Calls.loginAs("1001");
        FollowedUserApi followed = new FollowedUserApi();
        followed.setPage(1);
        FollowVO users = load(followed);
        // User 1001 follows exactly one user, Anna with uid 1203.
        assertEquals(1, users.totalCount);
        assertEquals("1203", users.users.get(0).uid);
        assertEquals("Anna", users.users.get(0).name);

        FollowApi fans = new FollowApi();
        fans.setPage(1);
        FollowVO followers = load(fans);
        // The fan check asks only for a lower bound and for 1203 among the fans, not for order or
        // an exact count.
        assertTrue(followers.totalCount >= 2);
        assertTrue(followers.users.stream().anyMatch(u -> u.uid.equals("1203")));
    }

    @Test
    public void followedNewHousesPageAndCommunitiesFallBackToRecommendations() throws Exception {
        Calls.loginAs("1001");
        ListView<MyFollowedNewHouseModel.InterestHomeData> houses = new ListView<>();
        FollowedPresenter presenter = new FollowedPresenter();
        presenter.attachView(houses);
        presenter.loadFirstPage();
        // The presenter reports asynchronously, so the test waits for the first event and then
        // checks that it is first, not error or recommend.
        idleUntil(() -> !houses.events.isEmpty());
        assertEquals("first", houses.events.get(0));
        assertEquals(1, houses.total);
        assertEquals("Riverside Garden", houses.items.get(0).getProjName());

        CitiesModel.City beijing = new CitiesModel.City();
        beijing.setId(1);
        // The park presenter reads the current city from FocusApplication, so it must be set
        // before loadFirstPage.
        FocusApplication.getInstance().setCurrentCity(beijing);
        ListView<ParkVO> parks = new ListView<>();
        FollowedParkPresenter parkPresenter = new FollowedParkPresenter();
        parkPresenter.attachView(parks);
        parkPresenter.loadFirstPage();
        idleUntil(() -> !parks.events.isEmpty());
        // With no followed communities in city 1, the presenter reports one recommendation instead
        // of an empty first page.
        assertEquals("recommend", parks.events.get(0));
        assertEquals(1, parks.items.size());

        CitiesModel.City elsewhere = new CitiesModel.City();
        elsewhere.setId(4);
        FocusApplication.getInstance().setCurrentCity(elsewhere);
        parkPresenter.loadFirstPage();
        // The same ListView keeps its events, so the answer for the other city is the second
        // entry, at index 1.
        idleUntil(() -> parks.events.size() > 1);
        assertEquals("notOpen", parks.events.get(1));
    }

    /** A followed second-hand house priced with decimals shows its price and unit price, not 暂无价格. */
    @Test
    public void aFollowedSecondHandHouseShowsItsDecimalPrice() throws Exception {
        server.getStore().table("users").addObject().put("id", "1961").put("nickName", "Buyer");
        server.getStore().table("sessions").addObject().put("ppinf", "ppinf-1961").put("pprdig", "pprdig-1961").put("userId", "1961");
        ObjectNode follow = server.getStore().table("houseFollows").addObject().put("userId", "1961").put("houseType", 2).put("time", 1700009000000L);
        // The prices are strings with one decimal place, which the VO must carry through
        // unchanged.
        follow.putObject("item").put("id", 3002).put("cityId", 1).put("groupName", "Sunny Court").put("price", "350.5").put("avgPrice", "39382.5");
        Calls.loginAs("1961");
        ListView<SecondHouseVO> houses = new ListView<>();
        FollowedHousePresenter2 presenter = new FollowedHousePresenter2();
        presenter.attachView(houses);
        presenter.loadFirstPage();
        idleUntil(() -> !houses.events.isEmpty());
        assertEquals("first", houses.events.get(0));
        // The price 350.5 becomes 350.5万元/套, and the average price 39382.5 becomes 39382.5元/㎡,
        // both with the decimal kept and a unit added.
        assertEquals("350.5万元/套", houses.items.get(0).totalPrice);
        assertEquals("39382.5元/㎡", houses.items.get(0).avgPrice);
    }

    @Test
    public void loggedOutListsReportAnError() throws Exception {
        Calls.loginAs("nobody");
        ListView<MyFollowedNewHouseModel.InterestHomeData> houses = new ListView<>();
        FollowedPresenter presenter = new FollowedPresenter();
        presenter.attachView(houses);
        presenter.loadFirstPage();
        idleUntil(() -> !houses.events.isEmpty());
        // Without a known session the first and only report expected is error, not an empty first
        // page.
        assertEquals("error", houses.events.get(0));
    }

    /** The shown row of a list on screen that holds text. */
    private static View shownRow(Activity screen, String text) throws Exception {
        // A one-element array lets the lambda keep the view it found, since a lambda may not
        // assign a local variable.
        View[] seen = new View[1];
        // The text must be found and shown; a view that exists but is laid out invisible keeps the
        // wait going.
        idleUntil(() -> (seen[0] = Calls.find(screen.getWindow().getDecorView(), text)) != null && seen[0].isShown());
        View row = seen[0];
        // The climb stops at the view whose parent is a RecyclerView, which is the row itself;
        // text outside any RecyclerView has no such stop.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The message button of a followed user's row and of a fan's row opens a chat with him (it was 0 px; its word 私信); the screens' back arrows leave. */
    @Test
    public void theMessageButtonOfAFollowedUserAndOfAFanOpensAChat() throws Exception {
        Calls.loginAs("1001");
        MyFollowedActivity.navi2FollowedActivity(RuntimeEnvironment.getApplication(), 13);
        MyFollowedActivity followed = Robolectric.buildActivity(MyFollowedActivity.class, nextStarted()).setup().visible().get();
        // Anna's row is found again before each check because a rebind may replace the row view.
        assertFalse(shownRow(followed, "Anna").findViewById(R.id.interest_home_news_time).isShown()); // no blank news lines, with no news
        StartTestSupport.tapOn(Calls.find(shownRow(followed, "Anna"), "私信"));
        // Anna is uid 1203, so the chat the button starts must be with peer 1203.
        assertEquals("1203", ((IMChatParams) nextStarted().getSerializableExtra(IMChatActivity.EXTRA_PARAMS)).conversationPeer);
        StartTestSupport.tapOn(followed.findViewById(R.id.standard_img_back)); // and the title's back arrow leaves
        assertTrue(followed.isFinishing());

        MyFollowerActivity fans = Robolectric.buildActivity(MyFollowerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFollowerActivity.class)).setup().visible().get();
        StartTestSupport.tapOn(Calls.find(shownRow(fans, "Anna"), "私信"));
        assertEquals("1203", ((IMChatParams) nextStarted().getSerializableExtra(IMChatActivity.EXTRA_PARAMS)).conversationPeer);
        StartTestSupport.tapOn(fans.findViewById(R.id.standard_img_back));
        assertTrue(fans.isFinishing());
    }

    /** The followed second-hand houses' tip closes by its close icon (it had no picture, 0x0, beside its empty area). */
    @Test
    public void theFollowedSecondHandHousesTipClosesByItsIcon() throws Exception {
        Calls.loginAs("1001");
        MyFollowedActivity.navi2FollowedActivity(RuntimeEnvironment.getApplication(), 11);
        MyFollowedActivity screen = Robolectric.buildActivity(MyFollowedActivity.class, nextStarted()).setup().visible().get();
        // Tapping the close icon must hide the whole tip layout, not just the icon, and GONE also
        // frees its space.
        StartTestSupport.tapOn(screen.findViewById(R.id.video_tip_close));
        assertEquals(View.GONE, screen.findViewById(R.id.tip_layout).getVisibility());
    }

    /** The followed new houses' count header leaves the building's row on the first screen, where a tap opens it. */
    @Test
    public void aFollowedNewHouseShowsUnderItsCountAndOpens() throws Exception {
        Calls.loginAs("1001");
        MyFollowedActivity.navi2FollowedActivity(RuntimeEnvironment.getApplication(), 10);
        MyFollowedActivity screen = Robolectric.buildActivity(MyFollowedActivity.class, nextStarted()).setup().visible().get();
        View row = shownRow(screen, "Riverside Garden");
        View page = row;
        // The climb from the row reaches the interest_home_list view; its parent is the page in
        // which the tip is searched.
        while (page.getId() != R.id.interest_home_list) {
            page = (View) page.getParent();
        }
        assertFalse(((View) page.getParent()).findViewById(R.id.video_tip_close).isShown()); // no tip that nothing closes
        assertFalse(row.findViewById(R.id.interest_home_news_title).isShown()); // nor a blank news line, with no news
        // The name's bottom edge must not reach below the price's top edge, so the name sits above
        // the price.
        assertTrue(Calls.find(row, "Riverside Garden").getBottom() <= row.findViewById(R.id.interest_home_price).getTop()); // its name heads it
        StartTestSupport.tapOn(Calls.find(row, "Riverside Garden"));
        // Only the started activity's class is checked, not which building it opens.
        assertEquals(FocusBuildDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The older account card (AccountInfoDialogFragment) turns following on and off from taps on its 关注 word. */
    @Test
    public void aTapOnTheAccountCardsFollowWordTurnsIt() throws Exception {
        Calls.loginAs("1001");
        SimpleUserInfo anchor = new SimpleUserInfo();
        anchor.setId("1203");
        Bundle args = new Bundle();
        // The card reads its user from the account_dialog argument, so the argument must be set
        // before show.
        args.putSerializable("account_dialog", anchor);
        AccountInfoDialogFragment card = new AccountInfoDialogFragment();
        card.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        card.show(host.getSupportFragmentManager(), "card");
        TextView[] shown = new TextView[1];
        // The wait ends once the follow word is shown with some text, whatever its follow state is
        // at that point.
        idleUntil(() -> card.getDialog() != null && (shown[0] = card.getDialog().findViewById(R.id.account_watch_tv)).isShown() && shown[0].length() > 0);
        TextView word = shown[0];
        String before = word.getText().toString();
        StartTestSupport.tapOn(word);
        idleUntil(() -> !before.equals(word.getText().toString()));
        // If the word was 关注 the tap must make it 已关注, otherwise 关注; the test works from either
        // starting state.
        assertEquals("关注".equals(before) ? "已关注" : "关注", word.getText().toString());
        StartTestSupport.tapOn(word);
        // The second tap restores the first state, so the test leaves 1001's follow of 1203 as it
        // found it.
        idleUntil(() -> before.equals(word.getText().toString()));
        assertEquals(before, word.getText().toString());
    }

    /** A follow from the live room answered after the account card was closed still tells the room (the card asked its gone host for the toast and stopped). */
    @Test
    public void aFollowAnsweredAfterTheAccountCardClosedTellsTheRoom() throws Exception {
        Calls.loginAs("1002");
        SimpleUserInfo anchor = new SimpleUserInfo();
        anchor.setId("1203");
        Bundle args = new Bundle();
        args.putSerializable("account_dialog", anchor);
        // The extra_is_from_live flag makes the card come from the live room, the case in which
        // the room must be told.
        args.putBoolean("extra_is_from_live", true);
        AccountInfoDialogFragment card = new AccountInfoDialogFragment();
        card.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        card.show(host.getSupportFragmentManager(), "card");
        TextView[] shown = new TextView[1];
        // The wait requires 关注, so 1002 starts out not following 1203 and the tap below is a
        // follow.
        idleUntil(() -> card.getDialog() != null && (shown[0] = card.getDialog().findViewById(R.id.account_watch_tv)).isShown() && "关注".equals(shown[0].getText().toString()));
        List<String> told = new ArrayList<>();
        // Every String event on RxBus is collected until the subscription is cancelled in the
        // finally block.
        Subscription room = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
            @Override
            public void onEvent(String event) {
                told.add(event);
            }
        });
        try {
            // Tap, dismiss and the committed removal all run while the store is locked, so any
            // server work on the same lock waits until the card is gone.
            synchronized (server.getStore()) { // the answer comes after the card is closed
                StartTestSupport.tapOn(shown[0]);
                card.dismiss();
                host.getSupportFragmentManager().executePendingTransactions();
            }
            idleUntil(() -> told.contains("to_add_pay_attention_msg"));
            assertTrue(told.contains("to_add_pay_attention_msg"));
        } finally {
            room.unsubscribe();
            ArrayNode follows = server.getStore().table("follows");
            // Walking backwards means removing a row shifts only rows already checked, so no match
            // is skipped.
            for (int i = follows.size() - 1; i >= 0; i--) {
                if ("1002".equals(follows.get(i).path("followerId").asText()) && "1203".equals(follows.get(i).path("userId").asText())) {
                    follows.remove(i);
                }
            }
        }
    }

    /**
     * The followed users' list shows its rows (it was 0 px high), a tap on one opens the
     * user's profile, and its blacklist icon, confirmed, blacklists him.
     */
    @Test
    public void aFollowedUserTappedInTheListIsBlacklistedFromHisProfile() throws Exception {
        // User 1960, its session and a single follow of 1203 are added here, so Anna is the only
        // followed user this test sees.
        server.getStore().table("users").addObject().put("id", "1960").put("nickName", "Follower");
        server.getStore().table("sessions").addObject().put("ppinf", "ppinf-1960").put("pprdig", "pprdig-1960").put("userId", "1960");
        server.getStore().table("follows").addObject().put("followerId", "1960").put("userId", "1203").put("time", 1700000400000L);
        Calls.loginAs("1960");
        MyFollowedActivity.navi2FollowedActivity(RuntimeEnvironment.getApplication(), 13);
        MyFollowedActivity screen;
        synchronized (server.getStore()) { // the list comes after the screen is drawn, as on a phone
            screen = Robolectric.buildActivity(MyFollowedActivity.class, nextStarted()).setup().visible().get();
            // Idling the main looper inside the block draws the screen while the locked store
            // keeps the list's answer back.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View[] anna = new View[1];
        // Anna's row appears only after the answer arrives, so the search repeats until it is
        // found and shown.
        idleUntil(() -> (anna[0] = Calls.find(screen.getWindow().getDecorView(), "Anna")) != null && anna[0].isShown());
        StartTestSupport.tapOn(anna[0]);

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, nextStarted()).setup().visible().get();
        StartTestSupport.tapOn(profile.findViewById(R.id.user_profile_blacklist));
        CommonDialog[] confirm = new CommonDialog[1];
        // The wait also catches the dialog whose view exists, since its button cannot be tapped
        // before then.
        idleUntil(() -> profile.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonDialog
                && (confirm[0] = (CommonDialog) f).getView() != null));
        // The right-hand button is the one the test taps to confirm the blacklisting.
        StartTestSupport.tapOn(confirm[0].getView().findViewById(R.id.right));
        // The wait reads the store directly until 1960 has a blacklist row.
        idleUntil(() -> !server.getStore().select("blacklist", "userId", "1960").isEmpty());
        // The blocked id must be 1203, the user whose profile was opened from the list.
        assertEquals("1203", server.getStore().select("blacklist", "userId", "1960").get(0).path("blockId").asText());
    }

    /** A frozen account's followed buildings and hosts, answered with a server failure, show the lists' error views (the progress stayed for good). */
    @Test
    public void followedListsAnsweredWithAFailureShowTheirErrorViews() throws Exception {
        Calls.loginAs("1101");
        MyFollowActivity screen = Robolectric.buildActivity(MyFollowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFollowActivity.class)).setup().visible().get();
        // Each error view is searched under its own list's view, so every list must show its own
        // error view.
        for (int list : new int[]{R.id.building_recycler_view, R.id.recyclerView}) {
            View error = screen.findViewById(list).findViewById(R.id.id_no_network);
            // The failure arrives asynchronously, so the test waits until the error view is shown.
            idleUntil(error::isShown);
            assertTrue(error.isShown());
        }
    }
}
