/*
 * Fetches the address of the current city's red packet page for a RedPacketCallback, read as a
 * bare HttpResult whose body is the address string. Only success is handled. detachView cancels
 * the tagged request and stops callbacks.
 */
package com.sohu.focus.live.homepage.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.homepage.contract.RedPacketCallback;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

/**
 * Asks for the address of the current city's red packet page; no answer counts as none.
 */
public class RedPacketPresenter {

    private final Object tag = new Object();

    private RedPacketCallback view;

    public void attachView(RedPacketCallback view) {
        this.view = view;
    }

    public void loadRedPacket() {
        final int cityId = FocusApplication.getInstance().getCurrentCityId();
        // The same instance-initializer subclass adds the city id captured at call time.
        ApiConfig request = new ApiConfig(ApiConfig.GET, "api/home/red_packet", HttpResult.class) {
            {
                putParam("cityId", cityId);
            }
        };
        request.setTag(tag);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> data, String msg) {
                if (view != null) {
                    // A null body becomes an empty string, which the callback reads as no red
                    // packet.
                    view.onGetRedPacket(StringUtils.nullToEmpty(data.getData()));
                }
            }
        });
    }

    public void detachView() {
        RequestManager.getInstance().cancel(tag);
        view = null;
    }
}
