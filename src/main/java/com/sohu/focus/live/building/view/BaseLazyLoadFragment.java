/*
 * Fragment base that inflates and binds its layout, then starts the data load only when the view
 * exists and the fragment is visible to the user. Subclasses supply the layout id, initView and
 * lazyLoadData, and report the result through loadFinish or loadFailed. The stored status decides
 * whether a later change in visibility loads again.
 */
package com.sohu.focus.live.building.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sohu.focus.live.base.view.FocusBaseFragment;

public abstract class BaseLazyLoadFragment extends FocusBaseFragment {

    private static final int LOAD_IDEL = 0;

    private static final int LOADING = 1;

    private static final int LOAD_SUCCESS = 2;

    private static final int LOAD_FAILED = 3;

    /**
     * A load may start only from idle or failed; loading and success block further loads until the
     * subclass reports failure or onDestroyView resets the status to idle.
     */
    protected int loadStatus = LOAD_IDEL;

    protected boolean isLoad = false;

    private View mContentView;

    protected abstract boolean getIsReUseLayout();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(setContentView(), container, false);
        ButterKnife.bind(this, mContentView);
        // Reset so that a recreated view loads again; isCanLoadData then handles a fragment that
        // is already visible when its view is made.
        loadStatus = LOAD_IDEL;

        initView();

        isCanLoadData();

        return mContentView;
    }

    /**
     * 数据加载完成
     */
    protected void loadFinish() {
        loadStatus = LOAD_SUCCESS;
    }

    /**
     * 数据加载失败
     */
    protected void loadFailed() {
        loadStatus = LOAD_FAILED;
    }

    /**
     * 数据加载
     */
    protected void loading() {
        loadStatus = LOADING;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }


    /**
     * 是否可以加载数据
     */
    private void isCanLoadData() {
        // Example: a visible tab starts loading and becomes LOADING; loadFailed sets FAILED;
        // hiding the tab calls stopLoadData because isLoad is true; showing it again loads once
        // more.
        if (!shouldLoadData() || mContentView == null) {
            return;
        }
        if (getUserVisibleHint()) {
            loading();
            lazyLoadData();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoadData();
            }
        }
    }

    private boolean shouldLoadData() {
        return loadStatus == LOAD_IDEL || loadStatus == LOAD_FAILED;
    }

    protected void stopLoadData() {
    }

    protected abstract void lazyLoadData();

    protected abstract void initView();

    protected abstract int setContentView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadStatus = LOAD_IDEL;
        isLoad = false;
        mContentView = null;
    }

    protected View getContentView() {
        return mContentView;
    }

    protected View findViewById(int resId) {
        View view = getContentView();
        // Works only between onCreateView and onDestroyView, because the content view is null
        // outside that window.
        return view.findViewById(resId);
    }
}
