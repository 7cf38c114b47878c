package com.sohu.focus.live.live.chat.logic;

import com.google.gson.Gson;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.im.login.IMLoginHelper;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.model.StatisticsIM;
import com.sohu.focus.live.live.answer.model.dto.AnswerIMData;
import com.sohu.focus.live.live.answer.model.dto.QuestionIMData;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.request.RoomMessageRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

/**
 * The chat of a live room over its IM group, for the player and the publisher alike. Every message
 * of the room is a text element holding a MessageInfo as JSON; its userAction says what it is
 * (the ACTION_ codes), and the callback gets the messages of the joined group by that code. A
 * replay has no group: its comments and likes go to the server as room messages. In hero mode the
 * quiz room (AnswerCenter.AnswerRoomId) is joined too, and its pushes go to AnswerCenter by their
 * action (the ACTION_QUIZ_ codes).
 */
public class ImLogicManager implements TIMMessageListener {

    public static final int ACTION_TEXT = 0;
    public static final int ACTION_JOIN = 1;
    public static final int ACTION_QUIT = 2;
    public static final int ACTION_ROOM_CLOSE = 3;
    public static final int ACTION_LIKE = 4;
    public static final int ACTION_BUILDING = 5;
    public static final int ACTION_NEWS = 6;
    public static final int ACTION_INTERACTION = 7;
    public static final int ACTION_GIFT = 8;
    public static final int ACTION_ROBOTS = 10;
    public static final int ACTION_JOIN_QUIET = 11;
    public static final int ACTION_MUTE_LIST = 12;
    public static final int ACTION_ROOM_MUTE = 13;
    public static final int ACTION_LOTTERY = 16;
    public static final int ACTION_LOTTERY_WINNER = 17;
    public static final int ACTION_LOTTERY_DELETE = 19;
    public static final int ACTION_QUIZ_QUESTION = 20;
    public static final int ACTION_QUIZ_ANSWER = 21;
    public static final int ACTION_QUIZ_STATISTICS = 22;
    public static final int ACTION_JOIN_ANCHOR = 1000;

    /** What the room's screen hears of its group. */
    public interface ImCallback {
        void onJoinGroupCallback(int code, String info);

        void onSendMsgCallback(int code, TIMMessage msg);

        void onReceiveMsg(int type, MessageInfo msg);

        void onGroupDelete();
    }

    private static final String TAG = "ImLogicManager";

    private final Gson gson = new Gson();
    private ImCallback callback;
    private String groupId;

    public void setCallback(ImCallback callback) {
        this.callback = callback;
        TIMManager.getInstance().removeMessageListener(this);
        TIMManager.getInstance().addMessageListener(this);
    }

    /** Joins the room's group and listens to it. */
    public void joinGroup(final String groupId) {
        this.groupId = groupId;
        TIMGroupManager.getInstance().applyJoinGroup(groupId, "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Logger.getInstance().info(TAG, "join group " + groupId + " failed: " + code + " " + desc);
                if (callback != null) {
                    callback.onJoinGroupCallback(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onJoinGroupCallback(0, groupId);
                }
                sendMessage(ACTION_JOIN, "");
            }
        });
    }

    /** Joins the group again after a login (once its IM login is done) or on coming back to the room. */
    public void refresh() {
        if (StringUtils.isNotEmpty(groupId)) {
            IMLoginHelper.getInstance().refresh(new IMWrapperCallback() {
                @Override
                public void onWrapperSuccess() {
                    IMLoginHelper.getInstance().setCallback(null);
                    joinGroup(groupId);
                }

                @Override
                public void onWrapperFailed(int code, String errorMsg) {
                }
            });
        }
    }

    /** Hero mode: joins the quiz room, whose pushes go to AnswerCenter. */
    public void init() {
        TIMGroupManager.getInstance().applyJoinGroup(AnswerCenter.AnswerRoomId, "", null);
    }

    /** State 0: this user leaves the group (another screen took the same room, or the user is logging in). */
    public void notifyState(int state) {
        if (state == 0 && StringUtils.isNotEmpty(groupId)) {
            TIMGroupManager.getInstance().quitGroup(groupId, null);
        }
    }

    public void sendTextMessage(String text) {
        sendMessage(ACTION_TEXT, text);
    }

    /** A chat line of a live room. */
    public void sendMessage(String roomId, String content) {
        sendMessage(ACTION_TEXT, content);
    }

    public void sendLike(String roomId) {
        sendMessage(ACTION_LIKE, "");
    }

    public void sendBuildingMessage(String roomId, String building, String pid) {
        sendMessage(ACTION_BUILDING, building);
    }

    public void sendNewsMessage(String roomId, String news, String newsId) {
        sendMessage(ACTION_NEWS, news);
    }

    public void sendInteractionMessage(String roomId, String interaction, String interactionId) {
        sendMessage(ACTION_INTERACTION, interaction);
    }

    /** The anchor pushes a lottery: the server starts its countdown and tells the room (ACTION_LOTTERY). */
    public void sendLotteryMessage(String roomId, String lotteryId) {
        RequestManager.getInstance().execute(new RoomMessageRequest(ACTION_LOTTERY, roomId, lotteryId), new HttpCallback<BaseModel>() {
        });
    }

    /** The notice of the room's mute list: the group's members fetch it again, and so does the sender's own screen, to which the group does not hand his own message. */
    public void sendShutUpMessage(String shutUp) {
        sendMessage(ACTION_MUTE_LIST, shutUp);
        if (callback != null && StringUtils.isNotEmpty(groupId)) {
            MessageInfo info = new MessageInfo();
            info.setUserAction(ACTION_MUTE_LIST);
            info.setMsgContent(shutUp);
            callback.onReceiveMsg(ACTION_MUTE_LIST, info);
        }
    }

    /** A message of a replay (ACTION_TEXT comment, ACTION_LIKE like), kept by the server with the room. */
    public void sendMessage(int type, String roomId, String content) {
        RequestManager.getInstance().execute(new RoomMessageRequest(type, roomId, content), new HttpCallback<BaseModel>() {
        });
    }

    private void sendMessage(int action, String content) {
        if (StringUtils.isEmpty(groupId)) {
            return;
        }
        MessageInfo info = new MessageInfo();
        info.setUserAction(action);
        info.setMsgContent(content);
        info.setUserId(AccountManager.INSTANCE.getUserId());
        info.setNickName(AccountManager.INSTANCE.getNickName());
        info.setHeadPic(AccountManager.INSTANCE.getUserAvatar());
        if (action == ACTION_JOIN) {
            // the joining user, which the anchor's avatar list reads from the content
            info.setMsgContent(gson.toJson(info.toSimpleUserInfo()));
        }
        info.setTime(System.currentTimeMillis());
        info.setSessionId(System.currentTimeMillis() + "-android");
        TIMTextElem elem = new TIMTextElem();
        elem.setText(gson.toJson(info));
        final TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.Group, groupId)
                .sendMessage(message, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onSendMsgCallback(code, message);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                        if (callback != null) {
                            callback.onSendMsgCallback(0, sent);
                        }
                    }
                });
    }

    /** Messages of the joined group reach the callback by their userAction; the others are left to the other listeners. */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        boolean consumed = false;
        for (TIMMessage message : messages) {
            boolean quiz = message.getConversation() != null && StringUtils.isEqual(AnswerCenter.AnswerRoomId, message.getConversation().getPeer());
            if (message.getConversation() == null || message.getConversation().getType() != TIMConversationType.Group
                    || !quiz && !StringUtils.isEqual(groupId, message.getConversation().getPeer())) {
                continue;
            }
            consumed = true;
            for (int i = 0; i < message.getElementCount(); i++) {
                TIMElem elem = message.getElement(i);
                if (!(elem instanceof TIMTextElem) || callback == null) {
                    continue;
                }
                if (quiz) {
                    toAnswerCenter(((TIMTextElem) elem).getText());
                    continue;
                }
                MessageInfo info = StringUtils.fromJson(((TIMTextElem) elem).getText(), MessageInfo.class);
                if (info == null) {
                    continue;
                }
                if (info.getUserAction() == ACTION_ROOM_CLOSE) {
                    callback.onGroupDelete();
                } else {
                    callback.onReceiveMsg(info.getUserAction(), info);
                }
            }
        }
        return consumed;
    }

    /** A push of the quiz room, by its action: a question, an answer or the statistics. */
    private void toAnswerCenter(String text) {
        QuestionIMData question = StringUtils.fromJson(text, QuestionIMData.class);
        if (question == null) {
            return;
        }
        switch (question.getAction()) {
            case ACTION_QUIZ_QUESTION:
                AnswerCenter.INSTANCE.onGetPushQuestionIM(question.transform());
                break;
            case ACTION_QUIZ_ANSWER:
                AnswerCenter.INSTANCE.onGetPushAnswerIM(StringUtils.fromJson(text, AnswerIMData.class).transform());
                break;
            case ACTION_QUIZ_STATISTICS:
                AnswerCenter.INSTANCE.onGetShowStatisticsIM(StringUtils.fromJson(text, StatisticsIM.class));
                break;
            default:
                break;
        }
    }

    /** Leaves the groups and stops listening. */
    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        TIMGroupManager.getInstance().quitGroup(AnswerCenter.AnswerRoomId, null);
        if (StringUtils.isNotEmpty(groupId)) {
            sendMessage(ACTION_QUIT, "");
            TIMGroupManager.getInstance().quitGroup(groupId, null);
        }
        groupId = null;
        callback = null;
    }
}
