/*
 * Shows a web captcha in a dialog. A WebView loads AppUrls.getCaptchaUrl() and the page answers
 * through a JavaScript object registered as "jsBridge". onCreateView inflates the layout, makes
 * the WebView a square half the screen width, then configures and loads it, and onStart turns off
 * the background dim. The bridge callbacks post to the main looper before touching views: onReady
 * resizes the WebView to the size the page reports, getData dismisses and passes randstr and
 * ticket to the CaptchaListener, and close only dismisses. A page load error also dismisses.
 */
package com.sohu.focus.live.user.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.sohu.focus.live.AppUrls
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.databinding.DialogWebviewCaptchaBinding
import com.sohu.focus.live.kernel.utils.StringUtils
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.uiframework.base.FocusBaseDialog

class FocusWebViewCaptchaDialog(val listener: CaptchaListener) : FocusBaseDialog() {
    /**
     * Set in onCreateView and read by showTXCaptchaWebView and the bridge, so calling
     * showTXCaptchaWebView before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogWebviewCaptchaBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_webview_captcha, container, false)
        // On a 1080 px wide screen size is 540.0, so the WebView starts at 540x540 px until
        // onReady replaces it.
        val size = DensityUtils.getScreenWidth(FocusApplication.getInstance()) * 0.5
        binding.webTXCaptcha.apply {
            val layoutParams = binding.webTXCaptcha.layoutParams
            layoutParams.width = size.toInt()
            layoutParams.height = size.toInt()
            binding.webTXCaptcha.layoutParams = layoutParams
        }
        // Runs after binding is assigned above, which the method needs.
        showTXCaptchaWebView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params?.dimAmount = 0f //设置对话框的透明度
            it.attributes = params
        }
    }

    fun showTXCaptchaWebView() {
        binding.webTXCaptcha.settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.webTXCaptcha.webViewClient = object : WebViewClient() {
            // Keeps every navigation inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                ToastUtil.show("")
                dismiss()
                super.onReceivedError(view, request, error)
            }
        }
        // JavaScript must be on for the page to call jsBridge, and the interface is added before
        // loadUrl so the loaded page can see it.
        binding.webTXCaptcha.settings.javaScriptEnabled = true
        binding.webTXCaptcha.addJavascriptInterface(JsBridge(), "jsBridge")
        binding.webTXCaptcha.loadUrl(AppUrls.getCaptchaUrl())
    }

    inner class JsBridge {

        @JavascriptInterface
        fun getData(data: String?) {
            // JavascriptInterface methods run on a WebView thread, not the UI thread, so dismiss
            // and the listener call are posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                dismiss()
                // The page data is expected to be a JSON object whose "randstr" and "ticket"
                // entries are strings.
                val dataMap = StringUtils.fromJson(data, MutableMap::class.java)
                listener.onCaptchaResult(dataMap?.get("randstr") as String, dataMap?.get("ticket") as String)
            }
        }

        @JavascriptInterface
        fun close() {
            Handler(Looper.getMainLooper()).post { dismiss() }
        }

        @JavascriptInterface
        fun onReady(data: String?) {
            Handler(Looper.getMainLooper()).post {
                val dataMap = StringUtils.fromJson(data, MutableMap::class.java)
                // "sdkView" is expected to hold "width" and "height" in dp, and a missing key
                // becomes 0f before the dp2px conversion.
                val sdkView = dataMap?.get("sdkView") as Map<String, Int>
                binding.webTXCaptcha.apply {
                    val layoutParams = binding.webTXCaptcha.layoutParams
                    layoutParams.height = DensityUtils.dp2px(FocusApplication.getInstance(), sdkView["height"]?.toFloat() ?: 0f)
                    layoutParams.width = DensityUtils.dp2px(FocusApplication.getInstance(), sdkView["width"]?.toFloat() ?: 0f)
                    binding.webTXCaptcha.layoutParams = layoutParams
                }
            }
        }

    }

    interface CaptchaListener {
        fun onCaptchaResult(randstr: String, ticket: String)
    }
}
