/*
 * Base item for room recommendations, read from JSON with unknown fields ignored and exposing only
 * recommendationType.
 */
package com.sohu.focus.live.live.player.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 房间推荐item数据的基类
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendationBaseModel implements Serializable {

    private int recommendationType;

    public int getRecommendationType() {
        return recommendationType;
    }

}
