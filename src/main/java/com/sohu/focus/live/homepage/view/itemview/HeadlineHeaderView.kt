/*
 * Rotates text ads through a switcher whose two pages are reused. show writes an ad's first text
 * into the page about to appear and records its index in shown; a tap on the header opens that
 * ad's first link. After createView the switcher's listener drives show, and onViewAttached resets
 * to the first ad. Items pile up through setItems until clear. The loop starts only after
 * setPlayable(true) and only with more than one item.
 */
package com.sohu.focus.live.homepage.view.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.sohu.focus.live.base.view.FocusWebViewActivity
import com.sohu.focus.live.databinding.LayoutHeadlineHeaderBinding
import com.sohu.focus.live.homepage.model.AdItem
import com.sohu.focus.live.homepage.view.BaseHeaderView
import com.sohu.focus.live.homepage.view.FocusHomePageFragment
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher

/**
 * The home page's headlines (type 3): the text-line ads one after another in the switcher, a tap
 * opening the one shown.
 */
class HeadlineHeaderView(private val fragment: FocusHomePageFragment) : BaseHeaderView(3) {

    private val items = mutableListOf<AdItem>()
    private var binding: LayoutHeadlineHeaderBinding? = null
    private var playable = false
    private var shown = 0

    fun getItems(): List<AdItem> = items

    fun setItems(items: List<AdItem>) {
        // Appends rather than replaces, so without a clear first the old ads stay ahead of the new
        // ones.
        this.items.addAll(items)
    }

    fun clear() {
        stopCarousel()
        items.clear()
    }

    fun setPlayable(playable: Boolean) {
        this.playable = playable
    }

    override fun createView(parent: ViewGroup): View {
        val bind = LayoutHeadlineHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding = bind
        // Both pages show only the line written into them: the shared layout's other rows (an upcoming live's dates and title) take no room.
        for (page in bind.switchView.children) {
            val text = firstText(page)
            (text?.parent as? ViewGroup)?.children?.filter { it !== text }?.forEach { it.visibility = View.GONE }
        }
        bind.switchView.setInterval(3000L)
        bind.switchView.setSwitchListener(AutoViewSwitcher.SwitchListener { index -> show(index, true) })
        return bind.root
    }

    override fun onViewAttached(view: View) {
        val bind = binding ?: return
        bind.switchView.setTotalCount(items.size)
        // Attach writes the first ad into the current page without advancing. With no items, show
        // returns early and the page keeps its old text.
        show(0, false)
        bind.rlHeadLine.setOnClickListener {
            val link = items.getOrNull(shown)?.link?.firstOrNull()?.content
            if (!link.isNullOrEmpty()) {
                FocusWebViewActivity.naviToWebView(fragment.requireContext(), WebViewParams.Builder().url(link).build())
            }
        }
    }

    private fun show(index: Int, next: Boolean) {
        val switcher = binding?.switchView ?: return
        // An index past the end, e.g. 3 with three items, returns before shown or the page
        // changes, so the switcher does not advance.
        val ad = items.getOrNull(index) ?: return
        shown = index
        val view = (if (next) switcher.nextView else switcher.currentView) as? ViewGroup
        firstText(view)?.text = ad.input.firstOrNull()?.content
        if (next) {
            switcher.showNext()
        }
    }

    /**
     * Depth-first: the view itself if it is a TextView, else the first TextView among its children
     * in order, else null.
     */
    private fun firstText(view: View?): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    fun startCarousel() {
        // With a single item there is nothing to rotate, so the switcher is not started;
        // stopCarousel needs no such check.
        if (playable && items.size > 1) {
            binding?.switchView?.start()
        }
    }

    fun stopCarousel() {
        binding?.switchView?.stop()
    }

    override fun onClear() {
        clear()
    }
}
