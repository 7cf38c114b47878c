/*
 * Posts the card's fields as parameters to the save endpoint and expects a plain BaseModel in
 * reply.
 */
package com.sohu.focus.live.wallet.request;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.wallet.model.GetBankCardModel;

/**
 * Records the bank card (and its holder) the logged-in anchor withdraws to.
 */
public class SaveBankCardRequest extends ApiConfig {

    public SaveBankCardRequest(GetBankCardModel.BankCardModel card) {
        // Seven fields are sent under names the server expects. The first five describe the bank
        // and card, and the last two identify the holder.
        super(POST, "api/wallet/bankcard/save", BaseModel.class);
        putParam("bankName", card.getBankName());
        putParam("bankBranchProvince", card.getBankBranchProvince());
        putParam("bankBranchCity", card.getBankBranchCity());
        putParam("bankBranchName", card.getBankBranchName());
        putParam("bankCardNumber", card.getBankCardNumber());
        putParam("name", card.getName());
        putParam("idCardNumber", card.getIdCardNumber());
    }
}
