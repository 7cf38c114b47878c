/*
 * Binds a list of live-room feed entries to card views in a RecyclerView, one card per entry in
 * feedList. onCreateViewHolder inflates the card binding and records the parent's context, which
 * onBindViewHolder then uses for Glide image loads and for launching a room. Each bind picks the
 * top-left tag style from the entry's status, fills in the building, title, host and tag views,
 * and sets a click listener. That listener copies status, id, type and scheduled time into a
 * RoomModel.RoomData and hands it to LiveRoomLauncher. The list is read directly, so its size and
 * order must match what the adapter was last notified of.
 */
package com.sohu.focus.live.live.home.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemHomeLiveLayoutBinding
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.live.home.model.LiveFeedRoomBean
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher
import com.sohu.focus.live.live.publisher.model.RoomModel
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * <p>
 * 功能：直播Feed页Adapter
 * </p>
 */
class LiveFeedAdapter(val feedList: ArrayList<LiveFeedRoomBean>) :
    RecyclerView.Adapter<LiveFeedAdapter.LiveFeedViewHolder>() {

    /**
     * Set from the parent view on every onCreateViewHolder call and shared by all holders, so
     * binding and clicks depend on at least one holder having been created first.
     */
    private lateinit var context: Context

    /**
     * Keeps the generated view binding so bind code reaches each child view through it without
     * lookups.
     */
    inner class LiveFeedViewHolder(val binding: ItemHomeLiveLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveFeedViewHolder {
        context = parent.context
        /**
         * Inflated without a parent, so the root's layout parameters come from the RecyclerView's
         * layout manager rather than from the layout's own root attributes.
         */
        val mBinding = ItemHomeLiveLayoutBinding
            .inflate(LayoutInflater.from(context))
        return LiveFeedViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) {
        val data = feedList[position]
        //封面图
        Glide.with(context).load(data.imageUrl).placeholder(R.drawable.icon_placeholder_373_373)
            .error(R.drawable.icon_placeholder_373_373).into(holder.binding.ivBuildingImg)
        //左上角tag
        when (data.status) {
            //2-预告中
            2 -> {
                // The background is mutated before recoloring so the new color applies only to
                // this view and is not shared with other views that load the same drawable
                // resource.
                holder.binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_with_time_tag)
                (holder.binding.llTagBg.background.mutate() as GradientDrawable)
                    .setColor(
                        ColorStateList
                            .valueOf(Color.parseColor("#FFBB41"))
                    )
                holder.binding.ivTagImg.setImageResource(R.drawable.icon_live_feed_upcoming_tag)
                holder.binding.tvTagName.text = "预告中"
                holder.binding.tvTime.visibility = View.VISIBLE
                val scheduledTime = data.scheduledTime
                //时间戳转日期
                val formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm")
                // scheduledTime is read as epoch milliseconds and shown in the device's default
                // time zone as month-day hour:minute, two digits each, with no year.
                val date: LocalDateTime =
                    LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(scheduledTime),
                        ZoneId.systemDefault()
                    )
                val str = formatter.format(date)
                holder.binding.tvTime.text = str
            }
            //1-直播中
            1 -> {
                holder.binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_no_time_tag)
                (holder.binding.llTagBg.background.mutate() as GradientDrawable)
                    .setColor(
                        ColorStateList
                            .valueOf(Color.parseColor("#FF605F"))
                    )
                holder.binding.ivTagImg.setImageResource(R.drawable.anim_home_living_white)
                // The cast holds only while this resource is an animation-list drawable, and
                // starting it keeps the live indicator moving.
                val anim = holder.binding.ivTagImg.drawable as AnimationDrawable
                anim.start()
                holder.binding.tvTagName.text = "直播中"
                // Live rooms hide the time line, while upcoming and replay entries show it.
                holder.binding.tvTime.visibility = View.GONE
            }
            //4-回放
            4 -> {
                holder.binding.llTagBg.setBackgroundResource(R.drawable.bg_live_feed_with_time_tag)
                (holder.binding.llTagBg.background.mutate() as GradientDrawable)
                    .setColor(
                        ColorStateList
                            .valueOf(Color.parseColor("#558FFF"))
                    )
                holder.binding.ivTagImg.setImageResource(R.drawable.icon_home_tag_review)
                holder.binding.tvTagName.text = "看回放"
                holder.binding.tvTime.visibility = View.VISIBLE
                // For replays the time line shows the duration through TimeUtils.formatDuration,
                // after widening the value to Long.
                holder.binding.tvTime.text = TimeUtils.formatDuration(data.duration.toLong())
            }
        }

        //楼盘信息
        val building = data.building
        // INVISIBLE rather than GONE keeps the location row's space, so the card keeps the same
        // layout with or without a building.
        if (building != null) {
            holder.binding.llLocation.visibility = View.VISIBLE
            holder.binding.tvBuildingName.text = building.projName
        } else {
            holder.binding.llLocation.visibility = View.INVISIBLE
        }
        //直播间名称
        holder.binding.tvLiveName.text = data.title
        //头像
        Glide.with(context).load(data.host.avatar)
            .placeholder(R.drawable.icon_login_default)
            .error(R.drawable.icon_login_default)
            .into(holder.binding.ivHostHeader)
        //昵称
        holder.binding.tvHostName.text = data.host.nickName
        //标签
        val visible =
            if (data.tagEntities.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        holder.binding.tvTag.visibility = visible
        // Only the first tag is shown, and getOrNull(0) clears the text when the list is empty.
        holder.binding.tvTag.text = data.tagEntities.getOrNull(0)?.name

        //直播间点击事件
        holder.itemView.apply {
            // The listener captures this bind's data, so a recycled view gets a fresh listener on
            // every bind.
            setOnClickListener {
                //跳转直播间
                val roomData = RoomModel.RoomData()
                roomData.status = data.status
                roomData.id = data.id
                // Type and scheduled time are stored on RoomData as strings, so both are converted
                // here.
                roomData.type = data.type.toString()
                roomData.scheduledTime = data.scheduledTime.toString()
                LiveRoomLauncher(this@LiveFeedAdapter.context).launch(roomData)
            }
        }

    }

    override fun getItemCount(): Int {
        return feedList.size
    }
}
