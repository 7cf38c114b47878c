// Stand-in for Tencent LiteAV (com.tencent.liteav.beauty; the served 9.1 AAR needs Android native code): the camera
// pusher's beauty filter settings; no frames are captured here, so they are only kept.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel;
    private float whitenessLevel;
    private Bitmap filter;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setFilter(Bitmap image) {
        filter = image;
    }
}
