/*
 * Shows a paged list of live-room interactions for the room id passed in the fragment arguments.
 * initData reads the room id, and the inherited refresh and load-more hooks call loadData.
 * loadData posts a request for one page of PAGE_SIZE items, and its callback appends them to the
 * inherited adapter. pageNum, hasNext and totalCount carry the paging state between calls, so a
 * refresh must reset pageNum to 1 before loading. Pending requests share TAG, so they can all be
 * cancelled when the view is destroyed.
 */
package com.sohu.focus.live.live.publisher.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.BaseRegularDataFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.adapter.InteractionViewHolder;
import com.sohu.focus.live.live.publisher.request.LiveInteractionListRequest;
import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InteractionListFragment extends BaseRegularDataFragment {

    private static final String TAG = InteractionListFragment.class.getSimpleName();

    /**
     * The field is cleared on each load but never filled; onSuccess takes a parameter of the same
     * name, which hides this field inside the callback.
     */
    private ArrayList<LiveInteractionListModel.LiveInteractionData> data = new ArrayList<>();
    /**
     * This is the next page to request, starting at 1, and it goes up only after a page that still
     * leaves more items on the server.
     */
    private int pageNum = 1;
    /**
     * This starts false, so load-more does nothing until a successful page has set it to true.
     */
    private boolean hasNext;
    private int totalCount;
    private String mRoomId;
    private static final int PAGE_SIZE = 20;

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new InteractionViewHolder(parent, true, null);
    }

    @Override
    protected void onCustomItemClick(int position) {

    }

    @Override
    protected void initOtherView() {
        // Set as the recycler's empty view, this layout shows when the adapter holds no items.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_news_no_more, null);
        getBaseEasyRecyclerView().setEmptyView(emptyView);

        mAdapter.setMore(R.layout.recycler_view_more, this);
        // Tapping the no-more or error footer calls resumeMore, so the user can retry load-more by
        // hand after stopMore or pauseMore.
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }
        });
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });
    }

    private void loadData() {
        // Without a room id, the method returns and the list stays as it was.
        if (StringUtils.isEmpty(mRoomId)) {
            return;
        }

        data.clear();

        Map<String, String> param = new HashMap<>();
        param.put("id", mRoomId);
        param.put("type", "1");
        param.put("pageNumber", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(PAGE_SIZE));

        LiveInteractionListRequest request = new LiveInteractionListRequest(1);
        request.setTag(TAG);
        request.setParams(param);
        RequestManager.getInstance().execute(request, new HttpCallback<LiveInteractionListModel>() {

            @Override
            public void onSuccess(LiveInteractionListModel data, String rawData) {
                // A refresh resets pageNum to 1 before loading, so the adapter is cleared only
                // then; later pages are appended.
                if (pageNum == 1) {
                    mAdapter.clear();
                }

                // A response with no data or no activities still passes an empty list to the
                // adapter, so it receives an update, and paging state stays unchanged.
                if (data == null || data.getData() == null || !StringUtils.isNotEmpty(data.getData().getActivities())) {
                    mAdapter.addAll(new ArrayList<LiveInteractionListModel.LiveInteractionData>());
                    return;
                }

                totalCount = data.getData().getTotalCount();
                // With totalCount 45, page 1 gives 20 < 45, so the next page is 2. Page 2 gives 40
                // < 45, so the next is 3. Page 3 gives 60 < 45, which is false, so hasNext becomes
                // false and stopMore ends load-more.
                if (hasNext()) {
                    hasNext = true;
                    pageNum ++;
                } else {
                    hasNext = false;
                    mAdapter.stopMore();
                }
                mAdapter.addAll(data.getData().getActivities());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e) {
                // On failure or a server error, pauseMore holds load-more at the error footer,
                // which can resume it. pageNum is unchanged, so the same page is requested again.
                mAdapter.pauseMore();
            }

            @Override
            public void onError(LiveInteractionListModel data, String errMsg) {
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
                mAdapter.pauseMore();
            }
        });
    }

    @Override
    protected void onCustomRefresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    protected void onCustomLoadMore() {
        // Load-more runs only after a page has reported more data and only while the fragment is
        // visible to the user.
        if (hasNext && getUserVisibleHint()) {
            loadData();
        }
    }

    private boolean hasNext() {
        return pageNum * PAGE_SIZE < totalCount;
    }

    @Override
    protected boolean getIsReUseLayout() {
        return layout == null;
    }

    @Override
    protected void initData() {
        // getArguments() must not be null here; a missing "room_id" leaves mRoomId null, and
        // loadData then does nothing.
        mRoomId = getArguments().getString("room_id");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any list request still in flight under TAG once the view is gone.
        RequestManager.getInstance().cancel(TAG);
    }
}
