/*
 * Binds one news item into the news-row layout: its title, an optional cover image, the
 * publisher's nickname and the publish time. Unlike the fitment holder, it builds image URLs from
 * the item's own domain and shows publishTime without formatting.
 */
package com.sohu.focus.live.homepage.view.holder

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.databinding.ItemHomeInfomationLayoutBinding
import com.sohu.focus.live.homepage.model.NewsItem
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusHomeInformationViewHolder(
    val binding: ItemHomeInfomationLayoutBinding,
) : BaseViewHolder<NewsItem>(binding.root) {

    override fun setData(data: NewsItem) {
        binding.tvNewsTitle.text = data.title
        // A null headImg hides the image and sets the row to 90 dp. Any other value shows the
        // image, with the row at 104 dp.
        if (data.headImg == null) {
            binding.ivNewsImage.visibility = View.GONE
            val params: ViewGroup.LayoutParams = binding.llContent.layoutParams
            params.height = DensityUtils.dpToPx(context, 90.0f)
            binding.llContent.layoutParams = params
        } else {
            val params: ViewGroup.LayoutParams = binding.llContent.layoutParams
            params.height = DensityUtils.dpToPx(context, 104.0f)
            binding.llContent.layoutParams = params

            binding.ivNewsImage.visibility = View.VISIBLE
            var headImg = if (data.headImg!!.startsWith("http")) {
                data.headImg
            } else {
                "https://${data.domain}${data.headImg}"
            }
            Glide.with(context)
                .load(headImg)
                .placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373)
                .into(binding.ivNewsImage)
        }
        val nickName = data.userInfo?.nickName
        binding.tvNewsPublisher.text = nickName
        // The publisher line is hidden when the user info or its nickname is missing or empty.
        binding.tvNewsPublisher.visibility = if (nickName.isNullOrEmpty()) View.GONE else View.VISIBLE
        // publishTime is shown exactly as given, with no formatting.
        binding.tvNewsTime.text = data.publishTime
    }
}
