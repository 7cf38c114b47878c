package com.sohu.focus.live.live.player.util;

import com.sohu.focus.live.kernel.utils.StringUtils;

/**
 * Whether the player can play an address: a live room's rtmp, flv or hls stream, a replay's hls or
 * mp4 file; a non-empty address when the check is not strict.
 */
public class PlayUrlChecker {

    public static boolean checkUrl(String url, boolean isLive, boolean strict) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (!strict) {
            return true;
        }
        String lower = url.toLowerCase();
        if (isLive) {
            return lower.startsWith("rtmp://")
                    || (lower.startsWith("http") && (lower.contains(".flv") || lower.contains(".m3u8")));
        }
        return lower.startsWith("http") && (lower.contains(".m3u8") || lower.contains(".mp4"));
    }
}
