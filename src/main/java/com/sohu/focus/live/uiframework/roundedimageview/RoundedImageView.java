/*
 * Draws the image through a clip path rebuilt in each onDraw from the view's current size. The
 * path is a rounded rectangle with cornerRadius, or an oval when the oval flag is set; both values
 * are read once from the layout attributes.
 */
package com.sohu.focus.live.uiframework.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sohu.focus.live.R;

/**
 * An ImageView whose picture is clipped to rounded corners (riv_corner_radius, 4dp by default;
 * riv_oval for a circle).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Reused across draws so onDraw allocates nothing; reset before each use.
     */
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;
    private boolean oval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius,
                4 * context.getResources().getDisplayMetrics().density);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without the reset each draw would add another shape to the path.
        clip.reset();
        // The clip covers the whole view, padding included; a non-square view gets an ellipse in
        // oval mode.
        bounds.set(0, 0, getWidth(), getHeight());
        if (oval) {
            clip.addOval(bounds, Path.Direction.CW);
        } else {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Saving and restoring limits the clip to the image drawn by super.onDraw.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
