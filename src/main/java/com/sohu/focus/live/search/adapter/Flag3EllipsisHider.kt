/*
 * After layout, hides the third tag when the first line of its text has been cut off with an
 * ellipsis.
 */
package com.sohu.focus.live.search.adapter

import android.view.View

import com.sohu.focus.live.databinding.ItemBuildingSearchBinding

/**
 * 布局完成后，若第三个标签的文字被省略，则将其隐藏
 */
internal class Flag3EllipsisHider(private val binding: ItemBuildingSearchBinding) : Runnable {
    override fun run() {
        // A null layout, before measuring, leaves the tag shown.
        binding.tvFlag3.layout?.also { layout ->
            if (layout.getEllipsisCount(0) > 0) {
                binding.tvFlag3.visibility = View.GONE
            }
        }
    }
}
