/*
 * Builder chain: set the container, and optionally a ready StatusView. build() then creates a
 * StatusView over the container if none was given, and shows it loading or hidden.
 */
package com.sohu.focus.live.uiframework.statusview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sohu.focus.live.uiframework.statusview.view.StatusView;

/**
 * Sets up a screen's StatusView over its content container, showing the spinner at once or not.
 */
public class StatusViewBuilder {

    private ViewGroup container;
    private boolean showLoading = true;
    private StatusView statusView;

    public static StatusViewBuilder with(Fragment fragment) {
        return new StatusViewBuilder();
    }

    public StatusViewBuilder setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public StatusViewBuilder setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public StatusViewBuilder setStatusView(StatusView statusView) {
        this.statusView = statusView;
        return this;
    }

    public StatusViewBuilder build() {
        // The container is only read here, so it must be set before build unless a status view was
        // given.
        if (statusView == null) {
            statusView = StatusView.create(container.getContext(), container);
        }
        // NORMAL hides the layer, leaving the content visible.
        statusView.setStatus(showLoading ? ViewStatus.LOADING : ViewStatus.NORMAL);
        return this;
    }

    /**
     * Null until setStatusView or build has run.
     */
    public StatusView getStatusView() {
        return statusView;
    }
}
