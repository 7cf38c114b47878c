/*
 * The address is wrapped in a data object. Read it with getData().getUrl() only after checking
 * that data is not null, since data stays null when the response leaves it out.
 */
package com.sohu.focus.live.live.publisher.model;

import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * The address of a room's share poster (PosterRequest).
 */
public class PosterUrl extends BaseModel {

    private PosterData data;

    public PosterData getData() {
        return data;
    }

    public static class PosterData implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
