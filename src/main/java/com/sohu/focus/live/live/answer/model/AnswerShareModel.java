package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;

/**
 * The page a quiz player shares, with the invite code that earns a revive card.
 */
public class AnswerShareModel implements Serializable {
    public String url;
    public String inviteCode;
}
