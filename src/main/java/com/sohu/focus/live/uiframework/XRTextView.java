package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for long unbroken text such as an address: its lines are filled as far as they go
 * (simple breaking, no hyphenation) instead of being balanced.
 */
public class XRTextView extends AppCompatTextView {

    public XRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
    }
}
