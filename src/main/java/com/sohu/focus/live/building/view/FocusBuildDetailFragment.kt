/*
 * Shows a building project's detail page. onCreateView reads the building id from the arguments,
 * builds the views and adapters, and asks the activity-scoped BuildingDetailViewModel for the
 * detail. A successful result fans out to a chain of load* methods, and each one fills one section
 * of the page. The fragment pushes share data, bottom-bar state and chat-button state to the
 * hosting FocusBuildDetailActivity, and it stacks sub-fragments on that activity for each
 * section's "more" link. Scroll position drives alphaLiveData, which fades the title bar.
 * isCollected tracks the favourite state that the view model fetches and toggles. loadHeaderPhoto
 * rebuilds the header pages and indicator titles together, and the nested DynamicItemDecoration
 * draws a timeline beside the dynamics list.
 */
package com.sohu.focus.live.building.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sohu.focus.live.AppUrls
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.base.callback.ActionCallback
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailAgentAdapter
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailCommentAdapter
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailDynamicAdapter
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailLayoutAdapter
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailLiveAdapter
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailWelfareAdapter
import com.sohu.focus.live.building.adapter.new_.FocusBuildNewsAdapter
import com.sohu.focus.live.building.adapter.new_.ImagePageAdapter
import com.sohu.focus.live.building.getPriceTypeTag
import com.sohu.focus.live.building.getPriceUnit
import com.sohu.focus.live.building.model.BuildCommentListModel
import com.sohu.focus.live.databinding.FragmentFocusBuildDetailBinding
import com.sohu.focus.live.homepage.model.HomeLiveItem
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.ScreenUtil
import com.sohu.focus.live.kernel.utils.ViewUtil
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher
import com.sohu.focus.live.live.publisher.model.RoomModel
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.sohu.focus.live.uiframework.easyrecyclerview.layoutmanager.FullyLinearLayoutManager
import com.sohu.focus.live.user.AccountManager
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.util.ActionGuard
import com.sohu.focus.live.util.MapUrlBuilder
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class FocusBuildDetailFragment : FocusBaseFragment() {

    /**
     * Title-bar opacity from 0 to 1. The scroll listener writes it and the observer in initView
     * reads it.
     */
    private val alphaLiveData: MutableLiveData<Float> = MutableLiveData(0F)
    private lateinit var binding: FragmentFocusBuildDetailBinding
    private var agentAdapter: FocusBuildDetailAgentAdapter? = null
    private var layoutAdapter: FocusBuildDetailLayoutAdapter? = null
    private var dynamicAdapter: FocusBuildDetailDynamicAdapter? = null
    private var liveAdapter: FocusBuildDetailLiveAdapter? = null
    private var commentsAdapter: FocusBuildDetailCommentAdapter? = null
    private var welfareAdapter: FocusBuildDetailWelfareAdapter? = null
    private var newsAdapter: FocusBuildNewsAdapter? = null
    /**
     * Holds the last successful detail result. It is null until the first Success, so every loader
     * reads it through safe calls.
     */
    private var buildingData: BuildingDetailBean? = null

    /**
     * The owner is the activity, so this instance is shared with the activity and with any other
     * fragment that scopes to it. loadData and loadHeaderInfo write buildingData and buildPrice
     * into it for them.
     */
    private val viewModel: BuildingDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            BuildingDetailViewModel::class.java
        )
    }
    /**
     * Pages of the header pager. imageAdapter holds this same list object, so loadHeaderPhoto
     * clears and refills it in place and then calls notifyDataSetChanged instead of replacing it.
     */
    private val imageList = ArrayList<FocusBuildDetailPhotoView>()
    private val imageAdapter = ImagePageAdapter(imageList)
    private var indicatorAdapter: CommonNavigatorAdapter? = null
    /**
     * Keeps the drag listener on the header pager from opening the album more than once. onResume
     * clears it so the jump can happen again after returning.
     */
    private var hasJump = false
    /**
     * Share fields are filled by loadShareInfo, sent to the activity, and passed on again by
     * jumpToAlumActivity.
     */
    private var shareImgUrl: String = ""
    private var shareAddress: String = ""
    private var shareWebUrl: String = ""
    private var sharePjoName: String = ""
    /**
     * Starts as false and is only ever set to Boolean results, so the !! reads in onClick and in
     * the collect error branch always see a value.
     */
    private var isCollected: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts as the "buildingId" argument, or empty if the argument is absent. After a successful
     * load it becomes the project pid. It is passed to every sub-fragment and converted with
     * toInt() for detail requests.
     */
    private var buildId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_focus_build_detail,
            container,
            false
        )
        // Exposes this fragment to the layout as the fg variable, so layout expressions can reach
        // its public members such as onClick.
        binding.fg = this

        buildId = arguments?.getString("buildingId", "") ?: ""

        // initView runs first because the observers registered in loadData write into the adapters
        // and views it creates.
        initView()
        loadData()

        return binding.root
    }

    /**
     * Prepares the loading state, the header pager and its indicator, the scroll-driven title bar,
     * the favourite icon, the retry button, and each section's RecyclerView with its adapter. No
     * data is bound here.
     */
    private fun initView() {
        // The loading animation is shown and the activity's bottom bar hidden until the Success
        // branch in loadData reverses both.
        binding.ivLoading.visibility = View.VISIBLE
        (binding.ivLoading.drawable as AnimationDrawable).start()
        (myActivity as FocusBuildDetailActivity).showBottom(false)

        binding.headerVp.adapter = imageAdapter
        binding.headerVp.setLeftView(
            LayoutInflater.from(requireContext())
                .inflate(R.layout.viewpager_right_layout, null)
        )
        // The listener receives a signed distance. Once its magnitude passes 1.5 × 90dp in pixels
        // (135dp worth), the album opens, and hasJump blocks repeats until onResume.
        binding.headerVp.setListener {
            if (abs(it) > DensityUtils.dp2px(90) * 1.5 && !hasJump) {
                hasJump = true
                jumpToAlumActivity()
            }
        }
        binding.headerVp.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The indicator has at most two titles while the pager can hold up to five pages. Only
            // positions that map to a title are forwarded, so on later pages the indicator stays
            // where it was.
            override fun onPageSelected(position: Int) {
                if (position <= indicatorTitles.size - 1) {
                    binding.headerIndicator.onPageSelected(position)
                    binding.headerIndicator.onPageScrolled(position, 0f, 0)
                }
            }

        })

        binding.headerIndicator.setBackgroundResource(R.drawable.rectangle_solid_color_80e0e0e0_corner_14_radius)
        val indicatorNavigator = CommonNavigator(requireContext())
        // Titles come from indicatorTitles, so loadHeaderPhoto must notify this adapter after
        // rebuilding that list.
        indicatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return indicatorTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = ClipPagerTitleView(context)
                titleView.text = indicatorTitles[index]
                titleView.setTextColor(Color.parseColor("#1f1f1f"))
                titleView.setTextSize(DensityUtils.sp2px(12).toFloat())
                titleView.clipColor = Color.WHITE
                // Tapping title index moves the pager to the same index. With a live page, title 0
                // is the live page and title 1 is the first page after it.
                titleView.setOnClickListener {
                    binding.headerVp.currentItem = index
                }

                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // An 18dp line with a radius of half its height draws as a pill behind the
                // selected title.
                val lineHeight = DensityUtils.dp2px(18).toFloat()
                linePagerIndicator.lineHeight = lineHeight
                linePagerIndicator.roundRadius = lineHeight / 2F
                linePagerIndicator.setColors(Color.parseColor("#FF6644"))

                return linePagerIndicator
            }
        }
        indicatorNavigator.adapter = indicatorAdapter
        binding.headerIndicator.navigator = indicatorNavigator

        // The scroll distance over which the title bar becomes fully opaque is screen width ×
        // 281/375 minus 88dp. On a 1080px-wide screen at density 3 that is 809.28 − 264 =
        // 545.28px, so scrollY 272 gives alpha of about 0.5.
        val distance = ScreenUtil.getScreenWidth(requireContext()) * 281f / 375f - DensityUtils.dp2px(88)

        binding.zoomScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val percent = scrollY / distance
            // The ratio is capped at 1, so scrolling past the distance keeps the bar opaque.
            alphaLiveData.value = if (percent > 1) 1F else percent
        }

        // The observers here and the concern and collect observers in loadData use the activity
        // as lifecycle owner. They stay registered for the activity's lifetime, not for the life
        // of this fragment's view.
        alphaLiveData.observe(requireActivity(), Observer<Float> {
            binding.titleBg.alpha = it

            // Above half opacity the title text and dark icons show. The like icon changes only
            // when it is not selected, because the selected icon is the same in both states.
            if (it > 0.5) {
                binding.tvTitle.text = buildingData?.projectDetails?.projectHeader?.projName
                binding.ivBack.setImageResource(R.drawable.icon_build_detail_back_black)
                binding.ivShare.setImageResource(R.drawable.icon_build_detail_share_black)
                if (!binding.ivLike.isSelected) {
                    binding.ivLike.setImageResource(R.drawable.icon_collect_unselected_black)
                }
            } else {
                binding.tvTitle.text = ""
                binding.ivBack.setImageResource(R.drawable.icon_build_detail_back_transparent)
                binding.ivShare.setImageResource(R.drawable.icon_build_detail_share_transparent)
                if (!binding.ivLike.isSelected) {
                    binding.ivLike.setImageResource(R.drawable.icon_collect_unselected_white)
                }
            }
        })

        // Uses the same 0.5 threshold on titleBg.alpha as the alpha observer, so an unselected
        // icon matches whatever tint the title bar shows at that moment.
        isCollected.observe(requireActivity(), Observer<Boolean> {
            if (it) {
                binding.ivLike.isSelected = true
                binding.ivLike.setImageResource(R.drawable.icon_collect_selected)
            } else {
                binding.ivLike.isSelected = false
                if (binding.titleBg.alpha > 0.5) {
                    binding.ivLike.setImageResource(R.drawable.icon_collect_unselected_black)
                } else {
                    binding.ivLike.setImageResource(R.drawable.icon_collect_unselected_white)
                }
            }
        })
        ViewUtil.expandTouchArea(binding.ivBack, 150)
        // Retry re-requests with the current buildId. The result arrives through the proDetailLD
        // observer registered in loadData.
        binding.btnRefresh.setOnClickListener {
            binding.ivLoading.visibility = View.VISIBLE
            binding.llNoNetwork.visibility = View.GONE
            viewModel.getBuildingDetail(
                FocusApplication.getInstance().currentCityId,
                buildId.toInt()
            )
        }

        // The agent and welfare adapters also receive the activity cast to
        // FocusBuildDetailActivity. That cast, like the others in this class, assumes the fragment
        // is hosted by that activity.
        agentAdapter = FocusBuildDetailAgentAdapter(requireContext(), myActivity as FocusBuildDetailActivity)
        binding.rvAgents.adapter = agentAdapter
        binding.rvAgents.layoutManager = FullyLinearLayoutManager(requireContext())

        layoutAdapter = FocusBuildDetailLayoutAdapter(requireContext())
        binding.rvLayouts.adapter = layoutAdapter
        // Layouts and lives scroll horizontally. The other lists stack vertically with
        // FullyLinearLayoutManager inside the scroll view.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvLayouts.layoutManager = layoutManager

        dynamicAdapter = FocusBuildDetailDynamicAdapter(requireContext())
        binding.rvDynamics.adapter = dynamicAdapter
        binding.rvDynamics.layoutManager = FullyLinearLayoutManager(requireContext())
        // Adds the indent and dot-and-line timeline drawn by DynamicItemDecoration below.
        binding.rvDynamics.addItemDecoration(DynamicItemDecoration())

        liveAdapter = FocusBuildDetailLiveAdapter(requireContext())
        binding.rvLives.adapter = liveAdapter
        val liveLayoutManager = LinearLayoutManager(context)
        liveLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.rvLives.layoutManager = liveLayoutManager

        commentsAdapter = FocusBuildDetailCommentAdapter(requireActivity())
        binding.rvComments.adapter = commentsAdapter
        binding.rvComments.layoutManager = FullyLinearLayoutManager(requireContext())

        welfareAdapter = FocusBuildDetailWelfareAdapter(requireContext(), myActivity as FocusBuildDetailActivity)
        binding.rvWelfares.adapter = welfareAdapter
        binding.rvWelfares.layoutManager = FullyLinearLayoutManager(requireContext())

        newsAdapter = FocusBuildNewsAdapter(requireContext())
        binding.rvNews.adapter = newsAdapter
        binding.rvNews.layoutManager = FullyLinearLayoutManager(requireContext())
    }

    /**
     * Registers observers for the detail, concern-check and collect results, then fires the detail
     * request for the current city and buildId. Only the detail observer is tied to the view
     * lifecycle; the other two live as long as the activity.
     */
    private fun loadData() {
        viewModel.proDetailLD.observe(viewLifecycleOwner, Observer<RequestResult<BuildingDetailBean>> {
            when (it) {
                is RequestResult.Success -> {
                    binding.ivLoading.visibility = View.GONE
                    binding.llNoNetwork.visibility = View.GONE
                    (binding.ivLoading.drawable as AnimationDrawable).stop()
                    (myActivity as FocusBuildDetailActivity).showBottom(true)

                    buildingData = it.data
                    // Stored in the companion so getImageHost can return it. It must be set before
                    // loadShareInfo and loadHeaderPhoto, which prefix photo paths with it.
                    flPhotoDomain = buildingData?.projectDetails?.photoDomain ?: ""

                    // Favourite state is fetched again on every successful load, and the answer
                    // arrives through checkConcernLD below.
                    viewModel.checkBuildConcern(
                        buildingData?.projectDetails?.projectHeader?.pid.toString()
                    )
                    viewModel.buildingData = buildingData
                    FocusBuildingConsultManager.setData(buildingData)
                    // From here on, sub-fragments and retries use the pid from the result rather
                    // than the original argument.
                    buildId = buildingData?.projectDetails?.projectHeader?.pid.toString()

                    // Share data is filled first, so the header pages built next open the album
                    // with share fields already set. Each loader hides its own section when its
                    // data is empty.
                    loadShareInfo()
                    loadHeaderPhoto()
                    loadHeaderInfo()
                    loadBaseInfo()
                    loadWelfareInfo()
                    loadAgentsInfo()
                    loadLayoutsInfo()
                    loadDynamicInfo()
                    loadAroundMapInfo()
                    loadLivesInfo()
                    loadNewsInfo()
                    loadCommentInfo()
                }
                is RequestResult.Error -> {
                    // Error and Failure both swap the spinner for the retry layout, whose button
                    // is wired in initView.
                    binding.ivLoading.visibility = View.GONE
                    binding.llNoNetwork.visibility = View.VISIBLE
                }
                is RequestResult.Failure -> {
                    binding.ivLoading.visibility = View.GONE
                    binding.llNoNetwork.visibility = View.VISIBLE
                }
            }
        })
        viewModel.getBuildingDetail(
            FocusApplication.getInstance().currentCityId,
            buildId.toInt()
        )
        viewModel.checkConcernLD.observe(
            requireActivity(),
            Observer<RequestResult<FocusBuildConcernBean>> {
                when (it) {
                    is RequestResult.Success -> {
                        val data = it.data
                        // Status 1 marks the building as favourited. Any other status clears the
                        // state.
                        isCollected.value = data.status == 1
                    }
                    is RequestResult.Error -> {

                    }
                    is RequestResult.Failure -> {

                    }
                }
            })

        viewModel.collectLD.observe(requireActivity(), Observer<RequestResult<FocusBuildCollectBean>> {
            when (it) {
                is RequestResult.Success -> {
                    val data = it.data
                    // The server's isConcern value becomes the new state, and the toast reports
                    // the outcome that was actually applied.
                    val collectFlag = data.isConcern == 1
                    isCollected.value = collectFlag
                    if (collectFlag) {
                        ToastUtil.show(resources.getString(R.string.collectSucc))
                    } else {
                        ToastUtil.show(resources.getString(R.string.uncollectSucc))
                    }
                }
                is RequestResult.Error -> {
                    // On error the state has not changed, so a current true means the user was
                    // trying to remove the favourite. The toast names the action that was
                    // attempted.
                    if (isCollected.value!!) {
                        ToastUtil.show(resources.getString(R.string.uncollectFail))
                    } else {
                        ToastUtil.show(resources.getString(R.string.collectFail))
                    }
                }
                is RequestResult.Failure -> {

                }
            }
        })
    }

    /**
     * Shows up to ten news items and hides the section when the list is null or empty.
     */
    private fun loadNewsInfo() {
        val mData = buildingData?.projectDetails?.projectNewsList?.list
        if (mData.isNullOrEmpty()) {
            binding.clNews.visibility = View.GONE
        } else {
            binding.clNews.visibility = View.VISIBLE
            newsAdapter?.clear()
            newsAdapter?.addAll(if (mData.size > 10) mData.subList(0, 10) else mData)
        }
        // position indexes the full list. The adapter holds that list's first ten items in the
        // same order, so indices match. The item url gets "https:" prepended to form the address.
        newsAdapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val url = "https:" + mData?.get(position)?.url
                FocusWebViewActivity.naviToWebView(
                    requireContext(),
                    WebViewParams.Builder().url(url).build()
                )
            }
        })
        // Pushes the full news list onto the activity, with buildId as its "buildingId" argument.
        binding.tvNewsMore.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).addFragment(
                FocusBuildNewsFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("buildingId", buildId)
                    this.arguments = bundle
                },
                FocusBuildNewsFragment.TAG,
                true
            )
        }
    }

    /**
     * Builds the share text, image and page address, then hands them and the phone number to the
     * activity.
     */
    private fun loadShareInfo() {
        val detailsData = buildingData?.projectDetails?.projectDetail
        val mData = buildingData?.projectDetails?.dynamicList?.list
        // priceType 1 uses the average display and 2 uses the low display, each followed by
        // priceUnit. Any other value, including null, uses the fixed placeholder text.
        val priceDisplay =
            when (detailsData?.priceType) {
                1 -> {
                    detailsData?.avgPriceDisplay + detailsData?.priceUnit
                }
                2 -> {
                    detailsData?.lowPriceDisplay + detailsData?.priceUnit
                }
                else -> {
                    "价格待定"
                }
            }
        // With no dynamics, the text is the project name, a space, then price and address lines.
        // Otherwise it is the name followed by the first dynamic's content.
        shareAddress =
            detailsData?.projName + " " + if (mData.isNullOrEmpty()) String.format(
                "价格: %s\n地址: %s",
                priceDisplay,
                detailsData?.projAddress
            ) else (mData!![0].content)
        // The cover path is joined with the photo domain that loadData stored in flPhotoDomain.
        shareImgUrl = "http://" + flPhotoDomain + detailsData?.projCoverPhoto
        shareWebUrl = detailsData?.webPageUrl ?: ""
        sharePjoName = detailsData?.projName ?: ""

        (myActivity as FocusBuildDetailActivity).syncData(
            shareImgUrl,
            shareWebUrl,
            shareAddress,
            sharePjoName,
            buildingData?.projectDetails?.phone?.number ?: ""
        )
    }

    /**
     * Shows up to three comments. "More" opens BuildCommentListFragment, and the write button
     * requires a logged-in account.
     */
    private fun loadCommentInfo() {
        val mData = buildingData?.projectDetails?.commentList
        if (mData.isNullOrEmpty()) {
            binding.clComments.visibility = View.GONE
        } else {
            binding.clComments.visibility = View.VISIBLE
            commentsAdapter?.clear()
            commentsAdapter?.addAll(if (mData.size > 3) mData.subList(0, 3) else mData)
        }

        commentsAdapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // transfer() turns the list item into the BuildCommentData that the detail screen
                // takes. A null result is ignored by jumpToCommentDetail.
                jumpToCommentDetail(mData?.get(position)?.transfer())
            }
        })

        binding.tvCommentMore.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).addFragment(
                BuildCommentListFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("buildingId", buildId)
                    this.arguments = bundle
                },
                BuildCommentListFragment.TAG,
                true, true
            )
        }

        binding.btnComment.setOnClickListener {
            // Without a login the user is sent to the login flow instead, and must tap again
            // afterwards to write.
            if (!AccountManager.INSTANCE.isLogin()) {
                AccountManager.INSTANCE.startLogin(myActivity)
            } else {
                val intent = Intent(myActivity, BuildWriteCommentActivity::class.java)
                intent.putExtra("buildingId", buildId)
                startActivity(intent)
            }
        }
    }

    private fun jumpToCommentDetail(data: BuildCommentListModel.BuildCommentData?) {
        if (data == null) return
        val intent = Intent(myActivity, BuildCommentDetailActivity::class.java)
        // The comment travels as a Serializable extra under "extra_build_commentdata", so the
        // detail activity has to read the same key.
        intent.putExtra("extra_build_commentdata", data as Serializable)
        startActivity(intent)
    }

    /**
     * Shows up to ten live cards. With more than ten, a footer links to the full list: 12 lives
     * give 10 cards plus the footer.
     */
    private fun loadLivesInfo() {
        val mData = buildingData?.projectDetails?.liveList
        if (mData.isNullOrEmpty()) {
            binding.clLives.visibility = View.GONE
        } else {
            binding.clLives.visibility = View.VISIBLE
            liveAdapter?.clear()
            liveAdapter?.addAll(if (mData.size > 10) mData.subList(0, 10) else mData)

            if (mData.size > 10) {
                liveAdapter?.addFooter(LoadMoreFooter(requireContext()) {
                    jumpToLiveList()
                })
            }
        }
        binding.tvLivesMore.setOnClickListener {
            jumpToLiveList()
        }
        liveAdapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                jumpToRoomForStatus(mData?.get(position))
            }
        })
    }

    /**
     * Copies the list item's fields into a RoomData for LiveRoomLauncher, turning scheduledTime
     * and type into strings. A null item does nothing.
     */
    private fun jumpToRoomForStatus(item: HomeLiveItem?) {
        if (item == null) return
        val data = RoomModel.RoomData().apply {
            this.setId(item.id)
            setLiveRtmpUrl(item.liveRtmpUrl)
            hostId = item.host?.id
            chatroomId = item.chatroomId
            title = item.title
            setScheduledTime(item.scheduledTime.toString())
            type = item.type.toString()
            status = item.status
        }
        LiveRoomLauncher(context).launch(data)
    }

    private fun jumpToLiveList() {
        (myActivity as FocusBuildDetailActivity).addFragment(
            BuildLivesFragment().apply {
                val bundle = Bundle()
                bundle.putString("buildingId", buildId)
                this.arguments = bundle
            },
            BuildLivesFragment.TAG,
            true
        )
    }

    /**
     * Loads a static map image that is screen width wide and half as tall, centred on
     * geoLat/geoLng. If either coordinate is null or blank, the image is hidden. Both the "more"
     * link and the image open jumpToMap.
     */
    private fun loadAroundMapInfo() {
        val headerInfo = buildingData?.projectDetails?.projectHeader

        var success = true
        if (headerInfo?.geoLat.isNullOrBlank() || headerInfo?.geoLng.isNullOrBlank()) {
            success = false
        } else {
            binding.ivAroundMap.visibility = View.VISIBLE
            Glide.with(requireActivity())
                .load(
                    MapUrlBuilder.buildStaticMapUrl(
                        ScreenUtil.getScreenWidth(activity),
                        ScreenUtil.getScreenWidth(activity) / 2,
                        headerInfo?.geoLat!!.toDouble(),
                        headerInfo.geoLng!!.toDouble()
                    )
                )
                .placeholder(R.drawable.icon_placeholder_750_360)
                .error(R.drawable.icon_placeholder_750_360)
                .into(binding.ivAroundMap)
        }

        if (!success) {
            binding.ivAroundMap.visibility = View.GONE
        }

        binding.tvAroundMore.setOnClickListener { jumpToMap() }
        binding.ivAroundMap.setOnClickListener { jumpToMap() }
    }

    /**
     * Shows up to three dynamics. The "more" link opens BuildingDynamicFragment with buildId.
     */
    private fun loadDynamicInfo() {
        val mData = buildingData?.projectDetails?.dynamicList?.list
        if (mData.isNullOrEmpty()) {
            binding.clDynamics.visibility = View.GONE
        } else {
            binding.clDynamics.visibility = View.VISIBLE
            dynamicAdapter?.clear()
            dynamicAdapter?.addAll(if (mData.size > 3) mData.subList(0, 3) else mData)
        }

        binding.tvDynamicMore.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).addFragment(
                BuildingDynamicFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("buildingId", buildId)
                    this.arguments = bundle
                },
                BuildingDynamicFragment.TAG,
                true
            )
        }
    }

    /**
     * Shows up to ten layouts, and adds a footer to the full list only when there are more than
     * ten.
     */
    private fun loadLayoutsInfo() {
        val mData = buildingData?.projectDetails?.projectLayouts
        if (mData.isNullOrEmpty()) {
            binding.clLayouts.visibility = View.GONE
        } else {
            binding.clLayouts.visibility = View.VISIBLE
            layoutAdapter?.clear()
            if (mData.size > 10) {
                layoutAdapter?.addAll(mData.subList(0, 10))
                layoutAdapter?.addFooter(LoadMoreFooter(requireContext()) {
                    jumpToLayoutFragment()
                })
            } else {
                layoutAdapter?.addAll(mData)
            }
        }
        binding.tvLayoutMore.setOnClickListener {
            jumpToLayoutFragment()
        }
        layoutAdapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Opens the layout detail with the item's layoutId as a string plus the project
                // name. The position matches the full list for the same reason as the news list.
                val intent = Intent(activity, HouseTypeDetailActivity::class.java)
                intent.putExtra("layout_id", mData?.get(position)?.layoutId.toString())
                intent.putExtra(
                    "extra_build_title",
                    buildingData?.projectDetails?.projectHeader?.projName
                )
                startActivity(intent)
            }
        })
    }

    /**
     * Pushes HouseTypeListFragment with the building id and the project name as its title
     * argument.
     */
    private fun jumpToLayoutFragment() {
        (myActivity as FocusBuildDetailActivity).addFragment(
            HouseTypeListFragment().apply {
                val bundle = Bundle()
                bundle.putString("buildingId", buildId)
                bundle.putString(
                    "extra_build_title",
                    buildingData?.projectDetails?.projectHeader?.projName
                )
                this.arguments = bundle
            },
            HouseTypeListFragment.TAG,
            true
        )
    }

    /**
     * Besides the section, this toggles the activity's chat button: it is hidden with no agents
     * and shown otherwise. Up to three agents are listed.
     */
    private fun loadAgentsInfo() {
        val mData = buildingData?.projectDetails?.agents
        if (mData.isNullOrEmpty()) {
            binding.clAgents.visibility = View.GONE
            (myActivity as FocusBuildDetailActivity).hideOrShowChatBtn(false)
        } else {
            binding.clAgents.visibility = View.VISIBLE
            (myActivity as FocusBuildDetailActivity).hideOrShowChatBtn(true)
            agentAdapter?.clear()
            agentAdapter?.addAll(if (mData.size > 3) mData.subList(0, 3) else mData)
        }

        binding.tvAgentMore.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).addFragment(
                FocusBuildAgentFragment(),
                FocusBuildAgentFragment.getTag(),
                true
            )
        }
    }

    /**
     * The welfare section is visible when there is a welfare list or a showings group. Inside it,
     * the showings row and the welfare list are each shown or hidden on their own.
     */
    private fun loadWelfareInfo() {
        val mData = buildingData?.projectDetails?.welfareList
        val kanfang = buildingData?.projectDetails?.showingsGroup
        if (mData.isNullOrEmpty() && kanfang == null) {
            binding.clWelfare.visibility = View.GONE
        } else {
            binding.clWelfare.visibility = View.VISIBLE
            if (kanfang != null) {
                binding.rlKanfang.visibility = View.VISIBLE
                binding.tvKanfangTitle.text = kanfang.pft?.title
                // applyEndTime is multiplied by 1000 because getRemainTime works in milliseconds,
                // so the field is read as seconds.
                binding.tvKanfangTime.text = "距离结束 " + getRemainTime(kanfang.applyEndTime * 1000)
            } else {
                binding.rlKanfang.visibility = View.GONE
            }
            if (mData.isNullOrEmpty()) {
                binding.rvWelfares.visibility = View.GONE
            } else {
                binding.rvWelfares.visibility = View.VISIBLE
                welfareAdapter?.clear()
                welfareAdapter?.addAll(mData)
            }
        }
        // The sign-up page address is the H5 domain, the project's citySuffix, a fixed path, and
        // buildId as pid.
        binding.btnSignUp.setOnClickListener {
            val url =
                AppUrls.getH5Domain() + buildingData?.projectDetails?.projectHeader?.citySuffix + "/kanfangtuan/register?pid=" + buildId
            FocusWebViewActivity.naviToWebView(
                requireActivity(),
                WebViewParams.Builder().url(url).build()
            )
        }
    }

    /**
     * Formats the time left until a millisecond timestamp as days, hours and minutes. For a time 1
     * day 2 h 5 min away, dis = 1565 minutes, day = 1, and the remainder 125 splits into 2 h 5
     * min. A past time, or one less than a minute away, returns an empty string.
     */
    private fun getRemainTime(time: Long): String {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        var dis = time - now
        // Integer division truncates to whole minutes, so seconds are dropped.
        dis /= (1000 * 60)
        val day = dis / (24 * 60)
        var timeLabel = ""
        if ((day) > 0) {
            timeLabel = timeLabel + day + "天"
            // hour holds the minutes left over after whole days, which are split again by 60
            // below.
            val hour = dis % (24 * 60)
            if (hour / 60 > 0) {
                timeLabel = timeLabel + (hour / 60) + "时" + (hour % 60) + "分"
            } else {
                timeLabel = timeLabel + (hour % 60) + "分"
            }
        } else if ((dis / 60) > 0) {
            timeLabel = (dis / 60).toString() + "时" + (dis % 60) + "分"
        } else if (dis > 0) {
            timeLabel = (dis % 60).toString() + "分"
        }
        return timeLabel
    }

    /**
     * Fills the address line, opening time, feature labels and phone row, and wires the "more"
     * link and the address tap.
     */
    private fun loadBaseInfo() {
        val headerInfo = buildingData?.projectDetails?.projectHeader

        val detailInfo = buildingData?.projectDetails?.projectDetail
        val phoneInfo = buildingData?.projectDetails?.phone

        val circleInfos = detailInfo?.circleInfos
        // An empty circle list adds nothing; otherwise "-" plus the first circle name is added.
        // District "A", circle "B" and address "C" give "A-B C".
        val addressCircle = if (detailInfo == null || circleInfos == null) null else
            (if (circleInfos.isEmpty()) "" else ("-" + circleInfos[0].circleName))
        binding.tvDetailAddress.text = headerInfo?.originDistrictName +
                addressCircle + " " + headerInfo?.projAddress

        binding.tvOpenTime.text = detailInfo?.openingFormated

        // Builds at most three labels: the first property type, the first construct type and the
        // first feature, in that order.
        val autoLabelData = ArrayList<String>()
        val properties = detailInfo?.propertyTypesList
        if (!properties.isNullOrEmpty()) {
            autoLabelData.add(properties[0])
        }
        val constructs = detailInfo?.constructTypesList
        if (!constructs.isNullOrEmpty()) {
            autoLabelData.add(constructs[0])
        }
        val feature = detailInfo?.projFeaturesList
        if (!feature.isNullOrEmpty()) {
            autoLabelData.add(feature[0])
        }
        binding.autoLabelLayout.setIsStroke(true)
        binding.autoLabelLayout.setData(autoLabelData)
        binding.autoLabelLayout.visibility =
            if (autoLabelData.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The phone row is hidden when there is no phone or its number is blank. The call button
        // dials number through FocusBuildingConsultManager.
        binding.rl400Phone.visibility =
            if (phoneInfo == null || phoneInfo.number.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvPhoneDisplay1.text = phoneInfo?.bigPhone
        binding.tvPhoneDisplay2.text = phoneInfo?.smallPhone
        binding.ivCall.setOnClickListener {
            phoneInfo?.number?.let {
                FocusBuildingConsultManager.call(myActivity, it)
            }
        }

        binding.btnBuildOpen.setOnClickListener { }
        binding.btnPriceWarn.setOnClickListener { }

        binding.tvMore.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).addFragment(FocusBuildingInfoFragment().apply {
                val bundle = Bundle()
                bundle.putString("buildingId", buildId)
                this.arguments = bundle
            }, FocusBuildingInfoFragment.getTag(), true)
        }
        binding.llAddress.setOnClickListener { jumpToMap() }
    }

    /**
     * Fills the header with the name, sale status, alias, price with tag and unit, and the
     * foldable price description.
     */
    private fun loadHeaderInfo() {
        val headerInfo = buildingData?.projectDetails?.projectHeader
        val detailInfo = buildingData?.projectDetails?.projectDetail

        binding.tvHeaderTitle.text = headerInfo?.projName
        val state = buildingData?.projectDetails?.projectDetail?.saleStatus
        // Statuses 0, 1 and 2 each set the label and a matching stroke and text colour. Any other
        // value leaves the button as the layout defines it.
        when (state) {
            0 -> {
                binding.btnSaleStatus.text = "待售"
                binding.btnSaleStatus.strokeColor = ColorStateList.valueOf(Color.parseColor("#FFAE1C"))
                binding.btnSaleStatus.setTextColor(Color.parseColor("#FFAE1C"))
            }
            1 -> {
                binding.btnSaleStatus.text = "在售"
                binding.btnSaleStatus.strokeColor = ColorStateList.valueOf(Color.parseColor("#558FFF"))
                binding.btnSaleStatus.setTextColor(Color.parseColor("#558FFF"))
            }
            2 -> {
                binding.btnSaleStatus.text = "售罄"
                binding.btnSaleStatus.strokeColor =
                    ColorStateList.valueOf(Color.parseColor("#606060"))
                binding.btnSaleStatus.setTextColor(Color.parseColor("#606060"))
            }
        }

        if (headerInfo?.projAlias.isNullOrBlank()) {
            binding.tvHeaderAlias.visibility = View.GONE
        } else {
            binding.tvHeaderAlias.visibility = View.VISIBLE
            binding.tvHeaderAlias.text = "别名：" + (headerInfo?.projAlias ?: "")
        }

        val priceType = detailInfo?.priceType
        // A price type of 0 or null shows the placeholder, and the same text is stored in the view
        // model as buildPrice.
        if (priceType == 0 || priceType == null) {
            binding.tvHeaderPriceTag.text = ""
            binding.tvHeaderPrice.text = "价格待定"
            binding.tvHeaderPriceUnit.text = ""
            viewModel.buildPrice = ("价格待定")
        } else {
            // The price falls back from the low display, to the average, to the high. Low "" and
            // average "5" give "5"; with both blank, the high display is used.
            val avgPrice = if (detailInfo?.lowPriceDisplay.isNullOrBlank()) {
                detailInfo!!.avgPriceDisplay
            } else {
                detailInfo!!.lowPriceDisplay
            }
            val price = if (avgPrice.isNullOrBlank()) {
                detailInfo!!.highPriceDisplay
            } else {
                avgPrice
            }
            // The tag and unit come from the priceType extension functions. buildPrice joins the
            // chosen price with detailInfo.priceUnit.
            binding.tvHeaderPriceTag.text = priceType.getPriceTypeTag()
            binding.tvHeaderPrice.text = price
            binding.tvHeaderPriceUnit.text = priceType.getPriceUnit()

            viewModel.buildPrice = (price + detailInfo.priceUnit)
        }

        if (detailInfo?.priceDesc.isNullOrBlank()) {
            binding.llPriceDesc.visibility = View.GONE
        } else {
            binding.llPriceDesc.visibility = View.VISIBLE
            binding.tvHeaderPriceDesc.text = "价格说明：" + (detailInfo?.priceDesc ?: "")
            // lineCount is only known after layout, so the check is posted. Text over one line is
            // clamped and gets the fold icon. INVISIBLE keeps the icon's space when it is not
            // needed.
            binding.tvHeaderPriceDesc.post {
                if (binding.tvHeaderPriceDesc.lineCount > 1) {
                    binding.tvHeaderPriceDesc.maxLines = 1
                    binding.ivFoldIcon.visibility = View.VISIBLE
                } else {
                    binding.ivFoldIcon.visibility = View.INVISIBLE
                }
            }
        }
        // isExpand is a local captured by the listener, so it starts collapsed on each call,
        // matching the clamp applied in post.
        var isExpand = false
        binding.ivFoldIcon.setOnClickListener {
            isExpand = !isExpand
            if (isExpand) {
                binding.ivFoldIcon.setImageResource(R.drawable.icon_home_page_feed_new_house_collapse)
                binding.tvHeaderPriceDesc.maxLines = Int.MAX_VALUE
            } else {
                binding.ivFoldIcon.setImageResource(R.drawable.icon_home_page_feed_new_house_expand)
                binding.tvHeaderPriceDesc.maxLines = 1
            }
        }

    }

    /**
     * Titles for the header indicator, rebuilt alongside imageList. There are at most two: the
     * live title, then the image title.
     */
    private val indicatorTitles = java.util.ArrayList<String>()

    /**
     * Rebuilds the header pages in this order: an optional live page, an optional VR page, then
     * photos until there are five pages in total.
     */
    private fun loadHeaderPhoto() {
        imageList.clear()
        indicatorTitles.clear()

        val dataLive = buildingData?.projectDetails?.liveList
        // Only the first live item is considered, and only while its createTime is within
        // LIVE_EXPIRED_TIME.
        val live: HomeLiveItem? = if (dataLive.isNullOrEmpty()) {
            null
        } else {
            dataLive[0]
        }.let {
            if (it == null) {
                null
            } else {
                if (isAvailableLive(it.createTime)) {
                    it
                } else {
                    null
                }
            }
        }

        val vrLink = buildingData?.projectDetails?.projectHeader?.vrUrl

        val mData = buildingData?.projectDetails?.photoDetailListWithPhotoNum?.photoListInfo
        val photoDomain = buildingData?.projectDetails?.photoDomain
        val photoList = ArrayList<PhotoListData.PhotoListBean>()
        // Flattens the photo groups. A group whose first photo has isCover == 1 appends its
        // remaining photos and inserts the cover at index 0, so a later group's cover lands ahead
        // of earlier ones: [c1,a] and [c2,b] give [c2,c1,a,b].
        mData?.forEach {
            val list = it.photoList
            if (!list.isNullOrEmpty()) {
                val first = list[0]
                if (first.isCover == 1) {
                    if (list.size != 1) {
                        photoList.addAll(list.subList(1, list.size))
                    }
                    // cover photos go to the front of the whole list
                    photoList.add(0, first)
                } else {
                    photoList.addAll(list)
                }
            }
        }

        // The live page opens the room on tap. The launch goes through ActionGuard.guard, unlike
        // jumpToRoomForStatus.
        if (live != null) {
            val item = FocusBuildDetailPhotoView(
                requireContext(),
                FocusBuildDetailPhotoView.PhotoType.LIVE
            )
            item.loadImage(live.imageUrl)
            item.setPhotoClickListener {
                val data = RoomModel.RoomData().apply {
                    status = live.status
                    setId(live.id)
                    setLiveRtmpUrl(live.liveRtmpUrl)
                    hostId = live.host?.id
                    chatroomId = live.chatroomId
                    title = live.title
                    setScheduledTime(live.scheduledTime.toString())
                    type = live.type.toString()
                }
                ActionGuard.guard(21, 100,
                    object : ActionCallback {
                        override fun onAction() {
                            LiveRoomLauncher(activity).launch(data)
                        }
                    })
            }
            imageList.add(item)

            indicatorTitles.add("直播")
            // The indicator is shown only when a live page exists. Otherwise it is INVISIBLE, so
            // its space stays.
            binding.headerIndicator.visibility = View.VISIBLE
        } else {
            binding.headerIndicator.visibility = View.INVISIBLE
        }

        var vrOrNull: FocusBuildDetailPhotoView? = null
        if (!vrLink.isNullOrEmpty()) {
            vrOrNull = FocusBuildDetailPhotoView(
                requireContext(),
                FocusBuildDetailPhotoView.PhotoType.VR
            )

            vrOrNull.setPhotoClickListener {
                FocusWebViewActivity.naviToWebView(
                    requireActivity(),
                    WebViewParams.Builder().url(vrLink).build()
                )
            }
        }

        // With no photos there is a single page showing projCoverPhoto. It is the VR view when
        // present and a plain image view otherwise. Sliding is disabled on that page.
        if (photoList.isNullOrEmpty()) {
            // 加载楼盘默认图片
            val coverImage = (vrOrNull ?: FocusBuildDetailPhotoView(
                requireContext(),
                FocusBuildDetailPhotoView.PhotoType.IMAGE
            )).apply {
                loadImage(buildingData?.projectDetails?.projectHeader?.projCoverPhoto ?: "")
            }

            binding.headerVp.setEnableSlide(false)
            imageList.add(coverImage)
        } else {
            if (vrOrNull != null) {
                // The VR page uses the first photo as its image and removes it, so the photo pages
                // that follow do not repeat it.
                vrOrNull.loadImage("http://" + photoDomain + photoList[0].photoUrl)
                photoList.removeAt(0)
                imageList.add(vrOrNull)
            }

            // Caps the header at five pages. A live page plus a VR page leave room for three
            // photos out of ten. Without either, two photos give two pages.
            val listNum = 5 - imageList.size
            val num = if (listNum > photoList.size) photoList.size else listNum
            for (i in 0 until num) {
                val item = FocusBuildDetailPhotoView(
                    requireContext(),
                    FocusBuildDetailPhotoView.PhotoType.IMAGE
                )
                item.loadImage("http://" + photoDomain + photoList[i].photoUrl)
                item.setPhotoClickListener {
                    jumpToAlumActivity()
                }
                imageList.add(item)
            }

            binding.headerVp.setEnableSlide(true)
        }

        // The image title is always added last, so the titles are either [live, images] or just
        // [images].
        indicatorTitles.add("图片")

        // Both adapters read the lists rebuilt above and must be notified after every rebuild.
        imageAdapter.notifyDataSetChanged()
        indicatorAdapter?.notifyDataSetChanged()

    }

    /**
     * createTime is in milliseconds. The live counts as available when its createTime is at most
     * 90 days back, and a future createTime also passes because the difference is negative.
     */
    private fun isAvailableLive(createTime: Long): Boolean {
        return System.currentTimeMillis() - createTime <= LIVE_EXPIRED_TIME
    }

    /**
     * Opens the album with the full photo data, the pid, the first agent or null, the phone number
     * and the share fields set by loadShareInfo.
     */
    private fun jumpToAlumActivity() {
        val firstAgent = if (buildingData?.projectDetails?.agents.isNullOrEmpty()) {
            null
        } else {
            buildingData?.projectDetails?.agents!![0]
        }
        val phone = buildingData?.projectDetails?.phone
        val startIntent = FocusBuildPhotoAlbumActivity.createIntent(
            requireActivity(),
            buildingData?.projectDetails?.photoDetailListWithPhotoNum,
            buildingData?.projectDetails?.projectHeader?.pid.toString(),
            firstAgent,
            phone?.number,
            shareAddress,
            shareImgUrl,
            sharePjoName,
            shareWebUrl
        )
        startActivity(startIntent)
    }

    /**
     * Click handler for the title-bar buttons and the loan calculator. ivLike requests the
     * opposite of the current favourite state, and the result comes back through collectLD.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                myActivity.finish()
            }
            R.id.ivLike -> {
                viewModel.collectBuilding(
                    buildingData?.projectDetails?.projectHeader?.pid.toString(),
                    !isCollected.value!!
                )
            }
            R.id.ivShare -> {
                (myActivity as FocusBuildDetailActivity).shareBuilding(
                    buildingData?.projectDetails?.projectHeader?.pid?.toString() ?: ""
                )
            }
            R.id.tvCalculator -> {
                FocusWebViewActivity.naviToWebView(
                    requireContext(),
                    WebViewParams.Builder().title("算房贷").url("http://m.focus.cn/ecotools/sydk")
                        .build()
                )
            }
        }
    }

    private fun jumpToMap() {
        val mapIntent = Intent(activity, BuildPoiSearchMapActivity::class.java)
        mapIntent.putExtra(
            "extra_longitude",
            buildingData?.projectDetails?.projectHeader?.geoLng
        )
        mapIntent.putExtra(
            "extra_latitude",
            buildingData?.projectDetails?.projectHeader?.geoLat
        )
        mapIntent.putExtra("buildingName", buildingData?.projectDetails?.projectHeader?.projName)
        startActivity(mapIntent)
    }

    override fun onResume() {
        super.onResume()
        // Clearing hasJump here lets a drag on the header pager open the album again after the
        // user returns.
        hasJump = false
    }

    companion object {
        val TAG: String = FocusBuildDetailFragment::class.java.simpleName

        /**
         * 90 days in milliseconds: 90 × 3600 × 1000 × 24 = 7,776,000,000. The Long literals keep
         * the product from overflowing Int.
         */
        const val LIVE_EXPIRED_TIME = 90L * 3600L * 1000L * 24L

        /**
         * Static, so it is shared by every instance, and the domain from the most recent
         * successful load wins.
         */
        var flPhotoDomain: String = ""

        fun getImageHost() = flPhotoDomain
    }

    /**
     * Draws a timeline beside each data row: a coloured dot with a white centre, joined by
     * vertical lines to the rows above and below.
     */
    class DynamicItemDecoration : RecyclerView.ItemDecoration() {

        private val paint = Paint()

        init {
            paint.isAntiAlias = true
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Header rows of a RecyclerArrayAdapter get no indent. Data rows are shifted 13dp to
            // make room for the dot.
            val headerCount =
                if (parent.adapter is RecyclerArrayAdapter<*>) (parent.adapter as RecyclerArrayAdapter<*>).headerCount else 0

            if (parent.getChildAdapterPosition(view) >= headerCount) {
                outRect.left = DensityUtils.dp2px(13)
            } else {
                outRect.left = 0
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val headerCount: Int
            val footerCount: Int
            var adapterItemCount = 0
            if (parent.adapter is RecyclerArrayAdapter<*>) {
                headerCount = (parent.adapter as RecyclerArrayAdapter<*>).headerCount
                footerCount = (parent.adapter as RecyclerArrayAdapter<*>).footerCount
                adapterItemCount = (parent.adapter as RecyclerArrayAdapter<*>).count
            } else {
                adapterItemCount = parent.adapter!!.itemCount
                headerCount = 0
            }

            // Positions from headerCount up to headerCount + count are data rows; footer positions
            // beyond that are skipped. With no headers and three items, positions 0 to 2 are
            // decorated.
            val boundedAdapterCount = headerCount + adapterItemCount
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val view = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(view)

                if (position >= headerCount && position < boundedAdapterCount) {
                    val radius = DensityUtils.dp2px(4)
                    val lineWidth = DensityUtils.dp2px(1)
                    val edgeWeight = DensityUtils.dp2px(2)

                    // The dot is centred on the row's child tagged "firstLayout", or on an 8dp
                    // height when the row has no such child.
                    val h = view.findViewWithTag<View>("firstLayout")
                    val itemHeight = h?.height ?: DensityUtils.dp2px(8)

                    // x is 4dp, inside the 13dp indent set in getItemOffsets.
                    val cx = (DensityUtils.dp2px(8) / 2).toFloat()
                    val cy = (view.top + itemHeight / 2 + DensityUtils.dp2px(0.5)).toFloat()

                    paint.color = Color.parseColor("#FF6644")
                    c.drawCircle(cx, cy, radius.toFloat(), paint)

                    paint.color = Color.parseColor("#ffffff")
                    c.drawCircle(cx, cy, edgeWeight.toFloat(), paint)

                    paint.strokeWidth = lineWidth.toFloat()
                    paint.color = Color.parseColor("#FFEFEC")
                    // A line runs down to the row bottom for every data row except the last, and
                    // up from the row top for every one except the first, so consecutive dots join
                    // into one line.
                    if (position != boundedAdapterCount - 1) {
                        c.drawLine(cx, cy + radius, cx, view.bottom.toFloat(), paint)
                    }
                    if (position > headerCount) {
                        c.drawLine(cx, view.top.toFloat(), cx, cy - radius, paint)
                    }
                }
            }
        }
    }
}
