package com.sohu.focus.live.wallet.presenter;

import com.sohu.focus.live.wallet.model.UserWalletModel;

import java.util.List;

/**
 * What WalletPresenter reports: the wallet's balances and the payment methods open to the user.
 */
public interface WalletView {

    void onGetWalletDetail(UserWalletModel model);

    void onGetPayMethods(List<Integer> methods);

    void onFail(String msg);
}
