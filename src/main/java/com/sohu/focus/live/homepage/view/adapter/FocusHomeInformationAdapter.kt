/*
 * Shows NewsItem entries in an easy-recycler list. Each row is inflated from the information item
 * layout, the same one the fitment adapter uses. FocusHomeInformationViewHolder binds each row,
 * and the base adapter manages the item list.
 */
package com.sohu.focus.live.homepage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemHomeInfomationLayoutBinding
import com.sohu.focus.live.homepage.model.NewsItem
import com.sohu.focus.live.homepage.view.holder.FocusHomeInformationViewHolder
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusHomeInformationAdapter(context: Context?) : RecyclerArrayAdapter<NewsItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): FocusHomeInformationViewHolder? {
        // The parent is passed only for layout params; the false flag leaves attaching to the
        // RecyclerView.
        val binding = DataBindingUtil.inflate<ItemHomeInfomationLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.item_home_infomation_layout,
            parent, false
        )
        return FocusHomeInformationViewHolder(binding)
    }
}
