package com.sohu.focus.live.user.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.CacodeListModel;

/**
 * The country calling codes a mobile number can be entered with: the default one and the common ones.
 */
public class CACodesRequest extends ApiConfig {

    public CACodesRequest() {
        super(GET, "api/user/cacodes", CacodeListModel.class);
    }
}
