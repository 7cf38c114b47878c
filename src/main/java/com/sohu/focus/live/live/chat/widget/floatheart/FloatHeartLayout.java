/*
 * Hosts floating heart animations: each addHeart call takes a HeartView from HeartView.obtain,
 * gives it one of fifteen preloaded bitmap images chosen at random, and hands it to a
 * DefaultHeartMotion to animate inside this layout. The constructor has to run its steps in order.
 * initViews measures a reference icon to set centerX, the bitmap size and a starting angle of -15,
 * loadDrawables decodes every image, and parseAttributes then builds the motion from the styled
 * attributes plus those values. refreshAttributes rebuilds the motion from the saved attributes
 * and shifts startAngle each time. release clears all children and calls HeartView.recycleAll.
 */
package com.sohu.focus.live.live.chat.widget.floatheart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sohu.focus.live.R;

import java.util.Random;

public class FloatHeartLayout extends RelativeLayout {
	/**
	 * Fifteen image ids; addHeart's random.nextInt(15) picks indices 0 to 14, so that bound has to
	 * track this length.
	 */
	private static int[] heartIds = {R.drawable.heart1, R.drawable.heart2, R.drawable.heart3,
            R.drawable.heart4, R.drawable.heart5, R.drawable.house1, R.drawable.house2, R.drawable.house3,
            R.drawable.house4, R.drawable.house5, R.drawable.like1, R.drawable.like2, R.drawable.like3,
            R.drawable.like4, R.drawable.like5};
	private static Drawable[] drawables;
	private Bitmap[] bitmaps;
	private BitmapDrawable[] bitmapDrawables;

	private Random random = new Random();

	private HeartMotion motion;
	private AttributeSet attributeSet;
	private int defStyleAttr = 0;

    private int centerX;
	private int bitmapHeight;
	private int bitmapWidth;
    private int startAngle;
    private int angleRange;

	@SuppressWarnings("ResourceType")
    public FloatHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

		initViews(context);
		loadDrawables();
		attributeSet = attrs;
		parseAttributes(attrs, defStyleAttr);
	}
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_periscope, this);
        // Decoded only to read its width and height, then recycled at once; no reference to it is
        // kept.
        Bitmap bitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.icon_play_like_unpressed);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // Example: a 60 px wide bitmap at density 2 gives 30 + 40 = 70.
        centerX = bitmapWidth / 2 + dpToPx(getContext(), 20);
        startAngle = -15;
        bitmap.recycle();
    }

	/**
	 * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
	 */
	private static int dpToPx(Context context, float size) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (size * scale + 0.5f);
	}

    private void parseAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyleAttr, 0);

       	angleRange = 15;

		// 左右交替偏移
		if (this.startAngle <= 15 && this.startAngle >= 0) {
			this.startAngle -= 2;
		} else if (this.startAngle >= -15 && this.startAngle <= 0) {
			this.startAngle += 2;
		} else {
			this.startAngle = 15;//默认偏右
		}

            motion = new DefaultHeartMotion(HeartMotion.Config.fromTypedArray(ta, angleRange, centerX, startAngle, bitmapHeight, bitmapWidth));
        ta.recycle();
    }

	@Override
	public void clearAnimation() {
		// Stops each child's animation before removing every child, including the views inflated
		// from layout_periscope.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.clearAnimation();
		}
		removeAllViews();
	}
	public void loadBitmaps(){
		bitmaps = new Bitmap[heartIds.length];
		bitmapDrawables = new BitmapDrawable[heartIds.length];
		for(int i = 0; i < heartIds.length; i++){
			bitmaps[i] = BitmapFactory.decodeResource(getResources(), heartIds[i]);
			bitmapDrawables[i] = new BitmapDrawable(getResources(), bitmaps[i]);
		}
	}

	private void loadDrawables() {
		drawables = new Drawable[heartIds.length];
		for (int j = 0, z = heartIds.length; j < z; j++) {
			drawables[j] = getResources().getDrawable(heartIds[j]);
		}
		loadBitmaps();
	}

	/**
	 * 添加心形动画到view中，并且使其动起来
	 */
	public void addHeart() {
		final HeartView heart = HeartView.obtain(getContext());
		heart.setDrawable(bitmapDrawables[random.nextInt(15)]);
		motion.animate(heart, this);
	}
	public void release() {
		clearAnimation();
		HeartView.recycleAll();
	}
	/**
	 * Refresh the layout, so the xml attributes can be applied.
	 */
	public void refreshAttributes(){
		parseAttributes(attributeSet, defStyleAttr);
	}
}
