package com.sohu.focus.live.map.request;

import com.sohu.focus.live.map.model.BuildSearchModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The buildings on the house map that match the params: the visible area (ulLongitude, ulLatitude,
 * lrLongitude, lrLatitude), a district and the filters chosen. The city travels in the path, so
 * setParams keeps it.
 */
public class BuildSearchRequest extends ApiConfig {

    public BuildSearchRequest(int cityId) {
        super(GET, "api/map/buildings?cityId=" + cityId, BuildSearchModel.class);
    }
}
