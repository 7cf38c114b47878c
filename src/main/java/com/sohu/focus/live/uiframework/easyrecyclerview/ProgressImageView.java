/*
 * An image view whose background loops a loading animation built from
 * LoadingAnimations.progressFrames, created and started by the attribute-based constructors. On
 * detach it stops the animation and clears the frame callbacks but keeps the background. The
 * animationReleased flag then makes the next attach replace the background with a newly built
 * animation. generateDefaultFooterFrame appends fifteen default frames to a supplied list.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sohu.focus.live.uiframework.R;

import java.util.List;

public class ProgressImageView extends AppCompatImageView {

	/**
	 * Base frame length in milliseconds. The first frame holds 6 × 20 = 120 ms, frames 1 to 13
	 * take 20 ms each (260 ms in total), and the last frame holds 26 × 20 = 520 ms, so one loop
	 * lasts 900 ms.
	 */
	private static final int DURATION = 20;

	private boolean animationReleased;

	public ProgressImageView(Context context) {
		super(context);
	}

	public ProgressImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation();
	}

	public ProgressImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimation();
	}

	/**
	 * Appends to the given list without clearing it. The longer first and last frames make each
	 * cycle hold at both ends.
	 */
	public static void generateDefaultFooterFrame(List<LoadingAnimations.AnimationFrame> animationFrames) {

		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION * 6, R.drawable.ui_framework_progress_0));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_1));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_2));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_3));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_4));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_5));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_6));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_7));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_8));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_9));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_10));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_11));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_12));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.ui_framework_progress_13));
		animationFrames.add(new LoadingAnimations.AnimationFrame(DURATION * 26, R.drawable.ui_framework_progress_14));
	}


	/**
	 * Builds a new drawable every time and installs it as the background, replacing any earlier
	 * one.
	 */
	private void initAnimation() {
		AnimationDrawable animationDrawable = new AnimationDrawable();

		for (LoadingAnimations.AnimationFrame animationFrame : LoadingAnimations.progressFrames) {
			animationDrawable.addFrame(getContext().getResources().getDrawable(animationFrame.drawableId), animationFrame.duration);
		}

		animationDrawable.setOneShot(false);

		setBackground(animationDrawable);

		if (!animationDrawable.isRunning()) {
			animationDrawable.start();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Rebuilds only after a detach has released the animation. The first attach after
		// construction keeps the animation already running.
		if (animationReleased) {
			animationReleased = false;
			initAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Skips teardown when there is no animation, for example after the context-only
		// constructor, which leaves the flag false.
		if (!(getBackground() instanceof AnimationDrawable)) return;
		AnimationDrawable anim = (AnimationDrawable) getBackground();
		// The flag is set before teardown so the next attach rebuilds. The stopped drawable stays
		// as the background until then.
		animationReleased = true;
		anim.stop();
		for (int i = 0; i < anim.getNumberOfFrames(); i++) {
			Drawable frame = anim.getFrame(i);
			frame.setCallback(null);
		}
		anim.setCallback(null);
	}
}
