/*
 * Shows a list of bedroom-count filter options with multiple selection. Position 0 acts as the
 * catch-all choice: it is selected by default and comes back whenever the selection would
 * otherwise become empty. Taps update selectPositions and then report the tapped position to
 * onItemClickListener. setSelected and clear replace the selection from outside.
 */
package com.sohu.focus.live.search.adapter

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

class BedroomFactorsAdapter(val factors: List<Factors>) :
    RecyclerView.Adapter<BedroomFactorsAdapter.MultipleSelectionViewHolder>() {

    /**
     * Holds the selected adapter positions. Clicks, setSelected with an empty list, and clear
     * always leave it non-empty.
     */
    val selectPositions = mutableListOf(0)

    private var context: Context? = null

    var onItemClickListener: ((position: Int) -> Unit)? = null

    inner class MultipleSelectionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivOption: ImageView = itemView.findViewById(R.id.ivOption)
        val tvOption: TextView = itemView.findViewById(R.id.tvOption)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleSelectionViewHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_building_filter_multiple_selection, parent, false)
        return MultipleSelectionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MultipleSelectionViewHolder, position: Int) {
        val item = factors[position]
        holder.tvOption.text = item.desc
        if (selectPositions.contains(position)) {
            holder.ivOption.setImageResource(R.drawable.icon_building_filter_selected)
            holder.tvOption.setTextColor(Color.parseColor("#FF6644"))
        } else {
            holder.ivOption.setImageResource(R.drawable.icon_building_filter_unselected)
            holder.tvOption.setTextColor(Color.parseColor("#1F1F1F"))
        }

        holder.itemView.setOnClickListener {
            // Tapping position 0 changes nothing here. Example: from [0], tapping 2 gives [2];
            // tapping 2 again empties the list, so it falls back to [0].
            if (position != 0) {
                selectPositions.remove(0)
                // Position 0 loses its selected look whenever any other item is tapped.
                notifyItemChanged(0)
                if (selectPositions.contains(position)) {
                    selectPositions.remove(position)
                    if (selectPositions.isEmpty()) {
                        selectPositions.add(0)
                    }
                } else {
                    selectPositions.add(position)
                }
                notifyItemChanged(position)
            }
            // The listener fires on every tap, including taps on position 0.
            onItemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return factors.size
    }

    /**
     * 更新选中位置
     */
    fun setSelected(positions: List<Int>) {
        selectPositions.clear()
        // An empty list selects position 0, keeping the catch-all default.
        if (positions.isNotEmpty()) {
            selectPositions.addAll(positions)
        } else {
            selectPositions.add(0)
        }
        // Rebinds every row, since any number of positions may have changed.
        notifyDataSetChanged()
    }

    /**
     * 重置选中位置
     */
    fun clear() {
        selectPositions.clear()
        selectPositions.add(0)
        notifyDataSetChanged()
    }
}
