package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.item.QuestionItem;
import com.sohu.focus.live.live.answer.model.AnswerResultModel;
import com.sohu.focus.live.live.answer.model.AnswerUserInfoModel;
import com.sohu.focus.live.live.answer.model.QuestionIM;
import com.sohu.focus.live.live.answer.model.QuestionOptionModel;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO;
import com.sohu.focus.live.live.answer.presenter.AnswerPresenter;
import com.sohu.focus.live.live.answer.view.AnswerView;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 44, the live quiz: in a room that carries the quiz (heroInfo) the player binds AnswerCenter,
 * and a question pushed to it shows as AnswerDialog once the player's clock reaches its start; the
 * option tapped is sent. The push itself stands in for the quiz room's IM message and the clock
 * for the stream's timestamps (event 2012), which nothing here delivers: the IM hand-on to
 * AnswerCenter is not written and the player stand-in sends no stream messages. A viewer's answer to the open question goes out through AnswerPresenter
 * and its result becomes the viewer's status in the question, which decides whether the next
 * question is answered or only watched.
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

    private static QuestionOptionModel option(String item, String text) {
        QuestionOptionModel option = new QuestionOptionModel();
        option.item = item;
        option.itemDes = text;
        return option;
    }

    @Test
    public void questionShowsInTheQuizRoomAndTheTappedOptionIsSent() throws Exception {
        ObjectNode room = StandInServer.forTests().getStore().find("liverooms", "id", "5001");
        room.putObject("heroInfo").put("projectId", "p1");
        try {
            LivePlayerActivity activity = LiveTestSupport.viewerIn("1203", "5001");
            QuestionIM question = new QuestionIM();
            question.programId = "p1";
            question.problemNo = 1;
            question.problemBody = "Which block opens first?";
            question.startTime = 1_000;
            question.endTime = 11_000;
            question.countdown = 10;
            question.options.add(option("A", "Block 4"));
            question.options.add(option("B", "Block 5"));
            AnswerCenter.INSTANCE.onGetPushQuestionIM(question);
            AnswerCenter.INSTANCE.tick(1_000);

            DialogFragment[] card = new DialogFragment[1];
            StartTestSupport.idleUntil(() -> (card[0] = (DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("question")) != null && card[0].getView() != null
                    && Calls.find(card[0].getView(), "A. Block 4") != null);
            View chosen = Calls.find(card[0].getView(), "A. Block 4");
            while (!(chosen.getParent() instanceof android.widget.ListView)) {
                chosen = (View) chosen.getParent();
            }
            chosen.performClick();
            StartTestSupport.idleUntil(() -> AnswerCenter.INSTANCE.userStatusCache.get(1) == 4);
            assertEquals(4, AnswerCenter.INSTANCE.userStatusCache.get(1));
        } finally {
            room.remove("heroInfo");
        }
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
