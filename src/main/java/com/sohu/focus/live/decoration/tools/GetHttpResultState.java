/*
 * Outcome of a home request; the fragment handles SUCCEED, FAILED and ERROR differently.
 */
package com.sohu.focus.live.decoration.tools;

public enum  GetHttpResultState {
    SUCCEED,
    FAILED,
    ERROR,
}
