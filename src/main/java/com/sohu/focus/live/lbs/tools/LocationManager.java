/*
 * Keeps one app-wide location helper that runs a high-accuracy AMap fix, maps the located city
 * name to an app city through CityMatcher, and reports results to one weakly held LocateListener.
 * The caller attaches a listener and then calls startLocate; onLocationChanged then records the
 * place, sets the status, fires the callbacks and stops the client. Separately, it holds the
 * user-selected current city, loads it from preferences when the enum is built and persists it on
 * every change.
 */
package com.sohu.focus.live.lbs.tools;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.model.CitiesModel;

import java.lang.ref.WeakReference;

/**
 * Being an enum constant, INSTANCE is created once, on first access, and that access runs the
 * constructor's preference read and city publish.
 */
public enum LocationManager implements AMapLocationListener {
    INSTANCE;
    /**
     * Status moves from IDLE to LOCATING in startLocate, then to SUCCESS, NOT_OPEN or FAILED in
     * onLocationChanged, and back to IDLE whenever stopLocate runs.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOCATING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_NOT_OPEN = 4;
    public static final String TAG = "focus_lbs";

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The listener is held weakly, so every callback site checks get() and silently skips the call
     * once the listener has been collected or detached.
     */
    private WeakReference<LocateListener> locationCallBack;
    private int status = STATUS_IDLE;

    private String mLocatedCityName = "";
    private String mLocatedProvinceName = "";
    private double mLongitude;
    private double mLatitude;
    private CitiesModel.City locatedCity;
    private CitiesModel.City currentCity;
    /**
     * Compared with equals in getCurrentCityShowAbout, so a null yue tag yields false rather than
     * throwing.
     */
    private Integer isTrue =1;

    LocationManager() {
        CitiesModel.City savedCity = PreferenceHelper.getInstance().getObject("current_selected_city", CitiesModel.City.class);
        // A saved city counts as valid only with a positive id and a non-empty description;
        // otherwise fixed fallback values are used.
        if (savedCity == null || savedCity.getId() <= 0 || !StringUtils.isNotEmpty(savedCity.getDesc())) {
            savedCity = new CitiesModel.City();
            savedCity.setDesc("");
            savedCity.setId(1);
            savedCity.setGeoLat(39.904989);
            savedCity.setGeoLng(116.405285);
            savedCity.setCityRadius(40f);
            savedCity.setCityPrefix("house");
            savedCity.setCitySuffix("");
        }
        currentCity = savedCity;
        // Routing through setCurrentCity writes the chosen city back under the same preference key
        // and publishes its id to CityHolder.cityIdLiveData at startup.
        setCurrentCity(savedCity);
    }

    public void attach(LocateListener listener) {
        locationCallBack = new WeakReference<>(listener);
    }

    /**
     * Clears the reference before stopping, so no listener callback can run after detach;
     * stopLocate also resets the status to IDLE.
     */
    public void detach() {
        if (locationCallBack != null) {
            locationCallBack.clear();
        }

        stopLocate();
    }

    /** 开始定位 */
    public void startLocate() {
        // Without a live listener nothing starts and the status is left unchanged, so attach must
        // come first.
        if (locationCallBack == null || locationCallBack.get() == null) {
            return;
        }
        // A repeated call while LOCATING builds no second client; for example, two calls in a row
        // leave the status at 1 and only log, yet both reach onLocating below.
        if (getStatus() != STATUS_LOCATING) {
            Logger.getInstance().debug(TAG, "start locate");
            setStatus(STATUS_LOCATING);
            //初始化client
            mlocationClient = new AMapLocationClient(FocusApplication.getInstance());
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } else {
            Logger.getInstance().debug(TAG, "is locating, ignore call");
        }
        locationCallBack.get().onLocating();
    }

    /** 停止定位 */
    private void stopLocate() {
        Logger.getInstance().debug(TAG, " stop locate");
        //停止定位
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        status = STATUS_IDLE;
    }

    /**
     * AMap calls this with each fix; every path ends in stopLocate, so one startLocate yields at
     * most one handled result.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || !StringUtils.isNotEmpty(aMapLocation.getCity())) {
            Logger.getInstance().info(TAG, "located failed, location is null or city is empty");
            // stopLocate then resets the status to IDLE, so the listener's onLocateFailed runs
            // with getStatus returning STATUS_IDLE.
            setStatus(STATUS_FAILED);
            stopLocate();
            if (locationCallBack != null && locationCallBack.get() != null) {
                locationCallBack.get().onLocateFailed();
            }
            return;
        }
        mLocatedCityName = aMapLocation.getCity();
        mLocatedProvinceName = aMapLocation.getProvince();
        mLongitude = aMapLocation.getLongitude();
        mLatitude = aMapLocation.getLatitude();
        // The province, city and district checks below may replace the located city name before it
        // is matched, so the name reported to listeners can differ from the name AMap returned.
        if (!TextUtils.isEmpty(mLocatedProvinceName) && !TextUtils.isEmpty(mLocatedCityName) && (mLocatedProvinceName.contains("") && (mLocatedCityName.contains("")
                || mLocatedCityName.contains("") || mLocatedCityName.contains("") || mLocatedCityName.contains("")
                || mLocatedCityName.contains("") || mLocatedCityName.contains("") || mLocatedCityName.contains("")))) {
            mLocatedCityName = "";
        } else if (!TextUtils.isEmpty(mLocatedProvinceName) && !TextUtils.isEmpty(mLocatedCityName) && mLocatedProvinceName.contains("")) {
            mLocatedCityName = "";
        }
        if (!TextUtils.isEmpty(mLocatedProvinceName) && mLocatedProvinceName.contains("") && !TextUtils.isEmpty(aMapLocation.getDistrict()) && aMapLocation.getDistrict().contains("")) {
            mLocatedCityName = "";
        }
        if (!TextUtils.isEmpty(mLocatedProvinceName) && mLocatedProvinceName.contains("") && !TextUtils.isEmpty(mLocatedCityName) && mLocatedCityName.contains("")
                && !TextUtils.isEmpty(aMapLocation.getDistrict()) && aMapLocation.getDistrict().contains("")) {
            mLocatedCityName = "";
        }
        // A null match is not a failure of the fix itself: it selects the NOT_OPEN branch, and
        // coordinates are still recorded.
        locatedCity = CityMatcher.matchCity(mLocatedCityName);
        if (locatedCity != null) {
            setStatus(STATUS_SUCCESS);
            Logger.getInstance().info(TAG, "located succeed, city : " + locatedCity.toString());
            if (locationCallBack != null && locationCallBack.get() != null) {
                locationCallBack.get().onLocateCitySucceed(locatedCity);
            }
        } else {
            setStatus(STATUS_NOT_OPEN);
            Logger.getInstance().error(TAG, "located failed, transform located city to focus city failed, located city name = " + mLocatedCityName + " , located province name = " + mLocatedProvinceName);
            if (locationCallBack != null && locationCallBack.get() != null) {
                locationCallBack.get().onLocateSucceedButNotOpen(mLocatedCityName);
            }
        }

        // This fires after whichever of the two callbacks above ran, so a listener receives two
        // success-side calls per fix. They run before stopLocate, so during them the status is
        // still SUCCESS or NOT_OPEN.
        if (locationCallBack != null && locationCallBack.get() != null) {
            locationCallBack.get().onLocateSucceed(mLocatedCityName, mLongitude, mLatitude);
        }
        stopLocate();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public CitiesModel.City getLocatedCity() {
        return locatedCity;
    }

    public void setLocatedCity(CitiesModel.City locatedCity) {
        this.locatedCity = locatedCity;
    }

    public CitiesModel.City getCurrentCity() {
        return currentCity;
    }

    /**
     * 刷新定位获取到的城市转换信息
     * <p>
     * 如果之前已转换过定位城市则不再处理，否则尝试重新转换
     */
    public void refreshLocateCityStatus() {
        // A city that has already matched is kept, so this can only move the status from NOT_OPEN
        // to SUCCESS, never the reverse.
        if (locatedCity != null) {
            return;
        }
        if (!StringUtils.isNotEmpty(mLocatedCityName)) {
            return;
        }
        locatedCity = CityMatcher.matchCity(mLocatedCityName);
        if (locatedCity != null) {
            setStatus(STATUS_SUCCESS);
            Logger.getInstance().info(TAG, "located succeed, city : " + locatedCity.toString());
            if (locationCallBack != null && locationCallBack.get() != null) {
                locationCallBack.get().onLocateCitySucceed(locatedCity);
            }
        } else {
            setStatus(STATUS_NOT_OPEN);
            Logger.getInstance().error(TAG, "located failed, transform located city to focus city failed, located city name = " + mLocatedCityName + " , located province name = " + mLocatedProvinceName);
            if (locationCallBack != null && locationCallBack.get() != null) {
                locationCallBack.get().onLocateSucceedButNotOpen(mLocatedCityName);
            }
        }
    }

    /**
     * A null city is logged and ignored, so currentCity never becomes null once the constructor
     * has run. The preference write uses the key the constructor reads, so the selection survives
     * a restart.
     */
    public void setCurrentCity(CitiesModel.City city) {
        if (city == null) {
            Logger.getInstance().error("set cur city null");
            return;
        }
        currentCity = city;
        PreferenceHelper.getInstance().putObject("current_selected_city", city);
        CityHolder.cityIdLiveData.setValue(city.getId());
    }

    public String getCurrentCityName() {
        // The null checks here and in the two getters below only matter if getCurrentCity is
        // overridden, because the constructor always sets a city.
        return getCurrentCity() != null ? getCurrentCity().getDesc() : "";
    }

    public int getCurrentCityId() {
        return getCurrentCity() != null ? getCurrentCity().getId() : 0;
    }

    public boolean getCurrentCityShowAbout() {
        return getCurrentCity() != null ? isTrue.equals(getCurrentCity().getYueTag()) : false;
    }

}
