package com.sohu.focus.live.live.chat.widget.floatheart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.ArrayDeque;

/**
 * A flying heart; the hearts that have landed are kept for the next ones.
 */
public class HeartView extends ImageView {

    private static final int POOL_SIZE = 30;
    private static final ArrayDeque<HeartView> POOL = new ArrayDeque<>();

    private HeartView(Context context) {
        super(context);
    }

    public static HeartView obtain(Context context) {
        HeartView heart = POOL.pollFirst();
        if (heart == null || heart.getContext() != context) {
            heart = new HeartView(context);
        }
        heart.setAlpha(1f);
        heart.setScaleX(1f);
        heart.setScaleY(1f);
        return heart;
    }

    static void recycle(HeartView heart) {
        if (POOL.size() < POOL_SIZE) {
            heart.setImageDrawable(null);
            POOL.addLast(heart);
        }
    }

    /** Lets go of the kept hearts (and the screen they belong to). */
    public static void recycleAll() {
        POOL.clear();
    }

    public void setDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }
}
