/*
 * Every form call goes through send. It drops null parameters, builds a PlusRequest under
 * api/plus/ and tags it with TAG, so release can cancel all pending calls at once. Results reach
 * the view only while one is attached; each callback checks for null, so answers that arrive after
 * detachView are dropped. loadData fills the public districtList and priceList fields, which the
 * form reads once the answer is in. The captcha picture and the SMS request are meant to share
 * this instance's single token.
 */
package com.sohu.focus.live.plus.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.plus.contract.PlusBuyHouseView;
import com.sohu.focus.live.plus.model.ActivityDictModel;
import com.sohu.focus.live.plus.model.PlusBaseModel;
import com.sohu.focus.live.plus.request.PlusRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A housing-demand form's calls: the city's districts and price bands, the image captcha (one token
 * per form), the SMS code that proves the phone, and the demand itself.
 */
public class PlusPresenter {

    /**
     * A constant, so release cancels the requests of every PlusPresenter, not just this one.
     */
    private static final String TAG = "PlusPresenter";

    /**
     * Null before attachView and after detachView; every callback that reports to it tests for
     * null first.
     */
    private PlusBuyHouseView view;
    /**
     * Made once per presenter, so every getImageCodeUrl call shows a captcha under the same token;
     * a new presenter means a new token.
     */
    private final String imageCodeToken = UUID.randomUUID().toString();

    /** The districts and regions to choose from; null until loadData has answered. */
    public ActivityDictModel.DataBean districtList;
    /** The price bands to choose from; null until loadData has answered. */
    public List<String> priceList;

    public void attachView(PlusBuyHouseView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The city id is read when the call is made. Only onSuccess is overridden, so a failed load
     * leaves both fields as they were.
     */
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("cityId", String.valueOf(FocusApplication.getInstance().getCurrentCityId()));
        send(ApiConfig.GET, "dict", ActivityDictModel.class, params, new HttpCallback<ActivityDictModel>() {
            @Override
            public void onSuccess(ActivityDictModel model, String msg) {
                // A null data keeps the previous lists, which are still null if no earlier load
                // succeeded.
                if (model.getData() != null) {
                    districtList = model.getData();
                    priceList = model.getData().getPrice();
                }
            }
        });
    }

    /** The captcha picture of this form's token. */
    public String getImageCodeUrl() {
        // The URL is BASE_URL followed by api/plus/captcha?token= and this presenter's token, so
        // it only changes when the presenter does.
        return ApiConfig.BASE_URL + "api/plus/captcha?token=" + imageCodeToken;
    }

    public String getImageCodeToken() {
        return imageCodeToken;
    }

    /**
     * The token sent here pairs the typed imageCode with a captcha; the token in this presenter's
     * captcha URL is the one getImageCodeToken returns.
     */
    public void requestSmsCode(String phone, String imageCode, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("imageCode", imageCode);
        params.put("token", token);
        send(ApiConfig.POST, "sms_code", PlusBaseModel.class, params, new HttpCallback<PlusBaseModel>() {
            @Override
            public void onSuccess(PlusBaseModel model, String msg) {
                if (view != null) {
                    view.getSmsCodeSucceed();
                }
            }

            // A refusal from the server shows its msg as a toast and then reports failure.
            @Override
            public void onFailure(PlusBaseModel model, String msg) {
                ToastUtil.show(msg);
                if (view != null) {
                    view.getSmsCodeFailed();
                }
            }

            // An error with no server answer reports failure without a toast.
            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.getSmsCodeFailed();
                }
            }
        });
    }

    /**
     * Only success reaches the view. A refusal shows a toast, and errors have no override here, so
     * the view gets no failure call.
     */
    public void checkSmsCode(String code, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        send(ApiConfig.POST, "sms_check", PlusBaseModel.class, params, new HttpCallback<PlusBaseModel>() {
            @Override
            public void onSuccess(PlusBaseModel model, String msg) {
                if (view != null) {
                    view.checkSmsCodeSucceed();
                }
            }

            @Override
            public void onFailure(PlusBaseModel model, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /** Publishes a demand to the campaign activityId: where (district, region or community), who, at what price, what more. */
    public void commitActivityData(int activityId, String distId, String placeId, String phone, String price, String desc) {
        // Any of distId, placeId, phone, price or desc that is null is left out of the request by
        // send rather than sent empty.
        Map<String, String> params = new HashMap<>();
        params.put("activityId", String.valueOf(activityId));
        params.put("cityId", String.valueOf(FocusApplication.getInstance().getCurrentCityId()));
        params.put("distId", distId);
        params.put("placeId", placeId);
        params.put("phone", phone);
        params.put("price", price);
        params.put("desc", desc);
        send(ApiConfig.POST, "commit", PlusBaseModel.class, params, new HttpCallback<PlusBaseModel>() {
            @Override
            public void onSuccess(PlusBaseModel model, String msg) {
                if (view != null) {
                    view.commitActivityDateSucceed();
                }
            }

            // As in checkSmsCode, a refusal only shows a toast; the view is told nothing.
            @Override
            public void onFailure(PlusBaseModel model, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Removing from the values view deletes the entries from the caller's map itself. For example,
     * with placeId null the request carries no placeId key at all. Each caller builds a fresh map,
     * so nothing else sees the change.
     */
    private <T> void send(String method, String path, Class<T> model, Map<String, String> params, HttpCallback<T> callback) {
        params.values().removeIf(value -> value == null);
        PlusRequest request = new PlusRequest(method, path, model, params);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, callback);
    }

    /**
     * Cancels by tag but leaves the view attached; detachView is a separate call.
     */
    public void release() {
        RequestManager.getInstance().cancel(TAG);
    }
}
