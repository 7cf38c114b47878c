/*
 * Holds at most one view, set by attach and cleared by detach, and each callback checks it before
 * use. submitAnswer posts the answer, then routes success to both the status cache and the view,
 * and routes either error path only to submitAnswerFailed.
 */
package com.sohu.focus.live.live.answer.presenter;

import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.model.AnswerResultModel;
import com.sohu.focus.live.live.answer.model.dto.AnswerResultDTO;
import com.sohu.focus.live.live.answer.request.AnswerSubmitRequest;
import com.sohu.focus.live.live.answer.view.AnswerView;
import com.sohu.focus.live.network.RequestManager;

/**
 * Sends the user's answers of a quiz round; the result is kept as the user's status in the
 * question (4 right, 5 wrong) for the answer's card.
 */
public class AnswerPresenter {

    private AnswerView view;

    public void attach(AnswerView view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void submitAnswer(String programId, int answerType, String answer) {
        RequestManager.getInstance().execute(new AnswerSubmitRequest(programId, answerType, answer),
                new HttpCallback2<AnswerResultDTO, AnswerResultModel>() {
                    @Override
                    public void onSuccess(AnswerResultModel result) {
                        // Written before the view check, so the next question's toParam sees this
                        // status even when no view is attached. The key is the problemNo the
                        // server reports, not a number passed in.
                        AnswerCenter.INSTANCE.userStatusCache.put(result.problemNo, result.right ? 4 : 5);
                        if (view != null) {
                            // Success is reported first, then the full result.
                            view.submitAnswerSuccess();
                            view.onGetAnswerResult(result);
                        }
                    }

                    @Override
                    public void onResponseError(AnswerResultDTO data, String msg) {
                        // A server error and a thrown exception reach the view alike. Neither
                        // writes the cache, so QuestionItem reads a missing status as 4.
                        if (view != null) {
                            view.submitAnswerFailed();
                        }
                    }

                    @Override
                    public void onException(Throwable e) {
                        if (view != null) {
                            view.submitAnswerFailed();
                        }
                    }
                });
    }
}
