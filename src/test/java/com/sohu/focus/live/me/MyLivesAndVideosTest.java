package com.sohu.focus.live.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.me.api.DeleteLiveApi;
import com.sohu.focus.live.me.api.MyLiveApi;
import com.sohu.focus.live.me.api.MyVideoApi;
import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 51 from the "me" tab: an anchor's own lives as MyLiveActivity lists and deletes them, and
 * the uploaded videos as MyVideoActivity's two tabs list them (in review or refused; published).
 */
@RunWith(RobolectricTestRunner.class)
public class MyLivesAndVideosTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void ownLivesListWithoutTheVideosAndOneIsDeletedOnlyByItsHost() throws Exception {
        Calls.loginAs("3001");
        MyLiveApi lives = new MyLiveApi();
        lives.setPage(1);
        lives.setPageSize(20);
        MyLiveModel model = Calls.send(lives);
        assertEquals(1, model.getData().getTotalCount());
        assertEquals("5104", model.getData().getLiverooms().get(0).getId());

        Calls.loginAs("1203");
        assertEquals(403, Calls.<HttpResult>send(new DeleteLiveApi("5104")).getCode());
        Calls.loginAs("3001");
        assertEquals(200, Calls.<HttpResult>send(new DeleteLiveApi("5104")).getCode());
        assertEquals(0, Calls.<MyLiveModel>send(lives).getData().getTotalCount());
        assertEquals(404, Calls.<HttpResult>send(new DeleteLiveApi("5104")).getCode());
    }

    @Test
    public void videosInReviewOrRefusedAndPublishedFillTheTwoTabs() throws Exception {
        Calls.loginAs("3001");
        List<VideoUploadModel.DataBean.LiveroomsBean> uploading = Calls.<VideoUploadModel>send(new MyVideoApi(false)).getData().getLiverooms();
        assertEquals(2, uploading.size());
        assertEquals(7, uploading.get(0).getStatus());
        assertEquals("画面不清晰", uploading.get(0).getDenyReason());
        assertEquals(22, uploading.get(1).getStatus());

        List<VideoUploadModel.DataBean.LiveroomsBean> done = Calls.<VideoUploadModel>send(new MyVideoApi(true)).getData().getLiverooms();
        assertEquals(1, done.size());
        assertEquals("Riverside Garden", done.get(0).getBuildings().get(0).getProjName());
        assertEquals("新房", done.get(0).getTagEntities().get(0).getName());
    }

    @Test
    public void myVideosNeedALogin() throws Exception {
        com.sohu.focus.live.kernel.utils.AccountManager2.getInstance().clearCookies();
        assertTrue(Calls.<VideoUploadModel>send(new MyVideoApi(false)).getCode() != 200);
    }
}
