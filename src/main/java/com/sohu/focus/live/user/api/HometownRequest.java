package com.sohu.focus.live.user.api;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.user.model.HometownInfoModel;

/**
 * The provinces with their cities, for choosing a hometown (HometownInfoModel).
 */
public class HometownRequest extends ApiConfig {

    public HometownRequest() {
        super(GET, "api/user/hometown", HometownInfoModel.class);
    }
}
