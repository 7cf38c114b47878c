/*
 * Fetches the served cities over the network under a request tag. On success it stores them as
 * JSON and hands them to the attached view; an empty reply or a failure reaches the view through
 * one error path. saveChosenCity keeps a capped, duplicate-free history of picked cities in the
 * preference store. detachView clears the view and cancels any request still in flight.
 */
package com.sohu.focus.live.lbs.presenter;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.view.ChooseCityView;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.request.CitiesRequest;
import com.sohu.focus.live.network.RequestManager;

import java.util.LinkedList;

/**
 * Loads the served cities (kept under "preference_local_city_list", where CityMatcher finds a
 * located city) and keeps the last six chosen cities under "preference_history_city".
 */
public class ChooseCityPresenter {

    /**
     * Tags every request from this presenter so that detachView can cancel it.
     */
    private static final String TAG = "ChooseCityPresenter";
    private static final int HISTORY_SIZE = 6;

    /**
     * Null after detachView; each callback checks it, so a reply that arrives late is dropped.
     */
    private ChooseCityView view;

    public void attachView(ChooseCityView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        RequestManager.getInstance().cancel(TAG);
    }

    public void loadCities() {
        CitiesRequest request = new CitiesRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<CitiesModel>() {
            @Override
            public void onSuccess(CitiesModel data, String msg) {
                // A missing or empty city list counts as an error: nothing is stored, and the view
                // gets the same error call as a failure.
                if (data == null || data.getData() == null || !StringUtils.isNotEmpty(data.getData().getCities())) {
                    onError(null);
                    return;
                }
                // Stored before the view check, so the kept list is refreshed even after the view
                // has detached.
                PreferenceHelper.getInstance().putObject("preference_local_city_list", data.getData());
                if (view != null) {
                    view.onGetCities(data.getData());
                }
            }

            @Override
            public void onFailure(CitiesModel data, String msg) {
                // A failure reply from the server is reported through onError as well.
                onError(null);
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.onError();
                }
            }
        });
    }

    /** The newest city goes last; a city already kept stays where it is. */
    public void saveChosenCity(CitiesModel.City city) {
        // desc is the key used to spot duplicates, so a city without one is ignored.
        if (city == null || StringUtils.isEmpty(city.getDesc())) {
            return;
        }
        CitiesModel.HistoryCityList history = PreferenceHelper.getInstance().getObject("preference_history_city",
                CitiesModel.HistoryCityList.class);
        // No stored history, or text that does not parse, starts a new list.
        if (history == null || history.getHistoryList() == null) {
            history = new CitiesModel.HistoryCityList();
        }
        LinkedList<CitiesModel.City> list = history.getHistoryList();
        // Cities are matched by desc; a repeat returns early, so neither the order nor the store
        // changes.
        for (CitiesModel.City kept : list) {
            if (kept.getDesc().equals(city.getDesc())) {
                return;
            }
        }
        // Caps the history at six: with A to F stored, choosing G drops A and leaves B to G.
        if (list.size() >= HISTORY_SIZE) {
            list.removeFirst();
        }
        list.add(city);
        // The whole history is written back as JSON.
        PreferenceHelper.getInstance().putObject("preference_history_city", history);
    }
}
