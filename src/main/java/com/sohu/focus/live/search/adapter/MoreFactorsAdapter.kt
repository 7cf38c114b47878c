/*
 * Shows a list of filter groups, each with a title and a three-column grid of options that can be
 * toggled, and reports each group's selection. setData builds one ItemMoreFactorsAdapter per group
 * and keeps it in adapters, so the inner adapters and their selections outlive view recycling.
 * onBindViewHolder only attaches the group's stored adapter to the recycled grid. A tap updates
 * that adapter's selected list, redraws the affected rows and passes the list up with the group
 * position. Both adapters write the shared context in onCreateViewHolder, and spaceWidth reads it
 * lazily on the first bind.
 */
package com.sohu.focus.live.search.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.databinding.ItemBuildingFilterMoreBinding
import com.sohu.focus.live.databinding.ItemItemBuildingFilterMoreBinding
import com.sohu.focus.live.search.bean.Factors
import com.sohu.focus.live.util.dpToPx

class MoreFactorsAdapter : RecyclerView.Adapter<MoreFactorsAdapter.MoreFactorsViewHolder>() {

    /**
     * 点击回调
     */
    var onItemClickListener : ((position : Int ,selected :List<Int>) -> Unit)? = null
    /**
     * 数据
     */
    var moreData =  listOf<List<Factors>>()
    /**
     * title
     */
    var moreFieldTitle = listOf<String>()
    /**
     * 更多的因素是 是否是单选
     */
    var moreIsSingleSelection = listOf<Boolean>()

    private lateinit var context: Context

    /**
     * Gap added per column step, computed once: for example, a 1080 px screen at 3 px per dp gives
     * (1080 - 132 - 900) / 6 = 8 px.
     */
    private val spaceWidth by lazy {
        (DensityUtils.getScreenWidth(context) - dpToPx(44) - dpToPx(100) * 3) / 6
    }

    /**
     * One inner adapter per group, in the same order as moreData, rebuilt whenever setData runs.
     */
    private val adapters: MutableList<ItemMoreFactorsAdapter> = mutableListOf()

    inner class MoreFactorsViewHolder(val binding: ItemBuildingFilterMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemMoreFactorsAdapter(val data: List<Factors>, val isSingleSelection: Boolean) :
        RecyclerView.Adapter<ItemMoreFactorsAdapter.ItemMoreFactorsViewHolder>() {

        var onItemClickListener: ((selected:List<Int>) -> Unit)? = null

        // Positions of the selected options within data. It holds at most one entry when
        // isSingleSelection is true, and it may be empty.
        private val selected: MutableList<Int> = mutableListOf()

        inner class ItemMoreFactorsViewHolder(val binding: ItemItemBuildingFilterMoreBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ItemMoreFactorsViewHolder {
            // Writes the outer adapter's context, which spaceWidth depends on.
            context = parent.context
            val binding = ItemItemBuildingFilterMoreBinding.inflate(LayoutInflater.from(context))
            return this.ItemMoreFactorsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemMoreFactorsViewHolder, position: Int) {
            holder.binding.btnFactor.text = data[position].desc
            if (selected.contains(position)) {
                holder.binding.btnFactor.setBackgroundColor(Color.parseColor("#FFEFEC"))
                holder.binding.btnFactor.setTextColor(Color.parseColor("#FF6644"))
            } else {
                holder.binding.btnFactor.setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.binding.btnFactor.setTextColor(Color.parseColor("#1F1F1F"))
            }
            holder.binding.btnFactor.setOnClickListener {
                if (selected.contains(position)) {
                    selected.remove(position)
                } else {
                    if (isSingleSelection) {
                        // Remembers the previously selected row so it can be redrawn without the
                        // highlight. For example, with selected [2] a tap on 5 gives index 2,
                        // selected becomes [5], and rows 2 and 5 are redrawn.
                        val index : Int = if(selected.lastIndex >= 0) selected[0] else -1
                        selected.clear()
                        selected.add(position)
                        notifyItemChanged(index)
                    }else {
                        selected.add(position)
                    }
                }
                notifyItemChanged(position)
                // Passes this adapter's own mutable list, so its contents change with later taps.
                onItemClickListener?.invoke(selected)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        // Replaces the selection, for example to restore an earlier state, without invoking
        // onItemClickListener.
        fun setSelected(selected: List<Int>) {
            this.selected.clear()
            this.selected.addAll(selected)
            notifyDataSetChanged()
        }

        fun clear() {
            selected.clear()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreFactorsViewHolder {
        context = parent.context
        val binding = ItemBuildingFilterMoreBinding.inflate(LayoutInflater.from(context))
        return MoreFactorsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MoreFactorsViewHolder, position: Int) {
        // Reuses the group's stored adapter, so its selection survives scrolling and rebinding.
        val adapter = adapters[position]
        holder.binding.tvMoreFactorTitle.text = moreFieldTitle[position]
        holder.binding.rvMoreFactorItem.adapter = adapter
        holder.binding.rvMoreFactorItem.layoutManager = GridLayoutManager(context,3)
        holder.binding.rvMoreFactorItem.setHasFixedSize(true)
        holder.binding.rvMoreFactorItem.itemAnimator = null
        // Recycled holders keep their decoration, so adding one only when none exists keeps
        // offsets from stacking.
        if (holder.binding.rvMoreFactorItem.itemDecorationCount == 0) {
            holder.binding.rvMoreFactorItem.addItemDecoration(SpaceItemDecoration(spaceWidth))
        }
        // Reassigned on every bind so the callback carries the position this holder currently
        // shows.
        adapter.onItemClickListener = { selected ->
            onItemClickListener?.invoke(position,selected)
        }
    }

    override fun getItemCount(): Int {
        return moreData.size
    }

    fun setData(
        moreData: List<List<Factors>>,
        moreFieldTitle: List<String>,
        moreIsSingleSelection: List<Boolean>
    ) {
        this.moreData = moreData
        this.moreFieldTitle = moreFieldTitle
        this.moreIsSingleSelection = moreIsSingleSelection
        adapters.clear()
        for ((index, value) in moreData.withIndex()) {
            // moreIsSingleSelection needs at least as many entries as moreData, or this lookup
            // throws.
            adapters.add(ItemMoreFactorsAdapter(value, moreIsSingleSelection[index]))
        }
        notifyDataSetChanged()
    }

    /**
     * Keys are group positions and values are option indices; groups absent from the map keep
     * their current selection.
     */
    fun setSelected(selected : HashMap<Int, List<Int>>){
        for ((position, value) in selected) {
            adapters[position].setSelected(value)
        }
    }

    /**
     * Empties every group and reports an empty selection for each one, so listeners reset as well.
     */
    fun clear() {
        adapters.forEachIndexed { index, itemMoreFactorsAdapter ->
            itemMoreFactorsAdapter.clear()
            onItemClickListener?.invoke(index, listOf())
        }

    }

    inner class SpaceItemDecoration (val space: Int): RecyclerView.ItemDecoration(){

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Column 0 gets no offset, column 1 is shifted by space and column 2 by twice space,
            // which spreads the three cells across the row.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0;
            }else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = space;
            }else {
                outRect.left = space * 2;
            }
        }
    }

}
