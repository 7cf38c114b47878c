package com.sohu.focus.live.me.profile.request;

import com.sohu.focus.live.me.profile.model.BlackDetailModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The blacklist status between the logged-in user and another (BlackDetailModel: 0 none, 1 I block them, 2 they block me, 3 both).
 */
public class GetBlackDetailRequest extends ApiConfig {

    public GetBlackDetailRequest() {
        super(GET, "api/blacklist/detail", BlackDetailModel.class);
    }

    public void setUserId(String userId) {
        putParam("userId", userId);
    }
}
