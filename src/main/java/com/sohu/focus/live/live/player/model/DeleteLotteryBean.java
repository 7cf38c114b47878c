/*
 * Lottery payload that also carries a flag saying whether a lottery is still present.
 */
package com.sohu.focus.live.live.player.model;

public class DeleteLotteryBean extends LotteryDataPack {

    private boolean hasLottery;

    public boolean isHasLottery() {
        return hasLottery;
    }

    public void setHasLottery(boolean hasLottery) {
        this.hasLottery = hasLottery;
    }
}
