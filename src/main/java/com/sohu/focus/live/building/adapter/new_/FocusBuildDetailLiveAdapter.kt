/*
 * Adapter for live items on the building detail screen: each row inflates item_build_detail_lives
 * through data binding and is bound by a FocusLiveViewHolder, which receives no callback of its
 * own.
 */
package com.sohu.focus.live.building.adapter.new_

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.ItemBuildDetailLivesBinding
import com.sohu.focus.live.homepage.model.HomeLiveItem
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter

class FocusBuildDetailLiveAdapter(context: Context) : RecyclerArrayAdapter<HomeLiveItem>(context) {

    override fun OnCreateViewHolder(container: ViewGroup, position: Int): FocusLiveViewHolder {
        // With attachToRoot false the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemBuildDetailLivesBinding>(LayoutInflater.from(context),
                R.layout.item_build_detail_lives,
                container,
                false)
        return FocusLiveViewHolder(binding)
    }
}
