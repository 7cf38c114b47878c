/*
 * Draws horizontal divider bands under RecyclerView rows and reserves the space for them.
 * getItemOffsets leaves a bottom gap under every row: wide under positions 10, 17, 21 and 36, and
 * thin elsewhere. drawDividers, called from onDraw, paints colored rectangles into those gaps with
 * the shared Paint. The gap heights come from the intrinsic heights of the two drawables passed to
 * the constructor; the drawables are only measured and never drawn.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.sohu.focus.live.uiframework.R;

public class BuildingDetailListDecoration extends RecyclerView.ItemDecoration {

    /**
     * Bottom gap heights in pixels. The default of 1 is always overwritten in the constructor by
     * the drawables' intrinsic heights.
     */
    private int thinDividerHeight = 1;
    private int wideDividerHeight = 1;

    private Drawable wideDivider;

    private Drawable thinDivider;

    private Paint paint;

    /**
     * wideDivider 宽分割线
     * thinDivider 细分割线
     */
    public BuildingDetailListDecoration(Context context, @DrawableRes int thinDivider, @DrawableRes int wideDivider) {
        // Both ids must resolve to drawables with an intrinsic height, because a drawable without
        // one reports -1 and that value becomes a negative bottom offset.
        this.wideDivider = ContextCompat.getDrawable(context, wideDivider);
        this.thinDivider = ContextCompat.getDrawable(context, thinDivider);
        wideDividerHeight = this.wideDivider.getIntrinsicHeight();
        thinDividerHeight = this.thinDivider.getIntrinsicHeight();
        // The color set here is replaced before every drawRect call in drawDividers.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.standard_text_light_gray));
    }


    /**
     * This is the older position-based overload. RecyclerView's default view-based getItemOffsets
     * delegates to it with the child's layout position.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        // This must list the same positions as the wide branch in drawDividers, or the painted
        // band and the reserved gap will differ in height.
        if (itemPosition == 10 || itemPosition == 17 || itemPosition == 21 || itemPosition == 36) {
            outRect.set(0, 0, 0, wideDividerHeight);
        } else {
            outRect.set(0, 0, 0, thinDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }


    private void drawDividers(Canvas c, RecyclerView parent) {
        // Bands span the parent's width minus its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // A child that is being removed gives RecyclerView.NO_POSITION (-1), which falls
            // through to the inset branch.
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bands start just below the child's bottom margin, where the bottom inset from
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            if (position == 10 || position == 17 || position == 21 || position == 36) {
                int bottom = top + wideDivider.getIntrinsicHeight();
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.build_wide_decoration));
                c.drawRect(left, top, right, bottom, paint);
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.build_thin_decoration));
                c.drawRect(left, top + 1, right, top, paint);
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.build_thin_decoration));
                c.drawRect(left, bottom, right, bottom - 1, paint);
            } else if (position == 0 || position == 11 || position == 18 || position == 22 || position == 37) {
                int bottom = top + thinDivider.getIntrinsicHeight();
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.build_thin_decoration));
                c.drawRect(left, top, right, bottom, paint);
            } else {
                int bottom = top + thinDivider.getIntrinsicHeight();
                paint.setColor(ContextCompat.getColor(parent.getContext(), R.color.build_thin_decoration));
                c.drawRect(left + 25, top, right - 25, bottom, paint);
            }
        }
    }
}
