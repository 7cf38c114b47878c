// Stand-in for AMap location (com.amap.api:location; the served 5.5.0 never answers here, with no device or network):
// what receives the locations an AMapLocationClient finds.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
