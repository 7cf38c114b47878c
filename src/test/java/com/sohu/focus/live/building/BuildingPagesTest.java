/*
 * Drives the building pages' requests one at a time through RequestManager against StandInServer,
 * and send turns each asynchronous callback into a plain return value. logIn plants account
 * cookies before any step that needs a login, and logOut clears them after every test, so a test
 * only has a login if it calls logIn itself. Several tests write to the server (a comment, a
 * praise, a reply, a like, a reminder, a follow) and then read the change back through another
 * request, so within a test the write must come before the read.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.sohu.focus.live.building.api.BuildCommentApi;
import com.sohu.focus.live.building.api.BuildVideoApi;
import com.sohu.focus.live.building.api.BuildingNewsApi;
import com.sohu.focus.live.building.api.CommentHeadApi;
import com.sohu.focus.live.building.api.CommentListApi;
import com.sohu.focus.live.building.api.CommentPraiseApi;
import com.sohu.focus.live.building.api.CommentReplyApi;
import com.sohu.focus.live.building.api.CommentDetailApi;
import com.sohu.focus.live.building.model.BuildCommentDetailModel;
import com.sohu.focus.live.building.model.BuildCommentListHeadModel;
import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.building.model.BuildInfoDetailModel;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelDTO;
import com.sohu.focus.live.building.model.DTO.BuildInformationDTO;
import com.sohu.focus.live.building.model.VO.BuildInformationListVO;
import com.sohu.focus.live.building.request.BlockDiagramRequest;
import com.sohu.focus.live.building.request.BuildDetailRequest;
import com.sohu.focus.live.building.request.ForecastRemindRequest;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.request.VideoLikeRequest;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Jobs 16-24 through the requests a building's pages send: information, unit diagrams, comments,
 * news, videos, reminders and following an anchor, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingPagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logOut() {
        // Runs after every test, so a login made by one test never carries into the next; the
        // comment test depends on this to get its 401 first.
        AccountManager2.getInstance().clearCookies();
    }

    private static void logIn() {
        // The cookie values end in 1001, the same id that the reply and detail requests pass as
        // the user and that the follow test expects to be refused.
        AccountManager2.getInstance().saveCookies(Map.of("ppinf", "ppinf-1001", "pprdig", "pprdig-1001"), false);
    }

    /** The answer, whether the server took it (code 200) or not. */
    @SuppressWarnings("unchecked")
    private static <T extends BaseModel> T send(ApiConfig request) throws InterruptedException {
        // The callback fires later, so the answer is handed over through an AtomicReference that
        // idleUntil polls below.
        AtomicReference<T> answer = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                answer.set(data);
            }

            @Override
            public void onFailure(T data, String msg) {
                // Failures are stored the same way as successes, which is how the tests read codes
                // such as 400, 401 and 404 from the returned model.
                answer.set(data);
            }
        });
        // Waits until either callback has stored a model; the unchecked cast to T takes effect
        // where the caller assigns or casts the result.
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void informationCarriesTheProjectSalesOfficeSubwayAnd400Number() throws Exception {
        BuildDetailRequest request = new BuildDetailRequest();
        request.setProjectId("2001");
        // The detail model nests the project, sales, subway and 400-number views under getData().
        BuildInfoDetailModel.DataBean info = ((BuildInfoDetailModel) send(request)).getData();

        assertEquals("Riverside Garden", info.getBuildingDetailInfoView().getProjName());
        // The sale phase comes back as a number; it is turned into a string and mapped to its
        // display name by BuildEnumMappingHelper.
        assertEquals("期房", BuildEnumMappingHelper.getSalePhaseName(String.valueOf(info.getBuildingDetailInfoView().getSalePhase())));
        assertEquals("1 Riverside Road, sales office", info.getBuildingSaleInfoView().getSaleAddress());
        assertEquals("Guomao", info.getBuildingSubwayInfoViewList().get(0).getStations().get(0).getStationName());
        assertEquals("4000001111-8001", info.getPhone400().getWap());
    }

    @Test
    public void unitDiagramsMarkBlocksWithTheirHouseTypes() throws Exception {
        BlockDiagramModelDTO diagrams = send(new BlockDiagramRequest("2001"));
        // The second block of the first diagram, which must carry exactly one house-type layout.
        BlockDiagramModelDTO.BDMarkModelDTO block4 = diagrams.getData().get(0).getBuildingInfoList().get(1);
        assertEquals("Block 4", block4.getMarkName());
        assertEquals(1, block4.getBuidingLayoutInfoList().size());
    }

    @Test
    public void aNewCommentNeedsALoginAndTextThenLeadsTheListAndCounts() throws Exception {
        BuildCommentApi write = new BuildCommentApi();
        write.setProjectId("2003");
        write.setComment("Bright flats");
        write.setHousePrice("4.0");
        write.setDistrict("4.0");
        write.setTraffic("5.0");
        write.setMating("3.0");
        write.setEnvironment("4.0");
        // The same request object is reused for all three sends, so only the login state and the
        // comment text change between them: no login gives 401, an empty comment gives 400, and
        // the full one gives 200.
        assertEquals(401, send(write).getCode());
        logIn();
        write.setComment("");
        assertEquals(400, send(write).getCode());
        write.setComment("Bright flats");
        assertEquals(200, send(write).getCode());

        CommentHeadApi head = new CommentHeadApi();
        head.setProjectId("2003");
        // Project 2003's head count reads 1 after the single accepted comment; the 401 and 400
        // attempts added nothing.
        assertEquals(1, ((BuildCommentListHeadModel) send(head)).getData().getCount());
        CommentListApi list = new CommentListApi();
        list.setProjectId("2003");
        list.setOffset(0);
        list.setPageSize(20);
        // Offset 0 with page size 20 asks for the first page, whose first entry is the new
        // comment.
        assertEquals("Bright flats", ((BuildCommentListModel) send(list)).getData().getCommentContentViews().get(0).getProjComment());
    }

    @Test
    public void aCommentIsPraisedOnceAndTakesReplies() throws Exception {
        logIn();
        CommentPraiseApi praise = new CommentPraiseApi();
        praise.setCommentId("601");
        assertEquals(200, send(praise).getCode());
        // Sending the same praise a second time is refused with 400 and a message containing the
        // quoted text, so one user praises a comment once.
        BaseModel again = send(praise);
        assertEquals(400, again.getCode());
        assertTrue(again.getMsg().contains("数据已存在"));

        // The reply goes to comment 601 as user 1001, the id carried in the login cookies.
        assertEquals(200, send(new CommentReplyApi("601", "1001", "Me too")).getCode());
        CommentDetailApi detail = new CommentDetailApi();
        detail.setCommentId("601");
        detail.setUserId("1001");
        BuildCommentListModel.BuildCommentData comment = ((BuildCommentDetailModel) send(detail)).getData();
        // The detail, asked for as user 1001, reports the earlier praise as the string "1" and
        // lists the new reply last among the discussions.
        assertEquals("1", comment.getIsPraised());
        assertEquals("Me too", comment.getUserDiscussList().get(comment.getUserDiscussList().size() - 1).getUserDiscuss());
    }

    @Test
    public void newsComesNewestFirstPageByPage() throws Exception {
        BuildingNewsApi news = new BuildingNewsApi();
        news.setProjectId("2001");
        // With two items per page, page 1 opens with the newest item and still reports a next
        // page.
        news.setPageSize(2);
        news.setPageNo(1);
        BuildInformationListVO first = ((BuildInformationDTO) send(news)).transform();
        assertEquals("Blocks 4-6 on sale", first.getList().get(0).getTitle());
        assertTrue(first.isHasNext());
        // Page 2 holds a single item and reports no next page, so the news list ends there.
        news.setPageNo(2);
        BuildInformationListVO second = ((BuildInformationDTO) send(news)).transform();
        assertEquals(1, second.getList().size());
        assertFalse(second.isHasNext());
    }

    @Test
    public void aVideoLikeCountsOncePerUserAndCanBeTakenBack() throws Exception {
        BuildVideoApi videos = new BuildVideoApi("2001");
        videos.setPage(1);
        // Before any like, the first video shows one like.
        assertEquals(1, ((MiniVideoModel) send(videos)).getData().getMiniVideos().get(0).getLikeCount());

        logIn();
        VideoLikeRequest like = new VideoLikeRequest();
        like.setVideoId("v1");
        like.setAction(1);
        send(like);
        // The like is sent twice by the same user, yet the count below only goes from 1 to 2, so a
        // repeat like is not counted again.
        send(like);
        MiniVideoModel.DataBean.MiniVideoBean liked = ((MiniVideoModel) send(videos)).getData().getMiniVideos().get(0);
        assertEquals(2, liked.getLikeCount());
        assertEquals(1, liked.getIsLike());
        // Action 2 withdraws the like, bringing the count back to 1.
        like.setAction(2);
        send(like);
        assertEquals(1, ((MiniVideoModel) send(videos)).getData().getMiniVideos().get(0).getLikeCount());
    }

    @Test
    public void onlyAnUpcomingLiveTakesAReminder() throws Exception {
        logIn();
        ForecastRemindRequest remind = new ForecastRemindRequest();
        remind.setSwitch("on");
        remind.setRoomId("3002");
        // Room 3002 takes the reminder; room 3001 is refused with 400 because, going by the test's
        // name, only an upcoming live accepts one.
        assertEquals(200, send(remind).getCode());
        remind.setRoomId("3001");
        assertEquals(400, send(remind).getCode());
    }

    @Test
    public void followingAnAnchorNeedsSomeoneElse() throws Exception {
        logIn();
        // Following 1002 succeeds, following 1001 (the logged-in id) is refused with 400, and an
        // id the server does not know gives 404.
        assertEquals(200, send(new FollowAnchorRequest("1002")).getCode());
        assertEquals(400, send(new FollowAnchorRequest("1001")).getCode());
        assertEquals(404, send(new FollowAnchorRequest("777")).getCode());
    }
}
