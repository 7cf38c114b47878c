/*
 * Binds a mobile number to an account: the user types a number, solves a captcha in a web dialog,
 * receives an SMS code through the view model and then submits the number with that code. Both
 * onCreateView arguments, ppinf and pprdig, are copied into the view model, and binding and vm are
 * set before initView and addObservers, which use both. After that, LiveData observers drive the
 * screen. A roaming-code change resets the number's length limit, a successful captcha request
 * starts a 60-second countdown that disables the resend button, and the bind result goes to
 * success, failure or toast handling. The fields mobile, cacode, ticket and randStr are written by
 * click and dialog callbacks and read by later requests, and onDestroy stops the timer and
 * detaches the text watchers.
 */
package com.sohu.focus.live.user.view

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.FragmentBindingMobileLayoutBinding
import com.sohu.focus.live.kernel.http.BaseModel
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.AccountManager2
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.user.model.CacodeListModel
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.viewmodel.LoginViewModel
import com.sohu.focus.live.widget.LinkMovementHelper
import com.sohu.focus.live.widget.PullDownWindow.PullDownListener

class FocusBindMobileFragment : FocusBaseLoginFragment() {
    companion object{
        private val TAG: String = FocusBindMobileFragment::class.java.simpleName

        fun getTag() = TAG
    }

    private lateinit var vm : LoginViewModel
    private lateinit var binding : FragmentBindingMobileLayoutBinding

    /**
     * Read from the arguments with an empty default, but null when there are no arguments; the
     * bind request turns null into an empty string.
     */
    private var ppinf: String? = null
    private var pprdig: String? = null
    private var timer: CountDownTimer? = null
    /**
     * Set to 3 just before each SMS captcha request and sent with it.
     */
    private var type = 0;
    /**
     * Holds the roaming code without the plus sign, kept in step by the roamingNumLD observer and
     * sent with the captcha request.
     */
    private var cacode = ""
    private var mobile = ""
    private var ticket = ""
    private var randStr = ""
    /**
     * Seconds left before another code can be requested; 0 means the button is enabled again.
     */
    private var countDownLD = MutableLiveData<Int>()
    private var isChineseMainLand = true
    //手机号输入框中输入空格时恢复的内容
    private var lastInputCharSequence = ""
    /**
     * Kept as fields so that the same instances can be detached and reattached in dealTextChanged
     * and removed in onDestroy.
     */
    private val mobileTextWatcher =
        EditTextWatcher(EditType.MOBILE)
    private val captchaTextWatcher =
        EditTextWatcher(EditType.CAPTCHA)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_binding_mobile_layout, container, false)
        binding.fg = this
        vm = ViewModelProvider(this, LoginViewModel.LoginViewModelFactory(LoginRepository())).
            get(LoginViewModel::class.java)
        ppinf = arguments?.getString("extra_ppinf", "");
        pprdig = arguments?.getString("extra_pprdig", "");
        vm.ppinf = ppinf
        vm.pprdig = pprdig
        // Refreshes the account only when both values are non-blank.
        if (StringUtils.isNotBlank(ppinf) && StringUtils.isNotBlank(pprdig)) {
            AccountManager2.getInstance().refresh()
        }
        initView()
        addObservers()
        return binding.root
    }

    private fun initView() {
        val editMobile = binding.editMobile
        editMobile.requestFocus()
        //弹出键盘
        toggleSoftInput(editMobile)
        // postValue is delivered on the main thread after addObservers has registered, so the
        // first screen shows +86 with the 11-digit limit.
        vm.roamingNumLD.postValue("86")
        val tvGetCaptcha = binding.tvGetCaptcha
        CornerUtils.setCorner(tvGetCaptcha, CornerType.ALL, 15f)

        binding.editMobile.addTextChangedListener(mobileTextWatcher)
        binding.editCaptcha.addTextChangedListener(captchaTextWatcher)
        // SMS codes are limited to 6 characters.
        binding.editCaptcha.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(6))

        val tvPrivacy = binding.tvPrivacy
        tvPrivacy.movementMethod = LinkMovementHelper.getInstance()
        tvPrivacy.text = getPrivacyContent()
    }

    /**
     * Runs for edits in both fields. The verify button is enabled only while both fields are
     * non-empty, and the rest applies to the mobile field only.
     */
    override fun dealTextChanged(type: EditType, s: CharSequence?, start: Int, before: Int, count: Int) {
        val isEmptyMobile = TextUtils.isEmpty(binding.editMobile.text)
        val isEmptyCaptcha = TextUtils.isEmpty(binding.editCaptcha.text)
        if (isEmptyMobile || isEmptyCaptcha) {
            binding.tvVerfy.setDynamicState(2, false)
        } else {
            binding.tvVerfy.setDynamicState(1, true)
        }
        if (type !== EditType.MOBILE) {
            return
        }
        binding.ivClearMobile.visibility = if (isEmptyMobile) View.GONE else View.VISIBLE
        // Rejects a single typed space by restoring the last accepted text. For example, typing a
        // space after "138" puts "138" back with the cursor at the end. The watcher is detached
        // during setText so this restore does not run the method again, and multi-character
        // inserts are kept as typed.
        if (count == 1 && s != null && s[start] == ' ') {
            binding.editMobile.removeTextChangedListener(mobileTextWatcher)
            binding.editMobile.setText(lastInputCharSequence)
            binding.editMobile.setSelection(binding.editMobile.text.toString().length)
            binding.editMobile.addTextChangedListener(mobileTextWatcher)
        } else {
            lastInputCharSequence = s?.toString() ?: ""
        }
    }

    private fun addObservers() {
        vm.getCaCodesLD.observe(viewLifecycleOwner, object : Observer<CacodeListModel> {
            override fun onChanged(t: CacodeListModel?) {
                if (t == null) return
                // The default code, when present, is listed first, followed by the top codes.
                val list = ArrayList<CacodeListModel.CACodeModel>()
                if (t.data.defaultCACode != null) {
                    list.add(t.data.defaultCACode)
                }
                list.addAll(t.data.topCACodes)
                showPullDownWindow(list, vm, binding.tvGlobalRoaming, object : PullDownListener{
                    override fun onShowChanged(toUpOrDown: Boolean) {
                        binding.ivPullDown.setSelected(!toUpOrDown)
                    }
                });
            }
        })

        vm.roamingNumLD.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                binding.tvGlobalRoaming.setText("+$t")
                cacode = t
                // Mainland numbers may be up to 11 characters and others up to 15. Switching away
                // from 86 also strips spaces already typed.
                if ("86" == t) {
                    isChineseMainLand = true
                    binding.editMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
                } else {
                    isChineseMainLand = false
                    binding.editMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
                    binding.editMobile.setText(binding.editMobile.text.toString().replace(" ", ""))
                }
            }
        })

        vm.getTXMobileCaptcha.observe(viewLifecycleOwner, object : Observer<BaseModel?> {
            override fun onChanged(t: BaseModel?) {
                showOrHideProgress(false);
                // Only codes 200 and 56 clear the field, focus it and start the countdown; any
                // other result leaves the button as it is.
                if (t == null || t.code !== 200 && t.code !== 56) {
                    return
                }
                binding.editCaptcha.setText("")
                //让验证码输入框获取焦点
                binding.editCaptcha.requestFocus()
                //延迟拉起键盘
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        (myActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 2)
                    }
                }, 500)
                startCountDown()
            }
        })

        countDownLD.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // A null or non-zero value keeps the button disabled and shows the seconds left. A
                // tick at 59999 ms, for example, shows 59.
                if (t == null || t != 0) {
                    binding.tvGetCaptcha.setEnabled(false)
                    binding.tvGetCaptcha.text = String
                        .format(getString(R.string.retry_get_captcha_format), t)
                    binding.tvGetCaptcha.setTextColor(resources.getColor(R.color.color_cccccc))
                } else {
                    binding.tvGetCaptcha.setEnabled(true)
                    binding.tvGetCaptcha.setText(R.string.login_get_message_code)
                    binding.tvGetCaptcha.setTextColor(resources.getColor(R.color.color_fd4d4c))
                }
            }
        })

        vm.bindMobileLD.observe(viewLifecycleOwner, object : Observer<BaseModel?> {
            override fun onChanged(t: BaseModel?) {
                showOrHideProgress(false);
                if (t == null) return
                when (t.code) {
                    200 -> {
                        onBindMobileSucceed(ppinf, pprdig)
                    }
                    // These two codes go to the failure handler with the submitted number; any
                    // other non-200 code only shows its message.
                    100114, 100120 -> {
                        onBindMobileFailed(t.msg, mobile)
                    }
                    else -> if (t.msg.length > 15) {
                        ToastUtil.show(t.msg)
                    } else {
                        ToastUtil.show(t.msg)
                    }
                }
            }
        })
    }

    /**
     * Wired through data binding via binding.fg. The first when handles pure UI actions and
     * returns, and the second handles actions that need a valid number first.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.ivClearMobile -> {
                binding.editMobile.setText("")
                binding.tvVerfy.setDynamicState(2, false)
                return
            }
            R.id.ivPrivacy -> {
                binding.ivPrivacy.isSelected = !binding.ivPrivacy.isSelected
                return
            }
            R.id.ivBack -> {
                myActivity?.onBackPressed()
                return
            }
        }
        when (v.id) {
            R.id.tvGetCaptcha -> {
                if (!checkMobileNumber()) return
                showWebViewDialog()
            }
            R.id.tvVerfy -> {
                if (!checkMobileNumber()) return
                // Binding is submitted only when the privacy agreement is ticked; otherwise a
                // toast names both documents.
                if (binding.ivPrivacy.isSelected) {
                    showOrHideProgress(true);
                    mobile = binding.editMobile.text.toString().replace(" ", "")
                    vm.bindMobileNum(mobile, binding.editCaptcha.text.toString(), ppinf?:"", pprdig?:"")
                } else {
                    val string = String.format("请先阅读%s和%s并勾选同意",
                        getString(R.string.focus_service_protocol),
                        getString(R.string.focus_privacy_policy))
                    ToastUtil.show(string)
                }
            }
        }
    }

    /**
     * Spaces are removed before checking. A mainland number needs at least 11 characters, so "138
     * 0013 8000" passes, while other regions need only a non-empty value.
     */
    private fun checkMobileNumber(): Boolean {
        val inputMobile: String? = binding.editMobile.text?.toString()?.replace(" ", "")
        if (TextUtils.isEmpty(inputMobile)) {
            ToastUtil.show(getString(R.string.mobile_is_empty))
            return false
        }
        if (isChineseMainLand && (inputMobile?.length ?: 0) < 11) {
            ToastUtil.show(getString(R.string.input_the_right_mobile))
            return false
        }
        return true
    }

    private fun showWebViewDialog() {
        val dialog = FocusWebViewCaptchaDialog(object : FocusWebViewCaptchaDialog.CaptchaListener{
            // Runs after the captcha is solved. It stores the ticket and random string and
            // re-reads the number so that the SMS request uses the current input and region code.
            override fun onCaptchaResult(randStr: String, ticket: String) {
                mobile = binding.editMobile.text.toString().replace(" ", "")
                type = 3
                this@FocusBindMobileFragment.ticket = ticket
                this@FocusBindMobileFragment.randStr = randStr
                showOrHideProgress(true)
                vm.getTXMobileCaptcha(mobile, type, ticket, randStr, cacode)
            }
        })
        dialog.show(childFragmentManager, null)
    }


    /**
     * One timer is created lazily and reused, and each start restarts it at 60 seconds, posting
     * the remaining whole seconds every second and 0 when done.
     */
    private fun startCountDown() {
        if (timer == null) {
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countDownLD.postValue((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    countDownLD.postValue(0)
                }
            }
        }
        timer?.start()
    }

    /**
     * The timer is cancelled here so that it stops posting countdown values; the watchers are
     * removed from the same binding that added them.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        binding.editMobile.removeTextChangedListener(mobileTextWatcher)
        binding.editCaptcha.removeTextChangedListener(captchaTextWatcher)
        super.onDestroy()
    }

}
