package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The heroes of a quiz round: the user's rank, how many share the reward, and the list.
 */
public class HeroRankModel implements Serializable {
    public String curRank;
    public String winnerNum;
    public List<HeroItem> heroList = new ArrayList<>();

    public static class HeroItem implements Serializable {
        public String avatar;
        public String nickName;
        public String reward;
    }
}
