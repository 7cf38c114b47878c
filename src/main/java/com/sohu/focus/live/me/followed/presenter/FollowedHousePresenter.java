package com.sohu.focus.live.me.followed.presenter;

/**
 * The rent houses the user follows: the same houses as FollowedHousePresenter2, of the rent kind.
 */
public class FollowedHousePresenter extends FollowedHousePresenter2 {

    public FollowedHousePresenter() {
        super(3);
    }
}
