package com.sohu.focus.live.live.lottery.model;

import java.io.Serializable;

/**
 * Serializable wrapper for a single LotteryData. Serialization succeeds only if LotteryData is
 * serializable too.
 */
public class LotteryDataPack implements Serializable {

    private LotteryData lottery;

    public LotteryData getLottery() {
        return lottery;
    }

    public void setLottery(LotteryData lottery) {
        this.lottery = lottery;
    }
}
