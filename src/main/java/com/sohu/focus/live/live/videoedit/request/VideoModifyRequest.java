package com.sohu.focus.live.live.videoedit.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.MultipartBody;
import okio.Buffer;

/**
 * Changes a live room (liveroomId): its replay's title, cover, city, cut range, buildings and
 * labels, or its mute status. The form parts are sent as the request's fields; a field given in
 * several parts (buildingIds, tagIds) is sent once, its values joined by commas.
 */
public class VideoModifyRequest extends ApiConfig {

    private String apiName;

    public VideoModifyRequest(List<MultipartBody.Part> parts) {
        super(POST, "api/live/room/modify", HttpResult.class);
        for (MultipartBody.Part part : parts) {
            String disposition = part.headers() == null ? "" : part.headers().get("Content-Disposition");
            String name = disposition.replaceAll(".*name=\"([^\"]*)\".*", "$1");
            Buffer value = new Buffer();
            try {
                part.body().writeTo(value);
            } catch (IOException e) {
                continue;
            }
            String old = getParams().get(name);
            putParam(name, old == null ? value.readUtf8() : old + "," + value.readUtf8());
        }
    }

    public String getApiName() {
        return apiName;
    }

    /** The name of the API this request stands for; it also tags the request (RequestManager.cancel). */
    public void setApiName(String apiName) {
        this.apiName = apiName;
        setTag(apiName);
    }
}
