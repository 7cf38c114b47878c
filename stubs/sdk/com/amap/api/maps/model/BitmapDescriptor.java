// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): a
// marker's icon. Nothing draws markers here, so it keeps only the icon's size in pixels (0 when not measured).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int width;
    private final int height;

    BitmapDescriptor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
