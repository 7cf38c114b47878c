package com.sohu.focus.live.lbs.adapter;

import android.content.Context;

import com.sohu.focus.live.main.model.CitiesModel;

/**
 * The recently chosen cities' grid of the city screen's header: the hot cities' grid over the
 * history list.
 */
public class HistoryCityAdapter extends HotCityAdapter {

    public HistoryCityAdapter(Context context) {
        super(context);
    }

    public void setHistoryCityList(CitiesModel.HistoryCityList historyCityList) {
        setCities(historyCityList.getHistoryList());
    }
}
