package com.sohu.focus.live.me.contract;

/**
 * The screen that asks to cancel the account: told whether the server lets the account go, and if
 * not, why (-1 no mobile bound, -2 a sales permission, -3 a live room running).
 */
public interface CancelAccountView {

    void onCancellationCheck(boolean success, int type);
}
