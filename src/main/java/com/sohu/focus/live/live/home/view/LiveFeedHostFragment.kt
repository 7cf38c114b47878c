/*
 * Hosts the live-feed screen: a tab strip over a pager with one LiveFeedFragment per title, plus
 * an auto-turning banner of ads fetched with RxJava. onCreateView inflates the binding, builds the
 * pager and banner in initView, loads the banner, then watches the city id. A city change returns
 * to the first tab, scrolls everything to the top and reloads the banner. The banner subscription
 * is kept in mSubscription and dropped in onDestroy. The pull-down menu beside the search bar is
 * built on the first tap and reused after that, toggling between shown and hidden.
 */
package com.sohu.focus.live.live.home.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.appbar.AppBarLayout
import com.sohu.focus.live.CityHolder
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.album.AlbumHelper
import com.sohu.focus.live.net.AdService
import com.sohu.focus.live.databinding.FragmentLiveFeedHostBinding
import com.sohu.focus.live.homepage.view.adapter.FeedFragmentPagerAdapter
import com.sohu.focus.live.kernel.http.ApiFactory
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.PreferenceHelper
import com.sohu.focus.live.live.home.adapter.LiveOperationAdapter
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity
import com.sohu.focus.live.main.request.AdRequest
import com.sohu.focus.live.main.model.NewAdModel
import com.sohu.focus.live.search.view.FocusSearchActivity
import com.sohu.focus.live.user.AccountManager
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.widget.carousel.IndicatorView

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LiveFeedHostFragment : Fragment() {

    /**
     * Assigned in onCreateView. initView, the menu, the banner callback and scrollToTop all read
     * it, so none of them may run before onCreateView.
     */
    private lateinit var binding: FragmentLiveFeedHostBinding

    /**
     * Holds only the latest banner request; onDestroy unsubscribes it if it is still active.
     */
    private var mSubscription: Subscription? = null
    var pagerAdapter: PagerAdapter? = null
    private var pullDownWindow: PopupWindow? = null

    /**
     * The number of titles sets how many pages initView creates, and each page gets its index as
     * its argument.
     */
    val titleList = listOf("推荐", "预告", "新房", "装修", "专家", "房产知识", "居家生活")
    val fragmentList = mutableListOf<LiveFeedFragment>()
    private val liveOperationAdapter = LiveOperationAdapter()
    /**
     * -1 marks that no city has been seen yet, so the observer skips scrolling on its first value.
     */
    private var cityId: Int = -1
    /**
     * One full-screen window, reused by showGuidePopup each time it is shown.
     */
    private val guidePopup: PopupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLiveFeedHostBinding.inflate(inflater)
        initView()
        refreshLiveOperation()
        // Tied to this view's lifecycle. A repeated city id is ignored.
        // The first value only records the city, because cityId starts at -1; later changes scroll
        // every page and the app bar back to the top.
        CityHolder.cityIdLiveData.observe(viewLifecycleOwner, Observer {
            if (cityId == it) {
                return@Observer
            }
            if (cityId != -1) {
                scrollToTop()
            }
            cityId = it
            // Returns to the first tab. refreshLiveOperation then reads the city from the
            // application, not from the observed value.
            binding.tabs.setCurrentTab(0)
            refreshLiveOperation()
        })
        return binding.root
    }

    private fun initView() {
        binding.llSearchContent.setOnClickListener {
            FocusSearchActivity.naviToSearchTypes(activity, 4, it)
        }
        binding.ivMoreMenu.setOnClickListener {
            showPullDownMenu()
        }
        // Pages are created in titleList order with their position index, so tab i shows page i.
        for (i in titleList.indices) {
            fragmentList.add(LiveFeedFragment().newInstance(i))
        }
        pagerAdapter = FeedFragmentPagerAdapter(fragmentList, titleList, childFragmentManager)
        binding.pager.adapter = pagerAdapter
        // With seven pages, a limit of 10 covers every neighbour, so no loaded page is destroyed
        // while swiping between tabs.
        binding.pager.offscreenPageLimit = 10
        binding.tabs.setViewPager(binding.pager)
        val indicator = IndicatorView(requireContext())
        val linearLayoutParam = indicator.params
        linearLayoutParam.bottomMargin = DensityUtils.dpToPx(4)
        indicator
            .setNormalColor(Color.parseColor("#99FFFFFF"))
            .setSelectedColor(Color.parseColor("#FFFFFF"))
            .setStrokeWidth(1.5f)
            .setRadius(4f)
            .setSpacing(2.5f)
            .setSelectedRadius(4f)
            .setParams(linearLayoutParam)
            .setIndicatorStyle(2)
        // The banner turns every 3000 ms and draws from liveOperationAdapter, whose data
        // refreshLiveOperation fills later.
        binding.vpLiveOperation.setIndicator(indicator)
            .setAutoTurningTime(3000)
            .setAdapter(liveOperationAdapter)

        CornerUtils.setCorner(binding.vpLiveOperation, CornerType.ALL, 8f)
        PreferenceHelper.getInstance().putBoolean("PREFERENCE_KEY_HAS_SHOW_LIVE_LIST_PUSH_GUIDE", false)
    }

    private fun showGuidePopup() {
        val imageView = ImageView(requireContext())
        imageView.setImageResource(R.drawable.fg_live_list_guide)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        guidePopup.contentView = imageView
        guidePopup.isFocusable = true
        guidePopup.animationStyle = 0
        imageView.setOnClickListener {
            guidePopup.dismiss()
        }
        guidePopup.showAsDropDown(binding.root)
        PreferenceHelper.getInstance().putBoolean("PREFERENCE_KEY_HAS_SHOW_LIVE_LIST_PUSH_GUIDE", true)

    }

    private fun showPullDownMenu() {
        // The window and its click handlers are built on the first tap only; later taps reuse the
        // same window.
        if (pullDownWindow == null) {
            val view = LayoutInflater.from(activity).inflate(R.layout.window_home_more_menu, null)
            val llContent = view.findViewById<LinearLayout>(R.id.llContent)
            CornerUtils.setCorner(llContent, CornerType.ALL, 6f)
            val llCreateLive = view.findViewById<LinearLayout>(R.id.llCreateLive)
            val llUploadVideo = view.findViewById<LinearLayout>(R.id.llUploadVideo)
            llCreateLive.setOnClickListener {
                if (AccountManager.INSTANCE.isLogin()) {
                    PublishSettingActivity.naviToPublishSetting(requireContext(), null)
                } else {
                    AccountManager.INSTANCE.startLogin(activity)
                }
                // Both items close the menu after acting, whether they opened the target screen or
                // the login screen.
                pullDownWindow?.dismiss()
            }
            llUploadVideo.setOnClickListener {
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
        // A tap while the menu is open closes it instead of showing it again.
        if (pullDownWindow?.isShowing!!) {
            pullDownWindow?.dismiss()
        } else {
            // Shifts the popup left of the icon's left edge. With a 24 px icon at 1 px per dp,
            // width = 108 - 24 + 11 = 95, so the popup starts 95 px left of the icon.
            val width = DensityUtils.dpToPx(108) - binding.ivMoreMenu.width + DensityUtils.dpToPx(11)
            val yOffset = DensityUtils.dpToPx(9)
            //右边对齐
            pullDownWindow?.showAsDropDown(binding.ivMoreMenu, -width, yOffset)
        }
    }

    private fun refreshLiveOperation() {
        val request = AdRequest().apply {
            setCityId(FocusApplication.getApp().currentCityId)
            setChannelId(141)
            setCacheEnabled(true)
        }
        // Network work and unsubscription run on the io scheduler. Results arrive on the main
        // thread because bindAdList changes views.
        mSubscription = request.request(ApiFactory.createRetrofit(request).create(AdService::class.java)).subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Subscriber<Map<String, NewAdModel?>>() {

                override fun onCompleted() {}

                // Errors are ignored, so the banner keeps whatever it last showed.
                override fun onError(e: Throwable) {}

                override fun onNext(map: Map<String, NewAdModel?>?) {
                    bindAdList(map)
                }

                private fun bindAdList(map: Map<String, NewAdModel?>?) {
                    if (map == null) {
                        return
                    }
                    // The five slots are read in this fixed key order, which becomes the banner
                    // page order.
                    val models = mutableListOf<NewAdModel>()
                    models.add(map["102001"]!!)
                    models.add(map["102002"]!!)
                    models.add(map["102003"]!!)
                    models.add(map["102004"]!!)
                    models.add(map["102005"]!!)

                    val mapList = mutableListOf<Triple<Int, String, String>>()
                    models.forEach { model ->
                        var type = 1
                        // Entries without a link are dropped, so the banner can hold fewer than
                        // five pages.
                        if (model.linkUrl.isNullOrBlank()) return@forEach
                        var linkUrl = model.linkUrl!!
                        // Live links keep only the last path segment without its extension
                        if (linkUrl.contains("zhibo.focus") || linkUrl.contains("zhibo-focus")) {
                            try {
                                // A link ending in /123.html keeps 123. If the last "." comes
                                // before the last "/", substring throws; the catch then sets type
                                // 0 and keeps the full link.
                                linkUrl = linkUrl.substring(linkUrl.lastIndexOf("/") + 1, linkUrl.lastIndexOf("."))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                type = 0
                            }
                        } else {
                            // Type 0 entries carry the whole link unchanged; only type 1 entries
                            // carry the extracted segment.
                            type = 0
                        }
                        mapList.add(Triple(type, model.imageUrl, linkUrl))
                    }

                    liveOperationAdapter.setDate(mapList)
                    // An empty list hides the banner and collapses the spacer below it to 0;
                    // otherwise the spacer is 10 dp tall.
                    if (mapList.isNotEmpty()) {
                        binding.vpLiveOperation.visibility = View.VISIBLE
                        binding.viewBottomPadding.layoutParams.height = DensityUtils.dpToPx(10)
                    } else {
                        binding.vpLiveOperation.visibility = View.GONE
                        binding.viewBottomPadding.layoutParams.height = 0
                    }

                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null subscription gives null, which is not equal to false, so nothing runs when no
        // request was made.
        if (mSubscription?.isUnsubscribed == false) {
            mSubscription?.unsubscribe()
            mSubscription = null
        }
    }

    /**
     * Scrolls each page first, then expands the app bar.
     */
    fun scrollToTop() {
        fragmentList.forEach { f ->
            f.scrollToTop()
        }
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            // An offset of 0 is the fully expanded bar; setting topAndBottomOffset moves the bar
            // at once, without animation.
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
    }
}
