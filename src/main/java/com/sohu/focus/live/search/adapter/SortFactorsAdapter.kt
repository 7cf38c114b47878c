/*
 * Lists sort options as centered text rows, with one row highlighted by text color. A tap only
 * reports its position to onItemClickListener. The highlight moves only when the caller assigns
 * selected, whose setter redraws every row.
 */
package com.sohu.focus.live.search.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.R
import com.sohu.focus.live.search.bean.Factors

class SortFactorsAdapter (val factors : MutableList<Factors>): RecyclerView.Adapter<SortFactorsAdapter.SingleSelectionViewHolder>(){

    private var context: Context? = null
    /**
     * 回调函数
     */
    var onItemClickListener : ((position :Int) -> Unit)? = null
    /**
     * 选中项目
     */
    var selected : Int = 0
    set(value) {
        // Every assignment redraws the whole list; the default of 0 highlights the first option.
        field = value
        notifyDataSetChanged()
    }

    inner class SingleSelectionViewHolder(itemView :View) : RecyclerView.ViewHolder(itemView){
        val tvOption : TextView = itemView.findViewById(R.id.tvOption)

        init {
            tvOption.gravity = Gravity.CENTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleSelectionViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_building_filter_single_selection,parent,false)
        return SingleSelectionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleSelectionViewHolder, position: Int) {
        holder.tvOption.text= factors[position].desc
        // Only the text color marks the selected row; the background is left unchanged.
        if(selected == position){
            holder.tvOption.setTextColor(Color.parseColor("#FF6644"))
        }else{
            holder.tvOption.setTextColor(Color.parseColor("#1F1F1F"))
        }
        // Does not change selected itself; the caller decides whether to move the highlight.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return factors.size
    }
}
