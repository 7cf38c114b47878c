package com.sohu.focus.live.main;

/**
 * The main page's tabs, for a screen inside it that switches to another tab.
 */
public interface ChangeTabListener {

    void changeTo(int tabIndex);
}
