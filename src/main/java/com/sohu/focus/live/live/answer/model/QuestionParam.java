package com.sohu.focus.live.live.answer.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What the question card (AnswerDialog) shows: the question and its options, the user's state in
 * it (1 answering, 3 timeout, 4 right, 5 wrong, 6 revived, 7 watching), the right option once
 * out, and after the last question whether the user won and what.
 */
public class QuestionParam {
    public int index;
    public String question;
    public List<QuestionOptionModel> answers = new ArrayList<>();
    public int mode;
    public int state;
    public String selectedAnswer;
    public String showAnswer;
    public int reviveCount;
    public long defeatedCount;
    public boolean hasResult;
    public boolean isWin;
    public String cashReward;
    public String focusReward;
}
