/*
 * Binds the broker-info response. The outer model wraps a DataBean holding user id, name, deal
 * counts, evaluation number, level, grade, contact number, score and a star summary, and the
 * nested StarsBean holds per-star counts. Unlike the DTOs beside it, it has no transform step, so
 * callers read the beans directly through their getters. Unknown JSON keys are ignored at all
 * three levels, and each nested bean is Serializable.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * 经纪人信息对象.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrokerInfoModel extends BaseModel {

    /**
     * Null when the response has no data object, so callers must check before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * uid is an int here, while other models in this package carry host and user ids as
         * strings or longs.
         */
        private int uid;
        private String userName;
        private int dealCount;
        private int dealCount30day;
        private int evaluateNum;
        private String levelStr;
        private String grade;
        private String phone400;
        private int score;
        /**
         * starNum is bound as its own field; this class does not derive it from stars.
         */
        private int starNum;
        /**
         * Null when the response omits the stars object.
         */
        private StarsBean stars;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getDealCount() {
            return dealCount;
        }

        public void setDealCount(int dealCount) {
            this.dealCount = dealCount;
        }

        public int getDealCount30day() {
            return dealCount30day;
        }

        public void setDealCount30day(int dealCount30day) {
            this.dealCount30day = dealCount30day;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getPhone400() {
            return phone400;
        }

        public void setPhone400(String phone400) {
            this.phone400 = phone400;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public StarsBean getStars() {
            return stars;
        }

        public void setStars(StarsBean stars) {
            this.stars = stars;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class StarsBean implements Serializable{
            /**
             * Jackson binds the numeric JSON keys "1" to "5" to these named fields. A payload such
             * as {"1": 2, "5": 7} sets oneStarCount to 2 and fiveStarCount to 7, and any key that
             * is absent leaves its count at 0.
             */
            @JsonProperty("1")
            private int oneStarCount;

            @JsonProperty("2")
            private int twoStarCount;

            @JsonProperty("3")
            private int threeStarCount;

            @JsonProperty("4")
            private int fourStarCount;

            @JsonProperty("5")
            private int fiveStarCount;

            /**
             * count is bound from a key named count; the five star fields are not summed into it
             * here.
             */
            private int count;
            /**
             * These three fields have Chinese identifiers. Jackson derives their JSON keys from
             * the get and set method names, so the keys must match the identifiers' text exactly.
             */
            private int 中评;
            private int 好评;
            private int 差评;

            public int getOneStarCount() {
                return oneStarCount;
            }

            public void setOneStarCount(int oneStarCount) {
                this.oneStarCount = oneStarCount;
            }

            public int getTwoStarCount() {
                return twoStarCount;
            }

            public void setTwoStarCount(int twoStarCount) {
                this.twoStarCount = twoStarCount;
            }

            public int getThreeStarCount() {
                return threeStarCount;
            }

            public void setThreeStarCount(int threeStarCount) {
                this.threeStarCount = threeStarCount;
            }

            public int getFourStarCount() {
                return fourStarCount;
            }

            public void setFourStarCount(int fourStarCount) {
                this.fourStarCount = fourStarCount;
            }

            public int getFiveStarCount() {
                return fiveStarCount;
            }

            public void setFiveStarCount(int fiveStarCount) {
                this.fiveStarCount = fiveStarCount;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Each accessor name carries the same text as its field, so the property name Jackson
             * takes from get and set equals the JSON key.
             */
            public int get中评() {
                return 中评;
            }

            public void set中评(int 中评) {
                this.中评 = 中评;
            }

            public int get好评() {
                return 好评;
            }

            public void set好评(int 好评) {
                this.好评 = 好评;
            }

            public int get差评() {
                return 差评;
            }

            public void set差评(int 差评) {
                this.差评 = 差评;
            }
        }
    }
}
