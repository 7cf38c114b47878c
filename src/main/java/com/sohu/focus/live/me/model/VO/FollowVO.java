/*
 * Plain serializable holders for a follow list: a total count plus one FollowUserVO per user, each
 * of which may carry its latest moment as a FollowLatestMomentVO.
 */
package com.sohu.focus.live.me.model.VO;

import java.io.Serializable;
import java.util.List;

public class FollowVO implements Serializable {
    public int totalCount;

    public List<FollowUserVO> users;

    public static class FollowUserVO implements Serializable {

        public static final int GENDER_MAN = 1;
        public static final int GENDER_WOMEN = 2;

        public String uid;
        public String name;
        /**
         * -1 marks an unknown gender, distinct from GENDER_MAN (1) and GENDER_WOMEN (2).
         */
        public int gender = -1;
        public String title;
        public String avatarUrl;
        public String brokerLevel;
        public FollowLatestMomentVO followLatestMoment;
        public int totalCount;
    }

    public static class FollowLatestMomentVO implements Serializable {
        public long mid;
        public long topicId;
        public String link;
        public String text;
        public String createTime;
        public String timeDesc;
        public String sourceId;
        public String title;
        public int type;
    }
}
