/*
 * The contract through which the chat's loads and sends reach the screen, one method per result.
 * Messages arrive as the SDK's own TIMMessage objects. Because it extends ChatCallback, the same
 * object also receives the input bar's typing and send events.
 */
package com.sohu.focus.live.im.contract;

import com.sohu.focus.live.im.chat.ChatCallback;
import com.sohu.focus.live.im.model.ChatDetailModel;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.List;

/**
 * A chat screen, as ChatPresenter tells it what it loaded, sent and received.
 */
public interface ChatView extends ChatCallback {

    void onCheckBlacklist(BlackDetailModel blackDetailModel);

    void onAddToBlacklist();

    void onGetChatDetail(ChatDetailModel chatDetailModel);

    void onGetRoomDetail(RoomModel roomModel);

    void onUserLike(BaseModel baseModel);

    /** The peer. */
    void onLeftInfo(UserInfoModel.UserInfoData userInfoData);

    /** The user. */
    void onRightInfo(UserInfoModel.UserInfoData userInfoData);

    void onProgressDismiss();

    void onRecentMessages(List<Message> recentMessages);

    void onMoreMessages(List<Message> moreMessages);

    void onNoMoreMessages();

    void onNewMessage(TIMMessage message);

    void onSendMessageSuccess(TIMMessage message);

    /**
     * Carries the SDK's error code and description together with the message that failed.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);
}
