package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), which hands the order
 * to the Alipay app or its web cashier. No payment is made here: every order is answered unpaid,
 * as a user who leaves the cashier (resultStatus 6001); whether an order was paid is up to the
 * API server's own record of it.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "unpaid");
        result.put("result", "");
        return result;
    }
}
