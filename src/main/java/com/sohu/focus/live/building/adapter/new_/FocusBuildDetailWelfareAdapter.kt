/*
 * Adapter for welfare entries: rows are inflated from item_build_detail_welfare_layout and bound
 * by FocusWelfareViewHolder. The BuildDetailCallback given at construction is shared by every
 * holder this adapter creates, so row actions all report to one listener.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.BuildDetailCallback
import com.sohu.focus.live.building.view.WelfareBean
import com.sohu.focus.live.databinding.ItemBuildDetailWelfareLayoutBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildDetailWelfareAdapter(context: Context, val listener: BuildDetailCallback) : RecyclerArrayAdapter<WelfareBean>(context) {

    override fun OnCreateViewHolder(container: ViewGroup, viewType: Int): FocusWelfareViewHolder {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        val binding = DataBindingUtil.inflate<ItemBuildDetailWelfareLayoutBinding>(LayoutInflater.from(context),
                R.layout.item_build_detail_welfare_layout,
                container,
                false)
        return FocusWelfareViewHolder(binding, listener)
    }
}
