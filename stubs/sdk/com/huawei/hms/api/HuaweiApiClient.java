// Stand-in for Huawei HMS push 2.x (com.huawei.hms, not served): a connection to the HMS services on the device. The
// push service here runs in process, so connect() succeeds at once and tells the connection callbacks.
package com.huawei.hms.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The HMS client connects in the background and reports the result later. This stub calls
 * onConnected or onConnectionFailed inside connect() itself, so both run before connect() returns.
 * As a result, isConnecting is always false, and a second connect() after connecting does nothing.
 * A client built with no Api fails each time connect() is called and never counts as connected.
 */
public class HuaweiApiClient {
    private static final int ERROR_NO_API = 8;
    private final List<Api> apis;
    private ConnectionCallbacks connectionCallbacks;
    private OnConnectionFailedListener connectionFailedListener;
    private boolean connected;

    private HuaweiApiClient(Builder builder) {
        apis = builder.apis;
        connectionCallbacks = builder.connectionCallbacks;
        connectionFailedListener = builder.connectionFailedListener;
    }

    public void connect() {
        if (connected) {
            return;
        }
        if (apis.isEmpty()) {
            if (connectionFailedListener != null) {
                connectionFailedListener.onConnectionFailed(new ConnectionResult(ERROR_NO_API));
            }
            return;
        }
        connected = true;
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnected();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return false;
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        connectionCallbacks = callbacks;
    }

    public void setConnectionFailedListener(OnConnectionFailedListener listener) {
        connectionFailedListener = listener;
    }

    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final List<Api> apis = new ArrayList<>();
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener connectionFailedListener;

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            connectionFailedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
