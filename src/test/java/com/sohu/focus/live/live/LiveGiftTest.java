package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.model.GiftListModel;
import com.sohu.focus.live.live.player.request.GiftListRequest;
import com.sohu.focus.live.live.player.request.SendGiftRequest;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.payment.pay.PaymentDialog;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.stub.Store;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 42, gifts in a room: the gift button of the room opens LiveGiftBottomSheetDialog with the gift
 * list; a gift picked and sent is paid from the viewer's house tickets and the room gets it, and a gift
 * dearer than the tickets left is refused (code 150001) with the top-up offered.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftTest {

    private static Store store;

    @BeforeClass
    public static void startServer() throws Exception {
        store = StandInServer.forTests().getStore();
    }

    @After
    public void logout() {
        // Clears the cookies after each test, so a login saved by one test does not carry into the
        // next.
        AccountManager2.getInstance().clearCookies();
    }

    /** Taps the gift's name in the panel, under its picture. */
    private static void pick(View panel, String name) {
        StartTestSupport.tapOn(Calls.find(panel, name));
    }

    /**
     * Scans room 5001's `gifts` array for a row with both this sender and this gift id. If the
     * room has no `gifts` field, `path` yields an empty node, so the loop never runs and the
     * result is false.
     */
    private static boolean roomGot(String userId, int giftId) {
        for (JsonNode gift : store.find("liverooms", "id", "5001").path("gifts")) {
            if (gift.path("userId").asText().equals(userId) && gift.path("giftId").asInt() == giftId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void giftPickedInTheRoomIsPaidAndADearOneOffersTheTopUp() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        DialogFragment dialog = LiveTestSupport.giftPanel(activity);
        View panel = dialog.getView();
        StartTestSupport.idleUntil(() -> Calls.find(panel, "Key") != null);
        assertNotNull(Calls.find(panel, "House"));
        TextView tickets = panel.findViewById(R.id.live_gift_ticket);
        StartTestSupport.idleUntil(() -> tickets.getText().length() > 0);
        // The expected count after sending Key. For example, if the panel shows 120, `left`
        // becomes "90"… rather, "110", because the Key gift is expected to cost 10 tickets.
        String left = String.valueOf(Long.parseLong(tickets.getText().toString()) - 10);

        pick(panel, "Key");
        StartTestSupport.tapOn(panel.findViewById(R.id.live_gift_send));
        // Waits for the store to record the sent gift; the panel's ticket text and the room's
        // pop-up are checked only after that.
        StartTestSupport.idleUntil(() -> roomGot("1001", 2));
        assertTrue(roomGot("1001", 2));
        // the panel's house tickets pay for it
        StartTestSupport.idleUntil(() -> tickets.getText().toString().equals(left));
        assertEquals(left, tickets.getText().toString());
        // the room shows it pop up with its sender
        StartTestSupport.idleUntil(() -> Calls.find(activity.findViewById(R.id.gift_layout), "送上了Key") != null);
        assertTrue(Calls.find(activity.findViewById(R.id.gift_layout), "送上了Key").isShown());

        pick(panel, "House");
        // Lets queued main-thread work run for one simulated second between picking House and
        // tapping send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartTestSupport.tapOn(panel.findViewById(R.id.live_gift_send));
        StartTestSupport.idleUntil(() -> paymentOf(dialog) != null);
        assertNotNull(paymentOf(dialog));
        // A refused gift must leave no row for gift 3 in the room.
        assertFalse(roomGot("1001", 3));
    }

    /**
     * Looks among the panel's sibling fragments in its parent manager and returns the first
     * `PaymentDialog`, or null while none is added.
     */
    private static Fragment paymentOf(DialogFragment panel) {
        for (Fragment fragment : panel.getParentFragmentManager().getFragments()) {
            if (fragment instanceof PaymentDialog) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void viewerSendsAGiftUntilHisCoinsRunShort() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        // Stores passport cookies for viewer 1001, so the direct requests below are sent as that
        // viewer.
        AccountManager2.getInstance().saveCookies(cookies, false);

        LiveTestSupport.Answer<GiftListModel> gifts = LiveTestSupport.send(new GiftListRequest("gifts"));
        assertEquals(3, gifts.model.getData().size());

        assertTrue(LiveTestSupport.<BaseModel>send(new SendGiftRequest("5001", 2, 1)).success);
        // Gift 3 is the dearer one; after gift 2 is paid, the viewer's remaining tickets no longer
        // cover it.
        LiveTestSupport.Answer<BaseModel> tooDear = LiveTestSupport.send(new SendGiftRequest("5001", 3, 1));
        assertFalse(tooDear.success);
        assertEquals(150001, tooDear.model.getCode());
    }
}
