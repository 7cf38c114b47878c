package com.sohu.focus.live.uiframework.dot;

/**
 * Told when a dragged dot is pulled away and dismissed.
 */
public interface DismissListener {
    void onDismiss();
}
