/*
 * Adds a view straight to the window manager as a floating overlay and lets it be dragged with one
 * finger. addToWindow picks a window type, builds the layout params and adds the view, setting
 * using and showing, while removeFromWindow removes it and drops the manager. Touches pass through
 * a GestureDetector: onDown records the raw point, and onScroll moves the window by the distance
 * since the last event. hideView and showView only toggle visibility while in use, and onScroll
 * and updatePosition write windowLayoutParams, so addToWindow must run first.
 */
package com.sohu.focus.live.widget.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.DeviceUtils;

/**
 * @des 悬浮视图的公共处理逻辑
 */
public abstract class BaseFloatingView extends FrameLayout implements GestureDetector.OnGestureListener {

    /**
     * Raw screen coordinates of the last handled touch point, updated on down and after each
     * scroll step, so each step moves the window by its own increment only.
     */
    private float downRawX;
    private float downRawY;
    /**
     * True from addToWindow until removeFromWindow, even if adding failed. showing separately
     * records whether the view counts as displayed.
     */
    private boolean using = false; // 当前是否在使用悬浮窗

    protected final Context context;
    private GestureDetector gestureDetector;

    protected WindowManager windowManager;    //窗口管理者
    protected WindowManager.LayoutParams windowLayoutParams;

    /**
     * When false, onScroll ignores drags, but the detector still sees every touch.
     */
    private boolean touchEnabled = true;
    protected boolean showing = false;


    public BaseFloatingView(Context context) {
        super(context);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    public BaseFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    public BaseFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * The view passed in is what gets added, while removeFromWindow and onScroll use this. An x of
     * -1 keeps the default position and skips updatePosition. The window type depends on the
     * device: system alert, application overlay on Oreo and above, otherwise phone.
     */
    protected void addToWindow(View view, int width, int height, int x, int y) {
        setVisibility(VISIBLE);
        if (DeviceUtils.isSystemAlertDevice() || DeviceUtils.isSystemAlertDevice()) {  //根据系统版本获取不同的悬浮层类型
            windowLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); // 系统提示类型, 重要
        } else if (DeviceUtils.isSystemAlertDevice()) {
            windowLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT); // 系统提示类型, 重要
        } else if (DeviceUtils.isOreoOrAbove()) {
            windowLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY); // 应用悬浮层类型
        } else {
            windowLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_PHONE); // 电话类型
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Not focusable, so key input stays with the app underneath. Watching outside touches lets
        // the window receive touches that land outside it.
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不能抢占聚焦点
        windowLayoutParams.flags = windowLayoutParams.flags | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH; // 监听外部触摸
        windowLayoutParams.width = width;
        windowLayoutParams.height = height;
        windowLayoutParams.format = PixelFormat.TRANSLUCENT; // 背景透明

        using = true;
        if (windowManager != null) {
            try {
                // If addView throws, showing stays false but using remains true.
                windowManager.addView(view, windowLayoutParams);
                // 设置当前视图正在显示
                showing = true;
            } catch (Exception e) {
                showing = false;
                Logger.getInstance().error("floating_view", e);
            }
            // The position is applied only after the add, because updatePosition does nothing
            // until windowManager is set.
            if (x != -1) {
                updatePosition(x, y);
            }
        } else {
            showing = false;
            Logger.getInstance().error("floating_view", "window manager is null");
        }
    }

    protected void removeFromWindow() {
        try {
            if (windowManager != null) {
                // The exception is swallowed, so the flags below are reset even if removal fails.
                windowManager.removeViewImmediate(this);
            }
        } catch (Exception ignore) {
        }
        // With the manager cleared, later updatePosition calls are no-ops until the next
        // addToWindow builds new params.
        windowManager = null;
        using = false;
        showing = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result decides whether this view keeps
        // receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downRawX = e.getRawX();
        downRawY = e.getRawY();
        // Returning true here is what makes the detector go on to deliver scroll events for the
        // gesture.
        return true;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isUsing() {
        return using;
    }

    public void setUsing(boolean using) {
        this.using = using;
    }

    public void setTouchEnable(boolean enable) {
        touchEnabled = enable;
    }

    /**
     * Does nothing unless the view is in use. GONE hides the content, but the window stays added.
     */
    protected void hideView() {
        if (using) {
            if (showing) {
                showing = false;
            }
            setVisibility(GONE);
        }
    }

    protected void showView() {
        if (using) {
            if (!showing) {
                showing = true;
            }
            setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!touchEnabled) {
            return false;
        }
        // 获得手指当前的位置信息
        float mTouchCurrentX = e2.getRawX();
        float mTouchCurrentY = e2.getRawY();
        // 计算手指移动了多少
        float movedX = mTouchCurrentX - downRawX;
        float movedY = mTouchCurrentY - downRawY;
        //给Window设置偏移量  设置该方法需在UI线程执行
        windowLayoutParams.x += movedX;
        windowLayoutParams.y += movedY;
        try {
            windowManager.updateViewLayout(this, windowLayoutParams);
        } catch (Exception ignored) {
        }
        // 重新设置按下时的位置，防止移动成倍增加
        downRawX = mTouchCurrentX;
        downRawY = mTouchCurrentY;
        return false;
    }

    protected void updatePosition(int x, int y) {
        // Throws if called before addToWindow, because windowLayoutParams is still null then.
        // Without a manager, only the stored params change.
        windowLayoutParams.x = x;
        windowLayoutParams.y = y;
        try {
            if (windowManager != null) {
                windowManager.updateViewLayout(this, windowLayoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    protected WindowManager.LayoutParams getWindowLayoutParams() {
        return windowLayoutParams;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
