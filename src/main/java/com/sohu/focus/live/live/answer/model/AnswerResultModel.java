package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;

/**
 * What the server says of the user's answer to a question: right or not, still in the game, the
 * revive cards, and for the last question the heroes' page.
 */
public class AnswerResultModel implements Serializable {
    public boolean right;
    public String lastChoice;
    public boolean alive;
    public boolean hasUsedReviveCard;
    public int reviveCardNum;
    public boolean lastQuestion;
    public int problemNo;
    public String heroPageUrl;
}
