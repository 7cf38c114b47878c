/*
 * Shows HomeLiveItem entries in an easy-recycler list, wrapping each inflated live item binding in
 * a FocusHomeLiveViewHolder. Item storage and binding calls are handled by the base
 * RecyclerArrayAdapter.
 */
package com.sohu.focus.live.homepage.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemHomeLiveLayoutBinding
import com.sohu.focus.live.homepage.model.HomeLiveItem
import com.sohu.focus.live.homepage.view.holder.FocusHomeLiveViewHolder
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusHomeLiveAdapter(context: Context?) : RecyclerArrayAdapter<HomeLiveItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): FocusHomeLiveViewHolder? {
        // With a null root, the root element's layout_ attributes in the XML are not turned into
        // layout params.
        val inflater = DataBindingUtil.inflate<ItemHomeLiveLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.item_home_live_layout,
            null, false
        )
        return FocusHomeLiveViewHolder(inflater)
    }

}
