/*
 * Places CoordinateMark views over a full-size inner container at points given in a reference
 * coordinate system, scaled to the container's current pixel size. Positions divide by the size
 * passed to setReferenceSize and multiply by the container's width and height, so both should be
 * set and laid out before addMark. marks and markModels share the same integer keys; a tap or
 * selectMark marks one model selected and setMarkMapStatus clears the rest, with taps reported to
 * OnMarkTapListener. translateToFirstMark reports mark 0's reference coordinates to
 * OnTranslateToXYListener.
 */
package com.sohu.focus.live.widget.blockdiagram;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO.BDMarkModelVO;
import com.sohu.focus.live.kernel.log.Logger;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class DragView extends RelativeLayout {
	public final static String TAG = "DragView";
	
	private RelativeLayout container;
	private Context context;
	private int touchSlop;
	private int minFlingVelocity;

	private int referenceWidth;//参考宽
	private int referenceHeight; //参考高

	/**
	 * setMarkMapStatus and translateToFirstMark look entries up by 0 to size-1, so keys are
	 * expected to run contiguously from 0.
	 */
	private HashMap<Integer, CoordinateMark> marks = new HashMap<>();
	private HashMap<Integer, BDMarkModelVO> markModels = new HashMap<>();

	private OnMarkTapListener markTapListener;
	private OnTranslateToXYListener translateListener;

	public DragView(Context context) {
		super(context);

		init(context);
	}
	
	public DragView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	private void init(Context context){
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		touchSlop = configuration.getScaledTouchSlop();
		this.context = context;
		
		// The container only supplies the scale; marks are added to this view, not to the
		// container.
		container = new RelativeLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		container.setLayoutParams(lp);
		addView(container, lp);
	}

	/**
	 * 刷新楼栋坐标
	 * @param index id
	 * @param vo model
	 */
	public void addMark(int index, BDMarkModelVO vo) {
		// Both sizes are 0 until the container has been laid out.
		int mHeight = container.getHeight();//图片当前的高度
		int mWidth = container.getWidth();//图片当前的宽度
		CoordinateMark mark = new CoordinateMark.Builder(getContext())
				.setSelected(vo.isSelected())
				.setMarkName(vo.getMarkName())
				.setSaleStatus(vo.getSaleStatus())
				.build();
		int measureWidth = mark.getWidth();
		// A freshly built view has not been measured, so it is measured here at its natural size.
		if (mark.getMeasuredWidth() == 0) {
			measureView(mark);
			measureWidth = mark.getMeasuredWidth();
		}

		marks.put(index, mark);
		markModels.put(index, vo);
		// Example: centerLeft 500, referenceWidth 1000, container width 720 gives left = 360 px.
		int left = (int) ((vo.getCenterLeft() * mWidth) / (float) referenceWidth);
		LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Shown only if a coordinate is positive and at least three quarters of the mark fits
		// right of the anchor; width 720, left 700, mark 80 gives 20 > 60 false, so it is added
		// invisible and without a click listener.
		if ((vo.getCenterLeft() > 0 || vo.getCenterTop() > 0) && (mWidth - left) > (measureWidth * 3 / 4)) {
			int top = (int) ((vo.getCenterTop() * mHeight) / (float) referenceHeight);
			// Centers the mark horizontally on the point and puts its bottom edge on it, so the
			// mark sits above the point.
			param.leftMargin = left - (mark.getMeasuredWidth() / 2);
			param.topMargin = top - mark.getMeasuredHeight();
			mark.setLayoutParams(param);
			Logger.getInstance().log("BuildingPartMarkInfo", "width : " + mWidth + "  mark.getMeasuredWidth() : " + mark.getMeasuredWidth());
			Logger.getInstance().log("BuildingPartMarkInfo", "height : " + mHeight + "  mark.getMeasuredHeight() : " + mark.getMeasuredHeight());
			
			mark.setOnClickListener(new MarkClickListener());
			mark.setVisibility(VISIBLE);
		}else{
			mark.setLayoutParams(param);
			
			mark.setVisibility(INVISIBLE);
		}
		addView(mark, param);
	}

	/**
	 * Builds fresh views for every stored model and replaces them in marks; the previous views
	 * stay attached unless removeAllMarks ran first. Re-putting existing keys is not a structural
	 * change, so iterating markModels here does not fail.
	 */
	public void showAllMarks(){
		Set<Entry<Integer, BDMarkModelVO>> set = markModels.entrySet();
		for (Entry<Integer, BDMarkModelVO> tmp : set) {
			addMark(tmp.getKey(), tmp.getValue());
		}
	}

	/**
	 * Detaches the views but keeps both maps, so showAllMarks can recreate them.
	 */
	public void removeAllMarks(){
		Set<Entry<Integer, CoordinateMark>> set = marks.entrySet();
		for (Entry<Integer, CoordinateMark> entry : set) {
			removeView(entry.getValue());
		}
	}
	
	private void measureView(View view){
		int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
		
		view.measure(w, h);
	}

	/**
	 * Unselects every other selected model and its view.
	 */
	private void setMarkMapStatus(int id) {
		for (int i = 0; i < markModels.size(); i++) {
			if (markModels.get(i).isSelected() && i != id) {
				markModels.get(i).setSelected( false);
				marks.get(i).setBuildSelected(false);
			}
		}
	}

	/**
	 * 选中楼栋
	 * @param id
	 */
	public void selectMark(int id, BDMarkModelVO vo){
		// Updates the passed vo rather than looking it up, and requires a mark already stored
		// under id.
		marks.get(id).setBuildSelected(true);
		vo.setSelected(true);
		setMarkMapStatus(id);
		marks.get(id).bringToFront();
	}
	
	/**
	 * 若第一个mark被选中，通过onTranslate(int x, int y)
	 * 通知移动底层经纬图方便定位该mark，并将其置于最前
	 */
	 public void translateToFirstMark() {
		 if (marks == null || marks.size() <= 0 || markModels == null || markModels.size() <= 0 ) {
			 return;
		 }

		 if (markModels.get(0).isSelected() ) {
			 if (translateListener != null) {
				 // Passes reference coordinates, not the scaled pixel positions.
				 translateListener.onTranslate(markModels.get(0).getCenterLeft(), markModels.get(0).getCenterTop());
			 }
			 marks.get(0).bringToFront();
		 }
	 }

	private class MarkClickListener implements OnClickListener{

		@Override
		public void onClick(View arg0) {
			// Finds the clicked view by identity to recover its key and model.
			Set<Entry<Integer, CoordinateMark>> set = marks.entrySet();
			BDMarkModelVO vo = null;
			int id = 0;
			for (Entry<Integer, CoordinateMark> entry : set) {
				if (entry.getValue() == arg0) {
					id = entry.getKey();
					vo = markModels.get(entry.getKey());
					break;
				}
			}
			if (vo != null) {
				marks.get(id).setBuildSelected(true);
				vo.setSelected(true);
				setMarkMapStatus(id);
				// Called without a null check, so the listener must be set before any visible mark
				// can be tapped.
				markTapListener.onMarkTap(id, vo);
			}
		}
	}

	/***
	 * 设置参考坐标系数据
	 * @param referenceWidth
	 * @param referenceHeight
	 */

	public void setReferenceSize(int referenceWidth, int referenceHeight) {
		this.referenceWidth = referenceWidth;
		this.referenceHeight = referenceHeight;
	}
	
	public interface OnMarkTapListener{
		public void onMarkTap(int id, BDMarkModelVO vo);
	}

	public interface OnTranslateToXYListener {
		public void onTranslate(int x, int y);
	}
	
	public void setOnMarkTapListener(OnMarkTapListener mark) {
		markTapListener = mark;
	}

	public void setOnTranslateToXYListener(OnTranslateToXYListener translate) {
		translateListener = translate;
	}
}
