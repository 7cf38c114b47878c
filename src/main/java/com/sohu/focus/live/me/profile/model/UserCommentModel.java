/*
 * Holds one page of a broker's evaluations as read from JSON: a count and a list. Each entry
 * carries the evaluator's name and avatar, a time, the text, a star level and labels, and unknown
 * fields are ignored.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the evaluations users gave a broker, with their total count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCommentModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * count reads as 0 and brokerEvaluates stays null when the answer leaves them out.
         */
        private int count;
        private List<BrokerEvaluatesBean> brokerEvaluates;

        public int getCount() {
            return count;
        }

        public List<BrokerEvaluatesBean> getBrokerEvaluates() {
            return brokerEvaluates;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BrokerEvaluatesBean implements Serializable {
            private String userName;
            private String userAvatar;
            /**
             * Kept as a raw long; any formatting is left to the caller.
             */
            private long createTime;
            private String content;
            /**
             * Star level as an int, 0 when the field is missing.
             */
            private int starLevel;
            /**
             * Null when the evaluation's JSON has no labels field.
             */
            private List<String> labels;

            public String getUserName() {
                return userName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public int getStarLevel() {
                return starLevel;
            }

            public List<String> getLabels() {
                return labels;
            }
        }
    }
}
