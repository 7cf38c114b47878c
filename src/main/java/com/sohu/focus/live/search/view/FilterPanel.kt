/*
 * Builds each filter panel of the new-house list on demand and drops it in a PopupWindow below the
 * anchor. Every on...Filter call inflates a fresh layout but reuses the adapters and parameter
 * maps held in fields, so choices and the last confirmed parameters survive reopening. Confirm
 * rebuilds that panel's map with putValues and dismisses. The dismiss listener then hands the
 * listener a copy of the map, so closing without confirming reports the previous parameters
 * unchanged.
 */
package com.sohu.focus.live.search.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sohu.focus.live.databinding.ContentBuildingFilterBedroomBinding
import com.sohu.focus.live.databinding.ContentBuildingFilterMoreBinding
import com.sohu.focus.live.databinding.ContentBuildingFilterSortBinding
import com.sohu.focus.live.databinding.ContentBuildingFilterThreeListBinding
import com.sohu.focus.live.search.adapter.BedroomFactorsAdapter
import com.sohu.focus.live.search.adapter.MoreFactorsAdapter
import com.sohu.focus.live.search.adapter.SortFactorsAdapter
import com.sohu.focus.live.search.adapter.ThreeListFactorsAdapter
import com.sohu.focus.live.search.bean.BuildingFilterFactorsBean
import com.sohu.focus.live.search.bean.Factors
import com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel

/**
 * The filter panels of the new-house list, dropped below the filter bar: area (district and
 * circles, subway and stations, loop lines), price (unit or total), bedrooms, more and sort. Each
 * panel keeps its choice while the page lives; when it closes its listener gets the request
 * fields of that choice (field name to id, interval or ids joined by commas; empty for none).
 */
class FilterPanel(
    private val activity: FragmentActivity,
    private val anchor: View,
    private val factors: BuildingFilterFactorsBean
) {
    /**
     * Scoped to the activity; showThreeList writes the first-column titles, selected group and
     * column count into it, and the three-list layout binds to them.
     */
    private val viewModel = ViewModelProvider(activity).get(BuildingSearchViewModel::class.java)
    private val inflater = LayoutInflater.from(activity)
    private var popup: PopupWindow? = null

    /**
     * Index i of these lists matches the i-th first-column title passed in onAreaFilter and
     * onPriceFilter.
     */
    private val areaGroups = listOf(factors.districts, factors.subways, factors.loopLines)
    private val priceGroups = listOf(factors.priceIntervals, factors.totalPriceIntervals)
    /**
     * The group last confirmed, so the panel reopens on it; it changes only on confirm, through
     * onFirst.
     */
    private var areaFirst = 0
    private var priceFirst = 0
    private val areaParams = HashMap<String, Any>()
    private val priceParams = HashMap<String, Any>()
    private val bedroomParams = HashMap<String, Any>()
    private val moreParams = HashMap<String, Any>()
    private val sortParams = HashMap<String, Any>()

    private val bedroomAdapter = BedroomFactorsAdapter(factors.bedrooms)
    private val moreAdapter = MoreFactorsAdapter()
    /**
     * Updated on every tap rather than on confirm, so taps made without confirming are shown again
     * on reopen and used by a later confirm.
     */
    private val moreSelected = HashMap<Int, List<Int>>()
    private val moreGroups = listOf(factors.projTypes, factors.areaIntervals, factors.saleStatuses, factors.saleDateTypes, factors.projSpecialTypes)
    private val sortAdapter = SortFactorsAdapter(factors.sortTypes.toMutableList())

    fun onAreaFilter(listener: (HashMap<String, Any>) -> Unit) {
        showThreeList(listOf("区域", "地铁", "环线"), areaGroups, areaFirst, areaParams, { areaFirst = it }, listener)
    }

    fun onPriceFilter(listener: (HashMap<String, Any>) -> Unit) {
        showThreeList(listOf("单价", "总价"), priceGroups, priceFirst, priceParams, { priceFirst = it }, listener)
    }

    fun onBedroomFilter(listener: (HashMap<String, Any>) -> Unit) {
        val binding = ContentBuildingFilterBedroomBinding.inflate(inflater)
        binding.rvBedrooms.layoutManager = LinearLayoutManager(activity)
        binding.rvBedrooms.adapter = bedroomAdapter
        // Tapping position 0 calls clear on the adapter. Confirm also filters 0 out, so it never
        // becomes a parameter.
        bedroomAdapter.onItemClickListener = { if (it == 0) bedroomAdapter.clear() }
        binding.btnReset.setOnClickListener { bedroomAdapter.clear() }
        binding.btnConfirm.setOnClickListener {
            bedroomParams.clear()
            // Example: selected positions [0, 2, 3] become the ids of items 2 and 3, joined by a
            // comma under item 2's field name.
            putValues(bedroomParams, factors.bedrooms, bedroomAdapter.selectPositions.filter { it != 0 })
            popup?.dismiss()
        }
        show(binding.root, binding.viewMargin, bedroomParams, listener)
    }

    fun onMoreFilter(listener: (HashMap<String, Any>) -> Unit) {
        val binding = ContentBuildingFilterMoreBinding.inflate(inflater)
        binding.rvMore.layoutManager = LinearLayoutManager(activity)
        moreAdapter.setData(moreGroups, listOf("类型", "面积", "售卖状态", "开盘时间", "特色"), listOf(false, false, false, true, false))
        moreAdapter.onItemClickListener = { position, selected -> moreSelected[position] = selected.toList() }
        moreAdapter.setSelected(moreSelected)
        binding.rvMore.adapter = moreAdapter
        binding.btnReset.setOnClickListener { moreAdapter.clear() }
        binding.btnConfirm.setOnClickListener {
            moreParams.clear()
            moreSelected.forEach { (position, selected) -> putValues(moreParams, moreGroups[position], selected) }
            popup?.dismiss()
        }
        show(binding.root, binding.viewMargin, moreParams, listener)
    }

    fun onSortFilter(listener: (HashMap<String, Any>) -> Unit) {
        val binding = ContentBuildingFilterSortBinding.inflate(inflater)
        binding.rvSort.layoutManager = LinearLayoutManager(activity)
        binding.rvSort.adapter = sortAdapter
        // Sort applies on tap without a confirm button: the tapped row is kept, position 0 leaves
        // the map empty, and the dismissal delivers the result.
        sortAdapter.onItemClickListener = { position ->
            sortAdapter.selected = position
            sortParams.clear()
            if (position != 0) {
                putValues(sortParams, factors.sortTypes, listOf(position))
            }
            popup?.dismiss()
        }
        show(binding.root, binding.viewMargin, sortParams, listener)
    }

    /**
     * The two- or three-column panel: the first column picks a group; a group whose items have
     * sub-items (districts' circles, subways' stations) lists the items in the second column, one of
     * them, and its sub-items in the third, several; any other group lists its items in the third,
     * one of them. Position 0 of a list is "no limit".
     */
    private fun showThreeList(
        titles: List<String>, groups: List<List<Factors>>, first: Int, params: HashMap<String, Any>,
        onFirst: (Int) -> Unit, listener: (HashMap<String, Any>) -> Unit
    ) {
        val binding = ContentBuildingFilterThreeListBinding.inflate(inflater)
        binding.lifecycleOwner = activity
        viewModel.threeListFirstText = titles
        binding.vm = viewModel
        val second = ThreeListFactorsAdapter()
        val third = ThreeListFactorsAdapter()
        binding.rvFilterSecond.layoutManager = LinearLayoutManager(activity)
        binding.rvFilterThird.layoutManager = LinearLayoutManager(activity)
        binding.rvFilterSecond.adapter = second
        binding.rvFilterThird.adapter = third
        // Captured by selectGroup and the click listeners, so after a first-column tap the
        // second-column listener and confirm read the newly chosen group.
        var group = groups[0]
        fun selectGroup(index: Int) {
            group = groups[index]
            viewModel.firstSelected.value = index
            // A group is nested when any item carries sub-factors, such as districts with circles;
            // then the third column becomes multi-select.
            val nested = group.any { it.factors != null }
            viewModel.threeListColumnNum.value = if (nested) 3 else 2
            third.isSingleSelection = !nested
            binding.rvFilterThird.adapter = third
            if (nested) {
                second.setData(group)
                // Until a second-column tap, the third column lists item 0's sub-items, or nothing
                // when it has none.
                third.setData(group[0].factors ?: emptyList())
            } else {
                second.clear()
                third.setData(group)
            }
        }
        selectGroup(first)
        second.onItemClickListener = { position -> third.setData(group[position].factors ?: emptyList()) }
        third.onItemClickListener = { if (it == 0) third.setSelected(emptyList()) }
        listOf(binding.tvFilterFirst1, binding.tvFilterFirst2, binding.tvFilterFirst3).forEachIndexed { index, view ->
            view.setOnClickListener { selectGroup(index) }
        }
        // Reset re-runs selectGroup on the group shown now, reloading its columns; it does not
        // return to the last confirmed group.
        binding.btnReset.setOnClickListener { selectGroup(viewModel.firstSelected.value ?: 0) }
        binding.btnConfirm.setOnClickListener {
            params.clear()
            // The confirmed group is remembered only here, so switching tabs and closing without
            // confirm keeps the old one.
            onFirst(viewModel.firstSelected.value ?: 0)
            if (viewModel.threeListColumnNum.value == 3) {
                val item = second.selectPositions.firstOrNull() ?: 0
                if (item != 0) {
                    // Two fields: the second-column item's id, such as a district's, then the ids
                    // of its chosen sub-items. If only position 0 is picked in the third column,
                    // just the item's field is set.
                    putValues(params, group, listOf(item))
                    putValues(params, group[item].factors ?: emptyList(), third.selectPositions.filter { it != 0 })
                }
            } else {
                putValues(params, group, third.selectPositions.filter { it != 0 })
            }
            popup?.dismiss()
        }
        show(binding.root, binding.viewPlaceholder, params, listener)
    }

    /** The chosen items of a list as one field: their ids (or intervals) joined by commas. */
    private fun putValues(params: HashMap<String, Any>, items: List<Factors>, positions: List<Int>) {
        val chosen = positions.filter { it in items.indices }.map { items[it] }
        if (chosen.isNotEmpty()) {
            // Only the first chosen item's field name is used. An item without an id gives its
            // intervalStr instead, so ids 3 and 7 become "3,7".
            params[chosen[0].fieldName] = chosen.joinToString(",") { it.id?.toString() ?: it.intervalStr }
        }
    }

    /** Drops the panel below the filter bar; a tap outside its content closes it, as does a choice. */
    private fun show(content: View, outside: View, params: HashMap<String, Any>, listener: (HashMap<String, Any>) -> Unit) {
        // One panel at a time: dismissing the old one first also fires its listener with that
        // panel's map.
        popup?.dismiss()
        popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
            // A copy is passed, so later edits to the field map do not reach what the listener
            // kept.
            setOnDismissListener { listener(HashMap(params)) }
            showAsDropDown(anchor)
        }
        // outside is the layout's margin or placeholder view; tapping it closes the panel, which
        // still reports the last confirmed parameters.
        outside.setOnClickListener { popup?.dismiss() }
    }
}
