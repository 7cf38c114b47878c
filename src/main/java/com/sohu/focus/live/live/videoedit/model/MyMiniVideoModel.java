/*
 * Jackson-mapped model of a paged mini-video list: DataBean carries the total count plus one page
 * of MiniVideosBean items, and each item carries a video's metadata with its linked BuildBean
 * buildings and TagsBean tags. Most string getters pass their field through
 * StringUtils.nullToEmpty, while getPid and the list getters return the raw field, which stays
 * null when the JSON omits it. MiniVideoListActivity feeds getMiniVideos into its adapter and
 * reads getTotalCount to decide on its empty view. toMiniVideoBean copies an item's display fields
 * into the MiniVideoModel item type and fills the host nickname from AccountManager.
 */
package com.sohu.focus.live.live.videoedit.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.user.AccountManager;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyMiniVideoModel extends BaseModel {

    /**
     * Null when the response has no "data" object; MiniVideoListActivity returns early in that
     * case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {

        /**
         * Count across all pages, not the size of miniVideos; a value of 0 or less makes the list
         * screen show its empty view.
         */
        private int totalCount;
        /**
         * Only the current page, at most the page size asked for in the request; the list screen
         * appends it to the adapter.
         */
        private List<MiniVideosBean> miniVideos;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<MiniVideosBean> getMiniVideos() {
            return miniVideos;
        }

        public void setMiniVideos(List<MiniVideosBean> miniVideos) {
            this.miniVideos = miniVideos;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MiniVideosBean implements Serializable {

            /**
             * A String here, while TagsBean.id is an int.
             */
            private String id;
            private int status;
            private String title;
            private long createTime;
            private long updateTime;
            private int likeCount;
            private int isLike;
            private int duration;
            private String denyReason;
            private String playUrl;
            private String imgUrl;
            private String screenType;
            private String liveroomId;
            private List<BuildBean> buildings;
            private List<TagsBean> tags;
            private int isDeleting;
            private String shareUrl;
            private long liveroomCreateTime;

            /**
             * Same conversion as toMiniVideoBean with the result widened to Object; each call
             * builds a new bean.
             */
            public Object transform() {
                return toMiniVideoBean();
            }

            // Converts this item to a MiniVideoBean hosted by the current user
            public MiniVideoModel.DataBean.MiniVideoBean toMiniVideoBean() {
                // status, updateTime, denyReason, shareUrl, isDeleting, buildings and tags are not
                // copied, so the converted bean has none of them.
                MiniVideoModel.DataBean.MiniVideoBean miniVideoBean = new MiniVideoModel.DataBean.MiniVideoBean();
                // Values are read through the getters rather than the fields, so string values
                // reach the new bean after nullToEmpty.
                miniVideoBean.setImgUrl(getImgUrl());
                miniVideoBean.setCreateTime(getCreateTime());
                miniVideoBean.setTitle(getTitle());
                miniVideoBean.setPlayUrl(getPlayUrl());
                miniVideoBean.setLikeCount(getLikeCount());
                miniVideoBean.setIsLike(getIsLike());
                miniVideoBean.setId(getId());
                miniVideoBean.setDuration(getDuration());
                miniVideoBean.setLiveroomCreateTime(getLiveroomCreateTime());
                miniVideoBean.setScreenType(getScreenType());

                // The host gets only a nickname, read from AccountManager.INSTANCE at conversion
                // time, so beans built before an account change keep the old name.
                MiniVideoModel.DataBean.MiniVideoBean.HostBean hostBean = new MiniVideoModel.DataBean.MiniVideoBean.HostBean();
                hostBean.setNickName(AccountManager.INSTANCE.getNickName());
                miniVideoBean.setHost(hostBean);
                miniVideoBean.setLiveroomId(getLiveroomId());
                return miniVideoBean;
            }

            /**
             * The setter stores null as given; the nullToEmpty step runs on each read instead.
             */
            public String getId() {
                return StringUtils.nullToEmpty(id);
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return StringUtils.nullToEmpty(title);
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

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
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

            public String getDenyReason() {
                return StringUtils.nullToEmpty(denyReason);
            }

            public void setDenyReason(String denyReason) {
                this.denyReason = denyReason;
            }

            public String getPlayUrl() {
                return StringUtils.nullToEmpty(playUrl);
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getImgUrl() {
                return StringUtils.nullToEmpty(imgUrl);
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getScreenType() {
                return StringUtils.nullToEmpty(screenType);
            }

            public void setScreenType(String screenType) {
                this.screenType = screenType;
            }

            /**
             * Raw list, null when the JSON has no "buildings" key; callers must check before
             * iterating.
             */
            public List<BuildBean> getBuildings() {
                return buildings;
            }

            public void setBuildings(List<BuildBean> buildings) {
                this.buildings = buildings;
            }

            /**
             * Raw list, null when the JSON has no "tags" key.
             */
            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public String getLiveroomId() {
                return StringUtils.nullToEmpty(liveroomId);
            }

            public void setLiveroomId(String liveroomId) {
                this.liveroomId = liveroomId;
            }

            public String getShareUrl() {
                return StringUtils.nullToEmpty(shareUrl);
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public int getIsDeleting() {
                return isDeleting;
            }

            public void setIsDeleting(int isDeleting) {
                this.isDeleting = isDeleting;
            }

            public long getLiveroomCreateTime() {
                return liveroomCreateTime;
            }

            public void setLiveroomCreateTime(long liveroomCreateTime) {
                this.liveroomCreateTime = liveroomCreateTime;
            }

            /**
             * One linked building: pid identifies it and projName is its display name.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class BuildBean implements Serializable {

                private String pid;
                private String projName;

                /**
                 * Unlike the other string getters, this returns the raw field, so it may be null.
                 */
                public String getPid() {
                    return pid;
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
            }

            /**
             * One tag attached to the video, with a numeric id and a display name.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class TagsBean implements Serializable {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return StringUtils.nullToEmpty(name);
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
