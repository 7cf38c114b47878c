/*
 * Runs one pending scroll request from FocusBuildingInfoFragment, gated and then cleared through
 * its canScroll flag, and aligns the target item to the top of the list.
 */
package com.sohu.focus.live.building.view

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

internal class ScrollToPositionListener(private val view: RecyclerView, private val fragment: FocusBuildingInfoFragment) : ViewTreeObserver.OnScrollChangedListener{
    override fun onScrollChanged() {
        if (fragment.canScroll) {
            fragment.canScroll = false
            // For example, scrollToPosition 7 with first visible item 5 gives child 2, and a child
            // top of 340 then means scrollBy(0, 340).
            val pos = fragment.scrollToPosition - fragment.manager.findFirstVisibleItemPosition()
            val count = view.childCount
            // A target that is not attached is dropped, because the flag has already been cleared.
            if (pos < 0 || count <= pos) {
                return
            } else {
                val view = view.getChildAt(pos)
                val top = view.top
                this.view.scrollBy(0, top)
            }
        }
    }
}
