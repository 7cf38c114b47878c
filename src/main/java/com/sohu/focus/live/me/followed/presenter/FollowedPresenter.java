/*
 * Lists followed new houses with the shared paging, sending houseType 1 and reading
 * MyFollowedNewHouseModel.
 */
package com.sohu.focus.live.me.followed.presenter;

import com.sohu.focus.live.me.followed.model.MyFollowedNewHouseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The new houses the user follows.
 */
public class FollowedPresenter extends FollowedListPresenter<MyFollowedNewHouseModel, MyFollowedNewHouseModel.InterestHomeData> {

    public FollowedPresenter() {
        super(1, MyFollowedNewHouseModel.class);
    }

    @Override
    protected List<MyFollowedNewHouseModel.InterestHomeData> items(MyFollowedNewHouseModel model) {
        // A missing data block or building list gives an empty list instead of null, so the view
        // always gets a list.
        return model.getData() == null || model.getData().getBuildings() == null ? new ArrayList<>() : model.getData().getBuildings();
    }

    @Override
    protected int count(MyFollowedNewHouseModel model) {
        // With no data the total reads as 0, which makes the first page fall back to
        // recommendations.
        return model.getData() == null ? 0 : model.getData().getTotalCount();
    }
}
