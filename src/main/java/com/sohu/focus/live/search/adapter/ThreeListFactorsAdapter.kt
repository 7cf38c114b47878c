/*
 * Shows a RecyclerView list of Factors options, each showing its desc, and keeps the chosen row
 * positions in selectPositions. isSingleSelection picks one of two row layouts when holders are
 * created. Click listeners attached at bind time change selectPositions, rebind the affected rows
 * and then pass the clicked position to onItemClickListener. setData, setSelected and clear all
 * fall back to position 0 as the selection when nothing else is given, so row 0 acts as the
 * default choice.
 */
package com.sohu.focus.live.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sohu.focus.live.R
import com.sohu.focus.live.search.bean.Factors

class ThreeListFactorsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val factors = mutableListOf<Factors>()
    private lateinit var context: Context
    /**
     * Holds row positions, not items; it starts as [0] so the first row counts as chosen before
     * any data arrives or any click happens.
     */
    val selectPositions = mutableListOf(0)
    /**
     * Read only in onCreateViewHolder, and no view types are declared, so set it before the first
     * rows are created; changing it later does not swap holders that already exist.
     */
    var isSingleSelection = true
    var onItemClickListener: ((index: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return if (isSingleSelection) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_building_filter_single_selection, parent, false)
            SingleSelectionViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_building_filter_multiple_selection, parent, false)
            MultipleSelectionViewHolder(view)
        }
    }

    /**
     * The click listeners capture the position passed in here, so a row keeps reporting that index
     * until it is bound again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SingleSelectionViewHolder) {
            holder.tvOption.text = factors[position].desc

            if (selectPositions.contains(position)) {
                holder.tvOption.setTextColor(Color.parseColor("#FF6644"))
            } else {
                holder.tvOption.setTextColor(Color.parseColor("#1F1F1F"))
            }
            holder.itemView.setOnClickListener {
                // Falls back to 0 when the list is empty; for example, with [2] selected, tapping
                // row 5 leaves [5] and rebinds rows 2 and 5.
                val index = if (selectPositions.isNotEmpty()) selectPositions[0] else 0
                selectPositions.clear()
                selectPositions.add(position)
                notifyItemChanged(index)
                notifyItemChanged(position)
                onItemClickListener?.invoke(position)
            }
        } else if (holder is MultipleSelectionViewHolder) {
            holder.tvOption.text = factors[position].desc

            if (selectPositions.contains(position)) {
                holder.ivOption.setImageResource(R.drawable.icon_building_filter_selected)
                holder.tvOption.setTextColor(Color.parseColor("#FF6644"))
            } else {
                holder.ivOption.setImageResource(R.drawable.icon_building_filter_unselected)
                holder.tvOption.setTextColor(Color.parseColor("#1F1F1F"))
            }

            holder.itemView.setOnClickListener {
                // Tapping row 0 leaves the selection unchanged but still notifies the listener.
                if (position != 0) {
                    // Removes the value 0, not index 0, so picking any other row drops the
                    // default; for example, [0] then tap 3 gives [3], and tapping 3 again gives
                    // [].
                    selectPositions.remove(0)
                    notifyItemChanged(0)
                    if (selectPositions.contains(position)) {
                        selectPositions.remove(position)
                    } else {
                        selectPositions.add(position)
                    }
                    notifyItemChanged(position)
                }
                onItemClickListener?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return factors.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Factors>) {
        factors.clear()
        selectPositions.clear()
        selectPositions.add(0)
        factors.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so changes made through it bypass the adapter's notify
     * calls.
     */
    fun getData(): MutableList<Factors> {
        return factors
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(positions: List<Int>) {
        selectPositions.clear()
        // An empty list falls back to [0], so some selection always remains.
        if (positions.isNotEmpty()) {
            selectPositions.addAll(positions)
        } else {
            selectPositions.add(0)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        factors.clear()
        selectPositions.clear()
        selectPositions.add(0)
        notifyDataSetChanged()
    }

    inner class SingleSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOption: TextView = itemView.findViewById(R.id.tvOption)
    }

    inner class MultipleSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivOption: ImageView = itemView.findViewById(R.id.ivOption)
        val tvOption: TextView = itemView.findViewById(R.id.tvOption)
    }
}
