package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sohu.focus.live.R;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.view.MeFragment;
import com.sohu.focus.live.me.view.MyLiveActivity;
import com.sohu.focus.live.me.view.MySettingActivity;
import com.sohu.focus.live.me.view.ShareQRCodeActivity;
import com.sohu.focus.live.zxing.QRScanActivity;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "me" tab of the main page (MeFragment): a logged-in anchor's header from the stand-in
 * server, with the anchor's operations, one of which opens MyLiveActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static MeFragment meOf(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment && fragment.getView() != null) {
                return (MeFragment) fragment;
            }
        }
        return null;
    }

    /** The me tab of anchor 1203 (Anna) on a main page, once her header shows her name. */
    private static View annasMeTab() throws Exception {
        Calls.loginAs("1203");
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.changeTo(3);
        MeFragment[] me = new MeFragment[1];
        idleUntil(() -> (me[0] = meOf(main)) != null
                && "Anna".contentEquals(((TextView) me[0].getView().findViewById(R.id.tvName)).getText()));
        return me[0].getView();
    }

    @Test
    public void meTabShowsTheAnchorAndOpensTheirLives() throws Exception {
        View me = annasMeTab();
        assertEquals(View.VISIBLE, me.findViewById(R.id.llHostOperation).getVisibility());

        me.findViewById(R.id.llLiving).performClick();
        assertEquals(MyLiveActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A tap on the logged-in user's name in the header opens his profile. */
    @Test
    public void tapOnTheUsersNameOpensHisProfile() throws Exception {
        StartTestSupport.tapOn(annasMeTab().findViewById(R.id.tvName));
        assertEquals(UserProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The tab's QR icon opens the user's card, whose picture sent holds the card (its
     * QR code at least), its scan icon opens the scanner, and its last row, 设置, the settings.
     */
    @Test
    public void qrIconOpensTheCardSentWholeAndScanIconOpensTheScanner() throws Exception {
        View me = annasMeTab();
        StartTestSupport.tapOn(me.findViewById(R.id.ivQrCode));
        Intent next = nextStarted();
        assertEquals(ShareQRCodeActivity.class.getName(), next.getComponent().getClassName());
        ShareQRCodeActivity card = Robolectric.buildActivity(ShareQRCodeActivity.class, next).setup().visible().get();
        StartTestSupport.tapOn(card.findViewById(R.id.qr_iv_send));
        assertTrue(card.shareInfo.bitmap.getHeight() >= card.findViewById(R.id.qr_image).getHeight());

        StartTestSupport.tapOn(me.findViewById(R.id.ivScan));
        assertEquals(QRScanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the icons sit over the header, leaving the tab's last row, 设置, its height
        StartTestSupport.tapOn(Calls.find(me, "设置"));
        assertEquals(MySettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
