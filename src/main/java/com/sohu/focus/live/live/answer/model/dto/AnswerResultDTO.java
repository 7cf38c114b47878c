/*
 * Maps an answer-result response onto AnswerResultModel. The outer DTO holds a data object, and
 * its transform delegates to AnswerResultData.transform, which turns string flags into booleans
 * and counts into ints. Flags such as isRight and isAlive count as true only when they parse to 1.
 * A missing data object yields a default AnswerResultModel instead of null.
 */
package com.sohu.focus.live.live.answer.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.AnswerResultModel;

import java.io.Serializable;

/**
 * 答题结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerResultDTO extends BaseMappingModel<AnswerResultModel> {

    private AnswerResultData data;

    public AnswerResultData getData() {
        return data;
    }

    public void setData(AnswerResultData data) {
        this.data = data;
    }

    /**
     * When data is absent, callers get a freshly constructed AnswerResultModel rather than null,
     * so the result needs no null check.
     */
    @Override
    public AnswerResultModel transform() {
        return getData() == null ? new AnswerResultModel() : getData().transform();
    }

    /**
     * Every field stays a String, as the JSON delivers it, and each getter passes it through
     * StringUtils.nullToEmpty before transform parses it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnswerResultData implements Serializable {

        private String isRight; // 是否正确
        private String isAlive; // 是否还活着 1是
        private String lastChoice; // 上一次选择
        private String hasUsedReviveCard; // 是否使用了复活卡
        private String reviveCardNum; // 复活卡数目
        private String isLastQuestion; // 是否是最后一题 1是；其他为否
        private String problemNo; // 第几题
        private String heroPageUrl; // 英雄页url

        /**
         * Each flag is parsed with fallback 0 and compared with 1, so "1" becomes true and "0" or
         * "2" becomes false. reviveCardNum and problemNo keep their parsed int, with 0 as the
         * fallback. lastChoice and heroPageUrl are copied as strings.
         */
        public AnswerResultModel transform() {
            AnswerResultModel model = new AnswerResultModel();
            model.right = NumberUtils.parseInt(getIsRight(), 0) == 1;
            model.lastChoice = getLastChoice();
            model.alive = NumberUtils.parseInt(getIsAlive(), 0) == 1;
            model.hasUsedReviveCard = NumberUtils.parseInt(getHasUsedReviveCard(), 0) == 1;
            model.reviveCardNum = NumberUtils.parseInt(getReviveCardNum(), 0);
            model.lastQuestion = NumberUtils.parseInt(getIsLastQuestion(), 0) == 1;
            model.problemNo = NumberUtils.parseInt(getProblemNo(), 0);
            model.heroPageUrl = getHeroPageUrl();
            return model;
        }

        public String getIsRight() {
            return StringUtils.nullToEmpty(isRight);
        }

        public void setIsRight(String isRight) {
            this.isRight = isRight;
        }

        public String getIsAlive() {
            return StringUtils.nullToEmpty(isAlive);
        }

        public void setIsAlive(String isAlive) {
            this.isAlive = isAlive;
        }

        public String getLastChoice() {
            return StringUtils.nullToEmpty(lastChoice);
        }

        public void setLastChoice(String lastChoice) {
            this.lastChoice = lastChoice;
        }

        public String getHasUsedReviveCard() {
            return StringUtils.nullToEmpty(hasUsedReviveCard);
        }

        public void setHasUsedReviveCard(String hasUsedReviveCard) {
            this.hasUsedReviveCard = hasUsedReviveCard;
        }

        public String getReviveCardNum() {
            return StringUtils.nullToEmpty(reviveCardNum);
        }

        public void setReviveCardNum(String reviveCardNum) {
            this.reviveCardNum = reviveCardNum;
        }

        public String getIsLastQuestion() {
            return StringUtils.nullToEmpty(isLastQuestion);
        }

        public void setIsLastQuestion(String isLastQuestion) {
            this.isLastQuestion = isLastQuestion;
        }

        public String getProblemNo() {
            return StringUtils.nullToEmpty(problemNo);
        }

        public void setProblemNo(String problemNo) {
            this.problemNo = problemNo;
        }

        public String getHeroPageUrl() {
            return StringUtils.nullToEmpty(heroPageUrl);
        }

        public void setHeroPageUrl(String heroPageUrl) {
            this.heroPageUrl = heroPageUrl;
        }
    }

}
