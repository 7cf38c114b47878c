/*
 * Wraps the AMap client for one-shot locating. startLocation builds a client, and
 * onLocationChanged handles the result. It then stops, destroys and drops the client and posts an
 * RxEvent tagged with the status. Results are kept in fields that the getters read later, and the
 * city object also carries an id that only setCityId fills.
 */
package com.sohu.focus.live.util;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.model.CitiesModel;

/**
 * Locates the device once per startLocation() and keeps what it found: the status ("定位成功" /
 * "定位失败"), the located city's name, the last location, and the app's city that the name was
 * matched to (set by the city screen). Each outcome is posted on the RxBus with the status as tag.
 * One instance, the application's (FocusApplication.getLocationHelper()).
 */
public class LocationHelper implements AMapLocationListener {

    public static final String STATUS_SUCCESS = "定位成功";
    public static final String STATUS_FAILED = "定位失败";

    public interface LocationCallback {
        void onLocationSuccess(String status, String cityId, String cityName);

        void onLocationFailed();
    }

    private final Application application;
    private AMapLocationClient client;
    private String status = "";
    private Location lastLocation;
    /**
     * Before any fix or setter call, getCityName returns "". getCity hands out this same object,
     * so a caller's changes to it show up in every getter.
     */
    private final CitiesModel.City city = new CitiesModel.City();

    public LocationHelper(Application application) {
        this.application = application;
        city.setDesc("");
    }

    public static LocationHelper getInstance(Context context) {
        return FocusApplication.getInstance().getLocationHelper();
    }

    public void startLocation() {
        // A second call while a fix is pending does nothing. Once a result arrives the client is
        // null again, and the next call locates anew.
        if (client != null) {
            return;
        }
        client = new AMapLocationClient(application);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location, or one without a city name, counts as a failure. The last location and
        // the city name then keep their earlier values.
        if (location != null && StringUtils.isNotEmpty(location.getCity())) {
            lastLocation = location;
            status = STATUS_SUCCESS;
            city.setDesc(location.getCity());
        } else {
            status = STATUS_FAILED;
        }
        // Releasing and nulling the client lets a later startLocation build a fresh one.
        client.stopLocation();
        client.onDestroy();
        client = null;
        RxEvent event = new RxEvent();
        event.setTag(status);
        RxBus.getInstance().post(event);
    }

    public String getStatus() {
        return status;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public String getCityName() {
        return city.getDesc();
    }

    public void setCityName(String cityName) {
        city.setDesc(cityName);
    }

    public int getCityId() {
        return city.getId();
    }

    public void setCityId(int cityId) {
        city.setId(cityId);
    }

    public CitiesModel.City getCity() {
        return city;
    }
}
