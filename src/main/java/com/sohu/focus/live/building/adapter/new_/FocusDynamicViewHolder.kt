/*
 * Binds one DynamicBean into a list row by copying its content, category and publish time into
 * three text views; a null bean leaves all three with null text.
 */
package com.sohu.focus.live.building.adapter.new_

import com.sohu.focus.live.building.view.DynamicBean
import com.sohu.focus.live.databinding.ItemBuildDetailDynamicBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusDynamicViewHolder(val binding: ItemBuildDetailDynamicBinding) : BaseViewHolder<DynamicBean>(binding.root) {
    override fun setData(data: DynamicBean?) {
        binding.tvDynamicDesc.text = data?.content
        binding.tvDynamicTag.text = data?.categoryDetail
        binding.tvDynamicTime.text = data?.publishTime
    }
}
