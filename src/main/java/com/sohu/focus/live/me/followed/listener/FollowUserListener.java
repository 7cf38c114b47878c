package com.sohu.focus.live.me.followed.listener;

import com.sohu.focus.live.me.followed.model.MyFollowedNewHouseModel;
import com.sohu.focus.live.me.model.VO.FollowVO;

/**
 * Taps on the actions of a followed user's or building's row (the action code tells which).
 */
public interface FollowUserListener {

    void onClickMessageAction(FollowVO.FollowUserVO data, int action);

    void onClickMessageAction(MyFollowedNewHouseModel.InterestHomeData data, int action);
}
