package com.sohu.focus.live.util;

import com.sohu.focus.live.kernel.utils.ImageUrlUtil;

import java.util.Locale;

/**
 * The URL of a static map picture of the given size (px) centred on a place, on the image host.
 */
public class MapUrlBuilder {

    public static String buildStaticMapUrl(int width, int height, double latitude, double longitude) {
        return ImageUrlUtil.getImageHost() + "sh" + width + "x" + height + "sh"
                + String.format(Locale.US, "staticmap/%.6f,%.6f.png", latitude, longitude);
    }
}
