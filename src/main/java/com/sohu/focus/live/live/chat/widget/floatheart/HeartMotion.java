package com.sohu.focus.live.live.chat.widget.floatheart;

import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * How a heart flies up out of the like button in a FloatHeartLayout.
 */
public abstract class HeartMotion {

    protected final Config config;

    protected HeartMotion(Config config) {
        this.config = config;
    }

    /** Adds the heart to the parent, flies it and takes it away again. */
    public abstract void animate(View heart, ViewGroup parent);

    /**
     * Where a heart starts (centerX, the bottom of the layout), how far it rises (ten hearts' heights,
     * a quarter more at random), how far it sways (angleRange degrees around startAngle), and how
     * long it flies.
     */
    public static class Config {
        public final int centerX;
        public final int heartWidth;
        public final int heartHeight;
        public final int riseHeight;
        public final int startAngle;
        public final int angleRange;
        public final long duration;

        Config(int centerX, int heartWidth, int heartHeight, int riseHeight, int startAngle, int angleRange, long duration) {
            this.centerX = centerX;
            this.heartWidth = heartWidth;
            this.heartHeight = heartHeight;
            this.riseHeight = riseHeight;
            this.startAngle = startAngle;
            this.angleRange = angleRange;
            this.duration = duration;
        }

        /** The layout's attributes have no values of their own yet: the sizes come from the like button. */
        public static Config fromTypedArray(TypedArray typedArray, int angleRange, int centerX, int startAngle,
                                            int bitmapHeight, int bitmapWidth) {
            return new Config(centerX, bitmapWidth, bitmapHeight, bitmapHeight * 10, startAngle, angleRange, 3000);
        }
    }
}
