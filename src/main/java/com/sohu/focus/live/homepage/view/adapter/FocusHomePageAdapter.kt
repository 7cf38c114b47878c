/*
 * Feeds an outer FocusHomeRecyclerView with String items. Every row inflates the main home layout
 * into a FocusHomeFeedViewHolder, which receives the fragment manager and the outer list. The
 * adapter remembers the most recently created holder. It answers ChildRecyclerProvider requests by
 * asking that holder for its current child FocusFeedRecyclerView, so the answer follows whichever
 * holder was created last.
 */
package com.sohu.focus.live.homepage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemHomeMainLayoutBinding
import com.sohu.focus.live.homepage.view.holder.FocusHomeFeedViewHolder
import com.sohu.focus.live.homepage.view.recycler.ChildRecyclerProvider
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView
import com.sohu.focus.live.homepage.view.recycler.FocusHomeRecyclerView
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusHomePageAdapter(private val context1: Context?, val fm: FragmentManager, val recyclerView: FocusHomeRecyclerView) :
    RecyclerArrayAdapter<String>(context1), ChildRecyclerProvider {

    /**
     * Replaced each time a holder is created, and null until the first one is.
     */
    private var mCategoryViewHolder: FocusHomeFeedViewHolder? = null

    override fun OnCreateViewHolder(container: ViewGroup?, viewType: Int): FocusHomeFeedViewHolder? {
        val bind = DataBindingUtil.inflate<ItemHomeMainLayoutBinding>(
            LayoutInflater.from(context1),
            R.layout.item_home_main_layout,
            container, false
        )
        mCategoryViewHolder = FocusHomeFeedViewHolder(bind, fm, recyclerView)
        return mCategoryViewHolder
    }

    /**
     * Gives each position its own view type, so a holder is never recycled into a different
     * position.
     */
    override fun getViewType(position: Int): Int {
        return position
    }

    /**
     * Returns null until OnCreateViewHolder has run at least once.
     */
    override fun getCurrentChildRecyclerView(): FocusFeedRecyclerView? {
        return mCategoryViewHolder?.getCurrentChildRecyclerView()
    }


}
