/*
 * Adapter for user comments on a building, inflating item_build_detail_comments per row into a
 * FocusCommentViewHolder.
 */
package com.sohu.focus.live.building.adapter.new_

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.UserCommentBean
import com.sohu.focus.live.databinding.ItemBuildDetailCommentsBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildDetailCommentAdapter(val activity: Activity) : RecyclerArrayAdapter<UserCommentBean>(activity) {
    override fun OnCreateViewHolder(container: ViewGroup, viewType: Int): FocusCommentViewHolder {
        val binding = DataBindingUtil.inflate<ItemBuildDetailCommentsBinding>(LayoutInflater.from(context),
                R.layout.item_build_detail_comments,
                container,
                false)
        // The Activity is passed on because the holder starts the comment detail screen from it
        // when a like or chat element is tapped.
        return FocusCommentViewHolder(binding,activity)
    }

}
