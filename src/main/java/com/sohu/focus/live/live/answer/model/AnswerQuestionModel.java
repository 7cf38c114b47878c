/*
 * Response model for question details: Jackson maps the payload's data object into
 * AnswerQuestionData and ignores unknown properties at both levels, and the problem number getter
 * returns an empty string in place of null.
 */
package com.sohu.focus.live.live.answer.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * 获取问题详细信息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerQuestionModel extends BaseModel {

    /**
     * Null until it is set or deserialized, so callers must check it before reading the problem
     * number.
     */
    private AnswerQuestionData data;

    public AnswerQuestionData getData() {
        return data;
    }

    public void setData(AnswerQuestionData data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnswerQuestionData implements Serializable {

        // 题号
        private String problemNo;

        public String getProblemNo() {
            return StringUtils.nullToEmpty(problemNo);
        }

        public void setProblemNo(String problemNo) {
            this.problemNo = problemNo;
        }
    }
}
