/*
 * Adapter for project layout entries, inflating item_build_detail_layouts through data binding
 * into a FocusLayoutViewHolder for each row.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.building.view.ProjectLayoutBean
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildDetailLayoutAdapter(context: Context) : RecyclerArrayAdapter<ProjectLayoutBean>(context) {

    override fun OnCreateViewHolder(container: ViewGroup, position: Int): FocusLayoutViewHolder = FocusLayoutViewHolder(
            DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_build_detail_layouts,
                    container,
                    false))

    /**
     * Returning the position as the view type gives each row its own type, so the row at position
     * 2 only reuses holders created for type 2.
     */
    override fun getViewType(position: Int) = position
}
