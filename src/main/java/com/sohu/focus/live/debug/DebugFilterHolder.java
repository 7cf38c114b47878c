/*
 * Renders one filter option in the debug window's filter list. Each item shows its label, and is
 * drawn white on red when its value equals the matching field of the shared DebugFloatingView's
 * filter state, otherwise black on white. The colours are recomputed on every setData, so a
 * recycled holder reflects the current selection.
 */
package com.sohu.focus.live.debug;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 日志过滤条件的列表项
 */
public class DebugFilterHolder extends BaseViewHolder<DebugFilterItem> {
    TextView filterName;
    public DebugFilterHolder(ViewGroup parent) {
        super(parent, R.layout.layout_debug_filter_item);
        filterName = (TextView) findView(R.id.filter_txt);
    }
    @Override
    public void setData(DebugFilterItem data) {
        filterName.setText(data.getLabel());
        // 类型: 1 作者, 2 级别, 3 标签
        switch (data.getType()) {
            case 2:
                // Level values are compared as ints after unboxing, while author and tag values
                // use equals on the state's strings.
                updateTextStyle(DebugFloatingView.getInstance().getDebugHook().getFilterState().level == (int)data.getValue());
                break;
            case 1:
                updateTextStyle(DebugFloatingView.getInstance().getDebugHook().getFilterState().author.equals(data.getValue()));
                break;
            case 3:
                updateTextStyle(DebugFloatingView.getInstance().getDebugHook().getFilterState().tag.equals(data.getValue()));
                break;
        }

    }

    /**
     * A type outside 1 to 3 never reaches this method, so such an item keeps whatever colours the
     * holder had before.
     */
    private void updateTextStyle(boolean isSelected) {
        if (isSelected) {
            filterName.setTextColor(getContext().getResources().getColor(R.color.white));
            filterName.setBackgroundColor(getContext().getResources().getColor(R.color.standard_red));
        } else {
            filterName.setTextColor(getContext().getResources().getColor(R.color.standard_text_black));
            filterName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
