package com.sohu.focus.live.uiframework.dot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.uiframework.R;

public class DragView extends FrameLayout{
	private int showNum = 0;

	private float radius;
	private float stillRadius;
	private int numWidth;
	private int numHeight;

	private PointF touchPoint;
	private PointF center;
	private PointF controlPoint;
	private PointF[] dragTangents;
	private PointF[] stillTangents;
	private double slope;
	private Paint dotPaint;

	private boolean touching;
	private boolean dragging;
	private boolean outOfRange;
	private boolean moving;

	private ImageView boomView;

	private float maxDistance = 200;

	private Context context;
	private int statusBarHeight;
	private DotView dotView;
	private DismissListener listener;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			release();
		}
	};

	private long timestamp = 0;

	public DragView(Context context) {
		this(context, null);
	}

	public DragView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	private void initViews() {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		((Activity) context).addContentView(this, params);
		setBackgroundColor(Color.TRANSPARENT);
		touchPoint = new PointF();
		dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dotPaint.setColor(DotView.DOT_BG_COLOR);
		dotPaint.setStyle(Paint.Style.FILL);
		dotPaint.setTextSize(ScreenUtil.spToPx(context, DotView.textSize));
		center = new PointF();

		boomView = new ImageView(context);
		ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ScreenUtil.dpToPx(context, 50), ScreenUtil.dpToPx(context, 50));
		boomView.setLayoutParams(mParams);
		boomView.setImageResource(R.drawable.ui_framework_drag_boom_anim);
		boomView.setVisibility(View.INVISIBLE);
		addView(boomView);
	}

	public void clearTouchListener() {
		dotView.setOnTouchListener(null);
	}

	public void bindDot(DotView view) {
		this.dotView = view;
		if (dotView.isShowJustDot()) {
			return;
		}
		dotView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						maxDistance = 200;
						copyDotState((DotView) v);
						setPoint(center, ((DotView) v).getCircleCenterOnRaw()[0] + radius, ((DotView) v).getCircleCenterOnRaw()[1] + radius + ScreenUtil.getStatusBarHeight(getContext()));
						dragging = true;
						v.setVisibility(GONE);
						touching = true;
						invalidateView();
						break;
					case MotionEvent.ACTION_MOVE:
						touching = false;
						moving = true;
						touchPoint.set(event.getRawX(), event.getRawY());
						slope = (event.getRawY() - center.y) / (event.getRawX() - center.x);
						updateCurvePoints();
						invalidateView();
						break;
					case MotionEvent.ACTION_UP:
						if (outOfRange) {
							dragging = false;
							moving = false;
							invalidateView();
							v.setVisibility(GONE);

							playBoomAnimation();
						} else {
							restoreDot(v);
						}
						break;
				}
				return true;
			}
		});
	}

	public void restoreDot(View v) {
		dragging = false;
		moving = false;
		outOfRange = false;
		v.setVisibility(VISIBLE);
		invalidateView();
	}

	private void playBoomAnimation() {
		boomView.setX(touchPoint.x - boomView.getWidth() / 2);
		boomView.setY(touchPoint.y - boomView.getHeight() / 2 - statusBarHeight);
		boomView.setVisibility(VISIBLE);
		((AnimationDrawable)boomView.getDrawable()).start();

		handler.sendEmptyMessageDelayed(1, 700);

		if (listener != null) {
			listener.onDismiss();
		}
	}

	private void copyDotState(DotView view) {
		showNum = view.getShowNum();
		radius = view.getRadius();
		numWidth = view.getNumWidth();
		numHeight = view.getNumHeight();
	}

	public void invalidateView() {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			invalidate();
		} else {
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dragging) {
			canvas.save();
			canvas.translate(0, -statusBarHeight);
			if (!outOfRange) {
				if (moving) {
					if (maxDistance == 200) {
						resetPaintToBg();
						canvas.drawCircle(center.x, center.y, stillRadius, dotPaint);
						drawBridge(canvas);
						drawDragDot(canvas);
					}
				} else {
					resetPaintToBg();
					canvas.drawCircle(center.x, center.y, radius, dotPaint);
				}
				if (touching) {
					drawNum(canvas, center);
				}
			}
			if (moving) {
				drawDragDot(canvas);
			}

			canvas.restore();
		}
	}

	private void drawDragDot(Canvas canvas) {
		resetPaintToBg();
		canvas.drawCircle(touchPoint.x, touchPoint.y, radius, dotPaint);
		drawNum(canvas, touchPoint);
	}

	private void drawBridge(Canvas canvas) {
		Path path = new Path();
		path.moveTo(stillTangents[0].x, stillTangents[0].y);
		path.quadTo(controlPoint.x, controlPoint.y, dragTangents[0].x, dragTangents[0].y);
		path.lineTo(dragTangents[1].x, dragTangents[1].y);
		path.quadTo(controlPoint.x, controlPoint.y, stillTangents[1].x, stillTangents[1].y);
		path.close();
		canvas.drawPath(path, dotPaint);
	}

	private void updateCurvePoints() {
		if (controlPoint == null) {
			controlPoint = new PointF();
		}
		if (stillTangents == null) {
			stillTangents = new PointF[2];
		}
		if (dragTangents == null) {
			dragTangents = new PointF[2];
		}
		stillRadius = getZoomedStillRadius();
		stillTangents = GeometryUtil.getTangents(center, stillRadius, slope);
		dragTangents = GeometryUtil.getTangents(touchPoint, radius, slope);
		controlPoint = GeometryUtil.getMidPoint(center, touchPoint);
	}

	private void drawNum(Canvas canvas, PointF circleCenter) {
		if (dotPaint.getColor() == DotView.DOT_BG_COLOR) {
			RectF textRectF = new RectF(circleCenter.x - radius, circleCenter.y - radius, circleCenter.x + radius, circleCenter.y + radius);
			dotPaint.setColor(DotView.DOT_TEXT_COLOR);
			dotPaint.setStyle(Paint.Style.FILL);
			dotPaint.setTextAlign(Paint.Align.CENTER);
			Paint.FontMetrics fontMetrics = dotPaint.getFontMetrics();
			float top = fontMetrics.top;//为基线到字体上边框的距离
			float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
			int baseLineY = (int) (textRectF.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式

			canvas.drawText(showNum > 99 ? "99+" : "" + showNum, textRectF.centerX(), baseLineY, dotPaint);
		}
	}

	private void resetPaintToBg() {
		if (dotPaint.getColor() == DotView.DOT_TEXT_COLOR) {
			dotPaint.setColor(DotView.DOT_BG_COLOR);
			dotPaint.setStyle(Paint.Style.FILL);
		}
	}

	private float getZoomedStillRadius() {
		float dist = GeometryUtil.getDistance(center, touchPoint);
		if (dist > maxDistance) {
			outOfRange = true;
			maxDistance = 100;
			dist = maxDistance;
		} else {
			outOfRange = false;
		}
		dist = Math.min(dist, maxDistance);
		float per = dist / maxDistance;
		return interpolate(per, radius, 0.3f * radius);
	}

	public float interpolate(float fraction, float start, float end) {
		return start + (end - start) * fraction;
	}

	private void setPoint(PointF p, float x, float y) {
		p.set(x, y);
	}

	private void release() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		removeView(boomView);
		boomView = null;
		setVisibility(View.GONE);
		clearTouchListener();
		context = null;
	}

	public void dismiss() {
		release();
	}

	public void onDestroy() {
		release();
	}

	public void setListener(DismissListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());
	}
}
