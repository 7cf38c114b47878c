/*
 * Hosts a building's detail screen. It reads a NaviBuildData from its intent and adds a
 * FocusBuildDetailFragment carrying the building's pid as the first back-stack entry. A bottom bar
 * holds call and chat buttons. Fragments push values back through syncData, which the call, chat
 * and share handlers read later, so those handlers see empty strings until it has run. Sharing
 * flows from shareBuilding to the view model's share request, then to the shareInfoLD observer set
 * in initData, then to toShareBuild, which opens the share dialog.
 */
package com.sohu.focus.live.building.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.BaseSupFloatingActivity
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.building.model.NaviBuildData
import com.sohu.focus.live.databinding.ActivityFocusBuildDetailBinding
import com.sohu.focus.live.kernel.log.Logger
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.live.player.view.ShareDialogFragment
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.secondhouse.presenter.CallHelper
import com.sohu.focus.live.share.ShareInfoModel
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter
import com.umeng.analytics.MobclickAgent

class FocusBuildDetailActivity : BaseSupFloatingActivity(), BuildDetailCallback {

    private lateinit var binding: ActivityFocusBuildDetailBinding
    private var naviBuildData: NaviBuildData? = null
    private var shareImgUrl = ""
    private var shareAddress = ""
    var shareWebPageUrl = ""
    private var buildName = ""
    private var phoneNum = ""
    /**
     * Created lazily on first use and scoped to this activity, so it survives configuration
     * changes and is shared by anything that requests it from this activity.
     */
    private val viewModel: BuildingDetailViewModel by lazy {
        ViewModelProvider(this).get(BuildingDetailViewModel::class.java)
    }

    companion object {
        /**
         * Stores data under the key that initData reads back; data may be null here, but initData
         * casts the extra to a non-null NaviBuildData.
         */
        fun naviToBuildDetail(context: Context, data: NaviBuildData?) {
            context.startActivity(Intent(context, FocusBuildDetailActivity::class.java).apply {
                putExtra("extra_build_info", data)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_focus_build_detail)
        // Lets content draw under the status bar and switches the status-bar icons to dark, paired
        // with the transparent tint on the next line.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        StatusBarTinter(this).setStatusBarColor(R.color.transparent)
        // initData must run before pid is read below, since it is what fills naviBuildData.
        initData()
        initView()
        val buildingId = naviBuildData?.pid
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it itself. It goes on the back stack, which is why onBackPressed finishes at
        // one entry.
        if (savedInstanceState == null) addFragment(FocusBuildDetailFragment().apply {
            arguments = Bundle().apply {
                putString("buildingId", buildingId)
            }
        } , FocusBuildDetailFragment.TAG, true)
    }

    private fun initView() {
        // phoneNum stays empty until syncData has been called.
        binding.btnCall.setOnClickListener {
            BuildingActions.callPhone(this@FocusBuildDetailActivity, phoneNum)
        }

        binding.btnChat.setOnClickListener {
            // Chats with the first agent only; a null or empty agent list makes the tap do
            // nothing.
            val agents = viewModel.buildingData?.projectDetails?.agents
            if (!agents.isNullOrEmpty()) {
                onIMChat(agents[0]?.uid.toString())
            }
        }
    }

    fun hideOrShowChatBtn(show: Boolean) {
        binding.centerLine.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnChat.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun initData() {
        // Requires the extra written by naviToBuildDetail. The observer uses this activity as
        // lifecycle owner, so share results arrive only while it is started.
        naviBuildData = intent.getSerializableExtra("extra_build_info") as NaviBuildData
        viewModel.shareInfoLD.observe(this, Observer {
            when (it) {
                is RequestResult.Success -> {
                    toShareBuild(it.data)
                }
                is RequestResult.Failure -> ToastUtil.show(getString(R.string.share_failed))
                is RequestResult.Error -> ToastUtil.show(getString(R.string.share_failed))
            }
        })
    }

    /**
     * phoneNum feeds the call button, buildName feeds the chat and the non-mini-program share
     * title, and shareWebPageUrl and shareAddress become the share URL and description.
     */
    fun syncData(shareImg: String, shareUrl: String, address: String, projName: String, phone: String) {
        shareImgUrl = shareImg
        shareAddress = address
        shareWebPageUrl = shareUrl
        buildName = projName
        phoneNum = phone
    }


    fun addFragment(fragment: FocusBaseFragment, tag: String?, isAddBackStack: Boolean) {
        addFragment(fragment, tag, isAddBackStack, false)
    }

    /**
     * commitAllowingStateLoss avoids an exception after state is saved, but the change may then be
     * lost on restore. The bottom bar is shown unless hideBottom is true, as with the
     * three-argument overload.
     */
    fun addFragment(fragment: FocusBaseFragment, tag: String?, isAddBackStack: Boolean, hideBottom: Boolean) {
        supportFragmentManager.run {
            val ft = beginTransaction()
            ft.add(R.id.flContainer, fragment, tag)
            if (isAddBackStack) {
                ft.addToBackStack(tag)
            }
            ft.commitAllowingStateLoss()
        }
        showBottom(!hideBottom)
    }

    fun popFragment(tag: String?) {
        // Pops the named entry and everything above it; if the count read right after is two or
        // fewer, the bottom bar comes back.
        supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (supportFragmentManager.backStackEntryCount <= 2) {
            showBottom(true)
        }
    }

    fun shareBuilding(pid: String?) {
        // A null, empty or whitespace-only pid sends no request.
        if (pid.isNullOrBlank()) return
        viewModel.getShareInfo(pid)
    }

    private fun toShareBuild(shareBean: FocusShareDetailBean) {
        MobclickAgent.onEvent(this, "loupanxiangqing_fenxiang")
        // An empty server URL aborts the share even when the share would otherwise use the
        // fallback shareWebPageUrl below.
        if (StringUtils.isEmpty(shareBean.webPageUrl)) {
            ToastUtil.show(getString(R.string.share_failed))
            return
        }

        val isWxMp = shareBean.wxMp
        val mpShareUrl = shareBean.webPageUrl
        val normalTitle = String.format(
            getString(R.string.format_share_building_info), shareBean.cityName,
            shareBean.districtName, shareBean.projName, shareBean.showPriceDesc, shareBean.saleStatusName
        )
        // Mini-program shares use the server page URL and the formatted title
        shareInfo = ShareInfoModel.ShareInfoData().apply {
            imgUrl = StringUtils.nullToEmpty(shareBean.projPhotoUrl)
            // Example: wxMp 1 shares webPageUrl with the formatted city, district, name, price and
            // sale-status title; any other value shares shareWebPageUrl with buildName.
            url = if (isWxMp == 1) mpShareUrl else shareWebPageUrl
            title = StringUtils.nullToEmpty(if (isWxMp == 1) normalTitle else buildName)
            desc = StringUtils.nullToEmpty(shareAddress)
            miniUserName = "gh_placeholder"
            wxPath = shareBean.wxPath
            wxMpType = shareBean.wxMpType
            wxMp = isWxMp
        }
        ShareDialogFragment.showCommonShareDialog(supportFragmentManager, "normal")
    }

    override fun onBackPressed() {
        // At one entry only the fragment added in onCreate remains, so the activity closes instead
        // of leaving an empty container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            try {
                supportFragmentManager.popBackStack()
                showBottom(true)
            } catch (e: Exception) {
                // If popping throws, the error is logged and the screen closes.
                Logger.getInstance().error(e)
                finish()
            }
        }
    }

    override fun onCallPhone(realtorId: String) {
        CallHelper.call(realtorId, this)
    }

    override fun onIMChat(uid: String) {
        BuildingActions.imChat(this, uid, buildName)
    }

    fun showBottom(show: Boolean) {
        binding.rlBottom.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A null title is passed as an empty string; all other fields are passed as they are.
     */
    override fun getWelfare(welfareBean: WelfareBean) {
        FocusWelfareDialogFragment.newInstance(
            welfareBean.estateName,
            welfareBean.location,
            welfareBean.propertyType,
            welfareBean.projectPrice,
            welfareBean.title ?: "",
            welfareBean.subplanId,
            welfareBean.subplanChannel,
            welfareBean.activityId,
            welfareBean.activityChannel
        ).show(supportFragmentManager, null)
    }

    override fun onResume() {
        super.onResume()
        // Tracks only once buildingData is set, so a resume before it has loaded records nothing.
        if (viewModel.buildingData != null) {
            BuildingActions.onDetailTrack(viewModel.buildingData)
        }
    }
}
