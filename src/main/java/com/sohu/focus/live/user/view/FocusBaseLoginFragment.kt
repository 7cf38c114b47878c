/*
 * Base fragment for the login screens. Result callbacks go to the host activity, which must be a
 * LoginNativeActivity. Per-field text changes are funnelled into one overridable hook. It also
 * builds the consent text with two clickable links that push web view fragments, and shows a
 * pull-down list of CACodeModel entries. Picking an entry posts its code to the view model's
 * roamingNumLD and closes the window.
 */
package com.sohu.focus.live.user.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.AppUrls
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.sohu.focus.live.user.model.CacodeListModel
import com.sohu.focus.live.user.viewmodel.LoginViewModel
import com.sohu.focus.live.webview.WebViewFragment
import com.sohu.focus.live.webview.ui.BaseWebViewFragment
import com.sohu.focus.live.widget.ClickableLinkSpan
import com.sohu.focus.live.widget.PullDownWindow

abstract class FocusBaseLoginFragment : FocusBaseFragment() {
    /**
     * Bound to the main looper, so a posted block runs on the UI thread whichever thread called
     * showOrHideProgress.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Tells dealTextChanged which input field fired, so one handler can serve every field on a
     * screen.
     */
    enum class EditType {
        MOBILE, PASSWORD, CAPTCHA, FIRST_PASSWORD, SECOND_PASSWORD
    }

    /**
     * Inner class, so it can reach the enclosing fragment. Only onTextChanged is forwarded, tagged
     * with the editType given at construction; the other two callbacks do nothing.
     */
    inner class EditTextWatcher(private val editType: EditType) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            this@FocusBaseLoginFragment.dealTextChanged(editType, s, start, before, count)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Empty by default. Subclasses override it to react to edits, for example to enable a button
     * once the required fields are filled.
     */
    open fun dealTextChanged(
        type: EditType,
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ){

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Unlike the other callbacks, this one is posted to the main thread, so it may be called from
     * a network or worker thread. The cast throws if the host activity is not a
     * LoginNativeActivity.
     */
    open fun showOrHideProgress(b: Boolean) {
        mainHandler.post {
            mActivityRef?.run {
                get()?.run {
                    (this as LoginNativeActivity).showOrHideProgress(b)
                }
            }
        }
    }

    /**
     * Same forwarding pattern as the callbacks below. If the reference or its referent is null,
     * nothing happens. The call runs on the caller's thread, not on mainHandler.
     */
    open fun onLoginSucceed(showToast: Boolean) {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onLoginSucceed(showToast)
            }
        }
    }

    open fun onBindMobileFailed(failedDesc: String?, mobile: String?) {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onBindMobileFailed(failedDesc, mobile)
            }
        }
    }

    open fun onBindMobileSucceed(ppinf: String?, pprdig: String?) {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onBindMobileSucceed(ppinf, pprdig)
            }
        }
    }

    open fun onRetrievePasswordFirstStepSucceed(bundle: Bundle?) {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onRetrievePasswordFirstStepSucceed(bundle)
            }
        }
    }

    open fun onRetrievePasswordSecondStepSucceed() {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onRetrievePasswordSecondStepSucceed()
            }
        }
    }

    open fun onRegisteredSucceed() {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onRegisteredSucceed()
            }
        }
    }

    /**
     * The from value is passed through unchanged, so the activity can tell which flow asked
     * whether the user exists.
     */
    open fun onUserExist(exist: Boolean, from: Int) {
        mActivityRef?.run {
            get()?.run {
                (this as LoginNativeActivity).onUserExist(exist, from)
            }
        }
    }

    /**
     * The result only has working links if each of the two title strings holds one 《…》 pair. For
     * example, titles 《AB》 and 《CD》 give "我同意《AB》和《CD》". The first span is then [4, 6), covering
     * AB, and the second is [10, 12), covering CD.
     */
    fun getPrivacyContent(): SpannableString {
        val privacyContent =
            "我同意" + getString(R.string.focus_service_protocol) + "和" + getString(R.string.focus_privacy_policy)
        val div = SpannableString(privacyContent)
        // Clicking opens the service protocol in a WebViewFragment with a visible title, added
        // through the activity. It does nothing once the fragment has no activity.
        val protocolClick = object : ClickableLinkSpan(resources.getColor(R.color.color_606060)) {
            override fun onClick(widget: View) {
                if (myActivity != null) {
                    val bundle = Bundle()
                    bundle.putString("web_url", AppUrls.getServiceProtocolUrl())
                    bundle.putString(
                        "webviewTitle",
                        getString(R.string.focus_service_protocol)
                    )
                    bundle.putBoolean("is_need_show_title", true)
                    (myActivity as LoginNativeActivity).addFragment(
                        WebViewFragment.newInstance(
                            bundle
                        ), BaseWebViewFragment::class.java.simpleName, true
                    )
                }
            }

            // Draws only an underline. No color or other paint settings are applied here.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // Same as protocolClick, but it loads the privacy policy URL and title.
        val privacyClick = object : ClickableLinkSpan(resources.getColor(R.color.color_606060)) {
            override fun onClick(widget: View) {
                if (myActivity != null) {
                    val bundle = Bundle()
                    bundle.putString("web_url", AppUrls.getPrivacyPolicyUrl())
                    bundle.putString(
                        "webviewTitle",
                        getString(R.string.focus_privacy_policy)
                    )
                    bundle.putBoolean("is_need_show_title", true)
                    (myActivity as LoginNativeActivity).addFragment(
                        WebViewFragment.newInstance(
                            bundle
                        ), BaseWebViewFragment::class.java.simpleName, true
                    )
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // Each span covers the title between the first and the last pair of 《 》 brackets
        div.setSpan(
            protocolClick,
            privacyContent.indexOf('《') + 1,
            privacyContent.indexOf('》'),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        div.setSpan(
            privacyClick,
            privacyContent.lastIndexOf('《') + 1,
            privacyContent.lastIndexOf('》'),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The caller's TextView needs a link movement method for the click spans to receive taps.
        return div
    }

    /**
     * Only shows the keyboard, after a 500 ms delay. Handler() binds to the calling thread's
     * looper, so the caller must be on a looper thread, normally the main one. If the fragment is
     * detached when the delay ends, context is null and nothing happens.
     */
    fun toggleSoftInput(edit: View) {
        Handler().postDelayed({
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }, 500)
    }

    /**
     * Static nested class, so it holds no reference to the fragment. All three views are looked up
     * once, in init.
     */
    class WindowViewHolder(itemView: View) :
        BaseViewHolder<CacodeListModel.CACodeModel>(itemView) {
        var tvCountry: TextView
        var tvRoaming: TextView
        var vLine: View

        init {
            tvCountry = itemView.findViewById(R.id.tvCountry)
            tvRoaming = itemView.findViewById(R.id.tvRoaming)
            vLine = itemView.findViewById(R.id.vLine)
        }

        override fun setData(data: CacodeListModel.CACodeModel?) {
            tvCountry.setText(data?.nameZh)
            // The code is stored without a plus sign, so one is prepended for display.
            tvRoaming.setText("+" + data?.code)
        }
    }

    /**
     * Builds a new window on every call and does not keep it. The listener is attached before show
     * so it receives the window's events from the start.
     */
    fun showPullDownWindow(
        list: List<CacodeListModel.CACodeModel>,
        vm: LoginViewModel,
        view: View,
        listener: PullDownWindow.PullDownListener
    ) {
        var mPullDownWindow = PullDownWindow(
            myActivity,
            object : PullDownWindow.Content {
                // Inflated with a null parent, so the layout's root parameters are not applied
                // against any container.
                override fun createContentView(): View {
                    return LayoutInflater.from(myActivity)
                        .inflate(R.layout.window_login_global_roaming, null)
                }

                override fun initContentView(contentView: View, window: PullDownWindow) {
                    var recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
                    var layoutManager = LinearLayoutManager(myActivity)
                    layoutManager.orientation = LinearLayoutManager.VERTICAL
                    recyclerView.layoutManager = layoutManager

                    var adapter: RecyclerArrayAdapter<CacodeListModel.CACodeModel> = object :
                        RecyclerArrayAdapter<CacodeListModel.CACodeModel>(myActivity) {
                        // Every row uses the same layout and holder type, so viewType is ignored.
                        override fun OnCreateViewHolder(
                            parent: ViewGroup?,
                            viewType: Int
                        ): BaseViewHolder<*> {
                            val itemView =
                                LayoutInflater.from(mContext)
                                    .inflate(R.layout.item_login_global_roaming, parent, false)
                            return WindowViewHolder(itemView)
                        }

                        override fun OnBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
                            // The cast holds because OnCreateViewHolder only ever returns
                            // WindowViewHolder. The divider line is visible only on the first row.
                            // It is set explicitly on every bind because recycled holders keep
                            // their previous visibility.
                            with(holder as WindowViewHolder) {
                                this.vLine.visibility =
                                    if (position == 0) View.VISIBLE else View.GONE
                                super.OnBindViewHolder(this, position)
                            }
                        }

                    }
                    // The list is filled before the adapter is attached, so the first layout
                    // already shows every entry.
                    adapter.addAll(list)
                    recyclerView.adapter = adapter
                    adapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The position is an adapter index into the same list added above.
                            val cacodeModel = adapter.getItem(position)
                            // postValue hands the code to observers on the main thread. The window
                            // is dismissed right after, so each selection closes it.
                            vm.roamingNumLD.postValue(cacodeModel.code)
                            window.dismiss()
                        }
                    })
                }
            })
        mPullDownWindow.setPullDownListener(listener)
        mPullDownWindow.show(view)

    }
}
