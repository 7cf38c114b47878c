package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question pushed over IM: shown from startTime to endTime (server ms), answered within
 * countdown seconds. Mode 0 is the cash round, any other the challenge round.
 */
public class QuestionIM implements Serializable {
    public String programId;
    public int problemNo;
    public String problemBody;
    public int mode;
    public long startTime;
    public long endTime;
    public int countdown;
    public boolean isLastQuestion;
    public List<QuestionOptionModel> options = new ArrayList<>();
}
