/*
 * A text view that starts disabled and half transparent, with equal padding and rounded corners.
 * setDynamicState switches it between enabled at full opacity and disabled at half opacity. The
 * background is a styled colour, or a red drawable when no colour is set.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;

public class DynamicStateTextView extends AppCompatTextView {

    public static final int DYNAMIC_STATE_OPEN = 1;
    public static final int DYNAMIC_STATE_CLOSE = 2;
    /**
     * Starts at CLOSE, so a first call with CLOSE changes nothing, even with enable true.
     */
    private int mLastState= DYNAMIC_STATE_CLOSE;
    private int customColor;
    private boolean hasCustomColor;
    private float radius;

    public DynamicStateTextView(Context context) {
        this(context,null);
    }

    public DynamicStateTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DynamicStateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicStateTextView);
        // Index 1 is the corner radius in pixels and index 0 the colour; hasValue tells an unset
        // colour apart from one equal to the -1 default.
        radius = typedArray.getDimension(1,0);
        customColor = typedArray.getColor(0, -1);
        hasCustomColor = typedArray.hasValue(0);
        typedArray.recycle();
        init();
    }

    public void setDynamicState(int state,boolean enable){
        // Only a change of state is acted on; a repeat call with the same state but a different
        // enable flag is ignored.
        if(mLastState!=state){
            if(enable) {
                setAlpha(1f);
            } else {
                setAlpha(0.5f);
            }
            setEnabled(enable);
            mLastState = state;
        }
    }

    private void init(){
        setEnabled(false);
        // When no colour was given, the red drawable is used.
        if (!hasCustomColor) {
            setBackgroundResource(R.drawable.bg_text_red);
        } else {
            setBackgroundColor(customColor);
        }
        // The same dimension is used as padding on all four sides.
        setPadding((int)getResources().getDimension(R.dimen.margin_small_xxxxx),(int)getResources().getDimension(R.dimen.margin_small_xxxxx),(int)getResources().getDimension(R.dimen.margin_small_xxxxx),(int)getResources().getDimension(R.dimen.margin_small_xxxxx));
        setAlpha(0.5f);
        // Example: density 3 and a 30px radius pass 10.
        CornerUtils.setCorner(this, CornerType.ALL, radius / getResources().getDisplayMetrics().density);
    }


}
