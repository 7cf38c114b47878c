/*
 * A horizontal range selector for a video. Two thumbs mark a start and an end fraction of the
 * track, a progress point shows playback between them, and labels show each thumb as mm:ss of the
 * duration set through setVideoDuration. Thumb centres are stored in pixels from the view's left
 * edge and are offset by half a thumb, so a fraction is (x - thumbWidth/2) / trackWidth.
 * onTouchEvent classifies the down point with getTouchRegion, moves thumbs on down and move, and
 * reports a fraction through OnSeekBarChangeListener on up. trackWidth stays 0 until onMeasure
 * sets it.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.math.BigDecimal;

public class DoubleSeekBar extends View {

    private Drawable leftThumb, rightThumb;
    private Drawable backgroundDrawable, progressDrawable, pointDrawable;
    /**
     * Thumb centre X in pixels; the left thumb starts at the track start and the right thumb is
     * placed by the first onMeasure.
     */
    private double leftThumbX = 0, rightThumbX = 0;
    /**
     * trackWidth is the pixel span between the lowest and highest thumb centres; touchRegion holds
     * the code from ACTION_DOWN, which steers the later MOVE and UP events of the gesture.
     */
    private int trackWidth = 0, touchRegion = 0;
    private int viewWidth, backgroundHeight, thumbWidth, thumbHeight;
    /**
     * pointX is the progress point's centre; centerY is the track's vertical centre, 20px below
     * the top plus half a thumb.
     */
    private float pointWidth, pointHeight, pointX, centerY;
    private OnSeekBarChangeListener seekBarListener;
    /**
     * At construction videoDuration is still 0, so leftText is "00:00"; rightText stays null until
     * setVideoDuration or a right-side touch, and onDraw draws neither label while it is empty.
     */
    private String leftText = formatTime(0), rightText;
    private Paint textPaint;
    private long videoDuration;
    private boolean firstMeasure = true;

    public DoubleSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices 0 to 4 are read as left thumb, right thumb, background, progress and
        // point, each falling back to a bundled drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleSeekBar, defStyleAttr, defStyleAttr);
        int defaultBlockId = R.drawable.double_seekbar_block;
        int defaultBackgroundId = R.drawable.double_seekbar_bg;
        int defaultProgressId = R.drawable.double_seekbar_progress;
        int defaultPointId = R.drawable.double_seekbar_point;
        //资源
        int leftThumbRes = typedArray.getResourceId(0, defaultBlockId),
                rightThumbRes = typedArray.getResourceId(1, defaultBlockId),
                backgroundDrawableRes = typedArray.getResourceId(2, defaultBackgroundId),
                progressDrawableRes = typedArray.getResourceId(3, defaultProgressId),
                pointDrawableRes = typedArray.getResourceId(4, defaultPointId);
        typedArray.recycle();
        //drawable
        leftThumb = getResources().getDrawable(leftThumbRes);
        rightThumb = getResources().getDrawable(rightThumbRes);
        backgroundDrawable = getResources().getDrawable(backgroundDrawableRes);
        progressDrawable = getResources().getDrawable(progressDrawableRes);
        pointDrawable = getResources().getDrawable(pointDrawableRes);
        //宽高等
        viewWidth = backgroundDrawable.getIntrinsicWidth();
        backgroundHeight = backgroundDrawable.getIntrinsicHeight();
        thumbWidth = leftThumb.getIntrinsicWidth();
        thumbHeight = leftThumb.getIntrinsicHeight();
        pointWidth = pointDrawable.getIntrinsicWidth();
        pointHeight = pointDrawable.getIntrinsicHeight();
        //位置
        centerY = (thumbHeight / 2) + 20;
        // Both the left thumb and the progress point start at the track's left end.
        leftThumbX = pointX = thumbWidth / 2;
        //画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));
        textPaint.setTextSize(ScreenUtil.spToPx(getContext(), 12f));
    }

    /**
     * 测量 开头的高宽自适应
     *
     * @param widthMeasureSpec  宽度测量规格
     * @param heightMeasureSpec 高度测量规格
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        // 保存View尺寸
        viewWidth = width;
        int oldTrackWidth = trackWidth;
        trackWidth = viewWidth - thumbWidth;
        // The right thumb is put at the track end on the first measure, and follows the track end
        // while it sits there, so later re-measures keep any other user position. Example: width
        // 300, thumbWidth 20 gives trackWidth 280 and rightThumbX 290.
        if (firstMeasure || rightThumbX == roundToTwoDecimals(oldTrackWidth) + (thumbWidth / 2)) {
            rightThumbX = roundToTwoDecimals(trackWidth) + (thumbWidth / 2);
            firstMeasure = false;
        }

        setMeasuredDimension(width, height);
    }

    private int measureWidth(int widthMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Unless the width is EXACTLY, the default is the screen width less 20px, and an AT_MOST
        // size is not applied.
        int width = ScreenUtil.getScreenWidth(getContext()) - 20;

        if (widthMode == MeasureSpec.EXACTLY) {
            //确定的值
            width = widthSize;
        }

        return width;
    }

    private int measureHeight(int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An EXACTLY height below this minimum is raised to it; example: thumbHeight 40 gives 60,
        // so EXACTLY 50 becomes 60.
        int height = thumbHeight + 20;

        if (heightMode == MeasureSpec.EXACTLY && heightSize > height) {
            height = heightSize;
        } else if (heightMode != MeasureSpec.EXACTLY) {
            // Otherwise leave room for the time labels drawn below the thumbs.
            height = (int) Math.ceil(centerY + thumbHeight + textPaint.descent());
        }

        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background band is centred on centerY.
        int backgroundTop = (int) (centerY - backgroundHeight / 2);
        int backgroundBottom = backgroundTop + backgroundHeight;
        //背景
        backgroundDrawable.setBounds(thumbWidth / 2, backgroundTop, viewWidth - thumbWidth / 2, backgroundBottom);
        backgroundDrawable.draw(canvas);
        //进度
        progressDrawable.setBounds((int) leftThumbX, backgroundTop, (int) rightThumbX, backgroundBottom);
        progressDrawable.draw(canvas);
        //进度移动点
        pointDrawable.setBounds((int) (pointX - pointWidth / 2), (int) (centerY - pointHeight / 2), (int) (pointX + pointWidth / 2), (int) (centerY + pointHeight / 2));
        pointDrawable.draw(canvas);
        //两个拖动块
        leftThumb.setBounds((int) (leftThumbX - thumbWidth / 2), 20, (int) (leftThumbX + thumbWidth / 2), thumbHeight + 20);
        leftThumb.draw(canvas);
        rightThumb.setBounds((int) (rightThumbX - thumbWidth / 2), 20, (int) (rightThumbX + thumbWidth / 2), thumbHeight + 20);
        //时间
        if (StringUtils.isNotEmpty(rightText)) {
            // The left label is at x 10 and the right label 50px left of trackWidth, both on
            // baseline centerY + thumbHeight.
            canvas.drawText(leftText, 10, centerY + thumbHeight, textPaint);
            canvas.drawText(rightText, trackWidth - 50, centerY + thumbHeight, textPaint);
        }
        // The right thumb is drawn last, over the labels and the left thumb.
        rightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //当手指点下时
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取触摸区域
            touchRegion = getTouchRegion(event);
            // Region codes from getTouchRegion: 1 left thumb, 2 right thumb, 3 track on the left
            // side, 4 track on the right side, 0 elsewhere in the band, 5 outside it;
            // beforeProgress fires only for codes 1 to 4.
            boolean onProgressLine = touchRegion != 0 & touchRegion != 5;
            if (onProgressLine && seekBarListener != null) {
                seekBarListener.beforeProgress();
            }
            //更新圆心的X位置
            if (touchRegion == 3) {
                //获取X坐标为触摸位置X坐标
                if (event.getX() < 0 || event.getX() <= thumbWidth / 2) {
                    // A tap on the left side jumps the left thumb to the tap, clamped to the track
                    // ends; region 3 stops at the midpoint between the thumbs, so the jump stays
                    // left of the right thumb.
                    leftThumbX = thumbWidth / 2;
                } else if (event.getX() > viewWidth - thumbWidth / 2) {
                    //最大值为背景的长度 坐标从0开始
                    leftThumbX = trackWidth + thumbWidth / 2;
                } else {
                    // Example: thumbWidth 20, trackWidth 280, tap at x 150 gives fraction 0.5;
                    // with a duration of 120000 the label becomes "01:00".
                    leftThumbX = roundToTwoDecimals(event.getX());
                }
                //更新
                leftText = formatTime((leftThumbX - thumbWidth / 2) / trackWidth);
            } else if (touchRegion == 4) {
                // Region 4 begins above the midpoint between the thumbs, so only the upper end
                // needs a clamp.
                if (event.getX() >= viewWidth - thumbWidth / 2) {
                    rightThumbX = trackWidth + thumbWidth / 2;
                } else {
                    rightThumbX = roundToTwoDecimals(event.getX());
                }
                //更新
                rightText = formatTime((rightThumbX - thumbWidth / 2) / trackWidth);
            }
            //更新进度点显示的位置，刷新界面
            if (touchRegion == 5 || touchRegion == 0) {
                //保持原来的位置
            } else {
                //跳转至左边缘
                pointX = (float) leftThumbX;
            }
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //拖动
            if (touchRegion == 1) {
                // Dragging the left thumb clamps it at the track start; reaching the far end puts
                // both thumbs at the end with both labels at full duration.
                if (event.getX() < 0 || event.getX() <= thumbWidth / 2) {
                    //小于0或者小于左边拉块
                    leftThumbX = thumbWidth / 2;
                    leftText = formatTime(0);
                } else if (event.getX() >= viewWidth - thumbWidth / 2) {
                    //重合
                    leftThumbX = rightThumbX = trackWidth + thumbWidth / 2;
                    leftText = formatTime(1);
                    rightText = formatTime(1);
                } else {
                    //更新左边 不能大于右边
                    leftThumbX = roundToTwoDecimals(event.getX());
                    // The left thumb stops at the right thumb and does not pass it.
                    if (rightThumbX <= leftThumbX) {
                        leftThumbX = rightThumbX;
                    }
                    leftText = formatTime((leftThumbX - thumbWidth / 2) / trackWidth);
                }
            } else if (touchRegion == 2) {
                // Dragging the right thumb before the track start resets both thumbs and both
                // labels to the start.
                if (event.getX() < thumbWidth / 2) {
                    //都重置为最小
                    rightThumbX = leftThumbX = thumbWidth / 2;
                    rightText = leftText = formatTime(0);
                } else if (event.getX() > viewWidth - thumbWidth / 2) {
                    rightThumbX = thumbWidth / 2 + trackWidth;
                    rightText = formatTime(1);
                } else {
                    //更新右边 不能小于左边
                    rightThumbX = roundToTwoDecimals(event.getX());
                    // The right thumb stops at the left thumb and does not pass it.
                    if ((rightThumbX - leftThumbX) <= 0) {
                        rightThumbX = leftThumbX;
                    }
                    rightText = formatTime((rightThumbX - thumbWidth / 2) / trackWidth);
                }
            }
            // Only codes 1 and 2 move thumbs during a drag, but for codes 3 and 4 the point is
            // still set back to the left thumb.
            if (touchRegion == 5 || touchRegion == 0) {
                //保持原来的位置
            } else {
                //跳转至左边缘
                pointX = (float) leftThumbX;
            }
            //刷新界面
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // On release, codes 1 and 3 report the left thumb and codes 2 and 4 the right thumb,
            // each as a fraction from 0 to 1; codes 0 and 5 report nothing.
            if (seekBarListener != null) {
                //回调
                if (touchRegion == 3 || touchRegion == 1) {
                    seekBarListener.afterLeftProgress((leftThumbX - thumbWidth / 2) / trackWidth);
                } else if (touchRegion == 4 || touchRegion == 2) {
                    seekBarListener.afterRightProgress((rightThumbX - thumbWidth / 2) / trackWidth);
                }
            }
        }
        // Every event is consumed, so the MOVE and UP events of a gesture arrive here.
        return true;
    }

    /**
     * 判断触摸类型
     *
     * @param event MotionEvent
     * @return 触摸的位置
     */
    public int getTouchRegion(MotionEvent event) {
        // The tests run in order, so where the thumbs overlap the left thumb wins. Example: left
        // 10, right 290, thumbWidth 20: the midpoint is 150, so x 100 gives 3 and x 200 gives 4.
        int thumbY = thumbHeight + 20, outside = 5, leftBlock = 1, rightBlock = 2, leftLine = 3, rightLine = 4;
        if (event.getY() >= 20 && event.getY() <= thumbY
                && event.getX() >= leftThumbX - thumbWidth / 2
                && event.getX() <= leftThumbX + thumbWidth / 2) {
            return leftBlock;
        } else if (event.getY() >= 20 && event.getY() <= thumbY
                && event.getX() >= rightThumbX - thumbWidth / 2
                && event.getX() <= rightThumbX + thumbWidth / 2) {
            return rightBlock;
        } else if (event.getY() >= 20 && event.getY() <= thumbY
                && ((event.getX() >= 0 && event.getX() < leftThumbX - thumbWidth / 2)
                || (event.getX() > leftThumbX + thumbWidth / 2 && event.getX() <= (rightThumbX + leftThumbX) / 2))) {
            return leftLine;
        } else if (event.getY() >= 20 && event.getY() <= thumbY
                && ((event.getX() > (rightThumbX + leftThumbX) / 2 && event.getX() < rightThumbX - thumbWidth / 2)
                || (event.getX() > rightThumbX + thumbWidth / 2 && event.getX() <= viewWidth))) {
            return rightLine;
        } else if (event.getX() >= 0 && event.getX() <= viewWidth && event.getY() >= 20 && event.getY() <= thumbY) {
            return 0;
        } else {
            return outside;
        }
    }

    public void setVideoDuration(long duration) {
        // formatTime divides this by 1000 to get seconds. The right label is reset to the full
        // duration; the left label keeps its old text.
        videoDuration = duration;
        rightText = formatTime(1);
        invalidate();
    }

    /**
     * 更新进度点的位置
     *
     * @param point 0 ~ 1
     */
    public void setProgressProportion(float point) {
        // Maps a fraction onto the track and keeps the point no further left than the left thumb;
        // example: thumbWidth 20, trackWidth 280, 0.25 gives 80.
        pointX = thumbWidth / 2 + (trackWidth * point);
        if (pointX < leftThumbX) {
            pointX = (float) leftThumbX;
        }
        invalidate();
    }

    /**
     * 重置进度点连接左边圆心
     */
    public void resetProgressPoint() {
        pointX = (float) leftThumbX;
        invalidate();
    }

    /**
     * 监听滑动
     *
     * @param seekBarListener seekBarListener
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    /**
     * 保留两位小数
     *
     * @param value value
     * @return value
     */
    public static double roundToTwoDecimals(double value) {
        // new BigDecimal takes the double's exact binary value, which is then rounded half-up to
        // two places; example: 12.3456 becomes 12.35.
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal scaledBigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return scaledBigDecimal.doubleValue();
    }

    /**
     * 获取拖动时间
     *
     * @param position position
     * @return 时间字符串
     */
    private String formatTime(double position) {
        // The milliseconds are dropped before scaling, and the result is cut to whole seconds;
        // example: 125500 at position 1 gives 125 s, "02:05". Minutes are not capped, so 3600 s
        // gives "60:00".
        int minutes = (int) ((videoDuration / 1000) * position) / 60;
        int seconds = (int) ((videoDuration / 1000) * position) % 60;
        return (minutes < 10 ? "0" : "") + minutes
                + ":" +
                (seconds < 10 ? "0" : "") + seconds;
    }

    /**
     * beforeProgress fires on a down in regions 1 to 4; the after callbacks fire on release with a
     * fraction of the track.
     */
    public interface OnSeekBarChangeListener {
        void beforeProgress();

        void afterLeftProgress(double progress);

        void afterRightProgress(double progress);
    }
}
