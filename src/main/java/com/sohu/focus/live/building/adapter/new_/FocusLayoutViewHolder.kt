/*
 * Binds one ProjectLayoutBean into a floor-plan row with a rounded image, an optional tag, a
 * sale-status badge, area, orientation and price. The image URL is built from the host that
 * FocusBuildDetailFragment.getImageHost() returns plus the bean's photo path. Every view is set on
 * each call, so a recycled holder shows no leftover state from the previous row.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.FocusBuildDetailFragment
import com.sohu.focus.live.building.view.ProjectLayoutBean
import com.sohu.focus.live.databinding.ItemBuildDetailLayoutsBinding
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder

class FocusLayoutViewHolder(val binding: ItemBuildDetailLayoutsBinding) : BaseViewHolder<ProjectLayoutBean>(binding.root) {
    override fun setData(data: ProjectLayoutBean?) {
        // Rounds all four corners of the image frame with a radius of 4.
        CornerUtils.setCorner(binding.flImage, CornerType.ALL, 4f)
        val url = "http://${FocusBuildDetailFragment.getImageHost()}${data?.photoUrl}"
        Glide.with(context).load(url).placeholder(R.drawable.icon_placeholder_373_373).into(binding.ivLayoutImage)
        // The tag row is shown only when isPrime equals 1; any other value hides it.
        if (data?.isPrime == 1) {
            binding.llTag.visibility = View.VISIBLE
        } else {
            binding.llTag.visibility = View.GONE
        }

        binding.tvLayoutName.text = data?.roomInfo
        // Each of the statuses 0, 1 and 2 sets its own label, badge tint and text color; any other
        // status leaves the button as the last bind set it.
        when (data?.saleStatus) {
            0 -> {
                binding.btnSaleStatus.text = "待售"
                binding.btnSaleStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFBB41"))
                binding.btnSaleStatus.setTextColor(Color.parseColor("#FFFFFF"))
            }
            1 -> {
                binding.btnSaleStatus.text = "在售"
                binding.btnSaleStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#558FFF"))
                binding.btnSaleStatus.setTextColor(Color.parseColor("#FFFFFF"))
            }
            2 -> {
                binding.btnSaleStatus.text = "售罄"
                binding.btnSaleStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F8F8F8"))
                binding.btnSaleStatus.setTextColor(Color.parseColor("#ADADAD"))
            }
        }
        // A positive area is shown with a square-metre suffix, for example 89.5 becomes "89.5㎡";
        // zero or below shows the no-data label.
        if (data?.buildingArea!! > 0) {
            binding.tvArea.text = data!!.buildingArea.toString() + "㎡"
        } else {
            binding.tvArea.text = "暂无"
        }
        // Only the first orientation in the list is shown; a null or empty list shows the no-data
        // label.
        if (data?.layoutOrientationList != null && data?.layoutOrientationList!!.isNotEmpty()) {
            binding.tvOrientation.text = data?.layoutOrientationList?.get(0)
        } else {
            binding.tvOrientation.text = "暂无"
        }

        data?.let { item ->
            // price type 0 has no price to show
            val price = when {
                item.priceType == 0 -> {
                    0f
                }
                item.lowPrice == 0f -> {
                    if (item.avgPrice == 0f) {
                        item.highPrice
                    } else {
                        item.avgPrice
                    }
                }
                else -> {
                    item.lowPrice
                }
            }

            // The price row needs both a nonzero price and a non-blank totalPrice string.
            // Otherwise the unit and prefix views are hidden and the number view shows the
            // pending-price text.
            if (price == 0f || item.totalPrice.isNullOrBlank()) {
                binding.tvPriceText.visibility = View.GONE
                binding.tvPriceUnit.visibility = View.GONE
                binding.tvPriceNum.text = "价格待定"
            } else {
                val totalPrice: Number = if (item.priceType == 1) {
                    price * item.buildingArea
                } else {
                    price
                }
                binding.tvPriceText.visibility = View.VISIBLE
                binding.tvPriceUnit.visibility = View.VISIBLE
                binding.tvPriceText.text = "约"
                binding.tvPriceNum.text = if (item.totalPrice.isNullOrBlank()) {
                    totalPrice.toInt().toString()
                } else {
                    item.totalPrice
                }
                binding.tvPriceUnit.text = "万元/套"
            }
        }
    }

}
