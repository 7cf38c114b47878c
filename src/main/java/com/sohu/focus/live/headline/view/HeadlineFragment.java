/*
 * Shows pages of headlines in an EasyRecyclerView, with a header for the headline whose id arrived
 * in the arguments. getHeadlines resets page to the first page, and getMoreHeadlines requests
 * whatever page is current. On success, the first page goes to onGetHeadlines, which lifts the
 * pinned item into the header and replaces the list, and later pages go to onGetMoreHeadlines,
 * which appends; page then advances. Pull to refresh, the retry view and the load-more footer all
 * enter this one path. The float button becomes visible once any response carries a news URL, and
 * it opens the news screen.
 */
package com.sohu.focus.live.headline.view;

import android.os.Bundle;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.headline.api.HeadlinesRequest;
import com.sohu.focus.live.headline.adapter.HeadlineHeader;
import com.sohu.focus.live.headline.adapter.HeadlineHolder;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.headline.model.HeadlineList;
import com.sohu.focus.live.headline.model.HeadlinesDTO;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.news.view.NewsActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HeadlineFragment extends FocusBaseFragment {

    private static final String TAG = "HeadlineFragment";
    private static final int INIT_PAGE = 1;
    /**
     * Set from newsWapUrl on success; floatButtonClick only checks it for null and does not pass
     * it on.
     */
    private String mMoreUrl;

    /**
     * Compared with item ids on the first page to choose the header headline.
     */
    private long topHeadlineId = 0;

    /**
     * Page number for the next request; it goes back to INIT_PAGE on refresh and rises by one
     * after each success that returned items.
     */
    private int page = INIT_PAGE;

    private HeadlineHeader topHeadline;

    @BindView(R.id.headline_list)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.headline_float_button)
    TextView mFloatButton;

    RecyclerArrayAdapter<HeadlineItem> mAdapter;

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_headline, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // HeadlineActivity always puts this key into the arguments of the fragment it builds.
        topHeadlineId = getArguments().getLong(HeadlineActivity.HEADLINE_ID);
        // A fresh header is created each time the view is created, since init runs from
        // onCreateView.
        topHeadline = new HeadlineHeader();
        initRecyclerView();
        getHeadlines();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.standard_line_light),
                getResources().getDimensionPixelOffset(R.dimen.margin_new_line),
                ScreenUtil.dpToPx(getContext(),15.0F),
                ScreenUtil.dpToPx(getContext(),15.0F));
        // Dividers are drawn only between list items, not around header or footer or after the
        // last row.
        divider.setDrawHeaderFooter(false);
        divider.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(divider);
        mAdapter = new RecyclerArrayAdapter<HeadlineItem>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HeadlineHolder(parent);
            }
        };
        // The header is added up front; onGetHeadlines removes it and adds it back only when the
        // pinned id is found.
        mAdapter.addHeader(topHeadline);
        mRecyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHeadlines();
            }
        });
        // When the footer comes into view at the end of the list, the next page is requested.
        mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                getMoreHeadlines();
            }

            @Override
            public void onMoreClick() {

            }
        });
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer resumes loading, so the same page can be asked for
                // again.
                mAdapter.resumeMore();
            }
        });

        mRecyclerView.setAdapterWithProgress(mAdapter);
    }

    private void getHeadlines() {
        // Resetting page makes the coming response take the first-page branch, which replaces the
        // list instead of appending to it.
        page = INIT_PAGE;
        getMoreHeadlines();
    }

    private void getMoreHeadlines() {
        // page is read when the request is built and advanced only in onSuccess.
        HeadlinesRequest request  = new HeadlinesRequest(page);
        // The tag lets onDestroyView and onDestroy cancel this request.
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback2<HeadlinesDTO, HeadlineList>() {
            @Override
            public void onSuccess(HeadlineList result) {
                // With no URL the float button is left as it was; a URL from any page makes it
                // visible and replaces mMoreUrl.
                if (result == null || StringUtils.isEmpty(result.newsWapUrl)) {
                }else {
                    mMoreUrl = result.newsWapUrl;
                    mFloatButton.setVisibility(View.VISIBLE);
                }
                if (result == null || StringUtils.isEmpty(result.list)) {
                    // An empty result adds an empty list to the adapter and leaves page unchanged,
                    // so a later load asks for the same page.
                    mAdapter.addAll(new ArrayList<HeadlineItem>());
                } else {
                    if (StringUtils.isNotEmpty(result.list)){
                        // Example: after a refresh page is 1, so the items replace the list and
                        // page becomes 2; the next footer load requests page 2, appends it, and
                        // page becomes 3.
                        if (page == INIT_PAGE){
                            onGetHeadlines(result);
                        }else {
                            onGetMoreHeadlines(result);
                        }
                    }
                    page++;
                }

            }

            @Override
            public void onFailure(Throwable e) {
                // With no rows yet, the full error view with its retry button replaces the list
                // and the float button is hidden; otherwise an empty addAll ends the pending
                // load-more.
                if (mAdapter.getCount() == 0) {
                    mRecyclerView.showError();
                    mFloatButton.setVisibility(View.GONE);
                } else {
                    mAdapter.addAll(new ArrayList<HeadlineItem>());
                }
            }

            @Override
            public void onError(HeadlinesDTO queryNewsDTO, String message) {
                // A toast appears only when a response body was parsed; a null body shows nothing.
                if (queryNewsDTO != null) {
                    ToastUtil.show(queryNewsDTO.getMsg());
                }

            }
        });
    }

    @OnClick(R.id.click_connection)
    void connect(){
        // Retry shows the progress view and then restarts from the first page.
        mRecyclerView.showProgress();
        getHeadlines();
    }

    private void onGetHeadlines(HeadlineList headlineList) {
        if (headlineList == null || StringUtils.isEmpty(headlineList.list)) return;
        List<HeadlineItem> headlineItems = headlineList.list;
        // The header is removed first so it reappears only when this page holds the pinned
        // headline.
        mAdapter.removeHeader(topHeadline);
        // the requested headline is moved out of the list into the header
        for (HeadlineItem item: headlineItems){
            // Example: with topHeadlineId 42 and an item with id 42 on this page, that item goes
            // into the header and is removed from the list so it is not shown twice; with no match
            // the header stays off.
            if (topHeadlineId == item.getId()){
                mAdapter.addHeader(topHeadline);
                topHeadline.bindHeadline(item);
                // Removing from the list inside the for-each works only because break follows at
                // once; continuing the loop after a removal would throw
                // ConcurrentModificationException.
                headlineItems.remove(item);
                break;
            }
        }

        // Clearing before addAll makes a refresh replace the old rows instead of stacking on them.
        mAdapter.clear();
        mAdapter.addAll(headlineList.list);
    }

    private void onGetMoreHeadlines(HeadlineList headlineList) {
        // Appends the page as it is; the caller has already checked that the list is not empty.
        mAdapter.addAll(headlineList.list);
    }

    @Override
    public void onDestroyView() {
        // Requests are reissued by init() when the view is created again.
        RequestManager.getInstance().cancel(TAG);
        // The request is cancelled before the views are unbound, because its callbacks use
        // mRecyclerView and mFloatButton, and unbind sets those to null.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the header object; init builds a new one if a view is created again.
        topHeadline = null;
        RequestManager.getInstance().cancel(TAG);
    }

    @OnClick(R.id.headline_float_button)
    public void floatButtonClick(View view){
        if (mMoreUrl == null) return;
        // Logs a Umeng analytics event before opening the news screen.
        MobclickAgent.onEvent(getContext(),"jiaodiantoutiao_chakangengduo");
        NewsActivity.naviToNewsActivity(getContext());
    }
}
