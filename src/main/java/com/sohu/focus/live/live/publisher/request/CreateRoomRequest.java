package com.sohu.focus.live.live.publisher.request;

import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.net.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the logged-in anchor's live room, to start now or at its scheduled time: title, screen
 * type ("1" portrait, "2" landscape), the kind of its buildings, the buildings and labels bound to
 * it, the city, and its cover as an address or as an image file (sent in the form as Base64).
 */
public class CreateRoomRequest extends ApiConfig {

    private final List<String> buildIds = new ArrayList<>();
    private final List<String> tagIds = new ArrayList<>();

    public CreateRoomRequest() {
        super(POST, "api/live/room/create", RoomModel.class);
    }

    public void setTitle(String title) {
        putParam("title", title);
    }

    public void setScheduledTime(long scheduledTime) {
        putParam("scheduledTime", scheduledTime);
    }

    public void setType(String type) {
        putParam("type", type);
    }

    public void setBuildingType(String buildingType) {
        putParam("buildingType", buildingType);
    }

    public void setCityId(String cityId) {
        putParam("cityId", cityId);
    }

    public void addBuildId(String id) {
        buildIds.add(id);
        putParam("buildIds", String.join(",", buildIds));
    }

    public void addTagId(String id) {
        tagIds.add(id);
        putParam("tagIds", String.join(",", tagIds));
    }

    public void setImgUrl(String imgUrl) {
        putParam("imgUrl", imgUrl);
    }

    /** An unreadable file leaves the cover out, which the server answers as an error. */
    public void setImgFile(File imgFile) {
        try {
            putParam("imgData", java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(imgFile.toPath())));
        } catch (IOException e) {
            getParams().remove("imgData");
        }
    }
}
