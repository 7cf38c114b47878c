package com.sohu.focus.live.im;

import com.sohu.focus.live.im.contract.ChatView;
import com.sohu.focus.live.im.model.ChatDetailModel;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

/** A chat screen that keeps what ChatPresenter told it. */
class RecordingChatView implements ChatView {
    BlackDetailModel blacklist;
    boolean addedToBlacklist;
    ChatDetailModel chatDetail;
    UserInfoModel.UserInfoData left;
    UserInfoModel.UserInfoData right;
    List<Message> recent;
    List<Message> more;
    boolean noMore;
    final List<TIMMessage> received = new ArrayList<>();
    int sent;
    int failCode;

    @Override public void sending() { }
    @Override public void sendText() { }
    @Override public void onCheckBlacklist(BlackDetailModel model) { blacklist = model; }
    @Override public void onAddToBlacklist() { addedToBlacklist = true; }
    @Override public void onGetChatDetail(ChatDetailModel model) { chatDetail = model; }
    @Override public void onGetRoomDetail(RoomModel roomModel) { }
    @Override public void onUserLike(BaseModel baseModel) { }
    @Override public void onLeftInfo(UserInfoModel.UserInfoData data) { left = data; }
    @Override public void onRightInfo(UserInfoModel.UserInfoData data) { right = data; }
    @Override public void onProgressDismiss() { }
    @Override public void onRecentMessages(List<Message> messages) { recent = messages; }
    @Override public void onMoreMessages(List<Message> messages) { more = messages; }
    @Override public void onNoMoreMessages() { noMore = true; }
    @Override public void onNewMessage(TIMMessage message) { received.add(message); }
    @Override public void onSendMessageSuccess(TIMMessage message) { sent++; }
    @Override public void onSendMessageFail(int code, String desc, TIMMessage message) { failCode = code; }
    @Override public void showDraft(TIMMessageDraft draft) { }
}
