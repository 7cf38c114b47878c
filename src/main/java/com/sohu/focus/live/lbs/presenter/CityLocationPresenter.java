/*
 * Implements LocateListener. startLocate registers this presenter with the shared LocationManager
 * and then starts a locate. Each callback turns an outcome into a status constant and a text for
 * the view's locate button. detachView clears the view and detaches from the manager.
 */
package com.sohu.focus.live.lbs.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.lbs.tools.LocateListener;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.lbs.view.ChooseCityView;
import com.sohu.focus.live.main.model.CitiesModel;

/**
 * Locates through LocationManager and turns its answers into the locate button's state and text.
 */
public class CityLocationPresenter implements LocateListener {

    private ChooseCityView view;

    public void attachView(ChooseCityView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        LocationManager.INSTANCE.detach();
    }

    public void startLocate() {
        // Registers as the listener before starting, so callbacks from this locate run reach this
        // presenter.
        LocationManager.INSTANCE.attach(this);
        LocationManager.INSTANCE.startLocate();
    }

    /**
     * Every outcome passes through here; once detached, the view is null and updates are dropped.
     */
    private void show(int state, String text) {
        if (view != null) {
            view.onChangeLocationBtnStr(state, text);
        }
    }

    @Override
    public void onLocating() {
        show(LocationManager.STATUS_LOCATING, FocusApplication.getInstance().getString(R.string.locationing_current_city));
    }

    @Override
    public void onLocateFailed() {
        show(LocationManager.STATUS_FAILED, FocusApplication.getInstance().getString(R.string.locate_fail));
    }

    /**
     * Left empty: the button's success text comes from onLocateCitySucceed, not from these
     * coordinates.
     */
    @Override
    public void onLocateSucceed(String cityName, double longitude, double latitude) {
    }

    @Override
    public void onLocateSucceedButNotOpen(String cityName) {
        // The city was located but is not served; its name is shown with the not-open status.
        show(LocationManager.STATUS_NOT_OPEN, cityName);
    }

    @Override
    public void onLocateCitySucceed(CitiesModel.City city) {
        show(LocationManager.STATUS_SUCCESS, city.getDesc());
    }
}
