package com.sohu.focus.live.plus.request;

import com.sohu.focus.live.net.ApiConfig;

import java.util.Map;

/**
 * A call to the housing-demand campaign's endpoints (path under api/plus/), its parameters given
 * whole.
 */
public class PlusRequest extends ApiConfig {

    public PlusRequest(String method, String path, Class<?> model, Map<String, String> params) {
        super(method, "api/plus/" + path, model);
        getParams().putAll(params);
    }
}
