/*
 * Overlay showing a gesture guide for the live player, which can slide down into place and slide
 * back up. initView inflates the layout into this view, binds the four arrow and guide images
 * through ButterKnife, then builds both animations, so every constructor ends with a ready view.
 * showingRightGuide drives toggleGuide as a two-step cycle: the first call swaps the left images
 * for the right ones, the next hides the whole overlay. release cancels and drops both animations
 * and restarts the cycle.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;

public class LiveGesturesGuideLayout extends FrameLayout {
    private static final String TAG = LiveGesturesGuideLayout.class.getSimpleName();
    @BindView(R.id.live_gestures_right_arrow_iv)
    ImageView mRightArrowIV;
    @BindView(R.id.live_gestures_left_arrow_iv)
    ImageView mLeftArrowIV;
    @BindView(R.id.live_gestures_left_guide_iv)
    ImageView mleftGuideIV;
    @BindView(R.id.live_gestures_right_guide_iv)
    ImageView mRightGuideIV;
    private boolean showingRightGuide = true;
    private TranslateAnimation slideDownAnimation;
    private TranslateAnimation slideUpAnimation;

    public LiveGesturesGuideLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveGesturesGuideLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGesturesGuideLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.layout_live_gestures_guide, this);
        ButterKnife.bind(this);
        initAnimations();
    }

    /**
     * On a true flag the left pair is hidden and the right pair shown; on false the whole overlay
     * is hidden. The flag flips either way, so calls alternate: right guide, hide, right guide,
     * and so on.
     */
    public void toggleGuide() {
        if (showingRightGuide) {
            mleftGuideIV.setVisibility(GONE);
            mLeftArrowIV.setVisibility(GONE);
            mRightGuideIV.setVisibility(VISIBLE);
            mRightArrowIV.setVisibility(VISIBLE);
        } else {
            hide();
        }
        showingRightGuide = !showingRightGuide;
    }

    public void show() {
        if (slideDownAnimation != null) {
            startAnimation(slideDownAnimation);
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        // The slide-up starts only once the slide-down has ended, and visibility is set to GONE
        // whether or not any animation started.
        if (slideUpAnimation != null && slideDownAnimation != null && slideDownAnimation.hasEnded()) {
            startAnimation(slideUpAnimation);
        }
        setVisibility(GONE);
    }

    /**
     * After this both animations are null, so show and hide still change visibility but no longer
     * animate, and the next toggleGuide shows the right guide again.
     */
    public void release() {
        if (slideDownAnimation != null) {
            slideDownAnimation.cancel();
            slideDownAnimation = null;
        }
        if (slideUpAnimation != null) {
            slideUpAnimation.cancel();
            slideUpAnimation = null;
        }
        showingRightGuide = true;
    }

    private void initAnimations() {
        // Y runs from -1 to 0 of the view's own height: the view starts one full height above its
        // place and slides down into it over 500 ms, and the slide-up below is the exact reverse.
        slideDownAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideDownAnimation.setDuration(500);

        slideUpAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        slideUpAnimation.setDuration(500);
    }
}
