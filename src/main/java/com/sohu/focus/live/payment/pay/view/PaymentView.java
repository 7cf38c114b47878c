package com.sohu.focus.live.payment.pay.view;

import com.sohu.focus.live.payment.pay.model.RechargePackageModel;

import java.util.List;

/**
 * What PaymentPresenter reports to a recharge screen: the packages on offer, and how a payment
 * ended.
 */
public interface PaymentView {

    void onGetPackages(List<RechargePackageModel.RechargePackage> packages);

    void onNoPackages();

    void paySuccess();

    void payFailed(int errCode);

    void payCancel();

    void onFail(String msg);
}
