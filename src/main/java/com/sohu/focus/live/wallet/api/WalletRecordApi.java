package com.sohu.focus.live.wallet.api;

import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.wallet.model.UserWalletRecord;

/**
 * A page of the logged-in user's wallet records, the latest first (UserWalletRecord).
 */
public class WalletRecordApi extends ApiConfig {

    public WalletRecordApi(int page) {
        super(GET, "api/wallet/records", UserWalletRecord.class);
        setPage(page);
    }

    public void setPage(int page) {
        putParam("page", page);
    }
}
