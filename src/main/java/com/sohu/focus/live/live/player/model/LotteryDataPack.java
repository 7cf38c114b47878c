/*
 * Serializable wrapper that carries one LotteryData through its getter and setter.
 */
package com.sohu.focus.live.live.player.model;

import java.io.Serializable;

public class LotteryDataPack implements Serializable{

    private LotteryData lottery;

    public LotteryData getLottery() {
        return lottery;
    }

    public void setLottery(LotteryData lottery) {
        this.lottery = lottery;
    }
}
