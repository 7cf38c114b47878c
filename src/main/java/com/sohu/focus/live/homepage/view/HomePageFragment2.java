/*
 * Runs the home tab: one EasyRecyclerView shows a paged feed of projects, and its header slots
 * hold an ad carousel, entrance, headline, marketing and loading cards. Presenters created in
 * onCreate deliver data through the view callbacks, while the ad request is built and handled here
 * in loadAdvertisements. All header slots share one rule: each BaseHeaderView stores its index in
 * feedAdapter.getHeaders(), with -1 for detached, and every add or remove renumbers those indexes.
 * MarketingHeaderView instances that are taken out go into a deque for reuse. A floating
 * red-packet button slides in and out with the scroll direction and opens the URL kept in its tag.
 */
package com.sohu.focus.live.homepage.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.advertisement.presenter.AdvPresenter;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildDetailActivity;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.homepage.adapter.HomeRecommendNewHolder;
import com.sohu.focus.live.homepage.contract.IFeedView;
import com.sohu.focus.live.homepage.contract.IHomeBannerView;
import com.sohu.focus.live.homepage.contract.IMarketingView;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.homepage.model.VO.MarketingVO;
import com.sohu.focus.live.homepage.presenter.FeedPresenter;
import com.sohu.focus.live.homepage.presenter.HomeBannerPresenter;
import com.sohu.focus.live.homepage.presenter.HomeHeaderPresenter;
import com.sohu.focus.live.homepage.presenter.MarketingPresenter;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the banner, feed and marketing view contracts, so the presenters call back into this
 * fragment. It also serves as the adapter's load-more listener and the list's pull-to-refresh
 * listener.
 */
public class HomePageFragment2 extends FocusBaseFragment implements IHomeBannerView, IFeedView, IMarketingView, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    /**
     * These views are bound by ButterKnife in onCreateView and stay null until the first
     * inflation.
     */
    @BindView(R.id.current_city)
    TextView cityTxt;
    @BindView(R.id.search_view)
    TextView searchView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.home_feed_list)
    EasyRecyclerView feedListView;
    /**
     * The view tag holds the red-packet URL as a String. onRedPacketChanged sets it, and the show
     * and click code read it.
     */
    @BindView(R.id.home_red_packet)
    View home_red_packet;

    /**
     * Shared by the show and the hide animation of the red packet.
     */
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * Created and attached in onCreate and released in onDestroy.
     */
    AdvPresenter advPresenter;
    private FeedPresenter feedPresenter;
    private MarketingPresenter homePresenterD;
    private HomeBannerPresenter homePresenterB;
    private HomeHeaderPresenter homePresenterE;
    private RecyclerArrayAdapter<HomeCommonListVO.ListItemVO> feedAdapter;
    /**
     * Kept after the first inflation, so later onCreateView calls return the same tree with its
     * adapter and headers intact.
     */
    View rootView;

    /**
     * These flags are set only inside the animation listeners. They stop a second show or hide
     * from starting while one is already running.
     */
    private boolean redPacketShowing;
    private boolean redPacketHiding;
    /**
     * Holds the last hide animation so that showRedPacket can cancel it part-way.
     */
    private ViewPropertyAnimatorCompat redPacketAnimator;

    /**
     * Holds the subscription for the last ad request. loadAdvertisements replaces it and onDestroy
     * cancels it.
     */
    private Subscription adSubscription;

    //region 广告位和头条的定义
    private LoadingHeaderView loadingHeader;
    /**
     * These header objects exist before the adapter does. Each one enters the list only when
     * addMarketingHeader or insertMarketingHeader is called with it.
     */
    private AdvHeaderView advHeaderView = new AdvHeaderView(this);     //轮播图广告位
    private EntranceHeaderView entranceHeaderView = new EntranceHeaderView(this);
    private FocusHeadlineHeaderView headlineHeaderView = new FocusHeadlineHeaderView(this);     //头条
    private SecondMarketingHeaderView secondMarketingHeader = new SecondMarketingHeaderView(this);
    private FirstMarketingHeaderView firstMarketingHeader = new FirstMarketingHeaderView(this);
    private ActivityHeaderView activityHeaderView = new ActivityHeaderView(this);
    /**
     * Views are pushed with addFirst when removed and taken with pollFirst when needed again, so
     * the most recently removed view is reused first. onDestroy releases whatever is left in it.
     */
    private ArrayDeque<MarketingHeaderView> marketingHeaders = new ArrayDeque<>();      //已移除的MarketingHeaderView缓存
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All presenters are attached before any view exists. Their loads start only from
        // loadData, which first runs in onCreateView.
        advPresenter = new AdvPresenter(1);
        advPresenter.attachView(this);

        feedPresenter = new FeedPresenter();
        feedPresenter.attachView(this);

        homePresenterD = new MarketingPresenter();
        homePresenterD.attachView(this);

        homePresenterB = new HomeBannerPresenter();
        homePresenterB.attachView(this);

        homePresenterE = new HomeHeaderPresenter();
        homePresenterE.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The data load runs only here on first inflation. Coming back to the fragment reuses the
        // old views without fetching again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_tab, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            // The city label is set from the application's current city before the first load.
            showCityName(FocusApplication.getApp().getCurrentCityName());
            loadData();
        }
        return rootView;
    }

    @Override
    public void onTabShown() {
        super.onTabShown();
        // The activity is cast to MainActivity. The ad log is sent and the header animations
        // restarted only when tab index 0 is the current tab.
        if (getActivity() != null && ((MainActivity) getActivity()).mTabHost.getCurrentTab() == 0) {
            hideHeaders();

            if (advPresenter != null) {
                SendAdvLogModel logModel = new SendAdvLogModel();
                logModel.setType(2);
                logModel.setReferer_url("hots");
                advPresenter.sendAdvLog(logModel);

                // onTabVisible is reached only when advPresenter is non-null.
                advHeaderView.onTabVisible();
            }
        }
        // The button is brought back only when a URL has already been stored in its tag.
        if (StringUtils.isNotEmpty((String) home_red_packet.getTag())) {
            showRedPacket();
        }
    }

    @Override
    public void onTabHidden() {
        super.onTabHidden();
        // showHeaders stops the carousel loop and the headline flipping while the tab is hidden.
        showHeaders();
    }

    private void initViews() {
        setupFeedList();
    }

    /**
     * 初始化feed列表
     */
    private void setupFeedList() {
        feedListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The scroll-state hook runs on every state change, before the check for idle.
                onListScrollStateChanged();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) feedListView.getRecyclerView().getLayoutManager();
                    // The first visible adapter position is compared with each header's stored
                    // position. For example, a carousel at position 1 keeps looping when the first
                    // visible item is 0 or 1 and stops at 2. A header that is not attached has
                    // position -1, so any position of 0 or more stops it.
                    int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                    if (lastVisibleItem <= advHeaderView.getPosition()) {
                        advHeaderView.startLoop();
                    } else {
                        advHeaderView.stopLoop();
                    }

                    if (lastVisibleItem <= headlineHeaderView.getPosition()) {
                        headlineHeaderView.startFlipping();
                    } else {
                        headlineHeaderView.stopFlipping();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Red-packet moves are skipped when the list cannot scroll either way. A negative
                // dy, the content moving back toward the top, shows the button, a positive dy
                // hides it, and zero does nothing.
                if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
                    if (dy < 0) {
                        showRedPacket();
                    } else if (dy > 0) {
                        hideRedPacket();
                    }
                }
            }
        });

        DividerDecoration divider = new DividerDecoration(getResources().getColor(R.color.standard_background),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        // Dividers are not drawn around headers, the footer or the last item.
        divider.setDrawHeaderFooter(false);
        divider.setDrawLastItem(false);
        feedListView.addItemDecoration(divider);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        feedListView.setLayoutManager(layoutManager);
        setupAdapter();
        feedListView.getRecyclerView().setHasFixedSize(true);
        // With progress set, the adapter shows a progress view until showRecycler or the adapter's
        // own content switches the display.
        feedListView.setAdapterWithProgress(feedAdapter);

        setupListeners();
    }

    /**
     * adapter的初始化
     */
    private void setupAdapter() {
        // Every viewType gets a HomeRecommendNewHolder, so all feed rows share one layout.
        feedAdapter = new RecyclerArrayAdapter<HomeCommonListVO.ListItemVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeRecommendNewHolder(parent);
            }

        };
        // Passing this as the more listener means that reaching the "more" view calls onMoreShow,
        // which asks the feed presenter for the next page.
        feedAdapter.setMore(R.layout.recycler_view_more_with_bottom_space, this);
        feedAdapter.setNoMore(R.layout.recycler_view_nomore_with_bottom_space, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the "no more" view resumes paging, which shows the "more" view again.
                feedAdapter.resumeMore();
            }
        });
        feedAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                // Tapping the error view reruns the whole load, headers included.
                loadData();
            }
        });

        // The entrance header and a loading header are added before any data arrives.
        // insertMarketingHeader sorts each later header into place, so the order in which
        // responses come back does not decide header order.
        insertMarketingHeader(entranceHeaderView);
        loadingHeader = new LoadingHeaderView(getContext());
        insertMarketingHeader(loadingHeader);

        // The footer view is added after the headers and the feed rows.
        feedAdapter.addFooter(new FooterView(getContext()));
    }

    private void setupListeners() {
        feedListView.setRefreshListener(this);
        feedAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                MobclickAgent.onEvent(getContext(), "home_tuijian_feed_loupan_click");
                // Only positions 0 to 4 send a per-position analytics event, as well as the
                // general click event sent just before.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(), "feed_location1a");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getActivity(), "feed_location2a");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getActivity(), "feed_location3a");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getActivity(), "feed_location4a");
                        break;
                    case 4:
                        MobclickAgent.onEvent(getActivity(), "feed_location5a");
                        break;
                }
                NaviBuildData data = new NaviBuildData();
                // The click position is used directly as an index into getAllData().
                data.pid = feedAdapter.getAllData().get(position).pid;
                data.projName = feedAdapter.getAllData().get(position).projName;
                BuildDetailActivity.start(getContext(), data);
            }
        });
    }


    /**
     * Names longer than four characters keep their first three followed by "...". A five-character
     * name shows as three characters plus the dots, and a four-character name shows whole. When
     * isNotEmpty rejects the name, the old text stays.
     */
    private void showCityName(String cityName) {
        if (StringUtils.isNotEmpty(cityName)) {
            if (cityName.length() > 4) {
                cityName = cityName.substring(0, 3) + "...";
                cityTxt.setText(cityName);
            } else {
                cityTxt.setText(cityName);
            }
        }
    }

    @Override
    public void loadData() {
        // The carousel pager's init flag is cleared before the new ad data arrives.
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.setInit(false);
        }
        // The entrance refresh and the four loads are started together and complete through
        // separate callbacks in any order. The carousel, headline and first and second marketing
        // cards come from onAdsLoaded. The other header updates and the feed rows reach this
        // fragment through the presenter callbacks.
        entranceHeaderView.refresh();
        feedPresenter.loadFeed();
        loadAdvertisements();
        homePresenterD.loadMarketing();
        homePresenterE.loadHeader();
    }

    /**
     * Used after a city change. It empties the feed and shows progress before starting a new load.
     */
    public void reload() {
        feedAdapter.clear();
        feedListView.showProgress();
        if (entranceHeaderView != null) {
            entranceHeaderView.clear();
        }
        if (advHeaderView != null) {
            // Type 1 headers are removed and the old carousel is released. A fresh AdvHeaderView
            // with an empty list then makes the next non-empty ad response count as changed and be
            // inserted again.
            removeMarketingHeaders(1);
            advHeaderView.release();
            advHeaderView = new AdvHeaderView(this);
        }
        loadData();
    }

    public void onPageLeave() {

    }

    /**
     * 加载广告
     */
    private void loadAdvertisements() {
        // The request carries the current city id, the fixed channel value and cache enabling.
        // cityId is also reused below for the exposure reports.
        final AdRequest params = new AdRequest();
        final int cityId = FocusApplication.getApp().getCurrentCityId();
        params.setCityId(cityId);
        params.setChannelId(142);
        params.setCacheEnabled(true);
        // Each loadData cancels a request still running and replaces this field, so onDestroy
        // unsubscribes the latest subscription.
        if (adSubscription != null && !adSubscription.isUnsubscribed()) {
            adSubscription.unsubscribe();
        }
        // The request runs on the IO scheduler and results are observed on the main thread, so
        // onAdsLoaded can change views directly.
        adSubscription = params.request(ApiFactory.createRetrofit(params).create(AdService.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    // Failures are swallowed. The headers keep what they showed before, and
                    // showRecycler is not called from this path.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object obj) {
                        // The response object is cast to a map from position id to ad model.
                        onAdsLoaded((Map<String, NewAdModel>) obj);
                    }

                    @SuppressWarnings("unchecked")
                    public void onAdsLoaded(Map<String, NewAdModel> map) {
                        //轮播图广告位广告
                        ArrayList<NewAdModel> adModelArrayList = new ArrayList<>();
                        // When a position id is missing, map.get returns null and the chained
                        // setPosId throws. The catch then skips that slot, so the carousel keeps
                        // only the positions present, in this fixed order.
                        try {
                            adModelArrayList.add(map.get("102006").setPosId("102006").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            adModelArrayList.add(map.get("102009").setPosId("102009").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            adModelArrayList.add(map.get("102010").setPosId("102010").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            adModelArrayList.add(map.get("102011").setPosId("102011").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            adModelArrayList.add(map.get("102012").setPosId("102012").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            adModelArrayList.add(map.get("110116").setPosId("110116").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }

                        // Only models with a link URL become carousel entries. Each one keeps its
                        // position id, city id, image, link and the tracking link lists.
                        ArrayList<AdvModel.AdvData> datas = new ArrayList<>();
                        for (NewAdModel newAdModel : adModelArrayList) {
                            if (newAdModel != null && newAdModel.getLinkUrl() != null) {
                                String link = newAdModel.getLinkUrl();

                                AdvModel.AdvData data = new AdvModel.AdvData();
                                data.setAd_pos_id(newAdModel.posId);
                                data.setCity_id(newAdModel.cityId + "");
                                // city_name is not a real name but a fixed label followed by the
                                // numeric city id.
                                data.setCity_name("城市id:" + newAdModel.cityId);
                                data.setArea_code(newAdModel.cityId + "");
                                data.setCoverUrl(newAdModel.getImageUrl());
                                data.setLink(link);
                                data.setPvLinkList(newAdModel.getPvLinkList());
                                data.setClickLinkList(newAdModel.getClickLinkList());
                                // isAd is true only when adFlag is exactly 1.
                                data.isAd = newAdModel.adFlag == 1;

                                // The id is the text between the last '/' and the last '.', e.g. a
                                // link ending in /123.html gives "123". If that text is not a
                                // number, id stays null and no live fields are set.
                                if (link.contains("zhibo.focus")) {
                                    String id = null;
                                    try {
                                        String candidate = link.substring(link.lastIndexOf("/") + 1, link.lastIndexOf("."));
                                        Long.parseLong(candidate);
                                        id = candidate;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (id != null) {
                                        data.setLive_id(id);
                                        data.setSupport_type("live");
                                    }
                                }
                                datas.add(data);
                            }
                        }

                        // There are three outcomes. With no entries, the list is cleared and type
                        // 1 headers are removed. With a different list, the data is replaced, the
                        // header is added or refreshed, the list jumps to the top and looping
                        // starts. With an identical list, nothing is touched, so a repeated
                        // response does not restart the carousel.
                        if (datas.size() == 0) {
                            advHeaderView.advDataList.clear();
                            advHeaderView.setDataChanged(true);
                            removeMarketingHeaders(1);
                        } else if (!StringUtils.isSameList(advHeaderView.advDataList, datas)) {
                            advHeaderView.advDataList.clear();
                            advHeaderView.advDataList.addAll(datas);
                            advHeaderView.setDataChanged(true);
                            addMarketingHeader(advHeaderView);
                            feedListView.scrollToPosition2(0);
                            advHeaderView.startLoop();
                        }

                        //头条广告位广告
                        ArrayList<NewAdModel> headlinesArrayList = new ArrayList<>();
                        try {
                            headlinesArrayList.add(map.get("222391").setPosId("222391").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            headlinesArrayList.add(map.get("222295").setPosId("222295").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            headlinesArrayList.add(map.get("222296").setPosId("222296").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            headlinesArrayList.add(map.get("222297").setPosId("222297").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            headlinesArrayList.add(map.get("222298").setPosId("222298").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        try {
                            headlinesArrayList.add(map.get("222299").setPosId("222299").setCityId(params.getCityId()));
                        } catch (Exception ignored) {
                        }
                        List<HeadlineItem> headLines = new ArrayList<>();
                        for (NewAdModel newAdModel : headlinesArrayList) {
                            if (newAdModel != null && newAdModel.getLinkUrl() != null
                                    && newAdModel.input != null && !newAdModel.input.isEmpty()
                                    && newAdModel.link != null && !newAdModel.link.isEmpty()) {
                                HeadlineItem item = new HeadlineItem();
                                // The title and link are taken from the first element of input
                                // and link, so entries with either list empty are skipped.
                                item.title = newAdModel.input.get(0).content;
                                item.link = newAdModel.link.get(0).content;
                                item.posId = newAdModel.posId;
                                headLines.add(item);
                            }
                        }
                        // With no usable headline, showMarketingEmpty removes the type 3 headers
                        // instead of leaving stale ones.
                        if (headLines.size() > 0) {
                            showHeadlines(headLines);
                        } else {
                            showMarketingEmpty();
                        }

                        // A marketing card is shown only when its model has an image URL. The
                        // exposure report and pingPv run each time a response arrives with it,
                        // even when the ad is unchanged.
                        NewAdModel adModel1 = map.get("222392");
                        if (adModel1 != null && adModel1.getImageUrl() != null) {
                            firstMarketingHeader.setAdModel(adModel1);
                            addMarketingHeader(firstMarketingHeader);
                            AdStatistics.reportExposure(cityId + "", "222392");
                            adModel1.pingPv();
                        } else {
                            // When the ad is absent, every header of this card's type is removed,
                            // and removing a card that is not attached does nothing.
                            removeMarketingHeaders(firstMarketingHeader.getType());
                        }

                        NewAdModel adModel2 = map.get("222393");
                        if (adModel2 != null && adModel2.getImageUrl() != null) {
                            secondMarketingHeader.setAdModel(adModel2);
                            addMarketingHeader(secondMarketingHeader);
                            AdStatistics.reportExposure(cityId + "", "222393");
                            adModel2.pingPv();
                        } else {
                            removeMarketingHeaders(secondMarketingHeader.getType());
                        }

                        // Progress gives way to the list once the ad response is handled, whether
                        // or not the feed has arrived yet.
                        feedListView.showRecycler();
                    }
                });
    }

    /**
     * 显示头条
     *
     * @param items 头条数据
     */
    public void showHeadlines(final List<HeadlineItem> items) {
        //先判断内容是否一致，不一致则更新
        if (!StringUtils.isSameList(headlineHeaderView.getHeadlines(), items)) {
            headlineHeaderView.clearHeadlines();
            headlineHeaderView.setHeadlines(items);
            headlineHeaderView.setDataChanged(true);
            addMarketingHeader(headlineHeaderView);
            // Flipping runs only with two or more items, so a single headline stays still.
            if (items.size() > 1) {
                headlineHeaderView.startFlipping();
            } else {
                headlineHeaderView.stopFlipping();
            }
        }
        // After a headline update, the first type 5 header loses its top margin, but only when no
        // type 4 header exists.
        List<BaseHeaderView> loadings = findMarketingHeaders(5);
        if (StringUtils.isNotEmpty(loadings) && StringUtils.isEmpty(findMarketingHeaders(4))) {
            ((MarketingHeaderView) loadings.get(0)).setShowTopMargin(false);
        }
    }

    public void showMarketingEmpty() {
        // This reverses showHeadlines: once type 3 headers are gone, the first type 5 header gets
        // its top margin back.
        removeMarketingHeaders(3);
        List<BaseHeaderView> loadings = findMarketingHeaders(5);
        if (!StringUtils.isEmpty(loadings)) {
            ((MarketingHeaderView) loadings.get(0)).setShowTopMargin(true);
        }
    }

    @Override
    public void updateMarketingHeaders(List<MarketingVO> marketings) {
        // A null or empty list leaves the current cards as they are. Otherwise the attached type 5
        // headers are reconciled with the new list.
        if (StringUtils.isNotEmpty(marketings)) {
            List<BaseHeaderView> items = findMarketingHeaders(5);
            int itemCount = items.size();
            int kOfMarketings = marketings.size();
            // With more views than entries, each entry updates a view in order and the spare views
            // are detached and cached. For example, 3 views and 2 entries update views 0 and 1,
            // and view 2 is removed and pushed into the deque.
            if (itemCount > kOfMarketings) {
                for (int i = 0; i < itemCount; i++) {
                    MarketingHeaderView view = (MarketingHeaderView) items.get(i);
                    if (view == null) {
                        view = new MarketingHeaderView(this, null);
                    }
                    // The first card gets a top margin when there is no type 3 header or when a
                    // type 4 header exists. Every other card gets none.
                    if (i == 0 && (StringUtils.isEmpty(findMarketingHeaders(3)) || StringUtils.isNotEmpty(findMarketingHeaders(4)))) {
                        view.setShowTopMargin(true);
                    } else {
                        view.setShowTopMargin(false);
                    }
                    if (i <= kOfMarketings - 1) {
                        MarketingVO marketing = marketings.get(i);
                        view.setContent(marketing.content);
                        view.setTitle(marketing.title);
                        addMarketingHeader(view);
                    } else {
                        // After each removal the remaining headers are renumbered, so the next
                        // spare view's stored position still matches the adapter. Setting -1 marks
                        // the view as detached, so a later addMarketingHeader inserts it again
                        // instead of refreshing it.
                        removeFeedItem(view.getPosition());
                        view.setPosition(-1);
                        marketingHeaders.addFirst(view);
                    }
                }
            } else {
                // With at most as many views as entries, existing views are updated first and
                // extra entries take cached views. For example, 1 view and 3 entries update view 0
                // and fill entries 1 and 2 from the deque or from new views.
                for (int i = 0; i < kOfMarketings; i++) {
                    MarketingVO targetMarketing = marketings.get(i);
                    MarketingHeaderView view;
                    if (itemCount > 0 && i <= itemCount - 1) {
                        view = (MarketingHeaderView) items.get(i);
                        view.setContent(targetMarketing.content);
                        view.setTitle(targetMarketing.title);
                    } else {
                        // pollFirst returns null when the deque is empty. A new view then gets its
                        // content through the constructor, while a reused one gets it through
                        // setContent.
                        view = marketingHeaders.pollFirst();
                        if (view == null) {
                            view = new MarketingHeaderView(this, targetMarketing.content);
                        } else {
                            view.setContent(targetMarketing.content);
                        }
                        view.setTitle(targetMarketing.title);
                    }
                    if (i == 0 && (StringUtils.isEmpty(findMarketingHeaders(3)) || StringUtils.isNotEmpty(findMarketingHeaders(4)))) {
                        view.setShowTopMargin(true);
                    } else {
                        view.setShowTopMargin(false);
                    }
                    // Views that are already attached are only refreshed in place, and new or
                    // reused ones are sorted into the header list.
                    addMarketingHeader(view);
                }
            }
        }
    }

    @Override
    public void showMoreError() {
        // A failed load clears all type 5 headers, and the MarketingHeaderView ones go into the
        // reuse deque.
        removeMarketingHeaders(5);
    }

    @Override
    public void setFeedList(ArrayList<HomeCommonListVO.ListItemVO> itemList) {
        // The first page replaces every row, and later pages are appended by addFeedList.
        feedAdapter.clear();
        feedAdapter.addAll(itemList);
    }

    @Override
    public void addFeedList(ArrayList<HomeCommonListVO.ListItemVO> itemList) {
        feedAdapter.addAll(itemList);
    }

    @Override
    public void showFeedEmpty() {
        // When the feed has no rows yet, paging is paused before addAll. In both cases addAll
        // receives an empty list, so the adapter gets an add call with no items.
        if (feedAdapter.getAllData().size() == 0) {
            feedAdapter.pauseMore();
            feedAdapter.addAll(new ArrayList());
        } else {
            feedAdapter.addAll(new ArrayList());
        }
    }

    @OnClick(R.id.current_city_layout)
    void chooseCity() {
        Intent intent = new Intent(getActivity(), CityActivity.class);
        // The request is started on the activity, so the result with code 1001 goes to the
        // activity's onActivityResult and not to this fragment.
        getActivity().startActivityForResult(intent, 1001);
        MobclickAgent.onEvent(getActivity(), "homepage_location");    //统计选择城市
    }

    @OnClick(R.id.search_layout)
    void search() {
        // Taps that isFastClick flags are ignored, which stops a double tap from opening search
        // twice.
        if (!ClickThrottle.isFastClick()) {
            MobclickAgent.onEvent(getActivity(), "homepage_search"); //统计点击搜索
            FocusSearchActivity.start(getActivity(), 0, searchView);
        }
    }

    @OnClick(R.id.search_map)
    void map() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    @OnClick(R.id.refresh_btn)
    void refreshShowProgress() {
        // Unlike reload, this keeps the current rows and headers and only shows progress while all
        // the loads run again.
        feedListView.showProgress();
        loadData();
    }

    public void onCitySelected(CitiesModel.City city) {
        // The label is updated first, then reload clears the old city's feed and carousel.
        showCityName(city.getDesc());
        reload();
    }

    public void scrollToTop() {
        if (feedListView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) feedListView.getRecyclerView().getLayoutManager();
            int lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // When the first item is already visible nothing happens. Otherwise the list jumps
            // straight to the top and the header animations start again.
            if (lastVisibleItem != 0) {
                feedListView.getRecyclerView().scrollToPosition(0);
                hideHeaders();
            }
        }
    }

    private void showHeaders() {
        // Only headers that are attached, meaning their position is not -1, are stopped here. This
        // runs when the tab is hidden.
        if (advHeaderView.getPosition() != -1) {
            advHeaderView.stopLoop();
        }
        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.stopFlipping();
        }
    }

    private void hideHeaders() {
        // The mirror of showHeaders: it starts the loop and the flipping of attached headers. It
        // is called when the tab is shown or the list returns to the top.
        if (advHeaderView.getPosition() != -1) {
            advHeaderView.startLoop();
        }
        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.startFlipping();
        }
    }

    @Override
    public void onMoreShow() {
        // The feed presenter answers with addFeedList, showFeedEmpty or showMoreError.
        if (feedPresenter != null) {
            feedPresenter.loadMoreFeed();
        }
    }

    @Override
    public void onMoreClick() {

    }

    /**
     * This relies on the stored position being current. A header that is already attached gets
     * notifyItemRangeChangedLocked for its range, and a detached one goes through the sorted
     * insert.
     */
    private void addMarketingHeader(BaseHeaderView header) {
        if (feedAdapter != null) {
            if (header.getPosition() != -1) {
                feedAdapter.notifyItemRangeChangedLocked(header.getPosition(), header.getPosition() + 1);
            } else {
                insertMarketingHeader(header);
            }
        }
    }

    /**
     * Inserts a header at its sorted place among the BaseHeaderView entries already in getHeaders(), using
     * BaseHeaderView's own ordering. Entries that are not BaseHeaderView are left out of the sort,
     * so the index counts only BaseHeaderView headers. After every insert all positions are
     * renumbered.
     */
    private void insertMarketingHeader(BaseHeaderView newHeader) {
        // Example: the existing headers are entrance and loading. If the sort places the new
        // header second, indexOf returns 1 and it is added at header index 1, and afterward the
        // positions are 0, 1 and 2. Callers must not pass a header that is already attached, since
        // indexOf would then find only one of its two entries.
        if (feedAdapter != null) {
            List<RecyclerArrayAdapter.HeaderAdapterCallback> headers = feedAdapter.getHeaders();
            if (StringUtils.isNotEmpty(headers)) {
                //先取出已添加进来的headers
                List<BaseHeaderView> exists = new ArrayList<>(headers.size());
                for (RecyclerArrayAdapter.HeaderAdapterCallback header : headers) {
                    if (header instanceof BaseHeaderView) {
                        exists.add((BaseHeaderView) header);
                    }
                }
                //然后加入新的header
                exists.add(newHeader);
                //把新的header加入后重新排序
                Collections.sort(exists);
                //寻找这个header在排序后列表中的位置，并添加到目标位置
                int index = exists.indexOf(newHeader);
                feedAdapter.addHeader(newHeader, index);
                //刷新所有marketing headers的位置信息
                refreshHeaderPositions();
            } else {
                // When there are no headers yet, the header is added at the end with no sorting
                // needed.
                feedAdapter.addHeader(newHeader);
                refreshHeaderPositions();
            }
        }
    }

    /**
     * Returns the matching headers in adapter order, or an empty list when none match. As a side
     * effect it also stores each match's current index. It reads feedAdapter without a null check,
     * so it may be called only after setupAdapter.
     */
    private List<BaseHeaderView> findMarketingHeaders(int type) {
        List<BaseHeaderView> result = new ArrayList<>();
        List<RecyclerArrayAdapter.HeaderAdapterCallback> headers = feedAdapter.getHeaders();
        if (StringUtils.isNotEmpty(headers)) {
            for (int i = 0; i < headers.size(); i++) {
                RecyclerArrayAdapter.HeaderAdapterCallback header = headers.get(i);
                if (header instanceof BaseHeaderView && ((BaseHeaderView) header).getType() == type) {
                    ((BaseHeaderView) header).setPosition(i);
                    result.add((BaseHeaderView) header);
                }
            }
        }
        return result;
    }

    /**
     * Each matching header is marked -1, notified through onRemove and taken out of the adapter.
     * The positions are renumbered even when nothing matched.
     */
    private void removeMarketingHeaders(int type) {
        if (feedAdapter != null) {
            List<RecyclerArrayAdapter.HeaderAdapterCallback> headers = feedAdapter.getHeaders();
            if (StringUtils.isNotEmpty(headers)) {
                for (RecyclerArrayAdapter.HeaderAdapterCallback header : headers) {
                    if (header instanceof BaseHeaderView && ((BaseHeaderView) header).getType() == type) {
                        ((BaseHeaderView) header).setPosition(-1);
                        ((BaseHeaderView) header).onRemove();
                        feedAdapter.removeHeader(header);
                        if (header instanceof MarketingHeaderView) {
                            marketingHeaders.addFirst((MarketingHeaderView) header);
                        }
                    }
                }
            }
            refreshHeaderPositions();
        }
    }

    /**
     * The argument is a header index, not a feed-row index. The header there is removed and the
     * others are renumbered.
     */
    private void removeFeedItem(int position) {
        if (feedAdapter != null) {
            feedAdapter.removeHeader(feedAdapter.getHeader(position));
            refreshHeaderPositions();
        }
    }

    /**
     * Sets each BaseHeaderView's position to its current index in getHeaders(). This must run after every
     * add or remove, because removeFeedItem and the scroll checks use getPosition(), and -1 marks
     * a header that is not attached.
     */
    private void refreshHeaderPositions() {
        // Example: after the header at index 1 of three is removed, the header that was at 2 now
        // stores 1.
        List<RecyclerArrayAdapter.HeaderAdapterCallback> headers = feedAdapter.getHeaders();
        if (StringUtils.isNotEmpty(headers)) {
            for (int i = 0; i < headers.size(); i++) {
                RecyclerArrayAdapter.HeaderAdapterCallback header = headers.get(i);
                if (header instanceof BaseHeaderView) {
                    ((BaseHeaderView) header).setPosition(i);
                }
            }
        }
    }

    /**
     * Releases every BaseHeaderView still attached. onDestroy calls it last, after the adapter has
     * been cleared and the cached views released.
     */
    private void releaseMarketingHeaders() {
        if (feedAdapter != null) {
            List<RecyclerArrayAdapter.HeaderAdapterCallback> headers = feedAdapter.getHeaders();
            if (StringUtils.isNotEmpty(headers)) {
                for (RecyclerArrayAdapter.HeaderAdapterCallback header : headers) {
                    if (header instanceof BaseHeaderView) {
                        ((BaseHeaderView) header).release();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the request stops onAdsLoaded from touching the views after the fragment is
        // destroyed.
        if (adSubscription != null && !adSubscription.isUnsubscribed()) {
            adSubscription.unsubscribe();
            adSubscription = null;
        }

        if (advPresenter != null) {
            advPresenter.detachView();
        }
        if (feedPresenter != null) {
            feedPresenter.destroy();
        }

        if (homePresenterD != null) {
            homePresenterD.cancel();
        }

        // The carousel is only stopped here. Attached headers, the carousel included, are released
        // later by releaseMarketingHeaders.
        if (advHeaderView != null) {
            advHeaderView.stopLoop();
        }

        if (headlineHeaderView != null) {
            headlineHeaderView.release();
        }
        if (secondMarketingHeader != null) {
            secondMarketingHeader.release();
        }

        if (activityHeaderView != null) {
            activityHeaderView.release();
        }

        if (homePresenterB != null) {
            homePresenterB.release();
        }
        if (homePresenterE != null) {
            homePresenterE.destroy();
        }
        if (feedAdapter != null) {
            feedAdapter.clear();
        }
        // Views in the deque are detached from the adapter, so they are released here one by one,
        // and the deque is then emptied.
        for (MarketingHeaderView header : marketingHeaders) {
            header.release();
        }
        marketingHeaders.clear();
        releaseMarketingHeaders();
    }


    public void showRedPacket() {
        // Does nothing when no URL is stored or a show animation is already running. A running
        // hide is cancelled so the two animations do not fight over translationY.
        if (!StringUtils.isEmpty((String) home_red_packet.getTag())) {

            if (redPacketShowing) {
                return;
            }
            if (redPacketHiding) {
                redPacketAnimator.cancel();
            }

            // Visibility is set before the animation because a finished hide leaves the view GONE.
            home_red_packet.setVisibility(View.VISIBLE);


            ViewCompat.animate(home_red_packet).translationY(0)
                    .setInterpolator(interpolator).withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            redPacketShowing = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            redPacketShowing = false;
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                            redPacketShowing = false;
                        }
                    }).start();
        }
    }

    public void hideRedPacket() {
        // Does nothing while either animation runs, so a hide never interrupts a show. Unlike
        // showRedPacket, it does not check the tag.
        if (redPacketShowing || redPacketHiding) {
            return;
        }
        // The button slides down 800 pixels and becomes GONE only when the animation ends. A
        // cancelled hide leaves it visible at its part-way offset.
        redPacketAnimator = ViewCompat.animate(home_red_packet).translationY(800)
                .setInterpolator(interpolator).withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        redPacketHiding = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        redPacketHiding = false;
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        redPacketHiding = false;
                    }
                });
        redPacketAnimator.start();
    }

    @OnClick(R.id.home_red_packet)
    void home_red_packet(View v) {
        // Users who are not logged in are sent to login. Others get a web view for the tagged URL,
        // with sharing turned off.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().canShare(false).url((String) home_red_packet.getTag()).build());
        }
    }

    @Override
    public void onRedPacketChanged(String tag) {
        // An empty tag hides the button and stores the empty value, so later showRedPacket calls
        // do nothing until a new URL arrives.
        home_red_packet.setVisibility(StringUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        home_red_packet.setTag(tag);
    }
}
