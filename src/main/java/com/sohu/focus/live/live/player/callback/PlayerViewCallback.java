/*
 * Callback contract only: each method is one kind of chat-group event. Many carry the raw
 * MessageInfo and leave the screen to read its fields, while pushed buildings, news and activities
 * arrive already parsed into their models.
 */
package com.sohu.focus.live.live.player.callback;

import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.model.SimpleUserInfo;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;

import java.util.List;

/**
 * What a player screen (the room's controls, the floating player) hears of the room's chat group,
 * through PlayerStatsPresenter.
 */
public interface PlayerViewCallback {

    /**
     * Overloaded: this one takes a batch of members joining at once, the next one a single member.
     */
    void onJoinSpectator(List<SimpleUserInfo> users);

    void onJoinSpectator(SimpleUserInfo userInfo);

    void onQuitSpectator(SimpleUserInfo userInfo);

    void updateSpectatorNum(long robotNum);

    void onLike();

    void onReceiveChatMessage(MessageInfo msg);

    void onReceiveGift(MessageInfo msg);

    void onReceiveJoinAnchor(MessageInfo msg);

    void onReceiveBuildPush(LiveBuildingListVO building);

    void onReceiveNewsPush(LiveNewsListModel.LiveNewsInfoData news);

    void onReceiveInteractionPush(RecommendationListModel.ActivityData activity);

    /**
     * A lottery's push, its winner announcement and its deletion each get their own method, all
     * with the raw message.
     */
    void onReceiveLotteryPush(MessageInfo msg);

    void onReceiveLotteryWinner(MessageInfo msg);

    void onDeleteLottery(MessageInfo msg);

    void onRoomMute(MessageInfo msg);

    void onPersonMute(MessageInfo msg);

    /**
     * Takes no argument: a room closing needs no payload.
     */
    void onRoomClose();
}
