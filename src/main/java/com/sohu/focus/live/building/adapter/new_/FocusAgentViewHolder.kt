/*
 * Binds one agent into a list row: avatar, grade medal, shortened name, description and reply,
 * inquiry and like figures. It reads its FocusBuildDetailAgentAdapter's item count to hide the
 * spacer below the last row. Its call and chat buttons pass the agent's ids as strings to the
 * BuildDetailCallback given by that adapter.
 */
package com.sohu.focus.live.building.adapter.new_

import android.view.View
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.AgentBean
import com.sohu.focus.live.building.view.BuildDetailCallback
import com.sohu.focus.live.databinding.ItemBuildDetailAgentBinding
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusAgentViewHolder(val binding: ItemBuildDetailAgentBinding,val listener:BuildDetailCallback) : BaseViewHolder<AgentBean>(binding.root) {

    override fun setData(data: AgentBean?) {
        val position = adapterPosition
        // Only the last row hides the spacer: with a count of 3, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == (bindingAdapter as FocusBuildDetailAgentAdapter?)?.count!! - 1) {
            binding.viewSpace.visibility = View.GONE
        } else {
            binding.viewSpace.visibility = View.VISIBLE
        }
        Glide.with(context).load(data?.avatar).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(binding.ivAgentHeader)
        binding.ivAgentLevel.setImageResource(
            when (data?.roleGrade) {
                1 -> R.drawable.icon_medal_gold
                2 -> R.drawable.icon_medal_silver
                3 -> R.drawable.icon_medal_copper
                else -> R.drawable.icon_medal_copper
            }
        )
        CornerUtils.setCorner(binding.btnChat, CornerType.ALL, 20f)
        CornerUtils.setCorner(binding.btnCall, CornerType.ALL, 20f)
        // Blank or null names pass through unchanged; a name over four characters shows its first
        // three plus "...", so a four-character name stays whole.
        binding.tvAgentName.text = if (data?.name.isNullOrBlank()) data?.name else {
            if (data?.name!!.length > 4) {
                data.name.substring(0, 3) + "..."
            } else {
                data.name
            }
        }
        binding.tvAgentDesc.text = data?.description

        binding.tvReplyRate.text = "回复率${data?.replyRate}%"
        binding.tvImCount.text = "咨询量${data?.imCount}"
        binding.tvLikeCount.text = "点赞数${data?.likeCount}"
        binding.btnCall.setOnClickListener {
            listener.onCallPhone("${data?.realtorId}")
        }
        binding.btnChat.setOnClickListener {
            listener.onIMChat("${data?.uid}")
        }
    }
}
