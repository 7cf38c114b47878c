// Stand-in for AMap location (com.amap.api:location; the served 5.5.0 never answers here, with no device or network):
// a location with the city, province and district it lies in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final String city;
    private final String province;
    private final String district;

    AMapLocation(double latitude, double longitude, String city, String province, String district) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.city = city;
        this.province = province;
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
