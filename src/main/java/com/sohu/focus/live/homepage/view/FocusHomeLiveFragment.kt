/*
 * Shows a paged, two-column grid of live broadcasts for the current city and opens a live room
 * when an item is tapped. Requests go through an activity-scoped HomePageViewModel. One liveFeed
 * observer both fills the first page and appends later pages, choosing between them by the current
 * pageNum. The flags visible, isLoading, hasLoadFirstData and pauseMore are shared by lifecycle
 * callbacks, observers and the scroll listener to decide when to load again. Loading more is
 * driven by the adapter's footer, and after a failed page it stays paused until the user scrolls
 * fully to the last item.
 */
package com.sohu.focus.live.homepage.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.CityHolder
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.base.callback.ActionCallback
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.databinding.FragmentHomeLiveLayoutBinding
import com.sohu.focus.live.homepage.model.HomePageLiveBean
import com.sohu.focus.live.homepage.view.adapter.FocusHomeLiveAdapter
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView
import com.sohu.focus.live.homepage.viewmodel.HomePageViewModel
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher
import com.sohu.focus.live.live.publisher.model.RoomModel
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.sohu.focus.live.util.ActionGuard

class FocusHomeLiveFragment : FocusBaseFragment() {

    private lateinit var binding: FragmentHomeLiveLayoutBinding

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity; this is how refresh signals and the tab field reach this
     * fragment.
     */
    private val viewModel: HomePageViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(HomePageViewModel::class.java)
    }
    private var adapter: FocusHomeLiveAdapter? = null
    /**
     * True once a first page has arrived. onResume reloads while it is false, and a refresh
     * received in the background clears it so the reload happens on return.
     */
    private var hasLoadFirstData = false
    private var isLoading = false
    /**
     * Set in onResume and cleared in onPause; it decides whether a refresh reloads at once or is
     * deferred.
     */
    private var visible = false
    /**
     * Set when loading a later page fails. The scroll listener then resumes the adapter's footer
     * once the last item is fully visible.
     */
    private var pauseMore = false
    /**
     * Page index sent with each request, starting at 1. The result observer compares it with 1 to
     * choose between replacing and appending.
     */
    private var pageNum = 1
    private var pageSize = 20
    private var cityId = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home_live_layout, container, false
        )
        // A refresh reloads immediately only when the fragment is resumed and no request is
        // outstanding. Otherwise, clearing hasLoadFirstData makes the next onResume load page 1.
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            if (visible && !isLoading) {
                loadFirstData()
            } else {
                hasLoadFirstData = false
            }
        })
        // Only a real change of city id counts. When hidden, all three views are made invisible so
        // the previous city's content is not shown on return.
        CityHolder.cityIdLiveData.observe(viewLifecycleOwner, Observer {
            if (cityId != it) {
                cityId = it
                if (!visible) {
                    showBlankView()
                }
            }
        })
        // Any result, success or not, ends the outstanding request.
        viewModel.liveFeed.observe(viewLifecycleOwner, Observer { lce ->
            isLoading = false
            when (lce) {
                is RequestResult.Success -> {
                    // Page 1 replaces the adapter contents and picks the empty or list view; later
                    // pages only append and lift the pause.
                    if (pageNum == 1) {
                        if (lce.data.liveDetails.cityLiveList.list == null || lce.data.liveDetails.cityLiveList.list!!.isEmpty()) {
                            showEmptyView()
                        } else {
                            showRecyclerView()
                        }
                        hasLoadFirstData = true
                        adapter?.clear()
                        adapter?.addAll(lce.data.liveDetails.cityLiveList.list)
                    } else {
                        pauseMore = false
                        adapter?.addAll(lce.data.liveDetails.cityLiveList.list)
                    }
                }
                is RequestResult.Failure -> {
                    if (pageNum == 1) {
                        showErrorView()
                    } else {
                        // Rolling pageNum back makes the next onMoreShow increment it to the same
                        // page again: a failed page 3 leaves pageNum at 2, and the retry requests
                        // 3.
                        pageNum--
                        adapter?.pauseMore()
                        pauseMore = true
                        val str = ""
                        ToastUtil.show(str)
                    }
                }
                is RequestResult.Error -> {
                    // Handled like Failure: page 1 shows the error view with its reload button,
                    // and later pages pause the footer.
                    if (pageNum == 1) {
                        showErrorView()
                    } else {
                        pageNum--
                        adapter?.pauseMore()
                        pauseMore = true
                        val str = ""
                        ToastUtil.show(str)
                    }
                }
            }
        })
        initView()
        return binding.root
    }

    private fun initView() {
        adapter = FocusHomeLiveAdapter(context)
        // Two spans, matching the spanCount passed to GridSpaceItemDecoration.
        val linearLayoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                DensityUtils.dp2px(
                    requireContext(),
                    10f
                )
            )
        )
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The tapped item's fields are copied into a RoomModel.RoomData, with
                // scheduledTime and type turned into strings. The launch itself runs inside
                // ActionGuard.guard's callback.
                val data = adapter?.getItem(position)
                val roomData = RoomModel.RoomData()
                roomData.status = data?.status!!
                roomData.id = data.id
                roomData.liveRtmpUrl = data.liveRtmpUrl
                roomData.hostId = data.host?.id
                roomData.chatroomId = data.chatroomId
                roomData.title = data.title
                roomData.scheduledTime = data.scheduledTime.toString()
                roomData.type = data.type.toString()
                ActionGuard.guard(
                    21,
                    100,
                    object : ActionCallback {
                        override fun onAction() {
                            LiveRoomLauncher(activity).launch(roomData)
                        }
                    })
            }
        })
        val scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A paused footer is resumed only when scrolling stops with the last adapter item
                // completely visible, which lets onMoreShow fire again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                    val totalItemCount = layoutManager.itemCount
                    if (lastVisibleItem == totalItemCount - 1) {
                        if (pauseMore) {
                            adapter?.resumeMore()
                        }
                    }
                }
            }
        }
        binding.recyclerView.addOnScrollListener(scrollListener)

        adapter?.setMore(
            R.layout.item_home_page_feed_new_house_footer,
            object : RecyclerArrayAdapter.OnMoreListener {

                // Called when the footer becomes visible; it requests the next page.
                override fun onMoreShow() {
                    loadMoreData()
                }

                override fun onMoreClick() {

                }
            })
        binding.btnReload.setOnClickListener {
            loadFirstData()
        }
    }

    private fun showEmptyView() {
        binding.llFeedEmpty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.llFeedError.visibility = View.GONE
    }

    private fun showErrorView() {
        binding.llFeedEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.llFeedError.visibility = View.VISIBLE
    }

    private fun showRecyclerView() {
        binding.llFeedEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.llFeedError.visibility = View.GONE
    }

    private fun showBlankView() {
        binding.llFeedEmpty.visibility = View.INVISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
        binding.llFeedError.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        viewModel.tab = 1
        if (!hasLoadFirstData) {
            loadFirstData()
        }
        visible = true
    }

    override fun onPause() {
        super.onPause()
        visible = false
    }

    /**
     * Resets paging state and scrolls to the top before requesting page 1. isLoading is set so
     * that a refresh arriving meanwhile does not start another request. The city comes from
     * FocusApplication, not from the cityId field.
     */
    private fun loadFirstData() {
        pageNum = 1
        hasLoadFirstData = false
        isLoading = true
        pauseMore = false
        binding.recyclerView.scrollToPosition(0)
        binding.llFeedError.visibility = View.GONE
        val focusApplication = FocusApplication.getApp()
        viewModel.getLiveFeed(
            focusApplication.getCurrentCityId(),
            pageNum, pageSize
        )
    }

    /**
     * Advances pageNum before the request so the observer treats the response as an appended page.
     */
    private fun loadMoreData() {
        pageNum++
        isLoading = true
        val focusApplication = FocusApplication.getApp()
        viewModel.getLiveFeed(
            focusApplication.getCurrentCityId(),
            pageNum, pageSize
        )
    }

    /**
     * Adds horizontal gaps between grid columns. With spanCount 2 and a spacing of 10 px, column 0
     * gets left 0 and right 5, and column 1 gets left 5 and right 0. The two items end up 10 px
     * apart and flush with the edges.
     */
    class GridSpaceItemDecoration(val spanCount: Int, val columnSpacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Header views of a RecyclerArrayAdapter get no offsets. Positions are counted from
            // the first non-header item so that column numbers start at 0.
            var headerCount = 0
            parent.adapter?.let {
                if (it is RecyclerArrayAdapter<*>) {
                    headerCount = it.headerCount
                }
            }
            // 不对头部做处理
            if (position >= headerCount) {
                val column = (position - headerCount) % spanCount
                outRect.left = column * columnSpacing / 2
                outRect.right = if (column != spanCount - 1) columnSpacing / 2 else 0
            }
        }
    }

    /**
     * Reads the lateinit binding, so it only works after onCreateView has run.
     */
    override fun getRecyclerView(): FocusFeedRecyclerView {
        return binding.recyclerView
    }
}
