/*
 * Measures itself to the largest size that keeps the video's width-to-height ratio and fits the
 * space offered, reading the static size FocusVideoPlayer keeps; without a known size it takes the
 * space as given.
 */
package com.sohu.focus.live.media.player;

import android.content.Context;
import android.view.TextureView;

/**
 * A TextureView that keeps the video's aspect ratio (FocusVideoPlayer.videoWidth/videoHeight)
 * inside the space it is given.
 */
public class FixedTextureView extends TextureView {

    public FixedTextureView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(FocusVideoPlayer.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(FocusVideoPlayer.videoHeight, heightMeasureSpec);
        if (FocusVideoPlayer.videoWidth > 0 && FocusVideoPlayer.videoHeight > 0) {
            // Cross-multiplied compare: a 1280×720 video in 1080×1920 is wider, so height =
            // 1080×720/1280 = 607.
            if (FocusVideoPlayer.videoWidth * height > width * FocusVideoPlayer.videoHeight) {
                height = width * FocusVideoPlayer.videoHeight / FocusVideoPlayer.videoWidth;
            } else {
                width = height * FocusVideoPlayer.videoWidth / FocusVideoPlayer.videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
