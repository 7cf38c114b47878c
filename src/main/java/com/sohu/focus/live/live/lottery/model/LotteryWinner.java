package com.sohu.focus.live.live.lottery.model;

import java.io.Serializable;

/**
 * A winner of a lottery: the user's id, nick name, avatar and the mobile the prize is claimed with.
 */
public class LotteryWinner implements Serializable {

    private long id;
    private String nickName;
    private String avatar;
    private String mobile;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }
}
