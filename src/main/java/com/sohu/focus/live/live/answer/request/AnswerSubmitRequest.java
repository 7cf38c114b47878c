package com.sohu.focus.live.live.answer.request;

import com.sohu.focus.live.live.answer.model.dto.AnswerResultDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user's answer to the open question of a quiz round (params: programId, answerType 0 for an
 * answer, answer: the option's letter); the server answers whether it is right.
 */
public class AnswerSubmitRequest extends ApiConfig {

    public AnswerSubmitRequest(String programId, int answerType, String answer) {
        super(POST, "api/live/answer/submit", AnswerResultDTO.class);
        putParam("programId", programId);
        putParam("answerType", answerType);
        putParam("answer", answer);
    }
}
