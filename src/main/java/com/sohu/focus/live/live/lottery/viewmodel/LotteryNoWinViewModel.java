package com.sohu.focus.live.live.lottery.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * Holds a lottery title and a list of winner strings for display, both set by setData. The list is
 * stored as given, so the caller's later changes show through getWinners.
 */
public class LotteryNoWinViewModel extends ViewModel {
    private String lotteryTitle;
    private ArrayList<String> winners;

    public void setData(String lotteryTitle, ArrayList<String> winners) {
        this.lotteryTitle = lotteryTitle;
        this.winners = winners;
    }

    public String getLotteryTitle() {
        return lotteryTitle;
    }

    public ArrayList<String> getWinners() {
        return winners;
    }
}
