package com.sohu.focus.live.live.publisher;

import android.os.Build;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.publisher.request.PushErrorReportRequest;
import com.sohu.focus.live.network.RequestManager;

/**
 * Reports what goes wrong in the anchor's room: a push error code goes to the server with the room
 * and the device, an exception to the log.
 */
public class LiveErrorReporter {

    private static final String TAG = "LiveErrorReporter";

    public static void reportError(String roomId, int errorCode) {
        Logger.getInstance().info(TAG, "room " + roomId + " error " + errorCode);
        RequestManager.getInstance().execute(new PushErrorReportRequest(errorCode, "room " + roomId,
                "Android-" + Build.VERSION.SDK_INT + " | " + Build.MODEL), new HttpCallback<BaseModel>() {
        });
    }

    public static void reportException(Exception e) {
        Logger.getInstance().error(TAG, String.valueOf(e));
    }
}
