/*
 * Shows a two-column grid of live rooms under a header that holds an ad banner carousel and a
 * rotating strip of upcoming rooms, with an empty-state panel that shows a host tip, a guidance
 * image and a video. A refresh resets paging and starts independent loads: a page of live rooms,
 * the ads through AdvPresenter, up to three upcoming rooms, and the host tip on its first success
 * only. Ad and upcoming results update shared lists, mark the header dirty and ask the adapter to
 * rebind position 0, where HeaderController applies the pending changes. Banner and switcher
 * auto-scrolling are started and stopped by lifecycle, tab visibility and whether the header row
 * is on screen.
 */
package com.sohu.focus.live.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.advertisement.presenter.AdvPresenter;
import com.sohu.focus.live.advertisement.view.AdvView;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.request.HostTipRequest;
import com.sohu.focus.live.live.home.api.HotsListRequest;
import com.sohu.focus.live.live.home.adapter.HomeLivingRoomViewHolder;
import com.sohu.focus.live.main.model.HostTipModel;
import com.sohu.focus.live.media.player.VideoPlayState;
import com.sohu.focus.live.media.player.PlayerManager;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.live.upcoming.api.UpcomingLiveApi;
import com.sohu.focus.live.live.upcoming.view.UpcomingLiveRoomActivity;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.LoginPresenter;
import com.sohu.focus.live.widget.FixedScrollView;
import com.sohu.focus.live.widget.autoloopscrollpager.AdvertImagePagerAdapter;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;
import com.sohu.focus.live.widget.autoloopscrollpager.RecyclingPagerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives refresh, load-more, ad-result and login-check callbacks, so the swipe layout, adapter
 * and presenters all report back into this one object.
 */
public class HotsFragment extends RecyclerPoolFragment implements
		OnRefreshListener, AdvView, RecyclerArrayAdapter.OnMoreListener, LoginPresenter.LoginView {
	private static final String TAG = HotsFragment.class.getSimpleName();
	@BindView(R.id.home_hots_list)
	EasyRecyclerView recyclerView;
	@BindView(R.id.hots_empty_scrollview)
	FixedScrollView scrollView;
	@BindView(R.id.tip_bottom)
	TextView tipBottom;
	@BindView(R.id.guidance_img)
	ImageView tipImg;
	@BindView(R.id.guidance_tip)
	TextView tipTitle;
	@BindView(R.id.video_layout)
	RelativeLayout videoLayout;
	/**
	 * Created lazily on the first become() call by a logged-in user and released in onDestroy.
	 */
	LoginPresenter.LoginPresenterImpl loginPresenter;
	/**
	 * Cached so that onCreateView inflates, binds and starts loading only once; later calls return
	 * the same view.
	 */
	private View rootView;
	private RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> liveRoomAdapter;
	private AutoScrollViewPager bannerPager;
	private CirclePageIndicatorB bannerIndicator;
	private AdvertImagePagerAdapter bannerAdapter;
	private LinearLayout topLineLayout;
	private RelativeLayout bannerLayout;
	private AutoViewSwitcher topLineSwitcher;
	/**
	 * Next page to request on load-more; reset to 1 on refresh and advanced only while fewer items
	 * are loaded than totalCount.
	 */
	protected int pageIndex = 1;
	/**
	 * Total reported by the server; onMoreShow compares it with the adapter's item count to decide
	 * whether another page exists.
	 */
	private int totalCount = 0;
	private boolean ready;
	private HotsListRequest liveRoomRequest = new HotsListRequest();
	/**
	 * The same list instance is handed to the banner adapter, so onAdvLoaded refills it in place
	 * and the header only needs a notify.
	 */
	private List<AdvModel.AdvData> advList = new ArrayList<>();
	private UpcomingLiveApi upcomingRequest = new UpcomingLiveApi();
	/**
	 * Holds at most three items, trimmed in loadUpcomingRooms; read by the header bind and by the
	 * switcher callback.
	 */
	private List<BuildingLiveroom.LiveroomItem> upcomingList = new ArrayList<>(10);

	/**
	 * Builds the list header once and applies data changes lazily: callbacks mark a part dirty and
	 * rebind adapter position 0, and onBindView redraws only the marked parts.
	 */
	class HeaderController implements RecyclerArrayAdapter.HeaderAdapterCallback {
		int midIndex;
		/**
		 * Repeated marks before a bind collapse into a single update; each flag is cleared after
		 * its part is applied.
		 */
		AtomicBoolean bannerDirty = new AtomicBoolean(false);
		AtomicBoolean topLineDirty = new AtomicBoolean(false);

		View headerView;

		@Override
		public View onCreateView(ViewGroup parent) {
			headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_hots_layout, parent, false);
			// Start the looping banner from the middle of its range
			midIndex = Integer.MAX_VALUE / 2;
			initBanner(headerView);
			initTopLine(headerView);
			return headerView;
		}

		@Override
		public void onBindView(View headerView) {
			// Runs on every header rebind, including the notifyItemRangeChangedLocked(0, 1) calls
			// from the ad and upcoming callbacks.
			applyPendingUpdates();
		}

		public void markBannerDirty() {
			bannerDirty.compareAndSet(false, true);
		}

		public void markTopLineDirty() {
			topLineDirty.compareAndSet(false, true);
		}

		private void applyPendingUpdates() {
			if (bannerDirty.get()) {
				if (StringUtils.isNotEmpty(advList)) {
					bannerLayout.setVisibility(View.VISIBLE);
					// With a single ad, swiping is disabled and the indicator hidden; with two or
					// more both are enabled.
					if (advList.size() == 1) {
						bannerPager.setCanScroll(false);
						bannerIndicator.setVisibility(View.GONE);
					} else {
						bannerPager.setCanScroll(true);
						bannerIndicator.setVisibility(View.VISIBLE);
					}
					bannerAdapter.notifyDataSetChanged();
					// Comes after notifyDataSetChanged, so the pager already sees the new list
					// size when its position is moved and the indicator refreshed.
					bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 6, false);
					bannerIndicator.notifyDataSetChanged();
					bannerPager.moveToFirst();
					bannerPager.startAutoScroll();
				} else {
					bannerLayout.setVisibility(View.GONE);
				}
				bannerDirty.compareAndSet(true, false);
			}
			if (topLineDirty.get()) {
				// The first upcoming item is written directly into the visible view; later items
				// are filled in by the switch listener.
				if (upcomingList.size() > 0) {
					((TextView)topLineSwitcher.getCurrentView().findViewById(R.id.top_line_view_title)).setText(upcomingList.get(0).getTitle());
					((TextView)topLineSwitcher.getCurrentView().findViewById(R.id.top_line_view_date)).setText(TimeUtils.formatDate(upcomingList.get(0).getScheduledTime()));
					topLineLayout.setVisibility(View.VISIBLE);
					// Gives the switcher the list size, so the positions it reports stay within
					// upcomingList.
					topLineSwitcher.setTotalCount(upcomingList.size());
					topLineSwitcher.restart();
				} else {
					topLineLayout.setVisibility(View.GONE);
				}
				topLineDirty.compareAndSet(true, false);
			}
		}

		private void initBanner(View header) {
			bannerPager = (AutoScrollViewPager) header.findViewById(R.id.banner_viewpager);
			bannerIndicator = (CirclePageIndicatorB) header.findViewById(R.id.banner_indicator);
			// Interval of 3000 ms between automatic page changes.
			bannerPager.setInterval(3000);

			bannerAdapter = new AdvertImagePagerAdapter(getActivity(), advList, new RecyclingPagerAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					AdvModel.AdvData advData = advList.get(position);
					if (advData != null) {
						// Ads of type "live" open a room by its id, or show an error toast when
						// the id is empty; every other type opens the web view.
						if (advData.getSupport_type().equals("live")) {
							if (StringUtils.isEmpty(advData.getLive_id())) {
								ToastUtil.show(getString(R.string.get_room_detail_error));
							} else {
								new LiveRoomLauncher(getActivity()).launch(advData.getLive_id(), 3);
							}
						} else {
							Intent intent = new Intent(getActivity(),
									FocusWebViewActivity.class);
							// Red-packet ads need a logged-in user; otherwise login starts and the
							// method returns before the click is logged.
							if (advData.isIf_red_packet()) {
								if (!AccountManager.INSTANCE.isLogin()) {
									AccountManager.INSTANCE.startLogin(getActivity());
									return;
								}
								// The URL gains the user's phone and id, e.g. "p?x=1" becomes
								// "p?x=1&phoneNum=<mobile>&userId=<id>".
								intent.putExtra("web_url", appendUserParams(advData.getRed_packet_url()));
							} else {
								intent.putExtra("web_url", advData.getLink());
								advList.get(position).getResource_map();
								intent.putExtra("webviewTitle", "示例平台");
							}
							startActivity(intent);
						}
						// A click log of type 0 with referer "hots" is sent after navigation for
						// every click that does not return early.
						SendAdvLogModel model = new SendAdvLogModel(advList.get(position));
						model.setType(0);
						model.setReferer_url("hots");
						advPresenter.sendAdvLog(model);

						MobclickAgent.onEvent(getActivity(), "1005");
					}
				}
			}, advPresenter);
			bannerPager.setAdapter(bannerAdapter);
			bannerIndicator.setViewPager(bannerPager);
			// Starts at a multiple of the list size, so position modulo size is 0; e.g. midIndex
			// 1073741823 with 4 ads gives 1073741823 - 3 = 1073741820.
			bannerPager.setCurrentItem(advList.size() == 0 ? midIndex : midIndex - midIndex % advList.size(), false);
		}

		private void initTopLine(View header) {
			topLineLayout = (LinearLayout) header.findViewById(R.id.hot_top_line_layout);
			// The banner container is looked up here as well; applyPendingUpdates toggles its
			// visibility.
			bannerLayout = (RelativeLayout) header.findViewById(R.id.banner_layout);
			topLineLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), UpcomingLiveRoomActivity.class);
					startActivity(intent);
					MobclickAgent.onEvent(getActivity(), "1006");
				}
			});
			topLineSwitcher = (AutoViewSwitcher) header.findViewById(R.id.hot_top_line_text_view);
			topLineSwitcher.setInterval(3000);
			// Fills the next view with the item at the given position, then shows it; positions
			// beyond the current list are skipped, so a list that shrank between switches does not
			// throw.
			topLineSwitcher.setSwitchListener(new AutoViewSwitcher.SwitchListener() {
				@Override
				public void onSwitch(int position) {
					if (StringUtils.isNotEmpty(upcomingList) && upcomingList.size() > position) {
						((TextView)topLineSwitcher.getNextView().findViewById(R.id.top_line_view_title)).setText(upcomingList.get(position).getTitle());
						((TextView)topLineSwitcher.getNextView().findViewById(R.id.top_line_view_date)).setText(TimeUtils.formatDate(upcomingList.get(position).getScheduledTime()));
						topLineSwitcher.showNext();
					}
				}
			});
		}

		private String appendUserParams(String url) {
			// Appends the phone number and user id as query parameters, after "?" or "&" as needed.
			return url + (url.contains("?") ? "&" : "?") + "phoneNum=" + AccountManager.INSTANCE.getUserMobile() + "&userId=" + AccountManager.INSTANCE.getUserId();
		}

	}

	/**
	 * One instance lives as long as the fragment, so dirty marks set by callbacks before the
	 * header view exists are kept until its first bind.
	 */
	private HeaderController headerController = new HeaderController();

	/**
	 * Created in onCreate; the null checks elsewhere cover calls made before that.
	 */
	private AdvPresenter advPresenter;

	public HotsFragment() {
		ready = false;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is both view and listener, so loaded ads arrive through onAdvLoaded or
		// onAdvEmpty.
		advPresenter = new AdvPresenter(this);
		advPresenter.setListener(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_hots_tab, container, false);
			ButterKnife.bind(this, rootView);
			initRecyclerView();
			scrollView.setScrollViewListener(new FixedScrollView.ScrollViewListener() {
				@Override
				public void onScrollChanged2(FixedScrollView scrollView, int x, int y, int oldx, int oldy) {
					// Pull-to-refresh is enabled only while the empty-state scroll view is at its
					// top, so dragging elsewhere scrolls the panel instead.
					recyclerView.getSwipeToRefresh().setEnable(y == 0);
				}
			});

			// Sizes the video area to 16:9 across the screen minus twice the margin; e.g. width
			// 1080 and margin 24 give (1080 - 48) * 9 / 16 = 580.
			int videoLayoutHeight = (ScreenUtil.getScreenWidth(getContext()) - (getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx) << 1)) * 9 / 16;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
			params.height = videoLayoutHeight;
			videoLayout.setLayoutParams(params);

			// The first load starts as soon as the view exists.
			onRefresh();
			// Mark the fragment as ready a few seconds after the view is created
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ready = true;
				}
			}, 5000);
		}
		return rootView;
	}

	public void scrollToTop() {
		// Relies on the GridLayoutManager set in initRecyclerView.
		if (((GridLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition() != 0) {
			Logger.getInstance().debug(TAG, "double click to scroll to top");
			recyclerView.getRecyclerView().scrollToPosition(0);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (advPresenter != null) {
			advPresenter.pause();
		}
		// The video player is used only in the empty state, so playback stops only when the empty
		// view is visible.
		if (isEmptyViewShowing())
			PlayerManager.getInstance().stop();
	}

	@Override
	public void onFragmentPause() {
		super.onFragmentPause();
		stopBanners();
	}

	@Override
	public void onFragmentResume() {
		super.onFragmentResume();

		// Restarts the carousels, then logs a type 2 page view and an impression for the banner
		// item now showing.
		startBanners();
		if (advPresenter != null) {
			SendAdvLogModel model = new SendAdvLogModel();
			model.setType(2);
			model.setReferer_url("hots");
			advPresenter.sendAdvLog(model);
			if (bannerPager != null && bannerAdapter != null) {
				bannerAdapter.sendCurrentAdvLog(bannerPager.getCurrentItem());
			}
		}
		// Resumes only a video paused by going to the background, not one the user stopped.
		if (isEmptyViewShowing() && PlayerManager.getInstance().getPlayState() == VideoPlayState.PAUSE_BACKGROUND)
			PlayerManager.getInstance().resume();
		MobclickAgent.onEvent(getActivity(), "01");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Mirrors onFragmentResume and onFragmentPause when the tab becomes visible or hidden, and
		// also pauses the video and the ad presenter.
		if (isVisibleToUser) {
			startBanners();
			if (advPresenter != null) {
				SendAdvLogModel model = new SendAdvLogModel();
				model.setType(2);
				model.setReferer_url("hots");
				advPresenter.sendAdvLog(model);
				if (bannerPager != null && bannerAdapter != null) {
					bannerAdapter.sendCurrentAdvLog(bannerPager.getCurrentItem());
				}
			}
		} else {
			stopBanners();
			if (isEmptyViewShowing()) {
				PlayerManager.getInstance().pause();
			}
			if (advPresenter != null) {
				advPresenter.pause();
			}
		}
	}

	@Override
	protected void onReload() {
		// Reloads only once onRefresh has run at least once, since onRefresh clears initialLoad.
		if (!initialLoad) {
			onRefresh();
		}
	}

	private void stopBanners() {
		if (bannerPager != null)
			bannerPager.stopAutoScroll();
		if (topLineSwitcher != null)
			topLineSwitcher.stop();
	}

	private void startBanners() {
		if (bannerPager != null)
			bannerPager.startAutoScroll();
		if (topLineSwitcher != null)
			topLineSwitcher.start();
	}

	private void initRecyclerView() {
		final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
		// Detached children go back to the view pool, which may be shared with other lists through
		// RecyclerPoolFragment.
		layoutManager.setRecycleChildrenOnDetach(true);
		recyclerView.setLayoutManager(layoutManager);
		if (getRecycledViewPool() != null) {
			recyclerView.getRecyclerView().setRecycledViewPool(getRecycledViewPool());
		}
		initAdapter();
		SpaceDecoration spaceDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_little_xx));
		spaceDecoration.setPaddingHeaderFooter(false);
		spaceDecoration.setPaddingEdgeSide(false);
		spaceDecoration.setPaddingStart(false);
		recyclerView.getRecyclerView().setHasFixedSize(true);
		recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				// Any scroll cancels a running pull-to-refresh.
				cancelRefresh();
				// The carousels run only while adapter position 0, the header, is the first
				// visible item; scrolling it away stops them.
				if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
					if (bannerPager != null && !bannerPager.isAutoScrolling())
						bannerPager.startAutoScroll();
					if (topLineSwitcher != null && !topLineSwitcher.isRunning())
						topLineSwitcher.start();
				} else {
					if (bannerPager != null)
						bannerPager.stopAutoScroll();
					if (topLineSwitcher != null)
						topLineSwitcher.stop();
				}
			}
		});
		recyclerView.addItemDecoration(spaceDecoration);
		recyclerView.setOnShowEmptyListener(new EasyRecyclerView.OnShowEmptyListener() {
			@Override
			public void onShowEmpty() {
				// With the empty view showing, pull-to-refresh is enabled only when the scroll
				// view is within 1 px of its top.
				recyclerView.getSwipeToRefresh().setEnable(scrollView != null && scrollView.getScrollY() < 2 && scrollView.getScrollY() > -2);
			}

			@Override
			public void onShowRecycler() {
				recyclerView.getSwipeToRefresh().setEnable(true);
			}
		});
		recyclerView.setAdapterWithProgress(liveRoomAdapter);
		recyclerView.setRefreshListener(this);
	}


	private void initAdapter() {
		liveRoomAdapter = new RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem>(getActivity()) {
			@Override
			public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
				return new HomeLivingRoomViewHolder(parent);
			}
		};
		liveRoomAdapter.addHeader(headerController);
		// Reaching the load-more footer calls onMoreShow.
		liveRoomAdapter.setMore(R.layout.recycler_view_more2, this);
		liveRoomAdapter.setNoMore(R.layout.recycler_view_nomore2, new RecyclerArrayAdapter.OnNoMoreListener() {
			@Override
			public void onNoMoreShow() {
			}

			@Override
			public void onNoMoreClick() {
				// Tapping the no-more or error footer retries loading more.
				liveRoomAdapter.resumeMore();
			}
		});
		liveRoomAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
			@Override
			public void onErrorShow() {
			}

			@Override
			public void onErrorClick() {
				liveRoomAdapter.resumeMore();
			}
		});
		liveRoomAdapter.addFooter(createFooterProvider());
		// List changes are shown by the explicit notify calls in the load callbacks rather than by
		// each add or clear.
		liveRoomAdapter.setNotifyOnChange(false);
		setItemClickListener();
	}

	private RecyclerArrayAdapter.HeaderAdapterCallback createFooterProvider() {
		return new RecyclerArrayAdapter.HeaderAdapterCallback() {
			@Override
			public View onCreateView(ViewGroup parent) {
				return LayoutInflater.from(getActivity()).inflate(R.layout.footer_space_layout, parent, false);
			}

			@Override
			public void onBindView(View view) {

			}
		};
	}

	protected void setItemClickListener() {
		liveRoomAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Guards against stale positions; items with room type 1 are not launched.
				if (position >= 0 && liveRoomAdapter != null && liveRoomAdapter.getCount() > position) {
					BuildingLiveroom.LiveroomItem item = liveRoomAdapter.getItem(position);
					if (item.getRoomType() != 1 && getActivity() != null) {
						LiveRoomLauncher launcher = new LiveRoomLauncher(getActivity());
						launcher.launch(item.transfer());
						MobclickAgent.onEvent(getActivity(), "1007");
					}
				}

			}
		});
	}

	@Override
	public void onRefresh() {
		recyclerView.getSwipeToRefresh().setEnable(true);

		// pageIndex is reset here, and loadLiveRooms(true) asks for page 1 as well.
		pageIndex = 1;
		if (bannerPager != null)
			bannerPager.stopAutoScroll();
		if (topLineSwitcher != null)
			topLineSwitcher.stop();
		loadLiveRooms(true);
		if (advPresenter != null) {
			advPresenter.loadAdv();
		}
		MobclickAgent.onEvent(getContext(), "1010");

		loadUpcomingRooms();

		// Cleared so that onReload may refresh from now on.
		initialLoad = false;
		loadHostTip();
	}

	@Override
	public void onPageShown() {
		if (recyclerView != null) {
			// Shows the refresh spinner once the swipe layout is ready, then reloads everything.
			recyclerView.getSwipeToRefresh().hookPost(new Runnable() {
				@Override
				public void run() {
					recyclerView.getSwipeToRefresh().start();
				}
			});
			onRefresh();
		}
	}

	@Override
	public void onMoreShow() {
		// E.g. 40 loaded of a total of 45 requests the next page; at 45 of 45 an empty batch is
		// added and no request is sent.
		if (liveRoomAdapter.getAllData().size() < totalCount) {
			loadLiveRooms(false);
			MobclickAgent.onEvent(getContext(), "1011");
		} else {
			liveRoomAdapter.addAll(new ArrayList());
		}
	}

	@Override
	public void onMoreClick() {
	}

	@OnClick(R.id.layout_error_button)
	void connect() {
		recyclerView.showProgress();
		onRefresh();
	}

	@OnClick(R.id.guidance_become)
	void become() {
		// Not logged in starts login; otherwise the check runs and its result comes back through
		// this fragment as LoginView.
		if (!AccountManager.INSTANCE.isLogin()) {
			AccountManager.INSTANCE.startLogin(getActivity());
		} else {
			showProgress();
			LoginPresenter presenter = new LoginPresenter();
			if (loginPresenter == null)
				loginPresenter = new LoginPresenter.LoginPresenterImpl(getActivity(), this);
			presenter.check(loginPresenter);
		}
	}

	private HostTipModel.HostTip hostTip;

	private void loadHostTip() {
		// Requested only until one success stores hostTip; each later refresh skips it.
		if (hostTip == null) {
			HostTipRequest request = new HostTipRequest();
			request.setTag(TAG);
			RequestManager.getInstance().execute(request, new HttpCallback<HostTipModel>() {
				@Override
				public void onFailure(HostTipModel result, String msg) {
					if (result != null)
						ToastUtil.show(result.getMsg());
				}

				@Override
				public void onSuccess(HostTipModel result, String msg) {
					if (result != null)
						hostTip = result.getData();
					if (hostTip != null) {
						tipTitle.setText(hostTip.getHead());
						tipBottom.setText(hostTip.getTitle());
						ImageLoader.with(getActivity())
								.placeholder(R.drawable.pic_build_album_default_banner)
								.error(R.drawable.pic_build_album_default_banner)
								.load(hostTip.getPicUrl())
								.into(tipImg)
								.display();
					}
				}

				@Override
				public void onError(Throwable t) {
				}
			});
		}
	}


	private void loadLiveRooms(final boolean refreshFlag) {
		if (liveRoomRequest == null) {
			liveRoomRequest = new HotsListRequest();
		}
		liveRoomRequest.setTag(TAG);
		// A refresh always asks for page 1; load-more asks for pageIndex, 20 items per page.
		liveRoomRequest.setPage(refreshFlag ? 1 : pageIndex);
		liveRoomRequest.setPageSize(20);
		RequestManager.getInstance().execute(liveRoomRequest, new HttpCallback<BuildingLiveroom>() {
			@Override
			public void onSuccess(BuildingLiveroom result, String msg) {
				if (liveRoomAdapter != null) {
					// A missing body or missing data empties the list and resets paging.
					if (result == null || result.getData() == null) {
						liveRoomAdapter.clear();
						pageIndex = 1;
						liveRoomAdapter.addAll(new ArrayList());
						liveRoomAdapter.notifyDataSetChanged();
					} else {
						applyLiveRooms(result);
					}
				}
			}

			@Override
			public void onFailure(BuildingLiveroom result, String msg) {
				if (liveRoomAdapter != null) {
					liveRoomAdapter.addAll(new ArrayList());
				}
				if (result != null) {
					ToastUtil.show(result.getMsg());
				}
			}

			@Override
			public void onError(Throwable t) {
				if (liveRoomAdapter != null) {
					liveRoomAdapter.addAll(new ArrayList());
				}
				// A network error shows the error view and stops the carousels and any empty-state
				// video.
				recyclerView.showError();
				stopBanners();
				if (isEmptyViewShowing()) {
					PlayerManager.getInstance().stop();
				}
			}
		});
	}

	/**
	 * True until the first onRefresh; onReload checks it.
	 */
	private volatile boolean initialLoad = true;

	private void applyLiveRooms(BuildingLiveroom result) {
		totalCount = result.getData().getTotalCount();
		// Page 1 replaces the list; later pages append. With a total of 45 and pages of 20,
		// pageIndex goes 1 to 2 to 3 and stays 3 once 45 are loaded.
		if (pageIndex == 1) {
			liveRoomAdapter.clear();
		}
		if (totalCount > 0 && StringUtils.isNotEmpty(result.getData().getLiverooms())) {
			// Rooms are about to replace the empty view, so its video is stopped.
			if (isEmptyViewShowing())
				PlayerManager.getInstance().stop();

			liveRoomAdapter.addAll(result.getData().getLiverooms());
			if (liveRoomAdapter.getAllData().size() < totalCount) {
				pageIndex++;
			}
		} else if (result.getData().getLiverooms() != null && result.getData().getLiverooms().size() == 0) {
			liveRoomAdapter.addAll(new ArrayList());
		}
		liveRoomAdapter.notifyDataSetChanged();
	}

	private void loadUpcomingRooms() {
		if (upcomingRequest == null) {
			upcomingRequest = new UpcomingLiveApi();
		}
		upcomingRequest.setPage(1);
		// Three are requested, and the list is also trimmed to three below in case the server
		// returns more.
		upcomingRequest.setPageSize(3);
		upcomingRequest.setUserId("" + AccountManager.INSTANCE.getUserId());
		upcomingRequest.setTag(TAG);
		RequestManager.getInstance().execute(upcomingRequest, new HttpCallback<BuildingLiveroom>() {
			@Override
			public void onSuccess(BuildingLiveroom result, String msg) {
				// A null body is handled like an error, which stops the carousels.
				if (result == null) {
					onError(new Throwable());
				} else {
					upcomingList.clear();
					if (result.getData() != null && result.getData().getLiverooms() != null
							&& result.getData().getLiverooms().size() > 0) {
						if (result.getData().getLiverooms().size() > 3) {
							upcomingList.addAll(result.getData().getLiverooms().subList(0, 3));
						} else {
							upcomingList.addAll(result.getData().getLiverooms());
						}
					}
					headerController.markTopLineDirty();
					if (liveRoomAdapter != null) {
						// Rebinds the header at position 0 so HeaderController applies the new
						// top-line list.
						liveRoomAdapter.notifyItemRangeChangedLocked(0, 1);
					}
				}
			}

			@Override
			public void onFailure(BuildingLiveroom result, String msg) {
				if (result != null)
					ToastUtil.show(result.getMsg());
			}

			@Override
			public void onError(Throwable t) {
				stopBanners();
			}
		});
	}

	private boolean isEmptyViewShowing() {
		// The empty view being visible is the condition used everywhere to decide whether the
		// video player is in use.
		return recyclerView != null && recyclerView.getEmptyView().getVisibility() == View.VISIBLE;
	}

	@OnClick(R.id.tip_play_btn)
	void playVideo() {
		if (hostTip != null && videoLayout != null) {
			PlayerManager.getInstance().getPlayer(getActivity().getApplicationContext()).play(videoLayout, hostTip.getVideoUrl());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged with TAG: live rooms, upcoming rooms and host tip.
		RequestManager.getInstance().cancel(TAG);
		advPresenter.destroy();
		if (loginPresenter != null) {
			loginPresenter.release();
			loginPresenter = null;
		}
		if (isEmptyViewShowing())
			PlayerManager.getInstance().stop();
		if (recyclerView != null)
			recyclerView.removeAllViews();
	}

	@Override
	public void onAdvLoaded(List<AdvModel.AdvData> data) {
		advList.clear();
		// Refills the list shared with the banner adapter, then rebinds the header so the banner
		// is rebuilt.
		advList.addAll(data);

		headerController.markBannerDirty();
		if (liveRoomAdapter != null) {
			liveRoomAdapter.notifyItemRangeChangedLocked(0, 1);
		}
	}

	@Override
	public void onAdvEmpty() {
		// Leaves the shared list empty, so the next header bind hides the banner.
		advList.clear();
		headerController.markBannerDirty();
		if (liveRoomAdapter != null) {
			liveRoomAdapter.notifyItemRangeChangedLocked(0, 1);
		}
	}

	@Override
	public void onPublishAllowed() {
		// Called when the login check allows publishing; shows the blur dialog.
		BlurDialogFragment.showBlur(getActivity().getSupportFragmentManager(), null);
	}
}
