package com.sohu.focus.live.live.publisher.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

import java.util.Map;

/**
 * Mixes the linked guest's stream into the anchor's (liveroomId, guestId).
 */
public class StartMixStreamRequest extends ApiConfig {

    public StartMixStreamRequest() {
        super(POST, "api/live/link/mix/start", HttpResult.class);
    }

    /** The parameters as a flat JSON object. */
    public void setJsonBody(String json) {
        Map<String, String> body = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        getParams().putAll(body);
    }
}
