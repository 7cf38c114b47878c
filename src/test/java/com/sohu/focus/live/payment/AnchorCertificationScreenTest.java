/*
 * Drives the quick certification's return path through the screen. The first test starts a
 * real-name certification through the sibling test's helper, copies the biz_no and sign from the
 * certify URL it gets back, and sends them to PublisherRapidCertificationActivity as the app link
 * with passed set to true. The server's user row then turns into a host. The second test sends the
 * same link without its content and reads the screen's default description.
 */
package com.sohu.focus.live.payment;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 49: the quick anchor certification, started with one's real name (as
 * PublisherSubmitUserInfoActivity sends it) and completed when Zhima's answer comes back to
 * PublisherRapidCertificationActivity through the app's link.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorCertificationScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void zhimasPassedAnswerReachesTheRapidCertificationScreenWhichMakesTheUserAnAnchor() throws Exception {
        // User 1002 is logged in before the real-name request, so the certification and the later
        // host flag belong to that user.
        Calls.loginAs("1002");
        // The certify URL carries the biz_no and sign that the answer must echo back.
        Uri page = Uri.parse(AnchorCertificationTest.realName("11010119850101002X").getData().getCertifyUrl());
        // The link back uses the app's sohufocuslive scheme with a certify host. biz_content is a
        // JSON object with the page's biz_no and passed true, and sign is copied unchanged so it
        // matches.
        Uri answer = new Uri.Builder().scheme("sohufocuslive").authority("certify").appendQueryParameter("cmd", "")
                .appendQueryParameter("biz_content", "{\"biz_no\":\"" + page.getQueryParameter("biz_no") + "\",\"passed\":true}")
                .appendQueryParameter("sign", page.getQueryParameter("sign")).build();
        // setClass sends the VIEW intent straight to the activity instead of resolving it through
        // the manifest.
        Intent intent = new Intent(Intent.ACTION_VIEW, answer).setClass(RuntimeEnvironment.getApplication(), PublisherRapidCertificationActivity.class);
        // setup runs the activity's creation, where it reads the link's data and reports the
        // answer to the server.
        Robolectric.buildActivity(PublisherRapidCertificationActivity.class, intent).setup();
        StandInServer server = StandInServer.forTests();
        // The report is asynchronous, so the test waits on the store's isHost flag for user 1002.
        idleUntil(() -> server.getStore().find("users", "id", "1002").path("isHost").asBoolean());
        // The same fact is read back through the profile API as the app would see it.
        assertTrue(Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1002")).getData().isIsHost());
    }

    /** Zhima's link back without its biz_content opens the screen as for one not yet certified. */
    @Test
    public void aLinkBackWithoutItsContentShowsTheScreenNotYetCertified() {
        // Only cmd is set; biz_content and sign are absent.
        Uri answer = new Uri.Builder().scheme("sohufocuslive").authority("certify").appendQueryParameter("cmd", "").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, answer).setClass(RuntimeEnvironment.getApplication(), PublisherRapidCertificationActivity.class);
        PublisherRapidCertificationActivity screen = Robolectric.buildActivity(PublisherRapidCertificationActivity.class, intent).setup().get();
        // This is the description the screen shows to a user who is not yet certified.
        assertEquals("发起直播，成为万千人心目中的网红仅差一步！",
                ((TextView) screen.findViewById(R.id.rapid_certification_desc_tv)).getText().toString());
    }
}
