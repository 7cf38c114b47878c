package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 40, a trailer's room page: a room not started yet opens ForeshowPorActivity (/live/fore_show)
 * with its anchor, title and the countdown to its start; while it counts down the page asks the
 * room's brief every 15 s and stays while the room is upcoming, and at its start it goes into the
 * player, which waits for the anchor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi") // a phone's screen, which Glide sizes a picture without a size of its own to, once per run
public class TrailerRoomTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private ObjectNode room;
    private long scheduled;

    @Before
    public void keepTheRoomsTime() throws Exception {
        room = StandInServer.forTests().getStore().find("liverooms", "id", "5002");
        scheduled = room.path("scheduledTime").asLong();
    }

    @After
    public void putTheRoomBack() {
        room.put("status", 2).put("scheduledTime", scheduled);
    }

    private static String text(ForeshowPorActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void trailerCountsDownAndEntersThePlayerAtItsStart() throws Exception {
        ObjectNode room = StandInServer.forTests().getStore().find("liverooms", "id", "5002");
        long scheduled = room.path("scheduledTime").asLong();
        room.put("scheduledTime", System.currentTimeMillis() + Duration.ofSeconds(40).toMillis());
        try {
            new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch("5002", PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
            Intent trailer = StartTestSupport.nextStarted();
            assertEquals(ForeshowPorActivity.class.getName(), trailer.getComponent().getClassName());
            ForeshowPorActivity page = Robolectric.buildActivity(ForeshowPorActivity.class, trailer).setup().get();
            StartTestSupport.idleUntil(() -> !text(page, R.id.title).isEmpty());
            assertEquals("Decorating a two-bedroom flat", text(page, R.id.title));
            assertEquals("Anchor Li", text(page, R.id.pusher_name));
            assertEquals(View.GONE, page.findViewById(R.id.day).getVisibility());
            assertEquals("00", text(page, R.id.hour));

            for (int second = 0; second < 16; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            StartTestSupport.idleUntil(page::isFinishing);
            assertFalse(page.isFinishing());
            for (int second = 0; second < 25; second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            Intent player = StartTestSupport.nextStarted();
            assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
            PlayerPresenter.PlayerParams params = (PlayerPresenter.PlayerParams) player.getSerializableExtra("player_params");
            assertEquals("5002", params.roomId);
            assertTrue(params.isLive);
            assertEquals(PlayerPresenter.PlayerParams.PLAYER_FROM_UPCOMING, params.from);
            assertTrue(page.isFinishing());
        } finally {
            room.put("status", 2).put("scheduledTime", scheduled);
        }
    }

    /** Room 5002's trailer page as LiveRoomLauncher opens it, the room starting an hour on, once its anchor and his picture show. */
    private ForeshowPorActivity trailerAnHourAhead() throws InterruptedException {
        room.put("scheduledTime", System.currentTimeMillis() + Duration.ofHours(1).toMillis());
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch("5002", PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        ForeshowPorActivity page = Robolectric.buildActivity(ForeshowPorActivity.class, StartTestSupport.nextStarted()).setup().get();
        ImageView avatar = page.findViewById(R.id.avatar_img);
        Drawable.ConstantState placeholder = page.getDrawable(R.drawable.icon_user_no_avatar).getConstantState();
        StartTestSupport.idleUntil(() -> !text(page, R.id.pusher_name).isEmpty() && avatar.getDrawable().getConstantState() != placeholder);
        return page;
    }

    /** The trailer's icons can be tapped once the anchor's picture is in; the Moments one shares the room, back closes the page. */
    @Test
    public void theTrailersMomentsIconSharesTheRoomAndBackClosesIt() throws Exception {
        ForeshowPorActivity page = trailerAnHourAhead();
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartTestSupport.tapOn(page.findViewById(R.id.share_friend));
        StartTestSupport.idleUntil(() -> page.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(page.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        StartTestSupport.tapOn(page.findViewById(R.id.foreshow_por_back_iv));
        assertTrue(page.isFinishing());
    }

    /** A tap on the trailer's anchor (his picture) opens his card, whose 主页 opens his profile. */
    @Test
    public void aTapOnTheAnchorOpensHisCardWhoseHomePageWordOpensHisProfile() throws Exception {
        ForeshowPorActivity page = trailerAnHourAhead();
        StartTestSupport.tapOn(page.findViewById(R.id.avatar_img));
        AccountInfoDialog card = (AccountInfoDialog) page.getSupportFragmentManager().findFragmentByTag("accountInfoDialog");
        StartTestSupport.tapOn(card.getDialog().findViewById(R.id.tvHomePage));
        assertEquals(UserProfileActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }
}
