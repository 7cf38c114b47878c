/*
 * Reports the network as usable when NetworkHelper's status is anything other than OFFLINE.
 */
package com.sohu.focus.live.kernel.utils;

import android.content.Context;

import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkHelper;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkHelper.getConnectionStatus(context) != ConnectionStatus.OFFLINE;
    }
}
