package com.sohu.focus.live.live.lottery.model;

/**
 * Adds a hasLottery flag to the lottery payload inherited from LotteryDataPack; the flag is false
 * until it is set.
 */
public class DeleteLotteryBean extends LotteryDataPack{

    private boolean hasLottery;

    public boolean isHasLottery() {
        return hasLottery;
    }

    public void setHasLottery(boolean hasLottery) {
        this.hasLottery = hasLottery;
    }
}
