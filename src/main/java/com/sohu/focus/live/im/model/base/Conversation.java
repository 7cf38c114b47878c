package com.sohu.focus.live.im.model.base;

import android.content.Context;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.wrapper.IMConversationWrapper;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.DTO.ConversationDTO;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

/**
 * Description: IM会话抽象类
 */
public abstract class Conversation extends HybridData implements Comparable {
    protected IMConversationWrapper conversation;
    protected Message lastMessage;
    protected ConversationType type = ConversationType.IM_C2C;

    /**
     * identify and peer start as empty strings rather than null, because equals and hashCode call
     * methods on them directly.
     */
    protected String identify = "";
    protected String peer = "";
    protected String conversationId = "";
    protected ConversationDTO httpConversation;
    protected int unreadCount = 0;

    private boolean isSticky = false;

    /**
     * HTTP接口的会话数据
     *
     * @param entity 会话
     */
    public Conversation(ConversationDTO entity) {
        this.httpConversation = entity;
        if (httpConversation != null) {
            conversationId = httpConversation.getId();
            identify = httpConversation.getToUid();
            peer = httpConversation.getToUid();
        }
        // A missing or unparsable unread value falls back to 0.
        unreadCount = NumberUtils.parseInt(entity.getUnread(), 0);
        // Marks this as HTTP data. Data type 100 is the same value combineHTTPConversation sets.
        setDataType(100);
    }

    /**
     * IM服务器数据
     *
     * @param conversationRealm 腾讯IM原生会话
     */
    public Conversation(TIMConversation conversationRealm) {
        this.conversation = new IMConversationWrapper(conversationRealm);
        identify = conversationRealm.getPeer();
        peer = conversationRealm.getPeer();
        // Any SDK type that is not mapped becomes INVALID.
        type = imType2FocusType(conversationRealm.getType());
    }

    /**
     * Maps the SDK types one to one. Anything not listed maps to INVALID.
     */
    public static ConversationType imType2FocusType(TIMConversationType timConversationType) {
        switch (timConversationType) {
            case System:
                return ConversationType.IM_SYSTEM;
            case C2C:
                return ConversationType.IM_C2C;
            case Group:
                return ConversationType.IM_GROUP;
            case Invalid:
                return ConversationType.INVALID;
            default:
                return ConversationType.INVALID;
        }
    }

    /**
     * This is not the inverse of imType2FocusType. SYSTEM, LIVING_ROOM and INTERACT all map to
     * C2C, so a round trip through both methods turns them into IM_C2C.
     */
    public static TIMConversationType focusType2IMType(ConversationType type) {
        switch (type) {
            case IM_C2C:
                return TIMConversationType.C2C;
            case IM_GROUP:
                return TIMConversationType.Group;
            case IM_SYSTEM:
                return TIMConversationType.System;
            case INVALID:
                return TIMConversationType.Invalid;
            case SYSTEM:
                return TIMConversationType.C2C;
            case LIVING_ROOM:
                return TIMConversationType.C2C;
            case INTERACT:
                return TIMConversationType.C2C;
            default:
                return TIMConversationType.Invalid;
        }
    }

    /**
     * 合并IM SDK的conversation
     *
     * @param conversation 腾讯原生会话
     */
    public void combineTIMConversation(IMConversationWrapper conversation) {
        this.conversation = conversation;
        this.identify = conversation.getIdentify();
        this.peer = conversation.getPeer();
        this.type = imType2FocusType(conversation.getType());
        // Switches the data type to 102, the value Message uses when it is built without an HTTP
        // message.
        setDataType(102);
    }

    /**
     * IM
     */
    public void increaseUnreadCount() {
        unreadCount++;
    }


    /**
     * 合并HTTP接口的会话数据
     *
     * @param conversationEntity HTTP接口的会话数据
     */
    public void combineHTTPConversation(ConversationDTO conversationEntity) {
        this.conversationId = conversationEntity.getId();
        // identify comes from the logged-in account, not from the DTO. peer is the DTO's toUid.
        this.identify = IMAccountInfo.INSTANCE.getIdentify();
        this.peer = conversationEntity.getToUid();
        // Only unread and id are copied into the held DTO. Its other fields keep their earlier
        // values.
        this.httpConversation.setUnread(conversationEntity.getUnread());
        this.httpConversation.setId(conversationEntity.getId());
        setDataType(100);
        this.unreadCount = NumberUtils.parseInt(conversationEntity.getUnread(), 0);
    }


    /**
     * On first access this lazily opens a C2C conversation keyed by identify, so the result is
     * never null. The stored type is not consulted here.
     */
    public IMConversationWrapper getTIMConversation() {
        if (conversation == null) {
            conversation = new IMConversationWrapper(TIMManager.getInstance().getConversation(TIMConversationType.C2C, this.identify));
        }
        return conversation;
    }

    public boolean isTIMConversationNull() {
        return this.conversation == null;
    }


    public abstract void readAllMessage();

    public abstract void navToDetail(Context context);

    public abstract String getLastMessageSummary();

    public abstract long getUnreadNum();


    public String getLastMessageForShow() {
        // HTTP data shows the server's last content. IM data shows the local last message, or ""
        // when there is none.
        if (this.isHttpData()) {
            return getLastContent();
        }

        if (getLastMessage() != null) {
            return getLastMessage().getContent(FocusApplication.getInstance());
        } else {
            return "";
        }
    }

    public long getLastMessageTime() {
        // HTTP data parses lastTime and gives 0 when it is absent or unparsable. IM data with no
        // last message also gives 0.
        if (this.isHttpData()) {
            return NumberUtils.parseLong(getLastTime(), 0L);
        }

        if (lastMessage == null) {
            return 0;
        }

        if (conversation != null && conversation.hasDraft()) {
            if (lastMessage != null &&
                    lastMessage.getTIMMessage().timestamp() < conversation.getDraft().getTimestamp()) {
                return conversation.getDraft().getTimestamp();
            } else {
                return lastMessage.getTIMMessage().timestamp();
            }
        } else {
            // SDK timestamps are scaled by 1000 here, the same way Message.getCreateTime does.
            return lastMessage.getTIMMessage().timestamp() * 1000;
        }
    }

    public String getConversationId() {
        return StringUtils.nullToEmpty(conversationId);
    }

    public String getPeer() {
        return StringUtils.nullToEmpty(peer);
    }

    /*==================== HTTP数据 Begin ====================*/
    protected String getToUid() {
        return getHttpConversation() != null ? getHttpConversation().getToUid() : "";
    }

    public String getName() {
        // Without HTTP data, the default nickname resource is shown.
        return getHttpConversation() != null ? getHttpConversation().getName() : FocusApplication.getInstance().getString(R.string.default_nick_name);
    }

    public String getAvatar() {
        return getHttpConversation() != null ? getHttpConversation().getAvatar() : "";
    }

    private String getLastTime() {
        return getHttpConversation() != null ? getHttpConversation().getLastTime() : "";
    }

    protected String getLastTimeForShown() {
        return getHttpConversation() != null ? getHttpConversation().getLastTimeForShown() : "";
    }

    private String getLastContent() {
        return getHttpConversation() != null ? getHttpConversation().getLastContent() : "";
    }

    protected String getUnread() {
        return getHttpConversation() != null ? getHttpConversation().getUnread() : "";
    }

    protected boolean isBlocked() {
        return getHttpConversation() != null && getHttpConversation().isBlocked();
    }
    /*==================== HTTP数据 End ====================*/


    private Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public ConversationType getType() {
        return type;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    /**
     * 注意，只有isHttpData = true，才可以只用getHttpConversation()
     */
    public ConversationDTO getHttpConversation() {
        return httpConversation;
    }


    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean sticky) {
        isSticky = sticky;
    }

    public String getBuildName() {
        // Every link in the chain is null-checked, and any gap yields "".
        if (httpConversation != null
                && httpConversation.getLastMessage()!=null
                && httpConversation.getLastMessage().getData()!=null
                && httpConversation.getLastMessage().getData().getExtension()!=null){
            return httpConversation.getLastMessage().getData().getExtension().getPname();
        }else{
            return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Conversation conversation = (Conversation) o;
        // Identity is identify plus peer only. Type, conversationId and the HTTP data are ignored.
        if (!identify.equals(conversation.identify)) return false;
        return peer.equals(conversation.peer);

    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal conversations share a hash.
        int result = identify.hashCode();
        result = 31 * result + peer.hashCode();
        return result;
    }

    @Override
    public int compareTo(Object another) {
        if (!(another instanceof Conversation)) {
            // Comparing against any other type throws ClassCastException.
            throw new ClassCastException();
        }

        if (isSticky) {
            return -1;
        }

        Conversation entity = (Conversation) another;
        if (entity.isSticky) {
            return 1;
        }

        // Compared by sign instead of casting the long to int. For example, if this time is 2000
        // and the other is 1000, offset is -1000 and this conversation sorts first.
        long offset = entity.getLastMessageTime() - getLastMessageTime();
        if (offset > 0) {
            return 1;
        } else if (offset < 0) {
            return -1;
        } else {
            return 0;
        }
    }
}
