/*
 * Drives the native login activity under Robolectric against a StandInServer, tapping and typing
 * on each page and reading server-issued codes straight from the server's store. openLogin builds
 * the activity and waits for the SMS page. shown looks up a page by its fragment tag and counts it
 * only once its view exists, so every wait is on a page whose widgets can be found. passwordPage
 * and passCaptcha are the shared steps: the first moves from the SMS page to the password page,
 * and the second finds the captcha dialog hosted by a page and feeds its JavaScript bridge a
 * ticket fetched from the server. The server is started once per class, and cookies are cleared
 * before each test.
 */
package com.sohu.focus.live.user;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.view.FocusBindMobileFragment;
import com.sohu.focus.live.user.view.FocusInputCaptchaFragment;
import com.sohu.focus.live.user.view.FocusLoginWithMobileFragment;
import com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment;
import com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment;
import com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment;
import com.sohu.focus.live.user.view.FocusWebViewCaptchaDialog;
import com.sohu.focus.live.user.view.LoginNativeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

/**
 * Jobs 1 to 5 on the screens: the login screen opened with the intent its route /main/login
 * (AccountManager.startLogin) resolves to, an SMS code asked for after the captcha page is
 * passed and typed into the code page (the new user's messages tab opens), a password typed on the
 * password page, and a WeChat account without a mobile that binds one (and is the same account at
 * its next WeChat login), and a password retrieved in two steps.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * One server serves the whole class and is started before any test; the captcha helper and the
     * tests that look up SMS codes and users read its base URL and store.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @Before
    public void setUp() {
        // Clearing the cookie jar before each test keeps one test's session from carrying into the
        // next.
        AccountManager2.getInstance().clearCookies();
    }

    private static LoginNativeActivity openLogin() throws Exception {
        // the intent route /main/login (AccountManager.startLogin) resolves to; ARouter finds its route
        // groups by scanning the APK's dex files, which the JVM here does not have
        LoginNativeActivity activity = Robolectric.buildActivity(LoginNativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginNativeActivity.class)).setup().get();
        // Returns only once the SMS page has a view, so callers can read its widgets at once.
        idleUntil(() -> shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()) != null);
        return activity;
    }

    private static Fragment shown(LoginNativeActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment that is found but has no view yet counts as not shown, so waits on this end
        // only when the page's widgets can be looked up.
        return fragment != null && fragment.getView() != null ? fragment : null;
    }

    /** The password page, opened from the SMS page's 密码登录. */
    private static View passwordPage(LoginNativeActivity activity) throws Exception {
        // Expects the SMS page to be showing; if it is not, shown returns null and this call
        // throws.
        tapOn(shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()).getView().findViewById(R.id.tvPasswordLogin));
        idleUntil(() -> shown(activity, FocusLoginWithPasswordFragment.Companion.getTAG()) != null);
        return shown(activity, FocusLoginWithPasswordFragment.Companion.getTAG()).getView();
    }

    /** What the captcha page does when passed: it fetches a ticket and hands it to the dialog's jsBridge. */
    private static void passCaptcha(Fragment host) throws Exception {
        // The lambda cannot assign a local variable, so a one-element array carries the found
        // dialog out of it.
        FocusWebViewCaptchaDialog[] shown = new FocusWebViewCaptchaDialog[1];
        idleUntil(() -> {
            // Scans the host's child fragments on each poll; if several captcha dialogs had views,
            // the last one in the list would win.
            for (Fragment each : host.getChildFragmentManager().getFragments()) {
                if (each instanceof FocusWebViewCaptchaDialog && each.getView() != null) {
                    shown[0] = (FocusWebViewCaptchaDialog) each;
                }
            }
            return shown[0] != null;
        });
        FocusWebViewCaptchaDialog dialog = shown[0];
        assertNotNull("no captcha dialog", dialog);
        String json;
        // Fetches a ticket from the server's /api/captcha/ticket endpoint, as the captcha page
        // would.
        try (InputStream in = new URL(server.getBaseUrl() + "/api/captcha/ticket").openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response as one string.
            json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The ticket and randstr sit under the response's data object.
        Map<?, ?> data = (Map<?, ?>) StringUtils.fromJson(json, Map.class).get("data");
        // Robolectric's WebView shadow keeps the objects registered with addJavascriptInterface,
        // so the bridge the dialog installed under jsBridge can be fetched by name.
        Object bridge = shadowOf((WebView) dialog.getView().findViewById(R.id.webTXCaptcha)).getJavascriptInterface("jsBridge");
        // The bridge comes back as Object, so getData is called by reflection. Its argument is a
        // JSON answer with ret 0 plus the fetched ticket and randstr, which is what a passed
        // captcha sends.
        bridge.getClass().getMethod("getData", String.class).invoke(bridge,
                "{\"ret\":0,\"ticket\":\"" + data.get("ticket") + "\",\"randstr\":\"" + data.get("randstr") + "\"}");
    }

    @Test
    public void smsCodeTypedOnTheCodePageLogsInANewNumber() throws Exception {
        // The test expects this number to be new: after login, the store must hold a user for it.
        String mobile = "13900000081";
        LoginNativeActivity activity = openLogin();
        View page = shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()).getView();
        ((EditText) page.findViewById(R.id.editMobile)).setText(mobile);
        // In each flow here that taps a login or verify button, the privacy icon is tapped first.
        tapOn(page.findViewById(R.id.ivPrivacy));
        tapOn(page.findViewById(R.id.tvLogin));
        // Tapping login opens the captcha dialog inside the SMS page, so that page is the host
        // passed here.
        passCaptcha(shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()));

        idleUntil(() -> shown(activity, FocusInputCaptchaFragment.Companion.tag()) != null);
        // The code is read from the server's smsCodes record for the number, not from any screen.
        String code = server.getStore().find("smsCodes", "mobile", mobile).path("code").asText();
        ((EditText) shown(activity, FocusInputCaptchaFragment.Companion.tag()).getView().findViewById(R.id.editCaptcha)).setText(code);

        // No button is tapped after the code is typed: the test expects typing it alone to finish
        // the login and close the activity.
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AccountManager.INSTANCE.isLogin());
        assertNotNull(server.getStore().find("users", "mobile", mobile));
        // The mobile reaches AccountManager after the login, so the test waits for it rather than
        // asserting it at once.
        idleUntil(() -> mobile.equals(AccountManager.INSTANCE.getUserMobile()));
        // A bare host activity for the messages tab. commitNow adds ConversationFragment
        // synchronously, so any failure building it for the new user fails this test.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationFragment()).commitNow();
    }

    @Test
    public void passwordPageLogsInAndAWrongPasswordKeepsTheScreen() throws Exception {
        LoginNativeActivity activity = openLogin();
        // The same password page view serves both attempts, since a failed login keeps it on
        // screen.
        View page = passwordPage(activity);
        ((EditText) page.findViewById(R.id.editMobile)).setText("13800001103");
        ((EditText) page.findViewById(R.id.editPassword)).setText("wrong");
        tapOn(page.findViewById(R.id.ivPrivacy));
        tapOn(page.findViewById(R.id.tvLogin));
        // Waits until the latest toast carries the server's message for a wrong password.
        idleUntil(() -> "wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(AccountManager.INSTANCE.isLogin());

        // The clear icon must leave the password field empty before the right password is typed.
        tapOn(page.findViewById(R.id.ivClearPassword));
        assertEquals("", ((EditText) page.findViewById(R.id.editPassword)).getText().toString());
        ((EditText) page.findViewById(R.id.editPassword)).setText("secret1103");
        // The privacy icon is not tapped again; the second attempt relies on the state left by the
        // first tap.
        tapOn(page.findViewById(R.id.tvLogin));
        idleUntil(activity::isFinishing);
        assertTrue(AccountManager.INSTANCE.isLogin());
    }

    @Test
    public void weChatAccountWithoutAMobileBindsOneThenIsLoggedIn() throws Exception {
        String mobile = "13900000082";
        LoginNativeActivity activity = openLogin();
        // The WeChat icon on the SMS page; for this account the flow must end on the binding page.
        tapOn(shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()).getView().findViewById(R.id.ivWeChat));
        idleUntil(() -> shown(activity, FocusBindMobileFragment.Companion.getTag()) != null);

        Fragment bind = shown(activity, FocusBindMobileFragment.Companion.getTag());
        View page = bind.getView();
        ((EditText) page.findViewById(R.id.editMobile)).setText(mobile);
        // Asking for a code opens the captcha dialog inside the binding page, so bind is the host.
        tapOn(page.findViewById(R.id.tvGetCaptcha));
        passCaptcha(bind);
        // the code's answer clears the code field and starts the countdown
        idleUntil(() -> !page.findViewById(R.id.tvGetCaptcha).isEnabled());
        ((EditText) page.findViewById(R.id.editCaptcha)).setText(
                server.getStore().find("smsCodes", "mobile", mobile).path("code").asText());
        tapOn(page.findViewById(R.id.ivPrivacy));
        // tvVerfy submits the number and the code; the activity closing means the bound account is
        // logged in.
        tapOn(page.findViewById(R.id.tvVerfy));

        idleUntil(activity::isFinishing);
        assertTrue(AccountManager.INSTANCE.isLogin());
        // A WeChat open ID on the user record for this number shows that the WeChat account was
        // linked to it.
        assertNotNull(server.getStore().find("users", "mobile", mobile).path("wechatOpenId").textValue());

        // Logs out so the second WeChat login starts with no session.
        AccountManager.INSTANCE.logout(activity, false);
        LoginNativeActivity again = openLogin();
        // Runs the main-looper tasks due within the next second before the WeChat icon is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This time the tap is on the password page's WeChat icon. The activity finishing without
        // the binding page shows the WeChat account was found together with its number.
        tapOn(passwordPage(again).findViewById(R.id.ivWeChat));
        idleUntil(again::isFinishing);
        // The message names the case that the finish proves did not happen.
        assertTrue("a second account was made", again.isFinishing());
    }

    @Test
    public void retrievedPasswordOnTheTwoStepPagesLogsIn() throws Exception {
        String mobile = "13800001101";
        LoginNativeActivity activity = openLogin();
        // Takes the same route as passwordPage but with performClick. The password page view is
        // kept as login because it is used again after the retrieve steps.
        shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()).getView().findViewById(R.id.tvPasswordLogin).performClick();
        idleUntil(() -> shown(activity, FocusLoginWithPasswordFragment.Companion.getTAG()) != null);
        View login = shown(activity, FocusLoginWithPasswordFragment.Companion.getTAG()).getView();
        login.findViewById(R.id.tvRetrievePassword).performClick();
        idleUntil(() -> shown(activity, FocusRetrievePwdFirstStepFragment.Companion.getTAG()) != null);

        Fragment first = shown(activity, FocusRetrievePwdFirstStepFragment.Companion.getTAG());
        ((EditText) first.getView().findViewById(R.id.editMobile)).setText(mobile);
        // Asking for the code opens the captcha dialog inside the first retrieve page.
        first.getView().findViewById(R.id.tvGetCaptcha).performClick();
        passCaptcha(first);
        // The SMS code arrives after the captcha, so the store is polled until the code exists.
        idleUntil(() -> server.getStore().find("smsCodes", "mobile", mobile) != null);
        ((EditText) first.getView().findViewById(R.id.editCaptcha)).setText(
                server.getStore().find("smsCodes", "mobile", mobile).path("code").asText());
        // Verifying the code opens the second retrieve page.
        first.getView().findViewById(R.id.tvVerfy).performClick();
        idleUntil(() -> shown(activity, FocusRetrievePwdSecondStepFragment.Companion.getTag()) != null);

        View second = shown(activity, FocusRetrievePwdSecondStepFragment.Companion.getTag()).getView();
        ((EditText) second.findViewById(R.id.editFirstPwd)).setText("newSecret11");
        ((EditText) second.findViewById(R.id.editSecondPwd)).setText("newSecret11");
        // Saving the password must close the retrieve pages; the first step's fragment leaving the
        // manager marks that.
        second.findViewById(R.id.tvSavePwd).performClick();
        // Checks the manager directly because shown would also return null for a fragment still
        // added but without a view; only removal ends this wait.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FocusRetrievePwdFirstStepFragment.Companion.getTAG()) == null);

        ((EditText) login.findViewById(R.id.editMobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.editPassword)).setText("newSecret11");
        // The password page's earlier view is typed into again, without looking the page up.
        login.findViewById(R.id.ivPrivacy).performClick();
        // Logs in with the new password; the activity finishing shows the server stored it.
        login.findViewById(R.id.tvLogin).performClick();
        idleUntil(activity::isFinishing);
        assertTrue(AccountManager.INSTANCE.isLogin());
    }

    /** A space typed after the number on the binding page takes back only the space. */
    @Test
    public void spaceTypedOnTheBindingPageKeepsTheNumber() throws Exception {
        // The login_native_first_add_tag extra names the first page to add, here the binding page,
        // so the test opens it without going through WeChat.
        LoginNativeActivity activity = Robolectric.buildActivity(LoginNativeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginNativeActivity.class)
                        .putExtra("login_native_first_add_tag", FocusBindMobileFragment.Companion.getTag())).setup().get();
        idleUntil(() -> shown(activity, FocusBindMobileFragment.Companion.getTag()) != null);
        EditText mobile = shown(activity, FocusBindMobileFragment.Companion.getTag()).getView().findViewById(R.id.editMobile);
        mobile.setText("139");
        // The binding page must drop the typed space and keep "139" unchanged.
        mobile.append(" ");
        assertEquals("139", mobile.getText().toString());
    }

    /** The back icons step back from the retrieve page to the password page, and from there out of the login. */
    @Test
    public void backIconsLeaveTheLoginPages() throws Exception {
        LoginNativeActivity activity = openLogin();
        View login = passwordPage(activity);
        tapOn(login.findViewById(R.id.tvRetrievePassword));
        idleUntil(() -> shown(activity, FocusRetrievePwdFirstStepFragment.Companion.getTAG()) != null);
        // The first step's back icon removes that fragment, and the next line waits for the
        // removal.
        tapOn(shown(activity, FocusRetrievePwdFirstStepFragment.Companion.getTAG()).getView().findViewById(R.id.ivBack));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FocusRetrievePwdFirstStepFragment.Companion.getTAG()) == null);
        // The password page's back icon must finish the activity at once, since this is asserted
        // with no wait.
        tapOn(login.findViewById(R.id.ivBack));
        assertTrue(activity.isFinishing());
    }

    /** The arrow beside the calling code (+86) shows on the SMS page and the retrieve page. */
    @Test
    public void callingCodeArrowShows() throws Exception {
        LoginNativeActivity activity = openLogin();
        // The arrow must have a drawable and a laid-out height above zero, not merely exist in the
        // layout.
        ImageView arrow = shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()).getView().findViewById(R.id.ivPullDown);
        assertNotNull(arrow.getDrawable());
        assertTrue(arrow.getHeight() > 0);
        // Reaches the first retrieve page through the password page.
        tapOn(passwordPage(activity).findViewById(R.id.tvRetrievePassword));
        idleUntil(() -> shown(activity, FocusRetrievePwdFirstStepFragment.Companion.getTAG()) != null);
        arrow = shown(activity, FocusRetrievePwdFirstStepFragment.Companion.getTAG()).getView().findViewById(R.id.ivPullDown);
        assertNotNull(arrow.getDrawable());
        assertTrue(arrow.getHeight() > 0);
    }

    /**
     * A page opened over another covers it: the SMS page's +86 neither shows through the password page
     * nor takes a tap there (it opened the calling-code list over the password page).
     */
    @Test
    public void passwordPageCoversTheSmsPage() throws Exception {
        LoginNativeActivity activity = openLogin();
        View sms = shown(activity, FocusLoginWithMobileFragment.Companion.getTAG()).getView();
        View page = passwordPage(activity);
        // The password page has a background, so the SMS page beneath does not show through.
        assertNotNull(page.getBackground());
        // Taps the SMS page's +86 view, which now lies under the password page.
        tapOn(sms.findViewById(R.id.tvGlobalRoaming));
        // A wall-clock deadline of 1.5 seconds: the wait stops at the deadline or as soon as a
        // popup appears.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // No popup means the tap did not reach the covered page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
