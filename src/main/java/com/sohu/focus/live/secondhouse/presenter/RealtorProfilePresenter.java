/*
 * Asks the server for the realtor record of a user id and passes its profile URL to the attached
 * view. A failed request hands the view an empty URL, and a success without data hands it nothing.
 * detachView cancels the tagged request and drops the view so late replies are ignored.
 */
package com.sohu.focus.live.secondhouse.presenter;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.model.GetRealtorIdModel;
import com.sohu.focus.live.secondhouse.request.GetRealtorIdRequest;
import com.sohu.focus.live.secondhouse.view.RealtorProfileView;

/**
 * Finds the profile page of the realtor a user is, for a RealtorProfileView to open.
 */
public class RealtorProfilePresenter {

    private static final String TAG = "RealtorProfilePresenter";

    private RealtorProfileView view;

    public void attachView(RealtorProfileView view) {
        this.view = view;
    }

    /**
     * Each call starts a new request; earlier ones keep running until detachView cancels them by
     * tag.
     */
    public void requestProfileUrl(String uid) {
        GetRealtorIdRequest request = new GetRealtorIdRequest(uid);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<GetRealtorIdModel>() {
            @Override
            public void onSuccess(GetRealtorIdModel model, String msg) {
                if (view != null && model.getData() != null) {
                    view.onGetRealtorProfileUrl(model.getData().getRealtorUrl());
                }
            }

            @Override
            public void onFailure(GetRealtorIdModel model, String msg) {
                if (view != null) { // no realtor page: the view opens what it has for the user
                    view.onGetRealtorProfileUrl("");
                }
            }
        });
    }

    public void detachView() {
        RequestManager.getInstance().cancel(TAG);
        view = null;
    }
}
