/*
 * Runs the mobile-number login screen: the user picks a dialing code, types a number, ticks the
 * privacy checkbox, passes a web captcha and then asks for an SMS code. Typing goes through the
 * TextWatcher callbacks, which break mainland numbers into 3-4-4 groups and enable or disable the
 * login button. The dialing-code observer switches between mainland and overseas modes. A login
 * click opens the captcha dialog, whose result stores mobile, ticket and randStr and calls the
 * ViewModel. The captcha observer then starts the shared sixty-second timer and pushes
 * FocusInputCaptchaFragment with those values.
 */
package com.sohu.focus.live.user.view

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sohu.focus.live.R
import com.sohu.focus.live.album.ClickThrottle
import com.sohu.focus.live.databinding.FragmentLoginWithMobileBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.user.UmengAuth
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.model.CacodeListModel
import com.sohu.focus.live.user.viewmodel.LoginViewModel
import com.sohu.focus.live.widget.LinkMovementHelper
import com.sohu.focus.live.widget.PullDownWindow.PullDownListener
import com.umeng.socialize.bean.SHARE_MEDIA

class FocusLoginWithMobileFragment : FocusBaseLoginFragment(), TextWatcher {
    companion object {
        val TAG: String = FocusLoginWithMobileFragment::class.java.simpleName
        /**
         * Digit counts without spaces; the mainland length filter below allows 13 characters,
         * which is 11 digits plus the two separator spaces.
         */
        const val MOBILE_MAINLAND_COUNT = 11
        const val MOBILE_OVERSEA_COUNT = 15
        private const val TIMER_TOTAL_LENGTH = 60000L
        private const val TIMER_COUNT_DOWN_INTERVAL = 1000L
        private const val TIMER_COUNT_DOWN = 60L
    }

    private lateinit var binding: FragmentLoginWithMobileBinding
    private lateinit var vm: LoginViewModel
    private var timerActive = false
    private var cacode = ""
    private var ticket = ""
    private var randStr = ""
    private var mobile = ""
    private var type = 2
    /**
     * A single timer is shared by every code request, so its state survives going to the captcha
     * page and coming back. onTick stores whole seconds left using integer division, so 59500 ms
     * becomes 59.
     */
    private var timer: CountDownTimer? = object : CountDownTimer(
        TIMER_TOTAL_LENGTH, TIMER_COUNT_DOWN_INTERVAL
    ) {
        override fun onTick(millisUntilFinished: Long) {
            countDownNum = millisUntilFinished / 1000
        }

        override fun onFinish() {
            timerActive = false
            // Resets to the full 60 so the next request passes a full countdown.
            countDownNum = TIMER_COUNT_DOWN
        }
    }
    private var countDownNum = TIMER_COUNT_DOWN
    private var isChineseMainLand = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login_with_mobile, container, false
        )
        binding.fg = this
        // The ViewModel is scoped to this fragment, so the dialing code and request LiveData are
        // lost when the fragment is destroyed.
        vm = ViewModelProvider(this, LoginViewModel.LoginViewModelFactory(LoginRepository()))[LoginViewModel::class.java]
        binding.vm = vm
        initView()
        addObservers()
        return binding.root
    }

    fun initView() {
        binding.editMobile.apply {
            requestFocus()
            toggleSoftInput(this)
        }
        // 设置隐私详情富文本
        binding.tvPrivacy.movementMethod = LinkMovementHelper.getInstance()
        binding.tvPrivacy.text = getPrivacyContent()
        //默认为中国大陆+86
        vm.roamingNumLD.value = "86"
        //添加输入框监听
        binding.editMobile.addTextChangedListener(this)
    }

    /**
     * 中国的手机号11位 格式为000 0000 0000
     * 外国的手机号无统一格式，无空格隔断
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count == 1 && s == null) return
        //输入空格触发，回退最后一个字符
        if (count == 1 && s != null && s[start] == ' ') {
            binding.editMobile.removeTextChangedListener(this)
            binding.editMobile.setText(lastInputCharSequence)
            binding.editMobile.setSelection(binding.editMobile.text.toString().length)
            binding.editMobile.addTextChangedListener(this)
            return
        }
        // 验证手机号格式(不需要格式化)
        val isEmpty = TextUtils.isEmpty(binding.editMobile.text)
        val input = binding.editMobile.text.toString().replace(" ", "")
        val len = input.length
        //不为空，显示清空按钮
        binding.ivClearMobile.visibility = if (isEmpty) View.GONE else View.VISIBLE
        //为空不让点击
        if (isEmpty || (isChineseMainLand && len < MOBILE_MAINLAND_COUNT)) {
            binding.tvLogin.setDynamicState(2, false)
        } else {
            if (!(len < MOBILE_MAINLAND_COUNT && isChineseMainLand)) {
                binding.tvLogin.setDynamicState(1, true)
            }
        }
        // Overseas numbers are never reformatted; only the cursor moves to the end.
        if (!isChineseMainLand) {
            binding.editMobile.setSelection(s?.length ?: 0)
            return
        }
        //插入删除为true  点击输入框或者刷新字段 为false
        val isInsert = count != 1
        val cursorPosition = s != null && start + count == s.length
        //用来接收格式化后的电话号码
        val formatTemp = StringBuilder()
        //偏移光标
        var optSelectionStart = start
        //将index-3/7位置上增加空格.将格式化后的字符加到StringBuilder
        val t = s.toString().replace(" ", "")
        val len2 = t.length
        // Spaces go in before digit indexes 3 and 7 of the space-free string, so "13812345678"
        // becomes "138 1234 5678".
        for (i in 0 until len2) {
            val c = t[i]
            if (i == 3 || i == 7) {
                formatTemp.append(" ")
                formatTemp.append(c)
            } else formatTemp.append(c)
        }
        // When the edit ended at the end, the cursor goes after the formatted text. For example,
        // typing "1" after "138" gives s="1381", start=3, count=1, so the result is "138 1" with
        // the cursor at 5. Otherwise the raw start, or start+count, is kept.
        if (isInsert) {
            optSelectionStart = if (cursorPosition) formatTemp.length else optSelectionStart
        } else {
            optSelectionStart = if (cursorPosition) formatTemp.length else start + count
        }
        //解除textchange的监听免得下边setText不停循环
        binding.editMobile.removeTextChangedListener(this)
        binding.editMobile.setText(formatTemp.toString())
        binding.editMobile.setSelection(optSelectionStart)
        binding.editMobile.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        lastInputCharSequence = (s ?: "").toString()
        // Fires when the single character about to change is a space that is not the last
        // character. The text is written back unchanged and the cursor is put just before that
        // space, with the watcher detached.
        if (count == 1 && s != null && s[start] == ' ') {
            if (s.length == start + 1) return
            binding.editMobile.removeTextChangedListener(this)
            binding.editMobile.setText(s.toString())
            binding.editMobile.setSelection(start)
            binding.editMobile.addTextChangedListener(this)
        }
    }

    private fun addObservers() {
        // 获取国际区号数据
        vm.getCaCodesLD.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val list = arrayListOf<CacodeListModel.CACodeModel>()
            // 位于列表顶部的默认国际码
            if (it.data.defaultCACode != null)
                list.add(it.data.defaultCACode)
            // 其余常用
            list.addAll(it.data.topCACodes)
            showPullDownWindow(list, vm, binding.tvGlobalRoaming, object : PullDownListener {
                override fun onShowChanged(show: Boolean) {
                    // The arrow's selected state is the inverse of the list being shown.
                    binding.ivPullDown.isSelected = !show
                }
            })
        })
        // 拿到手机号 下发验证码
        vm.getTXMobileCaptcha.observe(viewLifecycleOwner, Observer {
            // Progress is hidden for every result, including null.
            showOrHideProgress(false)
            if (it == null) {
                return@Observer
            }
            // Both codes open the code-entry page. If code 56 arrives while the timer runs, the
            // timer is left alone and the seconds left are passed on; for example, 20 s after the
            // start that is about 40. In every other case the timer restarts and 60 is passed.
            if (it.code == 200 || it.code == 56) {
                if (it.code != 56 || !timerActive) {
                    startCountDown()
                }
                //拿到verifyCode 跳输入验证码页面
                val inputCaptchaFg = FocusInputCaptchaFragment()
                inputCaptchaFg.arguments = Bundle().apply {
                    putString("mobile", mobile)
                    putString("cacode", cacode)
                    putString("ticket", ticket)
                    putString("randStr", randStr)
                    putInt("login_type", type)
                    putInt("count_down", if (it.code == 56 && timerActive) countDownNum.toInt() else TIMER_COUNT_DOWN.toInt())
                }
                (myActivity as LoginNativeActivity).addFragment(
                    inputCaptchaFg,
                    FocusInputCaptchaFragment.tag(),
                    true
                )
            }
        })
        // 跨国区号
        vm.roamingNumLD.observe(viewLifecycleOwner, Observer {
            binding.tvGlobalRoaming.text = "+$it"
            // cacode is what the code request sends, so it always follows the last code chosen.
            cacode = it
            if (it == "86") {
                isChineseMainLand = true
                binding.editMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
                var str = binding.editMobile.text.toString()

                // 中国的手机号在切换区号时，只取前11位有效的
                if (str.length > MOBILE_MAINLAND_COUNT) {
                    str = str.substring(0, MOBILE_MAINLAND_COUNT)
                }
                binding.editMobile.setText(str)
            } else {
                isChineseMainLand = false
                binding.editMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                // The spaces are stripped because overseas mode does not reformat and the
                // 15-character filter counts every character.
                binding.editMobile.setText(binding.editMobile.text.toString().replace(" ", ""))
            }
        })
    }

    // 倒计时
    private fun startCountDown() {
        // Cancelling first makes start() restart the full 60 seconds rather than run alongside an
        // old countdown.
        timer?.cancel()
        timerActive = true
        timer?.start()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                myActivity?.onBackPressed()
            }
            R.id.tvGlobalRoaming -> {
                vm.getCACodes()
            }
            R.id.ivClearMobile -> {
                // Clearing also goes through onTextChanged, which disables the login button.
                binding.editMobile.setText("")
                binding.ivClearMobile.visibility = View.GONE
            }
            R.id.ivPrivacy -> {
                binding.ivPrivacy.isSelected = !binding.ivPrivacy.isSelected
            }
            R.id.tvLogin -> {
                // The checkbox's selected state is the only record of consent to the terms.
                if (binding.ivPrivacy.isSelected) {
                    showWebViewDialog()
                } else {
                    val msg = String.format(
                        "请先阅读%s和%s并勾选同意",
                        getString(R.string.focus_service_protocol),
                        getString(R.string.focus_privacy_policy)
                    )
                    ToastUtil.show(msg)
                }
            }
            R.id.tvPasswordLogin -> {
                (myActivity as LoginNativeActivity).addFragment(
                    FocusLoginWithPasswordFragment(),
                    FocusLoginWithPasswordFragment.TAG,
                    true
                )
            }
            R.id.ivWeChat -> {
                // Taps within 700 ms of the last one are ignored.
                if (!ClickThrottle.isFastClick(700)) {
                    UmengAuth.INSTANCE.umengLogin(myActivity as Activity, SHARE_MEDIA.WEIXIN)
                }
            }
        }
    }

    /**
     * 跳用户协议隐私政策 回来：同意 传true 不同意 传false
     */
    fun userExit(exit: Boolean) {
        binding.ivPrivacy.isSelected = exit
    }
    /**
     * Holds the text from just before the latest edit, so a typed space can be reverted.
     */
    private var lastInputCharSequence = ""
    /**
     * 展示Web验证码Dialog
     */
    private fun showWebViewDialog() {
        val webViewCaptchaDialog = FocusWebViewCaptchaDialog(object :
            FocusWebViewCaptchaDialog.CaptchaListener {
            override fun onCaptchaResult(randStr: String, ticket: String) {
                // The number is read when the captcha succeeds, not when login was tapped, and its
                // spaces are removed. ticket and randStr are kept in fields so they can be
                // forwarded to the next page.
                mobile =  binding.editMobile.text.toString().replace(" ", "")
                type = 2

                this@FocusLoginWithMobileFragment.ticket = ticket
                this@FocusLoginWithMobileFragment.randStr = randStr
                //获取验证码 弹出输入验证码页
                showOrHideProgress(true)
                vm.getTXMobileCaptcha(
                    mobile,
                    type,
                    this@FocusLoginWithMobileFragment.ticket,
                    this@FocusLoginWithMobileFragment.randStr,
                    cacode
                )
            }
        })
        webViewCaptchaDialog.show(childFragmentManager, null)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * The timer is cancelled and dropped so its callbacks stop touching this fragment. The watcher
     * is detached from the field.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        binding.editMobile.removeTextChangedListener(this)
        super.onDestroy()
    }
}
