package com.sohu.focus.live.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A list that drops down under an anchor view (e.g. the country codes under the code field); a tap
 * outside closes it. Its listener hears it open and close (to turn the anchor's arrow).
 */
public class PullDownWindow extends PopupWindow {

    /** Builds the window's content and wires it (the window is handed on to dismiss itself). */
    public interface Content {
        View createContentView();

        void initContentView(View contentView, PullDownWindow window);
    }

    /** Told when the window opens (true) and closes (false). */
    public interface PullDownListener {
        void onShowChanged(boolean show);
    }

    private PullDownListener listener;

    public PullDownWindow(Activity activity, Content content) {
        super(activity);
        View contentView = content.createContentView();
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        content.initContentView(contentView, this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onShowChanged(false);
                }
            }
        });
    }

    public void setPullDownListener(PullDownListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
        if (listener != null) {
            listener.onShowChanged(true);
        }
    }
}
