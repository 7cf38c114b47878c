/*
 * Binds one home-fitment feed item into the news-row layout: its title, an optional cover image,
 * the author's account name and a formatted publish time. The row's height depends on whether an
 * image is shown.
 */
package com.sohu.focus.live.homepage.view.holder

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.databinding.ItemHomeInfomationLayoutBinding
import com.sohu.focus.live.homepage.model.HomeFitmentFeedList
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusHomeFitmentViewHolder(
    val binding: ItemHomeInfomationLayoutBinding,
) : BaseViewHolder<HomeFitmentFeedList>(binding.root) {

    override fun setData(data: HomeFitmentFeedList) {
        binding.tvNewsTitle.text = data.title
        // With no image, the image view is hidden and the row shrinks to 90 dp. With an image, the
        // row is 104 dp.
        if (data.headImg == null) {
            binding.ivNewsImage.visibility = View.GONE
            val params: ViewGroup.LayoutParams = binding.llContent.layoutParams
            params.height = DensityUtils.dpToPx(context, 90.0f)
            binding.llContent.layoutParams = params
        } else {
            // Paths that do not start with http get a fixed https host in front. For example,
            // "/a.jpg" becomes that host followed by "/a.jpg".
            var headImg = if (data.headImg!!.startsWith("http")) {
                data.headImg
            } else {
                "https://img.example${data.headImg}"
            }
            val params: ViewGroup.LayoutParams = binding.llContent.layoutParams
            params.height = DensityUtils.dpToPx(context, 104.0f)
            binding.llContent.layoutParams = params

            binding.ivNewsImage.visibility = View.VISIBLE
            // The same placeholder is shown while the image loads and if loading fails.
            Glide.with(context)
                .load(headImg)
                .placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373)
                .into(binding.ivNewsImage)
        }
        val accountName = data.authorInfo?.accountName
        binding.tvNewsPublisher.text = accountName
        // The publisher line is hidden when the author info or its account name is missing or
        // empty.
        binding.tvNewsPublisher.visibility = if (accountName.isNullOrEmpty()) View.GONE else View.VISIBLE
        //格式化时间
        binding.tvNewsTime.text = TimeUtils.formatTime(data.publishTime)
    }
}
