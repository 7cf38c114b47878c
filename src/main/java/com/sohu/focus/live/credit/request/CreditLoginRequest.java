package com.sohu.focus.live.credit.request;

import com.sohu.focus.live.credit.model.CreditLoginModel;
import com.sohu.focus.live.net.ApiConfig;

/**
 * The logged-in user's signed-in address of a credit-mall page (CreditLoginModel).
 */
public class CreditLoginRequest extends ApiConfig {

    public CreditLoginRequest(int type) {
        super(GET, "api/credit/login", CreditLoginModel.class);
        putParam("type", type);
    }
}
