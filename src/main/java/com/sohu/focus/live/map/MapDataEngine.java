package com.sohu.focus.live.map;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.map.model.BuildSearchModel;
import com.sohu.focus.live.map.model.MapDistrictModel;
import com.sohu.focus.live.map.request.BuildSearchRequest;
import com.sohu.focus.live.map.request.CitySearchConditionRequest;
import com.sohu.focus.live.map.request.DistrictRequest;
import com.sohu.focus.live.map.search.util.model.CitySearchConditionModel;
import com.sohu.focus.live.map.search.util.model.SearchSelectModel;
import com.sohu.focus.live.network.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The house map's data: the city's districts with their counts and the buildings, both under the
 * params the map screen keeps (the area shown and the filters chosen), and the search conditions
 * its filter tabs offer. Answers go to the MapDataCallback.
 */
public class MapDataEngine {

    private static final String TAG = MapDataEngine.class.getSimpleName();

    private final DistrictRequest districtRequest;
    private final BuildSearchRequest buildSearchRequest;
    private final CitySearchConditionRequest conditionRequest;
    private MapDataCallback callback;
    private CitySearchConditionModel.CitySearchCondition conditionModel;

    /**
     * The "more" tab's choices, option id by select key, kept from one pop to the next.
     */
    public HashMap<String, String> moreSelectedData = new HashMap<>();

    public MapDataEngine(int cityId, Map<String, String> buildParams) {
        districtRequest = new DistrictRequest(cityId);
        districtRequest.setParams(buildParams);
        districtRequest.setTag(TAG);
        buildSearchRequest = new BuildSearchRequest(cityId);
        buildSearchRequest.setParams(buildParams);
        buildSearchRequest.setTag(TAG);
        conditionRequest = new CitySearchConditionRequest(cityId);
        conditionRequest.setTag(TAG);
    }

    public void setMapDataCallback(MapDataCallback callback) {
        this.callback = callback;
    }

    public void loadDistrictData() {
        RequestManager.getInstance().execute(districtRequest, new Answer<MapDistrictModel>() {
            @Override
            public void onSuccess(MapDistrictModel data, String msg) {
                callback.onGetDistrictData(data);
            }
        });
    }

    public void loadBuildData() {
        RequestManager.getInstance().execute(buildSearchRequest, new Answer<BuildSearchModel>() {
            @Override
            public void onSuccess(BuildSearchModel data, String msg) {
                callback.onGetBuildData(data);
            }
        });
    }

    /**
     * Asks for the city's conditions once; the filter tab index comes back with them.
     */
    public void requestCondition(final int index) {
        RequestManager.getInstance().execute(conditionRequest, new Answer<CitySearchConditionModel>() {
            @Override
            public void onSuccess(CitySearchConditionModel data, String msg) {
                conditionModel = data.getData();
                callback.onGetConditionData(index);
            }
        });
    }

    public CitySearchConditionModel.CitySearchCondition getConditionModel() {
        return conditionModel;
    }

    /**
     * The area tab's groups: districts (with their circles), metro lines (with their stations) and
     * loop lines, each under its select key.
     */
    public List<CitySearchConditionModel.SearchCondition> getAreaList() {
        List<CitySearchConditionModel.SearchCondition> groups = new ArrayList<>();
        addGroup(groups, SearchSelectModel.DISTRICT_KEY, "区域", conditionModel.getDistricts());
        addGroup(groups, SearchSelectModel.SUBWAY_KEY, "地铁", conditionModel.getSubways());
        addGroup(groups, SearchSelectModel.LOOPLINE_KEY, "环线", conditionModel.getLoopLines());
        return groups;
    }

    public List<CitySearchConditionModel.SearchCondition> getPriceList() {
        return conditionModel.getPriceIntervals();
    }

    /**
     * The "more" tab's groups: area, opening date, features and bedrooms, each under its select key.
     */
    public List<CitySearchConditionModel.SearchCondition> getMoreList() {
        List<CitySearchConditionModel.SearchCondition> groups = new ArrayList<>();
        addGroup(groups, SearchSelectModel.AREA_KEY, "面积", conditionModel.getAreaIntervals());
        addGroup(groups, SearchSelectModel.OPENDATE_KEY, "开盘时间", conditionModel.getSaleDateTypes());
        addGroup(groups, SearchSelectModel.SPECIALTYPE_KEY, "特色", conditionModel.getProjSpecialTypes());
        addGroup(groups, SearchSelectModel.HUXING_KEY, "户型", conditionModel.getBedrooms());
        return groups;
    }

    /**
     * A group is a condition whose id is its select key, desc its title and sub-conditions its
     * options; groups without options are left out.
     */
    private static void addGroup(List<CitySearchConditionModel.SearchCondition> groups, String key, String title,
                                 ArrayList<CitySearchConditionModel.SearchCondition> options) {
        if (options == null || options.isEmpty()) {
            return;
        }
        CitySearchConditionModel.SearchCondition group = new CitySearchConditionModel.SearchCondition();
        group.setId(key);
        group.setDesc(title);
        group.setSubConditions(options);
        groups.add(group);
    }

    public void release() {
        RequestManager.getInstance().cancel(TAG);
        callback = null;
    }

    /**
     * A failure or an error goes to the callback with its message (none for an error).
     */
    private abstract class Answer<T> implements HttpCallback<T> {
        @Override
        public void onFailure(T data, String msg) {
            if (callback != null) {
                callback.onGetDataFail(msg);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onGetDataFail("");
            }
        }
    }
}
