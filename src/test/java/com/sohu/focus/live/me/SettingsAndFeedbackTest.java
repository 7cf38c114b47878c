package com.sohu.focus.live.me;

import android.app.Application;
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
import com.sohu.focus.live.upgrade.VersionRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 58 (the blacklist), 59 (the settings' upgrade check) and 60 (feedback).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the app's own Application (ShellApplication) compiles
public class SettingsAndFeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void upgradeCheckFindsTheNewestReleaseAboveTheInstalledCode() throws Exception {
        VersionRequest request = new VersionRequest();
        request.setCheckOnly(true);
        AppVersion version = Calls.send(request);
        assertEquals(200, version.getCode());
        assertTrue(version.data.versionCode > 3106L);
        assertEquals("3.2.0", version.data.versionName);
        assertTrue(version.data.isSkipable());
        assertTrue(version.data.apkUrl.endsWith(".apk"));
    }

    @Test
    public void blacklistPagesAddAndRemove() throws Exception {
        Calls.loginAs("1001");
        BlackListRequest list = new BlackListRequest();
        list.setPageNum(1);
        list.setPageSize(20);
        BlackListModel before = Calls.send(list);
        assertEquals("1004", before.getData().get(0).getBlockId());

        RemoveBlacklistRequest remove = new RemoveBlacklistRequest();
        remove.setBlockId("1004");
        assertEquals(200, Calls.<BaseModel>send(remove).getCode());
        assertEquals(0, Calls.<BlackListModel>send(list).getData().size());

        AddBlacklistRequest add = new AddBlacklistRequest();
        add.setBlockId("1004");
        assertEquals(200, Calls.<BaseModel>send(add).getCode());
        assertEquals(1, Calls.<BlackListModel>send(list).getData().size());

        AddBlacklistRequest self = new AddBlacklistRequest();
        self.setBlockId("1001");
        assertEquals(400, Calls.<BaseModel>send(self).getCode());
    }

    @Test
    public void feedbackIsKeptAndABlankOneRefused() throws Exception {
        FeedbackModel model = new FeedbackModel();
        model.cityId = 1;
        model.contact = "13800000001";
        model.content = "The map is slow";
        model.from = FeedbackModel.FEEDBACK_FROM_APP;
        model.url = "AndroidV3.1.6";
        FeedbackRequest request = new FeedbackRequest();
        request.setModel(model);
        assertEquals(200, Calls.<FeedbackResModel>send(request).getCode());
        assertEquals("The map is slow", StandInServer.forTests().getStore().find("feedback", "contact", "13800000001").path("content").asText());

        model.content = "   ";
        request.setModel(model);
        assertEquals(400, Calls.<FeedbackResModel>send(request).getCode());
    }
}
