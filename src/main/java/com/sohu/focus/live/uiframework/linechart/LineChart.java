/*
 * A horizontally scrollable line chart view that draws a dotted grid, x and y labels, a smoothed
 * line through the data points and a tooltip for one selected point. setChartData lays out one
 * axis point per x label and one dot per data point, builds the path and asks for a new layout;
 * onMeasure then fixes the height and the scroll range. onDraw paints the grid, line and indicator
 * in content coordinates clipped to the right of the y-label column, while the y labels are
 * shifted by the scroll offset so they stay put. Taps select a point, drags and flings change
 * scrollX, and a scroll-to-latest request waits for the next draw.
 */
package com.sohu.focus.live.uiframework.linechart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.R;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {
    /**
     * Stays null until setChartData is called; onMeasure and onDraw fall back or return early
     * while it is null.
     */
    private LineChartData data;
    private float axisWidth;
    private int axisColor;
    private float xSpace;
    private float ySpace;
    private int labelColor;
    private float labelTextSize;
    private float leftPadding;
    private float rightPadding;
    private float topPadding;
    private float bottomPadding;
    private float xPadding;
    private int dotColor;
    private float dotSize;
    private int lineColor;
    private float lineSize;
    private int indicatorDotColor;
    private float indicatorDotSize;
    private int indicatorLineColor;
    private float indicatorLineSize;
    private float indicatorTextSize;
    private int indicatorLabelColor;
    private int indicatorSubLabelColor;
    private int indicatorBackgroundColor;
    private Paint axisPaint;
    private Paint gridPaint;
    private Paint labelPaint;
    private Paint linePaint;
    private Paint dotPaint;
    private Paint whiteDotPaint;
    private Paint dotFillPaint;
    private Paint indicatorCenterPaint;
    private Paint indicatorDotPaint;
    private Paint indicatorHaloPaint;
    private Paint indicatorLinePaint;
    private Paint indicatorTextPaint;
    private Paint indicatorSubTextPaint;
    private Paint tooltipPaint;
    /**
     * Horizontal scroll limits in pixels, set by onMeasure and used to clamp drags, flings and
     * scroll-to-latest.
     */
    private float minScrollX;
    private float maxScrollX;
    private List<PointF> axisPoints = new ArrayList<>();
    private List<PointF> dataPoints = new ArrayList<>();
    /**
     * Index into dataPoints of the point whose indicator is drawn; -1 or any out-of-range value
     * draws none.
     */
    private int selectedIndex = -1;
    /**
     * Pixel height of the plot area, so topPadding plus this value is the y of the horizontal
     * axis.
     */
    private float axisOffsetY = 0;
    /**
     * Horizontal extent of the plotted points including xPadding on both sides, computed by
     * computeAxisPoints.
     */
    private float contentWidth = 0;
    private GestureDetectorCompat gestureDetector;
    private OverScroller scroller;
    private Path linePath;
    /**
     * Distances summed since the last down event, used to decide once per gesture whether the drag
     * is horizontal or vertical.
     */
    private float totalDx;
    private float totalDy;
    private boolean horizontalScrolling;
    private boolean verticalScrolling;
    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Stopping any running fling lets a new touch take over at once; returning true keeps
            // the detector delivering the rest of the gesture.
            scroller.forceFinished(true);
            totalDx = 0;
            totalDy = 0;
            verticalScrolling = false;
            horizontalScrolling = false;
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap between points or in the y-label column yields -1, which clears the selection.
            selectedIndex = pointIndexAt((int) e.getX());
            // Tapping the left half puts the tooltip to the right of the point and the right half
            // puts it to the left, so it opens toward the middle; a tap exactly at the centre
            // keeps the previous side.
            if (e.getX() < getMeasuredWidth() / 2) {
                tooltipSide = TooltipSide.RIGHT;
            }
            if (e.getX() > getMeasuredWidth() / 2) {
                tooltipSide = TooltipSide.LEFT;
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous minus the current position, so it is positive when the
            // finger moves left and scrollX should grow.
            totalDx += distanceX;
            totalDy += distanceY;
            // The 20 px thresholds are sticky until the next down: for example drags of 5, 8 and 9
            // px give totalDx 22, and from then on the gesture counts as horizontal.
            if (Math.abs(totalDx) >= 20) {
                horizontalScrolling = true;
            }
            if (Math.abs(totalDy) >= 20) {
                verticalScrolling = true;
            }
            // Horizontal wins when both are set; the parent is told not to intercept so an
            // enclosing vertical scroller does not steal the drag.
            if (horizontalScrolling) {
                scrollByDistance(distanceX);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            // A vertical drag is consumed without moving the chart.
            if (verticalScrolling) {
                return true;
            }
            // Movements below both thresholds still scroll the chart.
            scrollByDistance(distanceX);
            return true;
        }

        private void scrollByDistance(float distanceX) {
            // Forward moves are clamped to maxScrollX and backward moves to minScrollX.
            if (distanceX >= 0) {
                scrollTo((int) Math.min(getScrollX() + distanceX, maxScrollX), 0);
            } else {
                scrollTo((int) Math.max(getScrollX() + distanceX, minScrollX), 0);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            scroller.forceFinished(true);
            // Velocity is negated because the scroll offset grows opposite to the finger's motion;
            // the vertical range is 0 to 0, so only x moves, and computeScroll applies each step.
            scroller.fling(getScrollX(), getScrollY(), (int) -velocityX, (int) velocityX, (int) minScrollX,
                    (int) maxScrollX, 0, 0, 0, 0);
            ViewCompat.postInvalidateOnAnimation(LineChart.this);
            return true;
        }
    };
    /**
     * Gap in pixels between the selected point and the tooltip box, and the inner padding of the
     * box.
     */
    private float tooltipPadding = 30f;
    /**
     * Multiplier of the tooltip's horizontal offset: -1 left of the point, 1 right, and 0 centred
     * on the point until a tap or scroll-to-latest sets it.
     */
    private int tooltipSide = 0;
    private boolean pendingScrollToLatest = false;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The indicator attributes are read after the dot, axis and label values because their
     * defaults fall back to those.
     */
    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineChart);
        axisWidth = ta.getDimension(R.styleable.LineChart_axis_width, 1f);
        axisColor = ta.getColor(R.styleable.LineChart_axis_color, 0xFF888888);
        xSpace = ta.getDimension(R.styleable.LineChart_x_space, 0);
        ySpace = ta.getDimension(R.styleable.LineChart_y_space, 0);
        labelColor = ta.getColor(R.styleable.LineChart_label_textColor, 0xFF888888);
        labelTextSize = ta.getDimension(R.styleable.LineChart_label_textSize, 12f);
        leftPadding = ta.getDimension(R.styleable.LineChart_lable_leftSize, 0f);
        rightPadding = ta.getDimension(R.styleable.LineChart_lable_rightSize, 0f);
        topPadding = ta.getDimension(R.styleable.LineChart_lable_topSize, 0f);
        bottomPadding = ta.getDimension(R.styleable.LineChart_lable_bottomSize, 0f);
        xPadding = ta.getDimension(R.styleable.LineChart_axis_x_padding, 0f);
        dotColor = ta.getColor(R.styleable.LineChart_dotColor, 0xFFFF0000);
        dotSize = ta.getDimension(R.styleable.LineChart_dotSize, 8);
        lineColor = ta.getColor(R.styleable.LineChart_line_color, 0xFFFF0000);
        lineSize = ta.getDimension(R.styleable.LineChart_line_size, 2);
        indicatorDotColor = ta.getColor(R.styleable.LineChart_indicator_dotColor, dotColor);
        indicatorDotSize = ta.getDimension(R.styleable.LineChart_indicator_dotSize, dotSize);
        indicatorLineColor = ta.getColor(R.styleable.LineChart_indicator_LineColor, axisColor);
        indicatorLineSize = ta.getDimension(R.styleable.LineChart_indicator_LineSize, axisWidth);
        indicatorTextSize = ta.getDimension(R.styleable.LineChart_indicator_textSize, labelTextSize);
        indicatorLabelColor = ta.getColor(R.styleable.LineChart_indicator_labelColor, 0xFF888888);
        indicatorSubLabelColor = ta.getColor(R.styleable.LineChart_indicator_labelColor, 0xFF444444);
        indicatorBackgroundColor = ta.getColor(R.styleable.LineChart_indicator_backgroundColor, 0xAACCCCCC);
        ta.recycle();
        // The gesture listener field is already set here, since field initializers run before the
        // constructor body.
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
        scroller = new OverScroller(context);
        initPaints();
    }

    private void initPaints() {
        // Each paint copies this anti-aliased base before its own settings are applied.
        Paint base = new Paint();
        base.setAntiAlias(true);
        axisPaint = new Paint(base);
        gridPaint = new Paint(base);
        labelPaint = new Paint(base);

        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(axisWidth);

        // Dotted vertical grid lines.
        gridPaint.setColor((axisColor & 0x00FFFFFF) | 0x33000000);
        gridPaint.setStrokeWidth(axisWidth);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAntiAlias(true);
        // One-pixel dash and one-pixel gap give the dotted appearance.
        gridPaint.setPathEffect(new DashPathEffect(new float[]{1f, 1f}, 0));
        labelPaint = new Paint(base);
        labelPaint.setColor(labelColor);
        labelPaint.setTextSize(labelTextSize);

        linePaint = new Paint(base);
        // Line thickness controlled via line_size
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);

        whiteDotPaint = new Paint(base);
        whiteDotPaint.setColor(0xFFFFFFFF);
        // Larger white base for strong contrast.
        whiteDotPaint.setStrokeWidth(dotSize * 2f);
        whiteDotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint = new Paint(base);
        dotPaint.setColor(dotColor);
        // Data point dots are rendered with strokes; point size controlled by dotSize.
        dotPaint.setStrokeWidth(dotSize);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        dotFillPaint = new Paint(dotPaint);
        dotFillPaint.setStyle(Paint.Style.FILL);
        dotFillPaint.setAlpha(51);

        indicatorCenterPaint = new Paint(base);
        indicatorDotPaint = new Paint(base);
        indicatorHaloPaint = new Paint(base);
        indicatorLinePaint = new Paint(base);
        indicatorTextPaint = new Paint(base);
        indicatorSubTextPaint = new Paint(base);
        tooltipPaint = new Paint(base);

        indicatorCenterPaint.setColor(0xFFFFFFFF);
        // Indicator center keeps white ring contrast.
        indicatorCenterPaint.setStrokeWidth(indicatorDotSize);
        indicatorCenterPaint.setStrokeCap(Paint.Cap.ROUND);

        indicatorDotPaint.setColor(indicatorDotColor);
        // Indicator dot is rendered with strokes; thickness controlled by indicator_dotSize.
        indicatorDotPaint.setStrokeWidth(indicatorDotSize * 2f);
        indicatorDotPaint.setStrokeCap(Paint.Cap.ROUND);

        // drawIndicator layers halo (4x size, 20% alpha), coloured dot (2x) and white centre (1x);
        // with indicatorDotSize 8 the diameters are 32, 16 and 8 px.
        indicatorHaloPaint.setColor((indicatorDotColor & 0x00FFFFFF) | 0x33000000);
        indicatorHaloPaint.setStrokeWidth(indicatorDotSize * 4f);
        indicatorHaloPaint.setStrokeCap(Paint.Cap.ROUND);

        indicatorLinePaint.setStrokeWidth(indicatorLineSize);
        indicatorLinePaint.setColor(indicatorLineColor);
        indicatorLinePaint.setAntiAlias(true);

        indicatorTextPaint.setTextSize(indicatorTextSize);
        indicatorTextPaint.setColor(indicatorLabelColor);
        indicatorSubTextPaint.setTextSize(indicatorTextSize);
        indicatorSubTextPaint.setColor(indicatorSubLabelColor);

        tooltipPaint.setColor(indicatorBackgroundColor);
        tooltipPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Order matters: data points are placed on axis points and the path on data points;
     * requestLayout makes onMeasure recompute height and scroll range for the new data.
     */
    public void setChartData(LineChartData data) {
        this.data = data;
        computeAxisPoints();
        computeDataPoints();
        buildLinePath();
        axisOffsetY = (data.yLabels.size() - 1) * ySpace;
        requestLayout();
    }

    private void computeAxisPoints() {
        axisPoints.clear();
        float count = data.xLabels.size();
        // Points start at leftPadding plus xPadding and step by xSpace, all on the axis line at
        // the bottom of the plot.
        float currentX = leftPadding + xPadding;
        float axisY = topPadding + (data.yLabels.size() - 1) * ySpace;
        for (int i = 0; i < count; i++) {
            PointF point = new PointF(currentX, axisY);
            axisPoints.add(point);
            currentX += xSpace;
        }
        // After the loop currentX is leftPadding + xPadding + count * xSpace, so this equals
        // (count - 1) * xSpace + 2 * xPadding; for 5 labels, xSpace 100 and xPadding 20 it is 440.
        contentWidth = currentX - xSpace - leftPadding + xPadding;
    }

    private void computeDataPoints() {
        dataPoints.clear();
        int i = 0;
        // Each point is placed on the axis point with the same index, so data.points may not have
        // more entries than data.xLabels.
        for (LineChartData.ChartPoint point : data.points) {
            // ratio 0 sits on the axis and 1 at the top line; with ySpace 50 and 5 y labels the
            // plot is 200 px high, so ratio 0.25 lands 50 px above the axis, the offset truncated
            // to whole pixels.
            PointF dot = new PointF(axisPoints.get(i).x, axisPoints.get(i).y - (int) (point.ratio * ySpace * (data.yLabels.size() - 1)));
            dataPoints.add(dot);
            i++;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, and the result is true if either it or the base
        // class handled it.
        boolean handled = gestureDetector.onTouchEvent(event);
        handled |= super.onTouchEvent(event);
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (data == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height comes only from padding and the y labels, ignoring heightMeasureSpec.
        int computedHeight = (int) (topPadding + bottomPadding + (data.yLabels.size() - 1) * ySpace);
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                computedHeight);
        minScrollX = 0;
        // rightPadding is not part of the range; with leftPadding 60, contentWidth 440 and width
        // 400 the chart scrolls from 0 to 100.
        maxScrollX = leftPadding + contentWidth - getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        // Order sets stacking: grid and labels first, then line and dots, then the indicator and
        // tooltip on top.
        canvas.drawColor(0xFFFFFFFF);
        drawAxis(canvas);
        drawLineAndDots(canvas);
        drawIndicator(canvas, selectedIndex);
    }

    private void drawAxis(Canvas canvas) {
        canvas.save();
        // The clip is in content coordinates, so scrolled content never draws under the fixed
        // y-label column.
        canvas.clipRect(getScrollX() + leftPadding, 0, getScrollX() + canvas.getWidth(), canvas.getHeight());
        canvas.drawLine(leftPadding, topPadding + axisOffsetY, leftPadding + contentWidth + rightPadding, topPadding + axisOffsetY, axisPaint);
        float count = data.xLabels.size();
        float top = topPadding;
        float bottom = topPadding + (data.yLabels.size() - 1) * ySpace;
        for (int i = 0; i < count; i++) {
            canvas.drawLine(axisPoints.get(i).x, top,
                    axisPoints.get(i).x, bottom,
                    gridPaint);
            // X labels are centred in the bottom padding band below the axis.
            drawCenteredText(canvas, data.xLabels.get(i), labelPaint, axisPoints.get(i).x, bottom + bottomPadding / 2);
        }
        canvas.restore();
        drawYLabels(canvas);
        // The pending scroll starts during drawing, after onMeasure has set maxScrollX, which
        // scrollToLatest scrolls to.
        if (pendingScrollToLatest) {
            scrollToLatest();
        }
    }

    private void drawCenteredText(Canvas canvas, String text, Paint paint, float x, float y) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Works out to y minus half of top plus bottom in integer arithmetic; with top -30 and
        // bottom 8 the baseline is y + 11, centring the text box on y.
        float baseline = y - ((fontMetricsInt.top - fontMetricsInt.bottom) / 2 + fontMetricsInt.bottom);
        int halfTextWidth = bounds.width() / 2;
        canvas.drawText(text, x - bounds.width() / 2, baseline, paint);
    }

    private void drawYLabels(Canvas canvas) {
        canvas.save();
        // Translating by scrollX cancels the scroll, keeping the corner label and y labels fixed
        // on screen.
        canvas.translate(getScrollX(),0);
        drawCenteredText(canvas, data.cornerLabel, labelPaint, leftPadding / 2, topPadding / 2);
        float x = leftPadding / 2;
        float y = topPadding;
        // Labels are drawn top-down from the last entry, so the last y label sits at topPadding
        // and the first on the axis line, matching the ratio direction of the data points.
        for (int i = 0; i < data.yLabels.size(); i++) {
            drawCenteredText(canvas, data.yLabels.get(data.yLabels.size() - (i + 1)), labelPaint, x, y);
            y += ySpace;
        }
        canvas.restore();
    }

    private void drawLineAndDots(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getScrollX() + leftPadding, 0, getScrollX() + canvas.getWidth(), canvas.getHeight());
        if (linePath != null) {
            canvas.drawPath(linePath, linePaint);
        }
        // Draw each point as round stroke for bold dots.
        for (PointF p : dataPoints) {
            // The white stroke goes first so the coloured dot lands on top of it.
            canvas.drawPoint(p.x, p.y, whiteDotPaint);
            canvas.drawPoint(p.x, p.y, dotPaint);
        }
        canvas.restore();
    }

    private void buildLinePath() {
        // Built once per data set and reused on every draw.
        linePath = SmoothPathBuilder.build(dataPoints);
    }

    private int pointIndexAt(int x) {
        if (x < leftPadding) return -1;
        // x is in screen pixels, so scrollX is added to compare with content coordinates.
        int localX = x + getScrollX();
        int index = 0;
        for (PointF point : axisPoints) {
            // The match is strict: with xSpace 100 a point at 180 accepts 131 to 229, while a tap
            // exactly halfway between two points selects none.
            if (localX < point.x + xSpace / 2 && localX > point.x - xSpace / 2) {
                return index;
            }
            index++;
        }
        return -1;
    }

    // Draw tooltip near the selected data point.
    private void drawIndicator(Canvas canvas, int index) {
        canvas.save();
        canvas.clipRect(getScrollX() + leftPadding, 0, getScrollX() + canvas.getWidth(), canvas.getHeight());
        // The early return still restores, keeping save and restore balanced.
        if (index < 0 || index >= dataPoints.size()) {
            canvas.restore();
            return;
        }
        PointF point = dataPoints.get(index);
        float top = topPadding;
        float bottom = topPadding + (data.yLabels.size() - 1) * ySpace;
        canvas.drawLine(point.x, top, point.x, bottom, indicatorLinePaint);
        canvas.drawPoint(point.x, point.y, indicatorHaloPaint);
        canvas.drawPoint(point.x, point.y, indicatorDotPaint);
        canvas.drawPoint(point.x, point.y, indicatorCenterPaint);
        Paint.FontMetricsInt fontMetricsInt = indicatorTextPaint.getFontMetricsInt();
        // Tooltip size adapts to text height.
        float tooltipHeight = -2 * (fontMetricsInt.top - fontMetricsInt.bottom) + tooltipPadding * 1;
        float maxTextWidth = Math.max(indicatorTextPaint.measureText(data.points.get(index).topLabel), indicatorSubTextPaint.measureText(data.points.get(index).bottomLabel));
        float tooltipWidth = maxTextWidth + 2 * tooltipPadding;
        float halfWidth = tooltipWidth / 2;
        // The tooltip is centred vertically in the plot, halfway between the axis and the top
        // line.
        float centerY = axisPoints.get(0).y - (int) (ySpace * 0.5 * (data.yLabels.size() - 1));
        // The offset leaves tooltipPadding between point and box edge: point x 300 with a 160 px
        // box on the LEFT side gives centerX 190, a box from 110 to 270.
        float centerX = dataPoints.get(index).x + tooltipSide * (tooltipPadding + halfWidth);
        canvas.drawRoundRect(new RectF(centerX - halfWidth, centerY - tooltipHeight / 2, centerX + halfWidth, centerY + tooltipHeight / 2), 10, 10, tooltipPaint);
        // The two labels sit at a quarter and three quarters of the box height, each pulled toward
        // the middle by tooltipPadding / 4.
        drawCenteredText(canvas, data.points.get(index).topLabel, indicatorTextPaint, centerX, (centerY - tooltipHeight / 4) + tooltipPadding * 0.5f / 2);
        drawCenteredText(canvas, data.points.get(index).bottomLabel, indicatorSubTextPaint, centerX, (centerY + tooltipHeight / 4) - tooltipPadding * 0.5f / 2);
        canvas.restore();
    }

    @Override
    public void computeScroll() {
        // Runs during each draw pass; while a fling or startScroll is active it applies the next x
        // and schedules another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * The values are multiplied into the tooltip's horizontal offset in drawIndicator.
     */
    private static class TooltipSide {
        private static int LEFT = -1;
        private static int RIGHT = 1;
    }

    // Scroll to the last data point and show its tooltip.
    private void scrollToLatest() {
        if (StringUtils.isEmpty(dataPoints)) {
            return;
        }

        // At the right end the tooltip is put left of the last point so it opens toward the
        // visible area.
        selectedIndex = dataPoints.size() - 1;
        tooltipSide = TooltipSide.LEFT;

        // Scroll to the latest point.
        scroller.startScroll(
                getScrollX(),
                0,
                (int) (maxScrollX - getScrollX()),
                0
        );
        ViewCompat.postInvalidateOnAnimation(this);

        // Reset the pending flag.
        pendingScrollToLatest = false;
    }

    // Request a scroll to the latest point.
    public void requestScrollToLatest() {
        // Deferred to the next draw, when the size and scroll range are known; if no data is set,
        // onDraw returns first and the request waits.
        pendingScrollToLatest = true;
        invalidate();
    }
}
