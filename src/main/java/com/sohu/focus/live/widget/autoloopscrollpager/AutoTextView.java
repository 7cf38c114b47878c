/*
 * Single-line text switcher that moves the outgoing and incoming text views vertically by one view
 * height and can also rotate them about the X axis. The constructor registers the view as its own
 * factory, so makeView supplies each child TextView, and it sets the upward pair of FlipAnimations
 * as the active in and out animations. Each FlipAnimation computes an angle and a vertical offset
 * per frame and pivots the rotation at the bottom centre of this view.
 */
package com.sohu.focus.live.widget.autoloopscrollpager;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    private Animation outAnimation;
    private Animation inAnimation;

    private Animation outReverseAnimation;
    private Animation inReverseAnimation;
    private float textSize = 14f;

    // 垂直自动轮播
    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context is assigned before setupAnimations because setFactory calls makeView, which
        // needs it. Field initializers such as textSize have already run at this point, so those
        // children get the 14 sp size.
        this.context = context;
        this.setupAnimations();
    }

    public AutoTextView(Context context) {
        this(context, null);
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

    private Animation createAnimation(float start, float end, boolean turnIn, boolean turnUp) {
        // turnIn true is from top in ,false is leave from bottom out
        FlipAnimation rotation = new FlipAnimation(start, end, turnIn, turnUp);
        // One second with an accelerating interpolator, so the motion starts slowly and ends fast.
        // fillAfter false lets the view drop the transform once the animation ends.
        rotation.setDuration(1000);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());
        return rotation;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER_VERTICAL);
        // The one-argument setTextSize takes scaled pixels.
        t.setTextSize(textSize);
        // 设置文字最大容纳行数
        t.setMaxLines(1);
        return t;
    }

    /**
     * Slides the switched view vertically by the view's height while rotating
     * it around the X axis.
     */
    class FlipAnimation extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        private final boolean entering;
        private final boolean upward;// true is up,false is down
        private Camera camera;
        private float pivotY;
        private float pivotX;

        public FlipAnimation(float fromDegrees, float toDegrees, boolean entering, boolean upward) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.entering = entering;
            this.upward = upward;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // getHeight and getWidth resolve to the enclosing switcher view, not to the animation,
            // so the pivot is the bottom centre of AutoTextView. Integer division drops the odd
            // pixel of an odd width.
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

            // The entering view starts one full height away (offset -h at time 0) and arrives at
            // 0. The leaving view starts at 0 and ends one height away (h at time 1), so both move
            // the same way. Example: height 100 at time 0.5, upward, gives -50 entering and +50
            // leaving; downward flips both signs.
            if (entering) {
                camera.translate(0, reverse * pivotY * (interpolatedTime - 1), 0);
            } else {
                camera.translate(0, reverse * pivotY * (interpolatedTime), 0);
            }
            camera.rotateX(degrees);

            camera.getMatrix(matrix);
            camera.restore();

            // Shifting to the pivot before the camera matrix and back after it makes the rotation
            // happen around the bottom centre instead of the top-left corner.
            matrix.preTranslate(-cx, -cy);
            matrix.postTranslate(cx, cy);
        }
    }
}
