package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.wallet.model.GetBankCardModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The bank card the logged-in anchor withdraws to (GetBankCardModel; no data when none is on record).
 */
public class BankCardRequest extends ApiConfig {

    public BankCardRequest() {
        super(GET, "api/wallet/bankcard", GetBankCardModel.class);
    }
}
