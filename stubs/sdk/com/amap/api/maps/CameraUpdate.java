// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): a
// camera move: to a point at a zoom level, or to the view of a box with a margin in pixels.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Where the camera of a view of the given size is after this move. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        double west = Projection.x(bounds.southwest.longitude);
        double east = Projection.x(bounds.northeast.longitude);
        double north = Projection.y(bounds.northeast.latitude);
        double south = Projection.y(bounds.southwest.latitude);
        LatLng centre = Projection.place((west + east) / 2, (north + south) / 2);
        // the largest zoom at which the box fits inside the view less its margins
        double fit = Math.min((width - 2.0 * padding) / (256 * (east - west)),
                (height - 2.0 * padding) / (256 * (south - north)));
        float zoom = fit > 0 ? (float) (Math.log(fit) / Math.log(2)) : current.zoom;
        return new CameraPosition(centre, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
    }
}
