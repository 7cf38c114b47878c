/*
 * Builds the header over the recommended houses in code, as a single TextView with fixed text,
 * size and colour. Nothing in it depends on data, so binding does nothing.
 */
package com.sohu.focus.live.base.newsecondhouse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.util.DensityUtils;

/**
 * The list header over the recommended houses that a house list shows when a search finds nothing.
 */
public class RecommendHouseHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {

    @Override
    public View onCreateView(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        // 15 dp is converted to pixels for this screen's density; at density 3 that is 45 px, and
        // the bottom gets half of it, 22 px, by integer division.
        int padding = DensityUtils.dp2px(parent.getContext(), 15);
        title.setPadding(padding, padding, padding, padding / 2);
        // setTextSize takes scaled pixels, so 16 follows the user's font scale.
        title.setTextSize(16);
        title.setTextColor(parent.getContext().getResources().getColor(R.color.standard_text_black));
        title.setText("暂无符合条件的房源，为你推荐");
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return title;
    }

    @Override
    public void onBindView(View headerView) {
    }
}
