/*
 * Classifies the current connection into a small set of codes and a display name. getNetworkType
 * asks ConnectivityManager for the active network: Wi-Fi maps straight to -101, and mobile data
 * takes its radio type from TelephonyManager. Every path ends in mapNetworkSubtype, which folds
 * radio types into 1 (2G), 2 (3G) or 3 (4G). getNetworkTypeName turns those codes into text.
 */
package analysis.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.DecimalFormat;

public class NetworkUtils {
    /**
     * The pattern "#.##" prints at most two fraction digits and drops trailing zeros.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static String getNetworkTypeName(Context context) {
        int  type = getNetworkType(context);
        String networkType = "";
        // Codes without a case, -1 and 0, leave the name empty.
        switch (type) {
            case 1:
                networkType = "2G";
                break;
            case 2:
                networkType = "3G";
                break;
            case 3:
                networkType = "4G";
                break;
            case -101:
                networkType = "Wi-Fi";
                break;
        }
        return networkType;
    }

    // -101 marks Wi-Fi, -1 no usable connection, 0 unknown
    public static int getNetworkType(Context context) {
        int networkType = 0;
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (mgr==null) {
                networkType = 0;
                return networkType;
            }
            NetworkInfo activeNetInfo = mgr.getActiveNetworkInfo();
            // A network that exists but is unavailable or still connecting counts as no
            // connection.
            if (activeNetInfo == null || !activeNetInfo.isAvailable() || !activeNetInfo.isConnected()) {
                networkType = -1;
            } else {
                int nType = activeNetInfo.getType();
                // 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE; any other transport
                // ends as 0.
                if (nType == 1) {
                    networkType = -101;
                    return mapNetworkSubtype(networkType);
                } else if (nType == 0) {
                    TelephonyManager operator = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // When TelephonyManager is missing, networkType stays 0 and the final mapping
                    // returns 0.
                    if (operator!=null) {
                        networkType = operator.getNetworkType();
                        return mapNetworkSubtype(networkType);
                    }
                } else {
                    networkType = 0;
                }
            }
        } catch (Exception e) {
            // A failure leaves networkType at whatever it held, normally 0, and that value is
            // mapped below.
            e.printStackTrace();
        }

        return mapNetworkSubtype(networkType);
    }

    /**
     * -1 and -101 pass through unchanged, so getNetworkType can map every result the same way.
     * Example: NETWORK_TYPE_HSPA returns 2 and NETWORK_TYPE_LTE returns 3; any radio type not
     * listed, including 0, returns 0.
     */
    public static int mapNetworkSubtype(int networkType) {
        switch (networkType) {
            case -1:  //NONE
                return -1;
            case -101:  //WIFI
                return -101;
            case TelephonyManager.NETWORK_TYPE_IDEN:  //2G
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:  //3G
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:  //LTE
                return 3;
            default:
                return 0;
        }
    }


}
