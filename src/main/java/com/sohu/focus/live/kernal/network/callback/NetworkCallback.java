package com.sohu.focus.live.kernal.network.callback;

public interface NetworkCallback {
    void onNetworkChanged();
}
