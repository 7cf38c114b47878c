/*
 * Serializable view model for homepage listing sections: a count plus an ordered list of flattened
 * listing items. HomeRecommendDTO fills it from a server response.
 */
package com.sohu.focus.live.homepage.model.VO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页VO
 *
 */

public class HomeCommonListVO implements Serializable {


    /**
     * Filled from the response's page count.
     */
    public int totalCount;
    /**
     * Declared as ArrayList, not List, which keeps the field's type Serializable.
     */
    public ArrayList<ListItemVO> list;

    public static class ListItemVO implements Serializable {

        /**
         * 是否有直播
         */
        public boolean hasLive;

        /**
         * 是否回放
         */
        public boolean hasPlayback;

        /**
         * 楼盘Id
         */
        public String pid;

        /**
         * 楼盘名称*
         */
        public String projName;

        /**
         * 楼盘营销信息
         */
        public String marketingInfo;

        /**
         * 楼盘价格
         */
        public String priceDesc;

        /**
         * 楼盘图片
         */
        public String projPhotoPath;

        /**
         * 售卖状态
         */
        public int saleStatus;

        /**
         * 楼盘地址
         */
        public String projAddress;

        /**
         * 楼盘标记*
         */
        public List<String> proTags;

        /**
         * These four agent fields are set only when the listing has an agent block, and they are
         * then nullToEmpty'd.
         */
        public String avatar;

        public String uid;

        public String userName;

        public String levelStr;

        /**
         * False when the listing has no agent block or its agent uid is "0".
         */
        public boolean hasBroker;

        public boolean hasActivity;


        /**
         * District and circle label, such as "A-B", "A", "B" or "".
         */
        public String circle;
    }

}
