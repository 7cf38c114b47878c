/*
 * Drives a home feed screen: a RecyclerView whose adapter holds a placeholder item plus ordered
 * header views (banner carousel, entrance, headline ticker, a large column ad and a variable
 * number of marketing blocks). These headers are installed, updated or removed as responses
 * arrive. Requests go out through an activity-scoped HomePageViewModel for the current city id.
 * LiveData observers route ad and directory results into the refresh methods and bump a (count,
 * state) pair in viewModel.loading, which decides when the loading dialog closes or the no-network
 * panel appears. Each header keeps its adapter index in its own position, with -1 meaning not
 * installed, and every install or removal renumbers them all; scroll offset and a palette color
 * received over RxBus decide whether the search bar and status bar are tinted or plain white.
 */
package com.sohu.focus.live.homepage.view

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sohu.focus.live.CityHolder
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.album.AlbumHelper
import com.sohu.focus.live.album.ClickThrottle
import com.sohu.focus.live.advertisement.helper.AdvertisementHelper
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.databinding.FragmentFocusHomePageBinding
import com.sohu.focus.live.homepage.model.AdItem
import com.sohu.focus.live.homepage.model.HomePageHouseWrapperBean
import com.sohu.focus.live.homepage.view.adapter.FocusHomePageAdapter
import com.sohu.focus.live.homepage.view.itemview.AdvHeaderView
import com.sohu.focus.live.homepage.view.itemview.BigAd1HeaderView
import com.sohu.focus.live.homepage.view.itemview.EntranceHeaderView
import com.sohu.focus.live.homepage.view.itemview.HeadlineHeaderView
import com.sohu.focus.live.homepage.viewmodel.HomePageViewModel
import com.sohu.focus.live.kernal.bus.RxBus
import com.sohu.focus.live.kernel.bus.RxEvent
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.ScreenUtil
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.lbs.view.CityActivity
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity
import com.sohu.focus.live.main.MainActivity
import com.sohu.focus.live.main.model.CitiesModel
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.search.view.FocusSearchActivity
import com.sohu.focus.live.uiframework.LoadingDialog
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter
import com.sohu.focus.live.user.AccountManager
import com.sohu.focus.live.util.AdStatistics
import com.umeng.analytics.MobclickAgent
import rx.Subscription
import java.util.ArrayDeque

class FocusHomePageFragment : FocusBaseFragment() {
    private var pullDownWindow: PopupWindow? = null
    /**
     * Last value passed to updateTitle; resume reads it to restore the tinted title when the
     * screen comes back.
     */
    private var titleAutoColor: Boolean = false
    /**
     * Scroll distance in pixels after which the banner counts as scrolled off; computed once in
     * initView and used as the divisor in onScrolled.
     */
    private var bannerMaxHeight: Int = 0
    /**
     * Running sum of vertical scroll deltas; reset to 0 where the list is sent back to the top, in
     * refreshBannerView and resumeResource.
     */
    private var currentDy: Int = 0
    /**
     * Latest palette color from the RxBus event, applied by updateTitle(true); set to transparent
     * when the banner list comes back empty.
     */
    private var currentColor: Int = 0
    private var homeAdapter: FocusHomePageAdapter? = null
    lateinit var binding: FragmentFocusHomePageBinding
    private val progress: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    /**
     * RxBus subscription for palette colors; unsubscribed in onDestroyView so that the next
     * initData creates a fresh one.
     */
    private var mSubscription: Subscription? = null
    var advertisementHelper: AdvertisementHelper? = null

    // Header
    private val advHeaderView = AdvHeaderView(this)
    private var entranceHeaderView = EntranceHeaderView(this)
    private var headlineHeaderView = HeadlineHeaderView(this)
    /**
     * Marketing headers removed from the adapter are pushed here with position -1 and taken again
     * when more blocks arrive, so views are reused rather than rebuilt; addFirst with pollFirst
     * hands back the most recently removed one first.
     */
    private val marketingHeaderPool = ArrayDeque<MarketingHeaderView>()
    private val bigAd1HeaderView = BigAd1HeaderView(this)

    /**
     * Scoped to the activity, so its LiveData and loading counter are the same instance for
     * anything in that activity asking for HomePageViewModel.
     */
    private val viewModel: HomePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }

    /**
     * Captured when the fragment is constructed; afterwards changed only by
     * refreshDataCauseChangeCity, and passed to every request and exposure report.
     */
    private var currentCityId = FocusApplication.getApp().currentCityId

    // 是否有广告轮播视频
    private val hasAdCarouselLiveData = MutableLiveData<Boolean>(false)
    /**
     * Replaced on each successful ad response with preRollsAd; read by the thumbnail observer and
     * handed to the dialog activity.
     */
    var adCarouselModelList: ArrayList<AdItem?> = arrayListOf()

    // 广告轮播视频弹框已弹窗城市
    val hasStartAdCarouselDialog: SparseBooleanArray = SparseBooleanArray()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_focus_home_page,
            container,
            false
        )
        // Exposes the fragment to the layout so its click bindings reach click(view).
        binding.fg = this
        advertisementHelper = AdvertisementHelper(1)
        // initView must run before initData: it creates homeAdapter, and the response observers
        // registered in initData call header methods that quietly return while the adapter is
        // null.
        initView()
        initData()
        return binding.root
    }

    private fun initData() {
        val cityName = FocusApplication.getApp().currentCityName
        setCityName(cityName)

        // Skips subscribing while a live subscription exists; after onDestroyView unsubscribes it,
        // a recreated view passes this check and subscribes again.
        if (mSubscription != null && mSubscription?.isUnsubscribed == false) {
        } else {
            mSubscription = RxBus.getInstance().subscribe(
                RxEvent::class.java, object : RxBus.RxEventListener<RxEvent> {
                    override fun onEvent(value: RxEvent?) {
                        val event = value
                        // Only events tagged home_page_palette_color are handled; the color is
                        // read from the event map under "color" and cast to Int.
                        if (event != null && "home_page_palette_color" == event.tag) {
                            // While the no-network panel shows, the color is ignored and
                            // currentColor keeps its previous value.
                            if (binding.llNoNetwork.visibility == View.VISIBLE) {
                                return
                            }
                            val paletteColor = event.events["color"] as Int
                            // The color is applied to the banner, search bar, refresh layout and
                            // status bar at once and stored for later updateTitle(true) calls,
                            // whatever the current title state.
                            advHeaderView.setColor(paletteColor)
                            binding.llSearch.setBackgroundColor(paletteColor)
                            binding.refreshMuteUserList.setBackgroundColor(paletteColor)
                            StatusBarTinter(activity).applyColor(paletteColor)
                            currentColor = paletteColor
                        }
                    }
                }
            )
        }

        // region 请求回传
        viewModel.adList.observe(viewLifecycleOwner, {
            // Maps the response to a state code: 1 for success, 2 for failure or error, 0 for any
            // other result; the code is stored with the incremented counter below.
            val state = when (it) {
                is RequestResult.Success -> {
                    refreshBannerView(it.data.carouselAd)
                    refreshHeadLineView(it.data.textLineAd)
                    refreshColumnView(it.data.columnAd)
                    // Assigned before postValue so the thumbnail observer, which runs later on the
                    // main thread, reads this list.
                    adCarouselModelList = it.data.preRollsAd as ArrayList<AdItem?>
                    // postValue dispatches asynchronously; the flag is true only when at least one
                    // pre-roll ad came back.
                    hasAdCarouselLiveData.postValue(adCarouselModelList.isNotEmpty() || false)
                    1
                }
                is RequestResult.Failure, is RequestResult.Error -> 2
                else -> 0
            }
            // Every response, successful or not, increments the counter, and the !! requires
            // loading to already hold a pair. Example: after refreshDataCauseChangeCity sets
            // (0,0), a successful ad list gives (1,1).
            viewModel.loading.value = Pair(viewModel.loading.value!!.first + 1, state)
        })
        viewModel.directoryAndHouse.observe(viewLifecycleOwner, {
            val state = when (it) {
                is RequestResult.Success -> {
                    entranceHeaderView.setDirectories(it.data.houseCityDirectories)
                    refreshMarketingViews(it.data.opPositions)
                    1
                }
                is RequestResult.Failure, is RequestResult.Error -> 2
                else -> 0
            }
            // Shares the counter with the ad list; the two observers may fire in either order, so
            // only the count matters, not which arrived first.
            viewModel.loading.value = Pair(viewModel.loading.value!!.first + 1, state)
        })
        viewModel.loading.observe(viewLifecycleOwner, {
            // The finishing count depends on viewModel.tab: 3 for tab 0, 2 otherwise. Example with
            // tab 1: ad list gives (1,1), then directory gives (2,1), the count equals 2, so the
            // dialog closes and the list turns visible.
            val order = if (viewModel.tab == 0) 3 else 2
            if (it.first == order) {
                progress.dismiss()
                binding.refreshMuteUserList.visibility = View.VISIBLE
            }
            // Any failed response among the first three shows the no-network panel even if the
            // other request succeeded; refreshData hides it again. Example: a directory failure
            // after an ad success gives (2,2) and shows the panel.
            if (it.first in 1..3 && it.second == 2) {
                binding.llNoNetwork.visibility = View.VISIBLE
            }
        })
        // endregion
        refreshData()

        initResposiveView()
    }

    private fun initResposiveView() {
        // 显示或隐藏广告视频入口
        hasAdCarouselLiveData.observe(viewLifecycleOwner, Observer { hasAdCarousel ->
            if (hasAdCarousel) {
                binding.flAdCarouselThumbnail.visibility = View.VISIBLE

                // Both loads read the first image of the first pre-roll item, which was non-empty
                // when the flag was set. The first load fills the visible thumbnail; the second,
                // without animation, fills the placeholder and is the one whose completion can
                // trigger the automatic dialog.
                Glide.with(requireActivity())
                    .load(adCarouselModelList[0]?.img?.get(0)?.content)
                    .into(binding.ivAdCarouselThumbnail)
                Glide.with(requireActivity())
                    .load(adCarouselModelList[0]?.img?.get(0)?.content)
                    .dontAnimate()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Returning false lets Glide carry on with its normal failure
                            // handling; no dialog is opened.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // 当前城市尚未弹出过广告弹窗
                            if (!hasStartAdCarouselDialog[FocusApplication.getApp().currentCityId]) {
                                // The dialog waits until hasReadPrivacy emits true; the observer
                                // is tied to the activity lifecycle and removes itself on the
                                // first true value, so it acts once.
                                CityHolder.hasReadPrivacy.observe(requireActivity(), object : Observer<Boolean> {
                                    override fun onChanged(t: Boolean) {
                                        if (t) {
                                            CityHolder.hasReadPrivacy.removeObserver(this)
                                            // Checked again because time may pass before the true
                                            // value arrives, and another registration from a later
                                            // image load may already have opened the dialog for
                                            // this city.
                                            if (!hasStartAdCarouselDialog[FocusApplication.getApp().currentCityId]) {
                                                startAdCarouselDialog(adCarouselModelList)
                                                hasStartAdCarouselDialog.put(FocusApplication.getApp().currentCityId, true)
                                            }
                                        }
                                    }
                                })
                            }
                            // Returning false lets Glide set the drawable into the placeholder as
                            // usual.
                            return false
                        }
                    }).into(binding.ivAdCarouselThumbnailPlaceholder)
            } else {
                // With no pre-roll ads the entry frame is hidden; adCarouselModelList still holds
                // the empty list.
                binding.flAdCarouselThumbnail.visibility = View.GONE
            }
        })
    }

    private fun initView() {
        // Banner height is screen width minus 24 dp, scaled by 22/75, plus 5 dp. Example: a 1080
        // px wide screen where 24 dp and 5 dp convert to 72 and 15 px gives 1008 * 22 / 75 + 15 =
        // 310.68, truncated to 310.
        bannerMaxHeight = ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(
            context,
            24f
        )) * 22f / 75f + ScreenUtil.dpToPx(context, 5f)).toInt()

        binding.rvHome.initLayoutManager()

        homeAdapter = FocusHomePageAdapter(activity, childFragmentManager, binding.rvHome)
        binding.rvHome.adapter = homeAdapter
        binding.rvHome.itemAnimator = null
        // The placeholder keeps a row in the list; headers are inserted around it, and
        // refreshDataCauseChangeCity re-adds it after clearing.
        homeAdapter?.addAll(mutableListOf("1")) // 占位项

        binding.rvHome.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                cancelRefresh()
                // On idle each carousel runs only if its header's index is at or after the first
                // visible row; one scrolled off the top is stopped. An uninstalled header has
                // position -1, below any visible row, so it is stopped too.
                if (newState == 0) { // SCROLL_STATE_IDLE
                    val layoutManager = binding.rvHome.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    layoutManager.findLastVisibleItemPosition()
                    if (firstVisibleItemPosition <= advHeaderView.getPosition()) {
                        advHeaderView.startCarousel()
                    } else {
                        advHeaderView.stopCarousel()
                    }
                    if (firstVisibleItemPosition <= headlineHeaderView.getPosition()) {
                        headlineHeaderView.startCarousel()
                    } else {
                        headlineHeaderView.stopCarousel()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // 列表可滚动时
                if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
                    currentDy += dy

                    if (dy < 0) { // 列表上滑
                        // 如果有banner，且已完全滑出，更新-标题样式
                        if (0f == (currentDy / bannerMaxHeight).toFloat().coerceAtLeast(0f)) {
                            // Acts only while a banner header is installed.
                            if (advHeaderView.getPosition() != -1) {
                                updateTitle(true)
                                advHeaderView.startCarousel()
                            }
                        }
                    } else if (dy > 0)  { // 列表下滑
                        // 如果有banner，且未完全滑出，更新-标题样式
                        if (1f == (currentDy / bannerMaxHeight).toFloat().coerceAtMost(1f)) {
                            if (advHeaderView.getPosition() != -1) {
                                updateTitle(false)
                                advHeaderView.stopCarousel()
                            }
                        }
                    }
                }
            }
        })

        binding.refreshMuteUserList.setOnRefreshListener {
            // A new timestamp goes into viewModel.refresh on each pull; the indicator closes after
            // 300 ms regardless of any response.
            viewModel.refresh.value = System.currentTimeMillis()
            it.finishRefresh(300)
        }

        // Retry reloads the current city through the same path as a city change, which also resets
        // the loading counter and the adapter.
        binding.btnRefresh.setOnClickListener {
            val city = CitiesModel.City()
            city.id = FocusApplication.getApp().currentCityId
            city.desc = FocusApplication.getApp().currentCityName
            refreshDataCauseChangeCity(city)
        }

        installHeader(entranceHeaderView)
        // Starts plain; a banner response later switches it to tinted.
        updateTitle(false)
    }

    private fun updateTitle(highLight: Boolean) {
        titleAutoColor = highLight
        // Tinted mode uses the highlight search background, the white menu icon and currentColor
        // for search bar, refresh layout and status bar; plain mode uses -0x1, which is opaque
        // white, with a white status bar.
        binding.llSearchContent.setBackgroundResource(if (highLight) R.drawable.home_search_hilight_bg else R.drawable.home_search_bg)
        binding.ivMoreMenu.setImageResource(if (highLight) R.drawable.icon_home_more_white else R.drawable.icon_home_more_gray)
        if (!highLight) {
            binding.llSearch.setBackgroundColor(-0x1)
            binding.refreshMuteUserList.setBackgroundColor(-0x1)
            StatusBarTinter(myActivity).setStatusBarColor(R.color.white)
        } else {
            binding.llSearch.setBackgroundColor(currentColor)
            binding.refreshMuteUserList.setBackgroundColor(currentColor)
            StatusBarTinter(myActivity).applyColor(currentColor)
        }
    }

    private fun setCityName(cityName: String) {
        // A blank name leaves the previous text. Names longer than four characters are cut to
        // three plus "...", so "ABCDE" shows as "ABC..." while "ABCD" stays whole.
        if (StringUtils.isNotBlank(cityName)) {
            if (cityName.length > 4) {
                binding.tvCurrentCity.text = cityName.substring(0, 3) + "..."
            } else {
                binding.tvCurrentCity.text = cityName
            }
        }
    }

    fun refreshDataCauseChangeCity(city: CitiesModel.City) {
        // The counter goes back to (0,0) before the requests, since the loading observer counts
        // responses from zero.
        viewModel.loading.value = Pair(0, 0)
        setCityName(city.desc)
        currentCityId = city.id
        homeAdapter?.clear()
        homeAdapter?.addAll(mutableListOf("1"))

        viewModel.refresh.value = System.currentTimeMillis()
        refreshData()
    }

    fun refreshData() {
        progress.show()
        // INVISIBLE keeps the list's layout space while the dialog shows; the loading observer
        // makes it visible once enough responses have come in.
        binding.refreshMuteUserList.visibility = View.INVISIBLE
        binding.llNoNetwork.visibility = View.GONE

        // Both requests use currentCityId; their results come back through the observers
        // registered in initData.
        viewModel.getAdList(currentCityId)
        viewModel.getHomePageDirectoryAndHouse(currentCityId)
    }

    /**
     * Called from the layout binding; dispatches by view id.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.flAdCarouselThumbnail -> {
                // A manual tap opens the dialog without marking the city in
                // hasStartAdCarouselDialog.
                startAdCarouselDialog(adCarouselModelList)
            }
            R.id.ivMoreMenu -> {
                showPullDownMenu()
            }
            R.id.llCurrentCity -> {
                val intent = Intent(activity, CityActivity::class.java)
                // Started through the activity with request code 1001, so the result goes to the
                // activity rather than this fragment.
                activity?.startActivityForResult(intent, 1001)
                MobclickAgent.onEvent(activity, "homepage_location")
            }
            R.id.tvSearch -> {
                // Fast repeated taps are dropped before the event is logged.
                if (ClickThrottle.isFastClick()) return
                MobclickAgent.onEvent(activity, "homepage_search")
                FocusSearchActivity.naviToSearchTypes(activity, 0, binding.tvSearch)
            }
        }
    }

    private fun showPullDownMenu() {
        // The popup is built once and reused; later calls only toggle it.
        if (pullDownWindow == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.window_home_more_menu, null)
            val cornerFrame = view.findViewById<LinearLayout>(R.id.llContent)
            CornerUtils.setCorner(cornerFrame, CornerType.ALL, 6f)
            val createLive = view.findViewById<LinearLayout>(R.id.llCreateLive)
            val uploadVideo = view.findViewById<LinearLayout>(R.id.llUploadVideo)
            createLive.setOnClickListener {
                // Both entries require login and send signed-out users to login instead; the popup
                // closes after either choice.
                if (AccountManager.INSTANCE.isLogin()) {
                    PublishSettingActivity.naviToPublishSetting(requireContext(), null)
                } else {
                    AccountManager.INSTANCE.startLogin(activity)
                }
                pullDownWindow?.dismiss()
            }
            uploadVideo.setOnClickListener {
                if (AccountManager.INSTANCE.isLogin()) {
                    AlbumHelper.openAlbum(activity, 2, 400)
                } else {
                    AccountManager.INSTANCE.startLogin(activity)
                }
                pullDownWindow?.dismiss()
            }
            pullDownWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            pullDownWindow?.isFocusable = true
        }
        // A second tap on the menu icon closes an open popup.
        if (pullDownWindow?.isShowing == true) {
            pullDownWindow?.dismiss()
        } else {
            // Shifts the popup left by 108 dp plus 11 dp minus the icon's width, and down 9 dp
            // from the icon's bottom edge.
            val offsetXDp = ScreenUtil.dpToPx(requireContext(), 108f) - binding.ivMoreMenu.width + ScreenUtil.dpToPx(requireContext(), 11f)
            val offsetParent = ScreenUtil.dpToPx(requireContext(), 9f)
            pullDownWindow?.showAsDropDown(binding.ivMoreMenu, -offsetXDp, offsetParent)
        }
    }

    /**
     * Called from onFragmentResume while tab 0 shows; restores the tinted title and banner
     * carousel only if the title was tinted before, otherwise sets a white status bar.
     */
    fun resume() {
        if (advHeaderView.getPosition() != -1) {
            if (titleAutoColor) {
                updateTitle(true)
                advHeaderView.startCarousel()
            } else {
                StatusBarTinter(myActivity).setStatusBarColor(R.color.white)
            }
        } else {
            StatusBarTinter(myActivity).setStatusBarColor(R.color.white)
        }

        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.startCarousel()
        }
    }

    /**
     * Stops the carousels of installed headers only; position -1 means a header is not in the
     * adapter.
     */
    fun pause() {
        if (advHeaderView.getPosition() != -1) {
            advHeaderView.stopCarousel()
        }
        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.stopCarousel()
        }
    }

    private fun refreshHeadLineView(data: List<AdItem>?) {
        when {
            // A null or empty list removes headers of type 3.
            data.isNullOrEmpty() -> uninstallHeader(3)
            // An unchanged list returns early so the running carousel is not reset.
            StringUtils.isSameList(data, headlineHeaderView.getItems()) -> return
            else -> {
                headlineHeaderView.clear()
                headlineHeaderView.setItems(data)
                headlineHeaderView.setPlayable(true)
                installOrNotifyHeader(headlineHeaderView)
                // A single item does not rotate, so the carousel runs only with two or more items.
                if (data.size > 1) {
                    headlineHeaderView.startCarousel()
                } else {
                    headlineHeaderView.stopCarousel()
                }
            }
        }
    }

    private fun refreshBannerView(data: List<AdItem>?) {
        when {
            // Empty banner: items cleared, type 1 headers removed, color set transparent and title
            // made plain; an unchanged list matches no branch and does nothing.
            data.isNullOrEmpty() -> {
                advHeaderView.getItems().clear()
                advHeaderView.setPlayable(true)
                uninstallHeader(1)
                currentColor = Color.TRANSPARENT
                updateTitle(false)
            }
            !StringUtils.isSameList(advHeaderView.getItems(), data) -> {
                advHeaderView.getItems().clear()
                advHeaderView.getItems().addAll(data)
                advHeaderView.setPlayable(true)
                installOrNotifyHeader(advHeaderView)
                // The list returns to the top and currentDy to 0 so offset tracking starts again
                // from the banner.
                binding.rvHome.scrollToPosition(0)
                currentDy = 0
                advHeaderView.startCarousel()

                updateTitle(true)
            }
        }
    }

    private fun refreshColumnView(data: List<AdItem>) {
        // Only the first column ad is used; an exposure is reported with the city id each time a
        // non-empty list arrives.
        if (data.isNotEmpty() && data[0] != null) {
            val adItem = data[0]
            bigAd1HeaderView.setItem(adItem)
            installOrNotifyHeader(bigAd1HeaderView)
            AdStatistics.reportExposure(currentCityId.toString(), "222392")
        } else {
            uninstallHeader(bigAd1HeaderView.getType())
        }
    }

    // 启动广告轮播视频弹窗
    internal fun startAdCarouselDialog(adCarouselModelList : ArrayList<AdItem?>) {
        // The list is passed as Serializable under "adCarousel", and the thumbnail is the shared
        // element named "AdCarousel" for the transition.
        val intent = Intent(activity, AdCarouselDialogActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("adCarousel", adCarouselModelList)
        intent.putExtras(bundle)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(myActivity, binding.ivAdCarouselThumbnail,"AdCarousel")
        startActivity(intent, options.toBundle())

        binding.ivAdCarouselThumbnailPlaceholder.visibility = View.VISIBLE
    }

    /**
     * Inserts a header at its sorted place among the BaseHeaderView headers. Example: headers [A,
     * C] with B ordering between them sort to [A, B, C], so B is added at index 1; afterwards
     * every position is renumbered.
     */
    private fun installHeader(header: BaseHeaderView) {
        val adapter = homeAdapter ?: return
        val headers = adapter.getHeaders()
        if (StringUtils.isNotEmpty(headers)) {
            // Only BaseHeaderView entries take part in the ordering; the sort uses BaseHeaderView's own
            // ordering.
            val temp = headers!!.filterIsInstance(BaseHeaderView::class.java).toMutableList()
            temp.add(header)
            temp.sort()
            homeAdapter?.addHeader(header, temp.indexOf(header))
            updateHeaderPosition()
        } else {
            homeAdapter?.addHeader(header)
            updateHeaderPosition()
        }
    }

    /**
     * Writes each BaseHeaderView's index in the adapter's header list into its position, keeping
     * positions in step with the adapter after every insertion or removal.
     */
    private fun updateHeaderPosition() {
        val headers = homeAdapter?.getHeaders()
        if (StringUtils.isNotEmpty(headers)) {
            for (i in headers!!.indices) {
                val item = headers[i]
                if (item is BaseHeaderView) {
                    item.setPosition(i)
                }
            }
        }
    }

    /**
     * Installed headers are only notified over their range; uninstalled ones, with position -1,
     * are inserted.
     */
    private fun installOrNotifyHeader(header: BaseHeaderView) {
        if (homeAdapter == null) return
        if (header.getPosition() != -1) {
            homeAdapter?.notifyItemRangeChangedLocked(header.getPosition(), header.getPosition() + 1)
        } else {
            installHeader(header)
        }
    }

    /**
     * 卸载指定类型头部
     */
    private fun uninstallHeader(priority: Int) {
        // Every header whose type equals the argument is removed, reset to -1 and cleared, then
        // the rest are renumbered.
        val adapter = homeAdapter ?: return
        val headers = adapter.getHeaders()
        if (StringUtils.isNotEmpty(headers)) {
            for (item in headers!!) {
                if (item is BaseHeaderView) {
                    if (item.getType() == priority) {
                        item.setPosition(-1)
                        item.onClear()
                        homeAdapter?.removeHeader(item)
                    }
                }
            }
        }
        updateHeaderPosition()
    }

    /**
     * Returns headers of the given type in adapter order and refreshes their positions as a side
     * effect; the !! requires homeAdapter to be set.
     */
    private fun getHeader(priority: Int): List<BaseHeaderView> {
        val temp = mutableListOf<BaseHeaderView>()
        val headers = homeAdapter?.getHeaders()
        if (StringUtils.isNotEmpty(headers!!)) {
            for (i in 0 until headers.size) {
                val item = headers[i]
                if (item is BaseHeaderView) {
                    if (item.getType() == priority) {
                        item.setPosition(i)
                        temp.add(item)
                    }
                }
            }
        }
        return temp
    }

    /**
     * Removes whatever header sits at that index, then renumbers.
     */
    private fun uninstallHeaderByPosition(position: Int) {
        val adapter = homeAdapter ?: return
        adapter.removeHeader(adapter.getHeader(position))
        updateHeaderPosition()
    }

    /**
     * Type 5 headers are matched to data by index: existing ones are reused in order, extras come
     * from the pool or are created, and surplus ones are removed and pooled. Headers of type 3 and
     * 4 decide whether the first block starts expanded.
     */
    private fun refreshMarketingViews(data: List<HomePageHouseWrapperBean>?) {
        val show = StringUtils.isNotEmpty(data)
        if (show) {
            val oldItems = getHeader(5)
            val oldItemsSize = oldItems.size
            // More old blocks than data: with 3 old and 1 item, index 0 is updated and indices 1
            // and 2 are removed into the pool.
            if (oldItemsSize > data!!.size) {
                for (i in 0 until oldItemsSize) {
                    val temp = oldItems[i] as MarketingHeaderView ?: MarketingHeaderView(this, null)
                    // Only the first block can start expanded, and only when no type 3 header
                    // exists or a type 4 header does.
                    if ((i == 0) && (StringUtils.isEmpty(getHeader(3))
                            || StringUtils.isNotEmpty(getHeader(4)))) {
                        temp.setExpanded(true)
                    } else {
                        temp.setExpanded(false)
                    }
                    if (i <= data.size - 1) {
                        val item = data[i]
                        temp.updateHouses(item.items)
                        temp.setTitle(item.title)
                        installOrNotifyHeader(temp)
                    } else {
                        // Each removal renumbers the remaining headers, so the next old block's
                        // stored position still matches the adapter when its turn comes.
                        uninstallHeaderByPosition(temp.getPosition())
                        temp.setPosition(-1)
                        marketingHeaderPool.addFirst(temp)
                    }
                }
            } else {
                // As many or fewer old blocks: with 1 old and 3 items, index 0 is reused and two
                // blocks come from the pool or are built new.
                for (i in data.indices) {
                    val item = data[i]
                    val temp = if (oldItemsSize > 0 && i <= oldItemsSize - 1) { // 复用下标
                        val oldTemp = oldItems[i] as MarketingHeaderView
                        oldTemp.updateHouses(item.items)
                        oldTemp.setTitle(item.title)
                        oldTemp
                    } else {
                        // A pooled block receives the new houses; a new one takes them in its
                        // constructor.
                        val pooledTemp = marketingHeaderPool.pollFirst()
                        if (pooledTemp == null) {
                            MarketingHeaderView(this, item.items)
                        } else {
                            pooledTemp.updateHouses(item.items)
                            pooledTemp
                        }.apply {
                            setTitle(item.title)
                        }
                    }
                    if ((i == 0) && (StringUtils.isEmpty(getHeader(3))
                            || StringUtils.isNotEmpty(getHeader(4)))) {
                        temp.setExpanded(true)
                    } else {
                        temp.setExpanded(false)
                    }
                    // Reused blocks are notified; pooled or new ones have position -1 and are
                    // inserted at their sorted place.
                    installOrNotifyHeader(temp)
                }
            }
        } else {
            // No data: every type 5 block is removed and pooled for later.
            val oldItems = getHeader(5)
            val oldItemsSize = oldItems.size
            for (i  in 0 until oldItemsSize) {
                val temp = oldItems[i] as  MarketingHeaderView
                uninstallHeaderByPosition(temp.getPosition())
                temp.setPosition(-1)
                marketingHeaderPool.addFirst(temp)
            }
        }
    }

    /**
     * 滚动到顶部
     */
    fun scrollToTop() {
        if (binding.rvHome != null) {
            val layoutManager = binding.rvHome.layoutManager as LinearLayoutManager
            // Acts only when the first row is not already at the top; then resets the title and
            // carousels as if the list had been scrolled there.
            if (layoutManager.findFirstVisibleItemPosition() != 0) {
                binding.rvHome.scrollToPosition(0)
                resumeResource()
            }
        }
    }

    /**
     * 列表滑动到顶恢复资源
     */
    private fun resumeResource() {
        // With a banner, the tracked offset is zeroed and the tinted title returns; without one
        // the title stays plain.
        if (advHeaderView.getPosition() != -1) {
            currentDy = 0
            updateTitle(true)
            advHeaderView.startCarousel()
        } else {
            updateTitle(false)
        }
        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.startCarousel()
        }
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        // Stops the carousels whenever the fragment pauses.
        pause()
    }

    override fun onDestroyView() {
        // Unsubscribed before the view goes so palette events stop touching the old binding;
        // initData subscribes again for a new view.
        mSubscription?.unsubscribe()
        super.onDestroyView()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Resumes carousels only when the host MainActivity shows tab 0; the cast expects the host
        // to be MainActivity.
        if (activity != null && (activity as MainActivity).mTabHost.currentTab == 0) {
            resume()
        }
    }
}
