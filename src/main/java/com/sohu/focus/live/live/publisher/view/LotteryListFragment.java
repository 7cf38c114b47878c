/*
 * Shows the lottery list for one live room on the publisher screen, on top of the inherited
 * recycler-view fragment. initData reads the room id and account type from the fragment arguments.
 * Each refresh calls onCustomRefresh, which sends a LotteryListRequest and fills the inherited
 * adapter from the reply, and LotteryViewHolder draws each row. Every request carries TAG, so
 * onDestroyView can cancel whatever this fragment still has in flight.
 */
package com.sohu.focus.live.live.publisher.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.publisher.adapter.LotteryViewHolder;
import com.sohu.focus.live.live.publisher.request.LotteryListRequest;
import com.sohu.focus.live.live.publisher.model.LiveLotteryListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;

/**
 * Class: 直播-推流-抽奖列表
 */

public class LotteryListFragment extends com.sohu.focus.live.base.view.BaseRegularDataFragment {
    private static final String TAG = "LotteryListFragment";

    private ArrayList<LotteryData> data = new ArrayList<>();

    private String mRoomId;

    private int mDataType;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // getArguments() must be non-null at this point. A missing room_id leaves mRoomId null,
        // and onCustomRefresh then returns before sending any request.
        mRoomId = bundle.getString("room_id");
        // When account_type is absent, 0 is used, and the value goes unchanged into the
        // LotteryListRequest constructor.
        mDataType = bundle.getInt("account_type", 0);
    }

    @Override
    protected void initOtherView() {

        // The no-more layout is inflated with no parent and handed to the recycler view to show
        // when the list has no rows.
        View noMore = LayoutInflater.from(getActivity()).inflate(R.layout.layout_news_no_more, null);
        getBaseEasyRecyclerView().setEmptyView(noMore);
    }

    @Override
    protected boolean getIsReUseLayout() {
        // Returns true only while the inherited layout field is still null.
        return layout == null;
    }

    @Override
    protected void onCustomLoadMore() {

    }

    @Override
    protected void onCustomRefresh() {
        if (StringUtils.isEmpty(mRoomId)) {
            return;
        }

        data.clear();
        LotteryListRequest request = new LotteryListRequest(mDataType, mRoomId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<LiveLotteryListModel>() {
            @Override
            public void onFailure(LiveLotteryListModel obj, String message) {
                // A failure with a body shows the server's message as a toast; a failure with a
                // null body shows nothing.
                if (null != obj) {
                    ToastUtil.show(obj.getMsg());
                }
            }

            @Override
            public void onSuccess(LiveLotteryListModel obj, String message) {

                // The adapter contents are replaced only when the reply, its data and its lottery
                // list are all present and the list is non-empty. Otherwise an empty list is added
                // without clearing, so rows from an earlier successful refresh stay on screen.
                if (null != obj && null != obj.getData() &&  StringUtils.isNotEmpty(obj.getData().getLiveLotteryList())) {
                    mAdapter.clear();
                    mAdapter.addAll(obj.getData().getLiveLotteryList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.addAll(new ArrayList<>());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors are only logged under TAG; the user sees no toast.
                Logger.getInstance().log(TAG, "获取抽奖列表出错");
            }
        });
    }

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup viewGroup) {
        return new LotteryViewHolder(viewGroup);
    }

    @Override
    protected void onCustomItemClick(int i) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cancel uses the same tag that onCustomRefresh set on each request, so only this
        // fragment's pending list requests are dropped.
        RequestManager.getInstance().cancel(TAG);
    }
}
