/*
 * Drives the app's web screens under Robolectric. Most tests open a page through
 * FocusWebViewActivity.naviToWebView, take the intent it started with nextStarted, and build the
 * activity from that intent; the last test hosts a BaseWebViewFragment directly. Link handling is
 * checked by calling shouldOverrideUrlLoading on the WebViewClient that Robolectric's WebView
 * shadow recorded: true means the app handled the link itself, and the test then checks what the
 * app started or passed on. Steps that finish later, such as a title or a fragment appearing, are
 * awaited with idleUntil.
 */
package com.sohu.focus.live.webview;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.view.FocusLoginWithMobileFragment;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Job 37: a page opened with FocusWebViewActivity (its title read from the served page), and the
 * web fragments' link rules: tel: dials, an app link reaches the screen as a command.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Runs once, before every test of the class, so each page load in these tests finds
     * StandInServer.forTests already done.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * The title that FocusWebViewActivity, started with this intent, shows once it has read its page
     * (a page opened without a title takes the served page's; 详情 when the page did not load).
     */
    public static String pageTitle(Intent started) throws Exception {
        // Fails fast if the intent names another screen, instead of building FocusWebViewActivity
        // from an intent it was not meant for.
        assertEquals(FocusWebViewActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist and its
        // page load has begun.
        FocusWebViewActivity activity = Robolectric.buildActivity(FocusWebViewActivity.class, started).setup().get();
        StandardTitle title = activity.findViewById(R.id.title);
        // The title stays empty until the page has been read, so this waits on a non-empty title
        // rather than reading it at once.
        idleUntil(() -> !title.getTitleText().isEmpty());
        return title.getTitleText();
    }

    @Test
    public void aPageWithoutATitleTakesTheServedPagesTitle() throws Exception {
        FocusWebViewActivity.naviToWebView(RuntimeEnvironment.getApplication(),
                new WebViewParams.Builder().url(AppUrls.getServiceProtocolUrl()).build());
        // With no title in the params, the expected title comes from the served page.
        assertEquals("服务协议", pageTitle(nextStarted()));
    }

    /** The title bar's back arrow closes the page; its share icon reads the page from the server and opens the share dialog. */
    @Test
    public void theTitleBarGoesBackAndSharesThePage() throws Exception {
        // Two identical pages are started: the first is closed with the back arrow and the second
        // is shared. Each nextStarted call below takes one of the two intents.
        for (int i = 0; i < 2; i++) {
            FocusWebViewActivity.naviToWebView(RuntimeEnvironment.getApplication(),
                    new WebViewParams.Builder().url(AppUrls.getServiceProtocolUrl()).build());
        }
        FocusWebViewActivity first = Robolectric.buildActivity(FocusWebViewActivity.class, nextStarted()).setup().get();
        StartTestSupport.tapOn(first.findViewById(R.id.standard_img_back));
        // isFinishing turning true shows that the back tap called finish() on this screen.
        assertTrue(first.isFinishing());

        FocusWebViewActivity page = Robolectric.buildActivity(FocusWebViewActivity.class, nextStarted()).setup().get();
        StartTestSupport.tapOn(page.findViewById(R.id.standard_img_more));
        // The share dialog appears only after the page has been read from the server, so the test
        // waits for the "share" tag before asserting.
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("share") != null);
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("share"));
    }

    /** A signed-in user's task link, on a page whose screen takes no tasks, opens no login page. */
    @Test
    public void aSignedInUsersTaskLinkOpensNoLogin() throws Exception {
        // The user signs in before the page opens, so the screen sees a signed-in account. The
        // finally block clears the cookies so that later tests start without this login.
        Calls.loginAs("1001");
        try {
            FocusWebViewActivity.naviToWebView(RuntimeEnvironment.getApplication(),
                    new WebViewParams.Builder().url(AppUrls.getServiceProtocolUrl()).build());
            FocusWebViewActivity page = Robolectric.buildActivity(FocusWebViewActivity.class, nextStarted()).setup().get();
            // The WebView is taken as the first child of content_layout; the cast depends on that
            // layout.
            WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.content_layout)).getChildAt(0);
            // A true result means the app kept the task link from loading. The null on the next
            // line shows that it started no screen, and so no login page.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "sohufocuslive://task?taskId=7"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            AccountManager2.getInstance().clearCookies();
        }
    }

    /** A page asking for the device's location gets it only once the user allows it in the dialog the screen shows. */
    @Test
    public void aPageGetsTheLocationOnlyWhenTheUserAllowsIt() throws Exception {
        FocusWebViewActivity.naviToWebView(RuntimeEnvironment.getApplication(),
                new WebViewParams.Builder().url(AppUrls.getServiceProtocolUrl()).build());
        FocusWebViewActivity page = Robolectric.buildActivity(FocusWebViewActivity.class, nextStarted()).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.content_layout)).getChildAt(0);
        List<Boolean> granted = new ArrayList<>();
        // The callback records each allow flag it is given. It stays empty while the permission
        // dialog is unanswered, which the next assertion checks.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1", (origin, allow, retain) -> granted.add(allow));
        assertTrue(granted.isEmpty());

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's effect reaches the callback only after the main looper runs its queued work,
        // so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer, true, means the location was granted once and only after the user
        // allowed it.
        assertEquals(Collections.singletonList(true), granted);
    }

    /** The terms page opened from the login page's 《用户服务协议》 shows its title bar, whose back arrow leaves it. */
    @Test
    public void theLoginTermsPagesBackArrowLeavesIt() throws Exception {
        LoginNativeActivity login = Robolectric.buildActivity(LoginNativeActivity.class).setup().get();
        // The mobile-login fragment is added after setup, so the test waits for its tag before
        // looking inside its view.
        idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag(FocusLoginWithMobileFragment.Companion.getTAG()) != null);
        // The terms text in tvPrivacy carries the ClickableSpan that the next line clicks.
        TextView privacy = login.getSupportFragmentManager().findFragmentByTag(FocusLoginWithMobileFragment.Companion.getTAG()).getView().findViewById(R.id.tvPrivacy);
        ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class)[0].onClick(privacy); // its link, opened as PrivacyDialogTest opens its own
        // The web fragment is found by the tag equal to BaseWebViewFragment's simple class name.
        idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag(BaseWebViewFragment.class.getSimpleName()) != null);
        StartTestSupport.tapOn(login.getSupportFragmentManager().findFragmentByTag(BaseWebViewFragment.class.getSimpleName()).getView().findViewById(R.id.backView));
        // Once back is tapped, the lookup by the same tag gives null, showing that the fragment
        // was removed from the login screen.
        assertNull(login.getSupportFragmentManager().findFragmentByTag(BaseWebViewFragment.class.getSimpleName()));
    }

    @Test
    public void telLinksDialAndAppLinksBecomeCommands() throws Exception {
        // A bare FragmentActivity is the host, so only the fragment's own link rules are under
        // test.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("web_url", AppUrls.getLiveProtocolUrl());
        BaseWebViewFragment fragment = WebViewFragmentFactory.create(args);
        Map<String, String> command = new HashMap<>();
        // The fragment hands each command link's parameters to this callback as a map; putAll
        // gathers them in command.
        fragment.setSchemeCMDCallback(command::putAll);
        // commitNow attaches the fragment at once, so getWebView on the next line already has a
        // view to return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView page = fragment.getWebView();
        WebViewClient client = shadowOf(page).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(page, "tel:010-1234"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data drops the dash: "tel:010-1234" becomes "tel:0101234".
        assertEquals("tel:0101234", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(page, "sohufocuslive://open?cmd=100&liveroomID=42"));
        assertEquals("42", command.get("liveroomID"));
        // An ordinary web address gives false, so the WebView goes on to load it itself.
        assertFalse(client.shouldOverrideUrlLoading(page, AppUrls.getServiceProtocolUrl()));
    }
}
