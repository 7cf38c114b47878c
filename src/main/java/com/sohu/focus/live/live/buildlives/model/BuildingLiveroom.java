/*
 * Holds a building's live-room list response as Jackson binds it: BuildingLiveroom wraps a Data
 * payload, which carries page-level fields and two lists of LiveroomItem, each with a nested
 * HostBean. Every class ignores unknown JSON keys, so extra server fields do not fail parsing.
 * Many getters wrap their field in StringUtils.nullToEmpty or defaultIfEmpty, and getHost
 * substitutes an empty HostBean for a missing host, which is what the list adapter relies on when
 * it chains calls without null checks. LiveroomItem can also be built by hand through from and
 * turned into a RoomModel.RoomData through transfer.
 */
package com.sohu.focus.live.live.buildlives.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class BuildingLiveroom extends BaseModel {
    /**
     * The payload; stays null unless set or bound from a data key in the JSON.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Page-level payload: a total, a concern flag, two links and two room lists.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data implements Serializable {
        /**
         * Taken from the server as is; nothing here derives it from either list, so it can differ
         * from liverooms.size().
         */
        private int totalCount;
        /**
         * Kept as the raw int the server sends; no code here turns it into a boolean.
         */
        private int isConcern;
        private String webPageUrl;
        /**
         * Separate from the bbsUrl on each LiveroomItem; nothing here copies one into the other.
         */
        private String bbsUrl;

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

        /**
         * Both lists start empty, so when the JSON omits a key Jackson never calls the setter and
         * callers get an empty list. An explicit null in the JSON, or a null passed to a setter,
         * replaces the list with null.
         */
        private List<LiveroomItem> liverooms = new ArrayList<>();
        private List<LiveroomItem> upcomingLiverooms = new ArrayList<>();


        /**
         * Returns the stored list itself, so a caller that adds or removes items changes this
         * Data.
         */
        public List<LiveroomItem> getLiverooms() {
            return liverooms;
        }

        public void setLiverooms(List<LiveroomItem> liverooms) {
            this.liverooms = liverooms;
        }

        /**
         * Same ownership as getLiverooms: the stored list is returned, not a copy.
         */
        public List<LiveroomItem> getUpcomingLiverooms() {
            return upcomingLiverooms;
        }

        public void setUpcomingLiverooms(List<LiveroomItem> upcomingLiverooms) {
            this.upcomingLiverooms = upcomingLiverooms;
        }
    }


    /**
     * One room as the server sends it; Jackson binds each key through the matching getter and
     * setter names, and unknown keys are skipped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LiveroomItem implements Serializable {
        /**
         * Read through getId, which wraps it in StringUtils.nullToEmpty; getHost's log line and
         * transfer both use that getter.
         */
        private String id;
        private String hostId;
        private String chatroomId;
        private int danmakuShardingTableId;
        /**
         * Status code read by the adapter: 1 selects the live layout, 2 a badge with no play icon,
         * and any other value the replay layout.
         */
        private int status;
        /**
         * An int here; transfer passes it on as a string, so type 2 becomes "2".
         */
        private int type;
        private String title;
        private String info;
        private String imageUrl;
        private String imagePartialUrl;
        private int cityId;
        /**
         * Stream URLs are stored as sent; of these only liveRtmpUrl is copied by transfer.
         */
        private String hostRtmpUrl;
        private String liveRtmpUrl;
        private String liveHlsUrl;
        private String liveFlvUrl;
        private String historyFlvUrl;
        private int likeCount;
        /**
         * Time values are plain longs kept unchanged; only scheduledTime is passed on by transfer,
         * as a string.
         */
        private long createTime;
        private long updateTime;
        private long scheduledTime;
        private long scheduleCountDown;
        private long liveStartTime;
        private long liveEndTime;
        private int liked;
        /**
         * May be absent in the JSON; read it through getHost, which covers the null case.
         */
        private HostBean host;
        /**
         * Audience and comment counts arrive as strings; the adapter parses curAudienceCount for
         * live rooms and totalAudienceCount for replays to long, with 0L as the fallback.
         */
        private String curAudienceCount;
        private String totalAudienceCount;
        private String activitySubscribeCount;
        private String commentCount;
        private String commentUserCount;
        /**
         * A string; getDuration wraps it in StringUtils.nullToEmpty before the adapter passes it
         * to TimeUtils.formatDuration.
         */
        private String duration;
        private String qrCodeStr;
        private String bbsUrl;
        private boolean forecastOn;
        /**
         * Parsed rooms start with roomType 0 and an empty roomName unless the JSON supplies them;
         * from sets roomType 1.
         */
        private int roomType = 0;
        private String roomName = "";
        /**
         * No initializer, so this stays null when the JSON has no tag list.
         */
        private List<LiveTagListModel.DataBean> tagEntities;
        /**
         * A string kept apart from duration; neither the adapter nor transfer reads it.
         */
        private String currentDurationSeconds;

        /**
         * Builds a bare item for a room known only by a key: the argument goes into roomName, not
         * id, and roomType is set to 1. Every other field keeps its default, so host is null and
         * getHost will log an error and return an empty HostBean.
         */
        public static LiveroomItem from(String id){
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

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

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

        /**
         * Wrapped in StringUtils.nullToEmpty; the adapter shows this value as the room title, and
         * transfer copies it.
         */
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
         * When host is absent this logs an error with the room id and returns a new empty HostBean
         * on each call without storing it, so setters called on that result are lost and two calls
         * return different objects.
         */
        public HostBean getHost() {
            if (host == null) {
                Logger.getInstance().error("liveroom host is null, roomId : " + getId());
                return new HostBean();
            }
            return host;
        }

        /**
         * Passing null here brings back the logging fallback in getHost.
         */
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

        /**
         * The adapter formats this wrapped value for replay cards; status 1 and 2 cards hide the
         * duration label.
         */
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
         * Copies eight fields into a new RoomModel.RoomData. Id and title go through their
         * getters' StringUtils wrapping, and the long scheduledTime and int type become strings by
         * concatenation, so a scheduledTime of 0 becomes "0". Host, the other stream URLs, counts,
         * tags, roomType and roomName are not carried over.
         */
        public RoomModel.RoomData transfer(){
            RoomModel.RoomData item = new RoomModel.RoomData();
            item.setStatus(getStatus());
            item.setId(getId());
            item.setLiveRtmpUrl(getLiveRtmpUrl());
            item.setHostId(getHostId());
            item.setChatroomId(getChatroomId());
            item.setTitle(getTitle());
            item.setScheduledTime(getScheduledTime()+"");
            item.setType(getType()+"");
            return item;
        }
    }

    /**
     * Host profile nested in each room. Most string getters wrap their field in
     * StringUtils.nullToEmpty; accreditInfo and applicationReviewerName are returned as stored,
     * and getNickName substitutes a default name.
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
         * Application and review fields are kept as the server sends them; no getter here converts
         * or checks them.
         */
        private long applicationCreateTime;
        private long applicationReviewTime;
        private int applicationReviewerId;
        private String applicationReviewerName;
        /**
         * Follower and followee counts are ints, unlike the string audience counts on
         * LiveroomItem.
         */
        private int followerCount;
        private int followeeCount;
        /**
         * The field is named isHost, but its accessors are isHost() and setHost(boolean), so under
         * Jackson's default naming it binds to the JSON key "host" rather than "isHost".
         */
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
         * Flags stored next to contactMobile and contactWechat; those getters return the contact
         * strings whatever the flags hold, so any hiding must happen in the caller.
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

        /**
         * Falls back to the default_nick_name string resource through StringUtils.defaultIfEmpty,
         * reading it from FocusApplication.getInstance() on every call, so the application
         * instance must exist whenever this runs.
         */
        public String getNickName() {
            return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getString(R.string.default_nick_name));
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * The adapter calls StringUtils.isNotEmpty on this value to choose between loading the
         * avatar with Glide and setting the no-avatar drawable directly.
         */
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
}
