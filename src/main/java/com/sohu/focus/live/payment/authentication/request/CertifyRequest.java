package com.sohu.focus.live.payment.authentication.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Hands the result of the Zhima face check (its business content and signature) to the server,
 * which certifies the anchor.
 */
public class CertifyRequest extends ApiConfig {

    public CertifyRequest() {
        super(POST, "api/anchor/certify/zhima", HttpResult.class);
    }

    public void setBizContent(String bizContent) {
        putParam("bizContent", bizContent);
    }

    public void setSign(String sign) {
        putParam("sign", sign);
    }
}
