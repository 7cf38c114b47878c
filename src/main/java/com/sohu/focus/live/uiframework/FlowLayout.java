/*
 * Arranges children in rows left to right (or right to left), wrapping to a new row when the next
 * child would exceed the inner width. onMeasure measures every child and fills three parallel
 * per-row lists: counts, heights and the gap to put after each child. onLayout then places
 * children from those lists, so layout relies on the most recent measure pass. Child and row gaps
 * can be fixed pixels or SPACING_AUTO, which spreads the free width or height evenly. maxRow caps
 * how many rows are kept and placed.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.kernel.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Negative sentinel values, kept apart from any non-negative pixel spacing. They are compared
     * against childSpacing, childSpacingForLastRow and rowSpacing.
     */
    public static final int SPACING_AUTO = -65536;
    public static final int SPACING_MATCH_ROW = -65537;
    public static final int SPACING_DEFAULT = -65538;

    private static final String TAG = "FlowLayout";
    private boolean flow = true;
    private int childSpacing = 0;
    /**
     * SPACING_DEFAULT makes the last row reuse childSpacing. SPACING_MATCH_ROW copies the previous
     * row's gap. Any other value is treated as that row's own spacing.
     */
    private int childSpacingForLastRow = SPACING_DEFAULT;
    private float rowSpacing = 0;
    private float mAdjustedRowSpacing = 0;
    private boolean rtl = false;
    private int maxRow = Integer.MAX_VALUE;
    private boolean centerVertical = false;

    /**
     * Index i in each list describes row i. rowExtras holds the horizontal gap added after every
     * child in that row.
     */
    private List<Float> rowExtras = new ArrayList<>();
    private List<Integer> rowHeights = new ArrayList<>();
    private List<Integer> rowCounts = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);

        try {
            flow = array.getBoolean(R.styleable.FlowLayout_flow, true);
            // An integer attribute such as a sentinel value is read as an int. If that fails with
            // NumberFormatException, the attribute is read as a dimension in pixels instead.
            try {
                childSpacing = array.getInt(R.styleable.FlowLayout_childSpacing, 0);
            } catch (NumberFormatException e) {
                childSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_childSpacing, (int)dpToPx(0));
            }
            try {
                childSpacingForLastRow = array.getInt(R.styleable.FlowLayout_childSpacingForLastRow, SPACING_DEFAULT);
            } catch (NumberFormatException e) {
                childSpacingForLastRow = array.getDimensionPixelSize(R.styleable.FlowLayout_childSpacingForLastRow, (int)dpToPx(0));
            }
            try {
                rowSpacing = array.getInt(R.styleable.FlowLayout_rowSpacing, 0);
            } catch (NumberFormatException e) {
                rowSpacing = array.getDimension(R.styleable.FlowLayout_rowSpacing, dpToPx(0));
            }
            rtl = array.getBoolean(R.styleable.FlowLayout_rtl, false);

            maxRow = array.getInt(R.styleable.FlowLayout_maxRow, Integer.MAX_VALUE);

            centerVertical = array.getBoolean(R.styleable.FlowLayout_centerVertical, false);

        } finally {
            array.recycle();
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super here is always replaced by the setMeasuredDimension call at the
        // end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Cleared on every pass, so the lists only describe the latest measurement.
        rowExtras.clear();
        rowCounts.clear();
        rowHeights.clear();

        int childCount = getChildCount();
        int adjustedRowWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // With an unspecified width or flow turned off, nothing wraps and every child stays on one
        // row.
        boolean wrapFlow = widthMode != MeasureSpec.UNSPECIFIED && flow;

        int adjustedChildSpacing = childSpacing;
        // With an unspecified width there is no fixed width to share out, so AUTO spacing falls
        // back to 0.
        if (adjustedChildSpacing == SPACING_AUTO && widthMode == MeasureSpec.UNSPECIFIED) {
            adjustedChildSpacing = 0;
        }

        float spacingWidth;
        // During packing an AUTO gap counts as 0. The real gap is worked out per row by
        // calculateExtraSpacing.
        if (adjustedChildSpacing == SPACING_AUTO) {
            spacingWidth = 0;
        } else {
            spacingWidth = adjustedChildSpacing;
        }

        int rowWidth = 0;
        int rowChildCount = 0;
        int maxRowWidth = 0;
        int totalChildHeight = 0;
        int maxChildHeight = 0;
        int row = 1;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams params = child.getLayoutParams();

            int horizontalMargin;
            int verticalMargin;
            if (params instanceof MarginLayoutParams) {
                // totalChildHeight is passed as the height already used by completed rows.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, totalChildHeight);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) params;
                horizontalMargin = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                verticalMargin = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                horizontalMargin = 0;
                verticalMargin = 0;
            }

            int childWidth = child.getMeasuredWidth() + horizontalMargin;
            int childHeight = child.getMeasuredHeight() + verticalMargin;

            // rowWidth already includes a trailing gap after each child. For example, with an
            // inner width of 300, a gap of 10 and children 100 wide, two children give rowWidth
            // 220. The third gives 320 > 300, so it starts a new row.
            if (wrapFlow && rowWidth + childWidth > adjustedRowWidth) {
                // 当前行放不下，结束当前行并换行
                rowExtras.add(calculateExtraSpacing(adjustedChildSpacing, adjustedRowWidth, rowWidth, rowChildCount));
                rowCounts.add(rowChildCount);
                rowHeights.add(maxChildHeight);
                totalChildHeight += maxChildHeight;

                maxRowWidth = max(maxRowWidth, rowWidth);

                // The child that caused the wrap opens the new row, together with its trailing
                // gap.
                rowWidth = childWidth + (int) spacingWidth;
                row++;
                maxChildHeight = childHeight;
                rowChildCount = 1;
            } else {
                rowChildCount++;
                rowWidth = (int) (rowWidth + (childWidth + spacingWidth));

                maxChildHeight = max(maxChildHeight, childHeight);
            }

            // The child that pushed the row count past maxRow has already opened that extra row.
            // That row is dropped by the check after the loop.
            if (row > maxRow) {
                break;
            }
        }

        // The loop records a row only when it wraps, so the final row's gap is added here. Under
        // the custom branch, the packed gaps are subtracted from rowWidth first, so AUTO works
        // from the bare child widths.
        if(childSpacingForLastRow ==SPACING_MATCH_ROW){
            if(rowExtras.size()>=1){
                //这一行的margin和上一行保持一致
                rowExtras.add(rowExtras.get(rowExtras.size()-1));
            }else {
                //第一行没有上一行参考，按照默认处理
                rowExtras.add(calculateExtraSpacing(adjustedChildSpacing, adjustedRowWidth, rowWidth, rowChildCount));
            }
        } else if(childSpacingForLastRow ==SPACING_DEFAULT){
            //按照前面所有行设置的间距处理，就是childSpacing
            rowExtras.add(calculateExtraSpacing(adjustedChildSpacing, adjustedRowWidth, rowWidth, rowChildCount));
        }else {
            //使用childSpacingForLastRow自定义LastRow的间距
            rowExtras.add(calculateExtraSpacing(childSpacingForLastRow, adjustedRowWidth, (int) (rowWidth - spacingWidth * rowChildCount), rowChildCount));
        }

        // The final row is kept only within maxRow. A single row is always kept, even when maxRow
        // is below 1.
        if (row <= maxRow || row == 1) {
            rowCounts.add(rowChildCount);
            rowHeights.add(maxChildHeight);
            totalChildHeight += maxChildHeight;
        }

        maxRowWidth = max(maxRowWidth, rowWidth);

        int desiredWidth;
        int desiredHeight;
        // AUTO spacing fills the offered width. Otherwise the widest row plus padding is used,
        // capped by the offered size unless the width is unspecified.
        if (adjustedChildSpacing == SPACING_AUTO) {
            desiredWidth = widthSize;
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            desiredWidth = maxRowWidth + getPaddingLeft() + getPaddingRight();
        } else {
            desiredWidth = min(maxRowWidth + getPaddingLeft() + getPaddingRight(), widthSize);
        }

        desiredHeight = totalChildHeight + (getPaddingTop() + getPaddingBottom());

        //行间距 = (父View总高 - 子View总高) / (行数 - 1)
        int totalRowCount = Math.min(rowExtras.size(), maxRow);
        // Row spacing works like child spacing: AUTO with an unspecified height falls back to 0.
        float adjustedRowSpacing = rowSpacing;
        if (adjustedRowSpacing == SPACING_AUTO && heightMode == MeasureSpec.UNSPECIFIED) {
            adjustedRowSpacing = 0;
        }

        if(adjustedRowSpacing == SPACING_AUTO){
            if(totalRowCount>1){
                // Integer division. For example, heightSize 500, desiredHeight 380 and 3 rows give
                // 120/2 = 60 between rows. Fewer than two rows get no spacing.
                mAdjustedRowSpacing = (heightSize-desiredHeight)/(totalRowCount-1);
                Logger.getInstance().log(TAG, "mAdjustedRowSpacing = " + mAdjustedRowSpacing);
            }else {
                mAdjustedRowSpacing = 0;
                Logger.getInstance().log(TAG, "mAdjustedRowSpacing = " + mAdjustedRowSpacing);
            }
            desiredHeight = heightSize;
        }else {
            mAdjustedRowSpacing = adjustedRowSpacing;
            if(heightMode ==MeasureSpec.UNSPECIFIED) {
                desiredHeight += adjustedRowSpacing*(totalRowCount-1);
            } else {
                desiredHeight = min((int)(desiredHeight + adjustedRowSpacing*(totalRowCount-1)), heightSize);
            }
        }
        // An EXACTLY spec always wins over the computed size.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : desiredWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : desiredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int startX = paddingLeft;
        if (rtl) {
            startX = getWidth() - paddingRight;
        }

        // Reads only rows that measure recorded. GONE children are skipped without using up a slot
        // in the row count.
        int l1 = min(rowCounts.size(), maxRow);
        int viewIdx = 0;
        for (int i = 0; i < l1; i++) {
            int viewCount = rowCounts.get(i);
            int rowHeight = rowHeights.get(i);
            float rowExtra = rowExtras.get(i);

            int c = 0;

            while (c < viewCount && viewIdx < getChildCount()) {
                View view = getChildAt(viewIdx++);
                if (view.getVisibility() == GONE) continue;
                c++;

                int marginLeftSize = 0;
                int marginRightSize = 0;
                int marginTopSize = 0;
                int marginBottomSize = 0;
                LayoutParams params = view.getLayoutParams();
                if(params instanceof MarginLayoutParams){
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) params;
                    marginLeftSize = marginLayoutParams.leftMargin;
                    marginRightSize = marginLayoutParams.rightMargin;
                    marginTopSize = marginLayoutParams.topMargin;
                    marginBottomSize = marginLayoutParams.bottomMargin;
                }

                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                // RTL places children from the right edge leftward. This branch ignores
                // centerVertical and top-aligns every child.
                if (rtl) {
                    int left = startX - marginRightSize;
                    view.layout(left - childWidth,
                            marginTopSize + paddingTop,
                            left,
                            marginTopSize + paddingTop + childHeight);
                    startX -= (childWidth + rowExtra + marginLeftSize + marginRightSize);
                } else  if(centerVertical){
                    // The child is centered inside the row height, margins included. For example,
                    // rowHeight 60 with a child 40 tall and no margins gives a top offset of 10.
                    int top = (rowHeight - childHeight - marginTopSize - marginBottomSize)/2 + marginTopSize + paddingTop;
                    view.layout(startX + marginLeftSize,
                            top,
                            startX + marginLeftSize + childWidth,
                            top + childHeight);
                    startX += (childWidth + rowExtra + marginLeftSize + marginRightSize);
                }
                else {
                    view.layout(startX + marginLeftSize,
                            marginTopSize + paddingTop,
                            startX + marginLeftSize + childWidth,
                            marginTopSize + paddingTop + childHeight);
                    startX += (childWidth + rowExtra + marginLeftSize + marginRightSize);
                }
            }

            // Each row restarts at the leading edge, and paddingTop then moves down by the row
            // height plus the spacing measured between rows.
            startX = paddingLeft;
            if (rtl) {
                startX = getWidth() - paddingRight;
            }
            paddingTop += (rowHeight + mAdjustedRowSpacing);
        }
    }

    /**
     * Children always get MarginLayoutParams, so the margin handling in onMeasure and onLayout
     * applies to them.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Each setter requests a layout so that onMeasure rebuilds the row lists with the new value.
     */
    public void setFlow(boolean flow){
        this.flow = flow;
        requestLayout();
    }

    public int getChildSpacing(){
        return childSpacing;
    }

    public void setChildSpacing(int spacing){
        childSpacing = spacing;
        requestLayout();
    }

    public int getChildSpacingForLastRow(){
        return childSpacingForLastRow;
    }

    public void setChildSpacingForLastRow(int spacing){
        childSpacingForLastRow = spacing;
        requestLayout();
    }

    public float getRowSpacing(){
        return rowSpacing;
    }

    public void setRowSpacing(float spacing){
        rowSpacing = spacing;
        requestLayout();
    }

    /**
     * AUTO spreads the leftover width over the gaps between children, using integer division. For
     * example, an inner width of 300 with 240 of children in 4 items gives 60/3 = 20. A single
     * child gets 0. A fixed spacing is returned unchanged.
     */
    private float calculateExtraSpacing(int spacing, int adjustedRowWidth, int totalWidth, int notGoneCount) {
        if (spacing == SPACING_AUTO) {
            return notGoneCount > 1 ? (adjustedRowWidth - totalWidth) / (notGoneCount - 1) : 0;
        } else {
            return spacing;
        }
    }

    /**
     * Every call in this class passes 0, which converts to 0 px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private int max(int a, int b) {
        return a > b ? a : b;
    }

    private int min(int a, int b) {
        return a < b ? a : b;
    }
}
