/*
 * Fills the shared CommonSettings fields that describe the app, either from the package manager or
 * from explicit setters. The init methods for app id, name and version write only when their field
 * is still empty. Values set earlier, for example by EventConfigure.Builder, therefore win over
 * what the package reports. init3 runs every step in a fixed order and reads the operator through
 * EventConfigure's stored context, not its own argument.
 */
package tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import analysis.util.DeviceInfoUtils;
import analysis.util.Logger;
import analysis.util.PlaceholderProvider;
import model.CommonSettings;

public class CommonConfig {
    /**
     * Default value that init3 copies into CommonSettings.logVersion. setLogVersionField replaces
     * it before that copy happens.
     */
    public static String logVersion = "1.0.1";
    public static void initAppId(Context context) {
        if (context == null) {
            Logger.error("CommonConfigureManager  getAPPID() context==null");
            return;
        }


        // The Builder passes an empty string by default, so this check lets the package data fill
        // it in.
        if (!TextUtils.isEmpty(CommonSettings.appId)) {
            return;
        }

        try {
            // Looks up this app's own package, so the id becomes its package name. If the lookup
            // fails, the field stays empty.
            CommonSettings.appId = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the label of this package. Only NameNotFoundException is caught here.
     */
    public static void initAppName(Context context) {
        if (context == null) {
            Logger.error("CommonConfigureManager  getAPPName() context==null");
            return;
        }


        if (!TextUtils.isEmpty(CommonSettings.appName)) {
            return;
        }


        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            int labelRes = pi.applicationInfo.labelRes;
            // A non-zero label resource is resolved through the app's resources. Otherwise the
            // package manager supplies the label, which may be a plain non-resource string.
            CommonSettings.appName = labelRes != 0 ? context.getResources().getString(labelRes)
                    : pm.getApplicationLabel(pi.applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
    }


    public static void initAppVersion(Context context) {
        if (context == null) {
            Logger.error("CommonConfigureManager  getAPPVersion() context==null");
            return;
        }


        if (!TextUtils.isEmpty(CommonSettings.versionName)) {
            return;
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            CommonSettings.versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setLogVersion(String logVersion) {
        // An empty value is logged and ignored, which keeps the previous
        // CommonSettings.logVersion.
        if (TextUtils.isEmpty(logVersion)) {
            Logger.error("CommonConfigureManager  getLogVersion() log_version==null");
            return;
        }

        CommonSettings.logVersion = logVersion;
    }


    /**
     * Runs the log version, app name, app id and version steps, then the placeholder and the
     * operator. The operator lookup uses EventConfigure.getAppContext, which EventConfigure stores
     * before it calls this method.
     */
    public static void init3(Context context) {
        if (context == null) {
            Logger.error("CommonConfigureManager  init() context==null");
            return;
        }


        //log版本
        setLogVersion(logVersion);
        //app名称
        initAppName(context);
        //appId
        initAppId(context);
        //app版本
        initAppVersion(context);

        //占位符
        CommonSettings.placeholder = PlaceholderProvider.getPlaceholder();

        //运营商
        CommonSettings.operator = DeviceInfoUtils.getOperatorName(EventConfigure.getAppContext());


    }

    /**
     * These setters write CommonSettings directly, with no empty checks. The exception is
     * setLogVersionField, which changes only the default above for the next init3.
     */
    public static void setAppVersion(String appVersion){CommonSettings.appVersion = appVersion;}
    public static void setAppId(String appId){CommonSettings.appId = appId;}
    public static void setAppName(String appName){CommonSettings.appName = appName;}
    public static void setVersionName(String versionName){CommonSettings.versionName = versionName;}
    public static void setLogVersionField(String logVersion){CommonConfig.logVersion = logVersion;}
    public static void setChannel(String channel){CommonSettings.channel = channel;}
    public static void setPlatform(String platform){CommonSettings.platform = platform;}
    public static void setDeviceKey(String deviceKey){CommonSettings.deviceKey = deviceKey;}

}
