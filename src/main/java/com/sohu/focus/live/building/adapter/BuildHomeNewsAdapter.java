/*
 * Supplies a list adapter for home news entries that creates one holder type for every position
 * and inflates the information item layout. setData writes nothing into the row, so each row shows
 * only the layout's own content.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BuildHomeNewsAdapter extends RecyclerArrayAdapter {
    public BuildHomeNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationViewHolder(parent);
    }

    private class InformationViewHolder extends BaseViewHolder<BuildHomeInfoModel.BuildHomeNewsListData> {
        ImageView mArchImg;
        TextView mArchText;
        ImageView mImgInfor;
        TextView mInforTitle;
        TextView mInfoNum;
        TextView mInfoDate;

        public InformationViewHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_information_item);
        }

        @Override
        public void setData(final BuildHomeInfoModel.BuildHomeNewsListData data) {
        }
    }
}
