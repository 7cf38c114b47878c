/*
 * Backs the decoration search option list, where every item uses one holder that shows the
 * option's name with an icon above it. The icon switches between the selected and unselected
 * drawable according to the item's own flag. A selection change therefore shows only after that
 * item is bound again.
 */
package com.sohu.focus.live.decoration.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.model.VO.DecorationSearchItemVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * description:装修主页搜索选项Adapter
 */
public class DecorationSearchAdapter extends RecyclerArrayAdapter<DecorationSearchItemVO> {

    public DecorationSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public static class ViewHolder extends BaseViewHolder<DecorationSearchItemVO> {

        TextView itemText;

        public ViewHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_decoration_search);
            itemText = findView(R.id.item_text);
        }

        @Override
        public void setData(DecorationSearchItemVO data) {
            // The base class receives the data first, before the text and icon are set.
            super.setData(data);
            itemText.setText(data.getItemName());
            if (data.isSelected()) {
                // The second argument is the top drawable slot, and the zeros clear the left,
                // right and bottom drawables a recycled view may have kept.
                itemText.setCompoundDrawablesWithIntrinsicBounds(0, data.getItemSelectImg(), 0, 0);
            } else {
                itemText.setCompoundDrawablesWithIntrinsicBounds(0, data.getItemImg(), 0, 0);
            }
        }
    }
}
