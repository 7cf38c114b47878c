/*
 * Response model for a page of building comments: data holds BuildCommentDataListData, whose list
 * contains BuildCommentData entries. Each entry carries five integer rates, text, audit fields,
 * author info and a nested list of CommentUserDiscussData entries. Unknown JSON properties are
 * ignored at every level, and most string getters pass their field through
 * StringUtils.nullToEmpty. The overall score and its description are derived from the five rates
 * on first read and then cached in their own fields, so a value the server sends takes precedence
 * over the computed one.
 */
package com.sohu.focus.live.building.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildCommentListModel extends BaseModel{

    /**
     * Null until deserialization fills it; getData does no null handling.
     */
    private BuildCommentDataListData data;

    public BuildCommentDataListData getData() {
        return data;
    }

    public void setData(BuildCommentDataListData data) {
        this.data = data;
    }

    /**
     * One discussion entry attached to a comment and linked back through commentId; every string
     * getter goes through StringUtils.nullToEmpty, and createTime is a long that defaults to 0.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CommentUserDiscussData implements Serializable {
        private String id;
        private String commentId;
        private String userDiscuss;
        private String userId;
        /**
         * createTime is numeric while auditTime below is a string, so the two time fields need
         * different handling wherever they are shown.
         */
        private long createTime;
        private String auditStatus;
        private String auditUserId;
        private String auditTime;
        private String status;
        private String nickName;
        private String avatar;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCommentId() {
            return StringUtils.nullToEmpty(commentId);
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getUserDiscuss() {
            return StringUtils.nullToEmpty(userDiscuss);
        }

        public void setUserDiscuss(String userDiscuss) {
            this.userDiscuss = userDiscuss;
        }

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAuditStatus() {
            return StringUtils.nullToEmpty(auditStatus);
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditUserId() {
            return StringUtils.nullToEmpty(auditUserId);
        }

        public void setAuditUserId(String auditUserId) {
            this.auditUserId = auditUserId;
        }

        public String getAuditTime() {
            return StringUtils.nullToEmpty(auditTime);
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNickName() {
            return StringUtils.nullToEmpty(nickName);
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
    }

    /**
     * A single comment whose five int rates feed getOverAllScore and getOverAllRateDesc; unlike
     * the other string getters, getAvatar returns its field unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildCommentData implements Serializable {
        private String id;
        private String pid;
        /**
         * Ints default to 0 when the JSON omits them, so a missing rate lowers both the computed
         * score and the description bucket.
         */
        private int priceRate;
        private int addressRate;
        private int transportRate;
        private int facilitiesRate;
        private int envRate;
        private String projComment;
        private String userId;
        private String personalId;
        private long createTime;
        private String auditStatus;
        private String auditUserId;
        private String auditTime;
        private String status;
        private String source;
        private String isCream;
        private String upCount;
        /**
         * Starts as an empty list, so a response without the field still gives a usable list,
         * though setUserDiscussList can store null.
         */
        private ArrayList<CommentUserDiscussData> userDiscussList = new ArrayList<CommentUserDiscussData>();
        private String nickName;
        private String avatar;
        /**
         * This field and overAllRateDesc double as caches: once non-empty they are returned as is,
         * even if the rates change afterwards.
         */
        private String overAllScore;
        private String overAllRateDesc;
        private String isPraised;
        private String userMobile;
        /**
         * A primitive boolean, so an absent property reads as false.
         */
        private boolean agent;

        public String getId() {
            return StringUtils.nullToEmpty(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return StringUtils.nullToEmpty(pid);
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getPriceRate() {
            return priceRate;
        }

        public void setPriceRate(int priceRate) {
            this.priceRate = priceRate;
        }

        public int getAddressRate() {
            return addressRate;
        }

        public void setAddressRate(int addressRate) {
            this.addressRate = addressRate;
        }

        public int getTransportRate() {
            return transportRate;
        }

        public void setTransportRate(int transportRate) {
            this.transportRate = transportRate;
        }

        public int getFacilitiesRate() {
            return facilitiesRate;
        }

        public void setFacilitiesRate(int facilitiesRate) {
            this.facilitiesRate = facilitiesRate;
        }

        public int getEnvRate() {
            return envRate;
        }

        public void setEnvRate(int envRate) {
            this.envRate = envRate;
        }

        public String getProjComment() {
            return StringUtils.nullToEmpty(projComment);
        }

        public void setProjComment(String projComment) {
            this.projComment = projComment;
        }

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPersonalId() {
            return StringUtils.nullToEmpty(personalId);
        }

        public void setPersonalId(String personalId) {
            this.personalId = personalId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAuditStatus() {
            return StringUtils.nullToEmpty(auditStatus);
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditUserId() {
            return StringUtils.nullToEmpty(auditUserId);
        }

        public void setAuditUserId(String auditUserId) {
            this.auditUserId = auditUserId;
        }

        public String getAuditTime() {
            return StringUtils.nullToEmpty(auditTime);
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getStatus() {
            return StringUtils.nullToEmpty(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSource() {
            return StringUtils.nullToEmpty(source);
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getIsCream() {
            return StringUtils.nullToEmpty(isCream);
        }

        public void setIsCream(String isCream) {
            this.isCream = isCream;
        }

        public String getUpCount() {
            return StringUtils.nullToEmpty(upCount);
        }

        public void setUpCount(String upCount) {
            this.upCount = upCount;
        }

        public ArrayList<CommentUserDiscussData> getUserDiscussList() {
            return userDiscussList;
        }

        public void setUserDiscussList(ArrayList<CommentUserDiscussData> userDiscussList) {
            this.userDiscussList = userDiscussList;
        }

        public String getNickName() {
            return StringUtils.nullToEmpty(nickName);
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * Returns the raw field, which can be null, without passing it through nullToEmpty.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns the stored value when it is non-empty; otherwise it computes the integer mean of
         * the five rates, stores it as a string and returns it.
         */
        public String getOverAllScore() {
            if (StringUtils.isNotEmpty(overAllScore)) {
                return overAllScore;
            }
            // Integer division drops the fraction: rates 5, 5, 5, 5, 4 sum to 24 and give "4", not
            // 4.8, and storing it means later reads skip this line.
            overAllScore = (priceRate + addressRate + transportRate + facilitiesRate + envRate) / 5 + "";
            return overAllScore;
        }

        public void setOverAllScore(String overAllScore) {
            this.overAllScore = overAllScore;
        }

        /**
         * Follows the same cache pattern as getOverAllScore: a non-empty stored description is
         * returned, otherwise getScoreContent builds one.
         */
        public String getOverAllRateDesc() {
            if (StringUtils.isNotEmpty(overAllRateDesc)) {
                return overAllRateDesc;
            }

            // getScoreContent already writes the field itself; this assignment stores the same
            // value again.
            overAllRateDesc = getScoreContent();
            return overAllRateDesc;
        }

        public void setOverAllRateDesc(String overAllRateDesc) {
            this.overAllRateDesc = overAllRateDesc;
        }

        public String getIsPraised() {
            return StringUtils.nullToEmpty(isPraised);
        }

        public void setIsPraised(String isPraised) {
            this.isPraised = isPraised;
        }

        public String getUserMobile() {
            return StringUtils.nullToEmpty(userMobile);
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public boolean isAgent() {
            return agent;
        }

        public void setAgent(boolean agent) {
            this.agent = agent;
        }

        /**
         * Maps the truncated average to one of five fixed labels, writing the label into
         * overAllRateDesc as a side effect and returning it.
         */
        private String getScoreContent() {
            // integer average of the five rates
            float scoreAverage = (priceRate + addressRate + transportRate + facilitiesRate + envRate) / 5;
            // Buckets run up to 1, then 2, 3, 4 and 5, each including its upper bound, and the
            // lower-bound checks in later branches are already implied by the else chain. For
            // example, a sum of 22 gives 4 (4.4 truncated) and lands in the fourth bucket, while a
            // sum of 0 or below lands in the first.
            if (scoreAverage <= 1) {
                this.overAllRateDesc = "很差";
            } else if (scoreAverage <= 2 && scoreAverage > 1) {
                this.overAllRateDesc = "一般";
            } else if (scoreAverage <= 3 && scoreAverage > 2) {
                this.overAllRateDesc = "还行";
            } else if (scoreAverage <= 4 && scoreAverage > 3) {
                this.overAllRateDesc = "不错";
            } else if (scoreAverage <= 5 && scoreAverage > 4) {
                // An average above 5 matches no branch, so the field keeps what it held, which is
                // null or empty given the check in getOverAllRateDesc.
                this.overAllRateDesc = "很好";
            }
            return this.overAllRateDesc;
        }
    }

    /**
     * Wraps the comment list for a page.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BuildCommentDataListData implements Serializable {

        /**
         * Has no initializer, so a response without commentContentViews leaves the getter
         * returning null, unlike userDiscussList.
         */
        private ArrayList<BuildCommentData> commentContentViews;

        public ArrayList<BuildCommentData> getCommentContentViews() {
            return commentContentViews;
        }

        public void setCommentContentViews(ArrayList<BuildCommentData> commentContentViews) {
            this.commentContentViews = commentContentViews;
        }
    }
}
