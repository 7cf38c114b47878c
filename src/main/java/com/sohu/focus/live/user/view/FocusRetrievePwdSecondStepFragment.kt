/*
 * Runs the second step of password retrieval: the user types a new password twice, and it is
 * checked and sent with a token taken from the fragment arguments. onCreateView inflates the
 * binding and builds the LoginViewModel, then reads the token, sets up both fields and starts
 * observing the submit result, in that order. Each edit goes to dealTextChanged, which updates the
 * warning, the save button and the clear icons. A save click runs checkDataCorrect, shows progress
 * and submits the MD5 of the password. The observer hides progress and reports success on any
 * non-null result.
 */
package com.sohu.focus.live.user.view

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.FragmentRetrievePwdSecondLayoutBinding
import com.sohu.focus.live.kernel.http.BaseModel
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.user.repository.LoginRepository
import com.sohu.focus.live.user.viewmodel.LoginViewModel

class FocusRetrievePwdSecondStepFragment : FocusBaseLoginFragment() {

    private lateinit var binding: FragmentRetrievePwdSecondLayoutBinding
    private lateinit var vm: LoginViewModel

    /**
     * Stays empty when the argument is missing, and checkDataCorrect then blocks submission with a
     * toast.
     */
    private var token: String = ""
    /**
     * Each watcher is held in a field so onDestroy can remove the same instance that initView
     * added.
     */
    private val firstPwdTextWatcher =
        EditTextWatcher(EditType.FIRST_PASSWORD)
    private val secondPwdTextWatcher =
        EditTextWatcher(EditType.SECOND_PASSWORD)

    companion object {

        private val TAG: String = FocusRetrievePwdSecondStepFragment::class.java.simpleName

        fun getTag() = TAG
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<FragmentRetrievePwdSecondLayoutBinding>(
            inflater,
            R.layout.fragment_retrieve_pwd_second_layout,
            container,
            false
        )
        this.binding = binding
        // Exposes this fragment to the layout as its fg variable.
        binding.fg = this

        // Scoped to this fragment, so the provider returns the existing LoginViewModel if one was
        // already created for it.
        vm = ViewModelProvider(this, LoginViewModel.LoginViewModelFactory(LoginRepository()))[LoginViewModel::class.java]

        // binding and vm must be assigned before these run, because each of them reads one or
        // both.
        initData()
        initView()
        addObservers()

        return this.binding.root
    }

    private fun initData() {

        // The !! throws if the fragment has no arguments at all, while a missing key yields an
        // empty token.
        token = arguments?.getString("login_retrieve_password_token", "")!!
    }

    private fun initView() {

        binding.editFirstPwd.addTextChangedListener(firstPwdTextWatcher)
        binding.editSecondPwd.addTextChangedListener(secondPwdTextWatcher)

        // Assigning the array replaces any filters set in the layout, so each field is capped at
        // 16 characters.
        binding.editFirstPwd.filters = arrayOf(InputFilter.LengthFilter(16))
        binding.editSecondPwd.filters = arrayOf(InputFilter.LengthFilter(16))
    }

    private fun addObservers() {

        vm.submitNewLD.observe(
            viewLifecycleOwner,
            object : Observer<BaseModel> {
                override fun onChanged(data: BaseModel?) {

                    // Progress is hidden for every emission, including null, so a failed request
                    // still clears the spinner.
                    showOrHideProgress(false)
                    if (data == null) return
                    onRetrievePasswordSecondStepSucceed()
                }
            })
    }

    override fun dealTextChanged(
        type: EditType,
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

        // Any keystroke clears an earlier validation warning.
        binding.tvWarning.text = ""
        // Save button is enabled only when both password fields are filled
        if (!TextUtils.isEmpty(binding.editFirstPwd.text.toString()) &&
            !TextUtils.isEmpty(binding.editSecondPwd.text.toString())
        ) {
            // For example, if the first field holds "abc" and the second is empty, the else branch
            // runs and the button stays disabled.
            binding.tvSavePwd.setDynamicState(1, true)
        } else {
            binding.tvSavePwd.setDynamicState(2, false)
        }
        when (type) {
            EditType.FIRST_PASSWORD -> {
                // The clear icon is visible only while its own field has text.
                binding.ivClearPassword.visibility =
                    if (binding.editFirstPwd.text?.isEmpty() == true) View.GONE else View.VISIBLE
            }

            EditType.SECOND_PASSWORD -> {
                binding.ivClearSecondPassword.visibility =
                    if (binding.editSecondPwd.text?.isEmpty() == true) View.GONE else View.VISIBLE
            }

            else -> {
            }
        }
    }

    fun onClick(v: View) {

        when (v.id) {
            R.id.ivBack -> {
                getMyActivity()?.onBackPressed()
            }
            R.id.ivClearPassword -> {
                binding.editFirstPwd.setText("")
                binding.tvSavePwd.setDynamicState(2, false)
                binding.ivClearPassword.visibility = View.GONE
            }
            R.id.ivClearSecondPassword -> {
                binding.editSecondPwd.setText("")
                binding.tvSavePwd.setDynamicState(2, false)
                binding.ivClearSecondPassword.visibility = View.GONE
            }
            R.id.tvSavePwd -> {
                if (checkDataCorrect()) {
                    showOrHideProgress(true)
                    // Only the first field is hashed and sent, because checkDataCorrect has
                    // already confirmed that both fields match.
                    vm.retrievePasswordForSubmitNew(
                        token,
                        StringUtils.md5(
                            binding.editFirstPwd.text.toString()
                        )
                    )
                }
            }
        }
    }

    private fun checkDataCorrect(): Boolean {
        // The checks run in order: token, then match, then the validity of each field, and the
        // first failure returns false with a single message. For example, "abc123" against
        // "abc124" shows the not-same warning and skips the validity checks.
        if (StringUtils.isEmpty(token)) {
            ToastUtil.show(getString(R.string.password_token_enable_please_return))
            return false
        }
        if (binding.editFirstPwd.text.toString() != binding.editSecondPwd.text.toString()) {
            binding.tvWarning.text = getString(R.string.not_same_password)
            return false
        }
        // On an invalid password, focus moves to the failing field so the user can edit it
        // directly.
        if (!StringUtils.isPasswordValid(binding.editFirstPwd.text.toString())) {
            binding.tvWarning.text = getString(R.string.account_registered_password_error)
            binding.editFirstPwd.requestFocus()
            return false
        }
        if (!StringUtils.isPasswordValid(binding.editSecondPwd.text.toString())) {
            binding.tvWarning.text = getString(R.string.account_registered_password_error)
            binding.editSecondPwd.requestFocus()
            return false
        }
        return true
    }

    override fun onDestroy() {

        // The watchers are detached before the parent's teardown runs.
        binding.editFirstPwd.removeTextChangedListener(firstPwdTextWatcher)
        binding.editSecondPwd.removeTextChangedListener(secondPwdTextWatcher)
        super.onDestroy()
    }
}
