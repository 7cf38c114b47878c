/*
 * Shows a building summary in a dialog and lets the user claim a viewing welfare by entering a
 * phone number. newInstance packs the values into arguments, and onCreateView copies them into
 * fields, fills the views through initView and starts observing the view model's receiveWelfareLD.
 * The get button checks the privacy toggle and the number, stores it in mobile and calls
 * viewModel.receiveWelfare. The observer turns a success, or a parsed failure body, into a status
 * code for updateStatus, which swaps the form for a result panel. Because updateStatus reads
 * mobile, a result is shown only after a number has been submitted.
 */
package com.sohu.focus.live.building.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sohu.focus.live.AppUrls
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.DialogWelfareLayoutBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.request.FocusResponse
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.uiframework.base.FocusBaseDialog
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity

/**
 * 这是楼盘详情-》看房福利弹框
 */
class FocusWelfareDialogFragment : FocusBaseDialog() {
    companion object {
        const val EXTRA_TITLE = "extra_title"               // 楼盘标题
        const val EXTRA_DISTRICT = "extra_district"         // 楼盘地段
        const val EXTRA_FEATURE = "extra_feature"           // 楼盘特色
        const val EXTRA_PRICE = "extra_price"               // 楼盘均价
        const val EXTRA_WFNAME = "extra_wfname"             // 福利标题
        const val EXTRA_SUBPLAN_ID = "extra_subplan_id"     // 专题id
        const val EXTRA_SUBPLAN_CHANNEL = "extra_subplan_channel"   // 专题渠道
        const val EXTRA_ACTIVITY_ID = "extra_activity_id" // 活动id
        const val EXTRA_ACTIVITY_CHANNEL = "extra_activity_channel" // 活动渠道

        /**
         * Each value goes into the arguments Bundle under the keys above, and onCreateView reads
         * them back with the same keys; price may be null, and initView treats null as empty.
         */
        fun newInstance(title: String, district: String, feature: String, price: String?,
                        wfName: String, subplanId: Long, subplanChannel: String,
                        activityId: Long, activityChannel: String): FocusWelfareDialogFragment {
            val fragment = FocusWelfareDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_DISTRICT, district)
            bundle.putString(EXTRA_FEATURE, feature)
            bundle.putString(EXTRA_PRICE, price)
            bundle.putString(EXTRA_WFNAME, wfName)
            bundle.putLong(EXTRA_SUBPLAN_ID, subplanId)
            bundle.putString(EXTRA_SUBPLAN_CHANNEL, subplanChannel)
            bundle.putLong(EXTRA_ACTIVITY_ID, activityId)
            bundle.putString(EXTRA_ACTIVITY_CHANNEL, activityChannel)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: DialogWelfareLayoutBinding
    private var title: String? = ""
    private var district: String? = ""
    private var feature: String? = ""
    private var price: String? = ""
    private var wfName: String? = ""
    private var subplanId: Long = 0
    private var subplanChannel: String? = "0"
    private var activityId: Long = 0
    private var activityChannel: String? = ""
    /**
     * Written by the get button's click handler and read by updateStatus to build the masked
     * number.
     */
    private var mobile: String? = ""

    /**
     * 楼盘详情内部viewModel
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BuildingDetailViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogFragmentTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_welfare_layout, container, false)
        title = arguments?.getString(EXTRA_TITLE)
        district = arguments?.getString(EXTRA_DISTRICT)
        feature = arguments?.getString(EXTRA_FEATURE)
        price = arguments?.getString(EXTRA_PRICE)
        wfName = arguments?.getString(EXTRA_WFNAME)
        // getLong returns the default 0 when the key is absent; the !! only applies when arguments
        // itself is null.
        subplanId = arguments?.getLong(EXTRA_SUBPLAN_ID, 0)!!
        subplanChannel = arguments?.getString(EXTRA_SUBPLAN_CHANNEL)
        activityId = arguments?.getLong(EXTRA_ACTIVITY_ID, 0)!!
        activityChannel = arguments?.getString(EXTRA_ACTIVITY_CHANNEL)
        initView()
        viewModel.receiveWelfareLD.observe(this, observer)
        return binding.root
    }

    /**
     * Success is handled as code 200. Failure carries a JSON error body whose data field is itself
     * a JSON string holding the welfare bean. Parse errors are swallowed, so the form stays as it
     * is, and Error is ignored.
     */
    private val observer = Observer<RequestResult<FocusReceiveWelfareBean>> { d ->
        when (d) {
            is RequestResult.Success -> {
                updateStatus(200, d.data)
            }
            is RequestResult.Failure -> {
                try {
                    val gson = Gson()
                    val response = gson.fromJson<FocusResponse>(d.error, FocusResponse::class.java)
                    // The data field is cast to String; any other type throws inside the try and
                    // is silently dropped.
                    val welfareBean = gson.fromJson(response.data as String, FocusReceiveWelfareBean::class.java)
                    updateStatus(response.code, welfareBean)
                } catch (e: Exception) {
                }
            }
            is RequestResult.Error -> {
            }
        }
    }

    /**
     * 根据领取状态 更新信息
     */
    private fun updateStatus(code: Int, data: FocusReceiveWelfareBean?) {
        // Without a stored number nothing is updated, so results that arrive before a submit
        // cannot change the dialog.
        if (mobile.isNullOrBlank()) return
        // The number is masked by keeping its first three characters and everything from index 7
        // onward, so 13812345678 becomes 138****5678. The click handler only submits numbers of at
        // least 11 characters, which keeps both substring calls in range.
        val mobileStr = StringBuilder().append(mobile?.substring(0, 3)).append("****").append(mobile?.substring(7, mobile?.length!!))
        // Any code other than 200, 460, 461, 464 or 470 leaves the hint and result text unchanged,
        // but the panels below still switch to the result view.
        when (code) {
            200 -> {
                binding.tvSuccessHint.text = "${wfName}已存入您${mobileStr}的看房福利账户，看房即可提现"
                updateTextTopMargin()
                binding.tvSubmitResult.text = "领取成功"
            }
            470, 460, 461 -> {
                binding.tvSuccessHint.text = "手速太慢，福利已抢完"
                updateTextTopMargin()
                binding.tvSubmitResult.text = "领取失败"
            }
            464 -> {
                binding.tvSuccessHint.text = String.format(resources.getString(R.string.receive_welfare_success_hint_format), mobileStr)
                updateTextTopMargin()
                binding.tvSubmitResult.text = "已领取"
            }
        }
        binding.llBeforeSubmit.visibility = View.GONE
        binding.llAfterSubmit.visibility = View.VISIBLE
        binding.llSubmit.visibility = View.GONE
        binding.llSuccess.visibility = View.VISIBLE

        // The image path comes from the bean; when data is null, a null model is passed to Glide.
        Glide.with(requireActivity()).load(data?.imagePath).into(binding.ivMiniProgram)
    }

    /**
     * 根据提示文字的行数调整其上边距
     */
    private fun updateTextTopMargin() {
        // The check is posted so it runs after layout, when lineCount reflects the new text. A
        // wrapped hint gets a 3dp top margin, a single line gets 12dp.
        binding.tvSuccessHint.post {
            val params = binding.tvSuccessHint.layoutParams as LinearLayout.LayoutParams
            if (binding.tvSuccessHint.lineCount > 1) {
                params.topMargin = DensityUtils.dp2px(3)
            } else {
                params.topMargin = DensityUtils.dp2px(12)
            }
            binding.tvSuccessHint.layoutParams = params
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun initView() {
        // A title longer than 15 characters is cut to its first 14 plus "...", so a 20-character
        // title shows 14 characters; a blank title leaves the layout's text.
        if (!title.isNullOrBlank()) binding.tvBuildTitle.text = if (title!!.length > 15) title!!.substring(0, 14) + "..." else title
        binding.tvDistrictName.text = district
        binding.tvFeature.text = feature
        // An empty or null price hides both the price text and its divider line.
        if (price.isNullOrEmpty()) {
            binding.tvPrice.visibility = View.GONE
            binding.vLinePrice.visibility = View.GONE
        } else {
            binding.tvPrice.visibility = View.VISIBLE
            binding.vLinePrice.visibility = View.VISIBLE
        }
        binding.tvPrice.text = price ?: ""
        // A welfare name longer than 9 characters keeps its first 8 plus "..."; a 9-character name
        // is shown whole.
        if (!wfName.isNullOrBlank()) binding.tvWelfareTitle.text = if (wfName!!.length > 9) wfName!!.substring(0, 8) + "..." else wfName
        binding.btnGet.setOnClickListener {
            if (!binding.ivPrivacySelect.isSelected) {
                ToastUtil.show("请勾选用户隐私协议")
                return@setOnClickListener
            }
            mobile = binding.editMobile.text.toString()
            if (mobile.isNullOrBlank()) {
                ToastUtil.show("手机号码不能为空")
                return@setOnClickListener
            }
            // Only a minimum length is enforced; longer input and non-digit characters pass
            // through to the request.
            if (mobile!!.length < 11) {
                ToastUtil.show("手机号格式不正确")
                return@setOnClickListener
            }
            // Null channels are sent as empty strings; the response arrives through the observer
            // registered in onCreateView.
            viewModel.receiveWelfare(mobile!!, subplanId, subplanChannel ?: "", activityId, activityChannel ?: "")
        }
        // The box starts checked, so the first tap clears it and shows the unselected icon.
        binding.ivPrivacySelect.isSelected = true
        binding.ivPrivacySelect.setOnClickListener {
            binding.ivPrivacySelect.isSelected = !binding.ivPrivacySelect.isSelected
            if (binding.ivPrivacySelect.isSelected) {
                binding.ivPrivacySelect.setImageResource(R.drawable.icon_welfare_privacy_selected)
            } else {
                binding.ivPrivacySelect.setImageResource(R.drawable.icon_welfare_privacy_unselected)
            }
        }
        binding.tvPrivacy.setOnClickListener {
            val params = WebViewParams.Builder().canShare(false).title(getString(R.string.focus_privacy_policy)).url(AppUrls.getPrivacyPolicyUrl()).build()
            FocusWebViewActivity.naviToWebView(requireActivity(), params)
        }
        binding.ivClose.setOnClickListener {
            // The state-loss variant avoids an exception if the click lands after the fragment
            // state has been saved.
            this.dismissAllowingStateLoss()
        }
        // The hint is blanked while the field has focus and restored when it loses focus; gaining
        // focus also opens the keyboard.
        binding.editMobile.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.editMobile.hint = ""
                showSoftInputFromWindow(binding.editMobile)
            } else {
                binding.editMobile.hint = "请输入手机号"
            }
        }
    }

    /**
     * 显示软键盘
     */
    private fun showSoftInputFromWindow(editText: EditText) {
        // Making the field focusable and requesting focus first gives showSoftInput a focused view
        // to attach the keyboard to.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val inputManager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(editText, 0)
    }
}
