/*
 * Builds an ObjectAnimator over one float property from the given values, then applies the delay,
 * duration, interpolator and optional listener and starts it. It returns the animator so the
 * caller can cancel it or listen further.
 */
package com.sohu.focus.live.util.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;

/**
 * Starts an animation of one float property of a target through the given values.
 */
public class AnimatorUtil {

    public static ObjectAnimator animate(Object target, String property, long startDelay, long duration,
                                         TimeInterpolator interpolator, Animator.AnimatorListener listener,
                                         float... values) {
        // ObjectAnimator drives the property through its setter, so "alpha" calls setAlpha. With a
        // single value it animates from the current value to that one.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
        return animator;
    }
}
