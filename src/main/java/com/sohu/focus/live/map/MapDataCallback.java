package com.sohu.focus.live.map;

import com.sohu.focus.live.map.model.BuildSearchModel;
import com.sohu.focus.live.map.model.MapDistrictModel;

/**
 * The house map's data as MapDataEngine reports it: districts with their counts, the buildings of
 * the area asked, the search conditions (index: the filter tab they were asked for), or a failure.
 */
public interface MapDataCallback {

    void onGetDistrictData(MapDistrictModel data);

    void onGetBuildData(BuildSearchModel data);

    void onGetConditionData(int index);

    void onGetDataFail(String msg);
}
