/*
 * Drives recharging: loadRechargePackages and pay each send a request under one tag, and pay's
 * successful answer carries the order that goes to WeChat or Alipay. Alipay's payV2 runs on an IO
 * thread and its result map comes back on the main thread. destroy drops the view, cancels pending
 * requests under the tag and unsubscribes the Alipay call. The callbacks check the view before
 * using it.
 */
package com.sohu.focus.live.payment.pay.presenter;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.payment.pay.model.PaymentParamModel;
import com.sohu.focus.live.payment.pay.model.RechargePackageModel;
import com.sohu.focus.live.payment.pay.view.PaymentView;
import com.sohu.focus.live.payment.request.PayOrderRequest;
import com.sohu.focus.live.payment.request.RechargePackagesRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Recharging house tickets: loads the packages, places the order with the API server and hands it
 * to Alipay (method 0) or WeChat Pay (method 1). Alipay answers in resultStatus: 9000 paid, 6001
 * cancelled, anything else failed. WeChat Pay answers to the WeChat entry activity; here only a
 * request WeChat refuses is reported, as failed.
 */
public class PaymentPresenter {

    /**
     * Values passed to pay; any method other than 1 goes to Alipay.
     */
    public static final int PAY_METHOD_ALI = 0;
    public static final int PAY_METHOD_WECHAT = 1;

    private static final String TAG = "PaymentPresenter";
    private static final String ALIPAY_PAID = "9000";
    private static final String ALIPAY_CANCELLED = "6001";

    private final Activity activity;
    private PaymentView view;
    /**
     * Only the latest Alipay call is kept, so a second payWithAli replaces it and destroy
     * unsubscribes just that one.
     */
    private Subscription aliPaySubscription;

    public PaymentPresenter(Activity activity) {
        this.activity = activity;
    }

    public void attachView(PaymentView view) {
        this.view = view;
    }

    /**
     * The view is dropped first, so a result arriving while the rest is torn down is ignored.
     */
    public void destroy() {
        view = null;
        RequestManager.getInstance().cancel(TAG);
        if (aliPaySubscription != null) {
            aliPaySubscription.unsubscribe();
        }
    }

    public void loadRechargePackages() {
        RechargePackagesRequest request = new RechargePackagesRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RechargePackageModel>() {
            @Override
            public void onSuccess(RechargePackageModel model, String msg) {
                if (view == null) {
                    return;
                }
                // A missing model or an empty package list both lead to onNoPackages.
                if (model != null && StringUtils.isNotEmpty(model.getData())) {
                    view.onGetPackages(model.getData());
                } else {
                    view.onNoPackages();
                }
            }

            @Override
            public void onFailure(RechargePackageModel model, String msg) {
                if (view != null) {
                    view.onFail(msg);
                }
            }
        });
    }

    public void pay(final int payMethod, int packageId) {
        PayOrderRequest request = new PayOrderRequest(payMethod, packageId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<PaymentParamModel>() {
            @Override
            public void onSuccess(PaymentParamModel model, String msg) {
                // An answer without order data ends here, and the view is not told.
                if (view == null || model == null || model.getData() == null) {
                    return;
                }
                // Only method 1 goes to WeChat; 0 and any other value go to Alipay.
                if (payMethod == PAY_METHOD_WECHAT) {
                    payWithWeChat(model.getData());
                } else {
                    payWithAli(model.getData());
                }
            }

            @Override
            public void onFailure(PaymentParamModel model, String msg) {
                if (view != null) {
                    view.onFail(msg);
                }
            }
        });
    }

    private void payWithWeChat(PaymentParamModel.PaymentParam param) {
        // The API is created with the app id from the server's answer, and the request fields are
        // copied from that answer unchanged.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, param.getAppid());
        PayReq req = new PayReq();
        req.appId = param.getAppid();
        req.partnerId = param.getPartnerid();
        req.prepayId = param.getPrepayid();
        req.nonceStr = param.getNoncestr();
        req.timeStamp = param.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = param.getSign();
        // Called only from pay's onSuccess after its view check, on the same thread, so view is
        // not null here. A request WeChat refuses is reported as payFailed(-1).
        if (!api.sendReq(req)) {
            view.payFailed(-1);
        }
    }

    private void payWithAli(PaymentParamModel.PaymentParam param) {
        // Each field is quoted and joined with "&" in this fixed order, sign and sign_type last.
        final String orderInfo = "partner=\"" + param.getPartner() + "\"&seller_id=\"" + param.getSeller_id()
                + "\"&out_trade_no=\"" + param.getOut_trade_no() + "\"&subject=\"" + param.getSubject()
                + "\"&body=\"" + param.getBody() + "\"&total_fee=\"" + param.getTotal_fee()
                + "\"&notify_url=\"" + param.getNotify_url() + "\"&service=\"" + param.getService()
                + "\"&payment_type=\"" + param.getPayment_type() + "\"&_input_charset=\"" + param.get_input_charset()
                + "\"&sign=\"" + param.getSign() + "\"&sign_type=\"" + param.getSign_type() + "\"";
        // payV2 blocks until the user leaves Alipay, hence the IO thread; true asks the SDK to
        // show its loading view.
        aliPaySubscription = Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAliPayResult(result), error -> {
                    if (view != null) {
                        view.payFailed(-1);
                    }
                });
    }

    private void onAliPayResult(Map<String, String> result) {
        if (view == null) {
            return;
        }
        // A status of "6001" gives payCancel. Any other value, say "1234", gives payFailed(1234),
        // and a missing or non-numeric status passes -1.
        String status = result.get("resultStatus");
        if (ALIPAY_PAID.equals(status)) {
            view.paySuccess();
        } else if (ALIPAY_CANCELLED.equals(status)) {
            view.payCancel();
        } else {
            view.payFailed(NumberUtils.parseInt(status, -1));
        }
    }
}
