/*
 * Maps one conversation entry of a chat-list response into a Conversation for display. Jackson
 * fills the fields, including a nested lastMessage whose data may hold an extension and a card.
 * Getters replace missing strings with empty text or fallback labels, and transform hands the
 * whole DTO to a new NormalConversation. The nested types only mirror the JSON structure.
 * isCardMessage walks lastMessage, data and card to decide whether the last message was a property
 * card.
 */
package com.sohu.focus.live.im.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.model.NormalConversation;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConversationDTO extends BaseMappingModel<Conversation> {
    private String realName;
    private String nickname;
    private String avatar;
    private String id;
    private String toUid;
    private String lastTime;
    private String lastTimeForShown;
    private String lastContent;
    /**
     * The unread count is kept as text as received, and getUnread returns an empty string, not
     * "0", when it is absent.
     */
    private String unread;
    private boolean blocked;  // 是否拉黑

    private LastMessage lastMessage;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getId() {
        return StringUtils.nullToEmpty(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToUid() {
        return StringUtils.nullToEmpty(toUid);
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getNickname() {
        // Falls back to the app's default nickname resource when nickname is null or empty. The
        // default string is looked up on every call, even when a nickname is present, because it
        // is an argument evaluated before defaultIfEmpty runs.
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

    public String getLastTime() {
        return StringUtils.nullToEmpty(lastTime);
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLastTimeForShown() {
        return StringUtils.nullToEmpty(lastTimeForShown);
    }

    public void setLastTimeForShown(String lastTimeForShown) {
        this.lastTimeForShown = lastTimeForShown;
    }

    public String getLastContent() {
        // A card message overrides any stored lastContent with the fixed property-card label;
        // otherwise a null or empty lastContent shows the placeholder text. Example: lastContent
        // "hi" with a non-null card yields the card label, not "hi".
        if (isCardMessage()) {
            return "楼盘卡片";
        }
        return StringUtils.defaultIfEmpty(lastContent, "暂无");
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getUnread() {
        return StringUtils.nullToEmpty(unread);
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * The display name prefers realName, then the raw nickname, then the default nickname
     * resource, so unlike getNickname it checks realName first. Example: an empty realName with
     * nickname "Tom" gives "Tom".
     */
    public String getName() {
        if (StringUtils.isNotEmpty(realName)) return realName;
        if (StringUtils.isNotEmpty(nickname)) return nickname;
        return FocusApplication.getInstance().getString(R.string.default_nick_name);
    }

    /**
     * True only when lastMessage, its data and its card are all non-null. Each null check guards
     * the next call, so a missing level returns false instead of throwing.
     */
    public boolean isCardMessage() {
        return lastMessage != null && lastMessage.getData() != null && lastMessage.getData().getCard() != null;
    }

    @Override
    public Conversation transform() {
        // Each call builds a new NormalConversation from this DTO, and nothing is cached.
        return new NormalConversation(this);
    }

    /**
     * message
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LastMessage implements Serializable {
        /**
         * The id is numeric here, whereas the outer conversation id is a string.
         */
        private long id;
        private String fromUid;
        private String toUid;
        private String content;
        private long createTime;
        private LastMessageData data;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getFromUid() {
            return fromUid;
        }

        public void setFromUid(String fromUid) {
            this.fromUid = fromUid;
        }

        public String getToUid() {
            return toUid;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public LastMessageData getData() {
            return data;
        }

        public void setData(LastMessageData data) {
            this.data = data;
        }
    }

    /**
     * lastMessage.data
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LastMessageData implements Serializable {
        /**
         * Either part may be null. isCardMessage looks only at card, and extension is not read in
         * this class.
         */
        private ExtensionData extension;
        private CardData card;

        public ExtensionData getExtension() {
            return extension;
        }

        public void setExtension(ExtensionData extension) {
            this.extension = extension;
        }

        public CardData getCard() {
            return card;
        }

        public void setCard(CardData card) {
            this.card = card;
        }
    }

    /**
     * lastMessage.data.extension
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExtensionData implements Serializable {
        private String pname;

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }
    }

    /**
     * lastMessage.data.card
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CardData implements Serializable {
        private String title;  // 楼盘标题

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
