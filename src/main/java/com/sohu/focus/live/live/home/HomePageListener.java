package com.sohu.focus.live.live.home;

/**
 * The live home's publish button, shown while a tab that offers it is in front.
 */
public interface HomePageListener {

    void onShow();

    void onHide();
}
