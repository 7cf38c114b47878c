package com.sohu.focus.live.live.lottery.model;

import java.io.Serializable;

/**
 * A lottery of a live room as the anchor's list and the room's IM messages carry it: status 1 not
 * pushed yet, 2 running, 3 finished; countdown in seconds; prizeNumber winners; the danmaku a viewer
 * sends to take part.
 */
public class LotteryData implements Serializable {

    private String id;
    private String lotteryName;
    private int status;
    private int countdown;
    private int prizeNumber;
    private String lotteryDanmaku;

    public String getId() {
        return id;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public int getStatus() {
        return status;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getPrizeNumber() {
        return prizeNumber;
    }

    public String getLotteryDanmaku() {
        return lotteryDanmaku;
    }
}
