package com.sohu.focus.live.live.player.listener;

import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;

/**
 * The room's "more" entries: its buildings, its activities and its forum, and what is picked in
 * their lists.
 */
public interface ILivePlayerMoreClickListener {

    void onBuildClick();

    void onActiveClick();

    void onBBSClick();

    void onJumpToBuildDetail(LiveBuildingListVO building);

    void onActiveSignUp(LiveInteractionListModel.LiveInteractionData activity);
}
