/*
 * Maps a hero-ranking response to HeroRankModel. HeroListModel holds the current rank, the winner
 * count, reward totals and a list of HeroDTO entries, and each HeroDTO converts itself into a
 * HeroRankModel.HeroItem. The outer transform copies rank and winner count as strings and appends
 * one item per hero. A missing nickname is replaced with the app's default_nick_name string
 * resource, so conversion needs the FocusApplication instance to be available.
 */
package com.sohu.focus.live.live.answer.model.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.model.HeroRankModel;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HeroListDTO extends BaseMappingModel<HeroRankModel> {

    private HeroListDTO.HeroListModel data;

    public HeroListModel getData() {
        return data;
    }

    public void setData(HeroListModel data) {
        this.data = data;
    }

    /**
     * Returns a fresh, empty HeroRankModel when data is null. Otherwise curRank and winnerNum are
     * copied as strings, and lastProgramReward and totalReward are not carried over.
     */
    @Override
    public HeroRankModel transform() {
        HeroRankModel model = new HeroRankModel();
        if (data == null) {
            return model;
        }
        model.curRank = getData().getCurRank();
        model.winnerNum = getData().getWinnerNum();
        // Appends to the list that HeroRankModel holds, in input order; the StringUtils.isNotEmpty
        // guard skips the loop for a null or empty heroList.
        if (StringUtils.isNotEmpty(data.getHeroList())) {
            for (HeroDTO item : data.getHeroList()) {
                model.heroList.add(item.transform());
            }
        }
        return model;
    }

    /**
     * Keeps every scalar as a String exactly as received; apart from heroList, each getter passes
     * its value through StringUtils.nullToEmpty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HeroListModel implements Serializable {
        private String curRank; // 当前排名
        private String winnerNum; // 瓜分数
        private String lastProgramReward; // 上期奖金
        private List<HeroDTO> heroList; // 英雄列表
        private String totalReward; //累计奖励

        public String getTotalReward() {
            return StringUtils.nullToEmpty(totalReward);
        }

        public void setTotalReward(String totalReward) {
            this.totalReward = totalReward;
        }

        public String getWinnerNum() {
            return StringUtils.nullToEmpty(winnerNum);
        }

        public void setWinnerNum(String winnerNum) {
            this.winnerNum = winnerNum;
        }

        public String getCurRank() {
            return StringUtils.nullToEmpty(curRank);
        }

        public void setCurRank(String curRank) {
            this.curRank = curRank;
        }

        public String getLastProgramReward() {
            return StringUtils.nullToEmpty(lastProgramReward);
        }

        public void setLastProgramReward(String lastProgramReward) {
            this.lastProgramReward = lastProgramReward;
        }

        /**
         * Returns the raw list, which can be null, unlike the String getters of this class.
         */
        public  List<HeroDTO> getHeroList(){

            return heroList;
        }
        public  void setHeroList(List<HeroDTO> heroList){
            this.heroList=heroList;
        }
    }

    /**
     * One ranked entry with avatar, nickname and reward, converted into HeroRankModel.HeroItem by
     * transform.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HeroDTO implements Serializable {
        /**
         * 头像
         */
        private String avatar;

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * 昵称
         */
        private String nickName;

        /**
         * Unlike the other getters, this one replaces an empty or null nickname with the
         * default_nick_name resource string, looked up through FocusApplication on every call.
         */
        public String getNickName() {
            return StringUtils
                    .defaultIfEmpty(nickName, FocusApplication.getInstance().getResources().getString(R.string.default_nick_name));
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * 奖励
         */
        private String reward;

        public String getReward() {
            return StringUtils.nullToEmpty(reward);
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        /**
         * Copies all three values through their getters, so a missing nickname arrives in the item
         * already replaced by the default text.
         */
        public HeroRankModel.HeroItem transform() {
            HeroRankModel.HeroItem item = new HeroRankModel.HeroItem();
            item.avatar = getAvatar();
            item.nickName = getNickName();
            item.reward = getReward();
            return item;
        }
    }
}
