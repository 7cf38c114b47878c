/*
 * Visits several screens and pops as a logged-in returning user in Beijing and checks that each
 * shows certain exact texts, collected by a walk of the view tree. A screen is reached by building
 * an activity directly, by calling a screen's static navigation helper, or by clicking a view. In
 * the last two cases the activity the app asked to start is then built from its recorded intent.
 * The steps must consume nextStarted in the order the starts happen, or a check would open the
 * wrong screen.
 */
package com.sohu.focus.live.main;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.view.MySettingActivity;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.payment.authentication.view.PublisherTitleCertificateActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.wallet.view.CashResultActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The buttons, menu entries, tabs and rows whose text no code sets show their words. */
@RunWith(RobolectricTestRunner.class)
public class ScreenWordsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Depth-first walk that adds the text of every TextView, empty ones included. Buttons count,
     * being TextViews, and a view that is neither a TextView nor a group adds nothing.
     */
    private static List<String> words(View view) {
        List<String> words = new ArrayList<>();
        if (view instanceof TextView) {
            words.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words.addAll(words(((ViewGroup) view).getChildAt(i)));
            }
        }
        return words;
    }

    private static void shows(View view, String... expected) {
        List<String> words = words(view);
        // containsAll compares whole texts, so a word inside a longer label fails; the message
        // prints every collected text.
        assertTrue(words.toString(), words.containsAll(List.of(expected)));
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds the activity named by the intent's component with that same intent, so the extras
        // the app set reach it; a non-Activity class throws at asSubclass.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, so title bars outside the content view are
        // searched too.
        return activity.getWindow().getDecorView();
    }

    @Test
    public void screensShowTheWordsOfTheirButtonsMenuTabsAndRows() throws Exception {
        Calls.loginAs("1001");
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        Context app = RuntimeEnvironment.getApplication();

        PublisherRapidCertificationActivity.naviToRapidCert(app);
        Activity rapid = open(nextStarted());
        shows(root(rapid), "快速认证", "其他认证方式");
        // The start button's click must start the next screen, whose 提交 is checked on the intent
        // consumed just after.
        rapid.findViewById(R.id.rapid_certification_start_tv).performClick();
        shows(root(open(nextStarted())), "提交");
        shows(root(Robolectric.setupActivity(PublisherTitleCertificateActivity.class)), "《直播服务协议》", "提交");

        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // idleUntil returns after its limit even if the icon never appears, and the click would
        // then throw a NullPointerException.
        idleUntil(() -> main.findViewById(R.id.ivMoreMenu) != null);
        main.findViewById(R.id.ivMoreMenu).performClick();
        // The menu is a popup window outside the activity's tree, so it is read from the latest
        // popup the application shadow recorded.
        shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "创建直播", "上传视频");

        CashResultActivity.naviToCashResultActivity(app);
        shows(root(open(nextStarted())), "完成");

        int[] lists = {HomeWrapperActivity.NEW_HOUSE_FRAGMENT, HomeWrapperActivity.ESF_HOUSE_FRAGMENT, HomeWrapperActivity.RENT_HOUSE_FRAGMENT};
        // tabs[i] goes with lists[i]; the rent list alone has 租金 and 排序 in place of 价格 and 户型.
        String[][] tabs = {{"区域", "价格", "户型", "更多"}, {"区域", "价格", "户型", "更多"}, {"区域", "租金", "排序", "更多"}};
        for (int i = 0; i < lists.length; i++) {
            HomeWrapperActivity.naviToHomeFragment(app, lists[i]);
            shows(root(open(nextStarted())), tabs[i]);
        }

        // An explicit intent is passed so the settings screen gets a normal component-carrying
        // intent.
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class, new Intent(app, MySettingActivity.class)).setup().get();
        shows(root(settings), "系统权限", "关于我们");
        // Each click is followed at once by its own nextStarted, keeping the about page and the
        // permission page apart.
        settings.findViewById(R.id.rlAboutWe).performClick();
        shows(root(open(nextStarted())), "看房直播");
        settings.findViewById(R.id.rlSysPermission).performClick();
        shows(root(open(nextStarted())), "定位权限", "相机权限", "存储权限");
    }
}
