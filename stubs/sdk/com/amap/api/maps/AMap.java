// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): the
// map of a MapView. It keeps the markers added until they are removed or cleared, moves its camera (from Beijing at
// zoom 10) when asked, and reports to the listeners set: loaded once the view resumes, camera changes after each move,
// drag or animation (which ends after its duration), taps on markers and on the map, and every touch.
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private static final long DEFAULT_ANIMATION_MS = 250;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private CameraPosition camera = new CameraPosition(new LatLng(39.904989, 116.405285), 10);
    private Runnable animation;
    private CancelableCallback animationCallback;
    private OnMapLoadedListener loadedListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener touchListener;
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        camera = update.apply(camera, width(), height());
        view.placeInfoWindow();
        handler.post(this::cameraChanged);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    /**
     * Unlike the AMap SDK, which moves the camera gradually and reports changes while it moves,
     * this stub holds the camera still and then sets it to the end position in one step after
     * durationMs, with a single pair of change reports.
     */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        cancelAnimation();
        CameraPosition end = update.apply(camera, width(), height());
        animationCallback = callback;
        animation = () -> {
            animation = null;
            animationCallback = null;
            camera = end;
            view.placeInfoWindow();
            cameraChanged();
            if (callback != null) {
                callback.onFinish();
            }
        };
        handler.postDelayed(animation, durationMs);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map (all of them: a marker off the view is not left out here). */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
        view.showInfoWindow(null, null);
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /**
     * Only the flag is stored here. In the AMap SDK, enabling this turns on the my-location layer
     * that shows the device's position on the map.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Called by Marker.showInfoWindow: the adapter's window, else its contents, shows over the marker. */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter != null && markers.contains(marker)) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            view.showInfoWindow(window != null ? window : infoWindowAdapter.getInfoContents(marker), marker);
        }
    }

    /** Called by Marker.remove. */
    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (view.infoWindowMarker() == marker) {
            view.showInfoWindow(null, null);
        }
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    void loaded() {
        if (loadedListener != null) {
            loadedListener.onMapLoaded();
        }
    }

    void touched(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    /** A drag moves the camera target by the finger's movement. */
    void dragged(float dx, float dy, boolean finished) {
        if (dx != 0 || dy != 0) {
            cancelAnimation();
            Point centre = new Point(Math.round(width() / 2f - dx), Math.round(height() / 2f - dy));
            camera = new CameraPosition(projection.fromScreenLocation(centre), camera.zoom);
            view.placeInfoWindow();
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(camera);
            }
        }
        if (finished && cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** A tap goes to the topmost marker under it, else to the map, which closes the info window. */
    void tapped(float x, float y, float density) {
        Marker hit = null;
        for (Marker marker : markers) {
            if (contains(marker, x, y, density) && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        if (hit != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
                showInfoWindow(hit);
            }
        } else {
            view.showInfoWindow(null, null);
            if (mapClickListener != null) {
                mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
            }
        }
    }

    /** Whether the marker's icon covers the point; an icon of unknown size counts as 40 dp square. */
    private boolean contains(Marker marker, float x, float y, float density) {
        Point anchor = projection.toScreenLocation(marker.getPosition());
        boolean sized = marker.getIcon() != null && marker.getIcon().getWidth() > 0;
        int width = sized ? marker.getIcon().getWidth() : Math.round(40 * density);
        int height = sized ? marker.getIcon().getHeight() : Math.round(40 * density);
        float left = anchor.x - marker.getAnchorU() * width;
        float top = anchor.y - marker.getAnchorV() * height;
        return x >= left && x <= left + width && y >= top && y <= top + height;
    }

    private void cameraChanged() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    private void cancelAnimation() {
        if (animation != null) {
            handler.removeCallbacks(animation);
            CancelableCallback callback = animationCallback;
            animation = null;
            animationCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
