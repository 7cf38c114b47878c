/*
 * Adapter for building dynamics: each row comes from item_build_detail_dynamic through data
 * binding and is bound by a FocusDynamicViewHolder, which takes only the binding, so rows get no
 * callback.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.DynamicBean
import com.sohu.focus.live.databinding.ItemBuildDetailDynamicBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildDetailDynamicAdapter(context:Context):RecyclerArrayAdapter<DynamicBean>(context){
    override fun OnCreateViewHolder(container: ViewGroup, position: Int): FocusDynamicViewHolder {
        // The parent only supplies layout parameters; false keeps the RecyclerView in charge of
        // attaching.
        val binding = DataBindingUtil.inflate<ItemBuildDetailDynamicBinding>(LayoutInflater.from(context),
                R.layout.item_build_detail_dynamic,
                container,
                false)
        return FocusDynamicViewHolder(binding)
    }

}
