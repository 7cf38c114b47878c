package com.sohu.focus.live.net;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the API server, which the XxxRequest classes extend: its method, its path under
 * BASE_URL, its parameters, the model class its answer is read into, and the tag that cancels it
 * (RequestManager.cancel(tag)).
 * <p>
 * The hosts come from the system properties focus.api.host and focus.web.host (scheme, host and
 * port, e.g. http://127.0.0.1:8360); unset, both point at the stand-in server on this machine
 * (stubs/server, port 8360), and the web host follows the API host.
 */
public abstract class ApiConfig {

    public static final String API_HOST_PROPERTY = "focus.api.host";
    public static final String WEB_HOST_PROPERTY = "focus.web.host";
    public static final String LOCAL_HOST = "http://127.0.0.1:8360";

    public static final String BASE_URL = withSlash(System.getProperty(API_HOST_PROPERTY, LOCAL_HOST));
    public static final String WEB_BASE_URL = withSlash(System.getProperty(WEB_HOST_PROPERTY, BASE_URL));

    public static final String GET = "GET";
    public static final String POST = "POST";

    private final String method;
    private final String path;
    private final Class<?> modelClass;
    private Map<String, String> params = new HashMap<>();
    private Object tag;
    private boolean cacheable;
    private String cacheKey;

    protected ApiConfig(String method, String path, Class<?> modelClass) {
        this.method = method;
        this.path = path;
        this.modelClass = modelClass;
    }

    private static String withSlash(String host) {
        return host.endsWith("/") ? host : host + "/";
    }

    public String getBaseUrl() {
        return BASE_URL;
    }

    public String getUrl() {
        return getBaseUrl() + path;
    }

    public String getMethod() {
        return method;
    }

    public Class<?> getModelClass() {
        return modelClass;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    protected void putParam(String key, Object value) {
        params.put(key, String.valueOf(value));
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** A cacheable request's last answer stands in (RequestManager) when the server cannot be reached. */
    public boolean isCacheable() {
        return cacheable;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    /** The key of the cached answer; the URL when none is set. */
    public String getCacheKey() {
        return cacheKey != null ? cacheKey : getUrl();
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /** RequestManager shows no errors of its own, so every request is silent already. */
    public void setSilent(boolean silent) {
    }
}
