/*
 * Drives the SMS-code step of mobile login: it reads the phone number, country code, captcha
 * ticket, random string, login type and countdown length from the fragment arguments, then starts
 * a resend countdown. Each timer tick posts the remaining seconds into countDownLD, whose observer
 * greys out the resend label until it reaches zero. Tapping the enabled label opens a web captcha
 * dialog whose result requests a new SMS code through the view model, and a successful reply
 * restarts the countdown. When the code field reports completion, the code is sent for login, and
 * a null result clears the field for another try.
 */
package com.sohu.focus.live.user.view

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.FragmentInputCaptchaBinding
import com.sohu.focus.live.uiframework.FocusVerifyEditText
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.viewmodel.LoginViewModel

class FocusInputCaptchaFragment : FocusBaseLoginFragment() {

    private var totalTime : Int = 0      // 倒计时总时长
    private var timer: CountDownTimer? = null
    private lateinit var vm: LoginViewModel
    private lateinit var binding: FragmentInputCaptchaBinding
    private var cacode: String = ""
    private var ticket: String = ""
    private var randStr: String = ""
    private var mobile: String = ""
    private var type: Int = 2

    /**
     * Remaining seconds of the resend countdown; zero is the signal that the label becomes
     * clickable again.
     */
    private var countDownLD: MutableLiveData<Int> = MutableLiveData(60)

    companion object {

        private val TAG = FocusInputCaptchaFragment::class.java.simpleName

        fun tag() = TAG

        const val BUNDLE_CACODE = "cacode"
        const val BUNDLE_TICKET = "ticket"
        const val BUNDLE_RANDSTR = "randStr"
        const val BUNDLE_MOBILE = "mobile"
        const val BUNDLE_LOGIN_TYPE = "login_type"
        const val BUNDLE_COUNT_DOWN = "count_down"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_input_captcha, container, false)
        binding.let {
            it.fg = this
        }
        vm = ViewModelProvider(this, LoginViewModel.LoginViewModelFactory(LoginRepository())).get(LoginViewModel::class.java)
        // These lines throw if the fragment has no arguments; with arguments present, a missing
        // string key falls back to an empty string.
        cacode = arguments?.getString(BUNDLE_CACODE, "")!!
        ticket = arguments?.getString(BUNDLE_TICKET, "")!!
        randStr = arguments?.getString(BUNDLE_RANDSTR, "")!!
        mobile = arguments?.getString(BUNDLE_MOBILE, "")!!
        // With no default given, a missing login type reads as 0.
        type = arguments?.getInt(BUNDLE_LOGIN_TYPE)!!
        totalTime = arguments?.getInt(BUNDLE_COUNT_DOWN, 60)!!

        // The observers use vm and binding, which are assigned above, and initView starts the
        // first countdown.
        addObservers()
        initView()
        return binding.root
    }

    private fun addObservers() {

        countDownLD.observe(viewLifecycleOwner, Observer {
            // Any non-zero value shows the formatted "retry" text in grey and disables the label;
            // zero re-enables it in red.
            if (it != 0) {
                binding.tvCountDown.text = String.format(
                    getString(R.string.retry_get_captcha_login_format),
                    it
                )
                binding.tvCountDown.setTextColor(Color.parseColor("#606060"))
                binding.tvCountDown.isEnabled = false
            } else {
                timer?.cancel()
                // Later countdowns always run 60 seconds, so a count_down argument of 30 only
                // shortens the first one.
                totalTime = 60
                binding.tvCountDown.text = getString(R.string.retry_get_captcha)
                binding.tvCountDown.setTextColor(Color.parseColor("#FD4D4C"))
                binding.tvCountDown.isEnabled = true
            }
        })

        vm.getTXMobileCaptcha.observe(viewLifecycleOwner, Observer {
            showOrHideProgress(false)
            // Both 200 and 56 are treated as a successful send.
            if (it != null && (it.code == 200 || it.code == 56)) {
                resetEdit()
                startCountDown()
            }
        })

        vm.loginWithMobileLD.observe(viewLifecycleOwner, Observer {
            showOrHideProgress(false)
            // A null login result counts as a failure.
            if (it == null) {
                resetEdit()
            } else {
                onLoginSucceed(true)
            }
        })
    }

    private fun resetEdit() {
        binding.editCaptcha.setText("")
        binding.editCaptcha.requestFocus()
        toggleSoftInput(binding.editCaptcha)
    }

    fun initView() {
        binding.tvMobile.text = getMobileText()
        binding.editCaptcha.listener = object: FocusVerifyEditText.VerifyListener{
            override fun onComplete() {
                showOrHideProgress(true)
                vm.loginWithMobile(mobile, binding.editCaptcha.text.toString())
            }
        }
        startCountDown()
    }

    /**
     * For country code 86 a space goes before the characters at indices 3 and 7, so "13812345678"
     * becomes "(+86) 138 1234 5678"; other codes keep the number as given.
     */
    private fun getMobileText(): String{
        return if (cacode == "86") {
            val sb = StringBuilder()
            val mobileArray = mobile.toCharArray()
            for (word in mobileArray.indices) {
                val c = mobileArray[word]
                when (word) {
                    3, 7 -> sb.append(" ").append(c)
                    else -> sb.append(c)
                }
            }
            "(+$cacode) $sb"
        } else {
            "(+$cacode) $mobile"
        }
    }

    private fun startCountDown() {
        // Cancels any running timer first, so two timers never post into the same LiveData.
        timer?.let {
            it.cancel()
            timer = null
        }
        timer = object : CountDownTimer((totalTime * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                // Integer division truncates, so 59,400 ms left shows as 59.
                countDownLD.postValue((l / 1000).toInt())
            }

            override fun onFinish() {
                countDownLD.postValue(0)
            }
        }
        timer?.start()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> myActivity?.onBackPressed()
            // The label is enabled only once the countdown has reached zero, so this click starts
            // a resend.
            R.id.tvCountDown -> showWebViewDialog()
        }
    }

    private fun showWebViewDialog() {
        val fg = FocusWebViewCaptchaDialog(object: FocusWebViewCaptchaDialog.CaptchaListener {
            override fun onCaptchaResult(r: String, t: String) {
                // The fresh ticket and random string replace the ones from the arguments before
                // the new code is requested.
                this@FocusInputCaptchaFragment.ticket = t
                this@FocusInputCaptchaFragment.randStr = r
                showOrHideProgress(true)
                vm.getTXMobileCaptcha(mobile, type, ticket, randStr, cacode)
            }
        })
        fg.show(childFragmentManager, null)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from posting after the fragment is gone.
        timer?.cancel()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        binding.editCaptcha.requestFocus()
    }
}
