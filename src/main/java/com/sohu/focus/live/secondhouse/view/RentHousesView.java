package com.sohu.focus.live.secondhouse.view;

import com.sohu.focus.live.secondhouse.model.rent.OnRentHousesVO;

/**
 * One community's houses for rent, as HousePresenter reports them.
 */
public interface RentHousesView {

    void onGetHouses(OnRentHousesVO model);
}
