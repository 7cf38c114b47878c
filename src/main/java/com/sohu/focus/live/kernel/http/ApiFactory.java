/*
 * Keeps one OkHttpClient, built on first use, and one Retrofit for each base URL, both made under
 * the class lock so that concurrent callers get the same instances. Every request through the
 * client passes an interceptor that writes the account's common parameters onto its query string.
 * HttpDownloadManager derives its per-download clients from getClient(), so they carry the same
 * cookies and parameters.
 */
package com.sohu.focus.live.kernel.http;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.net.ApiConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The http client all requests share (the account's cookie jar, the common parameters) and a
 * Retrofit over it for a request's base URL, with RxJava 1 calls and Jackson reading the answers.
 */
public class ApiFactory {

    /**
     * Unknown JSON fields are skipped rather than failing the parse, so fields the server adds
     * later do not break old models. The Kotlin module lets Jackson build Kotlin classes.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .registerModule(new com.fasterxml.jackson.module.kotlin.KotlinModule.Builder().build());
    /**
     * Keyed by the base URL string, so two configs with the same base URL share one Retrofit.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static OkHttpClient client;

    public static ObjectMapper getMapper() {
        return MAPPER;
    }

    /**
     * Synchronized so two threads cannot each build a client. The cookie jar is fetched once,
     * here, while the common parameters are read again on every request.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .cookieJar(AccountManager2.getInstance().getCookieJar())
                    .addInterceptor(chain -> {
                        HttpUrl.Builder url = chain.request().url().newBuilder();
                        // setQueryParameter replaces any value of the same name: a request to
                        // ...?city=1 with common parameter city=2 is sent with city=2 only.
                        for (Map.Entry<String, String> param : AccountManager2.getInstance().getCommonParams().entrySet()) {
                            url.setQueryParameter(param.getKey(), param.getValue());
                        }
                        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
                    })
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static synchronized Retrofit createRetrofit(ApiConfig request) {
        // A first call for a base URL builds and stores the Retrofit; later calls return the
        // stored one.
        Retrofit retrofit = RETROFITS.get(request.getBaseUrl());
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(request.getBaseUrl())
                    .client(getClient())
                    .addConverterFactory(JacksonConverterFactory.create(MAPPER))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(request.getBaseUrl(), retrofit);
        }
        return retrofit;
    }
}
