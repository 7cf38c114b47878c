// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): the
// view holding an AMap. It draws no map: it forwards the lifecycle (the map counts as loaded once the view resumes),
// pans the camera with a one-finger drag, passes taps to the map, and shows a marker's info window over the marker.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Keeps one drag's state from the down event through the moves to the up event, and keeps the
 * single info window together with its marker. onResume posts the map's load only once, and
 * onDestroy drops any pending posts before destroying the map. The AMap view renders the map and
 * pauses that rendering in onPause; this stub renders nothing, and its onPause does nothing.
 */
public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private View infoWindow;
    private Marker infoWindowMarker;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedState) {
        if (savedState != null && savedState.containsKey("map_camera_zoom")) {
            double[] target = savedState.getDoubleArray("map_camera_target");
            LatLng place = new LatLng(target[0], target[1]);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, savedState.getFloat("map_camera_zoom")));
        }
    }

    public void onResume() {
        if (!loaded) {
            loaded = true;
            handler.post(map::loaded);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray("map_camera_target", new double[]{camera.target.latitude, camera.target.longitude});
        outState.putFloat("map_camera_zoom", camera.zoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touched(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragged(event.getX() - lastX, event.getY() - lastY, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragged(event.getX() - lastX, event.getY() - lastY, true);
                } else {
                    map.tapped(event.getX(), event.getY(), getResources().getDisplayMetrics().density);
                }
                return true;
            default:
                return true;
        }
    }

    Marker infoWindowMarker() {
        return infoWindowMarker;
    }

    /** Replaces the info window shown; a null window hides it. */
    void showInfoWindow(View window, Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        infoWindowMarker = window != null ? marker : null;
        if (window != null) {
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            placeInfoWindow();
        }
    }

    /** Puts the info window centred above its marker's position. */
    void placeInfoWindow() {
        if (infoWindow != null) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            infoWindow.measure(unspecified, unspecified);
            Point point = map.getProjection().toScreenLocation(infoWindowMarker.getPosition());
            infoWindow.setTranslationX(point.x - infoWindow.getMeasuredWidth() / 2f);
            infoWindow.setTranslationY(point.y - infoWindow.getMeasuredHeight());
        }
    }
}
