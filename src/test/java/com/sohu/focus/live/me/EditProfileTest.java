package com.sohu.focus.live.me;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 56: editing one's profile as EditProfileActivity sends it (nickname, gender, birthday,
 * contacts and the cropped avatar), and the hometown picker's provinces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the app's own Application (ShellApplication) compiles
public class EditProfileTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void savedFieldsAndAvatarShowInTheProfile() throws Exception {
        Calls.loginAs("1004");
        File avatar = folder.newFile("cropped.jpg");
        Files.write(avatar.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setNickName("Viewer Two");
        request.setGender("2");
        request.setBirthday("19950315");
        request.setAvatarFile(avatar);
        assertEquals(200, Calls.<HttpResult>send(request).getCode());

        OtherUserInfoRequest own = new OtherUserInfoRequest("1004");
        own.setSelf(true);
        OtherUserInfoModel.DataBean profile = Calls.<OtherUserInfoModel>send(own).getData();
        assertEquals("Viewer Two", profile.getNickName());
        assertEquals(2, profile.getGender());
        assertTrue(profile.getBirthDay() > 0);
        assertTrue(profile.getAvatar().contains("files/avatar/1004-"));
    }

    @Test
    public void impossibleBirthdayIsRefusedAndNothingChanges() throws Exception {
        Calls.loginAs("1003");
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setNickName("Someone Else");
        request.setBirthday("19950231");
        HttpResult answer = Calls.send(request);
        assertEquals(400, answer.getCode());
        assertEquals("Anna", Calls.<OtherUserInfoModel>send(new OtherUserInfoRequest("1003")).getData().getNickName());
    }

    @Test
    public void savingWithoutALoginIsRefused() throws Exception {
        Calls.loginAs("nobody");
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setGender("1");
        assertEquals(401, Calls.<HttpResult>send(request).getCode());
    }

    @Test
    public void hometownPickerGetsProvincesWithTheirCities() throws Exception {
        HometownInfoModel hometowns = Calls.send(new HometownRequest());
        assertEquals(2, hometowns.getData().size());
        assertEquals("上海", hometowns.getData().get(1).getCities().get(0).getCityName());
    }
}
