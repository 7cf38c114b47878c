package com.sohu.focus.live;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.kernal.callback.KernelAppCallback;
import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.tools.CityMatcher;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.util.LocationHelper;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * The app's context and its app-wide state (the current city, the location helper),
 * over the Application that ShellApplication (Tinker) starts. Tinker creates the nested Delegate by
 * name; it makes this instance on the real Application and starts the kernel (router, logging,
 * leak watching, activity counting, network status).
 */
public class FocusApplication extends ContextWrapper implements KernelAppCallback {

    private static FocusApplication instance;

    private LocationHelper locationHelper;

    private FocusApplication(Application application) {
        super(application);
    }

    public static FocusApplication getInstance() {
        return instance;
    }

    public static FocusApplication getApp() {
        return instance;
    }

    /** Closes what the kernel holds and ends the process (the second back press on the main page). */
    public void releaseAndExit() {
        KernelApplication.getApp().unRegisterNetStatus();
        KernelApplication.getApp().onExitApp();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public LocationHelper getLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper((Application) getBaseContext());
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

    /** A served city by a located name ("北京市" finds 北京), from the city list the app keeps; null if none. */
    public CitiesModel.City findCityByName(String cityName) {
        return CityMatcher.matchCity(cityName);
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

    /** The Application delegate that ShellApplication has Tinker create. */
    public static class Delegate extends DefaultApplicationLike {

        public Delegate(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                        long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
            super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        }

        @Override
        public void onBaseContextAttached(Context base) {
            super.onBaseContextAttached(base);
            // The build type, as a Gradle build's BuildConfig gives it (setting focus.build.type); a debug build debugs.
            LogSettings.buildType = System.getProperty("focus.build.type", LogSettings.buildType);
            LogSettings.isDebug = "debug".equals(LogSettings.buildType);
            instance = new FocusApplication(getApplication());
            KernelApplication.getApp().attachBaseContext(base);
            // install() must come before the kernel's onCreate()
            KernelApplication.getApp().install(getApplication());
        }

        @Override
        public void onCreate() {
            super.onCreate();
            KernelApplication.getApp().registerKernelCallback(instance);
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
    }
}
