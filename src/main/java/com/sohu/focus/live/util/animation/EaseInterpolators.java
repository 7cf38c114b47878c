package com.sohu.focus.live.util.animation;

import android.view.animation.AnticipateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * The interpolator of an easing curve: the "back" curves overshoot (out) or pull back first (in)
 * by the usual amount of 1.70158.
 */
public class EaseInterpolators {

    private static final float BACK = 1.70158f;

    public static Interpolator get(EaseEnum ease) {
        switch (ease) {
            case EaseOutBack:
                return new OvershootInterpolator(BACK);
            case EaseInBack:
                return new AnticipateInterpolator(BACK);
            default:
                return new LinearInterpolator();
        }
    }
}
