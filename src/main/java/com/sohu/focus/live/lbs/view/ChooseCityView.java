package com.sohu.focus.live.lbs.view;

import com.sohu.focus.live.main.model.CitiesModel;

/**
 * The city screen as its presenters see it: the city list, a failed load and the locate button's
 * state (LocationManager's status) with its text.
 */
public interface ChooseCityView {

    void onGetCities(CitiesModel.CitiesData data);

    void onError();

    void onChangeLocationBtnStr(int state, String cityName);
}
