package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.home.model.LiveFeedBean;
import com.sohu.focus.live.live.home.model.LiveFeedRoomBean;
import com.sohu.focus.live.live.home.view.LiveFeedHostFragment;
import com.sohu.focus.live.live.home.view.LiveHotsFragment;
import com.sohu.focus.live.live.home.viewmodel.LiveFeedViewModel;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.view.BlurDialogBFragment;
import com.sohu.focus.live.main.view.BlurDialogFragment;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.request.engine.RequestResult;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 38, the live tab's feed: LiveFeedHostFragment, the main page's second tab, lists the city's
 * rooms on its first page and a room opens its player (hosted here alone: MainActivity's four tab
 * tags are blanked literals, all "", so its tab switch casts whatever fragment has that tag); each of LiveFeedViewModel's tabs asks the
 * stand-in server for its page of the city's rooms; a category's word turns to its page and the more menu's icon opens
 * creating a live.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveFeedTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static RequestResult<LiveFeedBean> load(int tab, int cityId) throws InterruptedException {
        LiveFeedViewModel viewModel = new LiveFeedViewModel();
        viewModel.getLiveFeed(tab, cityId, 1, 20);
        long end = System.currentTimeMillis() + 10_000;
        while (viewModel.getLiveFeed().get(tab).getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return viewModel.getLiveFeed().get(tab).getValue();
    }

    private static List<String> ids(RequestResult<LiveFeedBean> result) {
        List<String> ids = new ArrayList<>();
        for (LiveFeedRoomBean room : ((RequestResult.Success<LiveFeedBean>) result).getData().getLiverooms()) {
            ids.add(room.getId());
        }
        return ids;
    }

    @Test
    public void liveTabHostListsTheCitysRoomsAndARoomOpensItsPlayer() throws Exception {
        StartTestSupport.returningUserInBeijing();
        View root = liveTab();
        View row = Calls.find(root, "Riverside Garden show flat");
        assertNotNull(row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent player = StartTestSupport.nextStarted();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("5001", ((PlayerPresenter.PlayerParams) player.getSerializableExtra("player_params")).roomId);
    }

    /** A feed page whose view is made again while the tab stays (as its pager does) lists its rooms once. */
    @Test
    public void aFeedPageMadeAgainListsItsRoomsOnce() throws Exception {
        StartTestSupport.returningUserInBeijing();
        View row = Calls.find(liveTab(), "Riverside Garden show flat");
        while (!(row instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Fragment page = FragmentManager.findFragment(row);
        int rooms = ((RecyclerView) row).getAdapter().getItemCount();
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rooms, ((RecyclerView) page.getView().findViewById(R.id.rvFeed)).getAdapter().getItemCount());
    }

    private static View liveTab() throws InterruptedException {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LiveFeedHostFragment()).commitNow();
        View root = main.getWindow().getDecorView();
        StartTestSupport.idleUntil(() -> Calls.find(root, "Riverside Garden show flat") != null);
        return root;
    }

    /** The operations carousel shows the channel's slots (the tab crashed on its pages), and a page opens its link. */
    @Test
    public void theOperationsCarouselShowsItsPagesAndOneOpens() throws Exception {
        StartTestSupport.returningUserInBeijing();
        View root = liveTab();
        StartTestSupport.idleUntil(() -> root.findViewById(R.id.ivLiveOperation) != null && root.findViewById(R.id.ivLiveOperation).getHeight() > 0);
        StartTestSupport.tapOn(root.findViewById(R.id.ivLiveOperation));
        assertNotNull(StartTestSupport.nextStarted());
    }

    /** A tap on 预告 turns to the upcoming page (the strip was 0 px high: the tap reached the room under it). */
    @Test
    public void aTapOnACategoryTurnsToItsPage() throws Exception {
        StartTestSupport.returningUserInBeijing();
        View root = liveTab();
        StartTestSupport.tapOn(Calls.find(root, "预告"));
        assertEquals(1, ((ViewPager) root.findViewById(R.id.pager)).getCurrentItem());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The more menu's icon opens the menu, whose 创建直播 opens the live's settings. */
    @Test
    public void theMoreMenuIconOpensCreatingALive() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Calls.loginAs("3002");
        View root = liveTab();
        StartTestSupport.tapOn(root.findViewById(R.id.ivMoreMenu));
        StartTestSupport.tapOn(Calls.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "创建直播"));
        assertEquals(PublishSettingActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** The create dialog as MainActivity's create button shows it: its 创建直播 (上传视频 lay over it) opens the live's settings. */
    @Test
    public void theCreateDialogsCreateLiveOpensTheLivesSettings() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Calls.loginAs("3002");
        FragmentManager dialogs = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        BlurDialogFragment.showBlur(dialogs, null);
        // the words slide in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // its icon shows it too
        StartTestSupport.tapOn(((DialogFragment) dialogs.findFragmentByTag("blur")).getView().findViewById(R.id.create_live));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PublishSettingActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** The create dialog's B form, whose 创建直播 lay under 上传视频 in one place, opens the live's settings. */
    @Test
    public void theCreateDialogBsCreateLiveOpensTheLivesSettings() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Calls.loginAs("3002");
        FragmentManager dialogs = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        new BlurDialogBFragment().show(dialogs, BlurDialogBFragment.TAG);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartTestSupport.tapOn(((DialogFragment) dialogs.findFragmentByTag(BlurDialogBFragment.TAG)).getView().findViewById(R.id.create_live));
        assertEquals(PublishSettingActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** The create dialog lays the blurred capture of the screen under it as its background (its blur was never run). */
    @Test
    public void theCreateDialogsBackgroundIsTheBlurredScreen() throws Exception {
        FragmentManager dialogs = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the dialog's double-tap guard
        BlurDialogFragment.showBlur(dialogs, null);
        shadowOf(Looper.getMainLooper()).idle();
        View bg = ((DialogFragment) dialogs.findFragmentByTag("blur")).getView().findViewById(R.id.blur_layout);
        StartTestSupport.idleUntil(() -> bg.getBackground() instanceof BitmapDrawable);
        assertTrue(String.valueOf(bg.getBackground()), bg.getBackground() instanceof BitmapDrawable);
    }

    /** The hot page with no rooms to list shows the tip for would-be anchors that the server answers. */
    @Test
    public void theHotPageWithNoRoomsShowsTheAnchorTip() throws Exception {
        StartTestSupport.returningUserInBeijing();
        ArrayNode rooms = StandInServer.forTests().getStore().table("liverooms");
        ArrayNode kept = rooms.deepCopy();
        rooms.removeAll();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
            LiveHotsFragment hots = new LiveHotsFragment();
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hots).commitNow();
            TextView tip = hots.getView().findViewById(R.id.guidance_tip);
            StartTestSupport.idleUntil(() -> tip.getText().length() > 0);
            assertEquals("Start a live room", tip.getText().toString());
        } finally {
            rooms.addAll(kept);
        }
    }

    @Test
    public void recommendedTabListsTheCitysLivingRoomsBeforeReplays() throws Exception {
        RequestResult<LiveFeedBean> result = load(0, 1);
        assertTrue(String.valueOf(result), result instanceof RequestResult.Success);
        assertEquals(List.of("5001", "5003", "5101"), ids(result));
        LiveFeedRoomBean first = ((RequestResult.Success<LiveFeedBean>) result).getData().getLiverooms().get(0);
        assertEquals("Anchor Li", first.getHost().getNickName());
        assertEquals("Riverside Garden", first.getBuilding().getProjName());
    }

    @Test
    public void upcomingTabListsRoomsNotStartedYet() throws Exception {
        assertEquals(List.of("5002"), ids(load(1, 1)));
    }

    @Test
    public void decorationTabAsksForItsOwnCategory() throws Exception {
        assertEquals(List.of("5002"), ids(load(3, 1)));
        assertEquals(List.of(), ids(load(3, 2)));
    }
}
