/*
 * Serializable page of chat history between two users: fromUser and toUser hold each side's
 * profile, messages holds this page's Message items, and curPage with hasNext tell a caller which
 * page this is and whether another can be requested. Only plain getters and setters; the list is
 * stored and returned as given, with no copying or null checks.
 */
package com.sohu.focus.live.im.model.VO;

import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.user.model.UserInfoModel;

import java.io.Serializable;
import java.util.List;

public class MessageListVO implements Serializable {
    private UserInfoModel.UserInfoData fromUser;

    private UserInfoModel.UserInfoData toUser;

    private int curPage;

    private boolean hasNext;

    private List<Message> messages;

    public UserInfoModel.UserInfoData getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfoModel.UserInfoData fromUser) {
        this.fromUser = fromUser;
    }

    public UserInfoModel.UserInfoData getToUser() {
        return toUser;
    }

    public void setToUser(UserInfoModel.UserInfoData toUser) {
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

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

}
