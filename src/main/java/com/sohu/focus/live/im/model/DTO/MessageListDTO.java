/*
 * Converts the message-history response for one chat partner into a MessageListVO. The outer DTO
 * delegates to MessageListUnit, which converts both participants' IMUserInfo into UserInfoData and
 * copies the paging fields. It then turns the raw MessageDTO list into Message objects in reversed
 * order, skipping unknown types and linking each message to the previous kept one through
 * setHasTime. IMUserInfo carries a participant's profile fields and maps a subset of them onto
 * UserInfoData.
 */
package com.sohu.focus.live.im.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.message.UnknownMessage;
import com.sohu.focus.live.im.model.VO.MessageListVO;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.user.model.UserInfoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取某个聊天对象消息列表—DTO
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageListDTO extends BaseMappingModel<MessageListVO> {
    private MessageListUnit data;

    public MessageListUnit getData() {
        return data;
    }

    public void setData(MessageListUnit data) {
        this.data = data;
    }

    @Override
    public MessageListVO transform() {
        // As in the chat list, an absent data object yields null rather than an empty VO.
        return data != null ? data.transform() : null;
    }

    /**
     * 获取某个聊天对象消息列表—data
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageListUnit implements Serializable {
        private int curPage;
        private boolean hasNext;
        private List<MessageDTO> messages;
        private IMUserInfo fromUser;
        private IMUserInfo toUser;

        public IMUserInfo getFromUser() {
            // Never returns null: a missing user becomes a fresh empty IMUserInfo, built anew on
            // each call and not stored back into the field.
            return fromUser == null ? new IMUserInfo() : fromUser;
        }

        public void setFromUser(IMUserInfo fromUser) {
            this.fromUser = fromUser;
        }

        public IMUserInfo getToUser() {
            // Uses the same fallback as getFromUser.
            return toUser == null ? new IMUserInfo() : toUser;
        }

        public void setToUser(IMUserInfo toUser) {
            this.toUser = toUser;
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

        public List<MessageDTO> getMessages() {
            return messages;
        }

        public void setMessages(List<MessageDTO> messages) {
            this.messages = messages;
        }
        public MessageListVO transform() {
            final MessageListVO messageListVO = new MessageListVO();
            // Because the getters supply an empty IMUserInfo, a missing user still goes through
            // IMUserInfo.transform. That gives the default nickname and empty strings rather than
            // a bare UserInfoData.
            messageListVO.setToUser(getToUser() != null ? getToUser().transform() : new UserInfoModel.UserInfoData());
            messageListVO.setFromUser(getFromUser() != null ? getFromUser().transform() : new UserInfoModel.UserInfoData());
            messageListVO.setCurPage(getCurPage());
            messageListVO.setHasNext(isHasNext());
            if (StringUtils.isNotEmpty(messages)) {
                // Reverses the DTO's own list in place, so the stored order changes and a second
                // transform call flips it back. The loop below walks the reversed order: a
                // received [a, b, c] is processed as c, b, a.
                Collections.reverse(messages);
                // Sized to the full DTO count, so skipped unknown messages only leave spare
                // capacity.
                List<Message> messageDataList = new ArrayList<>(messages.size());

                Message last = null;
                for (MessageDTO dto :
                        messages) {
                    Message message = dto.transform();
                    // Unknown message types are dropped before setHasTime, so they neither appear
                    // in the list nor become the comparison point for the next message.
                    if (message instanceof UnknownMessage) continue;
                    // Passes the previously kept message, which is null for the first one. With
                    // inputs c, b (unknown), a: c gets null and a gets c.
                    message.setHasTime(last);
                    messageDataList.add(message);
                    last = message;
                }
                // If messages is null or empty, setMessages is skipped and only the users and
                // paging are filled.
                messageListVO.setMessages(messageDataList);
            }
            return messageListVO;
        }
    }

    /**
     * 聊天用户信息
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IMUserInfo implements Serializable {
        private String uid;
        private String nickname;
        private String avatar;
        private String realName;
        private int gender;
        private String birthDay;
        private String profileUrl;
        private String bindEmail;
        private String provinceId;
        private String cityId;
        private String introduce;
        private boolean accredit;
        private String accreditRoleType;
        private String mobile;
        private ArrayList<String> accreditRoleTypeList;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public boolean isAccredit() {
            return accredit;
        }

        public void setAccredit(boolean accredit) {
            this.accredit = accredit;
        }

        public String getAccreditRoleType() {
            return accreditRoleType;
        }

        public void setAccreditRoleType(String accreditRoleType) {
            this.accreditRoleType = accreditRoleType;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getUid() {
            return StringUtils.nullToEmpty(uid);
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            // The default nickname resource is fetched on every call, even when nickname is set,
            // because it is evaluated as an argument.
            return StringUtils.defaultIfEmpty(nickname, FocusApplication.getInstance().getString(R.string.default_nick_name));
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return StringUtils.nullToEmpty(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthDay() {
            return StringUtils.nullToEmpty(birthDay);
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public String getProfileUrl() {
            return StringUtils.nullToEmpty(profileUrl);
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public String getBindEmail() {
            return StringUtils.nullToEmpty(bindEmail);
        }

        public void setBindEmail(String bindEmail) {
            this.bindEmail = bindEmail;
        }

        public String getProvinceId() {
            return StringUtils.nullToEmpty(provinceId);
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return StringUtils.nullToEmpty(cityId);
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public ArrayList<String> getAccreditRoleTypeList() {
            return accreditRoleTypeList;
        }

        public void setAccreditRoleTypeList(ArrayList<String> accreditRoleTypeList) {
            this.accreditRoleTypeList = accreditRoleTypeList;
        }

        /**
         * Copies a subset of fields. profileUrl, bindEmail, provinceId, cityId, introduce and
         * accredit are not transferred, and accreditRoleType goes into setAccreditInfo. Nickname
         * arrives already defaulted, and uid, avatar and birthDay arrive as empty strings when
         * missing. realName, mobile and the role list pass through and may be null.
         */
        public UserInfoModel.UserInfoData transform() {
            final UserInfoModel.UserInfoData userInfoData = new UserInfoModel.UserInfoData();
            userInfoData.setId(getUid());
            userInfoData.setNickName(getNickname());
            userInfoData.setRealName(getRealName());
            userInfoData.setAvatar(getAvatar());
            userInfoData.setGender(getGender());
            userInfoData.setBirthDay(getBirthDay());
            userInfoData.setAccreditInfo(getAccreditRoleType());
            userInfoData.setAccreditRoleTypeList(getAccreditRoleTypeList());
            userInfoData.setMobile(getMobile());
            return userInfoData;
        }
    }
}
