/*
 * Base fragment that turns resume, pause and hide/show into onFragmentResume and onFragmentPause,
 * passes them to child fragments of the same kind, and can schedule a delayed refresh on resumes
 * after the first. It reaches its host activity through a weak reference for progress dialogs.
 * Once bindLoginStatus is called it also gets login changes from LoginStateManager, cancelling any
 * pending refresh before onLoginSuccess or onLogout.
 */
package com.sohu.focus.live.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.user.LoginStateManager;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

public class FocusBaseFragment extends Fragment implements Observer {

    /**
     * Message code for the delayed refresh, not a delay; the delay itself is 400 ms.
     */
    private static final int REFRESH_DELAY_MSG = 150;
    protected WeakReference<FocusBaseFragmentActivity> mActivityRef;
    /**
     * Subclasses set this to have delayRefresh run 400 ms after each resume after the first.
     */
    protected boolean isNeedRefreshDelay = false;
    /**
     * Hide/show changes are ignored until the first onResume.
     */
    private boolean hasCallResume = false;
    /**
     * Counts resumes; the first makes it 1, so nothing is scheduled. cancelRefresh sets it to -1,
     * so only the third later resume reaches 2 and refreshes.
     */
    private int onResumeTime = 0;
    /**
     * Set on pause or cancel so a message already being handled does not refresh.
     */
    private boolean isCancel = false;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(!isCancel){
                delayRefresh();
            }
        }
    };
    //*****************************************************************************************

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null && context instanceof FocusBaseFragmentActivity) {
            // Weak so the fragment does not keep a finished activity alive; stays null for hosts
            // of another type.
            mActivityRef = new WeakReference<FocusBaseFragmentActivity>((FocusBaseFragmentActivity) context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.hasCallResume = true;
        // A fragment resumed while hidden gets no onFragmentResume, but its resume count still
        // rises.
        if (isVisible()) {
            onFragmentResume();
        } else {
            onResumeTime++;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hasCallResume) {
            return;
        }
        if (hidden) {
            onFragmentPause();
        } else {
            onFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    protected void onFragmentResume() {
        onResumeTime++;
        // Children are resumed before this fragment schedules its own refresh.
        if (getMyActivity() != null && StringUtils.isNotEmpty(getChildFragmentManager().getFragments())) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null && fragment instanceof FocusBaseFragment) {
                    ((FocusBaseFragment) fragment).onFragmentResume();
                }
            }
        }

        if(isNeedRefreshDelay && onResumeTime > 1){//first is not need to refresh
            isCancel = false;
            handler.sendEmptyMessageDelayed(REFRESH_DELAY_MSG, 400);
        }
    }

    protected void onFragmentPause() {
        if (getMyActivity() != null && StringUtils.isNotEmpty(getChildFragmentManager().getFragments())) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null && fragment instanceof FocusBaseFragment) {
                    ((FocusBaseFragment) fragment).onFragmentPause();
                }
            }
        }

        if(isNeedRefreshDelay) {//interrupt refresh when onPause
            isCancel = true;
            // Removing the pending message keeps a refresh from firing after a pause.
            handler.removeMessages(REFRESH_DELAY_MSG);
        }
    }

    /**
     * Null before onAttach, for hosts of another type, or once the activity is collected.
     */
    public FocusBaseFragmentActivity getMyActivity() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            return mActivityRef.get();
        }
        return null;
    }

    protected LoadingDialog getProgressDialog() {
        if (getMyActivity() != null) {
            return getMyActivity().progress;
        }
        return null;
    }

    protected void showProgress() {
        // isAdded skips calls made after the fragment has left its activity.
        if (getMyActivity() != null && this.isAdded()) {
            getMyActivity().showProgress();
        }
    }

    public void dismissProgress() {
        if (getMyActivity() != null && this.isAdded()) {
            getMyActivity().dismissProgress();
        }
    }
    //*****************************************************************************************

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog, and leaves the login observer list so it no longer holds
        // this fragment.
        dismissProgress();
        LoginStateManager.getInstance().deleteObserver(this);
    }

    public void dealRxEvent(RxEvent event) {
    }

    public void release() {
    }


    //*****************************************************************************************

    //登录状态变化通知
    protected void bindLoginStatus() {
        LoginStateManager.getInstance().addObserver(this);
    }

    //cancelRefresh取消延迟刷新，自己处理刷新逻辑
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof LoginStateManager) {
            // data must be a Boolean; true means logged in.
            if ((boolean) data) {
                cancelRefresh();
                onLoginSuccess();//登陆通知
            } else {
                cancelRefresh();
                onLogout();//登出通知
            }
        }
    }


    protected void onLoginSuccess() {
    }

    protected void onLogout() {
    }

    public FocusFeedRecyclerView getRecyclerView() {
        return null;
    }

    protected void cancelRefresh(){
        isCancel = true;
        handler.removeMessages(REFRESH_DELAY_MSG);
        onResumeTime = -1;
    }

    //自动延迟刷新的做法，需要子类自己实现
    protected void delayRefresh(){

    }
}
