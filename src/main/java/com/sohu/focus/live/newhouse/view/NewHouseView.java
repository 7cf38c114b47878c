package com.sohu.focus.live.newhouse.view;

import com.sohu.focus.live.newhouse.model.NewHousesVO;

/**
 * What a new-house list is told: the first page (with recommendations when nothing matched), the
 * next pages, their end, a server error (onError) or no answer (onFailed).
 */
public interface NewHouseView {
    void onGetHouses(NewHousesVO houses);

    void onGetMoreHouses(NewHousesVO houses);

    void onNoMoreNewHouses();

    void onError();

    void onFailed();
}
