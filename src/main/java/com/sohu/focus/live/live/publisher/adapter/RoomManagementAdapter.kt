/*
 * Shows the caller's mute list in reverse order, one row per user with a toggle button, or a
 * single placeholder row when the list is empty. Rows come from a reversed snapshot, while button
 * state is checked against the live muteUserList. So the caller edits that list, handles clicks
 * through listener and calls refresh to rebuild the snapshot.
 */
package com.sohu.focus.live.live.publisher.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.live.publisher.model.MuteUserInfoModel.MuteUserInfo

class RoomManagementAdapter(private val muteUserList: ArrayList<MuteUserInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var content = 0
    private val empty = 1
    private lateinit var context: Context
    /**
     * reversed() builds a new list, so later edits to muteUserList do not change rows until
     * refresh. With [A, B, C] passed in, position 0 shows C.
     */
    private var userList = muteUserList.reversed()
    /**
     * Starts with every snapshot user mapped to true, here and again in refresh.
     */
    val userMuteStatusMap = hashMapOf<MuteUserInfo, Boolean>()
    var listener: ItemClickListener? = null

    init {
        userList.forEach {
            userMuteStatusMap[it] = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Saved for Glide and drawable lookups in onBindViewHolder, which RecyclerView calls only
        // after creating a holder.
        context = parent.context
        return when (viewType) {
            content -> ContentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_room_management, parent, false)
            )
            empty -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_room_management_empty, parent, false)
            )
            else -> EmptyViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_room_management_empty, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            Glide.with(context).load(userList[position].avatar).into(holder.ivAvatar)
            holder.tvNickName.text = userList[position].nickName

            // The listener receives the position and user captured at bind time.
            holder.btnMute.setOnClickListener {
                listener?.onItemClick(it, position, userList[position])
            }

            // A user still in muteUserList gets the red remove button. A user the caller has
            // removed from that list, but who is still in the snapshot, gets the white mute
            // button, so the row flips state on rebind without disappearing.
            if (muteUserList.contains(userList[position])) {
                holder.btnMute.text = "移出"
                holder.btnMute.setTextColor(Color.parseColor("#FF4D4D"))
                holder.btnMute.background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_btn_room_management_remove_mute_list
                    )
            } else {
                holder.btnMute.text = "禁言"
                holder.btnMute.setTextColor(Color.WHITE)
                holder.btnMute.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_btn_room_management_add_mute_list
                )
            }

        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one item so the placeholder view type can show.
        return if (userList.isEmpty()) 1 else userList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (userList.isEmpty()) empty else content
    }

    fun refresh() {
        userList = muteUserList.reversed()
        userMuteStatusMap.clear()
        userList.forEach {
            userMuteStatusMap[it] = true
        }
        notifyDataSetChanged()
    }

    inner class ContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivAvatar: ImageView = itemView.findViewById(R.id.ivAvatar)
        val tvNickName: TextView = itemView.findViewById(R.id.tvNickName)
        val btnMute: Button = itemView.findViewById(R.id.btnMute)
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface ItemClickListener {
        fun onItemClick(v: View, position: Int, user: MuteUserInfo)
    }

}
