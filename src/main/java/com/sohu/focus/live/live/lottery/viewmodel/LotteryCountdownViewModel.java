package com.sohu.focus.live.live.lottery.viewmodel;

import android.view.View;

import androidx.lifecycle.ViewModel;

/**
 * Holds the values a countdown display reads: a lottery title, the number of winners, a second
 * count and a click listener. All four are set together by setData and read back through getters.
 * Before setData runs they are null or 0.
 */
public class LotteryCountdownViewModel extends ViewModel {
    private String lotteryTitle;
    private int winnerNumber;
    private int countdownSecond;
    private View.OnClickListener listener;

    /**
     * All four values are replaced together, and there is no setter for a single field.
     */
    public void setData(String lotteryTitle, int winnerNumber, int countdownSecond, View.OnClickListener listener) {
        this.lotteryTitle = lotteryTitle;
        this.winnerNumber = winnerNumber;
        this.countdownSecond = countdownSecond;
        this.listener = listener;
    }

    public String getLotteryTitle() {
        return lotteryTitle;
    }

    public int getWinnerNumber() {
        return winnerNumber;
    }

    public int getCountdownSecond() {
        return countdownSecond;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
