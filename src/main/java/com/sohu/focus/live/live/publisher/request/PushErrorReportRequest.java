package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Reports a push error of the anchor's stream: its kind, its log and the device.
 */
public class PushErrorReportRequest extends ApiConfig {

    public PushErrorReportRequest(int errorType, String errorLog, String device) {
        super(POST, "api/live/push/error", BaseModel.class);
        putParam("errorType", errorType);
        putParam("errorLog", errorLog);
        putParam("device", device);
    }
}
