/*
 * Drives the credit flow against StandInServer: CreditTask fetches the mall address for the
 * signed-in user and credits a finished task once, signing in as "nobody" ends in onFailed, and
 * the login reward popup leads through a second dialog to CreditWebViewActivity, whose page link
 * credits the login task. Answers come back asynchronously, so each step waits with idleUntil on a
 * condition about what has arrived.
 */
package com.sohu.focus.live.wallet;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.R;

import com.sohu.focus.live.credit.CreditTask;
import com.sohu.focus.live.credit.CreditTaskListener;
import com.sohu.focus.live.credit.view.ToLoginRewardDialog;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.request.CitiesRequest;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.webview.ui.CreditWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 63: the credit mall's signed-in address as ToLoginRewardDialog asks for it, and a finished
 * task credited once, as CreditWebViewActivity reports it; the popup opening that screen on the
 * mall, whose page names a task that is credited to the logged-in user without a login.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditTaskTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before the tests so the requests below have a server to answer them.
        StandInServer.forTests();
    }

    @Test
    public void mallAddressThenATaskCreditedOnlyOnce() throws Exception {
        Calls.loginAs("1001");
        // Each callback appends to this list, so its size tells how many answers have come, and
        // the waits below count on it.
        List<String> answers = new ArrayList<>();
        CreditTask task = new CreditTask();
        task.attachView(new CreditTaskListener() {
            @Override
            public void onSuccess(String url) {
                answers.add(url);
            }

            @Override
            public void onCreditSuccess(String successText) {
                answers.add(successText);
            }

            @Override
            public void onCreditFailed() {
                answers.add("credit failed");
            }
        });
        // start(1) answers through onSuccess with the mall address, which carries type=1 and the
        // signed-in uid 1001.
        task.start(1);
        idleUntil(() -> answers.size() == 1);
        assertTrue(answers.get(0).contains("credit/mall?type=1&uid=1001"));

        task.finishTask("share");
        idleUntil(() -> answers.size() == 2);
        assertEquals("Share a live room +10", answers.get(1));
        // The same task a second time reaches onCreditFailed instead of a second credit text, so
        // the share is credited only once.
        task.finishTask("share");
        idleUntil(() -> answers.size() == 3);
        assertEquals("credit failed", answers.get(2));
    }

    @Test
    public void loggedOutUserGetsNoMallAddress() throws Exception {
        Calls.loginAs("nobody");
        List<String> answers = new ArrayList<>();
        CreditTask task = new CreditTask();
        // Only onFailed is overridden; the listener's other callbacks keep the bodies
        // CreditTaskListener gives them.
        task.attachView(new CreditTaskListener() {
            @Override
            public void onFailed() {
                answers.add("failed");
            }
        });
        task.start(1);
        idleUntil(() -> !answers.isEmpty());
        assertEquals("failed", answers.get(0));
    }

    @Test
    public void loginRewardOpensTheMallWhoseTaskIsCreditedToTheLoggedInUserAtOnce() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // the first hot city, as the city chooser takes it from the city list
        LocationManager.INSTANCE.setCurrentCity(Calls.<CitiesModel>send(new CitiesRequest()).getData().getSuggestCities().get(0));
        Calls.loginAs("1001");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The popup is shown on a plain FragmentActivity and found again by its tag once the
        // fragment transaction has run.
        new ToLoginRewardDialog().show(home.getSupportFragmentManager(), "reward");
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("reward") != null);
        ToLoginRewardDialog popup = (ToLoginRewardDialog) home.getSupportFragmentManager().findFragmentByTag("reward");
        popup.getDialog().findViewById(R.id.toLogin).performClick();
        // Clicking toLogin leads to a second dialog tagged "credit reward"; its right button
        // starts the mall screen.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("credit reward") != null);
        DialogFragment reward = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("credit reward");
        reward.getDialog().findViewById(R.id.right).performClick();

        // The mall intent carries WebViewParams whose cookie list holds the city cookie, from the
        // city chosen above, first and the uid cookie second.
        Intent mall = StartTestSupport.nextStarted();
        assertEquals(CreditWebViewActivity.class.getName(), mall.getComponent().getClassName());
        WebViewParams params = (WebViewParams) mall.getSerializableExtra("web_params");
        assertTrue(params.url.contains("credit/mall?type=1&uid=1001"));
        assertTrue(params.webViewCookie.getCookieData().get(0).startsWith("focus_city_s=bj;"));
        assertTrue(params.webViewCookie.getCookieData().get(1).startsWith("focus_uid="));

        // The screen is built from the very intent that was started, so it gets the same params
        // and loads their url.
        CreditWebViewActivity screen = Robolectric.buildActivity(CreditWebViewActivity.class, mall).setup().get();
        WebView page = findWebView(screen.getWindow().getDecorView());
        assertEquals(params.url, shadowOf(page).getLastLoadedUrl());
        // Hands the page's custom-scheme link straight to the WebViewClient; the login task is
        // then credited and shown as a toast.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "sohufocuslive://credit?taskId=login");
        idleUntil(() -> "Log in +30".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Log in +30", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView met in child order, or null
     * when the tree holds none.
     */
    private static WebView findWebView(android.view.View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
