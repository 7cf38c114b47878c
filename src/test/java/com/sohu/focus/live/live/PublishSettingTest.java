package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.album.cropimage.CropImageActivity2;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.publisher.model.CreateRoomParams;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.search.view.ChooseBuildDialog;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.LivingProtocolWebViewActivity;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 47 from the live tab's "create a live room": PublishSettingActivity (as its route opens it) checks that
 * the user may publish, offers the labels, a building search and a random cover from the server, and with a title and
 * a label opens the portrait publisher in preview with the room's settings; a too short title
 * stays on the screen, and a user who has not accepted the live protocol is sent to it instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishSettingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
        // the last tap ClickThrottle let through outlives the test, whose clock the next test starts anew
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClick", 0L);
    }

    private static PublishSettingActivity open(String userId) throws Exception {
        StartTestSupport.returningUserInBeijing();
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().saveCookies(cookies, false);
        PreferenceHelper.getInstance().putString("preference_live_label", "新房");
        // what the /live/publish_setting route opens (naviToPublishSetting without a building)
        Intent route = new Intent(RuntimeEnvironment.getApplication(), PublishSettingActivity.class);
        PublishSettingActivity activity = Robolectric.buildActivity(PublishSettingActivity.class, route).setup().get();
        LinearLayout label = activity.findViewById(R.id.relate_label_layout);
        TextView warn = activity.findViewById(R.id.warn);
        idleUntil(() -> activity.isFinishing() || (label.getChildCount() > 0 && warn.getText().length() > 0));
        return activity;
    }

    @Test
    public void anchorWithTitleAndLabelGoesToThePublisherPreview() throws Exception {
        PublishSettingActivity activity = open("3002");
        assertEquals("新房", ((TextView) ((LinearLayout) activity.findViewById(R.id.relate_label_layout)).getChildAt(0)).getText().toString());
        ((EditText) activity.findViewById(R.id.make_room_name)).setText("Lakeside Villas at night");
        activity.findViewById(R.id.start_publish).performClick();

        Intent publisher = nextStarted();
        assertEquals(LivePublisherActivity.class.getName(), publisher.getComponent().getClassName());
        assertTrue(publisher.getBooleanExtra("is_preview", false));
        CreateRoomParams params = (CreateRoomParams) publisher.getSerializableExtra("create_params");
        assertEquals("Lakeside Villas at night", params.title);
        assertEquals(Integer.valueOf(1), params.tagIds.get(0));
        assertTrue(params.imgUrl.startsWith(StandInServer.forTests().getBaseUrl() + "/images/cover/default"));
    }

    /**
     * An anchor (roles as the app's start loads them) binds a building: its search opens, its tip turning over; the
     * clear icon empties the field, and the tip's close icon closes it.
     */
    @Test
    public void addingABuildingOpensItsSearchWithTheTip() throws Exception {
        PublishSettingActivity activity = open("3002");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null);
        activity.findViewById(R.id.publish_add_build_tag).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") instanceof ChooseBuildDialog);
        AutoViewSwitcher tip = ((ChooseBuildDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getView()
                .findViewById(R.id.hot_top_line_text_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(activity.getString(R.string.search_hint_oversea_mls),
                ((TextView) tip.getCurrentView().findViewById(R.id.text_1)).getText().toString());
        View search = tip.getRootView();
        EditText field = search.findViewById(R.id.edit_search);
        field.setText("River");
        StartTestSupport.tapOn(search.findViewById(R.id.search_clear));
        assertEquals("", field.getText().toString());
        StartTestSupport.tapOn(search.findViewById(R.id.close_tip));
        assertFalse(tip.isShown());
        // the cancel bar shows its word and closes the search
        StartTestSupport.tapOn(Calls.find(search, "取消"));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") == null);
    }

    @Test
    public void aShortTitleStaysOnTheScreen() throws Exception {
        PublishSettingActivity activity = open("3002");
        ((EditText) activity.findViewById(R.id.make_room_name)).setText("Vil");
        activity.findViewById(R.id.start_publish).performClick();
        assertEquals("标题不能少于4个字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The cover's word opens the album's choice, and the close icon leaves the screen. */
    @Test
    public void theCoverOpensTheAlbumChoiceAndTheCloseLeaves() throws Exception {
        PublishSettingActivity activity = open("3002");
        StartTestSupport.tapOn(activity.findViewById(R.id.cover_text));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        StartTestSupport.tapOn(activity.findViewById(R.id.close));
        assertTrue(activity.isFinishing());
    }

    /**
     * A cover picked from the album and cropped (its crop kept behind the file provider's address) is the
     * room's cover, handed on to be uploaded instead of the random one.
     */
    @Test
    public void aCroppedCoverFromTheAlbumIsTheRoomsCover() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishSettingActivity activity = open("3002");
        StartTestSupport.tapOn(activity.findViewById(R.id.cover_text));
        StartTestSupport.tapOn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_photo));
        File photo = folder.newFile("cover.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropping = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity2 crop = Robolectric.buildActivity(CropImageActivity2.class, cropping).setup().visible().get();
        StartTestSupport.tapOn(crop.findViewById(R.id.btn_done));
        idleUntil(crop::isFinishing);
        shadowOf(activity).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        ((EditText) activity.findViewById(R.id.make_room_name)).setText("Lakeside Villas at night");
        activity.findViewById(R.id.start_publish).performClick();
        CreateRoomParams params = (CreateRoomParams) nextStarted().getSerializableExtra("create_params");
        assertNull(params.imgUrl);
        assertTrue(new File(params.imgPath).length() > 0);
    }

    @Test
    public void aUserWithoutTheLiveProtocolIsSentToIt() throws Exception {
        PublishSettingActivity activity = open("1103");
        idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent protocol = nextStarted();
        assertEquals(LivingProtocolWebViewActivity.class.getName(), protocol.getComponent().getClassName());
        assertTrue(protocol.getBooleanExtra("protocol_confirm", false));
    }
}
