/*
 * Floating-heart overlay. On construction it measures a like icon to place the animation start
 * point, decodes fifteen images into drawables, and builds a path animator with a starting angle.
 * Each addHeart call takes a pooled HeartView, gives it a random image and passes it to the
 * animator with this layout. The constructor's order matters, because initAttrs reads the startX,
 * bitmap size and angle that init sets. release removes every child and empties the shared
 * HeartView pool.
 */
package com.sohu.focus.live.chat.widget.floatheart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.sohu.focus.live.R;

import java.util.Random;

public class FloatHeartLayout extends RelativeLayout {

    /**
     * Stays 0 and is passed as the default style attribute when the HeartLayout attributes are
     * read.
     */
    private int defStyleAttr = 0;

    private HeartAnimator animator;
    private Random random = new Random();

    private int startX;
    private int angle, maxAngle;
    private static int[] heartResIds = {R.drawable.heart1, R.drawable.heart2,
            R.drawable.heart3, R.drawable.heart4, R.drawable.heart5,
            R.drawable.house1, R.drawable.house2, R.drawable.house3,
            R.drawable.house4, R.drawable.house5, R.drawable.like1,
            R.drawable.like2, R.drawable.like3, R.drawable.like4,
            R.drawable.like5};
    private int bitmapHeight, bitmapWidth;
    /**
     * bitmaps and bitmapDrawables are parallel arrays in heartResIds order, and addHeart reads
     * only bitmapDrawables.
     */
    private Bitmap[] bitmaps;
    private BitmapDrawable[] bitmapDrawables;

    public FloatHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        loadDrawables();
        initAttrs(attrs, defStyleAttr);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_periscope, this);
        // The icon is decoded only to read its size, then recycled below.
        Bitmap bm = BitmapFactory.decodeResource(getResources(),
                R.drawable.icon_play_like_unpressed);
        bitmapWidth = bm.getWidth();
        bitmapHeight = bm.getHeight();
        // For example, a 60px icon at density 3 gives 60 + 60/2 = 90px.
        startX = dp2px(getContext(), 20) + bitmapWidth / 2;
        angle = -15;
        bm.recycle();
    }

    private static int dp2px(Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 20dp at 2.63 gives 52.6 + 0.5, which becomes 53.
        // density does not follow the user's font scale.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * With angle -15 and maxAngle 15, the first test fails because angle is below 0 and the second
     * holds, so angle becomes -13. Any value outside -15..15 would be replaced by 15.
     */
    private void initAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyle, 0);
        maxAngle = 15;
        // 角度初始
        if (angle <= maxAngle && angle >= 0) {
            angle -= 2;
        } else if (angle >= -maxAngle && angle <= 0) {
            angle += 2;
        } else {
            angle = maxAngle;
        }
        animator = new PathHeartAnimator(HeartAnimator.HeartAnimatorConfig.create(typedArray, maxAngle, startX, angle, bitmapHeight, bitmapWidth));
        // Recycled only after create has been given the array, since the config is built from its
        // values.
        typedArray.recycle();
    }

    @Override
    public void clearAnimation() {
        // Stops each child's view animation before all children are detached.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        this.removeAllViews();
    }

    public void loadBitmaps() {
        // Each call decodes every resource again and replaces both arrays.
        bitmaps = new Bitmap[heartResIds.length];
        bitmapDrawables = new BitmapDrawable[heartResIds.length];
        for (int i = 0; i < heartResIds.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(getResources(),
                    heartResIds[i]);
            bitmapDrawables[i] = new BitmapDrawable(getResources(), bitmaps[i]);
        }
    }

    /**
     * Static, so constructing another layout overwrites it for every instance.
     */
    private static Drawable[] drawables;


    private void loadDrawables() {
        int length = heartResIds.length;
        drawables = new Drawable[length];
        for (int i = 0; i < length; i++) {
            drawables[i] = getResources().getDrawable(heartResIds[i]);
        }
        // Must run before addHeart, which indexes bitmapDrawables.
        loadBitmaps();
    }

    public void addHeart() {
        HeartView heart = HeartView.obtain(getContext());
        // nextInt(15) yields 0 to 14, matching the 15 entries of heartResIds; this bound has to
        // follow that array's length.
        heart.setDrawable(bitmapDrawables[random.nextInt(15)]);
        animator.start(heart, this);
    }

    /**
     * Clears this layout's children, then empties the static pool shared by all HeartViews.
     */
    public void release() {
        clearAnimation();
        HeartView.clearPool();
    }
}
