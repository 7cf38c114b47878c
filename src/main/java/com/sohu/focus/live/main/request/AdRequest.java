package com.sohu.focus.live.main.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.net.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * The ads of a channel (a page: 141 the start, 142 the home page) in the current city, by slot
 * id, read through AdService. A position asks for one slot only; needPv has the ad server count
 * the view; with the cache on, a failed request answers the last ads this channel got; a silent
 * request logs no failure.
 */
public class AdRequest extends ApiConfig {

    private static final Map<String, Map<String, NewAdModel>> CACHE = new HashMap<>();

    private int cityId;
    private boolean cacheEnabled;
    private boolean silent;

    public AdRequest() {
        super(GET, "api/ad/list", HttpResult.class);
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        putParam("cityId", cityId);
    }

    public void setChannelId(int channelId) {
        putParam("channelId", channelId);
    }

    public void setPosition(int position) {
        putParam("position", position);
    }

    public void setNeedPv(boolean needPv) {
        putParam("needPv", needPv ? 1 : 0);
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public Observable<Map<String, NewAdModel>> request(AdService service) {
        final String key = getParams().toString();
        return service.getAds(getUrl(), getParams())
                .map(result -> {
                    Map<String, NewAdModel> ads = result.getData() != null ? result.getData() : new HashMap<>();
                    if (cacheEnabled) {
                        synchronized (CACHE) {
                            CACHE.put(key, ads);
                        }
                    }
                    return ads;
                })
                .onErrorResumeNext(error -> {
                    if (!silent) {
                        Logger.getInstance().error("AdRequest", "ads failed: " + error);
                    }
                    Map<String, NewAdModel> cached;
                    synchronized (CACHE) {
                        cached = cacheEnabled ? CACHE.get(key) : null;
                    }
                    return cached != null ? Observable.just(cached) : Observable.error(error);
                });
    }
}
