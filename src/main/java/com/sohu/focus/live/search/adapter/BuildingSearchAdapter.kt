package com.sohu.focus.live.search.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.sohu.focus.live.R
import com.sohu.focus.live.building.model.NaviBuildData
import com.sohu.focus.live.building.view.FocusBuildDetailActivity
import com.sohu.focus.live.databinding.ItemBuildingSearchBinding
import com.sohu.focus.live.databinding.ItemBuildingSearchNoDataBinding
import com.sohu.focus.live.kernel.utils.CornerType
import com.sohu.focus.live.kernel.utils.CornerUtils
import com.sohu.focus.live.search.bean.BuildingContent

import java.util.regex.Pattern
import kotlin.math.max

/**
 * Lists building search results; when isNoData is set, one no-data row sits at position 0 ahead of
 * the buildings.
 */
class BuildingSearchAdapter(
        val buildingList: ArrayList<BuildingContent>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val normalType = 0
    private val noDataType = 1
    var isNoData = false

    private lateinit var context: Context
    var photoDomain = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Kept for binding, which uses it for Glide and to open the detail screen.
        context = parent.context
        return when (viewType) {
            noDataType -> {
                val binding = ItemBuildingSearchNoDataBinding.inflate(LayoutInflater.from(context), parent, false)
                BuildingNoDataViewHolder(binding)
            }
            else -> {
                val binding = ItemBuildingSearchBinding.inflate(LayoutInflater.from(context), parent, false)
                BuildingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BuildingViewHolder) {
            // Shifts past the no-data row, so adapter position 1 reads buildingList[0] when
            // isNoData is set.
            val realPosition = position - if (isNoData) 1 else 0
            val data = buildingList[realPosition]

            // photoDomain is prefixed to the relative path, so it must be set before items bind.
            Glide.with(context)
                    .load("$photoDomain${data.projPhotoPath}")
                    .error(R.drawable.icon_placeholder_220_165)
                    .placeholder(R.drawable.icon_placeholder_220_165)
                    .into(holder.binding.ivFeedCover)

            when (data.liveStatus) {
                0 -> holder.binding.llLiveStatus.visibility = View.GONE
                1 -> {
                    holder.binding.llLiveStatus.visibility = View.VISIBLE
                    holder.binding.llLiveStatus.setBackgroundColor(Color.parseColor("#FF605F"))
                    holder.binding.tvLiveStatus.text = "直播中"
                    holder.binding.ivLiveStatus.setImageResource(R.drawable.anim_home_living_white)
                    (holder.binding.ivLiveStatus.drawable as AnimationDrawable).start()
                }
                2 -> {
                    holder.binding.llLiveStatus.visibility = View.VISIBLE
                    holder.binding.llLiveStatus.setBackgroundColor(Color.parseColor("#FFBB41"))
                    holder.binding.tvLiveStatus.text = "预告中"
                    holder.binding.ivLiveStatus.setImageResource(R.drawable.icon_home_page_feed_new_house_upcoming)
                }
                3 -> {
                    holder.binding.llLiveStatus.visibility = View.VISIBLE
                    holder.binding.llLiveStatus.setBackgroundColor(Color.parseColor("#558FFF"))
                    holder.binding.tvLiveStatus.text = "看回放"
                    holder.binding.ivLiveStatus.setImageResource(R.drawable.icon_home_page_feed_new_house_replay)
                }
            }

            // Any non-null vrUrl shows the flag, even an empty one.
            if (data.vrUrl != null) {
                holder.binding.ivVrFlag.visibility = View.VISIBLE
                (holder.binding.ivVrFlag.drawable as AnimationDrawable).start()
            } else {
                holder.binding.ivVrFlag.visibility = View.GONE
            }

            when (data.saleStatus) {
                0 -> {
                    holder.binding.btnSaleStatus.text = "待售"
                    holder.binding.btnSaleStatus.strokeColor = ColorStateList.valueOf(Color.parseColor("#FFAE1C"))
                    holder.binding.btnSaleStatus.setTextColor(Color.parseColor("#FFAE1C"))
                }
                1 -> {
                    holder.binding.btnSaleStatus.text = "在售"
                    holder.binding.btnSaleStatus.strokeColor = ColorStateList.valueOf(Color.parseColor("#558FFF"))
                    holder.binding.btnSaleStatus.setTextColor(Color.parseColor("#558FFF"))
                }
                2 -> {
                    holder.binding.btnSaleStatus.text = "售罄"
                    holder.binding.btnSaleStatus.strokeColor = ColorStateList.valueOf(Color.parseColor("#606060"))
                    holder.binding.btnSaleStatus.setTextColor(Color.parseColor("#606060"))
                }
            }

            holder.binding.tvHouseTitle.text = data.projName
            setFeedAddressAndArea(holder.binding, data)
            setFeedFlags(holder.binding, data)
            setFeedPrice(holder.binding, data)

            holder.binding.clFeed.setOnClickListener {
                val naviBuildData = NaviBuildData().apply {
                    pid = data.pid.toString()
                    projName = data.projName
                }
                FocusBuildDetailActivity.start(context, naviBuildData)
            }

            // No divider under the last building.
            if (realPosition == buildingList.size - 1) {
                holder.binding.viewItemDivider.visibility = View.GONE
            } else {
                holder.binding.viewItemDivider.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the no-data item.
        return buildingList.size + if (isNoData) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the no-data row.
        return if (isNoData && position == 0) noDataType else normalType
    }

    inner class BuildingViewHolder(val binding: ItemBuildingSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Rounded once per holder, not on every bind.
            CornerUtils.setCorner(binding.llLiveStatus, CornerType.BOTTOM_RIGHT, 6F)
        }
    }

    inner class BuildingNoDataViewHolder(val binding: ItemBuildingSearchNoDataBinding) : RecyclerView.ViewHolder(binding.root)

    private fun setFeedAddressAndArea(binding: ItemBuildingSearchBinding, data: BuildingContent) {
        /**
         * Reset first because recycled holders may have hidden it for a previous item.
         */
        binding.llHouseArea.visibility = View.VISIBLE
        /**
         * Both zero hides the area. If one is zero or both match, one value shows (0 and 120 gives
         * "建面 120㎡"). Otherwise a range shows (89 and 120 gives "建面 89-120㎡").
         */
        if (data.minBuildingArea + data.maxBuildingArea == 0) {
            binding.llHouseArea.visibility = View.GONE
        } else if (data.minBuildingArea * data.maxBuildingArea == 0 || data.minBuildingArea == data.maxBuildingArea) {
            binding.tvHouseArea.text = "建面 ${max(data.minBuildingArea, data.maxBuildingArea)}㎡"
        } else {
            binding.tvHouseArea.text = "建面 ${data.minBuildingArea}-${data.maxBuildingArea}㎡"
        }
        /**
         * First district, plus "·" and the first circle name when there is one.
         */
        binding.tvHouseAddress.text = data.districtNames[0] + if (data.circleDesc?.isNotEmpty() == true) "·" + data.circleDesc!![0] else ""
    }

    private fun setFeedFlags(binding: ItemBuildingSearchBinding, data: BuildingContent) {
        // All flags start hidden so a recycled row keeps no tags from its last item.
        binding.tvFlag1.visibility = View.GONE
        binding.tvFlag2.visibility = View.GONE
        binding.tvFlag3.visibility = View.GONE
        // At most three tags, the first entry of each list, in this order: property type,
        // construction type, feature.
        val tagList = ArrayList<String>()

        if (data.propertyTypeDesc?.isNotEmpty() == true) {
            tagList.add(data.propertyTypeDesc!![0])
        }
        if (data.constructTypesDesc?.isNotEmpty() == true) {
            tagList.add(data.constructTypesDesc!![0])
        }
        if (data.projFeatureDesc?.isNotEmpty() == true) {
            tagList.add(data.projFeatureDesc!![0])
        }

        if (tagList.size > 2) {
            binding.tvFlag3.visibility = View.VISIBLE
            binding.tvFlag3.text = tagList[2]
            // Posted so the ellipsis check runs after the view has been laid out.
            binding.tvFlag3.post(Flag3EllipsisHider(binding))
        }
        if (tagList.size > 1) {
            binding.tvFlag2.visibility = View.VISIBLE
            binding.tvFlag2.text = tagList[1]
        }
        if (tagList.size > 0) {
            binding.tvFlag1.visibility = View.VISIBLE
            binding.tvFlag1.text = tagList[0]
        }
    }

    private fun setFeedPrice(binding: ItemBuildingSearchBinding, data: BuildingContent) {
        // Exact text match; this text shows as-is, smaller and without a unit.
        if (data.priceDesc == "价格待定") {
            binding.tvPriceNum.text = data.priceDesc
            binding.tvPriceNum.textSize = 15F
            binding.tvPriceUnit.visibility = View.GONE
        } else {
            // Removes every non-digit, so "约25000元/平" shows as "25000".
            binding.tvPriceNum.text = Pattern.compile("[^0-9]").matcher(data.priceDesc).replaceAll("")
            binding.tvPriceUnit.visibility = View.VISIBLE
            binding.tvPriceNum.textSize = 18F
            // The unit text depends on priceType 1 or 2.
            if (data.priceType == 1) {
                binding.tvPriceUnit.text = "元/平"
            }
            if (data.priceType == 2) {
                binding.tvPriceUnit.text = "万元/套"
            }
        }
    }
}
