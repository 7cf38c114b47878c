/*
 * Builds a loading box entirely in code: a rounded, mostly opaque black panel with a ProgressBar
 * above a white message line. The message line stays hidden until setMessage gives it text.
 */
package com.sohu.focus.live.uiframework;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sohu.focus.live.util.DensityUtils;

/**
 * A small modal dialog with a spinner and a message, shown while a request is running.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // The platform requires this before setContentView; called later, it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtils.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB with alpha 0xCC, about 80% opaque black. The corner radius is half the padding, so
        // 8dp.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(TextView.GONE);
        root.addView(messageView);
        setContentView(root);
        if (getWindow() != null) {
            // An empty GradientDrawable replaces the window's default background, leaving only the
            // rounded panel visible.
            getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        // Outside touches don't dismiss it. Cancelability by back press is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the line again, shrinking the panel to the spinner alone.
        messageView.setVisibility(message == null || message.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }
}
