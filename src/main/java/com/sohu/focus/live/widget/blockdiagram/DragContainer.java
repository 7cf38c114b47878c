package com.sohu.focus.live.widget.blockdiagram;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO.BDMarkModelVO;

/**
 * The window onto a building plot's picture (a DragView of the picture's scaled size with the
 * buildings' marks on it): the user drags the picture about inside it, and a selected building's
 * mark is brought into the middle.
 */
public class DragContainer extends FrameLayout {

    private final DragView dragView;
    private final int touchSlop;
    private double scale = 1;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    public DragContainer(Context context) {
        this(context, null);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragView = new DragView(context);
        addView(dragView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragView.setOnTranslateToXYListener(this::centerOn);
    }

    /** The picture's size in its own pixels (the marks' coordinates) and its scale on screen. */
    public void initPhotoSize(int photoWidth, int photoHeight, double scale) {
        this.scale = scale;
        dragView.setReferenceSize(photoWidth, photoHeight);
        dragView.setLayoutParams(new LayoutParams((int) (photoWidth * scale), (int) (photoHeight * scale)));
    }

    public void setBg(Drawable drawable) {
        dragView.setBackground(drawable);
    }

    public void setTapListenerWithDragView(DragView.OnMarkTapListener listener) {
        dragView.setOnMarkTapListener(listener);
    }

    public void addMark(int index, BDMarkModelVO vo) {
        dragView.addMark(index, vo);
    }

    /** Brings the selected first building's mark into view. */
    public void showMarks() {
        dragView.translateToFirstMark();
    }

    /** Selects a building's mark; chosen elsewhere than on the picture, it is moved into view. */
    public void selectMark(int index, BDMarkModelVO vo, boolean tappedOnPicture) {
        dragView.selectMark(index, vo);
        if (!tappedOnPicture) {
            centerOn(vo.getCenterLeft(), vo.getCenterTop());
        }
    }

    /** Moves the picture so that the point (in picture pixels) is as near the middle as it can be. */
    private void centerOn(int x, int y) {
        moveTo(getWidth() / 2f - (float) (x * scale), getHeight() / 2f - (float) (y * scale));
    }

    private void moveTo(float x, float y) {
        float minX = Math.min(0, getWidth() - dragView.getLayoutParams().width);
        float minY = Math.min(0, getHeight() - dragView.getLayoutParams().height);
        dragView.setTranslationX(Math.max(minX, Math.min(0, x)));
        dragView.setTranslationY(Math.max(minY, Math.min(0, y)));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            moveTo(dragView.getTranslationX() + ev.getX() - lastX, dragView.getTranslationY() + ev.getY() - lastY);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        lastX = ev.getX();
        lastY = ev.getY();
        return true;
    }
}
