package com.sohu.focus.live.credit;

/**
 * What a CreditTask reports: the signed-in address of the credit mall (onSuccess / onFailed), and
 * the credits a finished task earned (onCreditSuccess / onCreditFailed). Each listener takes the
 * answers it needs.
 */
public interface CreditTaskListener {

    default void onSuccess(String url) {
    }

    default void onFailed() {
    }

    default void onCreditSuccess(String successText) {
    }

    default void onCreditFailed() {
    }
}
