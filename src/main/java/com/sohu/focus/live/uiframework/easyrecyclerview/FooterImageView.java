/*
 * An image view whose background plays a looping frame animation built from
 * LoadingAnimations.footerFrames and started as soon as it is built. The attribute-based
 * constructors build and start the animation; the context-only constructor does not. On detach the
 * animation is stopped, its frame callbacks are cleared and the background is removed. The
 * animationReleased flag then makes the next attach build a fresh animation.
 * generateDefaultFooterFrame appends ten frames to a supplied list.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sohu.focus.live.uiframework.R;

import java.util.List;

public class FooterImageView extends AppCompatImageView {

	/**
	 * Each default frame shows for 50 ms, so the ten-frame loop lasts 500 ms.
	 */
	private static final int DURATION = 50;

	/**
	 * Set on detach after the animation is torn down, and checked on attach so the animation is
	 * rebuilt once.
	 */
	private boolean animationReleased;

	public FooterImageView(Context context) {
		super(context);
	}

	public FooterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation();
	}

	public FooterImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimation();
	}

	public static void generateDefaultFooterFrame(List<LoadingAnimations.AnimationFrame> animationFrames) {
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_1));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_2));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_3));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_4));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_5));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_6));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_7));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_8));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_9));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_pull_footer_10));
	}


	/**
	 * Frames are added in list order, each with its own duration.
	 */
	private void initAnimation() {
		AnimationDrawable animationDrawable = new AnimationDrawable();
		for (LoadingAnimations.AnimationFrame animationFrame : LoadingAnimations.footerFrames) {
			animationDrawable.addFrame(getContext().getResources().getDrawable(animationFrame.drawableId), animationFrame.duration);
		}

		// Loops instead of stopping on the last frame.
		animationDrawable.setOneShot(false);

		setBackground(animationDrawable);

		if (!animationDrawable.isRunning()) {
			animationDrawable.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (animationReleased) {
			animationReleased = false;
			initAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Drawable background = getBackground();
		// There is nothing to release if the background was never an animation, for example after
		// the context-only constructor. The flag then stays false.
		if (!(background instanceof AnimationDrawable)) return;
		AnimationDrawable anim = (AnimationDrawable) background;
		anim.stop();
		for (int i = 0; i < anim.getNumberOfFrames(); i++) {
			Drawable frame = anim.getFrame(i);
			frame.setCallback(null);
		}
		anim.setCallback(null);
		// Dropping the background releases the view's reference to the frames; onAttachedToWindow
		// then builds a new drawable.
		setBackground(null);
		animationReleased = true;
	}
}
