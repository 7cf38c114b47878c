/*
 * Maps an anchor's live-room page response into AnchorLivesVO. The outer DTO delegates to its
 * DataBean, which copies the host id, the next-page flag and the room total, and converts every
 * LiveroomBean in its list into a LiveListVO. LiveroomBean getters return null-free values, but
 * its transform reads the raw fields, so the defaults there come from the LiveListVO getters
 * instead. Fields are private with getters and setters for Jackson, and unknown JSON keys are
 * ignored.
 */
package com.sohu.focus.live.me.profile.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播主页直播间
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AnchorLivesDTO extends BaseMappingModel<AnchorLivesVO> {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public AnchorLivesVO transform(){
        // A response without a data object yields null, not an empty AnchorLivesVO.
        return this.data == null? null: this.data.transform();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean extends BaseMappingModel<AnchorLivesVO> {
        private long id;
        /**
         * totalAudienceCount, totalLikeCount and curPage are bound from JSON and exposed by
         * getters, but transform does not copy them into the VO.
         */
        private int totalAudienceCount;
        private int totalLiveroomCount;
        private int totalLikeCount;
        private int curPage;
        /**
         * Passed to the VO unchanged by transform.
         */
        private boolean hasNext;

        private List<LiveroomBean> liveroom;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getTotalAudienceCount() {
            return totalAudienceCount;
        }

        public void setTotalAudienceCount(int totalAudienceCount) {
            this.totalAudienceCount = totalAudienceCount;
        }

        public int getTotalLiveroomCount() {
            return totalLiveroomCount;
        }

        public void setTotalLiveroomCount(int totalLiveroomCount) {
            this.totalLiveroomCount = totalLiveroomCount;
        }

        public int getTotalLikeCount() {
            return totalLikeCount;
        }

        public void setTotalLikeCount(int totalLikeCount) {
            this.totalLikeCount = totalLikeCount;
        }

        public int getCurPage() {
            return curPage;
        }

        public void setCurPage(int curPage) {
            this.curPage = curPage;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<LiveroomBean> getLiveroom() {
            return liveroom;
        }

        public void setLiveroom(List<LiveroomBean> liveroom) {
            this.liveroom = liveroom;
        }

        /**
         * Builds the page VO: id goes to hostId, hasNext and totalLiveroomCount are copied, and
         * each room is converted in list order. The liveroom list may be null or empty; the VO
         * still receives a fresh list, empty in that case.
         */
        @Override
        public AnchorLivesVO transform(){
            AnchorLivesVO anchorLivesVO = new AnchorLivesVO();
            anchorLivesVO.setHostId(id);
            anchorLivesVO.setHasNext(hasNext);
            anchorLivesVO.setTotalLiveroomCount(totalLiveroomCount);
            List<AnchorLivesVO.LiveListVO> liveListVOs = new ArrayList<>();
            if (StringUtils.isNotEmpty(liveroom)) {
                for (LiveroomBean bean : liveroom) {
                    liveListVOs.add(bean.transform());
                }
            }
            anchorLivesVO.setLiveList(liveListVOs);
            return  anchorLivesVO;
        }
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LiveroomBean  extends BaseMappingModel<AnchorLivesVO.LiveListVO>{
            private String id;
            private String hostId;
            private String chatroomId;
            private String type;
            private int status;
            private String liveStartTime;
            private String liveEndTime;
            /**
             * currentPartialUserCount and curAudienceCount are summed in transform to give the
             * online count.
             */
            private long currentPartialUserCount;
            private long curAudienceCount;
            /**
             * totalAudienceCount and the time strings read back as "0" when empty. likeCount and
             * the id-like strings read back as empty text when null.
             */
            private String totalAudienceCount;
            private String likeCount;
            private String title;
            /**
             * info has type Object, so Jackson fills it with whatever structure the JSON holds.
             */
            private Object info;
            private int cityId;
            private String topicId;
            private String imageUrl;
            private String imagePartialUrl;
            private String scheduledTime;
            private String duration;

            /**
             * Getters like this one turn a null field into empty text. transform does not call
             * them, so these defaults reach only direct callers of the getters.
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

            public String getTopicId() {
                return StringUtils.nullToEmpty(topicId);
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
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

            public Object getInfo() {
                return info;
            }

            public void setInfo(Object info) {
                this.info = info;
            }

            public int getCityId() {
                return cityId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public String getLikeCount() {
                return StringUtils.nullToEmpty(likeCount);
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }


            public long getCurAudienceCount() {
                return curAudienceCount;
            }

            public void setCurAudienceCount(long curAudienceCount) {
                this.curAudienceCount = curAudienceCount;
            }

            /**
             * An empty or missing total reads as "0", so callers can display it without a null
             * check.
             */
            public String getTotalAudienceCount() {
                return StringUtils.defaultIfEmpty(totalAudienceCount,"0");
            }

            public void setTotalAudienceCount(String totalAudienceCount) {
                this.totalAudienceCount = totalAudienceCount;
            }

            public String getScheduledTime() {
                return StringUtils.defaultIfEmpty(scheduledTime, "0");
            }

            public void setScheduledTime(String scheduledTime) {
                this.scheduledTime = scheduledTime;
            }

            public String getLiveStartTime() {
                return StringUtils.defaultIfEmpty(liveStartTime, "0");
            }

            public void setLiveStartTime(String liveStartTime) {
                this.liveStartTime = liveStartTime;
            }

            public String getLiveEndTime() {
                return StringUtils.defaultIfEmpty(liveEndTime, "0");
            }

            public void setLiveEndTime(String liveEndTime) {
                this.liveEndTime = liveEndTime;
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


            public long getCurrentPartialUserCount() {
                return currentPartialUserCount;
            }

            public void setCurrentPartialUserCount(long currentPartialUserCount) {
                this.currentPartialUserCount = currentPartialUserCount;
            }

            /**
             * Copies raw fields rather than getters, so a null title, chat room id or image URL
             * stays null in the VO. roomId, type, scheduledTime and hostId are defaulted later by
             * the LiveListVO getters. totalAudienceCount goes to totalAudienceNum without the "0"
             * fallback.
             */
            @Override
            public AnchorLivesVO.LiveListVO transform(){
                AnchorLivesVO.LiveListVO liveListVO = new AnchorLivesVO.LiveListVO();
                liveListVO.setTitle(title);
                liveListVO.setChatRoomId(chatroomId);
                liveListVO.setLiveImageUrl(imageUrl);
                liveListVO.setScheduledTime(scheduledTime);
                liveListVO.setStatus(status);
                liveListVO.setType(type);
                liveListVO.setTotalAudienceNum(totalAudienceCount);
                liveListVO.setRoomId(id);
                // The raw duration text goes through TimeUtils.formatDuration and is stored as the
                // VO's display time.
                liveListVO.setTime(TimeUtils.formatDuration(getDuration()));
                liveListVO.setHostId(hostId);
                // Counts become strings. The online count adds partial users to the current
                // audience in long arithmetic before conversion; for example 120 and 30 give
                // "150".
                liveListVO.setCurAudienceCount(String.valueOf(curAudienceCount));
                liveListVO.setOnlineAudienceCount(String.valueOf(curAudienceCount + currentPartialUserCount));
                return liveListVO;
            }

            /**
             * duration is bound from JSON as raw text and read by transform through this getter.
             */
            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }
        }
    }
}
