/*
 * Callbacks for the quiz's requests. After an answer is sent, success calls submitAnswerSuccess
 * and then onGetAnswerResult, and a failure calls only submitAnswerFailed.
 */
package com.sohu.focus.live.live.answer.view;

import com.sohu.focus.live.live.answer.model.AnswerResultModel;
import com.sohu.focus.live.live.answer.model.AnswerUserInfoModel;
import com.sohu.focus.live.live.answer.model.dto.HeroListDTO.HeroListModel;

/**
 * What AnswerPresenter tells the quiz.
 */
public interface AnswerView {

    void submitAnswerSuccess();

    void submitAnswerFailed();

    void onGetAnswerResult(AnswerResultModel resultModel);

    void onGetUserInfo(AnswerUserInfoModel userInfoModel);

    void onGetHeroList(HeroListModel heroListModel);
}
