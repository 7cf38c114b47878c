/*
 * Serializable view model for an anchor's live-room list: page-level host id, room total and
 * next-page flag, plus one LiveListVO per room. AnchorLivesDTO fills it through the setters. Some
 * LiveListVO getters replace null or empty values with defaults, while others return the stored
 * value as is.
 */
package com.sohu.focus.live.me.profile.model;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 主播主页直播间VO
 */
public class AnchorLivesVO implements Serializable{
    private long hostId;
    private int totalLiveroomCount;
    /**
     * Read and written only through isHasNext and setHasNext, which AnchorLivesDTO calls with the
     * response's flag.
     */
    private boolean HasNext;
    /**
     * AnchorLivesDTO sets this to a fresh list, which is empty when the response had no rooms.
     */
    private List<LiveListVO> liveList;

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }

    public int getTotalLiveroomCount() {
        return totalLiveroomCount;
    }

    public void setTotalLiveroomCount(int totalLiveroomCount) {
        this.totalLiveroomCount = totalLiveroomCount;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public List<LiveListVO> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveListVO> liveList) {
        this.liveList = liveList;
    }

    /**
     * One room entry in the list; counts and times are held as display strings.
     */
    public static class LiveListVO implements Serializable{
        private String liveImageUrl;
        private String title;
        private String roomId;
        private int status;
        private String chatRoomId;
        private String time;
        private String type;
        private String scheduledTime;
        private String totalAudienceNum;
        private String hostId;
        /**
         * Set by the DTO to the current audience plus the partial user count, for example "150"
         * from 120 and 30.
         */
        private String onlineAudienceCount;
        private String curAudienceCount;

        public String getLiveImageUrl() {
            return liveImageUrl;
        }

        public void setLiveImageUrl(String liveImageUrl) {
            this.liveImageUrl = liveImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Room id, type, host id and both audience counts read back as empty text when null, so
         * list code can use them without checks. Title, chat room id, image URL, time and total
         * audience are returned raw and may be null.
         */
        public String getRoomId() {
            return StringUtils.nullToEmpty(roomId);
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return StringUtils.nullToEmpty(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Scheduled time reads as "0" when empty, the same fallback the DTO getter uses.
         */
        public String getScheduledTime() {
            return StringUtils.defaultIfEmpty(scheduledTime, "0");
        }

        public void setScheduledTime(String scheduledTime) {
            this.scheduledTime = scheduledTime;
        }

        public String getTotalAudienceNum() {
            return totalAudienceNum;
        }

        public void setTotalAudienceNum(String totalAudienceNum) {
            this.totalAudienceNum = totalAudienceNum;
        }

        public String getHostId() {
            return StringUtils.nullToEmpty(hostId);
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getCurAudienceCount() {
            return StringUtils.nullToEmpty(curAudienceCount);
        }

        public void setCurAudienceCount(String curAudienceCount) {
            this.curAudienceCount = curAudienceCount;
        }

        public String getOnlineAudienceCount() {
            return StringUtils.nullToEmpty(onlineAudienceCount);
        }

        public void setOnlineAudienceCount(String onlineAudienceCount) {
            this.onlineAudienceCount = onlineAudienceCount;
        }
    }
}
