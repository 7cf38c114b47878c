/*
 * Asks by GET for one lottery's winners, sending the id as the lotteryId parameter and parsing the
 * answer into LotteryWinnerListModel.
 */
package com.sohu.focus.live.live.lottery.api;

import com.sohu.focus.live.live.lottery.model.LotteryWinnerListModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The winners of a finished lottery.
 */
public class LotteryWinnerListRequest extends ApiConfig {

    public LotteryWinnerListRequest(String lotteryId) {
        super(GET, "api/live/lottery/winners", LotteryWinnerListModel.class);
        putParam("lotteryId", lotteryId);
    }
}
