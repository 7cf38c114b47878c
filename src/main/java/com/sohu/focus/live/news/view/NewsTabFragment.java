/*
 * Shows one news tab as a paged, pull-to-refresh list. The tab model comes from the fragment
 * arguments, loadData fetches page mCurrentPage and appends it, and the adapter's more footer
 * calls loadData again for the next page. On a first-page success for the tab whose id is "0",
 * getNewAd fetches up to two ad items and inserts them into the same adapter. Item clicks open an
 * article, an ad page or a live room, chosen by the item's ad URL. The pending list request and
 * the ad subscription are dropped in onDestroy.
 */
package com.sohu.focus.live.news.view;

import android.graphics.Color;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.network.PvReporter;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.news.request.NewsListRequest;
import com.sohu.focus.live.news.adapter.NewsAdapter;
import com.sohu.focus.live.news.model.NewsDTO;
import com.sohu.focus.live.news.model.NewsTitleModel;
import com.sohu.focus.live.news.model.NewsVO;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsTabFragment extends FocusBaseFragment {

    public static final String TAG = "NewsTabFragment";

    public static final int START_PAGE = 1;
    public static final String BUNDLE_NEWS_TITLE_MODEL = "BUNDLE_NEWS_TITLE_MODEL";

    /**
     * Next page to request. It starts at START_PAGE, is reset by pull-to-refresh and is advanced
     * only after a non-empty page, so a failed page is requested again on retry.
     */
    private int mCurrentPage = START_PAGE;
    private NewsAdapter mAdapter;

    @BindView(R.id.recycler_view)
    EasyRecyclerView recyclerView;
    public NewsTitleModel mNewsTitleModel;
    private Subscription mSubscription;

    /**
     * Chooses the destination by the item's ad URL. No ad URL means a plain article. A URL
     * containing neither live marker opens in the web view as an ad. Any other URL is treated as a
     * live room link.
     */
    private final RecyclerArrayAdapter.OnItemClickListener mOnItemClickListener =
            position -> {
                NewsVO news = mAdapter.getItem(position);
                if(StringUtils.isEmpty(news.getAdUrl())){
                    // The share card reuses the article's own title, its abstract and the same URL
                    // that is opened.
                    String newUrl = AppUrls.getNewsUrl(news.getCitySuffix(), news.getDesId());
                    ShareInfoModel.ShareInfoData shareInfoData = new ShareInfoModel.ShareInfoData();
                    shareInfoData.setTitle(news.getTitle()+
                            String.format("", news.getCityName()));
                    shareInfoData.setDesc(news.getNewsAbstract());
                    shareInfoData.setUrl(newUrl);
                    FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder()
                            .title(news.getTitle())
                            .moreAction(2)
                            .shareInfo(shareInfoData)
                            .url(newUrl).build());
                }else if(!news.getAdUrl().contains("zhibo.focus") && !news.getAdUrl().contains("zhibo-focus")){
                    FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder()
                            .url(news.getAdUrl()).build());
                    // Ad clicks are reported twice: once through AdStatistics and once per photo
                    // URL through PvReporter. Ad items built in getNewAd carry their image URL as
                    // their single photo.
                    AdStatistics.reportClick(news.getCityId(), news.getDesId());
                    if(news.getPhotos() != null){
                        for(String url : news.getPhotos()){
                            PvReporter.report(url);
                        }
                    }
                }else{
                    try {
                        // Takes the text between the last slash and the last dot, so
                        // .../live/12345.html gives 12345. A URL with no dot, or with its last dot
                        // before the last slash, makes substring throw, and the catch below skips
                        // the launch.
                        String id = news.getAdUrl().substring(news.getAdUrl().lastIndexOf("/") + 1, news.getAdUrl().lastIndexOf("."));
                        // throws if the live id is not numeric
                        Long.parseLong(id);
                        new LiveRoomLauncher(requireContext()).launch(id, 3);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
    /**
     * Fires when the load-more footer becomes visible and fetches page mCurrentPage.
     */
    private RecyclerArrayAdapter.OnMoreListener mOnMoreListener = new RecyclerArrayAdapter.OnMoreListener() {
        @Override
        public void onMoreShow() {
            loadData();
        }

        @Override
        public void onMoreClick() {
        }
    };
    private RecyclerArrayAdapter.OnErrorListener mOnErrorListener = new RecyclerArrayAdapter.OnErrorListener() {
        @Override
        public void onErrorShow() {

        }

        @Override
        public void onErrorClick() {
            // Tapping the error footer calls resumeMore. This footer follows the pauseMore calls
            // in loadData's failure branches.
            mAdapter.resumeMore();
        }
    };
    private RecyclerArrayAdapter.OnNoMoreListener mOnNoMoreListener = new RecyclerArrayAdapter.OnNoMoreListener() {
        @Override
        public void onNoMoreShow() {

        }

        @Override
        public void onNoMoreClick() {
            mAdapter.resumeMore();
        }
    };
    /**
     * The inflated view is kept across onCreateView calls, so the layout is inflated, bound and
     * set up once per fragment instance.
     */
    private View contentView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when no arguments were set. loadData and release both read its id.
            mNewsTitleModel = (NewsTitleModel) bundle.getSerializable(BUNDLE_NEWS_TITLE_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the cached view is reused, binding and initView are skipped, so the adapter and its
        // items survive the view being recreated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_news_tab, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including with a reused contentView. mCurrentPage is not
        // reset here, so a recreated view requests the page after the last one loaded, not page 1.
        loadData();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Divider colour and thickness come from resources, plus two 22dp values converted to
        // pixels. Header, footer and the last item get no divider.
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.standard_line_light),
                getResources().getDimensionPixelOffset(R.dimen.margin_new_line), ScreenUtil.dpToPx(getContext(), 22f), ScreenUtil.dpToPx(getContext(), 22f));
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(dividerDecoration);

        recyclerView.setRefreshListener(() -> {
            // Refresh restarts at the first page. The success path clears the old items only when
            // mCurrentPage equals START_PAGE.
            mCurrentPage = START_PAGE;
            loadData();
        });

        mAdapter = new NewsAdapter(getContext());
        mAdapter.setMore(R.layout.recycler_view_more, mOnMoreListener);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, mOnNoMoreListener);
        mAdapter.setError(R.layout.recycler_view_error, mOnErrorListener);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        // The progress state stays until loadData's callbacks switch to the recycler, empty or
        // error view.
        recyclerView.setAdapterWithProgress(mAdapter);
    }

    private void loadData() {
        // Cancels whatever is registered under TAG plus the tab id before issuing the new page
        // request. release uses the same key.
        RequestManager.getInstance().cancel(TAG + mNewsTitleModel.getId());
        NewsListRequest request = new NewsListRequest(mNewsTitleModel.getId(), mCurrentPage, "" + mNewsTitleModel.getId());
        RequestManager.getInstance().execute(request, new HttpCallback2<NewsDTO, NewsDTO.Data>() {
            @Override
            public void onSuccess(NewsDTO.Data data) {
                // A missing or empty list shows the empty state only when nothing is listed yet.
                // The empty batch is still passed to the adapter, so the load-more footer gets a
                // result for this page.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    if (mAdapter.getCount() == 0) {
                        recyclerView.showEmpty();
                    }
                    mAdapter.addAll(new ArrayList<>());
                } else {
                    // The first page replaces the existing items. Ads are requested only for tab
                    // id "0", and they arrive asynchronously through getNewAd's subscriber.
                    if (mCurrentPage == START_PAGE) {
                        mAdapter.clear();
                        if(mNewsTitleModel.getId().equals("0")){
                            getNewAd();
                        }
                    }
                    List<NewsVO> list = data.getList();
                    mAdapter.addAll(list);
                    recyclerView.showRecycler();
                    // For example, page 1 loads, mCurrentPage becomes 2, and the next footer show
                    // requests page 2.
                    mCurrentPage++;
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.getInstance().error(e.getMessage());
                // If items are already listed, a failure keeps them visible and pauses load-more
                // instead of replacing the list with the error view. onServerError applies the
                // same rule after showing the server's message.
                if (mAdapter.getCount() == 0) {
                    recyclerView.showError();
                } else {
                    recyclerView.showRecycler();
                    mAdapter.pauseMore();
                }
            }

            @Override
            public void onServerError(NewsDTO backend, String message) {
                ToastUtil.show(message);
                if (mAdapter.getCount() == 0) {
                    recyclerView.showError();
                } else {
                    recyclerView.showRecycler();
                    mAdapter.pauseMore();
                }
            }
        });
    }

    private void getNewAd(){
        AdRequest request = new AdRequest();
        int cityId = FocusApplication.getInstance().getCurrentCityId();
        request.setCityId(cityId);
        request.setPosition(178);
        request.setNeedPv(true);
        // Only the latest subscription is kept in mSubscription, which onDestroy unsubscribes. The
        // request runs on the io scheduler and its results are delivered on the main thread.
        mSubscription = request.request(ApiFactory.createRetrofit(request).create(AdService.class))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onAdLoaded((Map<String, NewAdModel>)o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void onAdLoaded(Map<String, NewAdModel> map) {
                        NewAdModel model1 = map.get("");
                        NewAdModel model2 = map.get("");

                        // Each ad becomes a NewsVO and is listed only if it has both a title and a
                        // link. The first input entry gives the title, the first img entry the
                        // head image and the first link entry the target URL.
                        if (model1 != null) {
                            NewsVO news = new NewsVO();
                            news.setDesId("");
                            news.setCityId("" + cityId);
                            if (model1.input != null && model1.input.size() > 0) {
                                news.setTitle(model1.input.get(0).content);
                            }
                            if (model1.input != null && model1.input.size() > 1) {
                                news.setOperator(model1.input.get(1).content);
                            }
                            if (model1.img != null && model1.img.size() > 0) {
                                news.setHeadImg(model1.img.get(0).content);
                            }
                            if (model1.link != null && model1.link.size() > 0) {
                                news.setAdUrl(model1.link.get(0).content);
                            }
                            news.setPhotos(Collections.singletonList(model1.getImageUrl()));
                            if(news.getTitle() != null && news.getAdUrl()!= null) {
                                // Inserted at index 9, or at the end if the list is shorter. With
                                // 20 items it becomes the tenth row; with 4 items it goes to index
                                // 4.
                                mAdapter.add(news, Math.min(mAdapter.getCount(), 9));
                                recyclerView.showRecycler();
                                AdStatistics.reportExposure(news.getCityId(), news.getDesId());
                                if(model1.getPvLinkList() != null){
                                    for(String url : model1.getPvLinkList()){
                                        PvReporter.report(url);
                                    }
                                }
                            }

                        }
                        if (model2 != null) {
                            NewsVO news = new NewsVO();
                            news.setDesId("");
                            news.setCityId("" + cityId);
                            // Marked big, and flagged as an ad when adFlag is 1. Unlike the first
                            // ad, it takes no operator line.
                            news.isBig = true;
                            if (model2.input != null && model2.input.size() > 0) {
                                news.setTitle(model2.input.get(0).content);
                            }
                            if (model2.img != null && model2.img.size() > 0) {
                                news.setHeadImg(model2.img.get(0).content);
                            }
                            if (model2.link != null && model2.link.size() > 0) {
                                news.setAdUrl(model2.link.get(0).content);
                            }
                            news.isAd = model2.adFlag == 1;
                            news.setPhotos(Collections.singletonList(model2.getImageUrl()));
                            if(news.getTitle() != null && news.getAdUrl()!= null) {
                                // Goes to index 1, or to index 0 on an empty list. It is added
                                // after the first ad, so with 20 items the first ad shifts from
                                // index 9 to index 10.
                                mAdapter.add(news, Math.min(mAdapter.getCount(), 1));
                                recyclerView.showRecycler();
                                AdStatistics.reportExposure(news.getCityId(), news.getDesId());
                                if(model2.getPvLinkList() != null) {
                                    for(String url : model2.getPvLinkList()){
                                        PvReporter.report(url);
                                    }
                                }
                            }
                        }
                        // Fewer than 10 items after the ads stops load-more. For example, 6 news
                        // items plus 2 ads gives 8.
                        if(mAdapter.getCount() < 10){
                            mAdapter.stopMore();
                        }
                    }
                });
    }

    @OnClick(R.id.click_connection)
    void reconnect() {
        recyclerView.showProgress();
        loadData();
    }

    @Override
    public void release() {
        RequestManager.getInstance().cancel(TAG + mNewsTitleModel.getId());
    }

    @Override
    public void onDestroy() {
        // Cancels the pending list request, then the last ad subscription.
        release();
        if(mSubscription != null){
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
