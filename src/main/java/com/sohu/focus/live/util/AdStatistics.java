package com.sohu.focus.live.util;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

/**
 * Tells the server that an ad was shown (exposure) or tapped (click) in a city at an ad position,
 * and that a building's page was opened. Fire and forget: the answer is not read.
 */
public class AdStatistics {

    static final String EXPOSURE = "exposure";
    static final String CLICK = "click";
    static final String BUILD = "build";

    public static void reportExposure(Object cityId, Object adPosId) {
        send(new StatRequest(EXPOSURE).with("city_id", cityId).with("ad_pos_id", adPosId));
    }

    public static void reportClick(Object cityId, Object adPosId) {
        send(new StatRequest(CLICK).with("city_id", cityId).with("ad_pos_id", adPosId));
    }

    public static void trackBuild(String buildId) {
        send(new StatRequest(BUILD).with("build_id", buildId));
    }

    private static void send(StatRequest request) {
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
        });
    }

    static class StatRequest extends ApiConfig {
        StatRequest(String type) {
            super(POST, "api/stat/report", BaseModel.class);
            putParam("type", type);
        }

        StatRequest with(String key, Object value) {
            putParam(key, value);
            return this;
        }
    }
}
