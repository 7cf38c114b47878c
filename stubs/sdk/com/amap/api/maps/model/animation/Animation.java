// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): an
// animation a marker plays.
package com.amap.api.maps.model.animation;

public abstract class Animation {
}
