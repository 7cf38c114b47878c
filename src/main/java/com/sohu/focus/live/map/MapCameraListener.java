package com.sohu.focus.live.map;

import com.amap.api.maps.AMap;

/**
 * What the house map listens to on the map itself: marker taps, the map having loaded, and the
 * camera moving and coming to rest.
 */
public interface MapCameraListener extends AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {
}
