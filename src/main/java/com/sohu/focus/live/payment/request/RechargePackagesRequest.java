package com.sohu.focus.live.payment.request;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.payment.pay.model.RechargePackageModel;

/**
 * The house-ticket packages on offer: price in yuan and tickets (RechargePackageModel).
 */
public class RechargePackagesRequest extends ApiConfig {

    public RechargePackagesRequest() {
        super(GET, "api/pay/packages", RechargePackageModel.class);
    }
}
