/*
 * Flies one heart per call: the heart is added to the parent at the configured size, centred on
 * centerX at the bottom edge. It then rises, drifts sideways, grows from 0.4 to full size and
 * fades out over config.duration. Afterwards it is removed and handed back to HeartView's pool.
 */
package com.sohu.focus.live.live.chat.widget.floatheart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * A heart rises from the like button, swaying to one side within the angle range, grows in and
 * fades out, then leaves the layout.
 */
public class DefaultHeartMotion extends HeartMotion {

    private final Random random = new Random();

    public DefaultHeartMotion(Config config) {
        super(config);
    }

    @Override
    public void animate(final View heart, final ViewGroup parent) {
        parent.addView(heart, new ViewGroup.LayoutParams(config.heartWidth, config.heartHeight));
        heart.setX(config.centerX - config.heartWidth / 2f);
        heart.setY(parent.getHeight() - config.heartHeight);
        // nextFloat is in [0, 1), so the rise is 1 to 1.25 times riseHeight, e.g. 600 to 750 px
        // for a riseHeight of 600.
        float rise = config.riseHeight * (1 + random.nextFloat() / 4);
        double angle = Math.toRadians(config.startAngle + (random.nextFloat() * 2 - 1) * config.angleRange);
        // The drift follows the tilt from vertical: startAngle 0, angleRange 15 and a draw of 0.75
        // give 7.5 degrees, and tan(7.5°) × 600 ≈ 79 px to the right.
        float sway = (float) (Math.tan(angle) * rise);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, heart.getY(), heart.getY() - rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, heart.getX(), heart.getX() + sway),
                ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.4f, 1f),
                ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.4f, 1f));
        ObjectAnimator fade = ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f);
        // The fade accelerates while the motion stays linear, so the heart stays mostly visible
        // early and vanishes near the top.
        fade.setInterpolator(new AccelerateInterpolator());
        fade.setDuration(config.duration);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(config.duration);
        AnimatorSet all = new AnimatorSet();
        all.playTogether(set, fade);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(heart);
                // The heart must be a HeartView, since it is cast here to go back to the pool.
                HeartView.recycle((HeartView) heart);
            }
        });
        all.start();
    }
}
