/*
 * Holds the deserialized payload of followed new-house projects with no conversion step: it
 * extends BaseModel and has no transform(). Jackson fills data with a list of InterestHomeData
 * entries plus a total count and an image base URL, and each entry may carry one
 * InterestHomeDataLastMoment. The getters for pid, projName, districtName, projAddress, priceDesc
 * and showPriceDesc wrap their fields in StringUtils.nullToEmpty. The photo fields, lists, nested
 * objects and every getter of InterestHomeDataLastMoment return the stored field directly. Unknown
 * JSON keys are ignored at each level.
 */
package com.sohu.focus.live.me.followed.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyFollowedNewHouseModel extends BaseModel {
    /**
     * Stays null when the response has no data key, so callers must check it before reading
     * totalCount or buildings.
     */
    private InterestHomeBaseData data;

    public InterestHomeBaseData getData() {
        return data;
    }

    public void setData(InterestHomeBaseData data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InterestHomeBaseData implements Serializable {
        /**
         * Taken from the payload and independent of buildings.size().
         */
        private int totalCount;
        /**
         * Stored as a separate value; nothing in this class combines it with projPhotoPath or any
         * other field.
         */
        private String imgBaseUrl;
        /**
         * Declared as the concrete ArrayList, so the setter accepts only that type; it stays null
         * when the key is missing.
         */
        private ArrayList<InterestHomeData> buildings;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public String getImgBaseUrl() {
            return imgBaseUrl;
        }

        public void setImgBaseUrl(String imgBaseUrl) {
            this.imgBaseUrl = imgBaseUrl;
        }

        public ArrayList<InterestHomeData> getBuildings() {
            return buildings;
        }

        public void setBuildings(ArrayList<InterestHomeData> buildings) {
            this.buildings = buildings;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InterestHomeData implements Serializable {
        private String pid;
        private String projName;
        private String districtName;
        private String projAddress;
        private String priceDesc;
        private String showPriceDesc;
        /**
         * Kept as the raw integer from the payload; no mapping to text happens in this class.
         */
        private int saleStatus;
        /**
         * Returned as stored, so callers see null rather than an empty list when the key is
         * absent.
         */
        private List<String> propertyTypeDesc;
        /**
         * The getters of both photo fields return the field directly, without the
         * StringUtils.nullToEmpty wrapping used for pid and the other text fields.
         */
        private String projPhotoPath;
        private String projPhotoUrl;

        private int currentLiveroomCount; //live
        private int upcomingLiveroomCount; //previews
        /**
         * Primitive counts default to 0 when their keys are absent, so a missing count and a real
         * zero look the same.
         */
        private int closedLiveroomCount;
        /**
         * Read from its own key and not computed from the three counts, so it is independent of
         * them.
         */
        private boolean hasLiveroom;
        /**
         * Stays null when the payload has no latestMoment key.
         */
        private InterestHomeDataLastMoment latestMoment;

        /**
         * The setter stores whatever it is given, so the StringUtils.nullToEmpty handling happens
         * only when the value is read.
         */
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

        /**
         * Gets the same read-time handling as getPid, as do the text getters down to
         * getShowPriceDesc.
         */
        public String getDistrictName() {
            return StringUtils.nullToEmpty(districtName);

        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getProjAddress() {
            return StringUtils.nullToEmpty(projAddress);

        }

        public void setProjAddress(String projAddress) {
            this.projAddress = projAddress;
        }

        public String getPriceDesc() {
            return StringUtils.nullToEmpty(priceDesc);

        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getShowPriceDesc() {
            return StringUtils.nullToEmpty(showPriceDesc);

        }

        public void setShowPriceDesc(String showPriceDesc) {
            this.showPriceDesc = showPriceDesc;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public List<String> getPropertyTypeDesc() {
            return propertyTypeDesc;
        }

        public void setPropertyTypeDesc(List<String> propertyTypeDesc) {
            this.propertyTypeDesc = propertyTypeDesc;
        }

        public String getProjPhotoPath() {
            return projPhotoPath;
        }

        public void setProjPhotoPath(String projPhotoPath) {
            this.projPhotoPath = projPhotoPath;
        }

        public String getProjPhotoUrl() {
            return projPhotoUrl;
        }

        public void setProjPhotoUrl(String projPhotoUrl) {
            this.projPhotoUrl = projPhotoUrl;
        }

        public int getCurrentLiveroomCount() {
            return currentLiveroomCount;
        }

        public void setCurrentLiveroomCount(int currentLiveroomCount) {
            this.currentLiveroomCount = currentLiveroomCount;
        }

        public int getUpcomingLiveroomCount() {
            return upcomingLiveroomCount;
        }

        public void setUpcomingLiveroomCount(int upcomingLiveroomCount) {
            this.upcomingLiveroomCount = upcomingLiveroomCount;
        }

        public int getClosedLiveroomCount() {
            return closedLiveroomCount;
        }

        public void setClosedLiveroomCount(int closedLiveroomCount) {
            this.closedLiveroomCount = closedLiveroomCount;
        }

        public boolean isHasLiveroom() {
            return hasLiveroom;
        }

        public void setHasLiveroom(boolean hasLiveroom) {
            this.hasLiveroom = hasLiveroom;
        }

        public InterestHomeDataLastMoment getLatestMoment() {
            return latestMoment;
        }

        public void setLatestMoment(InterestHomeDataLastMoment latestMoment) {
            this.latestMoment = latestMoment;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InterestHomeDataLastMoment implements Serializable {
        /**
         * sourceId is text, while authorUid, mid and topicId are long, so numeric ids beyond int
         * range are kept exactly.
         */
        private String sourceId;
        private String nickName;
        private String avatar;
        private String profileLink;
        private int roleType;
        private int channel;
        private int type;
        private String title;
        private String text;
        private String link;
        /**
         * A single string, not a list; no parsing of it is done here.
         */
        private String pictures;
        /**
         * A double, so a fractional value in the JSON keeps its fraction; timeDesc is a separate
         * field and is not derived from createTime.
         */
        private double createTime;
        private String timeDesc;
        private int likeCount;
        private long authorUid;
        private long mid; //动态id
        private long topicId;
        private int commentCount;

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

        public String getProfileLink() {
            return profileLink;
        }

        public void setProfileLink(String profileLink) {
            this.profileLink = profileLink;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public double getCreateTime() {
            return createTime;
        }

        public void setCreateTime(double createTime) {
            this.createTime = createTime;
        }

        public String getTimeDesc() {
            return timeDesc;
        }

        public void setTimeDesc(String timeDesc) {
            this.timeDesc = timeDesc;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public long getAuthorUid() {
            return authorUid;
        }

        public void setAuthorUid(long authorUid) {
            this.authorUid = authorUid;
        }

        public long getMid() {
            return mid;
        }

        public void setMid(long mid) {
            this.mid = mid;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }
    }
}
