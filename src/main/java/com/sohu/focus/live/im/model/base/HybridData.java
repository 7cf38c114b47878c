package com.sohu.focus.live.im.model.base;

/**
 * Data that comes either from the app's server (HTTP) or from the IM SDK.
 */
public abstract class HybridData {
    public static final int DATA_HTTP = 100;
    public static final int DATA_IM = 102;

    private int dataType = DATA_IM;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isHttpData() {
        return dataType == DATA_HTTP;
    }
}
