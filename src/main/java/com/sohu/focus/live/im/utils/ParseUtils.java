package com.sohu.focus.live.im.utils;

import com.sohu.focus.live.kernel.utils.NumberUtils;

public final class ParseUtils {

    private ParseUtils() {
    }

    /** The number the text holds, or 0. */
    public static int toInteger(String text) {
        return NumberUtils.parseInt(text, 0);
    }
}
