/*
 * Models a response listing live rooms. The outer model wraps MyLiveUnit, which holds a total
 * count and a list of MyLiveData rooms. Each room carries ids, status, stream URLs, times,
 * counters, a BuildingLiveroom.HostBean host, and nested lists of linked buildings and tags.
 * Jackson populates every level through setters and ignores unknown keys. Every String getter of
 * MyLiveData passes its field through StringUtils.nullToEmpty; numbers, lists, the host and the
 * nested BuildingsBean and TagEntity values are returned as stored.
 */
package com.sohu.focus.live.me.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;

import java.io.Serializable;
import java.util.List;

/**
 * 个人主页直播间列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyLiveModel extends BaseModel {

    /**
     * Null until the payload supplies a data object, so it must be checked before getLiverooms is
     * called.
     */
    private MyLiveUnit data;

    public MyLiveUnit getData() {
        return data;
    }

    public void setData(MyLiveUnit data) {
        this.data = data;
    }

    /**
     * 直播间列表
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyLiveUnit implements Serializable {
        /**
         * Decoded independently of liverooms; nothing here ties it to liverooms.size().
         */
        private int totalCount;
        /**
         * Has no initializer, so it is null, not empty, when the payload lacks liverooms; check it
         * before iterating.
         */
        private List<MyLiveData> liverooms;


        public List<MyLiveData> getLiverooms() {
            return liverooms;
        }

        public void setLiverooms(List<MyLiveData> liverooms) {
            this.liverooms = liverooms;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
    /**
     * 直播间
     *
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MyLiveData implements Serializable {
        /**
         * chatroom and chatroomId are separate keys, each stored as received; nothing here links
         * one to the other.
         */
        private String chatroom;
        private String id;
        private String hostId;
        private String chatroomId;
        private String danmakuShardingTableId;
        /**
         * A primitive int, so a missing key reads as 0. This class defines no status codes, and it
         * keeps type as a String rather than a number.
         */
        private int status;
        private String type;
        private String title;
        private String info;
        private String imageUrl;
        private String imagePartialUrl;
        private String cityId;
        /**
         * The five stream URL fields are plain strings with no format check. Each getter
         * normalizes a null the same way, so callers get a non-null value whether or not the
         * server sent one.
         */
        private String hostRtmpUrl;
        private String liveRtmpUrl;
        private String liveHlsUrl;
        private String liveFlvUrl;
        private String historyFlvUrl;
        /**
         * The like count here, and the audience, subscribe and comment counts below, are Strings
         * rather than numbers. Callers must parse them before doing arithmetic and handle whatever
         * nullToEmpty returns for a missing value.
         */
        private String likeCount;
        /**
         * All time fields are kept as strings. This class neither parses nor orders them, so
         * checks such as start before end are left to callers.
         */
        private String createTime;
        private String updateTime;
        private String scheduledTime;
        private String liveStartTime;
        private String liveEndTime;
        /**
         * The only object-typed room attribute; its getter does not normalize it, so it stays null
         * when the payload has no host.
         */
        private BuildingLiveroom.HostBean host;//主播信息
        /**
         * Kept as a String rather than a boolean, so callers compare its text instead of testing a
         * flag.
         */
        private String liked;//是否点过赞
        private String scheduleCountDown;
        private String interruptTime;
        /**
         * A primitive, so it reads 0 when absent; the unit is not fixed anywhere in this class.
         */
        private int duration;

        private String topicId;//活动id
        private String curAudienceCount;//实时观众数
        private String totalAudienceCount;//累计观众数
        private String activitySubscribeCount;//预约数
        private String commentCount;//活动评论数
        private String commentUserCount;//活动评论人数
        /**
         * Neither list has an initializer, so both are null when their keys are absent.
         */
        private List<BuildingsBean> buildings;
        private List<TagEntity> tagEntities;//标签信息

        /**
         * Its getters return pid and projName raw, unlike the outer room's getters, so either can
         * be null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BuildingsBean implements Serializable {
            private String pid;
            private String projName;

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getProjName() {
                return projName;
            }

            public void setProjName(String projName) {
                this.projName = projName;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TagEntity implements Serializable {
            /**
             * A primitive id, so a tag without one reads as 0; the name getter returns the raw
             * field.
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

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }
        public void setId(String id) {
            this.id = id;
        }

        public String getHostId() {
            return StringUtils.nullToEmpty(hostId);
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getChatroomId() {
            return StringUtils.nullToEmpty(chatroomId);
        }
        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public String getDanmakuShardingTableId() {
            return StringUtils.nullToEmpty(danmakuShardingTableId);
        }

        public void setDanmakuShardingTableId(String danmakuShardingTableId) {
            this.danmakuShardingTableId = danmakuShardingTableId;
        }

        public int getStatus() {
            return status;
        }
        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }
        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return StringUtils.nullToEmpty(info);
        }
        public void setInfo(String info) {
            this.info = info;
        }

        public String getImageUrl() {
            return StringUtils.nullToEmpty(imageUrl);
        }
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePartialUrl() {
            return StringUtils.nullToEmpty(imagePartialUrl);
        }
        public void setImagePartialUrl(String imagePartialUrl) {
            this.imagePartialUrl = imagePartialUrl;
        }

        public String getCityId() {
            return StringUtils.nullToEmpty(cityId);
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getHostRtmpUrl() {
            return StringUtils.nullToEmpty(hostRtmpUrl);
        }
        public void setHostRtmpUrl(String hostRtmpUrl) {
            this.hostRtmpUrl = hostRtmpUrl;
        }

        public String getLiveRtmpUrl() {
            return StringUtils.nullToEmpty(liveRtmpUrl);
        }
        public void setLiveRtmpUrl(String liveRtmpUrl) {
            this.liveRtmpUrl = liveRtmpUrl;
        }

        public String getLiveHlsUrl() {
            return StringUtils.nullToEmpty(liveHlsUrl);
        }
        public void setLiveHlsUrl(String liveHlsUrl) {
            this.liveHlsUrl = liveHlsUrl;
        }

        public String getLiveFlvUrl() {
            return StringUtils.nullToEmpty(liveFlvUrl);
        }
        public void setLiveFlvUrl(String liveFlvUrl) {
            this.liveFlvUrl = liveFlvUrl;
        }

        public String getHistoryFlvUrl() {
            return StringUtils.nullToEmpty(historyFlvUrl);
        }
        public void setHistoryFlvUrl(String historyFlvUrl) {
            this.historyFlvUrl = historyFlvUrl;
        }


        public String getLikeCount() {
            return StringUtils.nullToEmpty(likeCount);
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return StringUtils.nullToEmpty(updateTime);
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getScheduledTime() {
            return StringUtils.nullToEmpty(scheduledTime);
        }
        public void setScheduledTime(String scheduledTime) {
            this.scheduledTime = scheduledTime;
        }

        public String getLiveStartTime() {
            return StringUtils.nullToEmpty(liveStartTime);
        }
        public void setLiveStartTime(String liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public String getLiveEndTime() {
            return StringUtils.nullToEmpty(liveEndTime);
        }
        public void setLiveEndTime(String liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public String getLiked() {
            return StringUtils.nullToEmpty(liked);
        }
        public void setLiked(String liked) {
            this.liked = liked;
        }

        /**
         * Returns the stored object unchanged, so null reaches the caller whenever no host was
         * decoded.
         */
        public BuildingLiveroom.HostBean getHost() {
            return host;
        }
        public void setHost(BuildingLiveroom.HostBean host) {
            this.host = host;
        }

        public String getChatroom() {
            return StringUtils.nullToEmpty(chatroom);
        }

        public void setChatroom(String chatroom) {
            this.chatroom = chatroom;
        }

        public String getScheduleCountDown() {
            return StringUtils.nullToEmpty(scheduleCountDown);
        }
        public void setScheduleCountDown(String scheduleCountDown) {
            this.scheduleCountDown = scheduleCountDown;
        }


        public String getTopicId() {
            return StringUtils.nullToEmpty(topicId);
        }
        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }


        public String getCurAudienceCount() {
            return StringUtils.nullToEmpty(curAudienceCount);
        }

        public void setCurAudienceCount(String curAudienceCount) {
            this.curAudienceCount = curAudienceCount;
        }

        public String getTotalAudienceCount() {
            return StringUtils.nullToEmpty(totalAudienceCount);
        }

        public void setTotalAudienceCount(String totalAudienceCount) {
            this.totalAudienceCount = totalAudienceCount;
        }

        public String getActivitySubscribeCount() {
            return StringUtils.nullToEmpty(activitySubscribeCount);
        }

        public void setActivitySubscribeCount(String activitySubscribeCount) {
            this.activitySubscribeCount = activitySubscribeCount;
        }

        public String getCommentCount() {
            return StringUtils.nullToEmpty(commentCount);
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCommentUserCount() {
            return StringUtils.nullToEmpty(commentUserCount);
        }

        public void setCommentUserCount(String commentUserCount) {
            this.commentUserCount = commentUserCount;
        }

        /**
         * Normalized like the other string getters, even though the value itself is a time.
         */
        public String getInterruptTime() {
            return StringUtils.nullToEmpty(interruptTime);

        }
        public void setInterruptTime(String interruptTime) {
            this.interruptTime = interruptTime;

        }

        /**
         * Returns the primitive as stored, so an absent key gives 0.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * Can return null, since the field has no default list.
         */
        public List<BuildingsBean> getBuildings() {
            return buildings;
        }

        public void setBuildings(List<BuildingsBean> buildings) {
            this.buildings = buildings;
        }

        /**
         * Can return null for the same reason as getBuildings: the field has no initializer.
         */
        public List<TagEntity> getTagEntities() {
            return tagEntities;
        }

        public void setTagEntities(List<TagEntity> tagEntities) {
            this.tagEntities = tagEntities;
        }
    }
}
