/*
 * Shows one tab of live rooms as a paged two-column grid, and the tab index comes from the
 * fragment arguments. Pull-to-refresh, the reload button, a city change and the first resume all
 * call loadFirstData, which restarts at page one. Load-more asks for the current pageNum. Results
 * come back through the view model's LiveData for this index: a page-one result replaces the list
 * and picks the empty, list or error panel, and a later page appends rows or shows a toast.
 * isLoading blocks overlapping requests, while hasLoadFirstData and visible decide whether a
 * hidden tab waits for onResume to reload.
 */
package com.sohu.focus.live.live.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.CityHolder
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.databinding.FragmentLiveFeedBinding
import com.sohu.focus.live.homepage.view.FocusHomeLiveFragment
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.live.home.adapter.LiveFeedAdapter
import com.sohu.focus.live.live.home.model.LiveFeedRoomBean
import com.sohu.focus.live.live.home.viewmodel.LiveFeedViewModel
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.util.Logcat

class LiveFeedFragment : Fragment() {

    private lateinit var binding: FragmentLiveFeedBinding
    /**
     * Scoped to the activity, so every feed fragment in that activity shares one view model and
     * reads its own entry in liveFeed by index.
     */
    private val viewModel: LiveFeedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveFeedViewModel::class.java)
    }
    private val feedList = ArrayList<LiveFeedRoomBean>()
    /**
     * The adapter holds this same list, so changing feedList and then calling notifyDataSetChanged
     * updates the grid.
     */
    private val adapter = LiveFeedAdapter(feedList)

    private val indexKey = "index"
    /**
     * Throws if the fragment was created without arguments, so it must be built through
     * newInstance.
     */
    private val index by lazy {
        requireArguments().getInt(indexKey)
    }

    private var visible = false
    private var isLoading = false
    private var hasLoadFirstData = false

    /**
     * The next page to request: success raises it, so after page one arrives it is 2, and
     * loadFirstData sets it back to 1.
     */
    private var pageNum = 1
    private var pageSize = 20

    /**
     * Starts at -1, so the first city value emitted is recorded; because the fragment is not yet
     * visible then, it blanks the panels and lets onResume do the first load.
     */
    private var cityId = -1

    /**
     * Compared by reference with ===, not by equals.
     */
    private var lastFeedResult: Any? = null

    fun newInstance(index: Int) = LiveFeedFragment().apply {
        val bundle = Bundle()
        bundle.putInt(indexKey, index)
        arguments = bundle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveFeedBinding.inflate(inflater)

        binding.rvFeed.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        binding.rvFeed.adapter = adapter
        binding.rvFeed.addItemDecoration(
            FocusHomeLiveFragment.GridSpaceItemDecoration(
                2,
                DensityUtils.dp2px(10)
            )
        )

        binding.refreshFeed.setOnRefreshListener {
            if (!isLoading) {
                loadFirstData()
            }
            // The indicator closes after 300 ms whether or not a request started or has returned.
            it.finishRefresh(300)
        }
        binding.refreshFeed.setOnLoadMoreListener {
            if (!isLoading) {
                loadMoreData()
            }
            it.finishLoadMore(300)
        }

        binding.btnReload.setOnClickListener {
            if (!isLoading) {
                loadFirstData()
            }
        }

        // Reload when the selected city changes; if hidden, clear and reload on next resume
        CityHolder.cityIdLiveData.observe(viewLifecycleOwner, {
            // For example, if the city goes from 1 to 3 while the tab is paused, the panels are
            // blanked and hasLoadFirstData is cleared so the next onResume reloads.
            if (cityId != it) {
                cityId = it
                if (visible) {
                    loadFirstData()
                } else {
                    showBlankView()
                    hasLoadFirstData = false
                }
            }
        })

        viewModel.liveFeed[index].observe(viewLifecycleOwner, {
            // A recreated view receives the last result again; it was already applied.
            if (it === lastFeedResult) return@observe
            lastFeedResult = it
            isLoading = false
            when (it) {
                is RequestResult.Success -> {
                    // A pageNum of 1 means this result answers loadFirstData.
                    if (pageNum == 1) {
                        hasLoadFirstData = true
                        feedList.clear()
                        if (it.data.liverooms.isNullOrEmpty()) {
                            showEmptyView()
                        } else {
                            showRecyclerView()
                        }
                    }
                    // Rises even when liverooms is null or empty.
                    pageNum++
                    it.data.liverooms?.let { rooms -> feedList.addAll(rooms) }
                    adapter.notifyDataSetChanged()
                }
                is RequestResult.Failure -> {
                    Logcat.error("liveFeed[$index] Failure: ${it.error}")
                    // pageNum is not advanced on failure, so the next load-more asks for the same
                    // page again.
                    if (pageNum == 1) {
                        showErrorView()
                    } else {
                        ToastUtil.show("获取数据失败")
                    }
                }
                is RequestResult.Error -> {
                    Logcat.error("liveFeed[$index] Error: ${it.exception}")
                    if (pageNum == 1) {
                        showErrorView()
                    } else {
                        ToastUtil.show("获取数据失败")
                    }
                }
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs before visible is set, so a city change deferred while paused is loaded here.
        if (!hasLoadFirstData) {
            loadFirstData()
        }
        visible = true
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    private fun loadFirstData() {
        pageNum = 1
        // Stays false until a page-one success, so leaving and returning to the tab before that
        // retries the load.
        hasLoadFirstData = false
        isLoading = true

        binding.rvFeed.scrollToPosition(0)
        // The city comes from the application's currentCityId, not from the cityId field.
        viewModel.getLiveFeed(
            index,
            FocusApplication.getApp().currentCityId,
            pageNum,
            pageSize
        )
    }

    private fun loadMoreData() {
        isLoading = true

        adapter.notifyDataSetChanged()
        // The request is sent 300 ms later, and pageNum is read at that moment.
        binding.rvFeed.postDelayed({
            viewModel.getLiveFeed(
                index,
                FocusApplication.getApp().currentCityId,
                pageNum,
                pageSize
            )
        }, 300)
    }

    private fun showEmptyView() {
        binding.llFeedEmpty.visibility = View.VISIBLE
        binding.rvFeed.visibility = View.GONE
        binding.llFeedError.visibility = View.GONE
    }

    private fun showErrorView() {
        binding.llFeedEmpty.visibility = View.GONE
        binding.rvFeed.visibility = View.GONE
        binding.llFeedError.visibility = View.VISIBLE
    }

    private fun showRecyclerView() {
        binding.llFeedEmpty.visibility = View.GONE
        binding.rvFeed.visibility = View.VISIBLE
        binding.llFeedError.visibility = View.GONE
    }

    /**
     * INVISIBLE hides all three panels but keeps their layout space, unlike GONE.
     */
    private fun showBlankView() {
        binding.llFeedEmpty.visibility = View.INVISIBLE
        binding.rvFeed.visibility = View.INVISIBLE
        binding.llFeedError.visibility = View.INVISIBLE
    }

    fun scrollToTop() {
        binding.rvFeed.scrollToPosition(0)
    }

}
