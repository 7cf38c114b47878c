/*
 * Caps a RecyclerView's measured height at a maximum read from a layout attribute by turning the
 * height measure spec into AT_MOST that value. When the maximum is 0 or negative, measuring is
 * unchanged.
 */
package com.sohu.focus.live.live.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.sohu.focus.live.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Maximum height in pixels; 0 (the default) means no cap.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        // This code-only constructor reads no attributes, so maxHeight stays 0 and no cap applies.
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // An unset attribute falls back to the current value, 0. MATCH_PARENT and WRAP_CONTENT
        // come back negative and also leave the view uncapped.
        maxHeight = a.getLayoutDimension(0,
                maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Example: with maxHeight 300, rows totalling 500 px measure to 300 and scroll, while 120
        // px stays 120. The parent's own height spec is ignored whenever a cap applies.
        int newSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, newSpec);
    }
}
