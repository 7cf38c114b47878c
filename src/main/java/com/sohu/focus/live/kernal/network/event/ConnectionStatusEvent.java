package com.sohu.focus.live.kernal.network.event;

import android.content.Context;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.network.ConnectionStatus;

public class ConnectionStatusEvent {

    private final ConnectionStatus status;
    private final LogSettings logger;
    private final Context context;

    public ConnectionStatusEvent(ConnectionStatus status, LogSettings logger, Context context) {
        this.status = status;
        this.logger = logger;
        this.context = context;
    }

    public ConnectionStatus getStatus() {
        return status;
    }
}
