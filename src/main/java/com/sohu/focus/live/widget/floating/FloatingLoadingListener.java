package com.sohu.focus.live.widget.floating;

/**
 * Shows the floating player's loading panel: shown or not, its mode (0 starting soon, 1 anchor away,
 * 2 viewer count), the viewer count, and whether it is raised above the video.
 */
public interface FloatingLoadingListener {
    void updateLoading(boolean show, int loadingMode, String viewerCount, boolean locked);
}
