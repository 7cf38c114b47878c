package com.sohu.focus.live.uiframework.dot;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.uiframework.R;

/**
 * 红点展示控件
 */
public class DotView extends AppCompatTextView {

	public static final int DOT_BG_COLOR = KernelApplication.getApplicationContext().getResources().getColor(R.color.standard_red);
	public static final int DOT_TEXT_COLOR = KernelApplication.getApplicationContext().getResources().getColor(R.color.white);
	public final static int textSize = 12;

	private int showNum = 0;
	private boolean isShowJustDot;

	private float radius;
	private Rect textRect;
	private PointF circleCenter;

	private Paint mDotPaint;

	private Context mContext;

	private DragView dragView;

	private DismissListener mListener;

	private boolean canStretch;

	public DotView(Context context) {
		this(context, null);
	}

	public DotView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotView);
		radius = a.getDimension(R.styleable.DotView_dotRadius, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
				.getDisplayMetrics()));
		a.recycle();
		init();
	}

	private void init() {
		mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mDotPaint.setStyle(Paint.Style.STROKE);
		mDotPaint.setAntiAlias(true);
		mDotPaint.setTextSize(ScreenUtil.spToPx(mContext, textSize));
		mDotPaint.setColor(DOT_TEXT_COLOR);
		mDotPaint.setStrokeWidth(ScreenUtil.dpToPx(mContext, 2));
		textRect = new Rect();
		circleCenter = new PointF();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpec;
		int heightSpec;
		if (isShowJustDot()) {
			widthSpec = MeasureSpec.makeMeasureSpec(2 * ScreenUtil.dpToPx(mContext, 6), MeasureSpec.EXACTLY);
			heightSpec = widthSpec;
		} else if (canStretch) {
			widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			heightSpec = MeasureSpec.makeMeasureSpec((int) (radius * 2), MeasureSpec.EXACTLY);
		} else {
			widthSpec = MeasureSpec.makeMeasureSpec((int) (radius * 2), MeasureSpec.EXACTLY);
			heightSpec = widthSpec;
		}
		super.onMeasure(widthSpec, heightSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				break;

			case MotionEvent.ACTION_MOVE:
				getParent().requestDisallowInterceptTouchEvent(true);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * 显示的数字(负数时则显示无数字的点,0时隐藏)
	 */
	public void showNum(int num) {
		if (showNum == num) {
			if (num == 0) {
				setVisibility(GONE);
			}
			return;
		}
		isShowJustDot = false;
		setOnTouchListener(null);
		if (getVisibility() == GONE) {
			setVisibility(VISIBLE);
		}
		this.showNum = num;
		if (num < 0) {
			isShowJustDot = true;
		} else if (num == 0) {
			setVisibility(GONE);
			return;
		}
		if (!isShowJustDot()) {
			createDragView();
		}
		if (this.showNum > 99) {
			setBackgroundResource(R.drawable.ui_framework_dot_rect_bg);
			canStretch = true;
		} else if (this.showNum < 0) {
			setBackgroundResource(R.drawable.ui_framework_dot_only_bg);
		} else {
			setBackgroundResource(R.drawable.ui_framework_dot_circle_bg);
			canStretch = false;
		}
		String numText = "";
		if (this.showNum > 99) {
			numText = "99+";
		} else if (this.showNum >= 0) {
			numText = "" + this.showNum;
		}
		setText(numText);
		mDotPaint.getTextBounds(numText, 0, numText.length(), textRect);
		refreshView();
	}

	public void disMisMes() {
		isShowJustDot = false;
		setVisibility(GONE);
		if (dragView != null) {
			dragView.dismiss();
		}
	}

	private void createDragView() {
		if (dragView != null) {
			dragView.onDestroy();
		}
		dragView = new DragView(mContext);
		dragView.bindDot(this);
		if (mListener != null) {
			dragView.setListener(mListener);
		}
	}

	private void refreshView() {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			invalidate();
		} else {
			postInvalidate();
		}
	}

	public int getShowNum() {
		return showNum;
	}

	public float getRadius() {
		return radius;
	}

	public int getNumWidth() {
		return textRect.width();
	}

	public int getNumHeight() {
		return textRect.height();
	}

	public int[] getCircleCenterOnRaw() {
		int[] location = new int[2];
		getLocationOnScreen(location);
		return location;
	}

	public boolean isShowJustDot() {
		return isShowJustDot;
	}

	public void reset() {
		if (dragView != null) {
			dragView.restoreDot(this);
		}
	}

	public void setListener(DismissListener listener) {
		mListener = listener;
		if (dragView != null) {
			dragView.setListener(listener);
		}
	}

	public void onDestroy() {
		if (dragView != null) {
			dragView.onDestroy();
		}
		mContext = null;
	}
}
