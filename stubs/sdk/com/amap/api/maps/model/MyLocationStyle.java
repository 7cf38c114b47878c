// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): how
// the map shows the user's own location; kept for the map.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private BitmapDescriptor icon;
    private int type;
    private long interval = 1000;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }
}
