/*
 * Password login screen: it inflates a data-bound layout, hooks text watchers to the mobile and
 * password fields, and sends login or third-party auth requests on clicks. The binding gets this
 * fragment as `fg`, so the layout can route taps to onClick. Each keystroke reaches
 * dealTextChanged, which sets the login button state and the clear icons. The LoginViewModel is
 * shared through the host activity. onCreateView must run first, because `binding` and `vm` are
 * lateinit and every other method reads them.
 */
package com.sohu.focus.live.user.view

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sohu.focus.live.R
import com.sohu.focus.live.album.ClickThrottle
import com.sohu.focus.live.databinding.FragmentLoginWithPasswordBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.user.UmengAuth
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.viewmodel.LoginViewModel
import com.sohu.focus.live.widget.LinkMovementHelper
import com.umeng.socialize.bean.SHARE_MEDIA

class FocusLoginWithPasswordFragment : FocusBaseLoginFragment() {

    /**
     * Each watcher is tagged with its field type so dealTextChanged knows which clear icon to
     * update. They are kept as fields so onDestroy can remove the same instances.
     */
    private val mobileWatcher = EditTextWatcher(EditType.MOBILE)
    private val passwordWatcher = EditTextWatcher(EditType.PASSWORD)
    private lateinit var binding: FragmentLoginWithPasswordBinding
    private lateinit var vm: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_with_password, container, false)
        binding.fg = this
        // The ViewModel is scoped to the host activity, so other fragments in that activity share
        // this instance and its login results.
        vm = ViewModelProvider(
            myActivity,
            LoginViewModel.LoginViewModelFactory(LoginRepository())
        )[LoginViewModel::class.java]
        initView()
        return binding.root
    }

    fun initView() {
        binding.tvPrivacy.movementMethod = LinkMovementHelper.getInstance()
        binding.tvPrivacy.text = getPrivacyContent()
        binding.editMobile.addTextChangedListener(mobileWatcher)
        binding.editPassword.addTextChangedListener(passwordWatcher)
        // This caps the mobile field at 15 characters.
        binding.editMobile.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(15))
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tvRetrievePassword -> {
                // The weak reference may be null or cleared, so navigation is skipped then. The
                // cast assumes the host is a LoginNativeActivity and throws if it is not.
                if (null != mActivityRef && null != mActivityRef.get()) {
                    (mActivityRef.get() as LoginNativeActivity).addFragment(
                        FocusRetrievePwdFirstStepFragment(),
                        FocusRetrievePwdFirstStepFragment.TAG,
                        true
                    )
                }
            }
            R.id.ivBack -> {
                myActivity?.finish()
            }
            R.id.ivClearMobile -> {
                binding.editMobile.setText("")
                binding.ivClearMobile.visibility = View.GONE
                // This sets the button state that dealTextChanged uses whenever either field is
                // blank.
                binding.tvLogin.setDynamicState(2, false)
            }
            R.id.ivClearPassword -> {
                binding.editPassword.setText("")
                binding.ivClearPassword.visibility = View.GONE
                binding.tvLogin.setDynamicState(2, false)
            }
            R.id.ivPrivacy -> {
                binding.ivPrivacy.isSelected = !binding.ivPrivacy.isSelected
            }
            R.id.tvCaptchaLogin -> {
                myActivity?.onBackPressed()
            }
            R.id.tvLogin -> {
                // Login runs only when the privacy icon is selected. Otherwise a toast names both
                // agreements, filled in from string resources.
                if (binding.ivPrivacy.isSelected) {
                    showOrHideProgress(true)
                    // the password is sent as its MD5 hash
                    vm.loginWithPassword(
                        binding.editMobile.text.toString().trim(),
                        StringUtils.md5(binding.editPassword.text.toString().trim())
                    )
                } else {
                    val errorMsg =
                        String.format("请先阅读%s和%s并勾选同意", getString(R.string.focus_service_protocol), getString(R.string.focus_privacy_policy))
                    ToastUtil.show(errorMsg)
                }
            }
            R.id.ivWeChat -> {
                // Taps that ClickThrottle reports as fast within its 700 window are ignored, which
                // avoids starting auth twice.
                if (!ClickThrottle.isFastClick(700)) {
                    UmengAuth.INSTANCE.umengLogin(myActivity as Activity, SHARE_MEDIA.WEIXIN)
                }
            }
        }
    }

    override fun dealTextChanged(type: EditType, s: CharSequence?, start: Int, before: Int, count: Int) {
        // The button becomes (1, true) only when both fields hold non-whitespace text. For
        // example, mobile "138" with password "   " gives (2, false).
        val mobileValid = StringUtils.isNotBlank(binding.editMobile.text.toString())
        if (mobileValid) {
            val passwordValid = StringUtils.isNotBlank(binding.editPassword.text.toString())
            if (passwordValid) {
                binding.tvLogin.setDynamicState(1, true)
            } else {
                binding.tvLogin.setDynamicState(2, false)
            }
        } else {
            binding.tvLogin.setDynamicState(2, false)
        }

        // Only the edited field's clear icon changes. It uses isEmpty rather than isBlank, so
        // whitespace-only text still shows the icon.
        when (type) {
            EditType.MOBILE -> {
                binding.ivClearMobile.visibility = if (binding.editMobile.text?.isEmpty() == true) View.GONE else View.VISIBLE
            }
            EditType.PASSWORD -> {
                binding.ivClearPassword.visibility = if (binding.editPassword.text?.isEmpty() == true) View.GONE else View.VISIBLE
            }
            else -> {}
        }
    }

    /**
     * This lets a caller set the privacy agreement selection directly.
     */
    fun userExit(exit: Boolean) {
        binding.ivPrivacy.isSelected = exit
    }

    /**
     * The watchers are detached from the fields before the base class tears down.
     */
    override fun onDestroy() {
        binding.editMobile.removeTextChangedListener(mobileWatcher)
        binding.editPassword.removeTextChangedListener(passwordWatcher)
        super.onDestroy()
    }

    companion object {
        /**
         * This is the class's simple name, for use as a fragment tag.
         */
        val TAG = FocusLoginWithPasswordFragment::class.java.simpleName!!
    }
}
