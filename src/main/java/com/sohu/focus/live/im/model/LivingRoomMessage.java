/*
 * Jackson model for a live-room comment notice. It holds an outer type code, where
 * LIVING_ROOM_TYPE_COMMENT marks a comment, and a content string. A nested LivingRoomData carries
 * the room's image, start time, title and id, plus the commenter's id, nickname, avatar, comment
 * and time. Getters shield callers from nulls: most return an empty string, while the nickname
 * falls back to a localized default.
 */
package com.sohu.focus.live.im.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * 直播间评论通知消息的json模型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LivingRoomMessage implements Serializable {

    public static final int LIVING_ROOM_TYPE_COMMENT = 2; // 直播间评论

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return StringUtils.nullToEmpty(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Static nested, so Jackson can build it on its own; unknown keys are ignored here as well.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LivingRoomData implements Serializable{

        private String liveroomImageUrl;
        /**
         * Kept as the raw string from JSON; an absent value reads as empty.
         */
        private String liveroomStartTime;
        private String liveroomTitle;
        private String liveroomId;
        private String userId;
        private String nickName;
        private String avatar;
        private String comment;
        /**
         * Like the start time, a plain string with no parsing in this model.
         */
        private String createTime;

        public String getLiveroomImageUrl() {
            return StringUtils.nullToEmpty(liveroomImageUrl);
        }

        public void setLiveroomImageUrl(String liveroomImageUrl) {
            this.liveroomImageUrl = liveroomImageUrl;
        }

        public String getLiveroomStartTime() {
            return StringUtils.nullToEmpty(liveroomStartTime);
        }

        public void setLiveroomStartTime(String liveroomStartTime) {
            this.liveroomStartTime = liveroomStartTime;
        }

        public String getLiveroomTitle() {
            return StringUtils.nullToEmpty(liveroomTitle);
        }

        public void setLiveroomTitle(String liveroomTitle) {
            this.liveroomTitle = liveroomTitle;
        }

        public String getLiveroomId() {
            return StringUtils.nullToEmpty(liveroomId);
        }

        public void setLiveroomId(String liveroomId) {
            this.liveroomId = liveroomId;
        }

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            // defaultIfEmpty makes both a null and an empty nickname fall back to the
            // default_nick_name resource, read through the application singleton. For example, a
            // comment with nickName "" shows the default name. FocusApplication's instance must
            // exist whenever this getter runs.
            return StringUtils.defaultIfEmpty(nickName,FocusApplication.getInstance().getString(R.string.default_nick_name));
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

        public String getComment() {
            return StringUtils.nullToEmpty(comment);
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
