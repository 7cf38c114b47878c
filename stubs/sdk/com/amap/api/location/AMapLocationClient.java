// Stand-in for AMap location (com.amap.api:location; the served 5.5.0 never answers here, with no device or network):
// the device's position comes from the system property focus.location, "latitude,longitude,city" with optional
// ",province,district" (default 39.904989,116.405285,北京市). Once started, the client reports it to the listener on
// the main thread at once and then every 2 seconds until stopped; an empty setting reports a location with no
// city, as a failed fix does.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String DEFAULT_LOCATION = "39.904989,116.405285,北京市";
    private static final long INTERVAL_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacksAndMessages(null);
        handler.post(this::report);
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        String[] parts = (System.getProperty("focus.location", DEFAULT_LOCATION) + ",,,,").split(",", -1);
        AMapLocation location = parts[0].trim().isEmpty()
                ? new AMapLocation(0, 0, "", "", "")
                : new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts[2].trim(), parts[3].trim(), parts[4].trim());
        handler.postDelayed(this::report, INTERVAL_MS);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
