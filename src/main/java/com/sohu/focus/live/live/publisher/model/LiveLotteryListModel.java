/*
 * Response model for a live room's lottery list: data holds the LotteryData entries that
 * LotteryViewHolder binds row by row. Both getters hand back the stored objects, null if never
 * set.
 */
package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.lottery.model.LotteryData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 抽奖
 */

public class LiveLotteryListModel extends BaseModel {

    private LiveLotteryListData data;

    public LiveLotteryListData getData() {
        return data;
    }

    public void setData(LiveLotteryListData data) {
        this.data = data;
    }

    public static class LiveLotteryListData implements Serializable {
        private ArrayList<LotteryData> liveLotteryList;

        public ArrayList<LotteryData> getLiveLotteryList() {
            return liveLotteryList;
        }

        public void setLiveLotteryList(ArrayList<LotteryData> liveLotteryList) {
            this.liveLotteryList = liveLotteryList;
        }
    }
}
