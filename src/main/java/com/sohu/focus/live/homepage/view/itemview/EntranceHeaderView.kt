/*
 * Feeds the city's directory list to a paging adapter inside the header. setDirectories may come
 * before or after createView. It keeps the list and passes it on only once an adapter exists.
 * onViewAttached passes the kept list again, so a view created later still shows it.
 */
package com.sohu.focus.live.homepage.view.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sohu.focus.live.databinding.LayoutRecommendEntranceBinding
import com.sohu.focus.live.homepage.adapter.HomeEntranceAdapter
import com.sohu.focus.live.homepage.model.HomePageDirectoryBean
import com.sohu.focus.live.homepage.view.BaseHeaderView
import com.sohu.focus.live.homepage.view.FocusHomePageFragment

/**
 * The home page's entrance grid (type 2): the city's directories in pages, each opening its
 * screen (HomeEntranceAdapter).
 */
class EntranceHeaderView(private val fragment: FocusHomePageFragment) : BaseHeaderView(2) {

    private var directories: List<HomePageDirectoryBean> = emptyList()
    private var adapter: HomeEntranceAdapter? = null

    fun setDirectories(directories: List<HomePageDirectoryBean>) {
        this.directories = directories
        // Before createView the adapter is null and these calls are skipped; onViewAttached
        // applies the list then.
        adapter?.setListData(directories)
        adapter?.notifyDataSetChanged()
    }

    override fun createView(parent: ViewGroup): View {
        val bind = LayoutRecommendEntranceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        adapter = HomeEntranceAdapter(fragment.requireContext())
        bind.vpEntrance.adapter = adapter
        return bind.root
    }

    override fun onViewAttached(view: View) {
        adapter?.setListData(directories)
        adapter?.notifyDataSetChanged()
    }
}
