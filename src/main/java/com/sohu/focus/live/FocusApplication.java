package com.sohu.focus.live;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.kernal.callback.KernelAppCallback;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.LocationHelper;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * The app, as the delegate that ShellApplication (Tinker) creates: it installs and starts the kernel
 * (router, logging, leak watching, activity counting, network status), and answers for the
 * application context and the current city.
 */
public class FocusApplication extends DefaultApplicationLike implements KernelAppCallback {

    private static FocusApplication instance;

    private LocationHelper locationHelper;

    public FocusApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                            long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public static FocusApplication getInstance() {
        return instance;
    }

    public static FocusApplication getApp() {
        return instance;
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        instance = this;
        KernelApplication.getApp().attachBaseContext(base);
        // install() must come before the kernel's onCreate()
        KernelApplication.getApp().install(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        KernelApplication.getApp().registerKernelCallback(this);
        KernelApplication.getApp().onCreate();
        KernelApplication.getApp().registerNetStatus();
        CityHolder.hasReadPrivacy.setValue(PreferenceHelper.getInstance().getBoolean("PREFERENCE_HAS_READ_PRIVACY", false));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        KernelApplication.getApp().onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        KernelApplication.getApp().onTerminate();
    }

    /** Closes what the kernel holds and ends the process (the second back press on the main page). */
    public void releaseAndExit() {
        KernelApplication.getApp().unRegisterNetStatus();
        KernelApplication.getApp().onExitApp();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public Context getApplicationContext() {
        return getApplication();
    }

    public Resources getResources() {
        return getApplication().getResources();
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getApplication().getString(resId, formatArgs);
    }

    public SharedPreferences getSharedPreferences(String name, int mode) {
        return getApplication().getSharedPreferences(name, mode);
    }

    public Object getSystemService(String name) {
        return getApplication().getSystemService(name);
    }

    public void startActivity(Intent intent) {
        getApplication().startActivity(intent);
    }

    public String getUserId() {
        return AccountManager.INSTANCE.getUserId();
    }

    public LocationHelper getLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getApplication());
        }
        return locationHelper;
    }

    public CitiesModel.City getCurrentCity() {
        return LocationManager.INSTANCE.getCurrentCity();
    }

    public void setCurrentCity(CitiesModel.City city) {
        LocationManager.INSTANCE.setCurrentCity(city);
    }

    public void setLocatedCity(CitiesModel.City city) {
        LocationManager.INSTANCE.setLocatedCity(city);
    }

    public int getCurrentCityId() {
        return LocationManager.INSTANCE.getCurrentCityId();
    }

    public String getCurrentCityName() {
        return LocationManager.INSTANCE.getCurrentCityName();
    }

    @Override
    public void onForeGround() {
    }

    @Override
    public void onBackGround() {
    }

    @Override
    public void onConnectNetwork() {
    }

    @Override
    public void onDisconnectNetwork() {
    }
}
