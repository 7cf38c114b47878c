// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here): a
// marker's fade from one alpha to another.
package com.amap.api.maps.model.animation;

public class AlphaAnimation extends Animation {
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
