package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.wallet.model.GetExchangeModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The rate of coins to house tickets and the amounts offered for exchange (GetExchangeModel).
 */
public class ExchangeListRequest extends ApiConfig {

    public ExchangeListRequest() {
        super(GET, "api/wallet/exchange/list", GetExchangeModel.class);
    }
}
