package com.sohu.focus.live.live.videoedit.request;

import android.text.TextUtils;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Submits a live room's replay, cut to the chosen range, as a selected video for review: title,
 * cover, city, range, bound buildings and their kind, and its kind (tagIds).
 */
public class VideoSubmitRequest extends ApiConfig {

    public VideoSubmitRequest(EditVideoActivity.EditParams params) {
        super(POST, "api/live/room/video/submit", BaseModel.class);
        putParam("liveroomId", params.roomId);
        putParam("title", params.title);
        putParam("imageUrl", params.imageUrl);
        putParam("city", params.cityId);
        putParam("startTimeOffset", params.startTimeOffset);
        putParam("endTimeOffset", params.endTimeOffset);
        putParam("buildingIds", TextUtils.join(",", params.buildingIds));
        putParam("buildingType", params.buildingType);
        putParam("tagIds", TextUtils.join(",", params.tagIds));
    }
}
