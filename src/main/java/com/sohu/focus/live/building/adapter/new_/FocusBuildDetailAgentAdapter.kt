/*
 * Adapter for the agent list: each row is inflated from item_build_detail_agent through data
 * binding and wrapped in a FocusAgentViewHolder that shares this adapter's BuildDetailCallback.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.AgentBean
import com.sohu.focus.live.building.view.BuildDetailCallback
import com.sohu.focus.live.databinding.ItemBuildDetailAgentBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildDetailAgentAdapter(context: Context, val listener: BuildDetailCallback) : RecyclerArrayAdapter<AgentBean>(context) {

    override fun OnCreateViewHolder(container: ViewGroup, position: Int): FocusAgentViewHolder {
        // Inflating with attachToRoot false leaves adding the view to the parent RecyclerView,
        // which attaches rows itself.
        val binding = DataBindingUtil.inflate<ItemBuildDetailAgentBinding>(LayoutInflater.from(context),
                R.layout.item_build_detail_agent,
                container,
                false)
        return FocusAgentViewHolder(binding,listener)
    }

}
