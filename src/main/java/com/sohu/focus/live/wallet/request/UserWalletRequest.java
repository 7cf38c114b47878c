package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The logged-in user's wallet: house tickets and coins (UserWalletModel).
 */
public class UserWalletRequest extends ApiConfig {

    public UserWalletRequest() {
        super(GET, "api/wallet/detail", UserWalletModel.class);
    }
}
