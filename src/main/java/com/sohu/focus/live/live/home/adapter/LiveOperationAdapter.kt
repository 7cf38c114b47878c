/*
 * Shows operation banner images in a RecyclerView and sends taps either to a live room or to a web
 * page. setDate replaces the whole list and triggers a full rebind. Each entry is a Triple: the
 * first value chooses the target, the second is the image URL, and the third is either the value
 * passed to LiveRoomLauncher or a page URL.
 */
package com.sohu.focus.live.live.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity

/**
 * <p>
 * <p>
 * 功能：直播运营位adapter
 * </p>
 */
class LiveOperationAdapter() : RecyclerView.Adapter<LiveOperationAdapter.LiveOperationViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and reused for Glide, toasts and navigation.
     */
    private lateinit var context: Context

    /**
     * Owned by the adapter and changed only through setDate.
     */
    private val liveOperationData = ArrayList<Triple<Int, String, String>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveOperationViewHolder {
        context = parent.context
        val itemView =
        LayoutInflater.from(context).inflate(R.layout.item_live_operation, parent, false)
        return LiveOperationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LiveOperationViewHolder, position: Int) {
        //封面图
        Glide.with(context).load(liveOperationData[position].second)
            .placeholder(R.drawable.icon_placeholder_750_220)
            .error(R.drawable.icon_placeholder_750_220).into(holder.ivLiveOperation)

        holder.itemView.apply {
            // position is captured when the item is bound, so the listener reads whatever entry
            // sits at that index when it is tapped.
            setOnClickListener {
                //跳转直播间
                if (liveOperationData[position].first == 1) {
                    // A blank value, such as an empty string or one with only spaces, shows an
                    // error toast instead of launching.
                    if (liveOperationData[position].third.isBlank()) {
                        ToastUtil.show(this@LiveOperationAdapter.context.getString(R.string.get_room_detail_error))
                    } else {
                        LiveRoomLauncher(this@LiveOperationAdapter.context).launch(
                            liveOperationData[position].third, 3
                        )
                    }
                } else {
                    FocusWebViewActivity.naviToWebView(
                        this@LiveOperationAdapter.context,
                        WebViewParams.Builder()
                            .url(liveOperationData[position].third)
                            .build()
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return liveOperationData.size
    }

    fun setDate(data: List<Triple<Int, String, String>>) {
        liveOperationData.clear()
        liveOperationData.addAll(data)
        // notifyDataSetChanged rebinds every visible item because the whole list is replaced at
        // once.
        notifyDataSetChanged()
    }

    inner class LiveOperationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding does not repeat the findViewById call.
         */
        val ivLiveOperation: ImageView = itemView.findViewById(R.id.ivLiveOperation)
    }
}
