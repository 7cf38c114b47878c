/*
 * Response model whose data holds the list of lottery winners; the list and its holder are plain
 * fields with getters and setters, so either may be null.
 */
package com.sohu.focus.live.live.player.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LotteryWinnerListModel extends BaseModel {
    private LotteryWinnerListData data;

    public LotteryWinnerListData getData() {
        return data;
    }

    public void setData(LotteryWinnerListData data) {
        this.data = data;
    }

    /**
     * Serializable so the winner data can be passed through Android's Serializable routes.
     */
    public static class LotteryWinnerListData implements Serializable {
        private List<LotteryWinner> lotteryWinnerList;

        public List<LotteryWinner> getLotteryWinnerList() {
            return lotteryWinnerList;
        }

        public void setLotteryWinnerList(List<LotteryWinner> lotteryWinnerList) {
            this.lotteryWinnerList = lotteryWinnerList;
        }
    }
}
