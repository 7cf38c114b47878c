package com.sohu.focus.live.kernal.imageloader;

import android.content.Context;

/**
 * Entry to image loading (Glide underneath): with(context) starts a request to configure and
 * display.
 */
public class ImageLoader {

    public static ImageLoaderBuilder with(Context context) {
        return new ImageLoaderBuilder(context);
    }
}
