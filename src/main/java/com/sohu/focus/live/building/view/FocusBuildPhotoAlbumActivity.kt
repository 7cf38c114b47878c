/*
 * Shows a full-screen, swipeable gallery of a building's photos, grouped by photo type, with one
 * tab per type and an "n/total" counter for the current type. initData reads the extras that
 * createIntent packs. It appends each non-empty group to photoList in order and fills three lookup
 * maps that link types, tab indices and per-type counts. It must run before initView, which uses
 * those lists to set up the tabs and the pager. Tab clicks move the pager to a type's first photo,
 * and page changes move the tab and counter back. The share button's view-model result drives the
 * share dialog.
 */
package com.sohu.focus.live.building.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity
import com.sohu.focus.live.databinding.ActivityBuildDetailPhotoLayoutBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.live.player.view.ShareDialogFragment
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.share.ShareInfoModel
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter
import com.sohu.focus.live.widget.FocusScaleTabLayout
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList

class FocusBuildPhotoAlbumActivity : FocusBaseFragmentActivity() {

    private lateinit var binding: ActivityBuildDetailPhotoLayoutBinding

    /**
     * 数据模型
     */
    private lateinit var data: PhotoDetailListData

    /**
     * tab 标签名称
     */
    private val tabTitles = ArrayList<String>()

    /**
     * 图片列表
     */
    private val photoList = ArrayList<PhotoListData.PhotoListBean>()
    /**
     * The adapter reads photoList directly, so it is attached only after initData has filled the
     * list.
     */
    private val photoAdapter: PhotoAdapter = PhotoAdapter()
    /**
     * Maps photo type to tab index. For groups type 3 (4 photos) then type 7 (2 photos), this
     * holds {3:0, 7:1}.
     */
    private val photoTypeMap = hashMapOf<Int, Int>()
    /**
     * Maps tab index back to photo type. For the same groups this holds {0:3, 1:7}.
     */
    private val photoPositionMap = hashMapOf<Int, Int>()


    /**
     * Maps photo type to the number of photos of that type, such as {3:4, 7:2}; it supplies the
     * counter's total.
     */
    private val photoTypeNumMap = hashMapOf<Int, Int>()
    /**
     * -1 means no group has been read yet; initData replaces it with the first non-empty group's
     * type.
     */
    private var currentPhotoType = -1
    private var currentTypeNum = 1

    private var agent: AgentBean? = null

    private val viewModel by lazy {
        ViewModelProvider(this)[BuildingDetailViewModel::class.java]
    }

    private var shareImgUrl: String = ""
    private var shareAddress = ""
    private var shareWebPageUrl = ""
    private var buildName = ""
    private var pid = ""
    private var showTopAndBottom = true
    private var phoneNum: String? = ""

    companion object {

        /**
         * The extra keys used here must match the ones read in initData. initData casts
         * "photoList" to a non-null PhotoDetailListData, so callers are expected to pass one.
         */
        fun createIntent(
            activity: Activity,
            photoList: PhotoDetailListData?,
            pid: String,
            agentBean: AgentBean?,
            phoneNum: String?,
            shareAddress: String,
            shareImgUrl: String,
            sharePjoName: String,
            shareWebUrl: String
        ): Intent {
            val intent = Intent(activity, FocusBuildPhotoAlbumActivity::class.java)
            intent.apply {
                putExtra("photoList", photoList)
                putExtra("buildId", pid)//楼盘Id
                putExtra("agentBean", agentBean)
                putExtra("phoneNum", phoneNum)
                putExtra("extra_build_address", shareAddress)
                putExtra("extra_build_img_url", shareImgUrl)
                putExtra("extra_build_name", sharePjoName)
                putExtra("extra_build_web_page_url", shareWebUrl)
            }
            return intent
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_build_detail_photo_layout)
        val decorView = window.decorView
        // Lets the layout extend under the status bar, which is made transparent, and asks for
        // dark status-bar icons.
        val option: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = option
        StatusBarTinter(this).setStatusBarColor(R.color.transparent)


        // initData must come first, because initView reads tabTitles, buildName and agent, which
        // initData fills.
        initData()
        initView()

    }

    private fun initView() {
        binding.tvBuildName.text = buildName
        binding.tvPerNum.apply {
            CornerUtils.setCorner(this, CornerType.ALL, 10f)
        }
        binding.tabs.apply {
            setTabTitles(tabTitles)
            tabListener = object : FocusScaleTabLayout.TabChangeListener {
                override fun onTabClick(position: Int) {
                    // An unknown tab index falls back to type 0.
                    currentPhotoType = photoPositionMap[position] ?: 0
                    currentTypeNum = 1
                    // The counter restarts at 1 because the loop below lands on the first photo of
                    // the chosen type.
                    binding.tvPerNum.text = "1/${photoTypeNumMap[currentPhotoType]}"

                    // 跳转到该类型的第一张图片
                    for ((index, photoListBean) in photoList.withIndex()) {
                        if (photoListBean.photoType == currentPhotoType) {
                            binding.vpPhoto.setCurrentItem(index, false)
                            break
                        }
                    }

                }

                override fun onTabSelected(position: Int) {

                }

                override fun onTabReselected(position: Int) {

                }

            }
        }
        // A page change updates both the tab and the counter through setPicNumbers.
        binding.vpPhoto.adapter = photoAdapter
        binding.vpPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }


            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setPicNumbers(position)
            }

        })
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            // The share info is requested only with a non-blank building id; the result arrives
            // through the observer registered in initData.
            if (!pid.isNullOrBlank()) {
                viewModel.getShareInfo(pid)
            }
        }

        // Without an agent, the chat button and its divider are hidden, while the call button
        // stays visible.
        binding.centerLine.visibility = if (agent == null) View.GONE else View.VISIBLE
        binding.btnChat.visibility =
            if (agent == null) View.GONE else View.VISIBLE
        binding.btnCall.setOnClickListener {
            BuildingActions.callPhone(this, phoneNum ?: "")
        }
        binding.btnChat.setOnClickListener {
            // Chat opens only when the agent has a uid whose text is non-empty.
            agent?.uid?.let { uid ->
                if (uid.toString().isNotEmpty()) {
                    BuildingActions.imChat(this, uid.toString(), buildName)
                }
            }
        }
    }

    /**
     * Syncs the tab and the counter to the page at position.
     */
    private fun setPicNumbers(position: Int) {
        val list = photoList[position]
        // The tab is moved only when the swipe crosses into another type, so swipes within a group
        // leave the tab alone.
        if (currentPhotoType != list.photoType) {
            currentPhotoType = list.photoType
            binding.tabs.setCurrentTab(photoTypeMap[currentPhotoType] ?: 0)
        }
        binding.tvPerNum.text = "${getCurrentNum(position)}/${photoTypeNumMap[currentPhotoType]}"
    }

    /**
     * 当前图片在其类型中的序号（从1开始）
     */
    private fun getCurrentNum(position: Int): Int {
        // An out-of-range position gives 0.
        if (position < 0 || position >= photoList.size) {
            return 0
        }

        val type = photoList[position].photoType

        // Finds the first index of this type, so position - index + 1 is the photo's 1-based place
        // in its group. Example: if type-7 photos start at index 4, position 5 gives 5 - 4 + 1 =
        // 2. This relies on each type's photos being contiguous.
        photoList.forEachIndexed { index, photoListBean ->
            if (photoListBean.photoType == type) {
                return position - index + 1
            }
        }

        return 0
    }

    private fun initData() {
        data = intent.getSerializableExtra("photoList") as PhotoDetailListData
        data.photoListInfo?.forEach {
            // Empty groups are skipped, so they get no tab and the tab indices stay aligned with
            // the maps.
            if (!it.photoList.isNullOrEmpty()) {

                if (currentPhotoType == -1) {
                    currentPhotoType = it.currentPicType
                    currentTypeNum = 1
                    // The counter starts with the first non-empty group's total, matching the
                    // pager's first page.
                    binding.tvPerNum.text = "1/${it.currentPicNum}"
                }
                this.tabTitles.add("${it.currentPicTypeName}(${it.currentPicNum})")
                // Right after the add, tabTitles.size - 1 is the index of this group's tab.
                this.photoTypeMap[it.currentPicType] = tabTitles.size - 1
                this.photoPositionMap[tabTitles.size - 1] = it.currentPicType
                this.photoTypeNumMap[it.currentPicType] = it.currentPicNum
                this.photoList.addAll(it.photoList)
            }
        }

        shareImgUrl = intent.getStringExtra("extra_build_img_url")
        shareAddress = intent.getStringExtra("extra_build_address")
        shareWebPageUrl = intent.getStringExtra("extra_build_web_page_url")
        buildName = intent.getStringExtra("extra_build_name")
        pid = intent.getStringExtra("buildId")

        // Observed with this activity as lifecycle owner. Both Failure and Error just show the
        // share-failed toast, while Success with null data does nothing.
        viewModel.shareInfoLD.observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    result.data?.let {
                        // Fills the share-text format string with city, district, project name,
                        // price text and sale status, in that order.
                        val wxMPTitle = String.format(
                            getString(R.string.format_share_building_info),
                            it.cityName,
                            it.districtName,
                            it.projName,
                            it.showPriceDesc,
                            it.saleStatusName
                        )
                        toShareBuild(
                            wxMPTitle,
                            it.wxPath,
                            it.webPageUrl,
                            it.wxMp,
                            it.wxMpType
                        )
                    }
                }
                is RequestResult.Failure -> {
                    ToastUtil.show(getString(R.string.share_failed))
                }
                is RequestResult.Error -> {
                    ToastUtil.show(getString(R.string.share_failed))
                }
            }
        }

        agent = intent.getSerializableExtra("agentBean") as AgentBean?
        phoneNum = intent.getStringExtra("phoneNum")
    }

    private fun toShareBuild(
        wxMPTitle: String,
        wxMPPath: String,
        webPageUrl: String,
        wxMP: Int,
        wxMpType: Int
    ) {
        MobclickAgent.onEvent(this@FocusBuildPhotoAlbumActivity, "loupanxiangqing_fenxiang")
        // Sharing needs the cover image from the intent. Without it, a toast is shown and no
        // dialog opens.
        if (StringUtils.isEmpty(shareImgUrl)) {
            ToastUtil.show(getString(R.string.share_failed))
            return
        }
        // The model is assigned to shareInfo before the dialog is shown.
        shareInfo = ShareInfoModel.ShareInfoData().apply {
            imgUrl = StringUtils.nullToEmpty(shareImgUrl)

            // When wxMP is 1, the server's web page URL and formatted title are used. Otherwise
            // the intent's URL and the building name are used.
            url = if (wxMP == 1) {
                webPageUrl
            } else {
                shareWebPageUrl
            }

            title = StringUtils.nullToEmpty(
                if (wxMP == 1) {
                    wxMPTitle
                } else {
                    buildName
                }
            )

            desc = StringUtils.nullToEmpty(shareAddress)
            miniUserName = "gh_000000000000"
            wxPath = wxMPPath

            this.wxMpType = wxMpType
            this.wxMp = wxMP
        }

        // Shows the common share dialog under the tag "normal".
        ShareDialogFragment.showCommonShareDialog(supportFragmentManager, "normal")
    }

    /**
     * Builds one page per entry in photoList, each a zoomable PhotoView loaded by Glide.
     */
    inner class PhotoAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Resets the PhotoView zoom to 1 each time ViewPager matches a view to its item.
            view.findViewById<PhotoView>(R.id.pager_item_build_image_pv).setScale(1f)
            return view == `object`
        }

        override fun getCount(): Int {
            return photoList.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager rebuild every page whenever the adapter's data set
            // changes.
            return POSITION_NONE
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = View.inflate(
                this@FocusBuildPhotoAlbumActivity, R.layout.layout_build_pager_pic, null
            )
            val picUrl = "http://${FocusBuildDetailFragment.getImageHost()}${photoList[position].photoUrl}"
            val pagerPicPv = view.findViewById<PhotoView>(R.id.pager_item_build_image_pv)
            Glide.with(this@FocusBuildPhotoAlbumActivity)
                .load(picUrl)
                .fitCenter()
                .placeholder(R.drawable.icon_placeholder_750_560_black)
                .error(R.drawable.icon_placeholder_750_560_black)
                .into(pagerPicPv)

            pagerPicPv.setOnClickListener {
                // Tapping a photo toggles the top and bottom bars. INVISIBLE keeps their layout
                // space, so the photo does not shift.
                showTopAndBottom = !showTopAndBottom
                if (showTopAndBottom) {
                    binding.apply {
                        llTop.visibility = View.VISIBLE
                        llBottom.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        llTop.visibility = View.INVISIBLE
                        llBottom.visibility = View.INVISIBLE
                    }
                }
            }

            // The page must be added to the container before it is returned, or the pager would
            // have nothing to show.
            container.addView(view)
            return view
        }

    }

}
