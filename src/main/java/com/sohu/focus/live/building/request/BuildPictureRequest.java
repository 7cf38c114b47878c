/*
 * Builds a GET to api/building/pictures for the project pid; the answer is parsed into a
 * BuildPictureListDTO.
 */
package com.sohu.focus.live.building.request;

import com.sohu.focus.live.building.model.DTO.BuildPictureListDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A building's photos by picture type.
 */
public class BuildPictureRequest extends ApiConfig {

    public BuildPictureRequest(String pid) {
        super(GET, "api/building/pictures", BuildPictureListDTO.class);
        putParam("pid", pid);
    }
}
