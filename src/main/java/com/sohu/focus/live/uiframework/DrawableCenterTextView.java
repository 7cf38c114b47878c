/*
 * Centers a left compound drawable together with its text as one block. Before the normal drawing,
 * the canvas is shifted right by half the unused width.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if(drawables!=null){
            Drawable drawableLeft = drawables[0];
            if(drawableLeft!=null){
                // The width comes from the full text measured as one line. For example, a view 300
                // wide with text 100, a drawable 24 and padding 8 gives a block of 132, so the
                // canvas shifts by (300-132)/2 = 84.
                float textWidth=getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                float bodyWidth=textWidth+drawableLeft.getIntrinsicWidth()+drawablePadding;
                canvas.translate((getWidth()-bodyWidth)/2,0);
            }
        }
        super.onDraw(canvas);
    }
}
