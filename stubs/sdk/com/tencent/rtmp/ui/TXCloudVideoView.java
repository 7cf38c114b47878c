// Stand-in for Tencent LiteAV (com.tencent.rtmp.ui; the served 9.1 AAR needs Android native code): the frame a player
// or a camera preview renders into. Nothing decodes or captures here, so it stays a plain frame the layouts inflate.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rendering resumes, pauses and is released with the screen: there is no renderer here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** The debug overlay with the stream's status: there is none here. */
    public void showLog(boolean show) {
    }

    public void disableLog(boolean disable) {
    }
}
