package com.sohu.focus.live.homepage.presenter;

import com.sohu.focus.live.homepage.view.HomePageFragment;

/**
 * The latest-activity banner's presenter of the home page: holds the page it tells (through
 * onGetActivity / onNoActivity) until released.
 */
public class ActivityPresenter {

    private HomePageFragment view;

    public void attachView(HomePageFragment view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }
}
