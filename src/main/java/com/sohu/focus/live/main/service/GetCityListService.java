package com.sohu.focus.live.main.service;

import android.app.IntentService;
import android.content.Intent;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.main.request.CitiesRequest;
import com.sohu.focus.live.main.model.CitiesModel;

import java.util.HashMap;

public class GetCityListService extends IntentService {
    private int retryCount;

    public GetCityListService(String name) {
        super(name);
    }

    public GetCityListService() {
        super("GetCityListService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.getInstance().info("Load city list......");
        requestCityList();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                    FocusApplication.getInstance().getLocationHelper().startLocation();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void requestCityList() {
        retryCount++;
        if (retryCount <= 3) {
            HashMap<String, String> map = new HashMap<>();
            final CitiesRequest request = new CitiesRequest();
            request.setParams(map);

            RequestManager.getInstance().execute(request, new HttpCallback<CitiesModel>() {
                @Override
                public void onSuccess(CitiesModel data, String msg) {
                    if (data != null && data.getCode() == BaseModel.CODE_SUCCESS && data.getData() != null) {
                        saveCityList(data.getData());
                    } else {
                        requestCityList();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    requestCityList();
                }

                @Override
                public void onFailure(CitiesModel model, String error) {
                    if (model != null) {
                        ToastUtil.show(model.getMsg());
                    }
                }
            });
        } else {
            Logger.getInstance().error("获取城市列表失败超过3次");
        }
    }

    private void saveCityList(CitiesModel.CitiesData data) {
        if (data != null
                && data.getCities() != null
                && data.getCities().size() > 0) {
            PreferenceHelper.getInstance().putObject("preference_local_city_list", data);
        }
    }
}
