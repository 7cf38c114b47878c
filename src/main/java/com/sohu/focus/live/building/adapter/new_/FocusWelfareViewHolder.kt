/*
 * Fills one welfare row from a WelfareBean and hands taps on its receive button to the optional
 * BuildDetailCallback.
 */
package com.sohu.focus.live.building.adapter.new_

import com.sohu.focus.live.building.view.BuildDetailCallback
import com.sohu.focus.live.building.view.WelfareBean
import com.sohu.focus.live.databinding.ItemBuildDetailWelfareLayoutBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusWelfareViewHolder(val binding: ItemBuildDetailWelfareLayoutBinding, val listener: BuildDetailCallback?) : BaseViewHolder<WelfareBean>(binding.root) {
    override fun setData(data: WelfareBean) {
        binding.tvWelfareTitle.text = data.title
        binding.tvWelfareTime.text = "有效期至${data.endDate}"
        // The listener is set again on each bind, so a recycled row reports its current bean; with
        // a null listener, taps do nothing.
        binding.btnReceive.setOnClickListener {
            listener?.getWelfare(data)
        }
    }
}
