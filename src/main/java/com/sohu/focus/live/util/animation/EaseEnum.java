package com.sohu.focus.live.util.animation;

/**
 * The easing curves the app animates with (see EaseInterpolators).
 */
public enum EaseEnum {
    Linear,
    EaseOutBack,
    EaseInBack
}
