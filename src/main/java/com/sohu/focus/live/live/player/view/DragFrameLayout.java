/*
 * Lets the user drag this layout around its parent by changing its left and top margins on each
 * move event, so its layout params must be MarginLayoutParams. The position is limited to the
 * screen width horizontally and, vertically, to between minTop and the parent's height less
 * bottomOffset, both set through setDragLimits. Positions within 20 pixels of a limit snap to that
 * limit.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sohu.focus.live.kernel.utils.ScreenUtil;

/**
 * 拖拽布局
 */

public class DragFrameLayout extends FrameLayout{

    /**
     * Touch-down point in this view's own coordinates; it is kept through the drag and not updated
     * on moves.
     */
    int downX;
    int downY;
    /**
     * Top limit in pixels, measured in the parent; defaults to the parent's top.
     */
    int minTop = 0;
    /**
     * Pixels kept free at the parent's bottom.
     */
    int bottomOffset = 0;
    Context context;

    public DragFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setDragLimits(int top, int bottom){
        minTop = top;
        bottomOffset = bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int moveX = 0;
        int moveY = 0;
        int top = 0;
        int left = 0;
        int x = (int) event.getX();
        int y = (int) event.getY();
        MarginLayoutParams layoutParams = null;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Because the view moves by each delta, the finger's local position goes back
                // toward the down point, so x - downX is the step since the last move: down at
                // x=50, a move read at x=60 gives 10 and shifts the margin by 10.
                moveX = x - downX;
                moveY = y - downY;
                layoutParams = (MarginLayoutParams) getLayoutParams();
                left = layoutParams.leftMargin + moveX;
                top = layoutParams.topMargin + moveY;
                // snap to the edges when within 20px of them
                if(left < 20){
                    left = 0;
                }
                // With a screen width of 1080 and a view width of 200, any left above 860 snaps to
                // 880, flush with the right edge.
                if(getWidth() + left > ScreenUtil.getScreenWidth(context) - 20){
                    left = ScreenUtil.getScreenWidth(context) - getWidth();
                }
                if(top < minTop + 20){
                    top = minTop;
                }
                // Snaps the bottom edge to the parent's height less bottomOffset once it comes
                // within 20 pixels of it.
                if(top + getHeight() > ((View)getParent()).getHeight() - bottomOffset - 20){
                    top = ((View)getParent()).getHeight() - getHeight() - bottomOffset;
                }
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                setLayoutParams(layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Consuming every event, including the down, is needed for this view to keep receiving the
        // move events of the drag.
        return true;
    }
}
