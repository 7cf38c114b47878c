package com.sohu.focus.live.live.answer.item;

import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.model.QuestionIM;
import com.sohu.focus.live.live.answer.model.QuestionParam;

/**
 * A question to show: the user answers it (state 1), or only watches (7) once out of the round,
 * that is when the question before was not answered right (4) or revived (6).
 */
public class QuestionItem {

    public final QuestionIM question;

    public QuestionItem(QuestionIM question) {
        this.question = question;
    }

    public QuestionParam toParam() {
        QuestionParam param = new QuestionParam();
        param.index = question.problemNo;
        param.question = question.problemBody;
        param.answers = question.options;
        param.mode = question.mode;
        int before = AnswerCenter.INSTANCE.userStatusCache.get(question.problemNo - 1, 4);
        param.state = question.problemNo > 1 && before != 4 && before != 6 ? 7 : 1;
        if (param.state == 7) {
            AnswerCenter.INSTANCE.userStatusCache.put(question.problemNo, 7);
        }
        return param;
    }
}
