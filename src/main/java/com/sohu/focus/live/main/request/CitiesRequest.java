package com.sohu.focus.live.main.request;

import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The cities the app serves, grouped by their initial letter.
 */
public class CitiesRequest extends ApiConfig {

    public CitiesRequest() {
        super(GET, "api/city/list", CitiesModel.class);
    }
}
