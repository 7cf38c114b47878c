package com.sohu.focus.live.live.answer.listener;

import com.sohu.focus.live.live.answer.model.AnswerIM;
import com.sohu.focus.live.live.answer.model.QuestionIM;
import com.sohu.focus.live.live.answer.model.StatisticsIM;

/**
 * The quiz pushes of the quiz room's IM group.
 */
public interface AnswerMessageListener {

    void onGetPushQuestionIM(QuestionIM questionIM);

    void onGetPushAnswerIM(AnswerIM answerIM);

    void onGetShowStatisticsIM(StatisticsIM statisticsIM);
}
