/*
 * Loads the conversation list for a ConversationListener: page 1 and later pages from
 * ChatListRequest, the system conversations, and the realtor's status. Every IM message the SDK
 * delivers is also forwarded to the listener. A static cache shared by all instances holds the
 * last first page saved with saveCache, so a new list shows it at once before the fresh page
 * arrives. The constructor registers an IM listener, which release removes.
 */
package com.sohu.focus.live.im.presenter;

import com.sohu.focus.live.im.api.ChatListRequest;
import com.sohu.focus.live.im.api.DeleteConversationRequest;
import com.sohu.focus.live.im.api.RealtorStatusRequest;
import com.sohu.focus.live.im.api.SysConversationRequest;
import com.sohu.focus.live.im.listener.ConversationListener;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.DTO.ChatListDTO;
import com.sohu.focus.live.im.model.DTO.SysConversationDTO;
import com.sohu.focus.live.im.model.FocusRealtorStatusModel;
import com.sohu.focus.live.im.model.VO.ChatListVO;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

/**
 * The user's conversations: pages of them from the server, the system ones, and what the IM SDK brings in; the
 * first page is kept for the next time the list opens.
 */
public class ConversationProxy implements TIMMessageListener {
    private static final String TAG = "ConversationProxy";
    /** The first page last saved, shown at once the next time the list opens. */
    private static ChatListDTO cache;

    private final ConversationListener view;
    /**
     * The latest page 1 from the server; it becomes the shared cache only when saveCache is
     * called.
     */
    private ChatListDTO firstPage;
    /**
     * The last page loaded. It is reset to 1 on each first-page load and raised only when a later
     * page has conversations.
     */
    private int curPage = 1;

    public ConversationProxy(ConversationListener view) {
        this.view = view;
        TIMManager.getInstance().addMessageListener(this);
    }

    /** @param force reload without showing the saved page first */
    public void loadConversations(boolean force) {
        if (!force && cache != null) {
            // The cached page is shown first and the request below then replaces it, so the view
            // receives two lists in a row.
            view.getConversationsFromHttp(cache.transform());
        }
        execute(new ChatListRequest(1), new HttpCallback<ChatListDTO>() {
            @Override
            public void onSuccess(ChatListDTO model, String msg) {
                curPage = 1;
                firstPage = model;
                view.getConversationsFromHttp(model.transform());
            }
        });
    }

    public void loadMoreConversations(Conversation last) {
        // Asks for curPage + 1 but advances curPage only after a non-empty result, so a failed or
        // empty load asks for the same page next time.
        execute(new ChatListRequest(curPage + 1), new HttpCallback<ChatListDTO>() {
            @Override
            public void onSuccess(ChatListDTO model, String msg) {
                ChatListVO vo = model.transform();
                if (vo == null || StringUtils.isEmpty(vo.getChats())) {
                    view.onNoMoreConversation();
                    return;
                }
                curPage++;
                view.getMoreConversationsFromHttp(vo);
            }
        });
    }

    public void loadSysConversations(boolean force) {
        execute(new SysConversationRequest(), new HttpCallback<SysConversationDTO>() {
            @Override
            public void onSuccess(SysConversationDTO model, String msg) {
                view.getSysConversations(model.transform());
            }
        });
    }

    /** A realtor whose account is restricted is told why. */
    public void loadRealtorData() {
        execute(new RealtorStatusRequest(), new HttpCallback<FocusRealtorStatusModel>() {
            @Override
            public void onSuccess(FocusRealtorStatusModel model, String msg) {
                // Only a non-empty reason shows a toast; an empty or missing one is silent.
                if (model.getData() != null && StringUtils.isNotEmpty(model.getData().getForbidReason())) {
                    ToastUtil.show(model.getData().getForbidReason());
                }
            }
        });
    }

    public void saveCache() {
        // A null firstPage, meaning nothing has loaded yet, leaves the earlier cache in place.
        if (firstPage != null) {
            cache = firstPage;
        }
    }

    /** Deletes the conversation on the server. */
    public void deleteConversation(ConversationType type, String conversationId) {
        // The callback overrides nothing, so the list is not told whether the delete worked.
        execute(new DeleteConversationRequest(conversationId), new HttpCallback<BaseModel>() {
        });
    }

    /** Drops the IM SDK's conversation with the peer. */
    public void removeConversation(ConversationType type, String peer) {
        TIMManager.getInstance().deleteConversation(Conversation.focusType2IMType(type), peer);
    }

    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        // TAG is static, so this cancels the requests of every ConversationProxy.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        for (TIMMessage message : messages) {
            // Every IM message goes to the view, whatever its conversation. Returning false lets
            // other listeners, such as ChatPresenter, receive it too.
            view.updateMessage(message);
        }
        return false;
    }

    private void execute(ApiConfig request, HttpCallback<?> callback) {
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, callback);
    }
}
