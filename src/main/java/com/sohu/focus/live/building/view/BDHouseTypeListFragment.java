/*
 * List fragment with no paging that shows the layouts passed in by its activity. initData reads
 * the layout list and building title from the arguments. onCustomRefresh fills the adapter from
 * that list or shows the empty view. A tap opens HouseTypeDetailActivity, and the click index
 * points into the same list the adapter was filled from.
 */
package com.sohu.focus.live.building.view;

import android.content.Intent;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.building.adapter.BDHouseTypeListViewHolder;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * 户型列表
 */

public class BDHouseTypeListFragment extends BaseRegularDataFragment {



    private ArrayList<BlockDiagramModelVO.BDLayoutModelVO> mLayoutList;
    private String mBuildingName;

    @Override
    protected void onCustomLoadMore() {

    }

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new BDHouseTypeListViewHolder(parent);
    }

    @Override
    protected void onCustomItemClick(int index) {
        if (StringUtils.isNotEmpty(mLayoutList)) {
            Intent intent = new Intent(getActivity(), HouseTypeDetailActivity.class);
            // Opens the detail screen with the tapped layout's id and share URL plus this
            // building's title.
            intent.putExtra("layout_id", mLayoutList.get(index).getLayoutId());
            intent.putExtra("EXTRA_SHARE_URL", mLayoutList.get(index).getShareUrl());
            intent.putExtra("extra_build_title",mBuildingName);
            startActivity(intent);
        }
    }

    @Override
    protected void onCustomRefresh() {
        if (getBaseEasyRecyclerView() != null) {
            // The empty layout is set on every refresh so that it is in place before showEmpty may
            // be called below.
            getBaseEasyRecyclerView().setEmptyView(R.layout.layout_list_empty_view);
        }
        if (StringUtils.isNotEmpty(mLayoutList)) {
            // Clearing first makes a repeated refresh replace the rows instead of appending
            // duplicates.
            mAdapter.clear();
            mAdapter.addAll(mLayoutList);
            mAdapter.notifyDataSetChanged();
        } else {
            getBaseEasyRecyclerView().showEmpty();
        }
    }

    @Override
    protected void initData() {
        mLayoutList = (ArrayList<BlockDiagramModelVO.BDLayoutModelVO>) getArguments().getSerializable("extra_block_diagram_layout_list");
        mBuildingName= getArguments().getString("extra_build_title");
    }

    @Override
    protected boolean getIsReUseLayout() {
        // Returns true only while the inherited layout field is still null.
        return layout == null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
