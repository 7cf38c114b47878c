/*
 * Builds MainActivity as a returning user in Beijing with CityHolder.hasReadPrivacy cleared, then
 * waits for the fragment tagged "PrivacyDialog". A tap on the dialog's policy link must start
 * FocusWebViewActivity with AppUrls.getPrivacyPolicyUrl(), and fetching that URL through
 * ApiFactory's OkHttp client must return the policy page's title. The positive button must then
 * set the flag to true and detach the dialog.
 */
package com.sohu.focus.live.homepage;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Job 12: the privacy dialog the main page shows once, its link to the policy page (served by the
 * stand-in as HTML), and the consent it records.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theMainPageAsksOnceAndThePolicyLinkOpensTheServedPage() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // Written after returningUserInBeijing, so this false is the last value stored before
        // MainActivity is built and reads it.
        CityHolder.hasReadPrivacy.setValue(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("PrivacyDialog") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        // The stored preference is asserted true while the dialog is still up and before any
        // button is tapped; CityHolder.hasReadPrivacy is only checked after the positive click.
        assertTrue(PreferenceHelper.getInstance().getBoolean("PREFERENCE_HAS_READ_PRIVACY", false));

        TextView link = dialog.getDialog().findViewById(R.id.privacy_click);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // nextStarted returns the intent that the first ClickableSpan's onClick started, which is
        // why the span is clicked directly instead of through a touch.
        Intent web = nextStarted();
        assertEquals(FocusWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppUrls.getPrivacyPolicyUrl(), web.getStringExtra("web_url"));
        // The try-with-resources closes the OkHttp Response, and with it its body, once the HTML
        // check is done.
        try (Response page = ApiFactory.getClient().newCall(new Request.Builder().url(AppUrls.getPrivacyPolicyUrl()).build()).execute()) {
            assertTrue(page.body().string().contains("<title>隐私政策</title>"));
        }

        dialog.getDialog().findViewById(R.id.privacy_positive).performClick();
        // The flag change and the fragment removal happen asynchronously after performClick, so
        // both are awaited together before the two asserts.
        idleUntil(() -> Boolean.TRUE.equals(CityHolder.hasReadPrivacy.getValue()) && !dialog.isAdded());
        assertTrue(CityHolder.hasReadPrivacy.getValue());
        assertFalse(dialog.isAdded());
    }
}
