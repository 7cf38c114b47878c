/*
 * Shows a paged list of watched live rooms, grouped by day, and lets the user open an entry,
 * delete one, or clear all of them. Each request goes through RequestManager with a callback that
 * updates the adapter, the title count and dateMap, the set of days that already carry a date
 * header. onResume calls onRefresh, which reloads page 1, and reaching the load-more footer calls
 * onMoreShow, which advances currentPage and requests the next page. A delete or clear edits the
 * shown list in place on success rather than reloading it. Network errors show the error view and
 * point the retry text at the same request.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.api.HistoryListApi;
import com.sohu.focus.live.me.api.HistoryClearApi;
import com.sohu.focus.live.me.api.HistoryDeleteApi;
import com.sohu.focus.live.me.model.HistoryLiveRoomModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 观看历史
 */

public class MyLookHistoryActivity extends FocusBaseFragmentActivity implements View.OnClickListener,
        MyLookHistoryAdapter.ItemActionListener, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {
    private static final String TAG = "MyLookHistoryActivity";
    MyLookHistoryAdapter mAdapter;
    HistoryListApi myLookHistoryApi;
    HistoryDeleteApi myLookHistoryDeleteApi;
    HistoryClearApi myLookHistoryClearApi;

    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.look_history_list)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.my_goto_live_tip)
    Button gotoLiveBtn;
    @BindView(R.id.click_connection)
    TextView mClickConnection;

    /**
     * Day strings that already have a header, stored with the same "yyyy年MM月dd日" text as both key
     * and value; it is cleared whenever the list restarts at page 1 so the first entry of each day
     * gets its header again.
     */
    HashMap<String, String> dateMap;
    /**
     * Server-reported total, used for the title count and to decide whether another page exists;
     * it is decremented locally after each successful delete.
     */
    int totalCount;
    /**
     * One-based page index; with 20 per page and a total of 45, pages 1 and 2 leave more (20 < 45,
     * 40 < 45) and page 3 stops (60 >= 45).
     */
    int currentPage = 1;
    int pageSize = 20;
    /**
     * Set by each page response and read by onMoreShow; onRefresh resets it so the footer cannot
     * request a later page before page 1 returns.
     */
    private boolean hasNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_look_history);
        ButterKnife.bind(this);
        title.resetToDefault();
        initView();
    }


    /**
     * Creates the adapter and request objects once; no request is sent here, because the first
     * load comes from onResume.
     */
    private void initView() {
        setTitle(0);
        dateMap = new HashMap<>();
        mAdapter = new MyLookHistoryAdapter(this);
        mAdapter.setMyOnClickAction(this);

        myLookHistoryApi = new HistoryListApi();
        myLookHistoryDeleteApi = new HistoryDeleteApi();
        myLookHistoryClearApi = new HistoryClearApi();
        // Page and size live on the shared list request object; later calls change only its page
        // before sending.
        myLookHistoryApi.setPage(currentPage);
        myLookHistoryApi.setPageSize(pageSize);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Showing the more footer calls onMoreShow on this activity, and tapping the no-more
        // footer calls resumeMore on the adapter.
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }
        });
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // Pull-to-refresh calls onRefresh, which restarts from page 1.
        mRecyclerView.setRefreshListener(this);

    }

    private void initData() {
        getLookHistoryRequest(1);
    }

    /**
     * With a nonzero count, for example 5, "(5)" is formatted into the title string and the 清空
     * button is shown with this activity as its listener; with zero, the plain title is shown and
     * the button is hidden.
     */
    @Override
    public void setTitle(int count) {
        if (count != 0) {
            String mTitle = String.format(getResources().getString(R.string.my_look_history_title), "(" + count + ")");
            title.setTitleText(mTitle);
            title.setMoreTextContext("清空");
            title.setMoreShowOrNot(true);
            title.setMoreListener(this);
        } else {
            title.setTitleText(getResources().getString(R.string.my_look_history));
            title.setMoreShowOrNot(false);
        }
    }


    /**
     * The page argument only decides whether the list is reset; the page actually fetched is
     * whatever was last set on myLookHistoryApi, so callers set it first. Any pending request
     * under TAG is cancelled before sending.
     */
    private void getLookHistoryRequest(final int page) {
        RequestManager.getInstance().cancel(TAG);
        RequestManager.getInstance().execute(myLookHistoryApi, new HttpCallback<HistoryLiveRoomModel>() {
            @Override
            public void onSuccess(HistoryLiveRoomModel modelData, String msg) {
                if (modelData.getData() != null) {
                    totalCount = modelData.getData().getTotalCount();
                    setTitle(totalCount);
                    // A first-page response replaces the list and forgets which days have headers,
                    // so a refresh neither duplicates rows nor suppresses headers.
                    if (page == 1) {
                        mAdapter.clear();
                        dateMap.clear();
                    }
                    // Headers are marked after the reset and before adding, so a day that
                    // continues from the previous page gets no second header.
                    mAdapter.addAll(setShowTimeDate(modelData.getData().getHistoryLiveroomList()));
                    // Uses currentPage rather than page; for example, currentPage 2, size 20 and
                    // total 40 give 40 < 40 false, so the footer stops.
                    if (currentPage * pageSize < totalCount) {
                        hasNext = true;
                    } else {
                        hasNext = false;
                        mAdapter.stopMore();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                mRecyclerView.showError();
                // The retry listener is replaced on each error, so the retry text repeats only the
                // latest failed request, with the same page flag.
                mClickConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getLookHistoryRequest(page);
                    }
                });
            }

            @Override
            public void onFailure(HistoryLiveRoomModel modelData, String msg) {
                // Only the server message is shown; the list stays as it was.
                if (modelData != null) {
                    ToastUtil.show(modelData.getMsg());
                }

            }


        });
    }


    /**
     * Deletes one entry on the server, then mirrors the change locally by position without
     * reloading the page.
     */
    private void deleteLookHistoryRequest(final String id, final int position) {
        myLookHistoryDeleteApi.setId(id);
        RequestManager.getInstance().cancel(TAG);
        RequestManager.getInstance().execute(myLookHistoryDeleteApi, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult, String msg) {
                System.out.println(httpResult);
                if (httpResult.getCode() == BaseModel.CODE_SUCCESS) {
                    // Count and title drop by one before the row goes, so deleting the last entry
                    // hides the clear button.
                    totalCount--;
                    setTitle(totalCount);
                    // The row is read at the position before removal so its header state can be
                    // passed on.
                    HistoryLiveRoomModel.HistoryLiveRoom historyLiveRoom = mAdapter.getItem(position);
                    String key = historyLiveRoom.getShowDate();
                    // When the removed row carried its day's header, that key is dropped, so
                    // deleting the first of two rows from the same day moves the header onto the
                    // second.
                    if (dateMap.containsKey(key)) {
                        dateMap.remove(key);
                        // the next item of the same day takes over the date header
                        if (mAdapter.getCount() - 1 > position) {
                            historyLiveRoom = mAdapter.getItem(position + 1);
                            String key2 = TimeUtils.format(historyLiveRoom.getWatchTime(), "yyyy年MM月dd日");
                            if (!dateMap.containsKey(key2)) {
                                historyLiveRoom.setShowDate(key2);
                                dateMap.put(key2, key2);
                            }
                        }
                    }

                    mAdapter.remove(position);

                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                mRecyclerView.showError();
                mClickConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry repeats the delete with the same id and position.
                        deleteLookHistoryRequest(id, position);
                    }
                });
            }


            @Override
            public void onFailure(HttpResult httpResult, String msg) {
                if (httpResult != null) {
                    ToastUtil.show(httpResult.getMsg());
                }
            }
        });
    }

    /**
     * On success the screen is reset to the empty state without fetching again.
     */
    private void clearLookHistoryRequest() {
        RequestManager.getInstance().cancel(TAG);
        RequestManager.getInstance().execute(myLookHistoryClearApi, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult, String msg) {
                System.out.println(httpResult);
                if (httpResult.getCode() == BaseModel.CODE_SUCCESS) {
                    dateMap.clear();
                    setTitle(0);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                mRecyclerView.showError();
                mClickConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearLookHistoryRequest();
                    }
                });
            }


            @Override
            public void onFailure(HttpResult httpResult, String msg) {
                if (httpResult != null) {
                    ToastUtil.show(httpResult.getMsg());
                }
            }
        });
    }

    // marks the first entry of each day so the adapter shows a date header
    private ArrayList setShowTimeDate(ArrayList<HistoryLiveRoomModel.HistoryLiveRoom> listData) {
        // Returns the list unchanged when isNotEmpty rejects it.
        if (StringUtils.isNotEmpty(listData)) {
            for (HistoryLiveRoomModel.HistoryLiveRoom entry : listData) {
                String key = TimeUtils.format(entry.getWatchTime(), "yyyy年MM月dd日");
                // Only the first entry seen for each day, across all pages since the last reset,
                // gets showDate set; the list itself is changed in place and returned.
                if (!dateMap.containsKey(key)) {
                    entry.setShowDate(key);
                    dateMap.put(key, key);
                }
            }
        }
        return listData;
    }

    /**
     * Opens MainActivity with the extra "back" set to "live"; the binding class routes the
     * button's clicks here.
     */
    @OnClick(R.id.my_goto_live_tip)
    public void gotoLive() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("back", "live");
        startActivity(intent);
    }

    @Override
    public void onMoreShow() {
        // The page advances only when the last response reported more, and it is set on the
        // request object because getLookHistoryRequest reads it from there.
        if (hasNext) {
            currentPage++;
            myLookHistoryApi.setPage(currentPage);
            myLookHistoryApi.setPageSize(pageSize);
            getLookHistoryRequest(currentPage);
        }
    }

    @Override
    public void onMoreClick() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads from page 1, dropping any later pages already loaded.
        onRefresh();
    }

    public void clearBtn() {
        // The clear request runs only after the user confirms in the dialog; the cancel side has
        // no listener.
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setMessage("清空所有观看记录？")
                .setRightText("确认")
                .setLeftText("取消")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearLookHistoryRequest();
                    }
                });
        builder.build().show(getSupportFragmentManager(), "");

    }

    @Override
    public void onClick(View v) {
        // Only the title's more button is handled; setTitle attaches this listener when the count
        // is nonzero.
        switch (v.getId()) {
            case R.id.standard_btn_more:
                clearBtn();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Page size is left as set in initView; only the page and hasNext are reset.
        currentPage = 1;
        hasNext = false;
        myLookHistoryApi.setPage(currentPage);
        getLookHistoryRequest(currentPage);
    }

    @Override
    public void onItemClickListener(HistoryLiveRoomModel.HistoryLiveRoom historyLiveRoom) {
        jumpLive(historyLiveRoom.getLiveroom());
    }

    @Override
    public void deleteClickListener(HistoryLiveRoomModel.HistoryLiveRoom historyLiveRoom, int poistion) {
        deleteLookHistoryRequest(historyLiveRoom.getLiveroom().getId(), poistion);
    }

    /**
     * A null room shows an error toast. Status 2 opens ForeshowPorActivity by room id, and any
     * other status goes through LiveRoomLauncher.
     */
    private void jumpLive(RoomModel.RoomData roomData) {
        if (roomData == null) {
            ToastUtil.show(mContext.getString(R.string.get_room_detail_error));
            return;
        }
        if (roomData.getStatus() == 2) {
            ForeshowPorActivity.naviToForeShow(getApplicationContext(), roomData.getId());
        } else {
            LiveRoomLauncher launcher = new LiveRoomLauncher(this);
            launcher.launch(roomData);
        }
    }
}
