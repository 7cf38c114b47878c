package com.sohu.focus.live.kernel.http.download;

/**
 * Where a download stands.
 */
public enum DownState {
    START, DOWN, STOP, ERROR, FINISH
}
