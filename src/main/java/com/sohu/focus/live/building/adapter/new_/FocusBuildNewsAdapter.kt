/*
 * Adapter for building news entries, inflating item_build_infomation_layout through data binding
 * into a FocusNewsViewHolder per row.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.NewsBean
import com.sohu.focus.live.databinding.ItemBuildInfomationLayoutBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildNewsAdapter(context: Context) : RecyclerArrayAdapter<NewsBean>(context) {
    override fun OnCreateViewHolder(container: ViewGroup, viewType: Int): FocusNewsViewHolder {
        // The inflated view is not attached to container here; the RecyclerView attaches it when
        // the holder is laid out.
        var binding = DataBindingUtil.inflate<ItemBuildInfomationLayoutBinding>(LayoutInflater.from(context),
                R.layout.item_build_infomation_layout, container, false)
        return FocusNewsViewHolder(binding)
    }
}
