/*
 * Runs the two credit requests through RequestManager and reports their results to the one
 * attached listener. Callers call attachView before start or finishTask, and detachView when they
 * are done. Detaching clears the listener and cancels the requests under the shared TAG, and each
 * callback checks for a null listener, so a late answer is dropped. A missing model or missing
 * data counts as a failure, the same as an error answer or a thrown error.
 */
package com.sohu.focus.live.credit;

import com.sohu.focus.live.credit.model.CreditLoginModel;
import com.sohu.focus.live.credit.model.DoTaskModel;
import com.sohu.focus.live.credit.request.CreditLoginRequest;
import com.sohu.focus.live.credit.request.DoTaskRequest;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;

/**
 * Credit (points) tasks: start(type) fetches the signed-in address of the credit mall, and
 * finishTask(taskId) reports a task done and tells what it earned.
 */
public class CreditTask {

    /**
     * Both requests share one tag, so detachView cancels every pending one at once.
     */
    private static final String TAG = "CreditTask";

    /**
     * Holds one listener at a time, so a second attachView replaces the first.
     */
    private CreditTaskListener listener;

    public void attachView(CreditTaskListener listener) {
        this.listener = listener;
    }

    public void detachView() {
        listener = null;
        RequestManager.getInstance().cancel(TAG);
    }

    public void start(int type) {
        CreditLoginRequest request = new CreditLoginRequest(type);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<CreditLoginModel>() {
            @Override
            public void onSuccess(CreditLoginModel model, String msg) {
                if (listener == null) {
                    return;
                }
                // A success with no model or no data is reported as onFailed; the url itself is
                // passed on as it is, even if it is null.
                if (model != null && model.getData() != null) {
                    listener.onSuccess(model.getData().getLoginUrl());
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onFailure(CreditLoginModel model, String msg) {
                if (listener != null) {
                    listener.onFailed();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * Can run while start is still pending, since both requests share the listener and the tag.
     */
    public void finishTask(String taskId) {
        DoTaskRequest request = new DoTaskRequest(taskId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<DoTaskModel>() {
            @Override
            public void onSuccess(DoTaskModel model, String msg) {
                if (listener == null) {
                    return;
                }
                if (model != null && model.getData() != null) {
                    // The text joins the title and the credits. For example, title "Sign in" with
                    // 5 credits gives "Sign in +5".
                    listener.onCreditSuccess(model.getData().getTitle() + " +" + model.getData().getCredits());
                } else {
                    listener.onCreditFailed();
                }
            }

            @Override
            public void onFailure(DoTaskModel model, String msg) {
                if (listener != null) {
                    listener.onCreditFailed();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (listener != null) {
                    listener.onCreditFailed();
                }
            }
        });
    }
}
