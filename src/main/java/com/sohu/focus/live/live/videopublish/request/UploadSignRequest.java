package com.sohu.focus.live.live.videopublish.request;

import com.sohu.focus.live.live.videopublish.model.UploadSignModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The signature the logged-in user's next video upload carries.
 */
public class UploadSignRequest extends ApiConfig {

    public UploadSignRequest() {
        super(GET, "api/video/sign", UploadSignModel.class);
    }
}
