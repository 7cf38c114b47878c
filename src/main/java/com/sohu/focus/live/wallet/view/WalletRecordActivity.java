/*
 * Lists the user's wallet income and spending records page by page. One WalletRecordApi object is
 * built once and reused, and getData sets its page from mCurPage before each request. A successful
 * reply appends rows and advances the page, pull-to-refresh resets to page 1, and the adapter's
 * more footer asks for the next page when it is shown. Each record of type 4 gets an extra
 * ticket-deduction row inserted right after it before display. Requests carry TAG so onDestroy can
 * cancel those still pending.
 */
package com.sohu.focus.live.wallet.view;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.wallet.api.WalletRecordApi;
import com.sohu.focus.live.wallet.adapter.WalletRecordHolder;
import com.sohu.focus.live.wallet.model.UserWalletRecord;

import java.util.List;

//钱包收支记录界面
public class WalletRecordActivity extends FocusBaseFragmentActivity {

    /**
     * Next page to request, starting at 1; only a successful reply with data advances it.
     */
    private int mCurPage = 1;
    @BindView(R.id.wallet_detail_list)
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<UserWalletRecord.DataBean.WalletDetailItem> mAdapter;
    private static final String TAG = "WalletRecordActivity";
    private WalletRecordApi api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);

        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter tinter = new StatusBarTinter(this);
            tinter.setStatusBarColor(R.color.white);
        }

        initRecyclerView();
        initApi();
        getData();
    }

    void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        DividerDecoration decoration = new DividerDecoration(ContextCompat.getColor(this, R.color.standard_line), 1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success clear the adapter before adding, so a
                // refresh replaces the list instead of appending to it.
                mCurPage = 1;
                getData();
            }
        });
        mAdapter = new RecyclerArrayAdapter<UserWalletRecord.DataBean.WalletDetailItem>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WalletRecordHolder(parent);
            }
        };
        // When the more footer appears at the end of the list, the next page is requested;
        // clicking it does nothing.
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getData();
            }

            @Override
            public void onMoreClick() {
            }
        });
        mAdapter.setNoMore(R.layout.recycler_view_nomore);
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    void initApi() {
        // The page given here is only the first value; getData overwrites it on every call.
        api = new WalletRecordApi(mCurPage);
        api.setTag(TAG);
    }

    void getData() {
        // The api object is shared, so the page must be set right before each execute.
        api.setPage(mCurPage);
        RequestManager.getInstance().execute(api, new HttpCallback() {
            @Override
            public void onSuccess(Object t, String msg) {
                UserWalletRecord data = (UserWalletRecord) t;
                // A null body or null data leaves both the list and the page untouched.
                if (data != null && data.getData() != null) {
                    if (mCurPage == 1) {
                        mAdapter.clear();
                    }
                    List<UserWalletRecord.DataBean.WalletDetailItem> list = data.getData().getList();

                    //在数据源中加入“房券抵扣”显示项
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType() == 4 && !list.get(i).isShowTicket()) {
                            // The copy carries the original's time, gold, ticket and type, and
                            // showTicket marks it as the deduction row.
                            UserWalletRecord.DataBean.WalletDetailItem ticketDeduction = new UserWalletRecord.DataBean.WalletDetailItem();
                            ticketDeduction.setShowTicket(true);
                            ticketDeduction.setCreateTime(list.get(i).getCreateTime());
                            ticketDeduction.setGold(list.get(i).getGold());
                            ticketDeduction.setTicket(list.get(i).getTicket());
                            ticketDeduction.setType(4);
                            list.add(i + 1, ticketDeduction);
                        }
                    }
                    mAdapter.addAll(list);
                    // Advances only after rows are added, so a failed request, or one without
                    // data, asks for the same page next time.
                    mCurPage++;
                }
            }

            @Override
            public void onError(Object t, String msg) {
                // Error replies show the server message only when a body was parsed.
                if (t != null) {
                    UserWalletRecord errData = (UserWalletRecord) t;
                    ToastUtil.show(errData.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under TAG, the tag set on api in initApi.
        RequestManager.getInstance().cancel(TAG);
    }
}
