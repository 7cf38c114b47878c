/*
 * One page of the user's conversations: its page number, whether a further page exists, and the
 * conversations themselves. chats starts as an empty list, so getChats returns non-null until
 * setChats is given null.
 */
package com.sohu.focus.live.im.model.VO;

import com.sohu.focus.live.im.model.base.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of the user's conversations.
 */
public class ChatListVO implements Serializable {
    private int curPage;
    private boolean hasNext;
    private List<Conversation> chats = new ArrayList<>();

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<Conversation> getChats() {
        return chats;
    }

    public void setChats(List<Conversation> chats) {
        this.chats = chats;
    }
}
