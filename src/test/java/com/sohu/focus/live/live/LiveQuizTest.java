package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.ImTests;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.item.QuestionItem;
import com.sohu.focus.live.live.answer.model.AnswerResultModel;
import com.sohu.focus.live.live.answer.model.AnswerUserInfoModel;
import com.sohu.focus.live.live.answer.model.QuestionIM;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO;
import com.sohu.focus.live.live.answer.presenter.AnswerPresenter;
import com.sohu.focus.live.live.answer.view.AnswerDialog;
import com.sohu.focus.live.live.answer.view.AnswerView;
import com.sohu.focus.live.live.answer.view.BaseWinnerDialog;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import com.tencent.imsdk.TIMGroupManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 44, the live quiz: a viewer entering the quiz room (5004, whose detail carries heroInfo) joins
 * the quiz room's IM group, and the pushes of its program reach AnswerCenter, which runs each when
 * the stream's clock (event 2012) reaches its start: the question card, whose tapped option is sent,
 * the answer card with how the options were chosen and the win, then the statistics with the round's winners. A viewer's
 * answer to the open question goes out through AnswerPresenter and its result becomes the viewer's
 * status in the question, which decides whether the next question is answered or only watched. A
 * program played again takes no account of its earlier plays' answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveQuizTest {

    /** What AnswerPresenter told the quiz. */
    private static class Recorder implements AnswerView {
        int successes;
        int failures;
        AnswerResultModel result;

        @Override
        public void submitAnswerSuccess() {
            successes++;
        }

        @Override
        public void submitAnswerFailed() {
            failures++;
        }

        @Override
        public void onGetAnswerResult(AnswerResultModel resultModel) {
            result = resultModel;
        }

        @Override
        public void onGetUserInfo(AnswerUserInfoModel userInfoModel) {
        }

        @Override
        public void onGetHeroList(HeroListDTO.HeroListModel heroListModel) {
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void reset() {
        AccountManager2.getInstance().clearCookies();
        AnswerCenter.INSTANCE.clear();
        // the test's viewer leaves the quiz room, so the next one's play waits for its own viewer
        TIMGroupManager.getInstance().members(AnswerCenter.AnswerRoomId).clear();
    }

    private static void login(String userId) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().saveCookies(cookies, false);
    }

    private static Recorder submit(String answer) throws InterruptedException {
        Recorder recorder = new Recorder();
        AnswerPresenter presenter = new AnswerPresenter();
        presenter.attach(recorder);
        presenter.submitAnswer("p1", 0, answer);
        idleUntil(() -> recorder.successes + recorder.failures > 0);
        return recorder;
    }

    /** Plays the room, its stream's clock running, until the quiz shows the card under the tag. */
    private static DialogFragment card(LivePlayerActivity activity, String tag) throws InterruptedException {
        DialogFragment card = null;
        for (int i = 0; i < 300 && (card = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return card;
    }

    /** The user, on Wi-Fi, in the quiz room, who taps the right option of its question once it is shown. */
    private static LivePlayerActivity answerRightIn5004(String userId) throws InterruptedException {
        // on Wi-Fi: on mobile data a playing room pauses and asks first
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LivePlayerActivity activity = LiveTestSupport.viewerIn(userId, "5004");
        DialogFragment question = card(activity, "question");
        StartTestSupport.idleUntil(() -> question.getView() != null && Calls.find(question.getView(), "A. Three") != null);
        StartTestSupport.tapOn(Calls.find(question.getView(), "A. Three"));
        StartTestSupport.idleUntil(() -> AnswerCenter.INSTANCE.userStatusCache.get(1) == 4);
        return activity;
    }

    @Test
    public void viewerInTheQuizRoomAnswersItsQuestionAndSeesTheAnswerAndTheStatistics() throws Exception {
        // what an earlier play of the program left: the viewer's wrong answer, another user's right one
        ArrayNode earlier = StandInServer.forTests().getStore().table("quizAnswers");
        earlier.addObject().put("programId", "p2").put("problemNo", 1).put("userId", "1203").put("answer", "B").put("right", false);
        earlier.addObject().put("programId", "p2").put("problemNo", 1).put("userId", "1001").put("answer", "A").put("right", true);
        LivePlayerActivity activity = answerRightIn5004("1203");
        assertEquals(4, AnswerCenter.INSTANCE.userStatusCache.get(1));

        AnswerDialog answer = (AnswerDialog) card(activity, "answer");
        assertEquals("A", answer.param.showAnswer);
        assertEquals(1, answer.param.answers.get(0).personNum);
        assertTrue(answer.param.isWin);
        DialogFragment statistics = card(activity, "statistics");
        StartTestSupport.idleUntil(() -> statistics.getView() != null);
        assertTrue(statistics.getView().findViewById(R.id.hero_name1).isShown());
        assertEquals("Anna", ((TextView) statistics.getView().findViewById(R.id.hero_name1)).getText().toString());
        assertEquals("20.00", ((TextView) statistics.getView().findViewById(R.id.hero_bonus1)).getText().toString());
        assertEquals("1", ((TextView) statistics.getView().findViewById(R.id.hero_success_num)).getText().toString());
        assertEquals(View.GONE, statistics.getView().findViewById(R.id.hero_wrapper2).getVisibility());
        DialogFragment result = card(activity, "");
        StartTestSupport.tapOn(result.getView().findViewById(R.id.cancel));
        assertFalse(result.isAdded());
    }

    /** The won round's card shares through the share panel; its 微信 shares the room (it failed: no share info). */
    @Test
    public void theWonRoundsShareOpensThePanelWhoseWechatSharesTheRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LivePlayerActivity activity = answerRightIn5004("1204");
        DialogFragment result = card(activity, "");
        StartTestSupport.idleUntil(() -> result.getView() != null);
        StartTestSupport.tapOn(result.getView().findViewById(R.id.answer_end_share));
        DialogFragment panel = card(activity, "share");
        StartTestSupport.idleUntil(() -> panel.getView() != null);
        StartTestSupport.tapOn(panel.getView().findViewById(R.id.live_share_weichar));
        StartTestSupport.idleUntil(() -> activity.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isAdded());
        // the play ends with its statistics: a viewer entering before that joins this play, not a new one
        card(activity, "statistics");
    }

    /** The room recreated by the system (a configuration change) while its question shows: the old card closes (it crashed the room), the quiz goes on. */
    @Test
    public void theRoomRecreatedWhileAQuestionShowsClosesTheOldCard() throws Exception {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ImTests.loginAs("1203");
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch("5004", PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        ActivityController<LivePlayerActivity> room = Robolectric.buildActivity(LivePlayerActivity.class, StartTestSupport.nextStarted()).setup();
        DialogFragment question = card(room.get(), "question");
        StartTestSupport.idleUntil(() -> question.getView() != null);
        // the room is its task's top screen, as on a device, when it stops
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), LivePlayerActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        room.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(room.get().getSupportFragmentManager().findFragmentByTag("question"));
        AnswerDialog answer = (AnswerDialog) card(room.get(), "answer");
        assertEquals("A", answer.param.showAnswer);
        // the play ends with its statistics: a viewer entering before that joins this play, not a new one
        card(room.get(), "statistics");
    }

    /** The statistics card recreated by the system without its heroes closes (it stayed on, empty). */
    @Test
    public void theStatisticsCardRecreatedWithoutItsHeroesCloses() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        BaseWinnerDialog statistics = new BaseWinnerDialog();
        statistics.setParam(new HeroListDTO.HeroListModel());
        statistics.show(host.get().getSupportFragmentManager(), "statistics");
        shadowOf(Looper.getMainLooper()).idle();
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("statistics"));
    }

    @Test
    public void rightAnswerKeepsTheViewerInAndASecondAnswerIsRefused() throws Exception {
        login("1001");
        Recorder right = submit("A");
        assertEquals(1, right.successes);
        assertTrue(right.result.right);
        assertTrue(right.result.alive);
        assertEquals(4, AnswerCenter.INSTANCE.userStatusCache.get(1));

        Recorder again = submit("B");
        assertEquals(1, again.failures);
        assertEquals(4, AnswerCenter.INSTANCE.userStatusCache.get(1));
    }

    @Test
    public void wrongAnswerMakesTheNextQuestionOneToWatch() throws Exception {
        login("1002");
        Recorder wrong = submit("C");
        assertFalse(wrong.result.right);
        assertEquals(5, AnswerCenter.INSTANCE.userStatusCache.get(1));

        QuestionIM next = new QuestionIM();
        next.problemNo = 2;
        assertEquals(7, new QuestionItem(next).toParam().state);
        AnswerCenter.INSTANCE.userStatusCache.put(1, 4);
        assertEquals(1, new QuestionItem(next).toParam().state);
    }

    @Test
    public void anAnswerWithoutLoginIsRefused() throws Exception {
        Recorder refused = submit("A");
        assertEquals(1, refused.failures);
        assertEquals(0, AnswerCenter.INSTANCE.userStatusCache.size());
    }
}
