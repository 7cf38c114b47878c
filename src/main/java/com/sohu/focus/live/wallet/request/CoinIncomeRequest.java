package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.wallet.model.GetCoinIncomeModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The logged-in anchor's coins: balance, frozen, their value in yuan, gained in total and today (GetCoinIncomeModel).
 */
public class CoinIncomeRequest extends ApiConfig {

    public CoinIncomeRequest() {
        super(GET, "api/wallet/coins", GetCoinIncomeModel.class);
    }
}
