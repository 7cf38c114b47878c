package com.sohu.focus.live.live.lottery.model;

import java.io.Serializable;
import java.util.List;

/**
 * The winners of a lottery, as the room's IM message announcing them carries them.
 */
public class LotteryWinnerData implements Serializable {

    private List<LotteryWinner> lotteryWinnerList;

    public List<LotteryWinner> getLotteryWinnerList() {
        return lotteryWinnerList;
    }
}
