package com.sohu.focus.live.live.player.view.floating;

import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.widget.floating.PlayerFloatingView;

/**
 * The floating player window (PlayerFloatingView) as the live room screen sees it: the room
 * screen's own player takes over from a floating player, and the window is closed or hidden
 * while the room screen is in front.
 */
public class FloatWindowManager {

    /** The room of the params plays on the room screen: a floating player still showing is closed. */
    public static void show(PlayerPresenter.PlayerParams params) {
        dismiss();
    }

    public static void hide() {
        if (PlayerFloatingView.getInstance().isShowing()) {
            PlayerFloatingView.getInstance().hideView();
        }
    }

    public static void dismiss() {
        if (PlayerFloatingView.getInstance().isShowing()) {
            PlayerFloatingView.getInstance().release();
        }
    }
}
