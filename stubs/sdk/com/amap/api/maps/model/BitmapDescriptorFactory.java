// Stand-in for the AMap 3D map (com.amap.api:3dmap; its map view needs Android native code and never loads here):
// marker icons from a view, measured at its wrapped size, or from a drawable, whose size is not read.
package com.amap.api.maps.model;

import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return new BitmapDescriptor(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(0, 0);
    }
}
