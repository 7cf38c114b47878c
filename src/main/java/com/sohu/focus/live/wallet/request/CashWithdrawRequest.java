package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * Withdraws an amount of coins to the anchor's bank card.
 */
public class CashWithdrawRequest extends ApiConfig {

    public CashWithdrawRequest(String amount) {
        super(POST, "api/wallet/withdraw", BaseModel.class);
        putParam("amount", amount);
    }
}
