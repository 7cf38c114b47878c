package com.sohu.focus.live.payment.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.payment.pay.model.PaymentParamModel;

/**
 * Places an order for a recharge package, to be paid by Alipay (method 0) or WeChat Pay (1); the
 * answer holds what that payment service needs (PaymentParamModel).
 */
public class PayOrderRequest extends ApiConfig {

    public PayOrderRequest(int payMethod, int packageId) {
        super(POST, "api/pay/order", PaymentParamModel.class);
        putParam("payMethod", payMethod);
        putParam("packageId", packageId);
    }
}
