package com.sohu.focus.live.payment.request;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The payment methods open to Android: 0 Alipay, 1 WeChat Pay (HttpResult of a list of them).
 */
public class PayMethodsRequest extends ApiConfig {

    public PayMethodsRequest() {
        super(GET, "api/pay/methods", HttpResult.class);
        putParam("platform", "android");
    }
}
