/*
 * Body of the wallet response as Jackson reads it. Unknown keys are ignored at both levels, so new
 * server fields do not break parsing, and both balances stay as the text the server sends.
 */
package com.sohu.focus.live.wallet.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.sohu.focus.live.kernel.http.BaseModel;

import java.io.Serializable;

/**
 * The logged-in user's wallet: house tickets and coins.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserWalletModel extends BaseModel {

    /**
     * Null when the response has no data object; WalletPresenter checks for this before passing
     * the model on.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String ticket;
        private String gold;

        public String getTicket() {
            return ticket;
        }

        public String getGold() {
            return gold;
        }
    }
}
