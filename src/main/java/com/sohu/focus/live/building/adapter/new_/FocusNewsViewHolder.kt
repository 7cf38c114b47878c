/*
 * Binds one NewsBean into a news row with a title, an optional cover image, the publisher name and
 * the publish time. The content block is set to 90dp tall without an image and 104dp tall with
 * one. Relative image paths are joined to the host that FocusBuildDetailFragment.getImageHost()
 * returns.
 */
package com.sohu.focus.live.building.adapter.new_

import android.view.View
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.building.view.FocusBuildDetailFragment
import com.sohu.focus.live.building.view.NewsBean
import com.sohu.focus.live.databinding.ItemBuildInfomationLayoutBinding
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusNewsViewHolder(val binding: ItemBuildInfomationLayoutBinding) : BaseViewHolder<NewsBean>(binding.root) {
    override fun setData(data: NewsBean) {
        binding.tvNewsTitle.text = data.title
        if (data.headImg.isNullOrEmpty()) {
            binding.ivNewsImage.visibility = View.GONE
            binding.llContent.layoutParams.height = DensityUtils.dp2px(context, 90f)
            // Assigning layoutParams back to the view makes it lay out again; changing the height
            // field alone does not.
            binding.llContent.layoutParams = (binding.llContent.layoutParams)
        } else {
            binding.llContent.layoutParams.height = DensityUtils.dp2px(context, 104f)
            binding.llContent.layoutParams = (binding.llContent.layoutParams)
            binding.ivNewsImage.visibility = View.VISIBLE
            // A path that starts with "http" is used as it is; any other path gets an https scheme
            // and the image host prepended.
            val url = if (data.headImg!!.startsWith("http")) {
                "${data.headImg}"
            } else {
                "https://${FocusBuildDetailFragment.getImageHost()}${data.headImg}"
            }
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373)
                .into(binding.ivNewsImage)
        }

        binding.tvNewsPublisher.text = data.userInfo?.nickName
        // The publisher view is hidden when the user info or its nickname is null or empty.
        binding.tvNewsPublisher.visibility = if (data.userInfo?.nickName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvNewsTime.text = data.publishTime
    }
}
