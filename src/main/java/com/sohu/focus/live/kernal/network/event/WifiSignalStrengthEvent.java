/*
 * Holds a log settings object and a context, both fixed at construction; the class declares no
 * other members.
 */
package com.sohu.focus.live.kernal.network.event;

import android.content.Context;

import com.sohu.focus.live.kernal.log.LogSettings;

public class WifiSignalStrengthEvent {

    private final LogSettings logger;
    private final Context context;

    public WifiSignalStrengthEvent(LogSettings logger, Context context) {
        this.logger = logger;
        this.context = context;
    }
}
