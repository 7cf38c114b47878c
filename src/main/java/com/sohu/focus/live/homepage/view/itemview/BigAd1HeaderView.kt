/*
 * Binds one ad to an inflated header. setItem stores the ad, createView inflates the layout and
 * keeps its binding, and onViewAttached fills the text and picture from the first entry of each ad
 * list and sets the tap handler. Both the item and the binding must exist when the view is
 * attached, or attach does nothing. onClear drops only the item, so a later attach leaves the view
 * as it was.
 */
package com.sohu.focus.live.homepage.view.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.base.view.FocusWebViewActivity
import com.sohu.focus.live.databinding.HeaderHomeBigAd1Binding
import com.sohu.focus.live.homepage.model.AdItem
import com.sohu.focus.live.homepage.view.BaseHeaderView
import com.sohu.focus.live.homepage.view.FocusHomePageFragment
import com.sohu.focus.live.util.AdStatistics
import com.sohu.focus.live.webview.model.WebViewParams

/**
 * The home page's big column ad (type 4, slot 222392): its picture and text, opening its link.
 */
class BigAd1HeaderView(private val fragment: FocusHomePageFragment) : BaseHeaderView(4) {

    private var item: AdItem? = null
    private var binding: HeaderHomeBigAd1Binding? = null

    fun setItem(item: AdItem) {
        this.item = item
    }

    override fun createView(parent: ViewGroup): View {
        val bind = HeaderHomeBigAd1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding = bind
        return bind.root
    }

    override fun onViewAttached(view: View) {
        val ad = item ?: return
        val bind = binding ?: return
        bind.tvAdDesc.text = ad.input.firstOrNull()?.content
        Glide.with(view.context).load(ad.img.firstOrNull()?.content).into(bind.roundIvAdImage)
        // The tap reads the link of the ad captured at attach. A missing or empty link makes the
        // tap do nothing, and then no click is reported either.
        view.setOnClickListener {
            val link = ad.link.firstOrNull()?.content
            if (!link.isNullOrEmpty()) {
                FocusWebViewActivity.naviToWebView(fragment.requireContext(), WebViewParams.Builder().url(link).build())
                AdStatistics.reportClick(FocusApplication.getApp().currentCityId.toString(), "222392")
            }
        }
    }

    override fun onClear() {
        item = null
    }
}
