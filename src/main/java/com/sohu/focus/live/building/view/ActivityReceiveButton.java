/*
 * Centered text view used as a claim button; setState switches its enabled flag, background
 * drawable, text color and label together, and every new instance starts in state 0.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.sohu.focus.live.R;

public class ActivityReceiveButton extends AppCompatTextView {

    public ActivityReceiveButton(Context context) {
        this(context, null);
    }

    public ActivityReceiveButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityReceiveButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Drops the extra font padding so the label is centered on the drawable background.
        setIncludeFontPadding(false);
        setState(0);
    }

    /**
     * State 0 is enabled, white 立即领取 on the receivable background; 1 is enabled, 查看 in standard
     * red on the received background; 2 is disabled, white 立即领取 on the empty background; any other
     * value leaves the current look unchanged.
     */
    public void setState(int state) {
        if (state == 0) {
            setEnabled(true);
            setBackgroundResource(R.drawable.shape_activity_button_receivable);
            setTextColor(0xFFFFFFFF);
            setText("立即领取");
        } else if (state == 1) {
            setEnabled(true);
            setBackgroundResource(R.drawable.shape_activity_button_received);
            setTextColor(getResources().getColor(R.color.standard_text_red));
            setText("查看");
        } else if (state == 2) {
            setEnabled(false);
            setBackgroundResource(R.drawable.shape_activity_button_empty);
            setTextColor(0xFFFFFFFF);
            setText("立即领取");
        }
    }
}
