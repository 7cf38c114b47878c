/*
 * Describes a POST request that writes a user's comment on a building, with its result read as a
 * plain HttpResult. Each setter adds one named parameter through putParam, and scores are sent as
 * the strings given.
 */
package com.sohu.focus.live.building.api;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The user's comment on a building: its text and five scores (price, district, traffic, facilities,
 * environment).
 */
public class BuildCommentApi extends ApiConfig {

    public BuildCommentApi() {
        super(POST, "api/building/comment/write", HttpResult.class);
    }

    public void setProjectId(String projectId) {
        putParam("projectId", projectId);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }

    public void setComment(String comment) {
        putParam("comment", comment);
    }

    /**
     * The five score setters differ only in the key each score is sent under.
     */
    public void setHousePrice(String score) {
        putParam("housePrice", score);
    }

    public void setDistrict(String score) {
        putParam("district", score);
    }

    public void setTraffic(String score) {
        putParam("traffic", score);
    }

    /**
     * The facilities score goes under the key "mating".
     */
    public void setMating(String score) {
        putParam("mating", score);
    }

    public void setEnvironment(String score) {
        putParam("environment", score);
    }
}
