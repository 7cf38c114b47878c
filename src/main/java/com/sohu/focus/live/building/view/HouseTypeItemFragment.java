/*
 * Lists one tab's house types in a recycler with a header and dividers, and opens a detail screen
 * for the tapped item. onCreateView inflates and binds only on its first call. It then runs
 * initRecyclerView, which sets the layout manager and divider and calls initAdapter. initAdapter
 * reads the building title, share URL and serialized list from the arguments and fills the
 * adapter. The arguments must be set before the view is created, because initAdapter reads them
 * without a null check. The title and share URL are passed on unchanged to the detail screen.
 */
package com.sohu.focus.live.building.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.adapter.HouseTypeViewHolder;
import com.sohu.focus.live.building.model.HouseTypeListModel;
import com.sohu.focus.live.building.model.VO.HouseTypeItemVO;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

/**
 * Shows the house types of one room-count tab.
 */
public class HouseTypeItemFragment extends FocusBaseFragment{

    private static final String TAG = "HouseTypeItemFragment";
    /**
     * Argument key for the serialized HouseTypeListModel whose list fills this tab; the list
     * fragment writes it under the same key.
     */
    public static final String EXTRA_HOUSE_TYPE_LIST = "house_type_list";
    @BindView(R.id.home_hots_list)
    EasyRecyclerView recyclerView;
    private View contentView;
    private String mBuildingShareUrl;
    private String mBuildName;
    private RecyclerArrayAdapter<HouseTypeItemVO> mAdapter;


    public static HouseTypeItemFragment newInstance() {
        return  new HouseTypeItemFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in contentView, so when the view is requested again the same
        // view is returned without binding or building the adapter a second time.
        if(contentView == null){
            contentView = inflater.inflate(R.layout.fragment_housetype_item, container, false);
            ButterKnife.bind(this,contentView);
            initRecyclerView();
        }
        return contentView;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line),
                getResources().getDimensionPixelOffset(R.dimen.margin_new_line), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources()
                .getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        // Lines are drawn only between rows, not around the header or after the last row.
        itemDecoration.setDrawHeaderFooter(false);
        itemDecoration.setDrawLastItem(false);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.addItemDecoration(itemDecoration);
        // Must run after initAdapter, which creates mAdapter.
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    private void initAdapter(){
        mBuildName = getArguments().getString("extra_build_title");
        mBuildingShareUrl = getArguments().getString("EXTRA_SHARE_URL");

        HouseTypeListModel houseTypeListModel = (HouseTypeListModel) getArguments().getSerializable(EXTRA_HOUSE_TYPE_LIST);
        mAdapter = new RecyclerArrayAdapter<HouseTypeItemVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HouseTypeViewHolder(parent);
            }
        };
        mAdapter.setError(R.layout.recycler_view_error,
                new RecyclerArrayAdapter.OnErrorListener(){
                    @Override public void onErrorShow() {}

                    // Tapping the error view asks the adapter to resume loading more.
                    @Override public void onErrorClick() {
                        mAdapter.resumeMore();
                    }
                });


        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Negative positions are ignored before indexing into the adapter's data.
                if(position < 0){
                    return;
                }
                Intent intent = new Intent(getActivity(), HouseTypeDetailActivity.class);
                // The detail screen gets the tapped item's layout ID, plus the building's share
                // URL and title under the same keys this fragment read them from.
                intent.putExtra("layout_id", mAdapter.getAllData().get(position).getLayoutId());
                intent.putExtra("EXTRA_SHARE_URL", mBuildingShareUrl);
                intent.putExtra("extra_build_title", mBuildName);
                startActivity(intent);
            }
        });

        // The header goes in before the data; clear then addAll replaces any rows already present
        // with the list from the arguments.
        BuildHeaderView headerView = new BuildHeaderView(requireActivity(), 0, ScreenUtil.dpToPx(getContext(),20.0f));
        mAdapter.addHeader(headerView);
        mAdapter.clear();
        mAdapter.addAll(houseTypeListModel.list);
    }






}
