/*
 * Adapts SmartRefreshLayout to the PullRefreshView interface, so callers can start, finish and
 * listen for pull-to-refresh through that interface. Every constructor turns load-more off, which
 * leaves only pull-down refresh. A flag gates setEnable: once setEnableRefreshFlag or
 * setForceRefreshEnable clears it, refresh stays off. Setting the flag true does not re-enable
 * refresh by itself; setEnable must be called again. Refresh callbacks from the layout are
 * forwarded to the framework's own listener.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.refresh.PullRefreshView;

/**
 * 自定义下拉刷新Wrapper
 *
 */
public class PullRefreshWrapper extends SmartRefreshLayout implements PullRefreshView {

    /**
     * 刷新开关标识
     */
    private boolean enableRefreshFlag = true;

    public PullRefreshWrapper(Context context) {
        super(context);
        setEnableLoadMore(false);
    }

    public PullRefreshWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLoadMore(false);
    }

    public PullRefreshWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on, so this behaves like the two-argument constructor.
        super(context, attrs);
        setEnableLoadMore(false);
    }


    @Override
    public void setEnable(boolean enable) {
        // While the flag is false the request is dropped, so setEnable(true) cannot undo a forced
        // disable.
        if (enableRefreshFlag) {
            setEnableRefresh(enable);
        }
    }

    public void setEnableRefreshFlag(boolean enabled) {
        enableRefreshFlag = enabled;
        if (!enableRefreshFlag) {
            setEnableRefresh(false);
        }
    }

    @Override
    public void start() {
        autoRefresh();
    }

    @Override
    public void finish() {
        finishRefresh();
    }

    @Override
    public void setForceRefreshEnable(boolean enable) {
        enableRefreshFlag = enable;
        if (!enableRefreshFlag) {
            setEnableRefresh(false);
        }
    }

    @Override
    public boolean hookDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setPullRefreshListener(final OnRefreshListener onRefreshListener) {
        setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A null listener is accepted; a pull then triggers nothing on the caller's side.
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    @Override
    public void hookPost(final Runnable runnableH) {
        post(runnableH);
    }
}
