/*
 * A RecyclerView that caps its height at a number of rows read from its styled attributes and
 * draws no top fading edge; onMeasure measures normally, then measures again bounded by that row
 * count times the first child's height.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Row cap; 0 is the default, and also the value the one-argument constructor leaves, and it
     * means no cap.
     */
    private int maxItemCount;
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        maxItemCount = typedArray.getLayoutDimension(0, maxItemCount);
        typedArray.recycle();
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Limit the height to maxItemCount rows, measured by the first child's height
        if (maxItemCount > 0 && getChildCount() > 0) {
            // Example: a 60px first row and a cap of 3 bound the height to at most 180px, or less
            // if the content is shorter.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getChildAt(0).getHeight() * maxItemCount, MeasureSpec.AT_MOST));
        }
    }
    @Override
    protected float getTopFadingEdgeStrength() {
        return 0f;
    }
}
