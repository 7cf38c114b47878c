/*
 * Binds one user comment into a row and routes taps to the comment detail screen. setData fills
 * avatar, nickname, rating, text, formatted time, like count, praise icon, cream tag and reply
 * count. It then sets four click listeners that each convert the comment with transfer() and call
 * jumpToDetail, which starts BuildCommentDetailActivity from the Activity handed over by
 * FocusBuildDetailCommentAdapter.
 */
package com.sohu.focus.live.building.adapter.new_

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.building.model.BuildCommentListModel
import com.sohu.focus.live.building.view.BuildCommentDetailActivity
import com.sohu.focus.live.building.view.UserCommentBean
import com.sohu.focus.live.databinding.ItemBuildDetailCommentsBinding
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusCommentViewHolder(val binding: ItemBuildDetailCommentsBinding,val activity: Activity?) : BaseViewHolder<UserCommentBean>(binding.root) {
    override fun setData(data: UserCommentBean) {
        Glide.with(context).load(data.userInfo?.photoUrlDisplay).into(binding.ivHeader)
        binding.tvName.text = data.userInfo?.nickNameDisplay
        binding.ratingBar.rating = data.overAllRate.toFloat()
        binding.tvContent.text = data.projComment
        binding.tvPublishTime.text = TimeUtils.formatDate(data.createTime)
        binding.tvLike.text = data.upCount.toString()
        // Only isPraised equal to 1 shows the submitted praise icon; 0 or any other value shows
        // the unsubmitted one.
        if (data.isPraised == 1) {
            binding.ivLike.setImageResource(R.drawable.icon_submit_praise)
        } else {
            binding.ivLike.setImageResource(R.drawable.icon_unsubmit_praise)
        }
        if (data.isCream == 1) {
            CornerUtils.setCorner(binding.tagCream, CornerType.ALL, 4f)
            binding.tagCream.visibility = View.VISIBLE
        } else {
            binding.tagCream.visibility = View.GONE
        }
        // An empty or null discussion list shows "0"; otherwise the list size is shown, so three
        // replies show 3.
        binding.tvChat.text = if (data.userDiscussList.isNullOrEmpty()) "0" else data.userDiscussList?.size.toString()
        // Each listener converts the comment when tapped, not at bind time.
        binding.tvLike.setOnClickListener { jumpToDetail(data.transfer()) }
        binding.tvChat.setOnClickListener { jumpToDetail(data.transfer()) }
        binding.ivLike.setOnClickListener { jumpToDetail(data.transfer()) }
        binding.ivChat.setOnClickListener { jumpToDetail(data.transfer()) }
    }

    private fun jumpToDetail(detail: BuildCommentListModel.BuildCommentData) {
        var intent = Intent(activity,BuildCommentDetailActivity::class.java)
        // The converted comment travels under the key extra_build_commentdata; the receiving
        // screen has to use the same key to get it back.
        intent.putExtra("extra_build_commentdata",detail)
        activity?.startActivity(intent)
    }

}
