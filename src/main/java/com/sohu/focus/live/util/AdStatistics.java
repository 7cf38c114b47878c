/*
 * Each event builds one POST to the same statistics endpoint, and its type parameter tells
 * exposure, click and build apart. The request is sent with a callback that overrides nothing.
 */
package com.sohu.focus.live.util;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

/**
 * Counts an ad slot's views and clicks in a city, and a building's detail views, on the
 * statistics server; the answer is not read.
 */
public class AdStatistics {

    public static void reportExposure(String cityId, String posId) {
        send("exposure", cityId, posId);
    }

    public static void reportClick(String cityId, String posId) {
        send("click", cityId, posId);
    }

    public static void trackBuild(String buildId) {
        StatRequest request = new StatRequest("build");
        request.putParam("buildId", buildId);
        // The empty anonymous callback ignores both success and failure.
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
        });
    }

    private static void send(String type, String cityId, String posId) {
        StatRequest request = new StatRequest(type);
        request.putParam("cityId", cityId);
        request.putParam("posId", posId);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
        });
    }

    private static class StatRequest extends ApiConfig {

        StatRequest(String type) {
            super(POST, "api/ad/stat", BaseModel.class);
            putParam("type", type);
        }

        /**
         * Redeclaring the protected putParam in this package lets AdStatistics's static methods
         * call it on a StatRequest.
         */
        @Override
        protected void putParam(String key, Object value) {
            super.putParam(key, value);
        }
    }
}
