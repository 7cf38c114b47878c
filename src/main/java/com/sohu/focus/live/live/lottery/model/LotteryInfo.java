/*
 * A plain mutable holder: every field keeps its Java default (null, 0, false) until a setter runs,
 * and nothing checks the fields against each other, so callers set finish, win and winners
 * themselves. It is Serializable, winners is typed as ArrayList and LotteryWinner is Serializable
 * too, so the whole object can be put into an Intent or Bundle.
 */
package com.sohu.focus.live.live.lottery.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The lottery a room is running, as the player and the publisher keep it: from its LotteryData
 * while it counts down, then finished with its winners and whether this user is one of them.
 */
public class LotteryInfo implements Serializable {

    private String lotteryId;
    private String lotteryName;
    private int countdown;
    private int winnerNumber;
    /**
     * The text a viewer sends as a danmaku to take part.
     */
    private String danmaku;
    /**
     * Per the class comment, false while the lottery counts down and true once it has finished
     * with its winners.
     */
    private boolean finish;
    private boolean win;
    /**
     * Stored as given: setWinners keeps the caller's list, so later changes to that list show
     * through getWinners.
     */
    private ArrayList<String> winners;
    private LotteryWinner currentWinner;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getWinnerNumber() {
        return winnerNumber;
    }

    public void setWinnerNumber(int winnerNumber) {
        this.winnerNumber = winnerNumber;
    }

    public String getDanmaku() {
        return danmaku;
    }

    public void setDanmaku(String danmaku) {
        this.danmaku = danmaku;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isWin() {
        return win;
    }

    public void setWin(boolean win) {
        this.win = win;
    }

    public ArrayList<String> getWinners() {
        return winners;
    }

    public void setWinners(ArrayList<String> winners) {
        this.winners = winners;
    }

    public LotteryWinner getCurrentWinner() {
        return currentWinner;
    }

    public void setCurrentWinner(LotteryWinner currentWinner) {
        this.currentWinner = currentWinner;
    }
}
