package com.sohu.focus.live.live.videopublish.request;

import com.sohu.focus.live.live.videopublish.model.PublishResultModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Publishes an uploaded video (fileId) with its title, labels, bound buildings and their kind; it
 * is reviewed before others see it.
 */
public class VideoPublishRequest extends ApiConfig {

    public VideoPublishRequest(String fileId, String title, String labelIds, String buildIds, String videoType, String buildingType) {
        super(POST, "api/video/publish", PublishResultModel.class);
        putParam("fileId", fileId);
        putParam("title", title);
        putParam("tagIds", labelIds);
        putParam("buildIds", buildIds);
        putParam("videoType", videoType);
        putParam("buildingType", buildingType);
    }
}
