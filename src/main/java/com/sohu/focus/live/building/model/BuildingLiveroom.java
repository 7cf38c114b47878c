/*
 * Jackson model of a building's live-room list response: the top level holds one Data, whose two
 * lists of LiveroomItem each carry a HostBean for the room's host. Every class here is annotated
 * to ignore unknown JSON keys, so extra server fields are skipped instead of failing the parse.
 * Some String getters pass their field through StringUtils.nullToEmpty while others return it
 * unchanged, so callers must check which kind they use before relying on a non-null value. A
 * LiveroomItem can also be built locally with from() and converted into a RoomModel.RoomData with
 * transfer().
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘直播间列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class BuildingLiveroom extends BaseModel {

    /**
     * Payload under the response's data key; it stays null until set, and getData() returns it
     * without any check.
     */
    private Data data;

    /**
     * Returns the data
     */
    public Data getData() {
        return data;
    }

    /**
     * Sets the data
     */
    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Host user profile attached to a live room. The String getters for id, userName, avatar,
     * birthDay, mobile, title, currentLiveroom, provinceStr, job, cityStr, contactMobile and
     * contactWechat wrap the field in nullToEmpty; getAccreditInfo and getApplicationReviewerName
     * return the raw field, which may be null; getNickName substitutes a default string resource.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)

    public static class HostBean implements Serializable {

        private String id;
        private String userName;
        private String nickName;
        private String avatar;
        private String birthDay;
        private int gender;
        private String mobile;
        private int accreditStatus;
        private String accreditInfo;
        private int status;
        /**
         * Time and count fields are primitives, so a key missing from the JSON leaves them at 0
         * instead of null.
         */
        private long applicationCreateTime;
        private long applicationReviewTime;
        private int applicationReviewerId;
        private String applicationReviewerName;
        private int followerCount;
        private int followeeCount;
        private boolean isHost;
        private boolean followed;
        private String title;
        private String currentLiveroom;
        private int province;
        private String provinceStr;
        private String job;
        private String cityStr;
        private String contactMobile;
        private String contactWechat;
        /**
         * These flags are stored apart from the contact values; getContactMobile and
         * getContactWechat return the value whatever the flag says, so callers must check the flag
         * themselves before showing it.
         */
        private boolean showContactMobile;
        private boolean showContactWechat;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return StringUtils.nullToEmpty(userName);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            // When the nick name is empty, per StringUtils.defaultIfEmpty, the default_nick_name
            // resource is read through the FocusApplication singleton, so this getter needs that
            // instance to exist at call time.
            return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getString(R.string.default_nick_name));
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthDay() {
            return StringUtils.nullToEmpty(birthDay);
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return StringUtils.nullToEmpty(mobile);
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getAccreditStatus() {
            return accreditStatus;
        }

        public void setAccreditStatus(int accreditStatus) {
            this.accreditStatus = accreditStatus;
        }

        public String getAccreditInfo() {
            return accreditInfo;
        }

        public void setAccreditInfo(String accreditInfo) {
            this.accreditInfo = accreditInfo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getApplicationCreateTime() {
            return applicationCreateTime;
        }

        public void setApplicationCreateTime(long applicationCreateTime) {
            this.applicationCreateTime = applicationCreateTime;
        }

        public long getApplicationReviewTime() {
            return applicationReviewTime;
        }

        public void setApplicationReviewTime(long applicationReviewTime) {
            this.applicationReviewTime = applicationReviewTime;
        }

        public int getApplicationReviewerId() {
            return applicationReviewerId;
        }

        public void setApplicationReviewerId(int applicationReviewerId) {
            this.applicationReviewerId = applicationReviewerId;
        }

        public String getApplicationReviewerName() {
            return applicationReviewerName;
        }

        public void setApplicationReviewerName(String applicationReviewerName) {
            this.applicationReviewerName = applicationReviewerName;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
        }

        public int getFolloweeCount() {
            return followeeCount;
        }

        public void setFolloweeCount(int followeeCount) {
            this.followeeCount = followeeCount;
        }

        public boolean isHost() {
            return isHost;
        }

        public void setHost(boolean host) {
            isHost = host;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCurrentLiveroom() {
            return StringUtils.nullToEmpty(currentLiveroom);
        }

        public void setCurrentLiveroom(String currentLiveroom) {
            this.currentLiveroom = currentLiveroom;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public String getProvinceStr() {
            return StringUtils.nullToEmpty(provinceStr);
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }

        public String getJob() {
            return StringUtils.nullToEmpty(job);
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCityStr() {
            return StringUtils.nullToEmpty(cityStr);
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getContactMobile() {
            return StringUtils.nullToEmpty(contactMobile);
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getContactWechat() {
            return StringUtils.nullToEmpty(contactWechat);
        }

        public void setContactWechat(String contactWechat) {
            this.contactWechat = contactWechat;
        }

        public boolean isShowContactMobile() {
            return showContactMobile;
        }

        public void setShowContactMobile(boolean showContactMobile) {
            this.showContactMobile = showContactMobile;
        }

        public boolean isShowContactWechat() {
            return showContactWechat;
        }

        public void setShowContactWechat(boolean showContactWechat) {
            this.showContactWechat = showContactWechat;
        }
    }

    /**
     * One live room as sent by the server and the row type of BuildingLiveroomAdapter, which picks
     * one layout for status 1, another for status 2 and a third for any other value. Audience
     * counts arrive as strings and are parsed by the consumer, not here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveroomItem implements Serializable {

        private long scheduleCountDown;
        private String id;
        private String hostId;
        private String chatroomId;
        private int danmakuShardingTableId;
        private int status;
        private int type;
        private String title;
        private String info;
        private String imageUrl;
        private String imagePartialUrl;
        private int cityId;
        /**
         * Stream addresses are stored and returned as given, so each may be null; transfer()
         * carries only liveRtmpUrl across.
         */
        private String hostRtmpUrl;
        private String liveRtmpUrl;
        private String liveHlsUrl;
        private String liveFlvUrl;
        private String historyFlvUrl;
        private int likeCount;
        /**
         * Time values default to 0 when absent; transfer() turns only scheduledTime into a string.
         */
        private long createTime;
        private long updateTime;
        private long scheduledTime;
        private long liveStartTime;
        private long liveEndTime;
        private int liked;
        private HostBean host;
        /**
         * Unlike the lists in Data this one has no initial value, so getTagEntities() returns null
         * when the key is absent.
         */
        private List<LiveTagListModel.DataBean> tagEntities;
        private String bbsUrl;
        private boolean forecastOn;
        /**
         * Returned through nullToEmpty and handed by the adapter to TimeUtils.formatDuration for
         * the replay label.
         */
        private String duration;
        /**
         * Kept as strings; the adapter parses curAudienceCount for status 1 and totalAudienceCount
         * for the default branch, with 0 as the fallback value.
         */
        private String curAudienceCount;
        private String totalAudienceCount;
        private String activitySubscribeCount;
        private String commentCount;
        private String commentUserCount;
        private String currentDurationSeconds;
        private String qrCodeStr;
        /**
         * JSON-built items keep roomType 0 and roomName "" unless the response sends these keys;
         * from() sets 1 and the given value.
         */
        private int roomType = 0;
        private String roomName = "";

        /**
         * Builds an item holding only a room name and roomType 1; the argument goes into roomName,
         * not id, and every other field keeps its default, so getId() returns "" and getHost()
         * returns null for such an item.
         */
        public static LiveroomItem from(String id) {
            LiveroomItem item = new LiveroomItem();
            item.setRoomName(id);
            item.setRoomType(1);
            return item;
        }

        public String getCurrentDurationSeconds() {
            return currentDurationSeconds;
        }

        public void setCurrentDurationSeconds(String currentDurationSeconds) {
            this.currentDurationSeconds = currentDurationSeconds;
        }

        public String getQrCodeStr() {
            return qrCodeStr;
        }

        public void setQrCodeStr(String qrCodeStr) {
            this.qrCodeStr = qrCodeStr;
        }

        public String getBbsUrl() {
            return bbsUrl;
        }

        public void setBbsUrl(String bbsUrl) {
            this.bbsUrl = bbsUrl;
        }

        public boolean isForecastOn() {
            return forecastOn;
        }

        public void setForecastOn(boolean forecastOn) {
            this.forecastOn = forecastOn;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public long getScheduleCountDown() {
            return scheduleCountDown;
        }

        public void setScheduleCountDown(long scheduleCountDown) {
            this.scheduleCountDown = scheduleCountDown;
        }

        /**
         * Null-safe, which lets getHost() and transfer() use it even on items without an id.
         */
        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned raw and may be null, unlike getId().
         */
        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public int getDanmakuShardingTableId() {
            return danmakuShardingTableId;
        }

        public void setDanmakuShardingTableId(int danmakuShardingTableId) {
            this.danmakuShardingTableId = danmakuShardingTableId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * Returned raw; the adapter checks it with StringUtils.isNotEmpty before loading.
         */
        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePartialUrl() {
            return imagePartialUrl;
        }

        public void setImagePartialUrl(String imagePartialUrl) {
            this.imagePartialUrl = imagePartialUrl;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getHostRtmpUrl() {
            return hostRtmpUrl;
        }

        public void setHostRtmpUrl(String hostRtmpUrl) {
            this.hostRtmpUrl = hostRtmpUrl;
        }

        public String getLiveRtmpUrl() {
            return liveRtmpUrl;
        }

        public void setLiveRtmpUrl(String liveRtmpUrl) {
            this.liveRtmpUrl = liveRtmpUrl;
        }

        public String getLiveHlsUrl() {
            return liveHlsUrl;
        }

        public void setLiveHlsUrl(String liveHlsUrl) {
            this.liveHlsUrl = liveHlsUrl;
        }

        public String getLiveFlvUrl() {
            return liveFlvUrl;
        }

        public void setLiveFlvUrl(String liveFlvUrl) {
            this.liveFlvUrl = liveFlvUrl;
        }

        public String getHistoryFlvUrl() {
            return historyFlvUrl;
        }

        public void setHistoryFlvUrl(String historyFlvUrl) {
            this.historyFlvUrl = historyFlvUrl;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public long getScheduledTime() {
            return scheduledTime;
        }

        public void setScheduledTime(long scheduledTime) {
            this.scheduledTime = scheduledTime;
        }

        public long getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public long getLiveEndTime() {
            return liveEndTime;
        }

        public void setLiveEndTime(long liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public int getLiked() {
            return liked;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        /**
         * A missing host is only logged at debug level with the room id; null is still returned,
         * so callers that chain getHost().getX(), as the adapter's setData does, need an item
         * whose host is set.
         */
        public HostBean getHost() {
            if (host == null) {
                Logger.getInstance().debug("liveroom host is null, roomId : " + getId());
            }
            return host;
        }

        public void setHost(HostBean host) {
            this.host = host;
        }

        public String getCurAudienceCount() {
            return curAudienceCount;
        }

        public void setCurAudienceCount(String curAudienceCount) {
            this.curAudienceCount = curAudienceCount;
        }

        public String getTotalAudienceCount() {
            return totalAudienceCount;
        }

        public void setTotalAudienceCount(String totalAudienceCount) {
            this.totalAudienceCount = totalAudienceCount;
        }

        public String getActivitySubscribeCount() {
            return activitySubscribeCount;
        }

        public void setActivitySubscribeCount(String activitySubscribeCount) {
            this.activitySubscribeCount = activitySubscribeCount;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getCommentUserCount() {
            return commentUserCount;
        }

        public void setCommentUserCount(String commentUserCount) {
            this.commentUserCount = commentUserCount;
        }


        public String getDuration() {
            return StringUtils.nullToEmpty(duration);
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public List<LiveTagListModel.DataBean> getTagEntities() {
            return tagEntities;
        }

        public void setTagEntities(List<LiveTagListModel.DataBean> tagEntities) {
            this.tagEntities = tagEntities;
        }

        /**
         * Copies eight fields into a new RoomModel.RoomData: id and title arrive null-safe through
         * their getters, scheduledTime and type become decimal strings by concatenation (type 3
         * gives "3", an absent scheduledTime gives "0"), and host, the other stream URLs, counts
         * and tags are not carried over.
         */
        public RoomModel.RoomData transfer() {
            RoomModel.RoomData roomData = new RoomModel.RoomData();
            roomData.setStatus(getStatus());
            roomData.setId(getId());
            roomData.setLiveRtmpUrl(getLiveRtmpUrl());
            roomData.setHostId(getHostId());
            roomData.setChatroomId(getChatroomId());
            roomData.setTitle(getTitle());
            roomData.setScheduledTime("" + getScheduledTime());
            roomData.setType("" + getType());
            return roomData;
        }

    }

    /**
     * Response body: a total count, two page URLs, an int isConcern value and two lists of rooms.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {

        /**
         * Stored as sent; nothing here keeps it in step with the sizes of the two lists.
         */
        private int totalCount;
        private String bbsUrl;
        private String webPageUrl;
        private int isConcern;
        /**
         * Both lists start empty, so their getters return a non-null list when the JSON omits the
         * key; an explicit null in the JSON or a setter call with null still leaves them null.
         */
        private List<LiveroomItem> liverooms = new ArrayList<>();
        private List<LiveroomItem> upcomingLiverooms = new ArrayList<>();

        public int getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(int isConcern) {
            this.isConcern = isConcern;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getBbsUrl() {
            return bbsUrl;
        }

        public void setBbsUrl(String bbsUrl) {
            this.bbsUrl = bbsUrl;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<LiveroomItem> getLiverooms() {
            return liverooms;
        }

        public void setLiverooms(List<LiveroomItem> liverooms) {
            this.liverooms = liverooms;
        }

        public List<LiveroomItem> getUpcomingLiverooms() {
            return upcomingLiverooms;
        }

        public void setUpcomingLiverooms(List<LiveroomItem> upcomingLiverooms) {
            this.upcomingLiverooms = upcomingLiverooms;
        }
    }
}
