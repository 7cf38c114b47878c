package com.sohu.focus.live.building.adapter.new_

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The pages of a building's header (live, VR and photo views), shown as they are in the list.
 */
class ImagePageAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /** Pages are rebuilt on every change of the list. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE
}
