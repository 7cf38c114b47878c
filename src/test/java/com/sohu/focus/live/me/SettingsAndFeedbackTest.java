/*
 * Tests the blacklist, the upgrade check, feedback and the settings screen, both as direct
 * requests and as screens. Requests go through Calls.send, while the upgrade check goes through
 * UpgradeUtil, which answers to a callback or to a Handler on the main looper. Screens are built
 * with Robolectric, and an activity a click starts is read back with nextStarted and built from
 * that intent. The tests share the StandInServer store, so the blacklist tests put user 1204 back
 * on 1001's blacklist after removing it.
 */
package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import org.robolectric.Robolectric;
import com.sohu.focus.live.me.view.MySettingActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.uiframework.CommonDialog;
import cn.jpush.android.api.JPushInterface;
import com.sohu.focus.live.me.view.MyBlacklistActivity;
import com.sohu.focus.live.me.view.MeFragment;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.R;
import com.sohu.focus.live.AppUrls;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.TextView;
import android.view.View;
import android.content.Intent;
import static org.junit.Assert.assertNotNull;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.AppVersion;
import com.sohu.focus.live.feedback.api.FeedbackRequest;
import com.sohu.focus.live.feedback.model.FeedbackModel;
import com.sohu.focus.live.feedback.model.FeedbackResModel;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.me.profile.model.BlackListModel;
import com.sohu.focus.live.me.profile.request.AddBlacklistRequest;
import com.sohu.focus.live.me.profile.request.BlackListRequest;
import com.sohu.focus.live.me.profile.request.RemoveBlacklistRequest;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.util.UpgradeUtil;
import com.sohu.focus.live.upgrade.UpgradeDialog;
import com.sohu.focus.live.main.StartTestSupport;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs 58 (the blacklist), 59 (the settings' upgrade check) and 60 (feedback).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndFeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before any test; later tests call it again only to reach its store.
        StandInServer.forTests();
    }

    @Test
    public void upgradeCheckFindsTheNewestReleaseAboveTheInstalledCode() throws Exception {
        AtomicReference<Boolean> newer = new AtomicReference<>();
        // checkApk reports its answer through a Boolean callback; the wait ends once newer::set
        // has been called.
        UpgradeUtil.INSTANCE.checkApk(RuntimeEnvironment.getApplication(), newer::set);
        idleUntil(() -> newer.get() != null);
        assertTrue(newer.get());

        List<Message> messages = new ArrayList<>();
        // The handler copies each message with Message.obtain(msg), because the looper recycles
        // the original once handleMessage returns and its fields would not survive to the asserts.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        UpgradeUtil.INSTANCE.requestApk(RuntimeEnvironment.getApplication(), UpgradeUtil.TYPE_CHECK_MANUAL, handler);
        idleUntil(() -> !messages.isEmpty());
        assertEquals(UpgradeUtil.SHOW_UPDATE_MSG, messages.get(0).what);
        AppVersion version = (AppVersion) messages.get(0).obj;
        // 3.2.0 is above the installed 3.1.6 the settings screen shows, which is why an update is
        // offered.
        assertEquals("3.2.0", version.data.versionName);
        assertTrue(version.data.isSkipable());
    }

    @Test
    public void blacklistPagesAddAndRemove() throws Exception {
        // 1001's blacklist begins with 1204; the test removes it (0 rows), adds it back (1 row)
        // and so leaves the list as it found it.
        Calls.loginAs("1001");
        BlackListRequest list = new BlackListRequest();
        list.setPageNum(1);
        list.setPageSize(20);
        BlackListModel before = Calls.send(list);
        assertEquals("1204", before.getData().get(0).getBlockId());

        RemoveBlacklistRequest remove = new RemoveBlacklistRequest();
        remove.setBlockId("1204");
        assertEquals(200, Calls.<BaseModel>send(remove).getCode());
        assertEquals(0, Calls.<BlackListModel>send(list).getData().size());

        AddBlacklistRequest add = new AddBlacklistRequest();
        // Here the user is given with setBlockId, while ProfileTest adds with setUserId.
        add.setBlockId("1204");
        assertEquals(200, Calls.<BaseModel>send(add).getCode());
        assertEquals(1, Calls.<BlackListModel>send(list).getData().size());

        AddBlacklistRequest self = new AddBlacklistRequest();
        self.setBlockId("1001");
        // Blacklisting oneself is refused with 400.
        assertEquals(400, Calls.<BaseModel>send(self).getCode());
    }

    @Test
    public void feedbackIsKeptAndABlankOneRefused() throws Exception {
        FeedbackModel model = new FeedbackModel();
        model.cityId = 1;
        model.contact = "13800000001";
        model.content = "The map is slow";
        model.from = FeedbackModel.FEEDBACK_FROM_APP;
        // The url value carries the version, the same AndroidV3.1.6 the feedback page's cookies
        // must hold.
        model.url = "AndroidV3.1.6";
        FeedbackRequest request = new FeedbackRequest();
        request.setModel(model);
        assertEquals(200, Calls.<FeedbackResModel>send(request).getCode());
        // The stored row is found by its contact and must hold the content as sent.
        assertEquals("The map is slow", StandInServer.forTests().getStore().find("feedback", "contact", "13800000001").path("content").asText());

        // The same model is reused with only the content changed to spaces; whitespace-only
        // content is refused with 400.
        model.content = "   ";
        request.setModel(model);
        assertEquals(400, Calls.<FeedbackResModel>send(request).getCode());
    }

    /**
     * Builds the settings directly from an explicit intent, not through a route.
     */
    private static MySettingActivity openSettings() {
        return Robolectric.buildActivity(MySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingActivity.class)).setup().visible().get();
    }

    @Test
    public void settingsShowTheNewerVersionAndTheLoggedInUsersEntries() throws Exception {
        Calls.loginAs("1001");
        MySettingActivity settings = openSettings();
        // The version tag shows once the upgrade check has found the newer version, so the test
        // waits for it.
        idleUntil(() -> settings.findViewById(R.id.tvVersionTag).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvVersionTag).getVisibility());
        assertEquals("当前版本：3.1.6", ((TextView) settings.findViewById(R.id.tvVersionName)).getText().toString());
        // The logout and blacklist rows show for the logged-in user 1001.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvLogout).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rlBlacklist).getVisibility());
        StartTestSupport.tapOn(settings.findViewById(R.id.standard_img_back)); // the title's back arrow leaves
        assertTrue(settings.isFinishing());
    }

    /** A release build's settings hide the debug row, and a tap on 检查更新 offers the newer version. */
    @Test
    public void aTapOnTheVersionRowOffersTheNewerVersionAndNoDebugRowShows() throws Exception {
        MySettingActivity settings = openSettings();
        assertEquals(View.GONE, settings.findViewById(R.id.rlDebug).getVisibility());
        StartTestSupport.tapOn(settings.findViewById(R.id.tvVersionDesc));
        // One supplier serves both the wait and the assert: it is true once any fragment of the
        // settings is an UpgradeDialog.
        java.util.function.BooleanSupplier offered = () -> settings.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UpgradeDialog);
        idleUntil(offered);
        assertTrue(offered.getAsBoolean());
    }

    @Test
    public void logoutFromTheSettingsOpensTheMainPageAndUnbindsThePushes() throws Exception {
        Calls.loginAs("1001");
        MySettingActivity settings = openSettings();
        // The logout click shows a confirm dialog; the main looper is idled so its fragment is
        // attached before it is looked up by MySettingActivity.TAG.
        settings.findViewById(R.id.tvLogout).performClick();
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((CommonDialog) settings.getSupportFragmentManager().findFragmentByTag(MySettingActivity.TAG)).getRightBtn().performClick();
        // Confirming starts the main page.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The push device row for this registration id has an empty userId after logout, so pushes
        // are no longer bound to 1001.
        assertEquals("", StandInServer.forTests().getStore().find("pushDevices", "registrationId",
                JPushInterface.getRegistrationID(settings)).path("userId").asText());
    }

    @Test
    public void blacklistOpenedFromTheSettingsRemovesAUser() throws Exception {
        Calls.loginAs("1001");
        // The click starts the blacklist page; nextStarted hands over that intent to build it
        // from.
        openSettings().findViewById(R.id.rlBlacklist).performClick();
        MyBlacklistActivity blacklist = Robolectric.buildActivity(MyBlacklistActivity.class, nextStarted()).setup().visible().get();
        TextView[] remove = new TextView[1];
        // A one-item array holds the button, since the lambda cannot assign a local; the wait both
        // finds the button and stores it.
        idleUntil(() -> (remove[0] = (TextView) blacklist.findViewById(R.id.blacklist_operation)) != null);
        remove[0].performClick();
        // The button turns selected once the removal has been done.
        idleUntil(() -> remove[0].isSelected());
        assertTrue(remove[0].isSelected());
        BlackListRequest list = new BlackListRequest();
        list.setPageNum(1);
        list.setPageSize(20);
        assertEquals(0, Calls.<BlackListModel>send(list).getData().size());
        // 1204 is blacklisted again so 1001's list is as seeded for other tests; the answer is not
        // checked.
        AddBlacklistRequest add = new AddBlacklistRequest();
        add.setBlockId("1204");
        Calls.<BaseModel>send(add);
        StartTestSupport.tapOn(blacklist.findViewById(R.id.standard_img_back));
        assertTrue(blacklist.isFinishing());
    }

    @Test
    public void feedbackFromTheMeTabOpensTheFeedbackPageWithTheTabsCookies() throws Exception {
        Calls.loginAs("1001");
        // The user data is loaded first and waited for, so the Me tab has the account's details,
        // such as the contact 13800000001 the cookies carry.
        com.sohu.focus.live.user.AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> com.sohu.focus.live.user.AccountManager.INSTANCE.getUserData() != null);
        // A plain AppCompatActivity hosts the MeFragment; commitNow adds it at once, so getView is
        // ready on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        MeFragment me = new MeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        View feedback = me.getView().findViewById(R.id.rlFeedBack);
        // The row gets its click listener only after loading, so the test waits for it before
        // clicking.
        idleUntil(feedback::hasOnClickListeners);
        feedback.performClick();
        Intent page = nextStarted();
        assertEquals(FocusWebViewActivity.class.getName(), page.getComponent().getClassName());
        FocusWebViewActivity web = Robolectric.buildActivity(FocusWebViewActivity.class, page).setup().get();
        android.webkit.WebView view = (android.webkit.WebView) findWebView(web.getWindow().getDecorView());
        assertNotNull(view);
        // The shadow's last loaded URL shows the page really loaded the feedback address.
        assertEquals(AppUrls.getFeedbackUrl(), org.robolectric.Shadows.shadowOf(view).getLastLoadedUrl());
        String cookies = android.webkit.CookieManager.getInstance().getCookie(AppUrls.getFeedbackUrl());
        // The cookies for the feedback address must carry cityId, the contact and the version url;
        // the whole cookie string is the failure message.
        assertTrue(cookies, cookies.contains("cityId=") && cookies.contains("contact=13800000001") && cookies.contains("url=AndroidV3.1.6"));
    }

    /**
     * Depth-first search of the view tree: returns the first WebView met in pre-order, or null
     * when the tree holds none.
     */
    private static View findWebView(View root) {
        if (root instanceof android.webkit.WebView) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findWebView(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
