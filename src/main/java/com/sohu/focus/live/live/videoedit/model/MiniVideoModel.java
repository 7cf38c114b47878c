/*
 * Holds the parsed reply for a page of short videos: a BaseModel wrapper whose data bean holds the
 * total count and the page's videos, each video holding its host and tags. Jackson fills every
 * level through the getter and setter pairs, and each nested class skips JSON keys it has no
 * property for.
 */
package com.sohu.focus.live.live.videoedit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * A page of short videos (of a building, a user or a search): each with its host, tags, likes and
 * play address, and how many there are in all.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MiniVideoModel extends BaseModel {

    /**
     * Stays null when the reply has no data key, so callers check it before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The ignoreUnknown annotation is not taken over from the outer class, so each nested bean
     * carries its own; without it, a new server key at this level would fail the parse under
     * Jackson's default settings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private int totalCount;
        /**
         * Holds only the videos of this page, so its size can be smaller than totalCount; it is
         * null when the key is missing.
         */
        private List<MiniVideoBean> miniVideos;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<MiniVideoBean> getMiniVideos() {
            return miniVideos;
        }

        public void setMiniVideos(List<MiniVideoBean> miniVideos) {
            this.miniVideos = miniVideos;
        }

        /**
         * Java serialization of a MiniVideoBean also writes its host and tags, which is why every
         * nested bean implements Serializable; any new field type added here must be Serializable
         * too.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MiniVideoBean implements Serializable {
            private String id;
            private String title;
            private long createTime;
            private int likeCount;
            /**
             * Kept as an int, not a boolean; Jackson takes the property name from the getIsLike
             * and setIsLike pair, so the JSON key is isLike.
             */
            private int isLike;
            /**
             * Holds whatever number the server sends; nothing here converts it.
             */
            private int duration;
            private String playUrl;
            private String imgUrl;
            private String screenType;
            private String liveroomId;
            private long liveroomCreateTime;
            /**
             * Null when the reply has no host object; no default is created.
             */
            private HostBean host;
            /**
             * Null, not empty, when the reply omits tags, since no default list is set.
             */
            private List<TagsBean> tags;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getScreenType() {
                return screenType;
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }

            public String getLiveroomId() {
                return liveroomId;
            }

            public void setLiveroomId(String liveroomId) {
                this.liveroomId = liveroomId;
            }

            public long getLiveroomCreateTime() {
                return liveroomCreateTime;
            }

            public void setLiveroomCreateTime(long liveroomCreateTime) {
                this.liveroomCreateTime = liveroomCreateTime;
            }

            public HostBean getHost() {
                return host;
            }

            public void setHost(HostBean host) {
                this.host = host;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class HostBean implements Serializable {
                private String id;
                private String nickName;
                private String avatar;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TagsBean implements Serializable {
                /**
                 * Ids are Strings for the video and its host, but an int here.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
