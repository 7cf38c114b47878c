/*
 * Drives one chat screen. History pages come from the server through MessageListRequest, sent and
 * incoming messages go through the IM SDK conversation for the peer, and the results are pushed to
 * the ChatView. A local messages list mirrors what was loaded and sent, and saveMessages hands it
 * to MessageCache. The constructor registers this as an IM message listener, so release must be
 * called to unregister it and to cancel every request tagged with TAG.
 */
package com.sohu.focus.live.im.presenter;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.api.AddBlacklistRequest;
import com.sohu.focus.live.im.api.BlacklistCheckRequest;
import com.sohu.focus.live.im.api.ChatDetailRequest;
import com.sohu.focus.live.im.api.LikeRealtorRequest;
import com.sohu.focus.live.im.api.MessageListRequest;
import com.sohu.focus.live.im.cache.MessageCache;
import com.sohu.focus.live.im.contract.ChatView;
import com.sohu.focus.live.im.model.ChatDetailModel;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.DTO.MessageListDTO;
import com.sohu.focus.live.im.model.VO.MessageListVO;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A chat with a peer (or one kind of system messages): its history and users from the server, the messages it sends
 * and receives through the IM SDK, the blacklist, the realtor's offers and praise.
 */
public class ChatPresenter implements TIMMessageListener {
    private static final String TAG = "ChatPresenter";

    private final ChatView view;
    private final String peer;
    private final int sysType;
    private final TIMConversation conversation;
    /**
     * Loaded history replaces it, older pages are put in front, and sent messages go at the end.
     * Incoming IM messages are only passed to the view, never added here.
     */
    private final List<Message> messages = new ArrayList<>();

    public ChatPresenter(ChatView view, String peer, ConversationType type) {
        this(view, peer, type, 0);
    }

    /** @param sysType the kind of system messages (2, 3, 4), 0 for a chat with a user */
    public ChatPresenter(ChatView view, String peer, ConversationType type, int sysType) {
        this.view = view;
        // A null peer becomes empty, so the IM conversation lookup and the peer match in
        // onNewMessages never see null.
        this.peer = StringUtils.nullToEmpty(peer);
        this.sysType = sysType;
        conversation = TIMManager.getInstance().getConversation(Conversation.focusType2IMType(type), this.peer);
        // Stays registered for the presenter's whole life; release undoes it.
        TIMManager.getInstance().addMessageListener(this);
    }

    /** Checks the blacklist between the user and the peer, and shows the draft left in the chat. */
    public void init(String peer) {
        // The draft comes from the IM conversation built in the constructor, while the blacklist
        // check uses the peer passed here.
        if (conversation.hasDraft()) {
            view.showDraft(conversation.getDraft());
        }
        execute(new BlacklistCheckRequest(peer), new HttpCallback<BlackDetailModel>() {
            @Override
            public void onSuccess(BlackDetailModel model, String msg) {
                view.onCheckBlacklist(model);
            }
        });
    }

    /** The first page of the history, with both users. */
    public void loadChatInfo() {
        // Null as the anchor id marks the first page. loadMoreMessages instead passes the id of a
        // message already shown.
        execute(new MessageListRequest(peer, sysType, null), new HttpCallback<MessageListDTO>() {
            @Override
            public void onSuccess(MessageListDTO model, String msg) {
                MessageListVO vo = model.transform();
                // Dismissed first on success and on both failure callbacks, so a null result still
                // clears the spinner.
                view.onProgressDismiss();
                if (vo == null) {
                    return;
                }
                view.onRightInfo(vo.getFromUser());
                view.onLeftInfo(vo.getToUser());
                // A reload replaces the local list rather than adding to it; the view still gets
                // the raw list, which may be null.
                messages.clear();
                if (vo.getMessages() != null) {
                    messages.addAll(vo.getMessages());
                }
                view.onRecentMessages(vo.getMessages());
            }

            @Override
            public void onFailure(MessageListDTO model, String msg) {
                view.onProgressDismiss();
            }

            @Override
            public void onFailure(Throwable e) {
                view.onProgressDismiss();
            }
        });
        // Runs right after the request is queued, not on its result, so the chat is marked read
        // even if loading fails.
        conversation.setReadMessage(null, null);
    }

    /** The page of the history older than first. */
    public void loadMoreMessages(Message first) {
        // first must be non-null, because its id anchors the older page.
        execute(new MessageListRequest(peer, sysType, first.getId()), new HttpCallback<MessageListDTO>() {
            @Override
            public void onSuccess(MessageListDTO model, String msg) {
                MessageListVO vo = model.transform();
                if (vo == null || StringUtils.isEmpty(vo.getMessages())) {
                    view.onNoMoreMessages();
                    return;
                }
                // Inserted at index 0 because these messages are older than every one already
                // held.
                messages.addAll(0, vo.getMessages());
                view.onMoreMessages(vo.getMessages());
            }
        });
    }

    /** Sends the message to the peer; the view, which shows it already, redraws it sent or failed. */
    public void sendMessage(Message message) {
        conversation.sendMessage(message.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                // Status 3 on failure and 0 on success are the message's own status codes. Only a
                // sent message enters the local list.
                message.setStatus(3);
                view.onSendMessageFail(code, desc, message.getTIMMessage());
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                message.setStatus(0);
                messages.add(message);
                // The view gets null rather than the sent message, whereas the failure path passes
                // the TIMMessage.
                view.onSendMessageSuccess(null);
            }
        });
    }

    public void getChatDetail(String realtorId, String userId) {
        execute(new ChatDetailRequest(realtorId, userId), new HttpCallback<ChatDetailModel>() {
            @Override
            public void onSuccess(ChatDetailModel model, String msg) {
                view.onGetChatDetail(model);
            }
        });
    }

    public void likeRealtor(String realtorId) {
        execute(new LikeRealtorRequest(realtorId), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model, String msg) {
                view.onUserLike(model);
            }
        });
    }

    public void addToBlacklist() {
        execute(new AddBlacklistRequest(peer), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model, String msg) {
                view.onAddToBlacklist();
            }
        });
    }

    public void getRoomDetail(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", roomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(params);
        execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel model, String msg) {
                view.onGetRoomDetail(model);
            }
        });
    }

    /** The user leaves the chat: all of it is read. */
    public void leaveConversation(String peer) {
        conversation.setReadMessage(null, null);
        IMAccountInfo.INSTANCE.endConversation();
    }

    public void saveMessages() {
        // Stores the list under the peer; it holds loaded and sent messages but not incoming ones.
        MessageCache.put(peer, messages);
    }

    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        // TAG is a class constant, so this also cancels the requests of any other ChatPresenter
        // still alive.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> timMessages) {
        for (TIMMessage message : timMessages) {
            // A message counts only when its conversation has this chat's IM type and peer;
            // messages for other chats are skipped.
            if (message.getConversation() != null && message.getConversation().getType() == conversation.getType()
                    && peer.equals(message.getConversation().getPeer())) {
                view.onNewMessage(message);
                // Marks each shown message read at once.
                message.getConversation().setReadMessage(message, null);
            }
        }
        // Returning false lets other registered listeners receive the same messages.
        return false;
    }

    private void execute(ApiConfig request, HttpCallback<?> callback) {
        // Every request gets TAG so that release can cancel them as a group.
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, callback);
    }
}
