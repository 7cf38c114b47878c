// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here):
// conversion between points on the map view and places, in Web Mercator: the world is 256 * 2^zoom pixels wide and the
// camera's target sits at the view's centre.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng place) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        return new Point((int) Math.round((x(place.longitude) - x(camera.target.longitude)) * size + map.width() / 2.0),
                (int) Math.round((y(place.latitude) - y(camera.target.latitude)) * size + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        return place(x(camera.target.longitude) + (point.x - map.width() / 2.0) / size,
                y(camera.target.latitude) + (point.y - map.height() / 2.0) / size);
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** The world's width taken as 1, from longitude -180 at 0. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** The world's height taken as 1, from the north edge at 0. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng place(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
