/*
 * A GET asking about the given uid's blacklist state, with the answer parsed into a
 * BlackDetailModel.
 */
package com.sohu.focus.live.im.api;

import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.net.ApiConfig;

public class BlacklistCheckRequest extends ApiConfig {

    public BlacklistCheckRequest(String uid) {
        super(GET, "api/im/blacklist/check", BlackDetailModel.class);
        putParam("uid", uid);
    }
}
