package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;

/**
 * The user in a quiz round: status (as the question states, 3 when unknown), cards and the last
 * choice.
 */
public class AnswerUserInfoModel implements Serializable {
    public int status;
    public int reviveCardNum;
    public int challengeCardNum;
    public String lastChoice;
}
