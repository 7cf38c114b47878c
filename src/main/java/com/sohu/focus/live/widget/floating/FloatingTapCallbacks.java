package com.sohu.focus.live.widget.floating;

/**
 * Callbacks of the floating player window.
 */
public class FloatingTapCallbacks {

    /** Told when the floating player is tapped. */
    public interface OnTapListener {
        void onTap();
    }
}
