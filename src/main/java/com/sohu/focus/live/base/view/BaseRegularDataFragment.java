/*
 * Base fragment for a refreshable list screen: it builds an EasyRecyclerView with a vertical
 * layout, a divider and an adapter whose view holders, item clicks, refresh and load-more all come
 * from subclass hooks. onCreateView runs them in a fixed order: initData, list setup,
 * initOtherView, then attaching the adapter and refresh listener. It ends by calling onRefresh,
 * which reaches onCustomRefresh.
 */
package com.sohu.focus.live.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;

public abstract class BaseRegularDataFragment extends Fragment
        implements OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    protected View layout;
    protected RecyclerArrayAdapter mAdapter;

    @BindView(R.id.base_regular_recycler_view)
    EasyRecyclerView mBaseEasyRecyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only when this returns true is a layout inflated and wired; otherwise the layout kept
        // from an earlier call is returned, or null if there was none.
        if (getIsReUseLayout()) {
            layout = inflater.inflate(R.layout.fragment_base_regular_data, container, false);
            // Binding comes first so mBaseEasyRecyclerView is set before it is configured below.
            ButterKnife.bind(this, layout);

            initData();

            mBaseEasyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            DividerDecoration divider = new DividerDecoration(
                    getResources().getColor(R.color.standard_line),
                    ScreenUtil.dpToPx(getActivity(), 1.0f), 0, 0);
            // No divider below the final item; each divider is 1 dp of the standard line colour
            // with no insets.
            divider.setDrawLastItem(false);
            mBaseEasyRecyclerView.getRecyclerView().setHasFixedSize(true);
            mBaseEasyRecyclerView.addItemDecoration(divider);
            mBaseEasyRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // viewType is not passed on, so every row's holder comes from
            // getCustomViewHolder(parent) alone.
            mAdapter = new RecyclerArrayAdapter(getActivity()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    return getCustomViewHolder(parent);
                }
            };

            // The adapter exists here but is not yet attached to the list.
            initOtherView();

            mBaseEasyRecyclerView.setAdapterWithProgress(mAdapter);
            mBaseEasyRecyclerView.setRefreshListener(this);
            mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Position -1 is skipped, so subclasses receive only real positions.
                    if(position != -1) {
                        onCustomItemClick(position);
                    }
                }
            });

        }

        // Runs on every onCreateView, even when nothing was inflated, so data reloads each time
        // the view is requested.
        onRefresh();

        return layout;
    }

    /**
     * to init other View
     */
    protected void initOtherView() {

    }

    /**
     * when customer data must be inited by something, you can do it in this method
     */
    protected abstract void initData();

    /**
     * to give a chance in this Fragment to customer refresh data
     */
    protected abstract void onCustomRefresh();

    /**
     * an chance for customer loadMore data;
     */
    protected abstract void onCustomLoadMore();

    /**
     * the customer ViewHolder
     */
    protected abstract BaseViewHolder getCustomViewHolder(ViewGroup parent);

    /**
     * called when an item is clicked
     */
    protected abstract void onCustomItemClick(int position);

    protected abstract boolean getIsReUseLayout();

    @Override
    public void onLoadMore() {
        onCustomLoadMore();
    }

    @Override
    public void onRefresh() {
        onCustomRefresh();
    }

    /**
     * Null until onCreateView has bound the layout.
     */
    protected EasyRecyclerView getBaseEasyRecyclerView() {
        return mBaseEasyRecyclerView;
    }
}
