package com.sohu.focus.live.live.lottery.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Holds the strings a winning display reads: the lottery title and one winner's avatar URL,
 * nickname, id and phone. setData sets all of them in one call, and the getters return them
 * unchanged. Each value is null until setData runs.
 */
public class LotteryWinViewModel extends ViewModel {
    private String lotteryTitle;
    private String avatarUrl;
    private String nickName;
    private String id;
    private String phone;

    /**
     * Every field is overwritten, including with null, so a caller must pass all five values each
     * time.
     */
    public void setData(String lotteryTitle, String avatarUrl, String nickName, String id, String phone) {
        this.lotteryTitle = lotteryTitle;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.id = id;
        this.phone = phone;
    }

    public String getLotteryTitle() {
        return lotteryTitle;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
