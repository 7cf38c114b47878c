package com.sohu.focus.live.advertisement.report;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.AccountManager;

/**
 * Reports the logged-in user's visit to the red-envelope mission server (the buried point the
 * mission counts); release() drops a report still on its way.
 */
public class BuriedPointReporter {

    private static final String TAG = "BuriedPointReporter";

    public void report() {
        ApiConfig request = new ApiConfig(ApiConfig.POST, "api/mission/report", BaseModel.class) {
            {
                putParam("uid", AccountManager.INSTANCE.getUserId());
            }
        };
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
        });
    }

    public void release() {
        RequestManager.getInstance().cancel(TAG);
    }
}
