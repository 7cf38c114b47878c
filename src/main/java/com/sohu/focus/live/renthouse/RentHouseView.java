package com.sohu.focus.live.renthouse;

import com.sohu.focus.live.renthouse.model.RentHouseResult;

/**
 * A city's rent house list, as RentHousePresenter reports to it.
 */
public interface RentHouseView {

    void onGetHouses(RentHouseResult result);

    void onGetMoreHouses(RentHouseResult result);

    void onNoMoreHouses();

    void onError();

    void onFailed();
}
