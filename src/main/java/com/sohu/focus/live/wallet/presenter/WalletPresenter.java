/*
 * Sits between a WalletView and two server requests. attachView sets the view, and each load sends
 * a request under one shared tag and reports to the view if it is still attached. destroy drops
 * the view and cancels the requests under that tag. Call attachView before loading and destroy
 * when the screen ends, so that no answer reaches a screen that is gone.
 */
package com.sohu.focus.live.wallet.presenter;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.payment.request.PayMethodsRequest;
import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.wallet.request.UserWalletRequest;

import java.util.List;

/**
 * Loads the logged-in user's wallet and the payment methods for a recharge screen.
 */
public class WalletPresenter {

    /**
     * Both requests share this tag, so the single cancel in destroy stops whichever one is still
     * in flight.
     */
    private static final String TAG = "WalletPresenter";

    private WalletView view;

    public void attachView(WalletView view) {
        this.view = view;
    }

    public void destroy() {
        // The view is cleared first, so any callback still delivered is dropped by the null checks
        // below.
        view = null;
        RequestManager.getInstance().cancel(TAG);
    }

    public void loadWalletDetail() {
        UserWalletRequest request = new UserWalletRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<UserWalletModel>() {
            @Override
            public void onSuccess(UserWalletModel model, String msg) {
                // A success without a data object is ignored, so the view hears neither a result
                // nor a failure.
                if (view != null && model != null && model.getData() != null) {
                    view.onGetWalletDetail(model);
                }
            }

            @Override
            public void onFailure(UserWalletModel model, String msg) {
                if (view != null) {
                    // The failure message goes to the view as given, for the view to show.
                    view.onFail(msg);
                }
            }
        });
    }

    public void loadPayMethods() {
        PayMethodsRequest request = new PayMethodsRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult<List<Integer>>>() {
            @Override
            public void onSuccess(HttpResult<List<Integer>> result, String msg) {
                if (view != null && result != null && result.getData() != null) {
                    // The methods arrive as integer codes; turning them into payment options is
                    // left to the view.
                    view.onGetPayMethods(result.getData());
                }
            }

            @Override
            public void onFailure(HttpResult<List<Integer>> result, String msg) {
                if (view != null) {
                    view.onFail(msg);
                }
            }
        });
    }
}
