/*
 * Shows a building's agents in a vertical list, read from the activity-scoped
 * BuildingDetailViewModel. Share and back actions are handed to the host, which must be a
 * FocusBuildDetailActivity because myActivity is cast to it. Each onCreateView inflates the
 * layout, builds the adapter and refills the list from the view model.
 */
package com.sohu.focus.live.building.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.building.adapter.new_.FocusBuildDetailAgentAdapter
import com.sohu.focus.live.databinding.FragmentBuildAgentsLayoutBinding

class FocusBuildAgentFragment : FocusBaseFragment() {
    companion object {
        private val TAG = FocusBuildAgentFragment::class.java.simpleName
        fun getTag() = TAG
    }

    private lateinit var binding: FragmentBuildAgentsLayoutBinding
    private lateinit var agentAdapter: FocusBuildDetailAgentAdapter
    private val agents = ArrayList<AgentBean>()
    /**
     * Scoped to the activity, so the view model is shared with the host activity and its other
     * fragments.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuildingDetailViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_build_agents_layout, container, false
        )
        agentAdapter = FocusBuildDetailAgentAdapter(requireContext(), myActivity as FocusBuildDetailActivity)

        binding.rvAgents.adapter = agentAdapter
        binding.rvAgents.layoutManager = LinearLayoutManager(requireContext())

        // The list field outlives the view, so clearing it first keeps a recreated view from
        // appending duplicate agents.
        agents.clear()
        // Missing building data or agents yield an empty list.
        agents.addAll(viewModel.buildingData?.projectDetails?.agents ?: ArrayList())
        agentAdapter.addAll(agents)

        binding.ivShare.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).shareBuilding(viewModel.buildingData?.projectDetails?.projectHeader?.pid?.toString() ?: "") }
        // Pops this fragment by its class-name tag.
        binding.ivBack.setOnClickListener {
            (myActivity as FocusBuildDetailActivity).popFragment(Companion.getTag())
        }
        return binding.root
    }
}
