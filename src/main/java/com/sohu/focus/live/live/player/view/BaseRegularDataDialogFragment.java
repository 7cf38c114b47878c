/*
 * Base for dialogs that show a vertical list with a header. initView binds the recycler view, adds
 * a 1 dp divider, and builds an adapter whose view holders come from the subclass's
 * getCustomViewHolder. Refresh, load-more and item clicks are routed to abstract hooks. loadData
 * starts the first refresh, and subclasses fill mAdapter from onCustomRefresh. mAdapter is null
 * until initView has run.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.util.DensityUtils;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

public abstract class BaseRegularDataDialogFragment extends BaseDialogFragment implements OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @BindView(R.id.dialog_fragment_base_regular_rv)
    EasyRecyclerView mBaseEasyRecyclerView;

    @BindView(R.id.base_dialog_regular_header)
    View mHeaderView;

    /**
     * Created in initView; subclasses replace its contents when their data arrives.
     */
    protected RecyclerArrayAdapter mAdapter;

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_fragment_base_regular;
    }

    /**
     * Pull-to-refresh and the first load from loadData both reach the subclass through this
     * method.
     */
    @Override
    public void onRefresh() {
        onCustomRefresh();
    }

    @Override
    public void onLoadMore() {
        onCustomLoadMore();
    }

    @Override
    protected void initView() {
        mBaseEasyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        // A 1 dp line in the standard line color, not drawn after the last item.
        DividerDecoration dividerItemDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line), DensityUtils.dpToPx(getActivity(), 1.0F), 0, 0);
        dividerItemDecoration.setDrawLastItem(false);
        mBaseEasyRecyclerView.getRecyclerView().setHasFixedSize(true);
        mBaseEasyRecyclerView.addItemDecoration(dividerItemDecoration);
        mBaseEasyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // viewType is ignored, so every row uses the single holder type the subclass returns.
        mBaseEasyRecyclerView.setAdapterWithProgress(mAdapter = new RecyclerArrayAdapter(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return getCustomViewHolder(parent);
            }
        });

        mBaseEasyRecyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are dropped before reaching the subclass.
                if (position >= 0)
                    onCustomItemClick(position);
            }
        });

        // Runs after the adapter and listeners are set, so subclasses can adjust the bound header
        // here.
        initOtherView();
    }

    protected void initOtherView() {

    }

    @Override
    protected void loadData() {
        // The first data load is the same refresh that pull-to-refresh runs.
        onRefresh();
    }

    protected abstract void onCustomRefresh();

    protected abstract void onCustomLoadMore();

    protected abstract void onCustomItemClick(int position);

    protected abstract BaseViewHolder getCustomViewHolder(ViewGroup parent);
}
