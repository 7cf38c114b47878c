package com.sohu.focus.live.widget.floating;

import android.view.View;

/**
 * What the placeholder floating entries (FakeFloatingHolderLayout) do to the shared floating
 * windows.
 */
public class FloatingManager {

    /** Folds the placeholder entry: the open entry goes, the closed (small) one shows. */
    public static void closeFakeFloating(View openLayout, View closeLayout) {
        openLayout.setVisibility(View.GONE);
        closeLayout.setVisibility(View.VISIBLE);
    }

    /** Ends the floating player window the placeholder opened, and its cover. */
    public static void reset() {
        PlayerFloatingView.getInstance().release();
    }
}
