/*
 * Full-screen list of the dynamics for the building whose detail the activity shows. It reads the
 * list once, when the view is created, from the BuildingDetailViewModel scoped to the activity, so
 * it shows the detail the activity already holds without fetching. Back and share go through the
 * host FocusBuildDetailActivity.
 */
package com.sohu.focus.live.building.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailDynamicAdapter
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView

/**
 * All the dynamics of the building whose detail is open (the "more" of its dynamics block), from
 * the detail the activity's view model holds.
 */
class BuildingDynamicFragment : FocusBaseFragment() {
    companion object {
        /**
         * The key the activity uses to pop this fragment when back is pressed.
         */
        val TAG: String = BuildingDynamicFragment::class.java.simpleName
    }

    /**
     * Scoped to requireActivity, so it is the same instance the activity uses. Being lazy, the
     * lookup waits until onCreateView, when the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuildingDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_building_dynamic, container, false)
        view.findViewById<TextView>(R.id.tvLayoutName).text = "楼盘动态"
        val adapter = FocusBuildDetailDynamicAdapter(requireContext())
        val list = view.findViewById<EasyRecyclerView>(R.id.list_dynamic)
        list.setLayoutManager(LinearLayoutManager(requireContext()))
        list.setAdapter(adapter)
        // Any null on the way to the list gives an empty list, so the screen shows no rows. Later
        // changes in the view model do not reach this adapter.
        adapter.addAll(viewModel.buildingData?.projectDetails?.dynamicList?.list ?: ArrayList())
        // The casts assume the host is FocusBuildDetailActivity; in any other host they throw
        // ClassCastException.
        view.findViewById<View>(R.id.ivBack).setOnClickListener {
            (myActivity as FocusBuildDetailActivity).popFragment(TAG)
        }
        // buildingId is read from the fragment's arguments and is null when none were set.
        view.findViewById<View>(R.id.ivShare).setOnClickListener {
            (myActivity as FocusBuildDetailActivity).shareBuilding(arguments?.getString("buildingId"))
        }
        return view
    }
}
