/*
 * Binds one HomeLiveItem into a live-broadcast row with a cover image, host avatar and name, the
 * first tag, and a status badge. The badge is chosen by status: 2 shows an upcoming tag with the
 * scheduled time, 1 shows a running animation, and 4 shows a replay tag with the duration. Views
 * are recycled, so any animation left from an earlier bind is stopped before the new status is
 * applied.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemBuildDetailLivesBinding
import com.sohu.focus.live.homepage.model.HomeLiveItem
import com.sohu.focus.live.homepage.model.LiveTag
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class FocusLiveViewHolder(val binding: ItemBuildDetailLivesBinding) :
    BaseViewHolder<HomeLiveItem>(binding.root) {
    override fun setData(data: HomeLiveItem) {
        binding.tvLiveName.text = data.title
        // The host may be null; in that case the name is cleared and Glide receives a null avatar
        // model, so the error image is shown.
        binding.tvHostName.text = data.host?.nickName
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
        // Merges both tag lists, treating a null list as empty, and shows only the name of the
        // first merged tag. The tag view is hidden when both lists are empty.
        val tags = ArrayList<LiveTag>()
        tags.addAll(data.tags ?: ArrayList())
        tags.addAll(data.tagEntities ?: ArrayList())
        if (tags.isEmpty()) {
            binding.tvTag.visibility = View.GONE
        } else {
            binding.tvTag.visibility = View.VISIBLE
        }
        binding.tvTag.text = tags.getOrNull(0)?.name
        // Stops and clears an animation left by an earlier live-status bind, so the icon does not
        // keep running after this view is reused for a different status.
        val animalDrawable = binding.ivTagImg.drawable
        if (animalDrawable is AnimationDrawable) {
            animalDrawable.stop()
            binding.ivTagImg.setImageDrawable(null)
        }
        // Statuses other than 2, 1 and 4 change none of the badge views.
        when (data.status) {
            2 -> {
                // mutate() gives this view its own copy of the background drawable, so the tint
                // does not spread to other views that share the same drawable resource.
                binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_with_time_tag)
                (binding.llTagBg.background.mutate() as GradientDrawable).setColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#FFBB41"
                        )
                    )
                )
                binding.ivTagImg.setImageResource(R.drawable.icon_live_feed_upcoming_tag)
                binding.tvTagName.text = "预告中"
                binding.tvTime.visibility = View.VISIBLE

                // scheduledTime is read as epoch milliseconds and formatted in the device's
                // default zone as month-day hour:minute.
                val formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")
                val newTime =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(data.scheduledTime), ZoneId.systemDefault())

                binding.tvTime.text = formatter.format(newTime)
            }

            1 -> {
                binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_no_time_tag)
                (binding.llTagBg.background as GradientDrawable).setColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#FF605F"
                        )
                    )
                )
                // The animation drawable must be set before it is cast and started; casting any
                // other drawable type would throw.
                binding.ivTagImg.setImageResource(R.drawable.anim_home_living_white)
                (binding.ivTagImg.drawable as AnimationDrawable).start()
                binding.tvTagName.text = "直播中"
                binding.tvTime.visibility = View.GONE

            }

            4 -> {
                binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_with_time_tag)
                (binding.llTagBg.background.mutate() as GradientDrawable).setColor(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#558FFF"
                        )
                    )
                )
                binding.ivTagImg.setImageResource(R.drawable.icon_home_tag_review)
                binding.tvTagName.text = "看回放"
                binding.tvTime.visibility = View.VISIBLE
                // The duration is widened to Long and handed to TimeUtils.formatDuration for the
                // time label.
                binding.tvTime.text = TimeUtils.formatDuration(data.duration.toLong())

            }
        }
    }
}
