/*
 * Holds a live-room response that Jackson builds from JSON. RoomModel wraps one RoomUnit, which
 * carries the room record (RoomData), two notice texts and a HeroInfo; RoomData in turn nests its
 * buildings, chat room, host Account, tags and overseas listings. Every class here is annotated to
 * skip JSON keys it does not declare, so extra server fields neither fail the parse nor get
 * stored. Most String getters adjust the value on read rather than on write: they pass the stored
 * value to StringUtils.nullToEmpty or StringUtils.defaultIfEmpty, so setters keep whatever
 * arrived, including null, and callers see the adjusted value only through getters. Account alone
 * converts itself, copying part of its getter output into a SimpleUserInfo.
 */
package com.sohu.focus.live.live.publisher.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.publisher.model.dto.LiveBuildingListDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ignoreUnknown flag works per class, which is why it is repeated on each nested class below;
 * a nested type without it would reject unknown keys under Jackson's default settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomModel extends BaseModel {
    /**
     * This is the only field this class adds to BaseModel. It stays null when the response carries
     * no data object, so callers must check getData() before reaching into the room.
     */
    private RoomUnit data;

    public RoomUnit getData() {
        return data;
    }

    public void setData(RoomUnit data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoomUnit implements Serializable {
        private RoomData liveroom;
        private String notice;
        private String noticeForHost;
        /**
         * Returned as stored, so it is null when the response has no heroInfo object; unlike the
         * strings inside it, the reference itself gets no fallback.
         */
        private HeroInfo heroInfo;

        /**
         * Null when the response has no liveroom object. Most RoomData getters never return null,
         * but this reference to RoomData can, so check it first.
         */
        public RoomData getLiveroom() {
            return liveroom;
        }

        public void setLiveroom(RoomData liveroom) {
            this.liveroom = liveroom;
        }

        /**
         * Looks up the live_watcher_warn string resource through the application singleton on
         * every call and never writes it into the field. The stored notice is returned when
         * StringUtils.defaultIfEmpty accepts it; otherwise the resource text takes its place.
         */
        public String getNotice() {
            return StringUtils.defaultIfEmpty(notice, FocusApplication.getInstance().getString(R.string.live_watcher_warn));
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        /**
         * Uses the same read-time fallback as getNotice, but with the live_publisher_warn
         * resource, so host and viewers get different default texts from one response.
         */
        public String getNoticeForHost() {
            return StringUtils.defaultIfEmpty(noticeForHost, FocusApplication.getInstance().getString(R.string.live_publisher_warn));
        }

        public void setNoticeForHost(String noticeForHost) {
            this.noticeForHost = noticeForHost;
        }

        public HeroInfo getHeroInfo() {
            return heroInfo;
        }

        public void setHeroInfo(HeroInfo heroInfo) {
            this.heroInfo = heroInfo;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoomData implements Serializable {

        /**
         * Stays null, not empty, when the response has no buildings key. getBuildings hands out
         * this same list object, so edits made by a caller change the model.
         */
        private ArrayList<BuildInfo> buildings;
        private ChatRoom chatroom;
        private Account host;
        private String id;
        private String hostId;
        private String chatroomId;
        private String danmakuShardingTableId;
        private int status;
        private String type;
        private String title;
        private String info;
        private String imageUrl;
        private String imagePartialUrl;
        private String cityId;
        private String hostRtmpUrl;
        private String liveRtmpUrl;
        private String liveHlsUrl;
        private String liveFlvUrl;
        private String historyFlvUrl;
        private int likeCount;
        private String createTime;
        private String updateTime;
        private String scheduledTime;// 预约时间
        private String liveStartTime; // 实际开始时间
        private String liveEndTime; // 实际结束时间
        private String liked;
        private int curAudienceCount;
        private int currentPartialUserCount;
        private int accumOnlineCount;
        private int averageStaySeconds;
        private int commentCount;
        private int commentUserCount;
        /**
         * Unlike the single historyFlvUrl string, this list is returned without any adjustment, so
         * it can be null.
         */
        private ArrayList<String> historyFlvUrls;
        private long duration;
        private List<TagEntity> tags;
        private String giftGold;
        private int videoType;
        private ArrayList<LiveBuildingListDTO.OverseaBuildingDataDTO> overseaHouse; // 海外房源列表
        private int muteStatus;// 直播间禁言状态

        /**
         * Returns the stored list itself; it is null when the response has no overseaHouse key.
         */
        public ArrayList<LiveBuildingListDTO.OverseaBuildingDataDTO> getOverseaHouse() {
            return overseaHouse;
        }

        public void setOverseaHouse(ArrayList<LiveBuildingListDTO.OverseaBuildingDataDTO> overseaHouse) {
            this.overseaHouse = overseaHouse;
        }

        /**
         * An int that reads 0 when the key is missing, so a room with no mute data looks the same
         * as one whose status is 0.
         */
        public int getMuteStatus() {
            return muteStatus;
        }

        public void setMuteStatus(int muteStatus) {
            this.muteStatus = muteStatus;
        }

        /**
         * Declared after the first accessors. Jackson binds through the getter/setter pairs, so
         * where a field sits in the class does not affect parsing.
         */
        private String bbsUrl;
        private ArrayList<String> historyHlsUrls;
        /**
         * Unlike the int counters, this value is kept as text and read back through nullToEmpty.
         * An absent value therefore shows as "" rather than 0, and code that parses it as a number
         * must handle the empty case.
         */
        private String activitySubscribeCount;

        public String getBbsUrl() {
            return StringUtils.nullToEmpty(bbsUrl);
        }

        public void setBbsUrl(String bbsUrl) {
            this.bbsUrl = bbsUrl;
        }

        public ArrayList<String> getHistoryHlsUrls() {
            return historyHlsUrls;
        }

        public void setHistoryHlsUrls(ArrayList<String> historyHlsUrls) {
            this.historyHlsUrls = historyHlsUrls;
        }

        public int getTotalAudienceCount() {
            return totalAudienceCount;
        }

        public void setTotalAudienceCount(int totalAudienceCount) {
            this.totalAudienceCount = totalAudienceCount;
        }

        private int totalAudienceCount;

        public int getScheduleCountDown() {
            return scheduleCountDown;
        }

        public void setScheduleCountDown(int scheduleCountDown) {
            this.scheduleCountDown = scheduleCountDown;
        }

        /**
         * Stored as received. Nothing in this class decrements it, so any ticking must be driven
         * by the caller from the value read here.
         */
        private int scheduleCountDown;

        public String getActivitySubscribeCount() {
            return StringUtils.nullToEmpty(activitySubscribeCount);
        }

        public void setActivitySubscribeCount(String activitySubscribeCount) {
            this.activitySubscribeCount = activitySubscribeCount;
        }

        public ArrayList<BuildInfo> getBuildings() {
            return buildings;
        }

        public void setBuildings(ArrayList<BuildInfo> builds) {
            this.buildings = builds;
        }

        public ChatRoom getChatroom() {
            return chatroom;
        }

        public void setChatroom(ChatRoom chatroom) {
            this.chatroom = chatroom;
        }

        public Account getHost() {
            return host;
        }

        public void setHost(Account host) {
            this.host = host;
        }

        /**
         * Returns "" instead of null, so a missing id still concatenates into text without a null
         * check. It also cannot be told apart from an empty id sent by the server.
         */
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

        /**
         * A missing or empty type reads as "1" through defaultIfEmpty. For example, a room parsed
         * from JSON without a type key returns "1", while the int-based getStatus gives 0 in the
         * same case.
         */
        public String getType() {
            return StringUtils.defaultIfEmpty(type, "1");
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

        /**
         * Each stream URL getter returns "" when the server sent none. A caller must test for
         * emptiness, not null, before using the address.
         */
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

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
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

        /**
         * Times are kept as the server's strings and returned as "" when absent. No parsing
         * happens here, so date conversion and its failure handling belong to the caller.
         */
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

        /**
         * Kept as text, so the flag arrives in whatever form the server used; an absent value
         * reads as "".
         */
        public String getLiked() {
            return StringUtils.nullToEmpty(liked);
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public int getCurAudienceCount() {
            return curAudienceCount;
        }

        public void setCurAudienceCount(int curAudienceCount) {
            this.curAudienceCount = curAudienceCount;
        }

        public int getCurrentPartialUserCount() {
            return currentPartialUserCount;
        }

        public void setCurrentPartialUserCount(int currentPartialUserCount) {
            this.currentPartialUserCount = currentPartialUserCount;
        }

        public int getAccumOnlineCount() {
            return accumOnlineCount;
        }

        public void setAccumOnlineCount(int accumOnlineCount) {
            this.accumOnlineCount = accumOnlineCount;
        }

        public int getAverageStaySeconds() {
            return averageStaySeconds;
        }

        public void setAverageStaySeconds(int averageStaySeconds) {
            this.averageStaySeconds = averageStaySeconds;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getCommentUserCount() {
            return commentUserCount;
        }

        public void setCommentUserCount(int commentUserCount) {
            this.commentUserCount = commentUserCount;
        }

        /**
         * Returns the stored list itself, possibly null. It sits beside the single historyFlvUrl
         * string, and each of the two is filled only from its own JSON key.
         */
        public ArrayList<String> getHistoryFlvUrls() {
            return historyFlvUrls;
        }

        public void setHistoryFlvUrls(ArrayList<String> historyFlvUrls) {
            this.historyFlvUrls = historyFlvUrls;
        }

        /**
         * A long with no unit conversion here; it reads 0 when the key is absent.
         */
        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        /**
         * Declared as List, so Jackson chooses the concrete list type when filling it. Returns
         * null when the response has no tags.
         */
        public List<TagEntity> getTags() {
            return tags;
        }

        public void setTags(List<TagEntity> tags) {
            this.tags = tags;
        }

        /**
         * A missing or empty giftGold reads as "0". For example, a room with no gift data returns
         * "0" rather than "", so display and parsing code see zero instead of blank text.
         */
        public String getGiftGold() {
            return StringUtils.defaultIfEmpty(giftGold, "0");
        }

        public void setGiftGold(String giftGold) {
            this.giftGold = giftGold;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HeroInfo implements Serializable {
        private String projectId;
        /**
         * The name begins with an uppercase run. Jackson derives the JSON property name from the
         * accessor names, so renaming getBChatRoomId or setBChatRoomId can change which key fills
         * this field.
         */
        private String BChatRoomId;

        public String getProjectId() {
            return StringUtils.nullToEmpty(projectId);
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getBChatRoomId() {
            return StringUtils.nullToEmpty(BChatRoomId);
        }

        public void setBChatRoomId(String BChatRoomId) {
            this.BChatRoomId = BChatRoomId;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildInfo implements Serializable {
        private String pid;
        private String projName;
        private String projDesc;
        private String projPhotoUrl;
        /**
         * Under Jackson's default naming, the isConcern()/setConcern pair exposes this flag as the
         * property concern, so that is the JSON key that fills it. It reads false when the key is
         * missing.
         */
        private boolean isConcern;
        private String webPageUrl;
        private String cityId;
        private String cityName;
        private String projAddress;
        private String districtName;
        private String showPriceDesc;

        public String getPid() {
            return StringUtils.nullToEmpty(pid);
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getProjName() {
            return StringUtils.nullToEmpty(projName);
        }

        public void setProjName(String projName) {
            this.projName = projName;
        }

        public String getProjDesc() {
            return StringUtils.nullToEmpty(projDesc);
        }

        public void setProjDesc(String projDesc) {
            this.projDesc = projDesc;
        }

        public String getProjPhotoUrl() {
            return StringUtils.nullToEmpty(projPhotoUrl);
        }

        public void setProjPhotoUrl(String projPhotoUrl) {
            this.projPhotoUrl = projPhotoUrl;
        }

        public boolean isConcern() {
            return isConcern;
        }

        public void setConcern(boolean concern) {
            isConcern = concern;
        }

        public String getWebPageUrl() {
            return StringUtils.nullToEmpty(webPageUrl);
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }

        public String getCityId() {
            return StringUtils.nullToEmpty(cityId);
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return StringUtils.nullToEmpty(cityName);
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProjAddress() {
            return StringUtils.nullToEmpty(projAddress);
        }

        public void setProjAddress(String projAddress) {
            this.projAddress = projAddress;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getShowPriceDesc() {
            return showPriceDesc;
        }

        public void setShowPriceDesc(String showPriceDesc) {
            this.showPriceDesc = showPriceDesc;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatRoom implements Serializable {
        /**
         * These field names start in uppercase while the accessors are getGroupId and
         * getMemberNum. JSON keys are matched through the accessor names, so changing those names
         * changes the expected keys.
         */
        private String GroupId;
        private int MemberNum;
        private ArrayList<Account> accounts;

        public ArrayList<Account> getAccounts() {
            return accounts;
        }

        public void setAccounts(ArrayList<Account> accounts) {
            this.accounts = accounts;
        }

        public String getGroupId() {
            return StringUtils.nullToEmpty(GroupId);
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public int getMemberNum() {
            return MemberNum;
        }

        public void setMemberNum(int MemberNum) {
            this.MemberNum = MemberNum;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Account extends BaseMappingModel<SimpleUserInfo> {
        /**
         * Starts at -1 rather than 0, and Jackson calls setUserType only when the key is present.
         * So -1 marks an account whose response carried no userType, and transform() passes that
         * -1 on unchanged.
         */
        private int userType = -1;
        private String cityStr;
        private String provinceStr;
        private int province;
        private String title;
        private String contactMobile; // 联系人手机
        private String contactWechat; // 联系人微信
        private int showContactMobile;
        private int showContactWechat;

        public String getJob() {
            return StringUtils.nullToEmpty(job);
        }

        public void setJob(String job) {
            this.job = job;
        }

        private String job;
        private String accreditInfo; // 专家认证 / 信息说明
        private int accreditStatus; // 专家认证 / 状态
        private long applicationCreateTime; // 专家认证 / 申请认证时间
        private long applicationReviewTime; // 专家认证 / 审核认证时间
        private String applicationReviewerName;// 专家认证 / 审核人姓名
        private int applicationReviewerId; // 专家认证 / 审核人 ID
        private String avatar;  // 用户头像
        private String birthDay;
        private String currentLiveroom;
        private boolean followed;
        private int followeeCount; // 我的关注数
        private int followerCount; // 我的粉丝
        private int gender; // 性别
        private String id;
        /**
         * Read by isHost() and written by setIsHost(). With Jackson's default naming, the setter
         * takes the JSON key isHost while the getter reads out as host, so the field name itself
         * plays no part in binding.
         */
        private boolean isIsHost;
        private String mobile;
        private String nickName;
        private int status;
        private String userName;
        private String identifier;
        /**
         * 专家标签
         */
        private ArrayList<String> accreditRoleTypeList;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getCityStr() {
            return StringUtils.nullToEmpty(cityStr);
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public String getTitle() {
            return StringUtils.nullToEmpty(title);
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getAccreditInfo() {
            return StringUtils.nullToEmpty(accreditInfo);
        }

        public void setAccreditInfo(String accreditInfo) {
            this.accreditInfo = accreditInfo;
        }

        public int getAccreditStatus() {
            return accreditStatus;
        }

        public void setAccreditStatus(int accreditStatus) {
            this.accreditStatus = accreditStatus;
        }

        public long getApplicationCreateTime() {
            return applicationCreateTime;
        }

        public void setApplicationCreateTime(long applicationCreateTime) {
            this.applicationCreateTime = applicationCreateTime;
        }

        public int getApplicationReviewerId() {
            return applicationReviewerId;
        }

        public void setApplicationReviewerId(int applicationReviewerId) {
            this.applicationReviewerId = applicationReviewerId;
        }

        public String getApplicationReviewerName() {
            return StringUtils.nullToEmpty(applicationReviewerName);
        }

        public void setApplicationReviewerName(String applicationReviewerName) {
            this.applicationReviewerName = applicationReviewerName;
        }

        public long getApplicationReviewTime() {
            return applicationReviewTime;
        }

        public void setApplicationReviewTime(long applicationReviewTime) {
            this.applicationReviewTime = applicationReviewTime;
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

        public String getCurrentLiveroom() {
            return StringUtils.nullToEmpty(currentLiveroom);
        }

        public void setCurrentLiveroom(String currentLiveroom) {
            this.currentLiveroom = currentLiveroom;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public int getFolloweeCount() {
            return followeeCount;
        }

        public void setFolloweeCount(int followeeCount) {
            this.followeeCount = followeeCount;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public void setFollowerCount(int followerCount) {
            this.followerCount = followerCount;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * Returns "" for a missing id, which transform() copies as is, so the chat-side record
         * never holds a null id.
         */
        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isHost() {
            return isIsHost;
        }

        public void setIsHost(boolean isHost) {
            this.isIsHost = isHost;
        }

        public String getMobile() {
            return StringUtils.nullToEmpty(mobile);
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Falls back to the default_nick_name string resource when defaultIfEmpty judges the
         * stored name empty. Display code and transform() both get a name even for accounts sent
         * without one.
         */
        public String getNickName() {
            return StringUtils.defaultIfEmpty(nickName, FocusApplication.getInstance().getString(R.string.default_nick_name));
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserName() {
            return StringUtils.nullToEmpty(userName);
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returned without adjustment, unlike most strings in this class, so it can be null;
         * transform() does not copy it.
         */
        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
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

        public int getShowContactMobile() {
            return showContactMobile;
        }

        public void setShowContactMobile(int showContactMobile) {
            this.showContactMobile = showContactMobile;
        }

        public int getShowContactWechat() {
            return showContactWechat;
        }

        public void setShowContactWechat(int showContactWechat) {
            this.showContactWechat = showContactWechat;
        }

        /**
         * Hands out the stored list, which is null when the key is absent. transform() passes this
         * same reference on, so the account and its SimpleUserInfo share one list.
         */
        public ArrayList<String> getAccreditRoleTypeList() {
            return accreditRoleTypeList;
        }

        public void setAccreditRoleTypeList(ArrayList<String> accreditRoleTypeList) {
            this.accreditRoleTypeList = accreditRoleTypeList;
        }

        /**
         * Builds a new SimpleUserInfo on each call from the getters, not the raw fields, so their
         * adjustments apply: strings come out as "" instead of null and nickName gets the resource
         * fallback. Mobile, contact, follow, birthday, status and review fields are not copied.
         */
        @Override
        public SimpleUserInfo transform() {
            SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
            simpleUserInfo.id = getId();
            simpleUserInfo.nickName = getNickName();
            simpleUserInfo.name = getUserName();
            simpleUserInfo.title = getTitle();
            // Turns the int into text by concatenation. For example, gender 2 becomes "2", and an
            // account without the key gives "0" because the field stayed at its default.
            simpleUserInfo.gender = getGender()+"";
            simpleUserInfo.avatar = getAvatar();
            simpleUserInfo.provinceStr = getProvinceStr();
            simpleUserInfo.cityStr = getCityStr();
            simpleUserInfo.job = getJob();
            simpleUserInfo.userType = getUserType();
            simpleUserInfo.isHost = isHost();
            simpleUserInfo.accreditStatus = getAccreditStatus();
            simpleUserInfo.accreditRoleTypeList = getAccreditRoleTypeList();
            return simpleUserInfo;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class TagEntity implements Serializable {

        private int id;
        private int status;
        private int type;
        private String name;
        private int seq;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }
    }
}
