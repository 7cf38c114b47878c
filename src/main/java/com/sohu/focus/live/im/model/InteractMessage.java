/*
 * Jackson model for an interaction notice. It holds an outer type code, where INTERACT_TYPE_FOLLOW
 * marks a follow, and a content string, plus a nested InteractData describing the acting user.
 * Every string getter in this file maps null to an empty string, so callers never see null text.
 */
package com.sohu.focus.live.im.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

/**
 * 互动通知消息的json模型
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InteractMessage implements Serializable {

    public static final int INTERACT_TYPE_FOLLOW = 1; // 关注

    private int type;
    /**
     * Held as a raw string; nothing in this class converts it into InteractData.
     */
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
     * Static nested, so Jackson can create it without an enclosing InteractMessage instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InteractData implements Serializable{

        private String userId;
        private String nickName;
        private String avatar;
        private String gender;
        /**
         * Stored as the string received; no time parsing or formatting happens here.
         */
        private String createTime;

        public String getUserId() {
            return StringUtils.nullToEmpty(userId);
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getGender() {
            return StringUtils.nullToEmpty(gender);
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getCreateTime() {
            return StringUtils.nullToEmpty(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
