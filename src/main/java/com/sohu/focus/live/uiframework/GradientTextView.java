/*
 * Draws the text with a horizontal linear gradient. setColorsAndPostions stores the colors and
 * their stops. Whenever the view's size changes, a LinearGradient spanning the measured width is
 * built and set as the text paint's shader.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {
    private static final String TAG = "GradientTextView";
    private Shader gradientShader;

    private int colors[];
    private float positions[];

    /**
     * Colors and stops must pair up one to one. The shader is rebuilt only in onSizeChanged, so
     * calling this after the view has been sized has no effect until the size changes again.
     */
    public void setColorsAndPostions(int[] colors, float[] positions) {
        if (colors.length != positions.length) {
            throw new IllegalArgumentException("colors and positions must have same length.");
        }

        this.colors = colors;
        this.positions = positions;
    }

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Without colors and stops, the paint keeps its current shader.
        if (colors == null || positions == null) {
            return;
        }

        Log.d(TAG, "onSizeChanged: w: " + getMeasuredWidth());
        // The gradient runs from x 0 to the measured width at a constant y. CLAMP extends the end
        // colors past the first and last stops.
        gradientShader = new LinearGradient(0,0, getMeasuredWidth(),0,
                colors,
                positions,
                Shader.TileMode.CLAMP);
        getPaint().setShader(gradientShader);
        invalidate();
    }
}
