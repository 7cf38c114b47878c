/*
 * Binds one DynamicData entry: its time, content text capped at three lines with an expand
 * control, and a row of tag chips. setData sets the text, then posts a check that runs after
 * layout so judgeFull can measure against the real width and decide whether the control shows.
 * Tapping the control calls showMore, which lifts the cap and hides the control. Chips are
 * MyTextView instances rebuilt on each bind and sized with dip2px.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.DynamicData;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class BuildingDynamicHolder extends BaseViewHolder<DynamicData> {
    private TextView tv_time;
    private TextView tv_content;
    private LinearLayout ll;
    private LinearLayout ll_more;
    private Context mContext;
    /**
     * Rounds to the nearest pixel: 4 dp at density 2.75 is 11.0 + 0.5, truncated to 11, and 1 dp
     * is 2.75 + 0.5 = 3.25, truncated to 3.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public BuildingDynamicHolder(ViewGroup parent, Context context,int resId) {
        super(parent, resId);
        tv_time =$(R.id.tv_time);
        tv_content = $(R.id.tv_content);
        ll = $(R.id.ll_container);
        ll_more = $(R.id.moreShow);
        mContext = context;
        ll_more.setOnClickListener(v -> showMore());
    }

    public void showMore() {
        tv_content.setMaxLines(100);
        ll_more.setVisibility(View.GONE);
    }

    // True when the text needs more than three lines of the available width
    private boolean judgeFull() {
        int totalWidth = tv_content.getWidth();
        float block_width = totalWidth - tv_content.getPaddingRight() - tv_content.getPaddingLeft();
        String text = tv_content.getText().toString();
        // This is the text's width laid out on one line, compared with three usable line widths:
        // with 300 px usable, 950 px of text exceeds 900 and counts as full.
        float textWidth = tv_content.getPaint().measureText(text);
        if (textWidth > (block_width * 3)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Codes 2 to 9 each pick a label, 5 also switches to the highlight color and background, and
     * any other code, including 0 and 1, shows 施工进展.
     */
    public static class MyTextView extends AppCompatTextView{

        public MyTextView(Context context, int tag) {
            super(context);
            setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
            setTextSize(10f);
            setPadding(dip2px(context, 4), dip2px(context, 1),
                    dip2px(context, 4), dip2px(context, 1));

            setBackground(ContextCompat.getDrawable(context, R.drawable.build_dynamic_tag_bg));

            switch (tag) {
                case 2:
                    setText("开盘预热");
                    break;
                case 3:
                    setText("打折促销");
                    break;
                case 4:
                    setText("其它");
                    break;
                case 5:
                    setText("最新");
                    setTextColor(ContextCompat.getColor(context, R.color.color_ff6644));
                    setBackground(ContextCompat.getDrawable(context, R.drawable.build_dynamic_tag_new));
                    break;
                case 6:
                    setText("房源动态");
                    break;
                case 7:
                    setText("销售动态");
                    break;
                case 8:
                    setText("价格动态");
                    break;
                case 9:
                    setText("交房动态");
                    break;
                default:
                    setText("施工进展");
                    break;
            }

        }
    }


    @Override
    public void setData(DynamicData item) {
        if (item == null) {
            return;
        }
        tv_time.setText(item.getTime());
        // Reset on each bind because a reused holder may still be expanded by showMore.
        tv_content.setMaxLines(3);
        tv_content.setText(item.getContent());
        // Posted so judgeFull runs after layout; before layout getWidth is 0 and any non-empty
        // text would count as full.
        tv_content.post(() -> {
            if (judgeFull()) {
                ll_more.setVisibility(View.VISIBLE);
            } else {
                ll_more.setVisibility(View.GONE);
            }
        });

        int tag = item.getTag();
        ll.removeAllViews();
        if (item.isNew()) {
            MyTextView tv = new MyTextView(mContext, 5);
            ll.addView(tv);
            // addView has just given the chip default LinearLayout params, so this cast works and
            // the 8 dp right margin separates the new badge from the chip added next.
            LinearLayout.LayoutParams leftButtonLL = (LinearLayout.LayoutParams)tv.getLayoutParams();
            leftButtonLL.setMargins(0,0,dip2px(getContext(), 8), 0);
            tv.setLayoutParams(leftButtonLL);
        }
        MyTextView myTextView = new MyTextView(mContext, tag);
        ll.addView(myTextView);
    }
}
