/*
 * Base for pager fragments that calls refreshDataDelay 400 ms after the page becomes visible,
 * unless the page is hidden or cancelRefresh runs first. Setting isNeedRefreshDelay to false turns
 * this off.
 */
package com.sohu.focus.live.base.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ViewPagerRefreshFragment extends FocusBaseFragment {


    /**
     * Serves as the Message what code for posting and removing the pending refresh. The delay
     * itself is 400 ms.
     */
    private static final int REFRESH_DELAY = 150;
    /**
     * 是否需要开启延时处理
     */
    protected boolean isNeedRefreshDelay = true;
    private boolean isCancel = false;

    public void swipeAndRefresh() {

    }

    /**
     * Bound to the main looper, so refreshDataDelay runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isCancel) {
                refreshDataDelay();
            }
        }
    };

    @Override
    protected void cancelRefresh() {
        isCancel = true;
        handler.removeMessages(REFRESH_DELAY);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isNeedRefreshDelay) {
            return;
        }
        if (isVisibleToUser) {
            isCancel = false;
            // Earlier messages are not removed here, so two visible calls within 400 ms cause two
            // refreshes.
            handler.sendEmptyMessageDelayed(REFRESH_DELAY, 400);
        } else {
            isCancel = true;
            handler.removeMessages(REFRESH_DELAY);
        }
    }

    protected abstract void refreshDataDelay();

}
