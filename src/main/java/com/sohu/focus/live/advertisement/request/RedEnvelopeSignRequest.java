package com.sohu.focus.live.advertisement.request;

import com.sohu.focus.live.advertisement.model.RedEnvelopeSignModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Signs in at a red-envelope spot: a POST to the sign-in address a QR code carries.
 */
public class RedEnvelopeSignRequest extends ApiConfig {

    private final String url;

    public RedEnvelopeSignRequest(String url) {
        super(POST, "", RedEnvelopeSignModel.class);
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
