/*
 * Shows a paged feed list with separate empty, error and blank states, switched by changing view
 * visibility. Requests go through the activity-scoped HomePageViewModel with the current city id,
 * the page number and a page size of 20. Results come back on the homeFitmentFeed LiveData: page 1
 * replaces the list and later pages are appended. The adapter's footer appearing triggers the next
 * page; if a later page fails, pageNo is rolled back and the footer is paused until the user
 * scrolls to the last item. The flags hasLoadFirstData, visiable and isLoading decide whether a
 * refresh signal or onResume starts a new first-page load.
 */
package com.sohu.focus.live.homepage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.CityHolder
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.databinding.FragmentHomeInformationLayoutBinding
import com.sohu.focus.live.homepage.view.adapter.FocusHomeFitmentAdapter
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView
import com.sohu.focus.live.homepage.viewmodel.HomePageViewModel
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity

class FocusHomeFitmentFragment: FocusBaseFragment() {
    private lateinit var binding: FragmentHomeInformationLayoutBinding
    private var adapter : FocusHomeFitmentAdapter? = null
    /**
     * Set true when a later page fails; the scroll listener reads it to decide whether to resume
     * the footer.
     */
    private var pauseMore: Boolean = false
    /**
     * Set true by each request and cleared when any result arrives; refresh signals are ignored
     * while it is true.
     */
    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home_information_layout, container, false
        )

        // A refresh reloads page 1 only while the fragment is resumed and idle; otherwise clearing
        // hasLoadFirstData makes the next onResume do the load.
        viewModel.refresh.observe(viewLifecycleOwner) {
            if (visiable && !isLoading) {
                loadFirstData()
            } else {
                hasLoadFirstData = false
            }
        }

        // A city change while the fragment is not resumed hides all three views, so the old city's
        // content is not shown.
        CityHolder.cityIdLiveData.observe(viewLifecycleOwner) { s ->
            if (s != cityId) {
                cityId = s
                if (!visiable) {
                    showBlankView()
                }
            }

        }

        viewModel.homeFitmentFeed.observe(viewLifecycleOwner) {
            isLoading = false
            if (it is RequestResult.Success) {
                // pageNo still holds the page that was requested, because loadFirstData and
                // loadMoreData set it before calling the view model.
                if (pageNo == 1) {
                    if (it.data.list.isNullOrEmpty()) {
                        showEmptyView()
                    }else {
                        showRecyclerView()
                    }
                    hasLoadFirstData = true
                    adapter?.clear()
                    adapter?.addAll(it.data.list)
                } else {
                    pauseMore = false
                    adapter?.addAll(it.data.list)

                }
            }else if (it is RequestResult.Failure) {
                if (pageNo == 1) {
                    showErrorView()
                } else {
                    // Rolling back makes the next footer show request the same page again; for
                    // example, a failed page 3 returns pageNo to 2, and the retry asks for 3.
                    pageNo--
                    adapter?.pauseMore()
                    pauseMore = true
                    ToastUtil.show("")
                }
            }else if (it is RequestResult.Error) {
                // Handled the same way as Failure.
                if (pageNo == 1) {
                    showErrorView()
                } else {
                    pageNo--
                    adapter?.pauseMore()
                    pauseMore = true
                    ToastUtil.show("")
                }
            }
        }
        initView()
        return binding.root
    }

    /**
     * Scoped to the activity, so fragments of the same activity get the same view model instance
     * and its LiveData.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }
    private var pageNo = 1
    private var pageSize = 20
    private var hasLoadFirstData = false
    private var visiable = false
    /**
     * Starts at -1 until the first city value is observed.
     */
    private var cityId: Int = -1

    fun initView() {
        adapter = FocusHomeFitmentAdapter(context)
        binding.rvFeed.adapter = adapter
        binding.rvFeed.layoutManager = LinearLayoutManager(context)
        adapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val item = adapter?.getItem(position)
                val url = "https://m.home.example/" + item?.citySuffix + "" + item?.desId + ".html"
                FocusWebViewActivity.naviToWebView(
                    requireContext(),
                    WebViewParams.Builder().url(url).build()
                )
            }
        })
        val o = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Runs only when scrolling stops, the last item is completely visible and a
                // previous load failed; resuming the footer lets onMoreShow call loadMoreData
                // again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val lastCompletelyVisibleItemPosition =
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    val itemCount = layoutManager.itemCount
                    if ((lastCompletelyVisibleItemPosition == (itemCount - 1)) && pauseMore) {
                        adapter?.resumeMore()
                    }
                }
            }
        }
        binding.rvFeed.addOnScrollListener(o)
        // Paging is driven by the footer becoming visible; a click on the footer does nothing.
        adapter?.setMore(R.layout.item_home_page_feed_new_house_footer,
            object : RecyclerArrayAdapter.OnMoreListener {
                override fun onMoreShow() {
                    loadMoreData()
                }

                override fun onMoreClick() {

                }

            })
        // Retries from page 1 after the error state.
        binding.btnReload.setOnClickListener {
            loadFirstData()
        }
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
     * INVISIBLE keeps each view's layout space, unlike the GONE used by the other state methods.
     */
    private fun showBlankView() {
        binding.llFeedEmpty.visibility = View.INVISIBLE
        binding.rvFeed.visibility = View.INVISIBLE
        binding.llFeedError.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        // The tab value 3 is written to the shared view model on every resume.
        viewModel.tab = 3
        if (!hasLoadFirstData) {
            loadFirstData()
        }
        // Set after the possible load, so this visiable flag is still false during the first-page
        // request that onResume starts.
        visiable = true
    }

    override fun onPause() {
        super.onPause()
        visiable = false
    }

    private fun loadFirstData() {
        pageNo = 1
        hasLoadFirstData = false
        isLoading = true
        // Scrolls back to the top and hides the error panel before the request; the empty or list
        // state is chosen when the result arrives.
        binding.rvFeed.scrollToPosition(0)

        binding.llFeedError.visibility = View.GONE
        viewModel.getHomeFitmentFeed(FocusApplication.getInstance().currentCityId, pageNo, pageSize)
    }

    private fun loadMoreData() {
        // Incremented before the request so the observer sees the new page number; a failure
        // undoes the increment.
        pageNo += 1
        isLoading = true

        viewModel.getHomeFitmentFeed(FocusApplication.getInstance().currentCityId, pageNo, pageSize)
    }

    /**
     * Gives the base fragment access to the feed list view.
     */
    override fun getRecyclerView(): FocusFeedRecyclerView {
        return binding.rvFeed
    }
}
