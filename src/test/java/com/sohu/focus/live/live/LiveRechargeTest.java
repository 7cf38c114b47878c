package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.player.view.LivePlayerControlFragment;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.wallet.view.LiveRechargeDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 62 from a room: the gift panel's 充值 opens LiveRechargeDialog with the house-ticket packages (a room
 * of its own, apart from LiveGiftTest's, whose gift pop-up a room left open here would take).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRechargeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** The panel's 充值 shows the house-ticket packages side by side (each was as wide as the screen), the second picked by a tap. */
    @Test
    public void theTopUpShowsThePackagesSideBySide() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = (LivePlayerControlFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_play_control_layer);
        StartTestSupport.tapOn(Calls.find(LiveTestSupport.giftPanel(activity).getView(), "充值"));
        Fragment[] recharge = new Fragment[1];
        StartTestSupport.idleUntil(() -> (recharge[0] = control.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveRechargeDialog).findFirst().orElse(null)) != null && recharge[0].getView() != null
                && Calls.find(recharge[0].getView(), "300房票") != null && Calls.find(recharge[0].getView(), "300房票").isShown());
        StartTestSupport.tapOn(Calls.find(recharge[0].getView(), "300房票"));
        assertEquals(activity.getColor(R.color.white), ((TextView) Calls.find(recharge[0].getView(), "300房票")).getCurrentTextColor());
    }
}
