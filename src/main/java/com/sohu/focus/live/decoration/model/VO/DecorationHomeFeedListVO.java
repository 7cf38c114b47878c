/*
 * Holds one feed response for the decoration home page: a list of items, each with display text,
 * an image, a feed type and a web link. feedList starts as an empty list rather than null.
 */
package com.sohu.focus.live.decoration.model.VO;

import com.sohu.focus.live.decoration.model.DecorationHomeFeedType;

import java.io.Serializable;
import java.util.ArrayList;

public class DecorationHomeFeedListVO implements Serializable {

    public ArrayList<DecorationHomeFeedItemVO> feedList = new ArrayList<>();

    public int totalCount;


    public static class DecorationHomeFeedItemVO implements Serializable {
        public DecorationHomeFeedType feedType;

        public String title;

        public String imgUrl;

        public String name;

        public String typeName;

        public String webUrl;

        public String caseNum;

        public String id;
    }

}
