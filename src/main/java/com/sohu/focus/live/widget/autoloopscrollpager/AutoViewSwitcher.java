/*
 * Timer-driven view switcher whose children are inflated from a layout resource named in an XML
 * attribute. After setTotalCount and setSwitchListener, start posts message 0 on a Handler every
 * interval milliseconds. Each message calls onSwitch with currentIndex and schedules the next one,
 * while showNext advances currentIndex and wraps it to the start. stop cancels the pending
 * message, and release also drops the listener, the context and the child views. The in and out
 * SwitchAnimations slide the children vertically by one view height, as in AutoTextView.
 */
package com.sohu.focus.live.widget.autoloopscrollpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewSwitcher;

import com.sohu.focus.live.R;

/**
 * Auto switch view
 */

public class AutoViewSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Switching goes on only while this is set: the handler calls onSwitch and reschedules only
     * when it is non-null.
     */
    private SwitchListener switchListener;

    /**
     * switch interval
     */
    private long interval = 1500;

    /**
     * Number of items to cycle through; with zero, start and restart return without scheduling
     * anything.
     */
    private int totalCount = 0;
    private int currentIndex = 0;

    /**
     * switch_view layout resource id
     */
    private int layoutResId;
    /**
     * Only records state for isRunning; the handler never reads it.
     */
    private boolean running;
    /**
     * A Handler built without a looper argument handles its messages on the thread that created
     * this view.
     */
    private Handler handler = new SwitchHandler();

    private boolean firstRound = true;

    private Animation outAnimation;
    private Animation inAnimation;
    private Animation outReverseAnimation;
    private Animation inReverseAnimation;


    private Context context;

    public AutoViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Must run before setupAnimations, because setFactory calls makeView, which needs both
        // layoutResId and context.
        readAttributes(attrs);
        this.setupAnimations();
    }

    public AutoViewSwitcher(Context context) {
        this(context, null);
    }

    protected void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutoViewSwitcher);
        try {
            // Reads index 0 of the AutoViewSwitcher styleable. A missing attribute gives 0, and
            // makeView then throws.
            layoutResId = a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    private void setupAnimations() {
        this.setFactory(this);
        // setup Up animation
        this.inAnimation = createAnimation(0, 0, true, true);
        this.outAnimation = createAnimation(0, 0, false, true);
        // setup Down animation
        this.inReverseAnimation = createAnimation(90, 0, true, false);
        this.outReverseAnimation = createAnimation(0, -90, false, false);
        this.setInAnimation(inAnimation);
        this.setOutAnimation(outAnimation);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }


    public void start() {
        if (totalCount == 0) {
            return;
        }
        running = true;
        if (firstRound) {
            // On the first start from index 0 with several items, moves on to index 1, so the
            // first onSwitch delivers the second item. Example: with three items the first tick
            // passes 1.
            if (currentIndex == 0 && totalCount > 1) {
                currentIndex += 1;
            }
            firstRound = false;
        }
        // A single item has nothing to switch to, so no timer starts, although running is still
        // set to true.
        if (totalCount > 1) {
            scheduleNext(interval);
        }
    }

    public void restart() {
        if (totalCount == 0) {
            return;
        }
        running = true;
        // Same as start, but the skip from index 0 to 1 is applied on every call, not only on the
        // first round.
        if (currentIndex == 0 && totalCount > 1) {
            currentIndex += 1;
        }
        firstRound = false;
        if (totalCount > 1) {
            scheduleNext(interval);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void stop() {
        running = false;
        handler.removeMessages(0);
    }

    private void scheduleNext(long delay) {
        // Removing the pending message first keeps at most one tick queued, so repeated start or
        // restart calls do not speed up switching.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setTotalCount(int totalCount) {
        // Resets currentIndex to 0. Only start's first round or restart moves it on to 1
        // afterwards.
        currentIndex = 0;
        this.totalCount = totalCount;
    }

    @Override
    public View makeView() {
        if (layoutResId == 0) {
            throw new IllegalArgumentException("switcher_view cannot be null");
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layoutResId, null);
    }

    private Animation createAnimation(float start, float end, boolean turnIn, boolean turnUp) {
        // turnIn true is from top in ,false is leave from bottom out
        SwitchAnimation rotation = new SwitchAnimation(start, end, turnIn, turnUp);
        // 400 ms with an accelerating interpolator, well inside the default 1500 ms interval
        // between ticks.
        rotation.setDuration(400);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }


    private class SwitchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0 && switchListener != null) {
                // currentIndex changes only in showNext and in start and restart, so onSwitch
                // receives the same index on every tick unless showNext is called between ticks.
                switchListener.onSwitch(currentIndex);
                scheduleNext(interval);
            }
        }
    }

    @Override
    public void showNext() {
        super.showNext();
        // Wraps at the last item: with three items the index goes 1, 2, 0, 1. With a totalCount of
        // 0 the test fails and the index stays 0.
        if (currentIndex < totalCount - 1) {
            currentIndex += 1;
        } else {
            currentIndex = 0;
        }
    }

    /**
     * With pending messages removed and the listener cleared, no further onSwitch call can happen.
     */
    public void release() {
        this.removeAllViews();
        handler.removeMessages(0);
        switchListener = null;
        context = null;
    }


    class SwitchAnimation extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        private final boolean entering;
        private final boolean upward;//true is up,false is down

        private Camera camera;
        private float pivotY;
        private float pivotX;

        public SwitchAnimation(float fromDegrees, float toDegrees, boolean entering, boolean upward) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.entering = entering;
            this.upward = upward;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // As in AutoTextView, these sizes come from the enclosing switcher view, which puts
            // the pivot at its bottom centre.
            pivotY = getHeight();
            pivotX = getWidth() / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation trans) {

            final float fromDegrees = this.fromDegrees;
            float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

            final float cx = pivotX;
            final float cy = pivotY;

            final Camera camera = this.camera;

            final Matrix matrix = trans.getMatrix();

            int reverse = 1;
            if (upward) {
                reverse = 1;
            } else {
                reverse = -1;
            }
            camera.save();

            // The entering child moves from one height away to 0, and the leaving child moves from
            // 0 to one height away. The sign flips when the animation is not upward.
            if (entering) {
                camera.translate(0, reverse * pivotY * (interpolatedTime - 1), 0);
            } else {
                camera.translate(0, reverse * pivotY * (interpolatedTime), 0);
            }
            camera.rotateX(degrees);

            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-cx, -cy);
            matrix.postTranslate(cx, cy);
        }
    }


    public interface SwitchListener {
        void onSwitch(int index);
    }



}
