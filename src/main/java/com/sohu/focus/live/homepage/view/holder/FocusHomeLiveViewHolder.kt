/*
 * Binds one HomeLiveItem to a reused home-feed card: the title, the host name and two Glide images
 * first, then a single tag chip, the optional building row and a status badge. Because holders are
 * recycled, setData clears what the previous item left before it styles the badge: it stops any
 * running badge animation and drops that image. The when on status then sets the badge background
 * color, icon, label and time text together. For status values other than 1, 2 and 4, those badge
 * and time views keep whatever they already showed.
 */
package com.sohu.focus.live.homepage.view.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemHomeLiveLayoutBinding
import com.sohu.focus.live.homepage.model.HomeLiveItem
import com.sohu.focus.live.homepage.model.LiveTag
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class FocusHomeLiveViewHolder(val binding: ItemHomeLiveLayoutBinding) : BaseViewHolder<HomeLiveItem>(binding.root) {
    override fun setData(data: HomeLiveItem) {
        binding.tvLiveName.text = data.title
        binding.tvHostName.text = data.host?.nickName

        // Glide is tied to the root view's lifecycle, and the same placeholder shows both while
        // loading and when the load fails.
        Glide.with(binding.rlRoot)
            .load(data.imageUrl)
            .placeholder(R.drawable.icon_placeholder_373_373)
            .error(R.drawable.icon_placeholder_373_373)
            .into(binding.ivBuildingImg)

        Glide.with(binding.rlRoot)
            .load(data.host?.avatar)
            .placeholder(R.drawable.icon_login_default)
            .error(R.drawable.icon_login_default)
            .into(binding.ivHostHeader)

        // 处理标签数据
        val tagList = ArrayList<LiveTag>()
        // The tags come before the tagEntities, and a null list counts as empty, so with tags [A]
        // and tagEntities [B, C] the chip shows A.
        tagList.addAll(data.tags ?: ArrayList())
        tagList.addAll(data.tagEntities ?: ArrayList<LiveTag>())

        // 这里只显示第一个标签
        binding.tvTag.apply {
            visibility = if (tagList.isEmpty()) View.GONE else View.VISIBLE
            // getOrNull keeps an empty list from throwing; the text is then null while the chip is
            // hidden.
            text = tagList.getOrNull(0)?.name
        }

        // The row shows only for a non-null, non-blank project name; a null building also hides
        // it, though the name text below is then left unchanged.
        binding.llLocation.visibility = if (data.building?.projName?.isNotBlank() == true) View.VISIBLE else View.GONE
        data.building?.let {
            binding.tvBuildingName.text = it.projName // 楼盘信息
        }

        // This stops and drops an animation that a previous bind may have started, so a reused
        // holder bound to a non-live item does not keep animating.
        val animDrawable = binding.ivTagImg.drawable
        if (animDrawable is AnimationDrawable) {
            animDrawable.stop()
            binding.ivTagImg.setImageDrawable(null)
        }

        // 标签样式
        when (data.status) {
            1 -> {
                binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_no_time_tag)
                (binding.llTagBg.background as GradientDrawable).setColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FF605F")
                    )
                )
                // The cast on the next line needs this resource to inflate as an
                // AnimationDrawable; it then runs until the next bind stops it.
                binding.ivTagImg.setImageResource(R.drawable.anim_home_living_white)
                (binding.ivTagImg.drawable as AnimationDrawable).start()
                binding.tvTagName.text = "直播中"
                binding.tvTime.visibility = View.GONE
            }

            2 -> {
                binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_with_time_tag)
                (binding.llTagBg.background.mutate() as GradientDrawable).setColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#FFBB41")
                    )
                )
                binding.ivTagImg.setImageResource(R.drawable.icon_live_feed_upcoming_tag)
                binding.tvTagName.text = "预告中"
                binding.tvTime.visibility = View.VISIBLE
                // scheduledTime is read as epoch milliseconds and shown as month-day hour:minute
                // in the device's time zone.
                binding.tvTime.text = DateTimeFormatter.ofPattern("MM-dd HH:mm")
                    .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(data.scheduledTime), ZoneId.systemDefault()))
            }

            4 -> {
                binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_with_time_tag)
                (binding.llTagBg.background.mutate() as GradientDrawable).setColor(
                    ColorStateList.valueOf(
                        Color.parseColor("#558FFF")
                    )
                )
                binding.ivTagImg.setImageResource(R.drawable.icon_home_tag_review)

                binding.tvTagName.text = "看回放"
                binding.tvTime.visibility = View.VISIBLE
                // The duration is widened to Long and then formatted by TimeUtils.
                binding.tvTime.text = TimeUtils.formatDuration(data.duration.toLong())
            }
        }
    }
}
