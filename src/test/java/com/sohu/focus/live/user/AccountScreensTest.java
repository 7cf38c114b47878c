/*
 * Walks the account screens against StandInServer, acting through taps and typed text as a user
 * would, and reads both the screens' next started intents and the server's store. The cancellation
 * test chains CancelAccountActivity, VerifyPhoneNumberActivity and CancelAccountResultActivity,
 * building each next screen from the intent the previous one started. The gate tests open
 * PublishSettingActivity as a given user. The server's answer for that user decides whether the
 * page finishes toward FreezeActivity or AuthResultActivity, or shows a dialog offering the
 * running room. Login state lives in AccountManager2's cookies, which the After method clears
 * between tests.
 */
package com.sohu.focus.live.user;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.view.CancelAccountActivity;
import com.sohu.focus.live.me.view.CancelAccountResultActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.view.FreezeActivity;
import com.sohu.focus.live.me.view.VerifyPhoneNumberActivity;
import com.sohu.focus.live.me.view.authentication.AuthResultActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 7, cancelling the account on its screens (CancelAccountActivity's check, the SMS proof on
 * VerifyPhoneNumberActivity, the result page), and job 8, the server's gates as an anchor meets
 * them on opening the live room set-up: a frozen account, a certification under review and a room
 * still running.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Shared by every test in the class; the tests add rows to its store and never remove them,
     * and each test uses its own user ids.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @After
    public void logout() {
        // Clearing the cookies logs out, so a test never inherits the previous test's session.
        AccountManager2.getInstance().clearCookies();
    }

    private static void loginAs(String userId) {
        Map<String, String> cookies = new HashMap<>();
        // Cookie values follow the pattern ownUser stores in the sessions table, so user 1950
        // sends ppinf-1950 and pprdig-1950 and the server can map them back to that user.
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().saveCookies(cookies, false);
    }

    /** A user of this test's own, logged in. */
    private static void ownUser(String id, String mobile) {
        server.getStore().table("users").addObject().put("id", id).put("mobile", mobile).put("password", "p" + id);
        // The session row ties the cookie pair to the user id; without it the cookies set below
        // would match no session row.
        server.getStore().table("sessions").addObject().put("ppinf", "ppinf-" + id).put("pprdig", "pprdig-" + id).put("userId", id);
        loginAs(id);
    }

    @Test
    public void accountIsCancelledOnItsScreensAfterTheSmsProof() throws Exception {
        ownUser("1950", "13700001950");
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CancelAccountActivity.class)).setup().get();
        StartTestSupport.tapOn(cancel.findViewById(R.id.cancel_account));
        // nextStarted hands back the intent the tap started; it is reused to build the next screen
        // so its extras carry over.
        Intent next = nextStarted();
        assertEquals(VerifyPhoneNumberActivity.class.getName(), next.getComponent().getClassName());

        ArrayNode imgCodes = server.getStore().table("imgCodes");
        // Counting the image codes before the screen opens lets the wait below detect the code
        // this screen draws. Reading the last row then picks that code rather than an older one.
        int drawn = imgCodes.size();
        VerifyPhoneNumberActivity verify = Robolectric.buildActivity(VerifyPhoneNumberActivity.class, next).setup().get();
        idleUntil(() -> imgCodes.size() > drawn);
        JsonNode img = imgCodes.get(imgCodes.size() - 1);
        ((EditText) verify.findViewById(R.id.verify_message_phone_num)).setText("13700001950");
        ((EditText) verify.findViewById(R.id.verify_message_img_code_et)).setText(img.path("code").asText());
        StartTestSupport.tapOn(verify.findViewById(R.id.verify_message_sms_get));
        // The SMS code is read from the server's store, as a phone would receive it.
        idleUntil(() -> server.getStore().find("smsCodes", "mobile", "13700001950") != null);
        String sms = server.getStore().find("smsCodes", "mobile", "13700001950").path("code").asText();
        ((EditText) verify.findViewById(R.id.verify_message_sms_et)).setText(sms);
        StartTestSupport.tapOn(verify.findViewById(R.id.verify_submit_button));

        Intent result = nextStarted();
        assertEquals(CancelAccountResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(CancelAccountResultActivity.TYPE_RESULT_CANCEL_SUCCESS,
                result.getIntExtra(CancelAccountResultActivity.TYPE_RESULT, 0));
        // Checked on both sides: the server marks the user cancelled, and the app no longer counts
        // as logged in.
        assertTrue(server.getStore().find("users", "id", "1950").path("cancelled").asBoolean());
        assertFalse(AccountManager.INSTANCE.isLogin());
        // 去删除 belongs to the has-lives result only
        assertFalse(Robolectric.buildActivity(CancelAccountResultActivity.class, result).setup().get().findViewById(R.id.result_delete_video).isShown());
    }

    @Test
    public void wrongSmsCodeKeepsTheAccountAndTheSession() throws Exception {
        ownUser("1951", "13700001951");
        VerifyPhoneNumberActivity verify = Robolectric.buildActivity(VerifyPhoneNumberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneNumberActivity.class)).setup().get();
        // A code is seeded with the current time so a sent code exists for the number; the
        // submitted 654321 differs from its 123456.
        server.getStore().table("smsCodes").addObject().put("mobile", "13700001951").put("code", "123456")
                .put("sentAt", System.currentTimeMillis());
        ((EditText) verify.findViewById(R.id.verify_message_phone_num)).setText("1370000195");
        // A nine-digit number is typed first so the clear icon can be checked emptying the field.
        StartTestSupport.tapOn(verify.findViewById(R.id.verify_message_phone_clear));
        assertEquals("", ((EditText) verify.findViewById(R.id.verify_message_phone_num)).getText().toString());
        ((EditText) verify.findViewById(R.id.verify_message_phone_num)).setText("13700001951");
        ((EditText) verify.findViewById(R.id.verify_message_sms_et)).setText("654321");
        StartTestSupport.tapOn(verify.findViewById(R.id.verify_submit_button));

        idleUntil(() -> ShadowToast.showedToast("wrong code"));
        assertTrue(ShadowToast.showedToast("wrong code"));
        // No screen is started on the refusal, and the server keeps the user uncancelled.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(server.getStore().find("users", "id", "1951").path("cancelled").asBoolean());
        assertTrue(AccountManager.INSTANCE.isLogin());
        StartTestSupport.tapOn(verify.findViewById(R.id.standard_img_back)); // the title's back arrow leaves
        assertTrue(verify.isFinishing());
    }

    private static PublishSettingActivity openPublishSetting(String userId) {
        StartTestSupport.returningUserInBeijing();
        // The id chooses the server's answer: 1101, 1102 and 3001 meet the frozen, under-review
        // and running-room gates in the tests below.
        loginAs(userId);
        // what the /live/publish_setting route opens
        return Robolectric.buildActivity(PublishSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishSettingActivity.class)).setup().get();
    }

    @Test
    public void frozenAccountIsSentToTheFreezePageWithItsCitysContact() throws Exception {
        PublishSettingActivity activity = openPublishSetting("1101");
        // The wait ends when the page finishes; the redirect intent is read after that.
        idleUntil(activity::isFinishing);
        Intent next = nextStarted();
        assertEquals(FreezeActivity.class.getName(), next.getComponent().getClassName());

        FreezeActivity freeze = Robolectric.buildActivity(FreezeActivity.class, next).setup().get();
        TextView mail = freeze.findViewById(R.id.mail_txt);
        // The contact text arrives after the page loads it, so the test waits for non-empty text
        // before checking it.
        idleUntil(() -> mail.getText().length() > 0);
        assertTrue(mail.getText().toString().contains("service-bj@example.com"));
        StartTestSupport.tapOn(freeze.findViewById(R.id.standard_img_back)); // the title heads the page, with its back arrow
        assertTrue(freeze.isFinishing());
    }

    @Test
    public void certificationUnderReviewShowsItsResult() throws Exception {
        PublishSettingActivity activity = openPublishSetting("1102");
        idleUntil(activity::isFinishing);
        Intent next = nextStarted();
        assertEquals(AuthResultActivity.class.getName(), next.getComponent().getClassName());
        // The server's result code 100107 travels to the result page in the authResultCode extra;
        // 0 is the default if the extra is missing.
        assertEquals(100107, next.getIntExtra("authResultCode", 0));
        StartTestSupport.tapOn(Robolectric.buildActivity(AuthResultActivity.class, next).setup().get().findViewById(R.id.standard_img_back));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName()); // under review, back goes home
    }

    @Test
    public void roomStillRunningIsOfferedToBeContinued() throws Exception {
        PublishSettingActivity activity = openPublishSetting("3001");
        CommonDialog[] shown = new CommonDialog[1];
        idleUntil(() -> {
            // Every fragment is scanned on each poll and the last CommonDialog with an inflated
            // view wins, so the check below reads a dialog that has its view.
            for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
                if (each instanceof CommonDialog && each.getView() != null) {
                    shown[0] = (CommonDialog) each;
                }
            }
            return shown[0] != null;
        });
        assertNotNull("no running-room dialog", shown[0]);
        assertTrue(((TextView) shown[0].getView().findViewById(R.id.content_msg)).getText().toString().contains("Riverside Garden show flat"));

        // The right button takes the continue path, starting LivePublisherActivity for the running
        // room 5001.
        shown[0].getView().findViewById(R.id.right).performClick();
        Intent publisher = nextStarted();
        assertEquals(LivePublisherActivity.class.getName(), publisher.getComponent().getClassName());
        assertEquals("5001", publisher.getStringExtra("room_id"));
    }
}
