/*
 * A focusable popup built from one inflated layout. Each of its three areas closes the popup and
 * then passes the tap to the listener set most recently. The owner sets the listener, then calls
 * show with the "more" button as the anchor.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.listener.ILivePlayerMoreClickListener;

/**
 * The room's "more" menu over its button: the room's activities, forum and buildings.
 */
public class MorePopWindow extends PopupWindow {

    private ILivePlayerMoreClickListener listener;

    public MorePopWindow(Context context) {
        // The last argument makes the popup focusable, so together with setOutsideTouchable a
        // touch outside it or the Back key closes it.
        super(LayoutInflater.from(context).inflate(R.layout.layout_player_more_pop_up, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        View content = getContentView();
        content.findViewById(R.id.player_more_active_area).setOnClickListener(v -> {
            // The popup is closed first, so it is already gone when the listener opens its page.
            // With no listener set, a tap only closes the menu.
            dismiss();
            if (listener != null) {
                listener.onActiveClick();
            }
        });
        content.findViewById(R.id.player_more_bbs_area).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onBBSClick();
            }
        });
        content.findViewById(R.id.player_more_building_area).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onBuildClick();
            }
        });
    }

    public void setListener(ILivePlayerMoreClickListener listener) {
        this.listener = listener;
    }

    /** Opens above the anchor view. */
    public void show(View anchor) {
        View content = getContentView();
        // The content is not laid out before the first show, so it is measured without bounds to
        // get its height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below the anchor, and this offset moves it up by both
        // heights so it sits just above. For a 120px button and a 300px menu, yoff is -420.
        showAsDropDown(anchor, 0, -anchor.getHeight() - content.getMeasuredHeight());
    }
}
