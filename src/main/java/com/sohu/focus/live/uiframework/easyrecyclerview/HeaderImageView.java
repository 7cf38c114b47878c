/*
 * An image view whose background plays a looping frame animation from
 * LoadingAnimations.headerFrames, built and started only by the attribute-based constructors.
 * generateDefaultHeaderFrame appends 30 default frames, each shown for DURATION ms, to a supplied
 * list. The animation is built only in the constructors, not when the view is attached.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sohu.focus.live.uiframework.R;

import java.util.List;

public class HeaderImageView extends AppCompatImageView {

	/**
	 * Public frame length in milliseconds: 30 frames at 33 ms make one loop of 990 ms.
	 */
	public static final int DURATION = 33;

	public HeaderImageView(Context context) {
		super(context);
	}

	public HeaderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimation();
	}

	public HeaderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAnimation();
	}

	/**
	 * Builds a fresh AnimationDrawable from the shared frame list each time. It loops rather than
	 * stopping at the last frame, and it starts immediately, even before the view is attached.
	 */
	private void initAnimation() {
		AnimationDrawable animationDrawable = new AnimationDrawable();
		for (LoadingAnimations.AnimationFrame animationFrame : LoadingAnimations.headerFrames) {
			animationDrawable.addFrame(getContext().getResources().getDrawable(animationFrame.drawableId), animationFrame.duration);
		}

		animationDrawable.setOneShot(false);

		setBackground(animationDrawable);

		if (!animationDrawable.isRunning()) {
			animationDrawable.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		AnimationDrawable anim = (AnimationDrawable) getDrawable();
		if (anim == null) return;
		anim.stop();
		for (int i = 0; i < anim.getNumberOfFrames(); i++) {
			Drawable frame = anim.getFrame(i);
			if (frame instanceof BitmapDrawable) {
				((BitmapDrawable) frame).getBitmap().recycle();
			}
			frame.setCallback(null);
		}
		anim.setCallback(null);
	}

	/**
	 * Appends rather than replaces, so calling it twice on the same list doubles the sequence to
	 * 60 frames. The order of the calls below sets the playback order, 00 through 29.
	 */
	public static void generateDefaultHeaderFrame(List<LoadingAnimations.AnimationFrame> frames) {

		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_00));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_01));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_02));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_03));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_04));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_05));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_06));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_07));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_08));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_09));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_10));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_11));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_12));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_13));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_14));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_15));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_16));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_17));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_18));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_19));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_20));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_21));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_22));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_23));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_24));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_25));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_26));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_27));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_28));
		frames.add(new LoadingAnimations.AnimationFrame(DURATION, R.drawable.anim_home_top_lodding_29));
	}

}
