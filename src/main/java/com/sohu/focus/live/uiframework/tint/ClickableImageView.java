/*
 * Tints the image given in android:src so it changes color while the view is pressed. The XML
 * constructors read a normal and a pressed color from the ClickableImageView attributes, make the
 * view clickable, and set the source image again with a tint that depends on the press state. The
 * context-only constructor does none of this.
 */
package com.sohu.focus.live.uiframework.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.uiframework.R;

public class ClickableImageView extends AppCompatImageView {

    /**
     * Fallback normal tint, read once from the application resources when the class is first
     * initialized, not from the view's own context.
     */
    private static final int DEFAULT_NORMAL_COLOR = KernelApplication.getApplicationContext().getResources().getColor(R.color.clickable_img_default_color);
    private static final int DEFAULT_PRESSED_COLOR = 0x45000000;

    public ClickableImageView(Context context) {
        super(context);
    }

    public ClickableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTint(context, attrs);
    }

    public ClickableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTint(context, attrs);
    }

    private void initTint(Context context, AttributeSet attrs) {
        // Both colors are copied into locals before recycle, since the TypedArray must not be read
        // after it is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClickableImageView);
        int normalColor = array.getColor(R.styleable.ClickableImageView_normalColor, DEFAULT_NORMAL_COLOR);
        int pressedColor = array.getColor(R.styleable.ClickableImageView_pressedColor, DEFAULT_PRESSED_COLOR);
        array.recycle();
        setClickable(true);//图片按钮默认可以点击

        int res = 0;
        // Only a resource reference in android:src gives a nonzero id; otherwise res stays 0 and
        // the image set by the superclass is left untinted.
        res = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (res != 0) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), res);
            // ColorStateList uses the first entry whose states match, so the pressed entry must
            // come first; the empty set matches any state.
            int[] colors = new int[]{pressedColor, normalColor};
            int[][] states = new int[][]{{android.R.attr.state_pressed},
                    {}};
            ColorStateList csl = new ColorStateList(states, colors);
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(states[0], drawable);
            stateListDrawable.addState(states[1], drawable);
            Drawable.ConstantState constantState = stateListDrawable.getConstantState();
            if (constantState != null) {
                drawable = constantState.newDrawable();
            } else {
                drawable = stateListDrawable;
            }
            // Mutating the wrapper keeps this tint from reaching other drawables loaded from the
            // same resource.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(drawable, csl);
            this.setImageDrawable(drawable);
        }
    }
}
