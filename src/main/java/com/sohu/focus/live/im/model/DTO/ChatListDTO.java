/*
 * Holds the deserialized chat-list response and converts it into a ChatListVO. Jackson fills data,
 * whose ChatListUnit carries the page number, the has-next flag and the raw conversation entries.
 * transform on the outer object delegates to the unit, which copies the paging fields and maps
 * each ConversationDTO through its own transform into a Conversation.
 */
package com.sohu.focus.live.im.model.DTO;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.im.model.VO.ChatListVO;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.kernel.http.BaseMappingModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表通用DTO
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatListDTO extends BaseMappingModel<ChatListVO> {
    private ChatListUnit data;

    public ChatListUnit getData() {
        return data;
    }

    public void setData(ChatListUnit data) {
        this.data = data;
    }

    @Override
    public ChatListVO transform() {
        // Returns null, not an empty VO, when the response had no data object, so callers must
        // check the result.
        return data != null ? data.transform() : null;
    }

    /**
     * 聊天列表DTO
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ChatListUnit implements Serializable {
        private int curPage;
        private boolean hasNext;
        private List<ConversationDTO> chats;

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

        public List<ConversationDTO> getChats() {
            return chats;
        }

        public void setChats(List<ConversationDTO> chats) {
            this.chats = chats;
        }

        public ChatListVO transform() {
            final ChatListVO chatListVO = new ChatListVO();
            chatListVO.setCurPage(getCurPage());
            chatListVO.setHasNext(isHasNext());
            // When StringUtils.isNotEmpty rejects the chat list (null or empty), setChats is never
            // called and the VO keeps its own default for chats, while the paging fields are still
            // copied.
            if (StringUtils.isNotEmpty(chats)) {
                List<Conversation> conversations = new ArrayList<>(chats.size());
                for (ConversationDTO dto :
                        chats) {
                    conversations.add(dto.transform());
                }
                chatListVO.setChats(conversations);
            }

            return chatListVO;
        }
    }
}
