package com.sohu.focus.live.net;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.main.model.NewAdModel;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The ad server's call, for ApiFactory.createRetrofit(request).create(AdService.class): the ads
 * of the asked slots, by slot id.
 */
public interface AdService {

    @GET
    Observable<HttpResult<Map<String, NewAdModel>>> getAds(@Url String url, @QueryMap Map<String, String> params);
}
