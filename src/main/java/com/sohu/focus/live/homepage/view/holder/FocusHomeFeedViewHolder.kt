/*
 * Builds the home page's feed section as one row of the outer FocusHomeRecyclerView: a tab bar
 * over a ViewPager that holds four feed fragments. The constructor creates the fragments and the
 * pager adapter, styles each custom tab view, and registers listeners on the pager, the tabs and
 * the outer list. Vertical scrolling of the outer list sets currentRecyclerScrollTop and the tab
 * background colour. Page selection reads that flag to reset a newly shown page's list to its top,
 * then records that list as currentRecyclerView, which getCurrentChildRecyclerView returns.
 */
package com.sohu.focus.live.homepage.view.holder

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.databinding.ItemHomeMainLayoutBinding
import com.sohu.focus.live.homepage.view.FocusHomeFitmentFragment
import com.sohu.focus.live.homepage.view.FocusHomeInformationFragment
import com.sohu.focus.live.homepage.view.FocusHomeLiveFragment
import com.sohu.focus.live.homepage.view.FocusHomeNewHouseFragment
import com.sohu.focus.live.homepage.view.TabIndicatorDrawable
import com.sohu.focus.live.homepage.view.adapter.FeedFragmentPagerAdapter
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView
import com.sohu.focus.live.homepage.view.recycler.FocusHomeRecyclerView
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusHomeFeedViewHolder(
    val binding: ItemHomeMainLayoutBinding,
    val fm: FragmentManager?,
    val parent: FocusHomeRecyclerView
) : BaseViewHolder<String>(binding.root) {
    /**
     * List of the page now shown. It stays null until the first onPageSelected call, including the
     * delayed call posted in init.
     */
    private var currentRecyclerView: FocusFeedRecyclerView? = null
    /**
     * True while the outer list is not at its scroll end. Only dealWithChildScrollEvents sets it,
     * and onPageSelected reads it.
     */
    private var currentRecyclerScrollTop = false
    private val fragments = ArrayList<FocusBaseFragment>()
    /**
     * Tab titles in page order. Index i labels fragments[i], so both lists must keep the same
     * length and order.
     */
    private val tabTitleList = mutableListOf("新房", "直播", "资讯", "家居")
    private val parentListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Callbacks with no vertical movement are ignored. Any vertical scroll re-checks
                // whether the outer list has reached its end.
                if (dy != 0) {
                    dealWithChildScrollEvents(!parent.isScrollEnd)
                }
            }
        }

    private var listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            // Guards against a callback that arrives before init has added the fragments.
            if (fragments.isEmpty()) return
            val fragment = fragments[position]
            // Only a switch to a different list can trigger the reset. While the outer list is not
            // at its end, the incoming page's list jumps to item 0. The first page recorded is
            // never reset, because currentRecyclerView is still null at that point.
            if (currentRecyclerView != null
                && currentRecyclerView != fragment.recyclerView) {
                if (currentRecyclerScrollTop) {
                    fragment.recyclerView.scrollToPosition(0)
                }
            }
            currentRecyclerView = fragment.recyclerView
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    init {
        binding.viewPager.addOnPageChangeListener(listener)
        binding.viewPager.run {
            // There are four pages, so a limit of 4 keeps every fragment alive and switching tabs
            // does not rebuild their lists.
            offscreenPageLimit = 4
            fragments.add(FocusHomeNewHouseFragment())
            fragments.add(FocusHomeLiveFragment())
            fragments.add(FocusHomeInformationFragment())
            fragments.add(FocusHomeFitmentFragment())
            adapter = FeedFragmentPagerAdapter(fragments, tabTitleList as ArrayList<String>, fm!!)
        }

        // Clears any old tabs. setupWithViewPager then creates one tab per adapter page, and the
        // loop below restyles each of them.
        binding.tabs.removeAllTabs()
        binding.tabs.setupWithViewPager(binding.viewPager)
        for (i in tabTitleList.indices) {
            binding.tabs.getTabAt(i)?.setCustomView(R.layout.tab_home_custom_layout)
            val liveImage = binding.tabs.getTabAt(i)?.customView?.findViewById<ImageView>(R.id.ivLiving)
            val tvTitle = binding.tabs.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = tabTitleList[i]
            // Page 0 is selected at start, so it begins with the bold 20 sp style that
            // onTabSelected would give it.
            if (i == 0) {
                tvTitle?.typeface = Typeface.DEFAULT_BOLD
                tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            // The custom layout holds the animated icon for every tab. Only the second tab shows
            // it and starts its animation; the others hide it.
            if (i == 1) {
                liveImage?.visibility = View.VISIBLE
                (liveImage?.drawable as AnimationDrawable).start()
            } else {
                liveImage?.visibility = View.GONE
            }
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabText = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                val tabLine = tab.customView?.findViewById<View>(R.id.selectView)
                tabText?.typeface = Typeface.DEFAULT_BOLD
                tabText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tabText?.invalidate()
                // selectView stays hidden in both states. The selected tab is marked by the
                // indicator drawable set below.
                tabLine?.visibility = View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabText = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                val tabLine = tab.customView?.findViewById<View>(R.id.selectView)
                tabText?.typeface = Typeface.DEFAULT
                tabText?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                tabText?.invalidate()
                tabLine?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        //设置tab的下划线
        binding.tabs.setSelectedTabIndicatorHeight(DensityUtils.dpToPx(context, 3.0f))
        // The indicator is 3 dp tall and a fixed 20 dp wide, tinted with R.color.color_ff6644.
        val width = DensityUtils.dpToPx(context, 20.0f)
        val drawable = TabIndicatorDrawable(width)
        drawable.setTint(context.resources.getColor(R.color.color_ff6644))

        binding.tabs.setSelectedTabIndicator(drawable)

        //修改tab条的对齐方式，靠左显示
        val tabStrip = binding.tabs.getChildAt(0) as LinearLayout
        // The first child of the TabLayout is its tab strip. Setting that strip's gravity to left
        // lines the tabs up at the left edge.
        val params = tabStrip.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.LEFT
        tabStrip.layoutParams = params

        // ViewPager does not report its initial page through onPageSelected. This call runs 200 ms
        // later and records the first page's list as currentRecyclerView.
        binding.viewPager.postDelayed({
            listener.onPageSelected(binding.viewPager.currentItem)
        }, 200)

        // Registered last, after the pager and tabs are fully set up.
        parent.addOnScrollListener(parentListener)
    }

    /**
     * scrollTop is true when the outer list is not at its end. The tabs are transparent in that
     * case and turn white once the outer list has scrolled fully.
     */
    private fun dealWithChildScrollEvents(scrollTop: Boolean) {
        currentRecyclerScrollTop = scrollTop
        if (scrollTop) {
            binding.tabs.setBackgroundColor(Color.TRANSPARENT)
        } else if (!scrollTop){
            binding.tabs.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * All content is fixed at construction, so binding data does nothing.
     */
    override fun setData(data: String) {
    }

    /**
     * Returns the selected page's list, or null before the first selection has been recorded.
     */
    fun getCurrentChildRecyclerView() = currentRecyclerView
}
