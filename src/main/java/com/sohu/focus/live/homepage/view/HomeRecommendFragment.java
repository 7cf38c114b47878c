/*
 * Shows a paged recommendation feed under a floating search bar, with an entrance header and an
 * optional advert carousel header on top. onRefresh reloads adverts through the presenter, reloads
 * the entrances and fetches page 0 through a cached request. When the "more" footer appears,
 * loadNextPage fetches the page held in pageIndex and advances it on success. The carousel's
 * auto-scroll starts and stops with scroll position, visibility and pause/resume. Advert
 * impression logs are sent whenever the fragment becomes visible, or resumes on the first tab.
 */
package com.sohu.focus.live.homepage.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.advertisement.presenter.AdvPresenter;
import com.sohu.focus.live.advertisement.view.AdvView;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.newsecondhouse.HidingScrollListener;
import com.sohu.focus.live.base.view.ViewPagerRefreshFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.homepage.adapter.HomeRecommendNewHolder;
import com.sohu.focus.live.homepage.api.HomeRecommendApi;
import com.sohu.focus.live.homepage.model.DTO.HomeRecommendDTO;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.kernal.http.callback.ModelResponseCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.pullrefresh.PullRefreshWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends ViewPagerRefreshFragment
        implements OnRefreshListener, AdvView, RecyclerArrayAdapter.OnMoreListener {

    private static final String TAG = HomeRecommendFragment.class.getSimpleName();

    /**
     * Built eagerly but put into the list only when adverts arrive: onAdvLoaded inserts it as
     * header 0 and onAdvEmpty removes it.
     */
    private AdvHeaderView advHeaderView = new AdvHeaderView(this);

    /**
     * Created in onCreate; most callers null-check it because visibility callbacks can run before
     * then.
     */
    public AdvPresenter advPresenter;

    /**
     * Added as a header in initAdapter and reloaded on every refresh.
     */
    private EntranceHeaderView entranceHeaderView = new EntranceHeaderView(this);

    @BindView(R.id.recommend_feed_list)
    EasyRecyclerView recyclerView;

    @BindView(R.id.home_recommend_search)
    View search;

    @BindView(R.id.search_view)
    View searchView;

    @BindView(R.id.home_recommend_map)
    View map;

    private RecyclerArrayAdapter<HomeCommonListVO.ListItemVO> feedAdapter;

    private boolean firstLoad = true;

    /**
     * Next page to request: reset to 0 on refresh, set to 1 after the first page arrives, then
     * requestPage + 1 after each later page.
     */
    private int pageIndex = 0;

    /**
     * Kept across view recreation so the inflated tree, its bindings and its listeners are set up
     * once.
     */
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        advPresenter = new AdvPresenter(1);

        // Attaching this fragment as the AdvView routes presenter results to onAdvLoaded and
        // onAdvEmpty.
        advPresenter.attachView(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating, binding and initialising only the first time avoids stacking duplicate
        // listeners and adapters when onCreateView runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_recommend, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The initial load runs here, after onCreateView, so feedAdapter and recyclerView already
        // exist.
        onRefresh();
    }

    private void initViews() {
        // Items must draw into the top padding added below, so they can scroll up behind the
        // search bar.
        recyclerView.setClipToPadding(false);

        recyclerView.getRecyclerView().addOnScrollListener(new HidingScrollListener(search, search));

        // Once laid out, push the list and the refresh indicator below the floating search bar.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // A layout pass can arrive after the fragment is detached; touching views then is
                // skipped.
                if (HomeRecommendFragment.this.isAdded() == false || HomeRecommendFragment.this.getActivity() == null) {
                    return;
                }

                // Top padding grows by the search bar's height so the first item starts below the
                // bar, e.g. a 120px bar over 0px padding gives 120px.
                recyclerView.getRecyclerView().setPadding(recyclerView.getRecyclerView().getPaddingLeft(),
                        search.getHeight() + recyclerView.getRecyclerView().getPaddingTop(),
                        recyclerView.getRecyclerView().getPaddingRight(),
                        recyclerView.getRecyclerView().getPaddingBottom());

                // Rebinding and scrolling to 0 keep the first item in view at the new padded
                // position.
                feedAdapter.notifyDataSetChanged();

                recyclerView.getRecyclerView().getLayoutManager().scrollToPosition(0);

                // The refresh header starts below the search bar.
                ((PullRefreshWrapper) recyclerView.getSwipeToRefresh()).setHeaderInsetStartPx(search.getHeight());

                // Removing the listener keeps the padding from growing by the bar height again on
                // every later layout pass.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The adapter must exist before setAdapterWithProgress and bindListeners, which both use
        // feedAdapter.
        initAdapter();

        recyclerView.disableChangeAnimations();
        recyclerView.getRecyclerView().setHasFixedSize(true);
        // A progress view is shown until the first data arrives; the empty layout is set
        // separately.
        recyclerView.setAdapterWithProgress(feedAdapter);
        recyclerView.setEmptyView(R.layout.layout_home_empty);

        bindListeners();
    }


    /**
     * Loads page 0 through the cached request path and replaces the whole list on success.
     */
    private void loadFirstPage() {
        HomeRecommendApi request = new HomeRecommendApi(FocusApplication.getInstance().getCurrentCityId());
        request.setPage(0);
        // The tag lets onDestroy cancel every request this fragment started.
        request.setTag(TAG);
        RequestManager.getInstance().requestWithCache(request, new ModelResponseCallback<HomeRecommendDTO, HomeCommonListVO>() {
            @Override
            public void onSuccess(HomeCommonListVO homeRecommendVO) {
                if (homeRecommendVO != null) {
                    feedAdapter.clear();
                    feedAdapter.addAll(homeRecommendVO.list);
                    // Page 0 is now shown, so the next "more" load asks for page 1.
                    pageIndex = 1;
                } else {
                    // An empty addAll still reports a finished load with zero items to the
                    // adapter, instead of leaving the load unanswered.
                    feedAdapter.addAll(new ArrayList<HomeCommonListVO.ListItemVO>());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A full-screen error is shown only when nothing is listed yet; otherwise the
                // items already shown stay.
                if (feedAdapter.getAllData().size() == 0) {
                    recyclerView.showError();
                } else {
                    feedAdapter.addAll(new ArrayList<HomeCommonListVO.ListItemVO>());
                }
            }

            @Override
            public void onFailed(HomeRecommendDTO homeRecommendDTO, String s) {
                if (homeRecommendDTO != null) {
                    // The server's message is shown only when a response body came back.
                    ToastUtil.show(homeRecommendDTO.getMsg());
                }
                feedAdapter.addAll(new ArrayList<HomeCommonListVO.ListItemVO>());
            }
        });

    }


    /**
     * Fetches the page held in pageIndex without the cache and appends it.
     */
    private void loadNextPage() {
        HomeRecommendApi request = new HomeRecommendApi(FocusApplication.getInstance().getCurrentCityId());
        // Captured so the callback works with the page it asked for, even if a refresh resets
        // pageIndex in the meantime.
        final int requestPage = pageIndex;
        request.setPage(requestPage);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new ModelResponseCallback<HomeRecommendDTO, HomeCommonListVO>() {
            @Override
            public void onSuccess(HomeCommonListVO homeRecommendVO) {
                if (homeRecommendVO != null) {
                    // If page 0 is fetched here because the first page never arrived, the list is
                    // replaced rather than appended to.
                    if (requestPage == 0) {
                        feedAdapter.clear();
                    }
                    feedAdapter.addAll(homeRecommendVO.list);
                    // E.g. requestPage 2 succeeds, so pageIndex becomes 3.
                    pageIndex = requestPage + 1;
                } else {
                    feedAdapter.addAll(new ArrayList<HomeCommonListVO.ListItemVO>());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (feedAdapter.getAllData().size() == 0) {
                    recyclerView.showError();
                } else {
                    feedAdapter.addAll(new ArrayList<HomeCommonListVO.ListItemVO>());
                }
            }

            @Override
            public void onFailed(HomeRecommendDTO homeRecommendDTO, String s) {
                if (homeRecommendDTO != null) {
                    ToastUtil.show(homeRecommendDTO.getMsg());
                }
                feedAdapter.addAll(new ArrayList<HomeCommonListVO.ListItemVO>());
            }
        });

    }

    private void bindListeners() {
        recyclerView.setRefreshListener(this);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Any scroll cancels a pending refresh.
                cancelRefresh();

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 is the first header, the carousel when one is present, so the
                // carousel auto-scrolls only while that header is visible.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    if (advHeaderView.mViewPager != null && !advHeaderView.mViewPager.isAutoScrolling()) {
                        advHeaderView.mViewPager.startAutoScroll();
                    }
                } else {
                    if (advHeaderView.mViewPager != null) {
                        advHeaderView.mViewPager.stopAutoScroll();
                    }
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle ignores rapid repeated taps, so the search screen is not opened
                // twice.
                if (!ClickThrottle.isFastClick()) {
                    MobclickAgent.onEvent(getActivity(), "homepage_search");
                    FocusSearchActivity.naviToSearchTypes(HomeRecommendFragment.this.getActivity(), 0, searchView);
                }
            }
        });

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeRecommendFragment.this.getActivity(), MapActivity.class);
                startActivity(intent);
            }
        });

        feedAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every feed click logs one general event, and positions 0 to 4 also log their own
                // event.
                MobclickAgent.onEvent(getContext(), "home_tuijian_feed_loupan_click");
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(HomeRecommendFragment.this.getActivity(), "feed_location1a");
                        break;
                    case 1:
                        MobclickAgent.onEvent(HomeRecommendFragment.this.getActivity(), "feed_location2a");
                        break;
                    case 2:
                        MobclickAgent.onEvent(HomeRecommendFragment.this.getActivity(), "feed_location3a");
                        break;
                    case 3:
                        MobclickAgent.onEvent(HomeRecommendFragment.this.getActivity(), "feed_location4a");
                        break;
                    case 4:
                        MobclickAgent.onEvent(HomeRecommendFragment.this.getActivity(), "feed_location5a");
                        break;
                    default:
                        break;
                }
                NaviBuildData naviBuildData = new NaviBuildData();
                // The click position is used directly as an index into the adapter's data list.
                naviBuildData.pid = feedAdapter.getAllData().get(position).pid;
                naviBuildData.projName = feedAdapter.getAllData().get(position).projName;
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(), naviBuildData);
            }
        });

    }

    public void scrollToTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
        // The list scrolls only when it is not already at the first position.
        if (layoutManager.findFirstVisibleItemPosition() != 0) {
            recyclerView.getRecyclerView().scrollToPosition(0);
        }
    }

    private void initAdapter() {
        // Every row uses HomeRecommendNewHolder, whatever its viewType.
        feedAdapter = new RecyclerArrayAdapter<HomeCommonListVO.ListItemVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeRecommendNewHolder(parent);
            }
        };

        // When the more footer shows, onMoreShow runs, which loads the next page.
        feedAdapter.setMore(R.layout.recycler_view_more2, this);
        feedAdapter.setNoMore(R.layout.recycler_view_nomore2, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer calls resumeMore to try loading again.
                feedAdapter.resumeMore();
            }
        });
        feedAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer calls resumeMore to retry the failed page load.
                feedAdapter.resumeMore();
            }
        });
        // The entrance header goes in first; onAdvLoaded later inserts the carousel at index 0,
        // ahead of it.
        feedAdapter.addHeader(entranceHeaderView);
        feedAdapter.addFooter(new FooterView(getContext()));

    }


    @Override
    protected void refreshDataDelay() {
    }

    /**
     * Reloads adverts, entrances and page 0 together. The carousel is stopped first so it does not
     * scroll while its data is replaced.
     */
    @Override
    public void onRefresh() {
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.stopAutoScroll();
        }

        if (advPresenter != null) {
            pauseAdv();
            advPresenter.loadAdv(87);
        }
        entranceHeaderView.loadEntrances();
        // Reset before loadFirstPage so a "more" load fired in the meantime asks for page 0, which
        // loadNextPage treats as a replace.
        pageIndex = 0;
        loadFirstPage();
        firstLoad = false;
    }

    @Override
    public void onMoreShow() {
        loadNextPage();
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onAdvLoaded(List<AdvModel.AdvData> list) {
        advHeaderView.advList.clear();
        advHeaderView.advList.addAll(list);
        // Marks the header's content as changed so the carousel rebuilds on its next bind.
        advHeaderView.setPendingRefresh(true);

        // feedAdapter is null until initViews has run.
        if (feedAdapter != null) {
            if (feedAdapter.getHeader(0) instanceof AdvHeaderView) {
                // If the carousel header is already in place, only position 0 is rebound.
                feedAdapter.notifyItemRangeChangedLocked(0, 1);
            } else {
                feedAdapter.addHeader(advHeaderView, 0);
                // A newly inserted carousel is scrolled into view.
                recyclerView.scrollToPosition2(0);
            }
        }
    }

    @Override
    public void onAdvEmpty() {
        advHeaderView.advList.clear();
        advHeaderView.setPendingRefresh(true);
        if (feedAdapter != null) {
            if (feedAdapter.getHeader(0) instanceof AdvHeaderView) {
                // The carousel header is removed only if it is currently at index 0.
                feedAdapter.removeHeader(advHeaderView);
            }
        }
    }


    public void reload() {
        // recyclerView is null until the view has been bound, so reload does nothing before that.
        if (recyclerView != null) {
            feedAdapter.clear();
            recyclerView.showProgress();
            onRefresh();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        pauseAdv();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Assumes the host is MainActivity; adverts resume and are logged only while its first tab
        // is selected.
        if (((MainActivity) getActivity()).mTabHost.getCurrentTab() == 0) {
            resumeAdv();

            if (advPresenter != null) {

                SendAdvLogModel model = new SendAdvLogModel();
                model.setType(2);
                model.setReferer_url("hots");
                advPresenter.sendAdvLog(model);

                // Besides the page-level log, the carousel item on screen is logged as well.
                if (advHeaderView.mViewPager != null && advHeaderView.adapter != null) {
                    advHeaderView.adapter.sendCurrentAdvLog(advHeaderView.mViewPager.getCurrentItem());
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            resumeAdv();
            if (advPresenter != null) {
                SendAdvLogModel model = new SendAdvLogModel();
                model.setType(2);
                model.setReferer_url("hots");
                advPresenter.sendAdvLog(model);

                if (advHeaderView.mViewPager != null && advHeaderView.adapter != null) {
                    advHeaderView.adapter.sendCurrentAdvLog(advHeaderView.mViewPager.getCurrentItem());
                }
            }
        } else {
            // When hidden, the carousel stops and pending advert requests are cancelled.
            pauseAdv();
            if (advPresenter != null) {
                advPresenter.cancel();
            }
        }
    }

    @OnClick(R.id.click_connection)
    void refreshShowProgress() {
        recyclerView.showProgress();
        onRefresh();
    }


    @Override
    public void onStop() {
        super.onStop();
        if (advPresenter != null) {
            advPresenter.cancel();
        }
    }

    private void pauseAdv() {
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.stopAutoScroll();
        }
    }

    private void resumeAdv() {
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.startAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with TAG, whether first-page or next-page.
        RequestManager.getInstance().cancel(TAG);
        advPresenter.destroy();
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
    }
}
