/*
 * Drives the first step of password retrieval: the user enters a region code and phone number,
 * passes a web captcha dialog, receives an SMS code, then submits number and code for
 * verification. onCreateView inflates the binding, obtains LoginViewModel, runs initView to seed
 * the region code and attach watchers, then addObservers to map view-model LiveData onto the
 * views. Requesting a code goes from onClick through checkMobileNumber and showWebViewDialog to
 * vm.getTXMobileCaptcha, and its result starts a 60-second countdown published through
 * countDownLD. A verify click calls vm.retrievePasswordForCheckPhoneNum, and the returned token is
 * handed on in a Bundle.
 */
package com.sohu.focus.live.user.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.FragmentRetrievePwdFirstLayoutBinding
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.model.CacodeListModel
import com.sohu.focus.live.user.viewmodel.LoginViewModel
import com.sohu.focus.live.widget.PullDownWindow.PullDownListener
import java.util.ArrayList

/**
 * Desc: 重置密码第一步验证页
 */
class FocusRetrievePwdFirstStepFragment : FocusBaseLoginFragment() {
    companion object {
        val TAG = FocusRetrievePwdFirstStepFragment::class.java.simpleName
    }


    /**
     * Stays 0 until a captcha dialog result arrives; showWebViewDialog then sets it to 5 and
     * passes it to getTXMobileCaptcha.
     */
    private var type = 0        //手机验证码类型
    /**
     * Holds digits without the plus sign and is updated by the roamingNumLD observer, so it
     * follows the region picker.
     */
    private var cacode: String = "" //手机区号
    private var mobile: String = "" //手机号
    /**
     * Filled with randStr by the captcha dialog callback just before the SMS code request that
     * uses both values.
     */
    private var ticket = "" //凭据，用于获取验证码
    private var randStr = ""    //随机串，用于获取验证码
    private lateinit var vm: LoginViewModel
    private lateinit var binding: FragmentRetrievePwdFirstLayoutBinding

    private var timer: CountDownTimer? = null
    /**
     * Seconds left before another code may be requested; the observer treats 0 as finished and any
     * other value as still counting.
     */
    private var countDownLD: MutableLiveData<Int> = MutableLiveData()

    /**
     * True only while the region code is "86"; it switches on the 11-digit minimum in
     * checkMobileNumber.
     */
    private var isChineseMainLand: Boolean = true
    /**
     * Last accepted mobile text, restored by dealTextChanged when a lone space is typed.
     */
    private var lastInputCharSequence: String = ""

    /**
     * Watchers carry their EditType so dealTextChanged can tell the fields apart; as fields, the
     * same instances can be detached and reattached.
     */
    private val mobileTextWatcher = EditTextWatcher(EditType.MOBILE)

    private val captchaTextWatcher = EditTextWatcher(EditType.CAPTCHA)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_retrieve_pwd_first_layout,
                container,
                false
            )

        // Exposes this fragment to the layout's binding expressions under the variable fg.
        binding.fg = this

        vm = ViewModelProvider(
            this, LoginViewModel.LoginViewModelFactory(
                LoginRepository()
            )
        ).get(LoginViewModel::class.java)
        // initView posts "86" with postValue, which is delivered later, so the roamingNumLD
        // observer registered next in addObservers still receives it.
        initView()

        addObservers()

        return binding.root
    }

    private fun initView() {
        binding.editMobile.requestFocus()
        toggleSoftInput(binding.editMobile)
        vm.roamingNumLD.postValue("86")
        CornerUtils.setCorner(binding.tvGetCaptcha, CornerType.ALL, 15f)
        binding.editMobile.addTextChangedListener(mobileTextWatcher)
        binding.editCaptcha.addTextChangedListener(captchaTextWatcher)

        // Limits the SMS code field to 6 characters.
        binding.editCaptcha.filters = arrayOf(InputFilter.LengthFilter(6))
    }

    private fun addObservers() {
        vm.getTXMobileCaptcha.observe(viewLifecycleOwner, Observer {
            showOrHideProgress(false)
            // Only codes 200 and 56 count as a sent code; null or any other code just hides the
            // progress and leaves the countdown idle.
            if (it == null || (it.code != 200 && it.code != 56)) {return@Observer }
            binding.editCaptcha.setText("")
            binding.editCaptcha.requestFocus()
            toggleSoftInput(binding.editCaptcha)
            startCountDown()
        })

        countDownLD.observe(viewLifecycleOwner, Observer {
            // Null or nonzero disables the button and shows the remaining seconds, e.g. 59
            // formatted into retry_get_captcha_format.
            if (it == null || it != 0) {
                binding.tvGetCaptcha.isEnabled = false
                binding.tvGetCaptcha.text = String.format(getString(R.string.retry_get_captcha_format), it)
                binding.tvGetCaptcha.setTextColor(resources.getColor(R.color.color_cccccc))
            } else {
                binding.tvGetCaptcha.isEnabled = true
                binding.tvGetCaptcha.setText(R.string.login_get_message_code)
                binding.tvGetCaptcha.setTextColor(resources.getColor(R.color.color_fd4d4c))
            }
        })

        vm.roamingNumLD.observe(viewLifecycleOwner, Observer {
            binding.tvGlobalRoaming.text = "+$it"
            cacode = it
            if (it == "86") {
                isChineseMainLand = true
                binding.editMobile.filters = arrayOf(InputFilter.LengthFilter(11))
            } else {
                isChineseMainLand = false
                //非大陆手机号：放宽长度限制并去掉已输入的空格
                binding.editMobile.filters = arrayOf(InputFilter.LengthFilter(15))
                // Rewriting the text fires mobileTextWatcher, so button and clear-icon state are
                // recomputed.
                binding.editMobile.setText(binding.editMobile.text.toString().replace(" ", ""))
            }
        })

        vm.getCaCodesLD.observe(viewLifecycleOwner, Observer {
            if (it == null) {return@Observer }
            val codes = ArrayList<CacodeListModel.CACodeModel>()
            // The default code, when present, goes first in the list, followed by the top codes
            // shown in the pull-down under tvGlobalRoaming.
            it.data.defaultCACode?.let {
                    default -> codes.add(default)
            }
            codes.addAll(it.data.topCACodes)
            showPullDownWindow(codes, vm, binding.tvGlobalRoaming, object : PullDownListener {
                override fun onShowChanged(isPullDown: Boolean) {
                    binding.ivPullDown.isSelected = !isPullDown
                }
            })
        })

        vm.retrievePasswordLD.observe(viewLifecycleOwner, Observer {
            showOrHideProgress(false)
            if (it == null) return@Observer
            val bundle = Bundle()
            // The next step receives the token under this key.
            bundle.putString("login_retrieve_password_token", it.data.token)
            onRetrievePasswordFirstStepSucceed(bundle)
        })
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                myActivity?.onBackPressed()
            }
            R.id.tvGetCaptcha -> {
                // The captcha dialog opens only after the number passes the length check.
                if (!checkMobileNumber()) return
                showWebViewDialog()
            }
            R.id.ivClearMobile -> {
                binding.editMobile.setText("")
                binding.tvVerfy.setDynamicState(2, false)
            }
            R.id.tvVerfy -> {
                if (!checkMobileNumber()) return
                showOrHideProgress(true)
                // Spaces are stripped from the number; the SMS code is sent as typed.
                mobile = binding.editMobile.text.toString().replace(" ", "")
                vm.retrievePasswordForCheckPhoneNum(mobile, binding.editCaptcha.text.toString(), "")
            }
        }
    }

    /**
     * 检查手机号是否正确
     */
    private fun checkMobileNumber(): Boolean {
        // Spaces are removed before checking, e.g. "138 0013" becomes 7 digits and is rejected
        // under +86; other regions only need a non-empty value.
        val inputMobile = binding.editMobile.text?.toString()?.replace(" ", "")
        if (TextUtils.isEmpty(inputMobile)) {
            ToastUtil.show(getString(R.string.mobile_is_empty))
            return false
        } else if (isChineseMainLand && (inputMobile?.length ?: 0) < 11) {
            ToastUtil.show(getString(R.string.input_the_right_mobile))
            return false
        }
        return true
    }

    /**
     * 开始获取验证码的倒计时，每秒更新一次
     */
    private fun startCountDown() {
        val maxTimeValue = 60 * 1000  //倒计时总时长（毫秒）
        // The timer is created once and reused; start() restarts it from the full 60 seconds.
        if (timer == null) {
            timer = object : CountDownTimer(maxTimeValue.toLong(), 1000) {
                override fun onTick(current: Long) {
                    // Integer division truncates, e.g. 59_999 ms becomes 59.
                    countDownLD.postValue((current / 1000).toInt())
                }

                override fun onFinish() {
                    countDownLD.postValue(0)
                }
            }
        }
        timer?.start()
    }


    private fun showWebViewDialog() {
        val captchaListener = object : FocusWebViewCaptchaDialog.CaptchaListener {
            // The number is read again at callback time, so edits made while the dialog was open
            // are used.
            override fun onCaptchaResult(randStr: String, ticket: String) {
                mobile = binding.editMobile.text.toString().replace(" ", "")
                type = 5
                this@FocusRetrievePwdFirstStepFragment.ticket = ticket
                this@FocusRetrievePwdFirstStepFragment.randStr = randStr
                showOrHideProgress(true)
                vm.getTXMobileCaptcha(mobile, type, this@FocusRetrievePwdFirstStepFragment.ticket, this@FocusRetrievePwdFirstStepFragment.randStr, cacode)
            }
        }
        val captchaDialog = FocusWebViewCaptchaDialog(captchaListener)
        captchaDialog.show(childFragmentManager, null)
    }

    /**
     * 手机号或验证码为空时将验证按钮置灰
     */
    override fun dealTextChanged(type: EditType, s: CharSequence?, start: Int, before: Int, count: Int) {
        // Verify is enabled only when both fields hold text.
        if (binding.editMobile.text.isNullOrEmpty() || binding.editCaptcha.text.isNullOrEmpty()) {
            binding.tvVerfy.setDynamicState(2, false)
        } else {
            binding.tvVerfy.setDynamicState(1, true)
        }

        if (type != EditType.MOBILE) {return }
        if (binding.editMobile.text.isNullOrEmpty()) {
            binding.ivClearMobile.visibility = View.GONE
        } else {
            binding.ivClearMobile.visibility = View.VISIBLE
        }

        //输入单个空格时恢复为上一次的输入内容
        if (count == 1 && s != null && s[start] == ' ') {
            // For a single inserted space, e.g. typing ' ' after "138", the watcher is detached so
            // restoring "138" does not re-enter this method, then the cursor moves to the end.
            binding.editMobile.removeTextChangedListener(mobileTextWatcher)
            binding.editMobile.setText(lastInputCharSequence)
            binding.editMobile.setSelection(binding.editMobile.text.toString().length)
            binding.editMobile.addTextChangedListener(mobileTextWatcher)
        } else {
            // Any other change becomes the new fallback text.
            lastInputCharSequence = s?.toString() ?: ""
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks posting into countDownLD after the fragment is destroyed.
        timer?.cancel()
        timer = null
        binding.editMobile.removeTextChangedListener(mobileTextWatcher)
        binding.editCaptcha.removeTextChangedListener(captchaTextWatcher)
        super.onDestroy()
    }
}
