/*
 * Lazy-loading tab fragment base that holds one host-set TabChangeListener, which subclasses use
 * to switch tabs or send an action.
 */
package com.sohu.focus.live.building.view;

public abstract class BaseBuildTabFragment extends BaseLazyLoadFragment {

    protected TabChangeListener mTabChangeListener;

    public void setCurrentTabChangedListener(TabChangeListener listener) {
        mTabChangeListener = listener;
    }

    interface TabChangeListener {
        void setCurrentTab(int index);
        void setAction(int action);
    }
}
