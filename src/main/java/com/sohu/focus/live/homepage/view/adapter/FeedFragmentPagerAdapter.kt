/*
 * Serves a fixed list of fragments to a ViewPager, with the title at the same index used for each
 * page's tab. Only the fragment on the current page is resumed, and the others are held no further
 * than started.
 */
package com.sohu.focus.live.homepage.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FeedFragmentPagerAdapter (
    private val fragmentList: List<Fragment>, private val tabTitleList: List<String>,
    fragmentManager: FragmentManager
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragmentList.size

    override fun getItem(position: Int) = fragmentList[position]

    /**
     * tabTitleList must be at least as long as fragmentList, or this throws for the later pages.
     */
    override fun getPageTitle(position: Int) = tabTitleList[position]

}
