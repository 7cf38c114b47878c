package com.sohu.focus.live.base.callback;

/**
 * An action handed to be run later (see util.ActionGuard).
 */
public interface ActionCallback {
    void onAction();
}
