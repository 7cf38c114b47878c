package com.sohu.focus.live.map.search.util;

/**
 * Map zoom levels: level z shows the earth's circumference across 2^z tiles.
 */
public class ZoomUtil {

    private static final double EARTH_CIRCUMFERENCE_METERS = 40075016.686;

    /**
     * The zoom at which a tile spans a circle of the given radius (metres), between 3 and 19.
     */
    public static float calcZoomLevel(double radiusMeters) {
        if (radiusMeters <= 0) {
            return 19f;
        }
        double zoom = Math.log(EARTH_CIRCUMFERENCE_METERS / (2 * radiusMeters)) / Math.log(2);
        return (float) Math.max(3, Math.min(19, zoom));
    }
}
