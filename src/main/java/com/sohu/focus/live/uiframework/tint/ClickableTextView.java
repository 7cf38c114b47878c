/*
 * Recolors a text view's text and its compound drawables while it is pressed. The XML constructors
 * call initTint, which reads a pressed text color and a pressed/normal color pair for each side
 * from the ClickableTextView attributes. It then replaces the text color with a press-dependent
 * list and uses getDrawables to load the android:drawableRight/Left/Top/Bottom resources. Each
 * loaded drawable is put back on its side with that side's tint pair. The context-only constructor
 * applies none of this.
 */
package com.sohu.focus.live.uiframework.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.R;

import java.util.ArrayList;
import java.util.List;

public class ClickableTextView extends AppCompatTextView {

    /**
     * Pressed-plus-enabled state set, matched against the view's current drawable state whenever
     * that state changes.
     */
    static final int[] PRESSED_ENABLED_STATE_SET = {
            android.R.attr.state_pressed,
            android.R.attr.state_enabled};

    private static final int DEFAULT_PRESSED_COLOR = 0x45000000;
    private static final int DEFAULT_NORMAL_COLOR = 0x99000000;

    public ClickableTextView(Context context) {
        super(context);
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTint(context, attrs);
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTint(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        boolean newState = StateSet.stateSetMatches(PRESSED_ENABLED_STATE_SET, getDrawableState());
    }

    private void initTint(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClickableTextView);
        int pressedColor = array.getColor(R.styleable.ClickableTextView_pressedTextColor, DEFAULT_PRESSED_COLOR);
        int leftDrawableColor = array.getColor(R.styleable.ClickableTextView_leftDrawableColor, DEFAULT_NORMAL_COLOR);
        int leftDrawablePressedColor = array.getColor(R.styleable.ClickableTextView_leftDrawablePressedColor, DEFAULT_PRESSED_COLOR);
        int rightDrawableColor = array.getColor(R.styleable.ClickableTextView_rightDrawableColor, DEFAULT_NORMAL_COLOR);
        int rightDrawablePressedColor = array.getColor(R.styleable.ClickableTextView_rightDrawablePressedColor, DEFAULT_PRESSED_COLOR);
        int topDrawableColor = array.getColor(R.styleable.ClickableTextView_topDrawableColor, DEFAULT_NORMAL_COLOR);
        int topDrawablePressedColor = array.getColor(R.styleable.ClickableTextView_topDrawablePressedColor, DEFAULT_PRESSED_COLOR);
        int bottomDrawableColor = array.getColor(R.styleable.ClickableTextView_bottomDrawableColor, DEFAULT_NORMAL_COLOR);
        int bottomDrawablePressedColor = array.getColor(R.styleable.ClickableTextView_bottomDrawablePressedColor, DEFAULT_PRESSED_COLOR);
        array.recycle();
        // getCurrentTextColor is read before setTextColor replaces the colors, so the unpressed
        // entry keeps the text color set in XML. For example, pressed gives pressedColor and any
        // other state gives that earlier color.
        int[] colors = new int[]{pressedColor, getCurrentTextColor()};
        int[][] states = new int[][]{{android.R.attr.state_pressed},
                {}};
        ColorStateList csl = new ColorStateList(states, colors);

        // Drawables are reloaded by resource id from the raw attributes rather than taken from
        // getCompoundDrawables.
        List<Drawable> drawableList = getDrawables(attrs);

        setTextColor(csl);

        if (StringUtils.isNotEmpty(drawableList)) {
            // getDrawables always returns four entries in the order right, left, top, bottom, with
            // null for a side that has no resource id, so i picks the case in the switch below.
            for (int i = 0; i < 4; i++) {
                Drawable drawable = drawableList.get(i);
                if (drawable == null) {
                    continue;
                }
                // Both states hold the same drawable, so only the tint list set below changes with
                // the press state.
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(states[0], drawable);
                stateListDrawable.addState(states[1], drawable);
                Drawable.ConstantState constantState = stateListDrawable.getConstantState();
                if (constantState != null) {
                    drawable = constantState.newDrawable();
                } else {
                    drawable = stateListDrawable;
                }
                // Wrapping and mutating gives this side its own tint without affecting other
                // drawables from the same resource.
                drawable = DrawableCompat.wrap(drawable).mutate();

                // left, top, right, bottom; keeps the drawables already set on the other sides
                Drawable[] current = getCompoundDrawables();

                // current is read again on every pass, so a side placed in an earlier pass
                // survives when the next side is set. Intrinsic bounds size each drawable from its
                // own dimensions.
                switch (i) {
                    //right
                    case 0:
                        // Each case builds a fresh list from the shared states array, so pressed
                        // gives the side's pressed color and every other state its normal color.
                        colors = new int[]{rightDrawablePressedColor, rightDrawableColor};
                        csl = new ColorStateList(states, colors);
                        DrawableCompat.setTintList(drawable, csl);
                        this.setCompoundDrawablesWithIntrinsicBounds(current[0], current[1], drawable, current[3]);
                        break;
                    //left
                    case 1:
                        colors = new int[]{leftDrawablePressedColor, leftDrawableColor};
                        csl = new ColorStateList(states, colors);
                        DrawableCompat.setTintList(drawable, csl);
                        this.setCompoundDrawablesWithIntrinsicBounds(drawable, current[1], current[2], current[3]);
                        break;
                    //top
                    case 2:
                        colors = new int[]{topDrawablePressedColor, topDrawableColor};
                        csl = new ColorStateList(states, colors);
                        DrawableCompat.setTintList(drawable, csl);
                        this.setCompoundDrawablesWithIntrinsicBounds(current[0], drawable, current[2], current[3]);
                        break;
                    //bottom
                    case 3:
                        colors = new int[]{bottomDrawablePressedColor, bottomDrawableColor};
                        csl = new ColorStateList(states, colors);
                        DrawableCompat.setTintList(drawable, csl);
                        this.setCompoundDrawablesWithIntrinsicBounds(current[0], current[1], current[2], drawable);
                        break;
                }
            }
        }
    }

    /**
     * Builds a four-entry list indexed right, left, top, bottom to match the switch in initTint.
     * Each side is looked up only as a resource reference in the android namespace. A side with no
     * such reference becomes null, and relative attributes such as drawableStart are not read.
     */
    private List<Drawable> getDrawables(AttributeSet attrs) {
        Drawable drawable;
        Drawable drawableListDrawable;
        final List<Drawable> drawableList = new ArrayList<>(4);
        int rightDrawable;
        int leftDrawable;
        int topDrawable;
        int bottomDrawable;
        rightDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawableRight", 0);
        leftDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawableLeft", 0);
        topDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawableTop", 0);
        bottomDrawable = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "drawableBottom", 0);

        if (rightDrawable != 0) {
            // A slot is added for every side even when it is empty, so the positions never shift
            // and initTint can index 0 to 3.
            drawable = ContextCompat.getDrawable(getContext(), rightDrawable);
            drawableList.add(drawable);
        } else {
            drawableList.add(null);
        }

        if (leftDrawable != 0) {
            drawableListDrawable = ContextCompat.getDrawable(getContext(), leftDrawable);
            drawableList.add(drawableListDrawable);
        } else {
            drawableList.add(null);
        }

        if (topDrawable != 0) {
            drawableListDrawable = ContextCompat.getDrawable(getContext(), topDrawable);
            drawableList.add(drawableListDrawable);
        } else {
            drawableList.add(null);
        }

        if (bottomDrawable != 0) {
            drawableListDrawable = ContextCompat.getDrawable(getContext(), bottomDrawable);
            drawableList.add(drawableListDrawable);
        } else {
            drawableList.add(null);
        }

        return drawableList;
    }
}
