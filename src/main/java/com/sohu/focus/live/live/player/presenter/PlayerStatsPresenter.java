/*
 * attach stores the view weakly, registers this object as the ImLogicManager callback and joins
 * the group only when the room is live. ImLogicManager then calls onReceiveMsg and onGroupDelete.
 * Both resolve the weak reference first and drop the event when the view is gone. detach clears
 * only the reference, while release also releases the manager.
 */
package com.sohu.focus.live.live.player.presenter;

import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.callback.PlayerViewCallback;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.tencent.imsdk.TIMMessage;

import java.lang.ref.WeakReference;

/**
 * The room's chat group as a player screen sees it: joins the group of a live room when a view is
 * attached and hands each message of the group, by its userAction, to the view.
 */
public class PlayerStatsPresenter implements ImLogicManager.ImCallback {

    /**
     * Public and final: one manager serves the presenter for its whole life, and other code can
     * reach it directly.
     */
    public final ImLogicManager imLogicManager = new ImLogicManager();
    private final PlayerPresenter.PlayerParams params;
    /**
     * A weak reference, so this presenter does not keep a screen that has been closed alive in
     * memory.
     */
    private WeakReference<PlayerViewCallback> viewRef;

    public PlayerStatsPresenter(PlayerPresenter.PlayerParams params) {
        this.params = params;
    }

    public void attach(PlayerViewCallback view) {
        viewRef = new WeakReference<>(view);
        imLogicManager.setCallback(this);
        // A replay (isLive false) or an empty chatRoomId joins no group here, though the callback
        // is still set.
        if (params.isLive && StringUtils.isNotEmpty(params.chatRoomId)) {
            imLogicManager.joinGroup(params.chatRoomId);
        }
    }

    public boolean isViewAttached() {
        // False both after detach (a null reference) and after the view itself has been garbage
        // collected.
        return viewRef != null && viewRef.get() != null;
    }

    public void detach() {
        viewRef = null;
    }

    /** Leaves the room's group. */
    public void release() {
        // The manager is released before the reference is cleared, so a callback that arrives
        // during the release can still reach the view.
        imLogicManager.release();
        detach();
    }

    /**
     * The join result is ignored; a failed join is not reported to the view.
     */
    @Override
    public void onJoinGroupCallback(int code, String info) {
    }

    @Override
    public void onSendMsgCallback(int code, TIMMessage msg) {
    }

    @Override
    public void onGroupDelete() {
        // A deleted group means the room is over for the viewer, so the view is told the room has
        // closed.
        PlayerViewCallback view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            view.onRoomClose();
        }
    }

    @Override
    public void onReceiveMsg(int type, MessageInfo msg) {
        PlayerViewCallback view = viewRef == null ? null : viewRef.get();
        if (view == null) {
            return;
        }
        // type selects the handler; any code not listed falls to default and is dropped silently.
        switch (type) {
            case ImLogicManager.ACTION_TEXT:
                view.onReceiveChatMessage(msg);
                break;
            case ImLogicManager.ACTION_JOIN:
            // A quiet join is handled the same way as a normal one, as a spectator joining.
            case ImLogicManager.ACTION_JOIN_QUIET:
                view.onJoinSpectator(msg.toSimpleUserInfo());
                break;
            case ImLogicManager.ACTION_QUIT:
                view.onQuitSpectator(msg.toSimpleUserInfo());
                break;
            case ImLogicManager.ACTION_LIKE:
                view.onLike();
                break;
            case ImLogicManager.ACTION_BUILDING:
                // For the three push kinds, the message content is JSON parsed into the matching
                // model before it goes to the view.
                view.onReceiveBuildPush(StringUtils.fromJson(msg.getMsgContent(), LiveBuildingListVO.class));
                break;
            case ImLogicManager.ACTION_NEWS:
                view.onReceiveNewsPush(StringUtils.fromJson(msg.getMsgContent(), LiveNewsListModel.LiveNewsInfoData.class));
                break;
            case ImLogicManager.ACTION_INTERACTION:
                view.onReceiveInteractionPush(StringUtils.fromJson(msg.getMsgContent(), RecommendationListModel.ActivityData.class));
                break;
            case ImLogicManager.ACTION_GIFT:
                view.onReceiveGift(msg);
                break;
            case ImLogicManager.ACTION_ROBOTS:
                // The content is the spectator count as text, for example "1523" becomes 1523; 0
                // is the fallback passed in.
                view.updateSpectatorNum(NumberUtils.parseLong(msg.getMsgContent(), 0));
                break;
            case ImLogicManager.ACTION_MUTE_LIST:
                view.onPersonMute(msg);
                break;
            case ImLogicManager.ACTION_ROOM_MUTE:
                view.onRoomMute(msg);
                break;
            case ImLogicManager.ACTION_LOTTERY:
                view.onReceiveLotteryPush(msg);
                break;
            case ImLogicManager.ACTION_LOTTERY_WINNER:
                view.onReceiveLotteryWinner(msg);
                break;
            case ImLogicManager.ACTION_LOTTERY_DELETE:
                view.onDeleteLottery(msg);
                break;
            case ImLogicManager.ACTION_JOIN_ANCHOR:
                view.onReceiveJoinAnchor(msg);
                break;
            default:
                break;
        }
    }
}
