/*
 * Holds a question payload and converts it into QuestionIM through transform. The payload carries
 * the program id, question number, body, mode, start and end timestamps, countdown, last-question
 * flag and options. Jackson fills the String fields, and transform parses them with NumberUtils
 * using fixed fallbacks. The nested QuestionData converts each option into a QuestionOptionModel.
 * AnswerIMData also uses QuestionData for its options, so a change to it affects both conversions.
 */
package com.sohu.focus.live.live.answer.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.QuestionIM;
import com.sohu.focus.live.live.answer.model.QuestionOptionModel;

import java.io.Serializable;
import java.util.List;

/**
 * 当前答题
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionIMData implements Serializable {


    /**
     * As in AnswerIMData, action is exposed through its accessors, but transform does not copy it
     * into QuestionIM.
     */
    private int action ;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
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
     * 开始时间戳
     */
    private String startTime;

    /**
     * 结束时间戳
     */
    private String endTime;

    /**
     * 选项
     */
    private List<QuestionData> options;

    /**
     * 倒计时间
     */
    private String countdown;


    /**
     * 是否最后一题
     */
    private String isLastQuestion;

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

    public String getStartTime() {
        return StringUtils.nullToEmpty(startTime);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return StringUtils.nullToEmpty(endTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw list, which is null when the input has no options; transform guards against
     * that before iterating.
     */
    public List<QuestionData> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionData> options) {
        this.options = options;
    }

    /**
     * countdown and isLastQuestion are returned without StringUtils.nullToEmpty, so these getters
     * can return null; transform passes them straight to NumberUtils.
     */
    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getIsLastQuestion() {
        return isLastQuestion;
    }

    public void setIsLastQuestion(String isLastQuestion) {
        this.isLastQuestion = isLastQuestion;
    }

    /**
     * Builds a new QuestionIM on each call. problemNo and mode fall back to 0, and the timestamps
     * fall back to 0L. countdown is the only field with a non-zero fallback, 10.
     */
    public QuestionIM transform() {

        QuestionIM model = new QuestionIM();
        model.programId = getProgramId();
        model.problemNo = NumberUtils.parseInt(getProblemNo(), 0);
        model.problemBody = getProblemBody();
        model.mode = NumberUtils.parseInt(getMode(), 0);
        model.startTime = NumberUtils.parseLong(getStartTime(), 0L);
        model.endTime = NumberUtils.parseLong(getEndTime(), 0L);
        model.countdown = NumberUtils.parseInt(getCountdown(), 10);
        // True only when the value parses to exactly 1: "1" gives true, while "0" or "2" gives
        // false.
        model.isLastQuestion = NumberUtils.parseInt(getIsLastQuestion(), 0) == 1;
        // Appends options in input order to the list QuestionIM holds; the StringUtils.isNotEmpty
        // guard skips a missing or empty list.
        if (StringUtils.isNotEmpty(getOptions())) {
            for (QuestionData item : getOptions()) {
                model.options.add(item.transform());
            }
        }
        return model;
    }

    /**
     * One answer option with its label, description, person count and percentage, all held as
     * strings until transform parses them. AnswerIMData uses this class as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestionData implements Serializable {

        /**
         * 选项
         */
        private String item;

        /**
         * 选项描述
         */
        private String itemDes;

        /**
         * 人数
         */
        private String personNum;

        /**
         * 百分比
         */
        private String percent;

        public String getItem() {
            return StringUtils.nullToEmpty(item);
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getItemDes() {
            return StringUtils.nullToEmpty(itemDes);
        }

        public void setItemDes(String itemDes) {
            this.itemDes = itemDes;
        }

        public String getPersonNum() {
            return StringUtils.nullToEmpty(personNum);
        }

        public void setPersonNum(String personNum) {
            this.personNum = personNum;
        }

        public String getPercent() {
            return StringUtils.nullToEmpty(percent);
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        /**
         * personNum is parsed as a long with fallback 0L, and percent as a float with fallback
         * 0.0f; for example, "12" and "37.5" become 12 and 37.5f. item and itemDes are copied as
         * strings.
         */
        public QuestionOptionModel transform() {
            QuestionOptionModel model = new QuestionOptionModel();
            model.item = getItem();
            model.itemDes = getItemDes();
            model.personNum = NumberUtils.parseLong(getPersonNum(), 0L);
            model.percent = NumberUtils.parseFloat(getPercent(), 0.0f);
            return model;
        }
    }

}
