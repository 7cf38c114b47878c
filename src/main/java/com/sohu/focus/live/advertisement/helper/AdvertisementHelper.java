package com.sohu.focus.live.advertisement.helper;

import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

/**
 * Sends a page's ad logs (a view, a click) to the ad server; stop() drops the logs still on their
 * way, release() also lets the page go.
 */
public class AdvertisementHelper {

    /** The page's kind: 1 the home page, 2 the live feed. */
    protected final int pageType;
    protected Object view;
    private final Object tag = new Object();

    public AdvertisementHelper(int pageType) {
        this.pageType = pageType;
    }

    public void attachView(Object view) {
        this.view = view;
    }

    public void sendAdvLog(SendAdvLogModel model) {
        ApiConfig request = new ApiConfig(ApiConfig.POST, "api/ad/log", BaseModel.class) {
            {
                putParam("pageType", pageType);
                putParam("type", model.getType());
                putParam("referer", model.getReferer_url());
                if (model.getAd_pos_id() != null) {
                    putParam("posId", model.getAd_pos_id());
                }
                if (model.getCity_id() != null) {
                    putParam("cityId", model.getCity_id());
                }
            }
        };
        request.setTag(tag);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
        });
    }

    public void stop() {
        RequestManager.getInstance().cancel(tag);
    }

    public void release() {
        stop();
        view = null;
    }
}
