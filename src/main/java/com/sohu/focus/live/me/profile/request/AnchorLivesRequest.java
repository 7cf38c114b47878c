/*
 * Builds a GET for an anchor's live rooms by user id; the page number is set separately through
 * setPage.
 */
package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.AnchorLivesDTO;
import com.sohu.focus.live.net.ApiConfig;

/**
 * A page of an anchor's live rooms (AnchorLivesDTO).
 */
public class AnchorLivesRequest extends ApiConfig {

    public AnchorLivesRequest(String userId) {
        super(GET, "api/user/lives", AnchorLivesDTO.class);
        putParam("userId", userId);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
