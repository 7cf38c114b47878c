package com.sohu.focus.live.live.lottery.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Response model whose data field holds a LotteryWinnerListData, which in turn holds the list of
 * LotteryWinner objects. Either level stays null until it is set.
 */
public class LotteryWinnerListModel extends BaseModel {

    private LotteryWinnerListData data;

    public LotteryWinnerListData getData() {
        return data;
    }

    public void setData(LotteryWinnerListData data) {
        this.data = data;
    }

    /**
     * The class is static and Serializable, so it can be serialized without an enclosing model
     * instance; every LotteryWinner in the list must also be serializable.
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
