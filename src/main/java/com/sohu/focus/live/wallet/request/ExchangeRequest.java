package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Exchanges coins for house tickets at the server's rate.
 */
public class ExchangeRequest extends ApiConfig {

    public ExchangeRequest(String coins) {
        super(POST, "api/wallet/exchange", BaseModel.class);
        putParam("gold", coins);
    }
}
