/*
 * Runs the decoration home page: a paged feed list with a function header and a banner header, a
 * search box, and pull-to-refresh. A presenter is attached in onCreate and detached in onDestroy.
 * onRefresh asks it for the banner and the first feed page, load-more asks for later pages, and
 * results come back through the dealHomeAdv, dealFirstHomeFeed and dealMoreHomeFeed callbacks.
 * mCurrentPage and totalPage carry the paging state between these calls. The banner's auto-scroll
 * starts and stops as the fragment resumes or pauses, becomes visible or hidden, and as the list
 * scrolls.
 */
package com.sohu.focus.live.decoration.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.decoration.adapter.DecorationHomeFeedViewHolder;
import com.sohu.focus.live.decoration.contract.DecorationHomeView;
import com.sohu.focus.live.decoration.model.DecorationHomeFeedType;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeFeedListVO;
import com.sohu.focus.live.decoration.presenter.DecorationHomePresenter;
import com.sohu.focus.live.decoration.tools.GetHttpResultState;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * Desc:装修home页
 */
public class DecorationFragment extends FocusBaseFragment implements DecorationHomeView, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {
    private static final String TAG = "DecorationFragment";

    @BindView(R.id.decoration_home_feed_list)
    EasyRecyclerView mRecyclerView;

    @BindView(R.id.decoration_home_search_area)
    LinearLayout mSearchAreaLL;

    @BindView(R.id.decoration_home_search_view)
    TextView mSearchView;//搜索框

    private DecorationHomePresenter mHomePresenter;

    private RecyclerArrayAdapter<DecorationHomeFeedListVO.DecorationHomeFeedItemVO> mAdapter;
    private View mContentView;
    private DecorationFunctionHeaderView mFunctionHeaderView;

    /**
     * Created with the fragment but added to the list only when banner data arrives; its pager
     * fields stay null until the header view is built, hence the null checks on mViewPager.
     */
    private DecorationAdvHeaderView mAdvHeaderView = new DecorationAdvHeaderView(this);

    private boolean isFirstShow = true;
    /**
     * Count of feed pages loaded successfully; it is also the page argument for the next load-more
     * request.
     */
    private int mCurrentPage = 0;
    /**
     * Page count at which a successful response came back empty; -1 until then, and reset to -1 on
     * each refresh.
     */
    private int totalPage = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHomePresenter = new DecorationHomePresenter();
        mHomePresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once and reused when the fragment's view is
        // recreated, so the adapter and headers are not rebuilt.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.decoration_fragment_home, container, false);
            ButterKnife.bind(this, mContentView);

            // Must run before initRecyclerView, because initAdapter adds the function header only
            // if it already exists.
            initFunctionHeader();
            initRecyclerView();

        }

        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the first banner and feed load once the view and adapter have been set up in
        // onCreateView.
        onRefresh();
    }

    private void initFunctionHeader() {
        mFunctionHeaderView = new DecorationFunctionHeaderView(getActivity());
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        initAdapter();

        mRecyclerView.disableChangeAnimations();
        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mRecyclerView.setEmptyView(R.layout.layout_home_empty);

        setListener();
    }

    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new DecorationHomeFeedViewHolder(parent);
            }
        };

        // Reaching the load-more footer calls onMoreShow; tapping the no-more or error footer
        // calls resumeMore.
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
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });

        if (mFunctionHeaderView != null) {
            mAdapter.addHeader(mFunctionHeaderView);
        }
    }

    private void setListener() {

        mRecyclerView.setRefreshListener(this);
        // On every scroll, banner auto-scroll is restarted when position 0 is the first visible
        // item and stopped otherwise.
        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                cancelRefresh();
                int private_position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                if (private_position == 0) {
                    if (mAdvHeaderView.mViewPager != null) {
                        if (!mAdvHeaderView.mViewPager.isAutoScrolling()) {
                            mAdvHeaderView.mViewPager.startAutoScroll();
                        }
                    }

                } else {
                    if (mAdvHeaderView.mViewPager != null) {
                        mAdvHeaderView.mViewPager.stopAutoScroll();
                    }
                }

            }
        });

        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Logs an analytics event chosen by feed type; other types log nothing but
                    // still open their link below.
                    if (mAdapter.getAllData().get(position).feedType == DecorationHomeFeedType.ARTICLE) {
                        //文章
                        MobclickAgent.onEvent(getActivity(), "jiajuzhuangxiu_feed1a");
                    } else if (mAdapter.getAllData().get(position).feedType == DecorationHomeFeedType.DESIGN) {
                        //设计师
                        MobclickAgent.onEvent(getActivity(), "jiajuzhuangxiu_feed2a");
                    } else if (mAdapter.getAllData().get(position).feedType == DecorationHomeFeedType.CASE) {
                        //效果图
                        MobclickAgent.onEvent(getActivity(), "jiajuzhuangxiu_feed3a");
                    } else if (mAdapter.getAllData().get(position).feedType == DecorationHomeFeedType.DIARY) {
                        //日记
                        MobclickAgent.onEvent(getActivity(), "jiajuzhuangxiu_feed4a");
                    }
                    // Items without a webUrl do not open; typeName becomes the page title, with
                    // null turned into an empty string.
                    if (StringUtils.isNotEmpty(mAdapter.getAllData().get(position).webUrl)) {
                        FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder().title(StringUtils.nullToEmpty(mAdapter.getAllData().get(position).typeName)).url(mAdapter.getAllData().get(position).webUrl).build());
                    }
                }
            });
        }
    }

    @OnClick(R.id.decoration_home_search_view)
    void showSearch() {
        MobclickAgent.onEvent(getActivity(), "jiajuzhuangxiu_search");
        FocusSearchActivity.naviToSearchHouseSuggest(getActivity(), 51, mSearchView);
    }

    /**
     * 暂停焦点图滚动
     */
    private void pauseResource() {
        if (mAdvHeaderView.mViewPager != null) {
            //暂停广告轮播
            mAdvHeaderView.mViewPager.stopAutoScroll();
        }

    }

    /**
     * 开始焦点图滚动，fragment变成visible的情况
     */
    private void resumeResource() {
        if (mAdvHeaderView.mViewPager != null) {
            //开始滚动焦点图
            mAdvHeaderView.mViewPager.startAutoScroll();
        }
    }

    /**
     * Jumps to the top only when position 0 is not already the first visible item.
     */
    public void scrollToTop() {
        int private_position = ((LinearLayoutManager) mRecyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        if (private_position != 0) {
            mRecyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onRefresh() {
        if (mAdvHeaderView.mViewPager != null) {
            mAdvHeaderView.mViewPager.stopAutoScroll();
        }

        // The banner and the first feed page are requested separately; results arrive via
        // dealHomeAdvResult or dealHomeAdvWithNoData, and via dealFirstHomeFeedResult.
        if (mHomePresenter != null) {
            pauseResource();

            //拉取广告
            mHomePresenter.loadHomeAdv(53);
        }

        //先取首页
        mCurrentPage = 0;
        if (mHomePresenter != null) {
            mHomePresenter.loadFirstHomeFeed();
        }

        isFirstShow = false;
        // Clearing totalPage lets onMoreShow request pages again until a new empty page is seen.
        totalPage = -1;
    }

    @Override
    public void onMoreShow() {
        if (mAdapter == null) {
            return;
        }

        // Requests the next page until an empty page has set totalPage to mCurrentPage; e.g. after
        // the first page loads mCurrentPage is 1 and loadMoreHomeFeed(1) is called; if that page
        // is empty, totalPage becomes 1 and later calls only add an empty batch.
        if (mCurrentPage != totalPage) {
            if (mHomePresenter != null) {
                mHomePresenter.loadMoreHomeFeed(mCurrentPage);
            }
        } else {
            mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    public void swipeAndRefresh() {
        // Does nothing before the view is bound; otherwise drops all items and shows progress
        // before reloading.
        if (mRecyclerView == null) {
            return;
        }
        mAdapter.clear();
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    protected void onFragmentPause() {
        super.onFragmentPause();
        pauseResource();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        resumeResource();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes start or stop banner rotation, as the pause and resume hooks above
        // do.
        if (isVisibleToUser) {
            resumeResource();
        } else {
            pauseResource();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate.
        if (mHomePresenter != null) {
            mHomePresenter.detachView();
        }
        if (null != mRecyclerView) {
            mRecyclerView.removeAllViews();
        }
    }

    /**
     * Same as pull-to-refresh, but shows the list's progress view first.
     */
    @OnClick(2131362196)
    void refreshShowProgress() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @OnClick(R.id.app_top_title_left_button)
    void back() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void dealMoreHomeFeedResult(GetHttpResultState state, DecorationHomeFeedListVO data) {
        // A successful response while mCurrentPage is still 0, as it is right after a refresh,
        // replaces the list instead of appending to it.
        if (state == GetHttpResultState.SUCCEED) {
            if (mCurrentPage == 0) {
                mAdapter.clear();
            }
        }

        if (state == GetHttpResultState.SUCCEED) {
            // A non-empty page is appended and counted; an empty one marks the end of the feed in
            // totalPage.
            if (StringUtils.isNotEmpty(data.feedList)) {
                mAdapter.addAll(data.feedList);
                mCurrentPage++;
            } else {
                totalPage = mCurrentPage;
                mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
            }
        } else if (state == GetHttpResultState.FAILED) {
            mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
        } else {
            if (mAdapter.getAllData().size() == 0) {
                mRecyclerView.showError();
            } else {
                mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
            }
        }
    }

    @Override
    public void dealFirstHomeFeedResult(GetHttpResultState state, DecorationHomeFeedListVO data) {
        // Unlike the load-more path, success here always resets the page counter and clears the
        // list before adding.
        if (state == GetHttpResultState.SUCCEED) {
            mCurrentPage = 0;
            mAdapter.clear();
        }

        if (state == GetHttpResultState.SUCCEED) {
            if (StringUtils.isNotEmpty(data.feedList)) {
                mAdapter.addAll(data.feedList);
                mCurrentPage++;
            } else {
                totalPage = mCurrentPage;
                mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
            }
        } else if (state == GetHttpResultState.FAILED) {
            mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
        } else {
            if (mAdapter.getAllData().size() == 0) {
                mRecyclerView.showError();
            } else {
                mAdapter.addAll(new ArrayList<DecorationHomeFeedListVO.DecorationHomeFeedItemVO>());
            }
        }
    }

    @Override
    public void dealHomeAdvResult(ArrayList<DecorationHomeAdvListItemVO> list) {
        // The header only stores the data here; rebinding or inserting it below makes the list
        // call its onBindView, which applies the data.
        mAdvHeaderView.setAdvList(list);
        if (mAdapter != null) {
            // If the banner is already header 0 it is only rebound; otherwise it is inserted ahead
            // of the function header and the list jumps to the top.
            if (mAdapter.getHeader(0) instanceof DecorationAdvHeaderView) {
                mAdapter.notifyItemRangeChangedLocked(0, 1);
            } else {
                mAdapter.addHeader(mAdvHeaderView, 0);
                mRecyclerView.scrollToPosition2(0);
            }
        }
    }

    @Override
    public void dealHomeAdvWithNoData() {
        // Clears the banner data, then removes the banner header if it is at index 0; if it is not
        // in the list, only the data is cleared.
        mAdvHeaderView.setNoData();
        if (mAdapter != null) {
            if (mAdapter.getHeader(0) instanceof DecorationAdvHeaderView) {
                mAdapter.removeHeader(mAdvHeaderView);
            }
        }
    }
}
