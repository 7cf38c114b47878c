/*
 * Tests profile editing against StandInServer in two ways: directly, by sending
 * ProfileUpdateRequest and reading the profile back with OtherUserInfoRequest, and through the
 * screens, by building MySettingActivity or UserProfileActivity and then EditProfileActivity from
 * the intent that nextStarted hands over. The screen tests log in with Calls.loginAs, ask
 * AccountManager for the user and wait for its data before opening any screen. Every check that a
 * save happened, or did not, reads the profile back from the server instead of trusting the
 * screen. Users 1001, 1203 and 1204 must already exist in the store with the nicknames the asserts
 * expect; one test adds its own user.
 */
package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.me.view.EditProfileActivity;
import com.sohu.focus.live.me.view.ChooseBirthDialogFragment;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.cropimage.CropImageActivity2;
import android.widget.EditText;
import com.sohu.focus.live.me.view.ProfileSettingActivity;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.main.StartTestSupport;
import android.content.Intent;
import android.app.Activity;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.me.api.ProfileUpdateRequest;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.api.HometownRequest;
import com.sohu.focus.live.user.model.HometownInfoModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 56: editing one's profile as EditProfileActivity sends it (nickname, gender, birthday,
 * contacts and the cropped avatar, which the profile's address then serves), and the hometown
 * picker's provinces.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the avatar and photo
     * files never outlive a test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void savedFieldsAndAvatarShowInTheProfile() throws Exception {
        // Calls.loginAs stores the ppinf-1204 and pprdig-1204 cookies, which the request below
        // sends as its login.
        Calls.loginAs("1204");
        File avatar = folder.newFile("cropped.jpg");
        // The second test below compares these exact bytes with what the avatar address serves, so
        // they must stay the same from write to read.
        Files.write(avatar.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setNickName("Viewer Two");
        // Gender goes out as the string "2" and comes back from the profile as the int 2.
        request.setGender("2");
        // The birthday is sent as eight digits, year, month and day; the profile returns it as a
        // number that is only checked to be positive.
        request.setBirthday("19950315");
        request.setAvatarFile(avatar);
        // The explicit type argument makes send return an HttpResult, so its code can be read
        // directly.
        assertEquals(200, Calls.<HttpResult>send(request).getCode());

        OtherUserInfoRequest own = new OtherUserInfoRequest("1204");
        own.setSelf(true);
        OtherUserInfoModel.DataBean profile = Calls.<OtherUserInfoModel>send(own).getData();
        assertEquals("Viewer Two", profile.getNickName());
        assertEquals(2, profile.getGender());
        assertTrue(profile.getBirthDay() > 0);
        // the address the profile gives (which its screen loads) serves the picture uploaded
        java.net.URLConnection shown = new java.net.URL(profile.getAvatar()).openConnection();
        // The try-with-resources block closes the connection's stream even when the comparison
        // fails.
        try (java.io.InputStream in = shown.getInputStream()) {
            // The bytes must match one for one; a shorter, resized or recoded file fails the test.
            org.junit.Assert.assertArrayEquals(Files.readAllBytes(avatar.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void impossibleBirthdayIsRefusedAndNothingChanges() throws Exception {
        Calls.loginAs("1203");
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setNickName("Someone Else");
        // The 31st of February is no real day, so the server must refuse the update with 400.
        request.setBirthday("19950231");
        HttpResult answer = Calls.send(request);
        assertEquals(400, answer.getCode());
        // The nickname was also in the refused request, and it must still be Anna, so the whole
        // update is dropped, not only the bad birthday.
        assertEquals("Anna", Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1203")).getData().getNickName());
    }

    @Test
    public void savingWithoutALoginIsRefused() throws Exception {
        // loginAs builds the cookies ppinf-nobody and pprdig-nobody, which match no session, so
        // the save is refused with 401.
        Calls.loginAs("nobody");
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setGender("1");
        assertEquals(401, Calls.<HttpResult>send(request).getCode());
    }

    @Test
    public void hometownPickerGetsProvincesWithTheirCities() throws Exception {
        HometownInfoModel hometowns = Calls.send(new HometownRequest());
        // Two provinces are expected; the second one's first city must be 上海, so the order of
        // provinces and cities counts.
        assertEquals(2, hometowns.getData().size());
        assertEquals("上海", hometowns.getData().get(1).getCities().get(0).getCityName());
    }

    @Test
    public void nicknameEditedFromOnesOwnProfileIsSaved() throws Exception {
        Calls.loginAs("1204");
        // The profile and edit screens read the account AccountManager holds, so the test waits
        // until its user id is 1204 before opening either.
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> "1204".equals(AccountManager.INSTANCE.getUserId()));
        UserProfileActivity.naviToProfileActivity(RuntimeEnvironment.getApplication(), "1204");
        // nextStarted returns the intent that naviToProfileActivity started, and building the
        // activity from it gives the screen the same extras a real start would.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, nextStarted()).setup().visible().get();
        // The wait ends only when the name field holds neither the default nickname nor empty
        // text, which means the profile has been loaded from the server.
        idleUntil(() -> !RuntimeEnvironment.getApplication().getString(R.string.default_nick_name)
                .contentEquals(((android.widget.TextView) profile.findViewById(R.id.user_profile_name)).getText())
                && ((android.widget.TextView) profile.findViewById(R.id.user_profile_name)).getText().length() > 0);
        StartTestSupport.tapOn(profile.findViewById(R.id.user_profile_edit));

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup().visible().get();
        EditText nickName = edit.findViewById(R.id.edNickName);
        StartTestSupport.tapOn(nickName);
        // The field must take focus from the tap itself; a tap that misses it leaves it unfocused
        // and the test fails here.
        assertTrue(nickName.isFocused());
        nickName.setText("ViewerThree");
        StartTestSupport.tapOn(edit.findViewById(R.id.standard_btn_more));
        // The edit screen finishes only after its save, so waiting for isFinishing orders the
        // read-back below after the save.
        idleUntil(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("ViewerThree", Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1204")).getData().getNickName());
    }

    /** A host's contact switch sits in its row; a tap turns it off and on, and its field hides and shows. */
    @Test
    public void aTapOnTheMobileSwitchHidesAndShowsItsField() throws Exception {
        Calls.loginAs("1203");
        AccountManager.INSTANCE.requestUserInfo(null);
        // Checking the id, not just that data exists, means only user 1203's data ends the wait.
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null && "1203".equals(AccountManager.INSTANCE.getUserData().getId()));
        Activity settings = Robolectric.buildActivity(com.sohu.focus.live.me.view.MySettingActivity.class).setup().get();
        // Calls.find searches the window's views depth first and returns the first TextView whose
        // text is exactly 账号设置.
        StartTestSupport.tapOn(Calls.find(settings.getWindow().getDecorView(), "账号设置"));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup().visible().get();
        StartTestSupport.tapOn(edit.findViewById(R.id.swMobile));
        // After the first tap turns the switch off, the mobile field must no longer be shown; the
        // second tap must show it again.
        assertFalse(edit.findViewById(R.id.edMobile).isShown());
        StartTestSupport.tapOn(edit.findViewById(R.id.swMobile));
        assertTrue(edit.findViewById(R.id.edMobile).isShown());
    }

    @Test
    public void tooShortANicknameFromTheSettingsAccountEntryIsNotSent() throws Exception {
        Calls.loginAs("1001");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null);
        com.sohu.focus.live.me.view.MySettingActivity settings = Robolectric.buildActivity(com.sohu.focus.live.me.view.MySettingActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.sohu.focus.live.me.view.MySettingActivity.class)).setup().get();
        settings.findViewById(R.id.rlAccountSetting).performClick();

        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup().visible().get();
        ((EditText) edit.findViewById(R.id.edNickName)).setText("ab");
        // Two characters are too short a nickname, so the save must stop at a toast instead of
        // sending anything.
        edit.findViewById(R.id.standard_btn_more).performClick();
        // The toast text must be exactly the invalid_nick_name2 string, so another validation
        // message fails this check.
        assertEquals(edit.getString(R.string.invalid_nick_name2), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
        // Tester is user 1001's stored nickname; reading it back proves that the short name never
        // reached the server.
        assertEquals("Tester", Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1001")).getData().getNickName());
    }
    /** The birthday picker opened from 年龄 shows no 确定: it sits in the confirm row, which the picker hides (it answers on dismiss). */
    @Test
    public void theBirthdayPickerShowsNoConfirm() throws Exception {
        Calls.loginAs("1001");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null);
        Activity settings = Robolectric.buildActivity(com.sohu.focus.live.me.view.MySettingActivity.class).setup().get();
        StartTestSupport.tapOn(Calls.find(settings.getWindow().getDecorView(), "账号设置"));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup().visible().get();
        StartTestSupport.tapOn(Calls.find(edit.getWindow().getDecorView(), "年龄"));
        // findFirst().get() throws NoSuchElementException when no ChooseBirthDialogFragment was
        // added, so a tap that opens nothing fails here.
        ChooseBirthDialogFragment picker = (ChooseBirthDialogFragment) edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChooseBirthDialogFragment).findFirst().get();
        assertTrue(picker.getDialog().isShowing());
        // The confirm view may exist in the layout, but isShown requires it and every ancestor to
        // be visible, so a hidden row makes this pass.
        assertFalse(picker.getView().findViewById(R.id.choose_confirm).isShown());
    }

    /** A February birthday opens the picker on a day wheel of February's days: its last day is the 28th, not the 31st. */
    @Test
    public void theBirthdayPickerOfAFebruaryBirthdayEndsOnFebruarysLastDay() throws Exception {
        // Calendar months count from zero, so the FEBRUARY constant is used instead of a literal;
        // the stored value is that moment in milliseconds.
        StandInServer.forTests().getStore().table("users").addObject().put("id", "1962").put("nickName", "Born In February")
                .put("birthDay", new java.util.GregorianCalendar(1990, java.util.Calendar.FEBRUARY, 10, 12, 0).getTimeInMillis());
        // The session row ties the cookies that loginAs("1962") builds to user 1962, so that login
        // is recognized.
        StandInServer.forTests().getStore().table("sessions").addObject().put("ppinf", "ppinf-1962").put("pprdig", "pprdig-1962").put("userId", "1962");
        Calls.loginAs("1962");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null && "1962".equals(AccountManager.INSTANCE.getUserData().getId()));
        Activity settings = Robolectric.buildActivity(com.sohu.focus.live.me.view.MySettingActivity.class).setup().get();
        StartTestSupport.tapOn(Calls.find(settings.getWindow().getDecorView(), "账号设置"));
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup().visible().get();
        StartTestSupport.tapOn(Calls.find(edit.getWindow().getDecorView(), "年龄"));
        ChooseBirthDialogFragment picker = (ChooseBirthDialogFragment) edit.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChooseBirthDialogFragment).findFirst().get();
        // Index 2 of getBirthday is the day text, so the picker opens on the stored 10th.
        assertEquals("10日", picker.getBirthday()[2]);
        ((com.sohu.focus.live.uiframework.wheelview.WheelView) picker.getView().findViewById(R.id.minute)).setCurrentItem(30);
        // Item 30 lies past the 28 days of February 1990, which is no leap year, so the picker
        // must answer with the month's last day, 28日, and never 31日.
        assertEquals("28日", picker.getBirthday()[2]);
    }

    @Test
    public void avatarPickedAndCroppedOnTheEditScreenReachesTheServer() throws Exception {
        Calls.loginAs("1203");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null && "1203".equals(AccountManager.INSTANCE.getUserData().getId()));
        // Storage permission is granted up front so the photo chooser opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(com.sohu.focus.live.me.view.MySettingActivity.class).setup().get().findViewById(R.id.rlAccountSetting).performClick();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup().visible().get();
        edit.findViewById(R.id.rlMyAvatar).performClick();
        // Robolectric's latest popup window is the one the avatar row just opened; select_photo
        // starts the photo picker for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_photo).performClick();
        File photo = folder.newFile("photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 400 by 300 blank PNG gives the crop screen a real image to decode.
            android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is delivered to the intent the screen started for it, with the
        // photo's file uri as data, as a gallery would return it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));

        // After the photo arrives, the screen starts the crop activity for a result, and that
        // intent is the next one recorded.
        android.content.Intent cropIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        CropImageActivity2 crop = Robolectric.buildActivity(CropImageActivity2.class, cropIntent).setup().visible().get();
        crop.findViewById(R.id.btn_done).performClick();
        idleUntil(crop::isFinishing);
        // The crop screen's result code and intent are handed back to the edit screen unchanged,
        // so it receives whatever the done button produced.
        shadowOf(edit).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        edit.findViewById(R.id.standard_btn_more).performClick();
        idleUntil(edit::isFinishing);
        // Only the path prefix is checked; whatever follows 1203- may change from one upload to
        // the next.
        assertTrue(Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1203")).getData().getAvatar().contains("images/avatar/1203-"));
    }

    /** The older profile settings (ProfileSettingActivity) open the photo chooser from a tap on 头像. */
    @Test
    public void aTapOnTheAvatarRowOfTheProfileSettingsOpensThePhotoChooser() throws Exception {
        Calls.loginAs("1001");
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null && "1001".equals(AccountManager.INSTANCE.getUserData().getId()));
        // ProfileSettingActivity takes the user from the intent extra, so the data fetched above
        // must be present before the screen is built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileSettingActivity.class)
                .putExtra(ProfileSettingActivity.USER_EXTRA, AccountManager.INSTANCE.getUserData());
        Activity settings = Robolectric.buildActivity(ProfileSettingActivity.class, intent).setup().get();
        StartTestSupport.tapOn(Calls.find(settings.getWindow().getDecorView(), "头像"));
        // Both checks read the same latest popup: it must be an AlbumPopWindow and it must be
        // showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof AlbumPopWindow);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
