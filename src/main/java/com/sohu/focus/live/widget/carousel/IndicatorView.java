/*
 * Draws one dot per page and slides the selected dot between them as the pager scrolls.
 * onPageScrolled stores the page and the fraction scrolled past it, onPageSelected sets the
 * fraction back to zero, and onDraw places the selected dot from both. setPageSize has to come
 * first: the callbacks do nothing while the count is 0, and they take positions modulo it.
 * onMeasure gives each dot the larger of the two radii, so the selected dot fits whichever radius
 * is bigger.
 */
package com.sohu.focus.live.widget.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Dots for the pages of a pager: one per page, the current one in the selected colour and radius.
 * Style 1 draws every dot filled; style 2 draws the other dots as rings of the stroke width. Sizes
 * are in dp. Fed by a pager's page callbacks, or by a Carousel.
 */
public class IndicatorView extends View {

    public static final int STYLE_CIRCLE = 1;
    public static final int STYLE_RING = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density; every dp value passed to a setter is multiplied by it to get pixels.
     */
    private final float density;
    private int normalColor = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private float radius;
    private float selectedRadius;
    private float spacing;
    private float strokeWidth;
    private int style = STYLE_CIRCLE;
    private int pageSize;
    private int currentPosition;
    private float positionOffset;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Defaults: radius 3dp for both kinds of dot, spacing 4dp, stroke 1dp.
        radius = selectedRadius = 3 * density;
        spacing = 4 * density;
        strokeWidth = density;
    }

    public IndicatorView setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setRadius(float dp) {
        radius = dp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setSelectedRadius(float dp) {
        selectedRadius = dp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setSpacing(float dp) {
        spacing = dp * density;
        requestLayout();
        return this;
    }

    public IndicatorView setStrokeWidth(float dp) {
        strokeWidth = dp * density;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
        return this;
    }

    /** The layout params a Carousel places the indicator with (bottom centre by default). */
    public RelativeLayout.LayoutParams getParams() {
        // Built on the first call and then reused. A Carousel reads it when the indicator is
        // added, so setParams must be called before that to have an effect.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        // After the count shrinks, the selected index could point past the last dot, so it goes
        // back to the first.
        if (currentPosition >= pageSize) {
            currentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageSize > 0) {
            // Taking the modulo keeps the dot index among the dots when the pager reports more
            // positions than the page count.
            currentPosition = position % pageSize;
            this.positionOffset = positionOffset;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        if (pageSize > 0) {
            currentPosition = position % pageSize;
            positionOffset = 0;
            invalidate();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float big = Math.max(radius, selectedRadius);
        // Each dot takes a slot as wide as the larger diameter, with gaps only between dots. The
        // stroke width is added for rings, and 1 px covers truncation. Example at density 2 with
        // the defaults and 3 pages: big 6, spacing 8, stroke 2, giving 36+16+2 = 54, so the
        // measured width is 55 and the height (12+2)+1 = 15.
        int width = (int) (pageSize * 2 * big + Math.max(pageSize - 1, 0) * spacing + strokeWidth) + 1;
        int height = (int) (2 * big + strokeWidth) + 1;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With one page or none nothing is drawn, though space is still measured.
        if (pageSize <= 1) {
            return;
        }
        float big = Math.max(radius, selectedRadius);
        float total = pageSize * 2 * big + (pageSize - 1) * spacing;
        // Centres the row horizontally; x starts at the centre of the first slot.
        float x = (getWidth() - total) / 2 + big;
        float y = getHeight() / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean ring = style == STYLE_RING;
            paint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(strokeWidth);
            // Every dot is first drawn in normalColor at the plain radius. The selected dot is
            // then drawn over it, filled, whatever the style.
            paint.setColor(normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * big + spacing;
        }
        float step = 2 * big + spacing;
        // The dot slides with the scroll: on page 1 with an offset of 0.5, its centre sits halfway
        // between slots 1 and 2.
        float selectedX = (getWidth() - total) / 2 + big + step * (currentPosition + positionOffset);
        // On the last page a positive offset would push the dot past the last slot, so it is held
        // on that slot.
        if (currentPosition == pageSize - 1 && positionOffset > 0) {
            selectedX = (getWidth() - total) / 2 + big + step * currentPosition;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(selectedColor);
        canvas.drawCircle(selectedX, y, selectedRadius, paint);
    }
}
