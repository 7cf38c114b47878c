// Stand-in for AMap location (com.amap.api:location; the served 5.5.0 never answers here, with no device or network):
// how a client locates; only the mode is asked for, and it does not change the answer here.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }
}
