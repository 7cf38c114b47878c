/*
 * Holds the parsed reply of MyPublishedVideoRequest: a data bean with the total count and one page
 * of rooms, each room carrying its buildings and tags. There are getters only, so whatever fills
 * the model must set the private fields directly.
 */
package com.sohu.focus.live.live.videoedit.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in anchor's finished live rooms with a replay, which can be cut and submitted as a
 * selected video (MyPublishedVideoRequest).
 */
public class MyPublishedVideoModel extends BaseModel {

    /**
     * Null when the reply carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int totalCount;
        /**
         * One page of rooms, while totalCount counts them all; null when the reply has no such
         * key.
         */
        private List<LiveroomPublishBean> liverooms;

        public int getTotalCount() {
            return totalCount;
        }

        public List<LiveroomPublishBean> getLiverooms() {
            return liverooms;
        }

        public static class LiveroomPublishBean implements Serializable {
            private String id;
            private String title;
            private String imageUrl;
            private long createTime;
            private int duration;
            private int videoType;
            /**
             * Buildings and tags reuse the nested types of MyMiniVideoModel, so a change to those
             * types also changes how this reply is read.
             */
            private List<MyMiniVideoModel.DataBean.MiniVideosBean.BuildBean> buildings;
            private List<MyMiniVideoModel.DataBean.MiniVideosBean.TagsBean> tagEntities;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getDuration() {
                return duration;
            }

            /** 1 marks a room already submitted as a selected video. */
            public int getVideoType() {
                return videoType;
            }

            public List<MyMiniVideoModel.DataBean.MiniVideosBean.BuildBean> getBuildings() {
                return buildings;
            }

            public List<MyMiniVideoModel.DataBean.MiniVideosBean.TagsBean> getTagEntities() {
                return tagEntities;
            }
        }
    }
}
