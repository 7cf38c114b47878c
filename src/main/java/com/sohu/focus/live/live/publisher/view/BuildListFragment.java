/*
 * Lists the buildings linked to a live room inside the recommendation dialog's first tab. The base
 * class supplies the recycler view, the adapter mAdapter, and the refresh and load-more hooks. A
 * refresh clears the cached list and re-requests all buildings by room id; there is no paging. An
 * RxBus subscription also refreshes the list when a building-search event arrives. onDestroyView
 * cancels the tagged request and the subscription.
 */
package com.sohu.focus.live.live.publisher.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.adapter.BuildsViewHolder;
import com.sohu.focus.live.live.publisher.model.dto.LiveBuildingListDTO;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.sohu.focus.live.live.publisher.request.BuildListRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.search.view.PushBuildDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class BuildListFragment extends BaseRegularDataFragment {

    private static final String TAG = "BuildListFragment";

    private String mRoomId;
    private String mScreenType;
    /**
     * Last non-empty result from the server. A refresh resets it to null before reloading.
     */
    private ArrayList<LiveBuildingListVO> mBuildingList;
    private Subscription mBuildListSub;

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new BuildsViewHolder(parent);
    }

    @Override
    protected void onCustomItemClick(int position) {
    }

    /**
     * Reached three ways: the base class's refresh, the dialog's onPageSelected through onRefresh,
     * and the RxBus event in registRxbus.
     */
    @Override
    protected void onCustomRefresh() {
        mBuildingList = null;
        loadData();
    }

    @Override
    protected void onCustomLoadMore() {
        // 获取楼盘列表不分页 nothing to do
    }


    /**
     * Registers the bus subscription every time initData runs. onDestroyView unsubscribes it, so
     * registration and teardown must stay paired.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mRoomId = bundle.getString("room_id");
        mScreenType = bundle.getString("screen_type");
        registRxbus();
    }

    @Override
    protected boolean getIsReUseLayout() {
        // Returns true only while the inherited layout field is still null.
        return layout == null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by TAG so a response arriving after the view is gone does not touch the adapter.
        // The bus subscription is also dropped here.
        RequestManager.getInstance().cancel(TAG);
        if (mBuildListSub != null && !mBuildListSub.isUnsubscribed()) {
            mBuildListSub.unsubscribe();
        }
    }

    @Override
    protected void initOtherView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_building_no_more, null);
        getBaseEasyRecyclerView().setEmptyView(emptyView);
    }

    private void loadData() {
        // Without a room id, nothing is requested and the adapter keeps whatever it already holds.
        if (StringUtils.isEmpty(mRoomId)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", mRoomId);
        BuildListRequest request = new BuildListRequest(1);
        request.setTag(TAG);
        request.setParams(params);
        RequestManager.getInstance().execute(request, new HttpCallback2<LiveBuildingListDTO, ArrayList<LiveBuildingListVO>>() {
            @Override
            public void onSuccess(ArrayList<LiveBuildingListVO> data) {
                if (StringUtils.isNotEmpty(data)) {
                    // A non-empty result clears the adapter and replaces its contents.
                    mBuildingList = data;
                    mAdapter.clear();
                    mAdapter.addAll(data);
                } else {
                    // A null or empty result still clears the adapter, so buildings from an
                    // earlier load do not stay on screen.
                    mAdapter.clear();
                    mAdapter.addAll(new ArrayList());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure is only logged. The adapter keeps its previous items, and the user is
                // not notified.
                Logger.getInstance().error(e);
            }

            @Override
            public void onResponseError(LiveBuildingListDTO result, String message) {
                // A server-side error shows the server's message as a toast only when a result
                // object came back; otherwise it is silent.
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    private void registRxbus() {
        mBuildListSub = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener() {
            @Override
            public void onEvent(Object event) {
                handleEvent((RxEvent) event);
            }

            public void handleEvent(RxEvent rxEvent) {
                // Only events tagged "tag_host_search_build_model" trigger a reload, and only once
                // the base class has created mAdapter.
                if (rxEvent.getTag().equals("tag_host_search_build_model") && mAdapter != null) {
                    onCustomRefresh();
                }
            }
        });
    }

    private void showKeyWordSearch() {
        // Opens the building search dialog on the child fragment manager, passing the screen type
        // and room id so the dialog can lay itself out and target the same room.
        PushBuildDialog.openPushBuildDialog(mScreenType, getChildFragmentManager(), mRoomId);
    }

    /**
     * Builds a header view whose add-building row opens the keyword search dialog through
     * showKeyWordSearch.
     */
    private RecyclerArrayAdapter.HeaderAdapterCallback getHeader() {
        return new RecyclerArrayAdapter.HeaderAdapterCallback() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.header_publisher_build_list, parent, false);
            }

            @Override
            public void onBindView(View headerView) {
                LinearLayout addBuildLayout = (LinearLayout) headerView.findViewById(R.id.header_publisher_add_build_layout);
                addBuildLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showKeyWordSearch();
                    }
                });
            }
        };
    }
}
