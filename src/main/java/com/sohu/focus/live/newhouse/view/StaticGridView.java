/*
 * Makes a GridView report a height that fits all of its rows, so it does not scroll inside its own
 * bounds. onMeasure swaps the height spec for an AT_MOST limit of Integer.MAX_VALUE >> 2, which is
 * 536870911. It then copies the measured height into the layout params.
 */
package com.sohu.focus.live.newhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class StaticGridView extends GridView
{

    public StaticGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public StaticGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StaticGridView(Context context)
    {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Largest size a measure spec can hold, so the grid lays out all rows
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec passes through unchanged, so only the height limit is lifted.
        super.onMeasure(widthMeasureSpec, expandSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        // getLayoutParams must be non-null here, so the view needs layout params from its parent
        // by the time it is measured.
        params.height = getMeasuredHeight();
    }
}
