/*
 * Lays out a single row of text labels and shows only as many as fit. setData inflates the label
 * template once per non-empty string, takes one of its TextViews chosen by list position and the
 * small and stroke flags, detaches it and adds it here. onLayout then makes a child INVISIBLE when
 * it would reach the row's measured width. The flags are read only in setData, so they must be set
 * before it is called.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.List;

/**
 * AutoLableLayout
 *
 * @description 标签布局
 */
public class AutoLableLayout extends LinearLayout {
    private Context context;
    private boolean isSmall;
    private boolean isStroke;//描边

    public AutoLableLayout(Context context) {
        this(context, null);
    }

    public AutoLableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 是否是小控件
     */
    public void setIsSmall(boolean isSmall) {
        this.isSmall = isSmall;
    }

    /**
     * 描边
     */
    public void setIsStroke(boolean isStroke) {
        this.isStroke = isStroke;
    }

    public void setData(List<String> labels) {
        if(labels == null){
            this.setVisibility(GONE);
            return;
        }

        // An empty list hides the layout; null is handled above.
        this.setVisibility(labels.size() == 0 ? GONE : VISIBLE);
        // Old labels are removed first, so each call replaces the row, not appends to it.
        this.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // Empty strings are skipped but still use up an index, so if the first entry is empty
            // no label gets the "first" style.
            if (!StringUtils.isEmpty(labels.get(i))) {
                // A full template is inflated for each label only to take one TextView out of it.
                View viewItem = LayoutInflater.from(context).inflate(R.layout.layout_auto_lable, null);
                TextView tagLabel;
                if (isStroke) {
                    // With stroke set, the small flag is ignored and only the first-versus-later
                    // distinction applies.
                    tagLabel = viewItem.findViewById(i == 0 ? R.id.label_text_build_first : R.id.label_text_build_second);
                } else {
                    tagLabel = viewItem.findViewById(i == 0 ? (isSmall ? R.id.label_text_small_first : R.id.label_text_first)
                        : (isSmall ? R.id.label_text_small_second : R.id.label_text_second));
                }
                tagLabel.setText(labels.get(i));
                // The TextView still belongs to the inflated template, and addView throws if the
                // child already has a parent.
                removeViewFromParent(tagLabel);
                this.addView(tagLabel);
            }
        }
    }

    public static void removeViewFromParent(View view) {
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null && parentViewGroup instanceof ViewGroup) {
                parentViewGroup.removeView(view);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(this.getChildCount() == 0){
            return;
        }

        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            LinearLayout.LayoutParams linearLayoutParams = (LayoutParams) view.getLayoutParams();
            // the child's margins
            int leftMargin = linearLayoutParams.leftMargin;
            int rightMargin = linearLayoutParams.rightMargin;
            int itemWidth = view.getMeasuredWidth();

            // The running width adds each shown child's width plus margins. Example: in a 300 px
            // row with 120 px children and no margins, the first two reach 240 and the third would
            // reach 360, so it turns INVISIBLE. An exact fit (>=) is hidden too. A hidden child
            // adds nothing to the total, and it stays hidden until setData builds new views.
            if ((totalWidth + itemWidth + leftMargin + rightMargin) >= getMeasuredWidth()) {
                view.setVisibility(View.INVISIBLE);
            } else {
                totalWidth += (itemWidth + leftMargin + rightMargin);
            }
        }
        // Visibility is decided before the normal LinearLayout pass places the children.
        super.onLayout(changed, l, t, r, b);
    }
}
