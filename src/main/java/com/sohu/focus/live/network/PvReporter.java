package com.sohu.focus.live.network;

import com.sohu.focus.live.kernel.http.ApiFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Pings an ad's monitor link (a view or a click) in the background; the answer is not read.
 */
public class PvReporter {

    public static void report(String link) {
        HttpUrl url = link == null ? null : HttpUrl.parse(link);
        if (url == null) {
            return;
        }
        ApiFactory.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
