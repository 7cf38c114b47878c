package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a quiz question pushed over IM, shown from startTime to endTime (server ms): the
 * right option, how the options were chosen, how many were knocked out and, after the last
 * question, the reward of the round (avgReward for the cash round, challengeReward otherwise).
 */
public class AnswerIM implements Serializable {
    public String programId;
    public int problemNo;
    public String problemBody;
    public int mode;
    public String answer;
    public long defeatPerson;
    public String avgReward;
    public String challengeReward;
    public boolean isLastQuestion;
    public long startTime;
    public long endTime;
    public List<QuestionOptionModel> options = new ArrayList<>();
}
