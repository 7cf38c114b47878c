package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;

/**
 * One option of a quiz question: its letter, its text, and once the answer is out how many chose
 * it and their share.
 */
public class QuestionOptionModel implements Serializable {
    public String item;
    public String itemDes;
    public long personNum;
    public float percent;
}
