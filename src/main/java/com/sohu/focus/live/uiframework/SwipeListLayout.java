/*
 * Lets a list row be swiped left to uncover a menu behind it. Of the two inflated children, the
 * first is a menu pinned to the right edge and the second is the item that slides; ViewDragHelper
 * moves the item between left 0 (closed) and -menuWidth (open). Touches pass dispatchTouchEvent,
 * which resets per-gesture flags on down, then onInterceptTouchEvent, which decides from the first
 * movement past the touch slop whether the gesture is horizontal and takes it over, then
 * onTouchEvent, which feeds moves to the helper. On release the item settles open or closed,
 * computeScroll drives the animation, and an optional listener hears start and change events.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 支持swipe效果的view
 */
public class SwipeListLayout extends FrameLayout {
    public static final String TAG = "SwipeListLayout";
    /**
     * Sizes are refreshed in every onMeasure and used by layoutItems and by the drag clamping.
     */
    private int itemWidth;
    private int itemHeight;
    private View itemView, menuView;
    /**
     * Recorded on ACTION_DOWN in onInterceptTouchEvent; shouldStartScroll measures each move
     * against them.
     */
    private float downX, downY;
    private int menuWidth;
    private int menuHeight;
    private ViewDragHelper dragHelper;
    private int touchSlop;
    /**
     * onLayout places the item from this value, so any layout pass snaps the item to the position
     * it names.
     */
    private Status status = Status.Close;
    // 上一次的状态，用于判断是否需要通知状态变化
    private Status lastStatus = Status.Close;

    private boolean animationSmooth = true;

    private boolean enableScroll = true;

    /**
     * Stays true until a move is judged horizontal, so a gesture that starts vertical can still
     * become a swipe later.
     */
    private boolean directionPending = false;

    /**
     * Once true, moves are intercepted and passed to the drag helper until the next down.
     */
    private boolean scrollRequested = false;
    private boolean disableChildrenTouch = false;

    /**
     * Set when the drag helper captures itemView on down, cleared on release and on each new down.
     */
    private boolean draggingItem;

    /**
     * 水平倾斜角度
     */
    private static float horizontalRatio = 3;


    ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            draggingItem = child == itemView;
            Log.d(TAG, "tryCaptureView: " + draggingItem);
            return child == itemView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (child == itemView) {
                // Keeps the item between -menuWidth and 0: with menuWidth 200, left -250 becomes
                // -200 and left 30 becomes 0; other children are never moved sideways.
                if (left > 0)
                    return 0;
                return Math.max(left, -menuWidth);
            } else {
                return 0;
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // The helper uses this range in its horizontal slop check; every child reports
            // menuWidth.
            return menuWidth;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (releasedChild == itemView) {
                draggingItem = false;
                // A release without horizontal speed opens only past half the menu (menuWidth 200:
                // left -120 opens, -80 closes); any leftward fling opens, any rightward fling
                // closes.
                if (xvel == 0 && Math.abs(itemView.getLeft()) > menuWidth / 2.0f) {
                    open(animationSmooth);
                } else if (xvel < 0) {
                    open(animationSmooth);
                } else {
                    close(animationSmooth);
                }
            }
        }
    };

    public SwipeListLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        dragHelper = ViewDragHelper.create(this, dragCallback);
        // Minimum travel in pixels before shouldStartScroll can call a move horizontal.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        Log.d(TAG, "SwipeListLayout: touch slop is " + touchSlop);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    private boolean shouldStartScroll(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // 是否向水平滑动
        boolean horizontal = dx >= touchSlop && dx * horizontalRatio >= dy;
        if (horizontal) {
            scrollRequested = true;
            if (getParent() != null) {
                // Keeps the parent, such as a scrolling list, from taking over the rest of this
                // gesture once it is a swipe.
                getParent().requestDisallowInterceptTouchEvent(true);

            }

            Log.d(TAG, "needScroll: need scroll");
        } else {
            Log.d(TAG, "needScroll: don't need scroll");
        }
        return horizontal;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     * @param animation 是否使用动画
     */
    public void setStatus(Status status, boolean animation) {
        // status is set before open or close run, so they record lastStatus equal to the new
        // status and onStatusChanged never fires from this method.
        this.status = status;
        if (status == Status.Open) {
            open(animation);
        } else {
            close(animation);
        }
    }

    public enum Status {
        /**
         * 开启
         */
        Open,
        /**
         * 关闭
         */
        Close,
    }

    /**
     * 设置状态监听器
     *
     * @param swipeStatusListener 状态监听器
     */
    public void setOnSwipeStatusListener(SwipeStatusListener swipeStatusListener) {
        this.swipeStatusListener = swipeStatusListener;
    }

    private SwipeStatusListener swipeStatusListener;

    /**
     * Sees every event, including down, after the per-gesture reset and before normal dispatch.
     */
    private PreDispatchListener preDispatchListener;

    /**
     * 设置预处理 listener
     *
     * @param listener PreDispatchListener
     */
    public void setPreDispatchEventListener(PreDispatchListener listener) {
        this.preDispatchListener = listener;
    }

    public void setAnimationSmooth(boolean animationSmooth) {
        this.animationSmooth = animationSmooth;
    }

    /**
     * 设置开关状态监听器
     */
    public interface SwipeStatusListener {
        /**
         * 状态改变
         */
        void onStatusChanged(SwipeListLayout target, Status status);

        /**
         * 开始开启
         */
        void onOpenStart(SwipeListLayout target);

        /**
         * 开始关闭
         */
        void onCloseStart(SwipeListLayout target);
    }


    public SwipeListLayout(Context context) {
        this(context, null);

    }



    /**
     * 关闭抽屉
     *
     * @param withAnimation 是否使用动画
     */
    private void close(boolean withAnimation) {
        // Storing the old status first lets onStatusChanged fire only on a real Open to Close
        // change.
        lastStatus = status;
        status = Status.Close;
        if (withAnimation) {
            // 关闭过程中的动画
            if (dragHelper.smoothSlideViewTo(itemView, 0, 0)) {
                if (swipeStatusListener != null) {
                    Log.i(TAG, "start close animation");
                    swipeStatusListener.onCloseStart(this);
                }
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            layoutItems(status);
        }
        // The change is reported at once, before any animation ends, and status is already Close.
        if (swipeStatusListener != null && lastStatus == Status.Open) {
            Log.i(TAG, "close");
            swipeStatusListener.onStatusChanged(this, status);
        }
    }

    /**
     * 摆放两个item
     *
     * @param status if open , else close
     */
    private void layoutItems(Status status) {
        if (status == Status.Close) {
            // The menu always stays at the right edge; only the item moves. With itemWidth 1080
            // and menuWidth 300, the menu covers 780 to 1080 and an open item covers -300 to 780.
            menuView.layout(itemWidth - menuWidth, 0, itemWidth, itemHeight);
            itemView.layout(0, 0, itemWidth, itemHeight);
        } else {
            menuView.layout(itemWidth - menuWidth, 0, itemWidth, itemHeight);
            itemView.layout(-menuWidth, 0, itemWidth - menuWidth, itemHeight);
        }
    }

    /**
     * 打开抽屉
     */
    private void open(boolean withAnimation) {
        lastStatus = status;
        status = Status.Open;
        if (withAnimation) {
            if (dragHelper.smoothSlideViewTo(itemView, -menuWidth, 0)) {
                if (swipeStatusListener != null) {
                    Log.i(TAG, "start open animation");
                    swipeStatusListener.onOpenStart(this);
                }
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            layoutItems(status);
        }
        if (swipeStatusListener != null && lastStatus == Status.Close) {
            Log.i(TAG, "open");
            swipeStatusListener.onStatusChanged(this, status);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 将该方法放入computeScroll中来刷新可以平滑整个滑动过程
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void resetTouchState() {
        // Also clears disableChildrenTouch, so setDisableChildrenTouchEvent lasts only until the
        // next down.
        directionPending = true;
        scrollRequested = false;
        draggingItem = false;
        disableChildrenTouch = false;
    }

    public void setDisableChildrenTouchEvent(boolean disableChildrenTouch) {
        this.disableChildrenTouch = disableChildrenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            // The reset runs before the pre-dispatch listener, so that listener may set
            // disableChildrenTouch for the gesture just starting.
            resetTouchState();
        }
        if (preDispatchListener != null) {
            preDispatchListener.preDispatchEvent(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableScroll) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both helper calls on down are needed: processTouchEvent makes the helper try to
                // capture the view under the finger, which sets draggingItem via tryCaptureView.
                dragHelper.shouldInterceptTouchEvent(event);
                directionPending = true;
                scrollRequested = false;
                downX = event.getX();
                downY = event.getY();

                dragHelper.processTouchEvent(event);
                // 如果已经全部打开，拦截子view的点击
                if (status == Status.Open && draggingItem && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (directionPending) {
                    directionPending = !shouldStartScroll(event);
                }

                if (scrollRequested) {
                    // Intercepting here sends the rest of the gesture to onTouchEvent and cancels
                    // it for the children.
                    return true;

                }
                break;
            case MotionEvent.ACTION_UP:
                // An open or partly moved item that this gesture captured is closed on up, and the
                // up is consumed.
                if (status == Status.Open || itemView.getLeft() != 0) {
                    if (draggingItem) {
                        close(animationSmooth);
                        // 关闭，不改变scroll request
                        return true;
                    }
                }
                break;
        }

        // Intercepts every event not handled above, so the children receive nothing for this
        // gesture.
        if (disableChildrenTouch) {
            Log.d(TAG, "disable");
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent: " + event.getAction());
        // 拦截住，自己处理拖动事件

        return executeMotionEvent(event);
    }

    /**
     * Always returns true, so this view consumes every event that reaches it, including a down no
     * child took.
     */
    private Boolean executeMotionEvent(MotionEvent event) {
        Log.d(TAG, "executeMotionEvent: " + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (directionPending) {
                    directionPending = !shouldStartScroll(event);
                }
                if (scrollRequested) {
                    dragHelper.processTouchEvent(event);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollRequested) {
                    Log.d(TAG, "up: drag helper execute");
                    dragHelper.processTouchEvent(event);
                    return true;
                }
                // An up without a horizontal drag always closes with animation, ignoring
                // animationSmooth; a plain tap on this view therefore closes an open row.
                close(true);
                break;
        }


        return true;

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: the menu must be first, drawn below, and the item second, drawn on
        // top.
        menuView = getChildAt(0);
        itemView = getChildAt(1);
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        itemWidth = itemView.getMeasuredWidth();
        itemHeight = itemView.getMeasuredHeight();
        menuWidth = menuView.getMeasuredWidth();
        menuHeight = menuView.getMeasuredHeight();
    }

    /**
     * FrameLayout's own layout is not called, so child gravity and margins have no effect;
     * positions come only from layoutItems.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every layout pass places the item according to the current status.
        layoutItems(status);

    }

    /**
     * Optional hook given every touch event before this layout dispatches it.
     */
    public interface PreDispatchListener {
        /**
         * 预处理事件
         */
        void preDispatchEvent(SwipeListLayout target, MotionEvent ev);
    }
}
