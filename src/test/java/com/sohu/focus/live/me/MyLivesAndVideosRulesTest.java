/*
 * Checks two server rules through the API classes, with no screen: a logged-in user who is not a
 * room's host gets 403 when deleting it, and the video list fails once the login cookies are
 * cleared.
 */
package com.sohu.focus.live.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.me.api.DeleteLiveApi;
import com.sohu.focus.live.me.api.MyVideoApi;
import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules under MyLiveActivity and MyVideoActivity: a room is deleted only by its host, and
 * one's videos need a login.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLivesAndVideosRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void onlyTheHostDeletesARoomAndMyVideosNeedALogin() throws Exception {
        // User 1203 is not the host of room 5101; that room appears among user 3002's lives in
        // MyLivesAndVideosTest.
        Calls.loginAs("1203");
        assertEquals(403, Calls.<HttpResult>send(new DeleteLiveApi("5101")).getCode());
        // With the cookies cleared, MyVideoApi goes out with no session; any code other than 200
        // passes.
        AccountManager2.getInstance().clearCookies();
        assertTrue(Calls.<VideoUploadModel>send(new MyVideoApi(false)).getCode() != 200);
    }
}
