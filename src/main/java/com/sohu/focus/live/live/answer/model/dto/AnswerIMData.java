/*
 * Holds an answer payload and turns it into an AnswerIM model through transform. The payload
 * carries question fields, options, the correct answer, the elimination count and reward figures.
 * Jackson fills the String fields through the setters, and most getters pass them through
 * StringUtils.nullToEmpty. transform then parses the numeric and flag strings with NumberUtils,
 * using fixed fallbacks. Options reuse QuestionIMData.QuestionData, so each option is converted by
 * that class's own transform.
 */
package com.sohu.focus.live.live.answer.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.AnswerIM;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON properties are ignored, so extra keys in the input do not make deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerIMData implements Serializable {

    /**
     * action is filled and exposed through its accessors, but transform does not copy it into
     * AnswerIM.
     */
    private int action ;
    /**
     * 节目活动id
     */
    private String programId;

    /**
     * 题号
     */
    private String problemNo;
    /**
     * 题干
     */
    private String problemBody;
    /**
     * 题目模式
     */
    private String mode;

    /**
     * 选项
     */
    private List<QuestionIMData.QuestionData> options;

    /**
     * 正确选项
     */
    private String answer;

    /**
     * 淘汰人数
     */
    private String defeatPerson;
    /**
     * 瓜分平均奖励
     */
    private String avgReward;

    /**
     * 是否最后一题 1是
     */
     private String isLastQuestion;

    /**
     * 挑战模式奖励
     */
    private String challengeReward;


    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
    public String getProgramId() {
        return StringUtils.nullToEmpty(programId);
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProblemNo() {
        return StringUtils.nullToEmpty(problemNo);
    }

    public void setProblemNo(String problemNo) {
        this.problemNo = problemNo;
    }

    public String getProblemBody() {
        return StringUtils.nullToEmpty(problemBody);
    }

    public void setProblemBody(String problemBody) {
        this.problemBody = problemBody;
    }

    public String getMode() {
        return StringUtils.nullToEmpty(mode);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * Returns the raw list, which is null when the input has no options; transform checks it
     * before iterating.
     */
    public List<QuestionIMData.QuestionData> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionIMData.QuestionData> options) {
        this.options = options;
    }

    public String getAnswer() {
        return StringUtils.nullToEmpty(answer);
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDefeatPerson() {
        return StringUtils.nullToEmpty(defeatPerson);
    }

    public void setDefeatPerson(String defeatPerson) {
        this.defeatPerson = defeatPerson;
    }

    public String getAvgReward() {
        return StringUtils.nullToEmpty(avgReward);
    }

    public void setAvgReward(String avgReward) {
        this.avgReward = avgReward;
    }

    public String getIsLastQuestion() {
        return StringUtils.nullToEmpty(isLastQuestion);
    }

    public void setIsLastQuestion(String isLastQuestion) {
        this.isLastQuestion = isLastQuestion;
    }

    public String getChallengeReward() {
        return StringUtils.nullToEmpty(challengeReward);
    }

    public void setChallengeReward(String challengeReward) {
        this.challengeReward = challengeReward;
    }

    /**
     * Unlike the other String fields, startTime and endTime are returned without
     * StringUtils.nullToEmpty, so these getters can return null; transform still hands them to
     * NumberUtils.parseLong with 0L as the fallback.
     */
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Builds a new AnswerIM on each call. Text fields are copied as the getters return them.
     * problemNo and mode are parsed with fallback 0, and defeatPerson, startTime and endTime are
     * parsed with fallback 0L.
     */
    public AnswerIM transform() {
        AnswerIM model = new AnswerIM();
        model.programId = getProgramId();
        model.problemNo = NumberUtils.parseInt(getProblemNo(), 0);
        model.problemBody = getProblemBody();
        model.mode = NumberUtils.parseInt(getMode(), 0);
        model.defeatPerson = NumberUtils.parseLong(getDefeatPerson(), 0L);
        model.avgReward = getAvgReward();
        // Only a parsed value of exactly 1 marks the last question: "1" gives true, while "0" or
        // "2" gives false.
        model.isLastQuestion = NumberUtils.parseInt(getIsLastQuestion(), 0)==1;
        model.challengeReward = getChallengeReward();
        model.answer = getAnswer();
        model.startTime = NumberUtils.parseLong(getStartTime(), 0L);
        model.endTime = NumberUtils.parseLong(getEndTime(), 0L);
        // Appends one QuestionOptionModel per entry, in input order, to the list that AnswerIM
        // holds; the StringUtils.isNotEmpty guard skips the loop for a missing or empty list.
        if (StringUtils.isNotEmpty(getOptions())) {
            for (QuestionIMData.QuestionData item : getOptions()) {
                model.options.add(item.transform());
            }
        }


        return model;
    }

}
