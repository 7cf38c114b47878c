/*
 * Shows a paged list of new-house listings with a filter bar, entry points to search and the map,
 * and a floating red-packet button. The constructor creates the filter and house presenters, and
 * onCreate creates the red-packet presenter. onCreateView binds the views, builds the list and the
 * filter helper, and starts loading filters, houses and the red packet. The presenters report back
 * through onGetHouses, onGetMoreHouses, onNoMoreNewHouses and onError, which fill the adapter; the
 * totalCount of the first page decides whether showing the footer fetches another page. The
 * red-packet URL is stored as the button's tag, and scroll direction shows or hides the button
 * with animations guarded by two flags.
 */
package com.sohu.focus.live.newhouse.view;

import android.content.Intent;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.newsecondhouse.RecommendHouseHeader;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.homepage.contract.RedPacketCallback;
import com.sohu.focus.live.homepage.presenter.RedPacketPresenter;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.newhouse.adapter.NewHouseHolder;
import com.sohu.focus.live.newhouse.filter.FilterHelper;
import com.sohu.focus.live.newhouse.model.NewHouseModelVO;
import com.sohu.focus.live.newhouse.model.NewHousesVO;
import com.sohu.focus.live.newhouse.presenter.NewHouseFilterPresenter;
import com.sohu.focus.live.newhouse.presenter.NewHousePresenter;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewHouseFragment extends FocusBaseFragment
    implements RedPacketCallback,NewHouseView {

  private static final String TAG = "NewHouseFragment";

  /**
   * The show and hide animations of the red-packet button share this interpolator.
   */
  private final static Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

  @BindView(R.id.new_house_list) EasyRecyclerView recyclerView;
  @BindView(R.id.new_house_filter_line) View filterLine;
  @BindView(R.id.new_house_search) View search;
  @BindView(R.id.new_house_map) View map;
  @BindView(R.id.house_filter_area) TextView areaFilter;
  @BindView(R.id.house_filter_price) TextView priceFilter;
  @BindView(R.id.house_filter_roomtype) TextView bedroomFilter;
  @BindView(R.id.house_filter_more) TextView moreFilter;

  private RecyclerArrayAdapter<NewHouseModelVO> mAdapter;
  /**
   * A value of 0 turns off paging in onMoreShow, as is the case before the first result and while
   * recommendations are shown.
   */
  private int totalCount = 0;

  private NewHouseFilterPresenter filterPresenter;
  private NewHousePresenter housePresenter;
  private FilterHelper filterHelper;

  RecommendHouseHeader recommendHouseHeader;

  /**
   * The view is inflated only once and reused when the fragment's view is created again; binding,
   * setup and loading still run each time.
   */
  private View contentView;

  /**
   * When contentView is reused, recyclerView is the same instance, so without this flag each new
   * view creation would add another divider decoration.
   */
  private boolean dividerAdded;

  public NewHouseFragment() {
    filterPresenter = new NewHouseFilterPresenter();
    // housePresenter gets this fragment as its NewHouseView, so its results arrive through the
    // callbacks below.
    housePresenter = new NewHousePresenter(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must exist before onCreateView, because loadData calls loadRedPacket on it.
    mRedPacketPresenter = new RedPacketPresenter();
    mRedPacketPresenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (contentView == null) {
      contentView =
          inflater.inflate(R.layout.newhouse_fragment_home, container, false);
    }
    // Binding happens on every call, even for a reused view, so the fields point at contentView's
    // children before initView uses them.
    ButterKnife.bind(this, contentView);
    initView();
    loadData();
    return contentView;
  }

  public void initView() {
    recommendHouseHeader = new RecommendHouseHeader();
    search.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        MobclickAgent.onEvent(getContext(),"xinfang_search");
        MobclickAgent.onEvent(getContext(), "page_xinfang");
        FocusSearchActivity.naviToSearchHouseSuggest(getActivity(), 1, search);
      }
    });

    map.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        MobclickAgent.onEvent(getContext(),"xinfang_dituzhaofang");
        MobclickAgent.onEvent(getContext(), "page_xinfang");
        startActivity(intent);
      }
    });

    initRecyclerView();
    initFilterView();
  }

  private void initRecyclerView() {
    if (!dividerAdded) {
      recyclerView.addItemDecoration(
          new DividerDecoration(getContext().getResources().getColor(R.color.standard_background_f5),
              ScreenUtil.dpToPx(getContext(), 10.0f)));
      dividerAdded = true;
    }
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // A pull to refresh reloads the filters and the first page without clearing the filters the
    // user chose.
    recyclerView.setRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        refreshKeepFilter();
      }
    });
    recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The button is toggled only when the list can scroll, so a list short enough to fit the
        // screen never hides it. Scrolling up (dy < 0) shows the button, scrolling down hides it,
        // and dy == 0 does nothing.
        if(recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)){
          if (dy < 0) {
            showRedPacketButton();
          }else if(dy > 0){
            hideRedPacketButton();
          }
        }
      }
    });
    initAdapter();
  }

  private void initFilterView() {
    // The helper receives the filter line view and both presenters.
    filterHelper = new FilterHelper(getActivity(), filterLine, filterPresenter, housePresenter);
  }

  private void initAdapter() {
    mAdapter = new RecyclerArrayAdapter<NewHouseModelVO>(getActivity()) {
      @Override public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewHouseHolder(parent);
      }
    };
    // This runs when the load-more footer becomes visible. With 20 rows shown and totalCount 45,
    // it fetches the next page. With 0 rows, it fetches the first page again. With 45 of 45 rows,
    // or with 5 recommendations and totalCount 0, it appends an empty list, the same call that
    // onNoMoreNewHouses uses to end paging.
    mAdapter.setMore(R.layout.recycler_view_more, new RecyclerArrayAdapter.OnMoreListener() {
      @Override public void onMoreShow() {
        if (mAdapter.getCount() > 0 && mAdapter.getCount() < totalCount) {
          getMoreHouses();
        } else if(mAdapter.getCount() == 0){
          getHouses();
        }else{
          mAdapter.addAll(new ArrayList<>());
        }
      }

      @Override public void onMoreClick() {
       // Tapping the footer resumes loading instead of fetching immediately.
       mAdapter.resumeMore();
      }
    });

    mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
      @Override public void onNoMoreShow() {
      }

      @Override public void onNoMoreClick() {
        mAdapter.resumeMore();
      }
    });

    // The list starts in its progress state until the first data arrives.
    recyclerView.setAdapterWithProgress(mAdapter);
  }

  private void loadData() {
    filterPresenter.loadFilters();
    getHouses();
    mRedPacketPresenter.loadRedPacket();
  }

  public void getHouses() {
    housePresenter.loadHouses();
  }

  public void getMoreHouses() {
    housePresenter.loadMoreHouses();
  }

  @Override public void onGetHouses(NewHousesVO houses) {
    // Both the rows and any recommendation header are removed, so a new result fully replaces what
    // was shown. A null or empty house list falls through to the recommendations.
    mAdapter.clear();
    mAdapter.removeAllHeader();
    if (houses.getHouses() != null && houses.getHouses().size() > 0) {
      showHouses(houses);
    } else {
      showRecommendHouses(houses);
    }
    scrollToTop();
  }

  @Override
  public void onGetMoreHouses(NewHousesVO houses) {
    mAdapter.addAll(houses.getHouses());
  }

  @Override public void onNoMoreNewHouses() {
    mAdapter.addAll(new ArrayList<NewHouseModelVO>());
  }

  public void onEmpty() {
    mAdapter.clear();
  }

  @Override public void onError() {
    // With nothing shown, the whole list switches to its error view. Otherwise the rows already
    // loaded are kept, and an empty append ends the footer.
    if (mAdapter.getCount() == 0) {
      recyclerView.showError();
    } else {
      mAdapter.addAll(new ArrayList<NewHouseModelVO>());
    }
  }

  @Override public void onFailed() {
   onError();
  }

  private void showHouses(NewHousesVO houses) {
    mAdapter.addAll(houses.getHouses());
    // totalCount is set when real results arrive and reset for recommendations; it drives paging in onMoreShow.
    totalCount = houses.getTotalCount();
    if(totalCount > 0) {
      // The toast appears only when the count is positive, so a result with a total of 0 shows
      // rows without a tip.
      ToastUtil.show(String.format(getString(R.string.new_house_search_result_tip), "" + totalCount));
    }
  }

  private void showRecommendHouses(NewHousesVO houses) {
    // Setting totalCount to 0 makes onMoreShow stop paging. The recommendations are capped at
    // five, so a list of 8 shows items 0 to 4 through subList(0, 5).
    totalCount = 0;
    mAdapter.addHeader(recommendHouseHeader);
    if (houses.getRecommendHouses().size() > 5) {
      mAdapter.addAll(houses.getRecommendHouses().subList(0, 5));
    } else {
      mAdapter.addAll(houses.getRecommendHouses());
    }
  }

  /**
   * refresh data but remain user filter params
   */
  private void refreshKeepFilter() {
    MobclickAgent.onEvent(getContext(), "page_xinfang");
    filterPresenter.loadFilters();
    getHouses();
  }

  public void scrollToTop(){

    // The cast relies on the LinearLayoutManager set in initRecyclerView. The list scrolls only
    // when the first visible row is not already row 0.
    if(((LinearLayoutManager)recyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition() != 0 ){
      recyclerView.getRecyclerView().scrollToPosition(0);
    }
  }

  @OnClick(R.id.title_back_btn) void back() {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @OnClick(R.id.new_house_empty_refresh) void refreshShowProgress() {
    // The progress view is shown first, so the empty view is replaced while the reload runs.
    recyclerView.showProgress();
    refreshKeepFilter();
  }

  @OnClick(R.id.house_filter_area) public void filterArea() {
    // Each filter tab passes its own code and its own label view to the helper.
    filterHelper.openFilter(1, areaFilter);
  }

  @OnClick(R.id.house_filter_price) public void filterPrice() {
    filterHelper.openFilter(2, priceFilter);
  }

  @OnClick(R.id.house_filter_roomtype) public void filterRoomType() {
    filterHelper.openFilter(3, bedroomFilter);
  }

  @OnClick(R.id.house_filter_more) public void filterMore() {
    filterHelper.openFilter(20, moreFilter);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The null checks cover a fragment destroyed before onCreateView ran, in which case mAdapter
    // and filterHelper were never created.
    if(mAdapter != null) mAdapter.clear();
    if(filterPresenter != null) filterPresenter.detachView();
    if(housePresenter != null) housePresenter.detachView();
    if(filterHelper != null) filterHelper.release();
    if(mRedPacketPresenter != null) mRedPacketPresenter.detachView();
  }

  //************************ red packet *************
  private boolean isShowAnimating;
  /**
   * These flags are set when an animation starts and cleared when it ends or is cancelled. They
   * stop a hide from starting while any animation is running, and stop a second show from
   * starting.
   */
  private boolean isHideAnimating;
  /**
   * The running hide is kept so that showRedPacketButton can cancel it partway.
   */
  private ViewPropertyAnimatorCompat hideAnim;
  private RedPacketPresenter mRedPacketPresenter;

  @BindView(R.id.new_house_red_packet)
  View new_house_red_packet;

  @Override
  protected void onFragmentResume() {
    super.onFragmentResume();
    // On resume the button comes back if a red-packet URL was received earlier.
    if(StringUtils.isNotEmpty((String)new_house_red_packet.getTag())){
      showRedPacketButton();
    }
  }

  public void showRedPacketButton() {
    // The tag holds the URL set by onGetRedPacket; without one, the button is never shown.
    if(StringUtils.isEmpty((String)new_house_red_packet.getTag())) return;
    if(isShowAnimating) return;
    // hideAnim is non-null here, since it is assigned before the hide starts. Cancelling it
    // triggers onAnimationCancel, which clears isHideAnimating.
    if(isHideAnimating)  hideAnim.cancel();
    // The view is made visible before it slides back, because a finished hide has set it to GONE.
    new_house_red_packet.setVisibility(View.VISIBLE);
    ViewCompat.animate(new_house_red_packet)
        .translationY(0)
        .setInterpolator(INTERPOLATOR)
        .withLayer()
        .setListener(new ViewPropertyAnimatorListener() {
          @Override public void onAnimationStart(View view) {
            isShowAnimating = true;
          }

          @Override public void onAnimationEnd(View view) {
            isShowAnimating = false;
            // A cancelled show leaves the visibility unchanged.
            view.setVisibility(View.VISIBLE);
          }

          @Override public void onAnimationCancel(View view) {
            isShowAnimating = false;
          }
        })
        .start();
  }

  public void hideRedPacketButton() {
    if(isShowAnimating || isHideAnimating) return;
    // The button slides 800 pixels down and becomes GONE only when the slide finishes; a cancelled
    // hide leaves it visible.
    hideAnim = ViewCompat.animate(new_house_red_packet)
        .translationY(800L)
        .setInterpolator(INTERPOLATOR)
        .withLayer()
        .setListener(new ViewPropertyAnimatorListener() {
          @Override public void onAnimationStart(View view) {
            isHideAnimating = true;
          }

          @Override public void onAnimationEnd(View view) {
            isHideAnimating = false;
            view.setVisibility(View.GONE);
          }

          @Override public void onAnimationCancel(View view) {
            isHideAnimating = false;
          }
        });
    hideAnim.start();
  }

  @OnClick(R.id.new_house_red_packet) void new_house_red_packet(View view){
    // A user who is not logged in is sent to login instead. A logged-in user gets the tag's URL in
    // a web view with sharing turned off.
    if (!AccountManager.INSTANCE.isLogin()) {
      AccountManager.INSTANCE.startLogin(getActivity());
    } else {
      FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder()
          .canShare(false).url((String)new_house_red_packet.getTag())
          .build());
    }
  }

  @Override public void onGetRedPacket(String url) {
    // A null or empty URL hides the button, and storing the URL as the tag lets the show logic and
    // the click handler read it later.
    new_house_red_packet.setVisibility(StringUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
    new_house_red_packet.setTag(url);
  }
}
