/*
 * Collects device properties from Android's Build constants and the context's resources into
 * DeviceInfo's static fields, and supplies identifiers kept through SharedPrefUtils.
 * initDeviceInfo runs the load methods in turn, so DeviceInfo holds these values only after it has
 * run with a non-null context. getUuid prefers a value stored under key_true_uuid and otherwise
 * falls back to getFalseUuid, which creates a random UUID on first use and saves it so later calls
 * return the same string.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.text.TextUtils;

import analysis.util.Logger;
import analysis.util.SharedPrefUtils;

import java.util.UUID;

import model.DeviceInfo;

public class DeviceInfoConfigure {

    public static volatile boolean initialized = false;


    /**
     * Returns the battery charge percentage as text, e.g. a capacity of 85 becomes "85", or an
     * empty string when no context is given.
     */
    public static String getBatteryLevel(Context context) {
        if (context == null) {
            return "";
        }

        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);

        return "" + batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }


    public static void loadBrand() {
        DeviceInfo.brand = Build.BRAND;
    }


    public static void loadModel() {
        DeviceInfo.model = Build.MODEL;
    }


    public static void loadResolution(Context context) {
        if (context == null) {
            Logger.error("DeviceInfoConfigureManager  getDeviceRES() context==null");
            return;
        }

        // Width comes first in the result, e.g. 1080 by 2340 pixels gives "1080*2340".
        int w = context.getResources().getDisplayMetrics().widthPixels;
        int h = context.getResources().getDisplayMetrics().heightPixels;

        DeviceInfo.resolution = w + "*" + h;
    }


    public static void loadDeviceType(Context context) {
        if (context == null) {
            Logger.error("DeviceInfoConfigureManager  init() context==null");
            return;
        }

        // The mask isolates the size class, so LARGE and XLARGE screens count as a pad while SMALL
        // and NORMAL count as a phone.
        boolean isPad = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        DeviceInfo.deviceType = isPad ? "pad" : "phone";
    }


    public static String getFalseUuid(Context context) {
        // An empty stored value means none was saved yet, so a new UUID is generated and written
        // back to be reused on every later call.
        String uuid = (String) SharedPrefUtils.getParam2(context, "key_false_uuid", "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        uuid = generateUuid();
        SharedPrefUtils.putParam2(context, "key_false_uuid", uuid);

        return uuid;
    }


    public static String getPlaceholderId(Context context) {
        return "";
    }

    public static String getPlaceholderKey(Context context) {
        return "";
    }

    public static String clearOptionalInfo() {
        DeviceInfo.optionalInfo = "";
        return "";
    }


    public static void loadManufacturer() {
        DeviceInfo.manufacturer = Build.MANUFACTURER;
    }


    public static void loadOsVersion() {
        DeviceInfo.osVersion = Build.VERSION.RELEASE;
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }


    /**
     * A null context yields an empty string without touching stored preferences.
     */
    public static String getUuid(Context context) {
        if (context == null) {
            Logger.error("DeviceInfoConfigureManager    getUUID()    context == null");
            return "";
        }

        String uuid = (String) SharedPrefUtils.getParam2(context, "key_true_uuid", "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }

        uuid = getFalseUuid(context);
        return uuid;
    }


    public static void initDeviceInfo(Context context) {
        // Returning early leaves every DeviceInfo field unchanged.
        if (context == null) {
            Logger.error("DeviceInfoConfigureManager  init() context==null");
            return;
        }

        loadOsVersion();
        loadDeviceType(context);
        loadBrand();
        loadModel();
        loadResolution(context);
        loadManufacturer();
        // Any exception from clearing the optional info is printed so initialization still
        // completes after the fields above have been loaded.
        try {
            clearOptionalInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getInitialized() {
        return initialized;
    }

}
