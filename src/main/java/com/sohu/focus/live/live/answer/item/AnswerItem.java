package com.sohu.focus.live.live.answer.item;

import com.sohu.focus.live.live.answer.model.AnswerIM;
import com.sohu.focus.live.live.answer.model.QuestionParam;

/**
 * The answer of a question with the user's status in it (3 timeout, 4 right, 5 wrong, 6 revived,
 * 7 watching): after the last question a user still right has won the round's reward.
 */
public class AnswerItem {

    public final AnswerIM answer;
    public final int userStatus;

    public AnswerItem(AnswerIM answer, int userStatus) {
        this.answer = answer;
        this.userStatus = userStatus;
    }

    public QuestionParam toParam() {
        QuestionParam param = new QuestionParam();
        param.index = answer.problemNo;
        param.question = answer.problemBody;
        param.answers = answer.options;
        param.mode = answer.mode;
        param.state = userStatus;
        param.showAnswer = answer.answer;
        param.defeatedCount = answer.defeatPerson;
        param.hasResult = answer.isLastQuestion;
        param.isWin = answer.isLastQuestion && (userStatus == 4 || userStatus == 6);
        param.cashReward = answer.avgReward;
        param.focusReward = answer.challengeReward;
        return param;
    }
}
