package com.sohu.focus.live.secondhouse.view;

import com.sohu.focus.live.secondhouse.model.SecondHouseListVO;

/**
 * One community's houses on sale, as HousePresenter reports them.
 */
public interface HouseListView {

    void onGetHouses(SecondHouseListVO houseList);
}
