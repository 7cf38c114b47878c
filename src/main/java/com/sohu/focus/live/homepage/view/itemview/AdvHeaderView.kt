/*
 * Shows the carousel ads in a ViewPager inside the home page header. createView inflates the
 * layout and listens for page changes. onViewAttached repaints the wave, installs an adapter that
 * reads the shared items list and starts the carousel. Each page loads its picture as a bitmap,
 * and once the page is both current and loaded, its average colour is posted on the bus.
 * setPlayable and the item count decide whether it auto-scrolls.
 */
package com.sohu.focus.live.homepage.view.itemview

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.sohu.focus.live.base.view.FocusWebViewActivity
import com.sohu.focus.live.databinding.LayoutRecommendBannerBinding
import com.sohu.focus.live.homepage.model.AdItem
import com.sohu.focus.live.homepage.view.BaseHeaderView
import com.sohu.focus.live.homepage.view.FocusHomePageFragment
import com.sohu.focus.live.kernal.bus.RxBus
import com.sohu.focus.live.kernel.bus.RxEvent
import com.sohu.focus.live.webview.model.WebViewParams

/**
 * The home page's banner (type 1): the carousel ads, turning every 4 s while playable, each
 * opening its link; the wave under it takes the banner's colour. The shown picture's colour (its
 * pixels' mean) goes out as the "home_page_palette_color" event, which colours the home title.
 */
class AdvHeaderView(private val fragment: FocusHomePageFragment) : BaseHeaderView(1) {

    private val items = mutableListOf<AdItem>()
    private var binding: LayoutRecommendBannerBinding? = null
    private var playable = false
    /**
     * Kept so that a colour set before the view exists, or before a rebind, is applied in
     * onViewAttached.
     */
    private var color: Int? = null

    fun getItems() = items

    fun setPlayable(playable: Boolean) {
        this.playable = playable
    }

    fun setColor(color: Int) {
        this.color = color
        binding?.adBgView?.paintColor = color
    }

    override fun createView(parent: ViewGroup): View {
        val bind = LayoutRecommendBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding = bind
        bind.vpBanner.setInterval(4000L)
        bind.vpBanner.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // On a page change, the colour is posted from that page's image, found by the position
            // stored in its tag. A picture still loading is skipped here and posted when its load
            // finishes.
            override fun onPageSelected(position: Int) = postColor(bind.vpBanner.findViewWithTag(position))
        })
        return bind.root
    }

    override fun onViewAttached(view: View) {
        val bind = binding ?: return
        color?.let { bind.adBgView.paintColor = it }
        bind.vpBanner.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            // instantiateItem returns the page view itself, so the view and its key are one
            // object.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                val ad = items[position]
                image.tag = position
                // Hardware bitmaps are disallowed because postColor reads pixels from the decoded
                // bitmap.
                Glide.with(container.context).asBitmap().load(ad.img.firstOrNull()?.content).disallowHardwareConfig().into(object : BitmapImageViewTarget(image) {
                    override fun setResource(resource: Bitmap?) {
                        super.setResource(resource)
                        // Posts only for the page on screen, which covers a picture that arrives
                        // after its page was selected.
                        if (position == bind.vpBanner.currentItem) postColor(image)
                    }
                })
                image.setOnClickListener { open(ad) }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        startCarousel()
    }

    private fun postColor(image: ImageView?) {
        val bitmap = (image?.drawable as? BitmapDrawable)?.bitmap ?: return
        val event = RxEvent()
        event.tag = "home_page_palette_color"
        // Scaling to one pixel with filtering blends the whole picture into one colour.
        event.addEvent("color", Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0))
        RxBus.getInstance().post(event)
    }

    private fun open(ad: AdItem) {
        val link = ad.link.firstOrNull()?.content
        // A missing or empty first link makes the tap do nothing.
        if (!link.isNullOrEmpty()) {
            FocusWebViewActivity.naviToWebView(fragment.requireContext(), WebViewParams.Builder().url(link).build())
        }
    }

    fun startCarousel() {
        // A single ad never turns, and no ad turns until setPlayable(true).
        if (playable && items.size > 1) {
            binding?.vpBanner?.startAutoScroll()
        }
    }

    fun stopCarousel() {
        binding?.vpBanner?.stopAutoScroll()
    }

    override fun onClear() {
        // The adapter reads items directly, so after this its count is 0.
        stopCarousel()
        items.clear()
    }
}
