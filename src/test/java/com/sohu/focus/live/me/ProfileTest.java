/*
 * Tests a user's profile at two levels: requests sent straight through Calls.send, and
 * UserProfileActivity screens opened through their route and driven by clicks. Every request acts
 * on the data of the StandInServer this class prepares before its tests, so a follow or blacklist
 * row one test makes can be seen by another. For that reason the follow and blacklist tests end by
 * turning their change back. Each request test logs in with Calls.loginAs before sending. Screen
 * tests open through openProfileOf, which keeps the activity controller in the profile field so
 * that closeProfile can tear it down after the test.
 */
package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.R;
import android.widget.TextView;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static com.sohu.focus.live.main.StartTestSupport.tapOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.me.profile.model.AnchorLivesDTO;
import com.sohu.focus.live.me.profile.model.AnchorLivesVO;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.me.profile.model.BrokerInfoModel;
import com.sohu.focus.live.me.profile.model.OtherUserInfoModel;
import com.sohu.focus.live.me.profile.model.UserCommentModel;
import com.sohu.focus.live.me.profile.model.UserRecommendBuildModel;
import com.sohu.focus.live.me.profile.model.WatchStatusModel;
import com.sohu.focus.live.me.profile.request.AddBlacklistRequest;
import com.sohu.focus.live.me.profile.request.AnchorLivesRequest;
import com.sohu.focus.live.me.profile.request.BrokerInfoRequest;
import com.sohu.focus.live.me.profile.request.FollowAnchorRequest;
import com.sohu.focus.live.me.profile.request.FollowUserRequest;
import com.sohu.focus.live.me.profile.request.GetBlackDetailRequest;
import com.sohu.focus.live.me.profile.request.GetUserInfoRequest;
import com.sohu.focus.live.me.profile.request.GetWatchStatusRequest;
import com.sohu.focus.live.me.profile.request.OtherUserInfoRequest;
import com.sohu.focus.live.me.profile.request.RemoveBlacklistRequest;
import com.sohu.focus.live.me.profile.request.UserCommentRequest;
import com.sohu.focus.live.me.profile.request.UserRecommendRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job 55: a user's profile as UserProfileActivity and its tabs load it, following and the
 * blacklist.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before any test of the class; later tests call StandInServer.forTests()
        // again only to reach its store.
        StandInServer.forTests();
    }

    @Test
    public void profileOfAnotherUserShowsCountsAndTabsButNoPrivateNumber() throws Exception {
        // The viewer is 1204, not 1203, so the profile is read as another user's and the private
        // mobile must come back empty.
        Calls.loginAs("1204");
        OtherUserInfoModel profile = Calls.send(new GetUserInfoRequest("1203"));
        assertEquals(200, profile.getCode());
        assertEquals("Anna", profile.getData().getNickName());
        assertTrue(profile.getData().isIsHost());
        assertTrue(profile.getData().getAccreditRoleTypeList().contains("201"));
        assertTrue(profile.getData().getFansCount() >= 1);
        // The private number (getMobile) and the contact number (getContactMobile) are separate
        // fields: only the first is withheld from another viewer.
        assertNull(profile.getData().getMobile());
        assertEquals("13900000003", profile.getData().getContactMobile());
        assertNull(profile.getData().getContactWechat());

        BrokerInfoModel broker = Calls.send(new BrokerInfoRequest("1203"));
        // The 2 good grades agree with the comment count of 2 on the next request and with the
        // progress of 2 the comment tab's bar shows in the screen test.
        assertEquals(2, broker.getData().getStars().get好评());
        // With 1 as the third argument one evaluation comes back, while getCount still reports the
        // total of 2, so the count does not depend on the page size.
        UserCommentModel comments = Calls.send(new UserCommentRequest("1203", 1, 1));
        assertEquals(2, comments.getData().getCount());
        assertEquals(1, comments.getData().getBrokerEvaluates().size());
        assertEquals("Quick answers", comments.getData().getBrokerEvaluates().get(0).getContent());
        UserRecommendBuildModel recommends = Calls.send(new UserRecommendRequest("1203", 1, 10));
        assertEquals("Riverside Garden", recommends.getData().getBuildings().get(0).getProjName());
    }

    @Test
    public void anchorLivesArriveAsTheViewObjectsThroughTheMappingCallback() throws Exception {
        AtomicReference<AnchorLivesVO> lives = new AtomicReference<>();
        AnchorLivesRequest request = new AnchorLivesRequest("1203");
        request.setPage(1);
        // The callback is typed with both the DTO and the VO, and onSuccess receives the
        // AnchorLivesVO, so the answer is mapped before it reaches the test.
        RequestManager.getInstance().execute(request, new HttpCallback2<AnchorLivesDTO, AnchorLivesVO>() {
            @Override
            public void onSuccess(AnchorLivesVO result) {
                lives.set(result);
            }
        });
        // The answer comes through the callback later, so the test waits with idleUntil until
        // lives is set before reading it.
        idleUntil(() -> lives.get() != null);
        assertEquals(2, lives.get().getTotalLiveroomCount());
        assertFalse(lives.get().isHasNext());
        // The room id goes through String.valueOf, so the check holds whatever type getRoomId
        // returns.
        assertEquals("5002", String.valueOf(lives.get().getLiveList().get(0).getRoomId()));
    }

    @Test
    public void followThenUnfollowChangesTheStatusAndTheFansCount() throws Exception {
        Calls.loginAs("1204");
        // The fan count is read first so that the check after the follow is relative (fans + 1)
        // and does not depend on the seeded count or on earlier tests.
        int fans = Calls.<OtherUserInfoModel>send(new GetUserInfoRequest("1002")).getData().getFansCount();
        assertEquals(200, Calls.<BaseModel>send(new FollowAnchorRequest("1002")).getCode());
        assertEquals(1, Calls.<WatchStatusModel>send(new GetWatchStatusRequest("1002")).getData().getStatus());
        assertEquals(fans + 1, Calls.<OtherUserInfoModel>send(new GetUserInfoRequest("1002")).getData().getFansCount());

        // On an already followed user FollowUserRequest brings the status back to 0, so here it
        // acts as the unfollow and leaves 1204 not following 1002.
        assertEquals(200, Calls.<BaseModel>send(new FollowUserRequest("1002")).getCode());
        assertEquals(0, Calls.<WatchStatusModel>send(new GetWatchStatusRequest("1002")).getData().getStatus());
    }

    @Test
    public void blacklistEndsTheFollowAndBlocksFollowingUntilRemoved() throws Exception {
        // The login is 1203 here, so this follow and blacklist of 1002 stay apart from 1204's
        // follow of 1002 in the test above.
        Calls.loginAs("1203");
        assertEquals(200, Calls.<BaseModel>send(new FollowAnchorRequest("1002")).getCode());
        AddBlacklistRequest add = new AddBlacklistRequest();
        add.setUserId("1002");
        // This request names the user with setUserId; SettingsAndFeedbackTest sends the same
        // request with setBlockId.
        assertEquals(200, Calls.<BaseModel>send(add).getCode());
        GetBlackDetailRequest detail = new GetBlackDetailRequest();
        detail.setUserId("1002");
        // The blacklist detail's data is 1 while 1002 is blacklisted and 0 once it is removed, as
        // the last line checks.
        assertEquals(1, Calls.<BlackDetailModel>send(detail).getData());
        // Adding 1002 to the blacklist ended the follow made above: the status is 0 again.
        assertEquals(0, Calls.<WatchStatusModel>send(new GetWatchStatusRequest("1002")).getData().getStatus());
        // A follow while blacklisted is refused with code 100301 instead of 200.
        assertEquals(100301, Calls.<BaseModel>send(new FollowAnchorRequest("1002")).getCode());

        RemoveBlacklistRequest remove = new RemoveBlacklistRequest();
        // The removal is keyed by setBlockId with the same id that was added through setUserId.
        remove.setBlockId("1002");
        assertEquals(200, Calls.<BaseModel>send(remove).getCode());
        assertEquals(0, Calls.<BlackDetailModel>send(detail).getData());
    }

    @Test
    public void ownProfileNeedsTheUsersOwnLoginAndOneCannotFollowOneself() throws Exception {
        // Logged in as 1001: the self flag returns the mobile only when the requested id is the
        // logged-in user's own; 1203 with the flag gets 401.
        Calls.loginAs("1001");
        OtherUserInfoRequest own = new OtherUserInfoRequest("1001");
        own.setSelf(true);
        assertEquals("13800000001", Calls.<OtherUserInfoModel>send(own).getData().getMobile());
        OtherUserInfoRequest other = new OtherUserInfoRequest("1203");
        other.setSelf(true);
        assertEquals(401, Calls.<OtherUserInfoModel>send(other).getCode());
        // Following oneself is refused with 400.
        assertEquals(400, Calls.<BaseModel>send(new FollowAnchorRequest("1001")).getCode());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void profileWithABirthdayOpenedByItsRouteShowsTheAgeTheFansAndTheTabsWithTheLives() throws Exception {
        UserProfileActivity screen = openProfileOf("1203");
        TextView fans = screen.findViewById(R.id.user_profile_fans_count);
        // The expected count is read from the server when the assert runs, so it matches whatever
        // follows earlier tests left.
        assertEquals(String.valueOf(Calls.<OtherUserInfoModel>send(new GetUserInfoRequest("1203")).getData().getFansCount()),
                fans.getText().toString());
        // The detail row must end with the age, here the current year minus 1990.
        int age = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990;
        assertTrue(((TextView) screen.findViewById(R.id.user_profile_info_detail)).getText().toString().endsWith(String.valueOf(age)));
        // The pager holds three tabs.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.user_profile_pager)).getAdapter().getCount());
        androidx.recyclerview.widget.RecyclerView lives = ((com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView)
                screen.findViewById(R.id.profile_lives_list)).getRecyclerView();
        // The wait asks for more than two items, not just an adapter, before a row is looked for.
        idleUntil(() -> lives.getAdapter() != null && lives.getAdapter().getItemCount() > 2);
        assertNotNull(Calls.row(lives, "New homes this week"));
        assertEquals(lives.getChildAt(0).findViewById(R.id.tv_desc).getBottom(), lives.getChildAt(0).getHeight()); // a live's cell ends under its title
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.user_profile_pager)).setCurrentItem(2);
        // The comment list is looked up after switching to the third tab (index 2).
        android.view.View comments = screen.findViewById(R.id.profile_comment_list);
        idleUntil(() -> Calls.find(comments, "Quick answers") != null);
        assertNotNull("the first comment under the grades", Calls.find(comments, "Quick answers"));
        assertEquals(2, ((android.widget.ProgressBar) screen.findViewById(R.id.profile_comment_progress_smile)).getProgress()); // the good comments' share (2 of 2) shows on its bar, which a spinner never showed
    }

    /** A birthday on the first of this month, thirty years ago, has passed: the profile's age is 30. */
    @Test
    public void aBirthdayEarlierThisMonthCountsItsYear() throws Exception {
        // The birthday is on day 1 of the current month, thirty years back; Calendar's month is
        // zero-based both where it is read and where it is passed, so no conversion is needed.
        java.util.Calendar now = java.util.Calendar.getInstance();
        // The user row goes into the users table before the screen opens, so the profile request
        // finds it.
        StandInServer.forTests().getStore().table("users").addObject().put("id", "1264").put("nickName", "Born This Month")
                .put("birthDay", new java.util.GregorianCalendar(now.get(java.util.Calendar.YEAR) - 30, now.get(java.util.Calendar.MONTH), 1, 12, 0).getTimeInMillis());
        UserProfileActivity screen = openProfileOf("1264");
        String detail = ((TextView) screen.findViewById(R.id.user_profile_info_detail)).getText().toString();
        // The detail text is the assert's message, so a failure shows what the row held.
        assertTrue(detail, detail.endsWith("30"));
    }

    /** A profile whose user has an avatar picture; the picture keeps its size, 私信 shows its word, and back closes it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void profileWithAnAvatarPictureKeepsItsButtons() throws Exception {
        // User 1002 is the one whose profile has an avatar picture.
        UserProfileActivity screen = openProfileOf("1002");
        android.widget.ImageView avatar = screen.findViewById(R.id.user_profile_avatar);
        // The wait checks the drawable's intrinsic width above 60 as well, so the mere presence of
        // a drawable is not enough.
        idleUntil(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() > 60);
        assertTrue(Calls.find(screen.getWindow().getDecorView(), "私信").isShown());
        tapOn(screen.findViewById(R.id.user_profile_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blacklistButtonAsksThenBlocksAndFollowingThenTellsWhy() throws Exception {
        UserProfileActivity screen = openProfileOf("1203");
        // The supplier looks the dialog fragment up by its tag on every call and gives null while
        // none is shown; the same tag serves the confirm dialog here and the follow refusal below,
        // so one supplier covers both.
        java.util.function.Supplier<android.app.Dialog> dialog = () -> screen.getSupportFragmentManager().findFragmentByTag("UserProfileActivity") == null ? null
                : ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UserProfileActivity")).getDialog();
        screen.findViewById(R.id.user_profile_blacklist).performClick();
        idleUntil(() -> dialog.get() != null);
        // The right button of the dialog confirms the blacklist.
        dialog.get().findViewById(R.id.right).performClick();
        // The blacklist button's selected state is how the screen marks the user blacklisted.
        idleUntil(() -> screen.findViewById(R.id.user_profile_blacklist).isSelected());
        GetBlackDetailRequest detail = new GetBlackDetailRequest();
        detail.setUserId("1203");
        // The server confirms the block: the detail for 1203, asked while logged in as 1204, is 1.
        assertEquals(1, Calls.<BlackDetailModel>send(detail).getData());

        String why = "关注失败，请前往设置>黑名单中移除黑名单后再进行关注";
        // Following a blacklisted user shows the message why in a dialog instead of following.
        screen.findViewById(R.id.user_profile_follow).performClick();
        idleUntil(() -> dialog.get() != null && Calls.find(dialog.get().getWindow().getDecorView(), why) != null);
        assertNotNull(Calls.find(dialog.get().getWindow().getDecorView(), why));
    }

    /** The share dialog's 加入黑名单, confirmed, then the dialog closed before the answer: the profile still shows the user blacklisted. */
    @Test
    public void shareDialogClosedBeforeTheBlacklistAnswersStillMarksTheProfile() throws Exception {
        // A fresh user 1265 is added so no earlier blacklist row for it affects the check.
        StandInServer.forTests().getStore().table("users").addObject().put("id", "1265").put("nickName", "Blocked Late");
        UserProfileActivity screen = openProfileOf("1265");
        tapOn(screen.findViewById(R.id.user_profile_share));
        // The share dialog is found by its tag "share" after the tap on the share button.
        DialogFragment share = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share");
        tapOn(share.getDialog().findViewById(R.id.live_share_blacklist));
        // The confirm dialog is the first child fragment of the share dialog, not of the activity.
        CommonDialog confirm = (CommonDialog) share.getChildFragmentManager().getFragments().get(0);
        confirm.getRightBtn().performClick();
        // Cancelling right after confirming closes the share dialog before the blacklist answer
        // arrives.
        share.getDialog().findViewById(R.id.live_share_cancel).performClick();
        screen.getSupportFragmentManager().executePendingTransactions(); // the dialog is gone before the answer is read
        // The button still ends up selected, so the answer reaches the profile although the dialog
        // that asked is gone.
        idleUntil(() -> screen.findViewById(R.id.user_profile_blacklist).isSelected());
        assertTrue(screen.findViewById(R.id.user_profile_blacklist).isSelected());
    }

    /**
     * Controller of the profile the current test opened; null in tests that open none.
     */
    private org.robolectric.android.controller.ActivityController<UserProfileActivity> profile;

    /** Closed after its test, so that it doesn't log out on a later test's 401. */
    @After
    public void closeProfile() {
        // Tests that opened no profile leave the field null and skip the teardown.
        if (profile != null) {
            // The calls follow the activity lifecycle order: pause, then stop, then destroy.
            profile.pause().stop().destroy();
        }
    }

    /** Another user's profile as its route opens it, once its tabs are up. */
    private UserProfileActivity openProfileOf(String userId) throws Exception {
        // Every profile is opened logged in as 1204, a viewer who is not the profile's owner in
        // any of these tests.
        Calls.loginAs("1204");
        // The route starts the activity through the application; nextStarted then takes that
        // started intent, so the activity is built with the route's own extras.
        UserProfileActivity.naviToProfileActivity(RuntimeEnvironment.getApplication(), userId);
        profile = Robolectric.buildActivity(UserProfileActivity.class, nextStarted()).setup().visible();
        UserProfileActivity screen = profile.get();
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.user_profile_pager);
        idleUntil(() -> pager.getAdapter() != null);
        return screen;
    }
}
