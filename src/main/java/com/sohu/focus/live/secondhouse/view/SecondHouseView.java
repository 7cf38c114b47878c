package com.sohu.focus.live.secondhouse.view;

import com.sohu.focus.live.secondhouse.model.SecondHousesVO;

/**
 * A city's second-hand house list, as HousePresenter reports to it.
 */
public interface SecondHouseView {

    /** The city has no second-hand houses yet. */
    void onEmpty();

    /** The request did not reach the server or its answer could not be read. */
    void onError();

    /** The server answered with an error code. */
    void onFailed();

    void onGetHouses(SecondHousesVO data);

    void onGetMoreHouses(SecondHousesVO data);

    void onNoMoreSecondHouses();
}
