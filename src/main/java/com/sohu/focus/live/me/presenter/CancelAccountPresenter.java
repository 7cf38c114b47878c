/*
 * Sends one check request tagged with the class name and turns the answer into a single
 * onCancellationCheck call. Cancellation is allowed only when the server's code is 0 or absent,
 * refused with that code otherwise, and refused with 0 on any failure.
 */
package com.sohu.focus.live.me.presenter;

import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.me.contract.CancelAccountView;
import com.sohu.focus.live.me.request.CancelAccountCheckRequest;
import com.sohu.focus.live.network.RequestManager;

/**
 * Asks the server whether the account may be cancelled and tells the CancelAccountView.
 */
public class CancelAccountPresenter {

    private static final String TAG = "CancelAccountPresenter";

    private CancelAccountView view;

    public void attachView(CancelAccountView view) {
        this.view = view;
    }

    /**
     * attachView must have been called first, because every callback reports straight to view.
     */
    public void cancelAccount() {
        CancelAccountCheckRequest request = new CancelAccountCheckRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult<Integer>>() {
            @Override
            public void onSuccess(HttpResult<Integer> data, String msg) {
                // A null data counts as 0, which means allowed. For example, data -2 yields
                // success false with type -2.
                int type = data.getData() == null ? 0 : data.getData();
                view.onCancellationCheck(type == 0, type);
            }

            @Override
            public void onFailure(HttpResult<Integer> data, String msg) {
                // Shows the server's message before reporting; the exception path in onError shows
                // nothing.
                ToastUtil.show(msg);
                view.onCancellationCheck(false, 0);
            }

            @Override
            public void onError(Throwable e) {
                view.onCancellationCheck(false, 0);
            }
        });
    }
}
