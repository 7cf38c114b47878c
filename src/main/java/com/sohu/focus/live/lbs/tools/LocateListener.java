package com.sohu.focus.live.lbs.tools;

import com.sohu.focus.live.main.model.CitiesModel;

/**
 * What the locating service tells the screen attached to it while it locates.
 */
public interface LocateListener {

    void onLocating();

    void onLocateFailed();

    void onLocateSucceed(String cityName, double longitude, double latitude);

    /** Located in a city the app does not serve. */
    void onLocateSucceedButNotOpen(String cityName);

    /** Located in a city the app serves. */
    void onLocateCitySucceed(CitiesModel.City city);
}
