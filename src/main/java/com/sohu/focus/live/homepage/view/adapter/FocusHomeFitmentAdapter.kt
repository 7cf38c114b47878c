/*
 * Shows a list of HomeFitmentFeedList entries in an easy-recycler list. Each row is built from the
 * information item layout and handed to FocusHomeFitmentViewHolder, which binds the data. The base
 * RecyclerArrayAdapter holds the items and does the binding.
 */
package com.sohu.focus.live.homepage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemHomeInfomationLayoutBinding
import com.sohu.focus.live.homepage.model.HomeFitmentFeedList
import com.sohu.focus.live.homepage.view.holder.FocusHomeFitmentViewHolder
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusHomeFitmentAdapter(context: Context?) : RecyclerArrayAdapter<HomeFitmentFeedList>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): FocusHomeFitmentViewHolder? {
        // Inflating against the parent without attaching resolves the row's layout params from the
        // RecyclerView and still lets the RecyclerView add the view itself.
        val binding = DataBindingUtil.inflate<ItemHomeInfomationLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.item_home_infomation_layout,
            parent, false
        )
        return FocusHomeFitmentViewHolder(binding)
    }
}
