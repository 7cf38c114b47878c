package com.sohu.focus.live.webview;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 37: a page opened with FocusWebViewActivity (its title read from the served page), and the
 * web fragments' link rules: tel: dials, an app link reaches the screen as a command.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void aPageWithoutATitleTakesTheServedPagesTitle() throws Exception {
        FocusWebViewActivity.naviToWebView(RuntimeEnvironment.getApplication(),
                new WebViewParams.Builder().url(AppUrls.getServiceProtocolUrl()).build());
        Intent intent = nextStarted();
        FocusWebViewActivity activity = Robolectric.buildActivity(FocusWebViewActivity.class, intent).setup().get();
        StandardTitle title = activity.findViewById(R.id.title);
        idleUntil(() -> "服务协议".equals(title.getTitleText()));
        assertEquals("服务协议", title.getTitleText());
    }

    @Test
    public void telLinksDialAndAppLinksBecomeCommands() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("web_url", AppUrls.getLiveProtocolUrl());
        BaseWebViewFragment fragment = WebViewFragmentFactory.create(args);
        Map<String, String> command = new HashMap<>();
        fragment.setSchemeCMDCallback(command::putAll);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView page = fragment.getWebView();
        WebViewClient client = shadowOf(page).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(page, "tel:010-1234"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0101234", dial.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(page, "sohufocuslive://open?cmd=100&liveroomID=42"));
        assertEquals("42", command.get("liveroomID"));
        assertFalse(client.shouldOverrideUrlLoading(page, AppUrls.getServiceProtocolUrl()));
    }
}
