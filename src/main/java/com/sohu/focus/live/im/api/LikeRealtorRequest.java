/*
 * Sends only realtorId, as a POST whose reply parses as a bare BaseModel; the liking user is not
 * among its parameters.
 */
package com.sohu.focus.live.im.api;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/** The user praises a realtor. */
public class LikeRealtorRequest extends ApiConfig {

    public LikeRealtorRequest(String realtorId) {
        super(POST, "api/im/realtor/like", BaseModel.class);
        putParam("realtorId", realtorId);
    }
}
