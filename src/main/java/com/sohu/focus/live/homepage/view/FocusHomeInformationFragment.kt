/*
 * Shows a paged news feed in a list, fetched through a HomePageViewModel shared with the host
 * activity. loadFirstData and loadMoreData set pageNo and isLoading and then ask the view model
 * for that page. The newsFeed observer takes the result: page 1 replaces the list and picks the
 * list, empty or error panel, while later pages are appended. A failed later page rolls pageNo
 * back and pauses the footer, and scrolling back to the bottom resumes it so the same page is
 * asked for again. The visiable flag, set in onResume and onPause, decides whether a refresh
 * signal reloads at once or waits for the next onResume through hasLoadFirstData.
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
import com.sohu.focus.live.homepage.view.adapter.FocusHomeInformationAdapter
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView
import com.sohu.focus.live.homepage.viewmodel.HomePageViewModel
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity

class FocusHomeInformationFragment : FocusBaseFragment() {

    private lateinit var binding: FragmentHomeInformationLayoutBinding
    /**
     * Set to true only after a page-1 success, and cleared when a reload starts or a refresh
     * arrives while the page can't reload. onResume reloads whenever it is false.
     */
    private var hasLoadFirstData = false
    /**
     * Set to true when a request is sent and back to false on any result. The refresh observer
     * checks it so it doesn't start a second first-page load while one is running.
     */
    private var isLoading = false
    /**
     * Set to true after a later page fails, so the scroll listener knows the footer is paused and
     * waiting to be resumed.
     */
    private var pauseMore = false
    private var visiable = false
    private val viewModel: HomePageViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            HomePageViewModel::class.java)
    }
    private var adapter: FocusHomeInformationAdapter? = null

    /**
     * The page last asked for. It goes up before a load-more request and back down if that request
     * fails, so it always names the last page that loaded.
     */
    private var pageNo = 1
    private var pageSize = 20
    private var cityId = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_home_information_layout,
            container,
            false)
        // A refresh while the page is on screen and idle reloads at once. Otherwise only the flag
        // is cleared, and the reload happens on the next onResume.
        viewModel.refresh.observe(viewLifecycleOwner, {
            if (visiable && !isLoading) {
                loadFirstData()
            } else {
                hasLoadFirstData = false
            }
        })

        CityHolder.cityIdLiveData.observe(viewLifecycleOwner, {
            if (cityId != it) {
                cityId = it
                // 不在当前页时先显示空白
                if (!visiable) {
                    showBlankView()
                }
            }
        })
        viewModel.newsFeed.observe(viewLifecycleOwner, {
            isLoading = false
            when (it) {
                is RequestResult.Success -> {
                    //新闻域名赋值
                    val list = it.data.newsList.newsListData.list
                    // Each item gets the photo domain from the response before it reaches the
                    // adapter.
                    list?.forEach { item->
                        item.domain = it.data.newsList.photoDomain
                    }
                    if (pageNo == 1) {
                        if (it.data.newsList.newsListData.list.isNullOrEmpty()) {
                            showEmptyView()
                        } else {
                            showRecyclerView()
                        }

                        // Set only in the page-1 branch, and set even when the list is empty, so
                        // an empty feed is not fetched again on every resume.
                        hasLoadFirstData = true
                        adapter?.clear()
                        adapter?.addAll(it.data.newsList.newsListData.list)
                    } else {
                        pauseMore = false

                        adapter?.addAll(it.data.newsList.newsListData.list)
                    }
                }
                is RequestResult.Failure -> {
                    if (pageNo == 1) {
                        showErrorView()
                    } else {
                        // Rolls back the increment from loadMoreData. For example, if page 3
                        // fails, pageNo drops back to 2, and the next onMoreShow raises it to 3
                        // again, so the same page is retried.
                        pageNo--
                        adapter?.pauseMore()
                        pauseMore = true
                        ToastUtil.show("")
                    }
                }
                is RequestResult.Error -> {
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
        })
        initView()
        return binding.root
    }

    fun initView() {
        adapter = FocusHomeInformationAdapter(context)
        binding.rvFeed.adapter = adapter
        binding.rvFeed.layoutManager = LinearLayoutManager(context)

        adapter?.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val url = "https:${adapter?.getItem(position)?.url}"
                FocusWebViewActivity.naviToWebView(requireContext(), WebViewParams.Builder()
                    .url(url).build())
            }
        })
        binding.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Resumes loading only when the last item, which is the footer, is fully
                    // visible after scrolling stops and an earlier load-more failed. A paused
                    // footer therefore retries only when the user comes back to the end of the
                    // list.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1 && pauseMore) {
                        adapter?.resumeMore()
                    }
                }
            }
        })
        // Each time the footer comes into view, onMoreShow fires and loads the next page.
        adapter?.setMore(R.layout.item_home_page_feed_new_house_footer, object : RecyclerArrayAdapter.OnMoreListener {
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

    private fun showBlankView() {
        // INVISIBLE keeps each panel's space in the layout while hiding what it shows, unlike the
        // GONE used by the other show methods.
        binding.llFeedEmpty.visibility = View.INVISIBLE
        binding.rvFeed.visibility = View.INVISIBLE
        binding.llFeedError.visibility = View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()

        viewModel.tab = 2
        if (!hasLoadFirstData) {
            loadFirstData()
        }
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
        pauseMore = false
        // Scrolls to the top before the list is replaced, so the reloaded page 1 is shown from its
        // start.
        binding.rvFeed.scrollToPosition(0)
        binding.llFeedError.visibility = View.GONE
        viewModel.getNewsFeed(FocusApplication.getInstance().currentCityId, pageNo, pageSize)
    }

    private fun loadMoreData() {
        // Raised before the request, so the observer can tell this is a later page when the result
        // comes in. A failure lowers it again.
        pageNo++
        isLoading = true
        viewModel.getNewsFeed(FocusApplication.getInstance().currentCityId, pageNo, pageSize)
    }

    override fun getRecyclerView(): FocusFeedRecyclerView {
        return binding.rvFeed
    }
}
