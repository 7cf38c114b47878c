/*
 * Reads device facts for analytics: whether a permission is held, which mobile operator the SIM
 * belongs to, and whether any network is connected. Each check returns a neutral value (false or
 * "") instead of throwing when the context is null, a permission is missing or a system service is
 * unavailable.
 */
package analysis.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class DeviceInfoUtils   {

    /**
     * Asks PackageManager about this app's own package. 0 is PackageManager.PERMISSION_GRANTED, so
     * any other result counts as not granted.
     */
    public static boolean hasPermission(Context ctx, String permission) {
        PackageManager packageManager = ctx.getPackageManager();
        if (packageManager.checkPermission(permission, ctx.getPackageName()) == 0) {
            return true;
        }
        return false;
    }


    /**
     * 获取运营商的名字
     *
     * @return 运营商名字 string
     */
    public static String getOperatorName(Context context) {
        String operatorName="";
        if(context ==null){
            Logger.error("DeviceInfoConfigureManager  getIMEIandIMSI() context==null");
            return operatorName;
        }
        try {
            TelephonyManager manager=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE the subscriber id cannot be read, so the method returns ""
            // before touching the telephony manager.
            int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return operatorName;
            }
            if(manager==null){
                return operatorName;
            }
            // The subscriber id is tried first and matched by prefix, since the operator code sits
            // at its start and more digits follow it.
            String subscriberId = manager.getSubscriberId();
            if (subscriberId == null) {
                // Falls back to the SIM operator code only when the SIM is ready. That code is
                // compared whole, not by prefix, and codes outside the listed ones leave the name
                // empty.
                boolean state = TelephonyManager.SIM_STATE_READY == manager.getSimState();
                if (!state) {
                    return operatorName;
                }
                String IMSI = manager.getSimOperator();
                Log.v("tag", "getProvider.operator:" + IMSI);
                if (IMSI == null) {
                    return operatorName;
                }
                if (IMSI.equals("46000") || IMSI.equals("46002") || IMSI.equals("46007")) {
                    //中国移动
                    operatorName = "中国移动";
                } else if (IMSI.equals("46001")) {
                    //中国联通
                    operatorName = "中国联通";
                } else if (IMSI.equals("46003")) {
                    //中国电信
                    operatorName = "中国电信";
                }
            } else {

                if (subscriberId.startsWith("46000") || subscriberId.startsWith("46002") || subscriberId.startsWith("46007")) {
                    //中国移动
                    operatorName = "中国移动";
                } else if (subscriberId.startsWith("46001")) {
                    //中国联通
                    operatorName = "中国联通";
                } else if (subscriberId.startsWith("46003")) {
                    //中国电信
                    operatorName = "中国电信";
                }
            }
        } catch (Exception e) {
            // Exceptions from the telephony calls are only printed; the name set so far, usually
            // "", is returned.
            e.printStackTrace();
        }
        return operatorName;
    }






    /**
     * Reports whether the active network is connected. It needs ACCESS_NETWORK_STATE; a null
     * context, a missing permission, a missing ConnectivityManager or no active network all give
     * false.
     */
    public static boolean isNetworkConnected2(Context context) {

        if(context ==null){
            Logger.error("SHAPPUtils    isNetworkConnected()    context == null");
            return false;
        }
        if (!hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            Logger.error("SHAPPUtils    isNetworkConnected()    没权限-->{Manifest.permission.ACCESS_NETWORK_STATE}");
            return false;
        }

        // (3)获取系统的链接服务
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // (4)获取链接上网络的信息
        if (null != connectivityManager) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();

            if (null != info) {
                // An active network can exist while it is still connecting, so its connected state
                // is returned rather than just its presence.
                return info.isConnected();
            }
        } else {
            Logger.error("SHAPPUtils    isNetworkConnected()    null == connectivityManager");
        }

        return false;
    }



}
