/*
 * Shows the news list for one live room on the publisher screen, on top of the inherited
 * recycler-view fragment. initData takes the room id and account type from the arguments. Each
 * refresh calls onCustomRefresh, which builds a NewsListRequest with the room id as its "id"
 * parameter, sends it, and loads the reply into the inherited adapter, whose rows NewsViewHolder
 * draws. Requests are tagged with TAG, and onDestroyView cancels them by that tag when the view
 * goes away.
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
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.adapter.NewsViewHolder;
import com.sohu.focus.live.live.publisher.request.NewsListRequest;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Class: 直播-推流-资讯列表
 */

public class NewsInfoFragment extends BaseRegularDataFragment {
    private static final String TAG = "NewsInfoFragment";

    private ArrayList<LiveNewsListModel.LiveNewsInfoData> data = new ArrayList<>();

    private String mRoomId;

    private int mDataType;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // getArguments() must be non-null. An absent or empty room_id makes every refresh return
        // at once without a request.
        mRoomId = bundle.getString("room_id");
        // A missing account_type falls back to 0 and selects the request variant passed to
        // NewsListRequest.
        mDataType = bundle.getInt("account_type", 0);
    }

    @Override
    protected void initOtherView() {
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
        // Here the room id travels as the "id" request parameter, not as a constructor argument as
        // in the lottery list, so the key name must match what NewsListRequest sends.
        Map<String, String> params = new HashMap<>();
        params.put("id", mRoomId);
        NewsListRequest request = new NewsListRequest(mDataType);
        request.setTag(TAG);
        request.setParams(params);
        RequestManager.getInstance().execute(request, new HttpCallback<LiveNewsListModel>() {
            @Override
            public void onFailure(LiveNewsListModel obj, String message) {
                // A failure with a body shows its message as a toast; a null body is silently
                // ignored.
                if (null != obj) {
                    ToastUtil.show(obj.getMsg());
                }
            }

            @Override
            public void onSuccess(LiveNewsListModel obj, String message) {

                // A non-null, non-empty news list replaces the adapter contents. Clearing
                // first keeps a refresh from duplicating rows.
                if (null != obj && null != obj.getData() &&  StringUtils.isNotEmpty(obj.getData().getLiveNewsList())) {
                    mAdapter.clear();
                    mAdapter.addAll(obj.getData().getLiveNewsList());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty or missing result clears the adapter and leaves it empty, which is
                    // the case the no-more view from initOtherView is set up for. A refresh that
                    // returns nothing therefore also removes rows shown earlier.
                    mAdapter.clear();
                    mAdapter.addAll(new ArrayList<LiveNewsListModel.LiveNewsInfoData>());

                }
            }

            // Transport errors are ignored entirely, with no log and no toast, and the adapter
            // keeps whatever rows it already had.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup viewGroup) {
        return new NewsViewHolder(viewGroup);
    }

    @Override
    protected void onCustomItemClick(int i) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cancel matches the tag set in onCustomRefresh, so a reply that arrives after the
        // view is gone is not delivered to this adapter.
        RequestManager.getInstance().cancel(TAG);
    }
}
