/*
 * Maps a user-info response to AnswerUserInfoModel, carrying a status code, revive-card and
 * challenge-card counts, and the last choice. The outer transform returns a default model when
 * data is absent. Otherwise it delegates to AnswerUserInfoData.transform, which parses the status
 * and the counts as ints.
 */
package com.sohu.focus.live.live.answer.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.AnswerUserInfoModel;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerUserInfoDTO extends BaseMappingModel<AnswerUserInfoModel> {

    private AnswerUserInfoData data;

    public AnswerUserInfoData getData() {
        return data;
    }

    public void setData(AnswerUserInfoData data) {
        this.data = data;
    }

    /**
     * Callers never receive null from this method: a missing data object produces a freshly
     * constructed AnswerUserInfoModel.
     */
    @Override
    public AnswerUserInfoModel transform() {
        return getData() == null ? new AnswerUserInfoModel() : getData().transform();
    }

    /**
     * Fields stay Strings as in the JSON, and each getter passes its value through
     * StringUtils.nullToEmpty before transform parses it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnswerUserInfoData implements Serializable {
        private String status; //状态，缺省为3
        private String reviveCardNum; //复活卡数
        private String challengeCardNum; //挑战卡数
        private String lastChoice; //上一次的选择

        /**
         * status passes 3 as its fallback to NumberUtils.parseInt, matching the field note that
         * its default is 3, while both card counts pass 0. A status of "1" and a reviveCardNum of
         * "2" give status 1 and two revive cards. lastChoice is copied unparsed.
         */
        public AnswerUserInfoModel transform() {
            AnswerUserInfoModel model = new AnswerUserInfoModel();
            model.status = NumberUtils.parseInt(getStatus(), 3);
            model.reviveCardNum = NumberUtils.parseInt(getReviveCardNum(), 0);
            model.challengeCardNum = NumberUtils.parseInt(getChallengeCardNum(), 0);
            model.lastChoice = getLastChoice();
            return model;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReviveCardNum() {
            return StringUtils.nullToEmpty(reviveCardNum);
        }

        public void setReviveCardNum(String reviveCardNum) {
            this.reviveCardNum = reviveCardNum;
        }

        public String getChallengeCardNum() {
            return StringUtils.nullToEmpty(challengeCardNum);
        }

        public void setChallengeCardNum(String challengeCardNum) {
            this.challengeCardNum = challengeCardNum;
        }

        public String getLastChoice() {
            return StringUtils.nullToEmpty(lastChoice);
        }

        public void setLastChoice(String lastChoice) {
            this.lastChoice = lastChoice;
        }
    }
}
