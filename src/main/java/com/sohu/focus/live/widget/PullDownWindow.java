package com.sohu.focus.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A list that drops down under the view it is shown for (the calling-code chooser of the login
 * screens): its content comes from a Content, and a PullDownListener is told when it shows and
 * when it goes (an outside tap or dismiss()).
 */
public class PullDownWindow {

    private final PopupWindow popup;
    private PullDownListener listener;

    public PullDownWindow(Context context, Content content) {
        View contentView = content.createContentView();
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onShowChanged(false);
                }
            }
        });
        content.initContentView(contentView, this);
    }

    public void setPullDownListener(PullDownListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popup.showAsDropDown(anchor);
        if (listener != null) {
            listener.onShowChanged(true);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public interface Content {
        View createContentView();

        void initContentView(View contentView, PullDownWindow window);
    }

    public interface PullDownListener {
        void onShowChanged(boolean show);
    }
}
