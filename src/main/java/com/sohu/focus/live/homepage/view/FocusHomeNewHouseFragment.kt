/*
 * Shows a paged, scrolling list of new-house feed entries mixed with video and feed ads. Its view
 * model is shared with the host activity. Lifecycle callbacks and the refresh signal start page
 * requests. Observers store the ad and feed results, then bump requestSignal, whose observer
 * rebuilds feedList and tells NewHouseAdapter to redraw. The flags isLoading, hasLoadFirstData,
 * refreshPending and visiable keep one feed request in flight at a time and hold reloads until the
 * fragment is shown.
 */
package com.sohu.focus.live.homepage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.CityHolder
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.databinding.FragmentHomeNewHouseLayoutBinding
import com.sohu.focus.live.homepage.model.HomePageAdBean
import com.sohu.focus.live.homepage.model.NewHouseFeedBean
import com.sohu.focus.live.homepage.model.NewHouseFeedContent
import com.sohu.focus.live.homepage.model.NewHouseFeedItem
import com.sohu.focus.live.homepage.model.NewHouseFeedType
import com.sohu.focus.live.homepage.view.adapter.NewHouseAdapter
import com.sohu.focus.live.homepage.viewmodel.HomePageViewModel
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.util.Logcat

class FocusHomeNewHouseFragment : FocusBaseFragment() {

    private lateinit var binding: FragmentHomeNewHouseLayoutBinding
    /**
     * Scoped to the activity, so refresh, loading, tab and the request results are shared with
     * anything else in that activity using HomePageViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
    }
    private var hasLoadFirstData = false   //是否加载过第一页
    /**
     * True from sending a feed request until its result is observed; while true, scroll-triggered
     * loads are skipped and refreshes are deferred.
     */
    private var isLoading = false
    /**
     * Set when a refresh arrives during a load; the feed observer acts on it after that load
     * answers.
     */
    private var refreshPending = false
    /**
     * True between onResume and onPause.
     */
    private var visiable = false
    private val feedList = ArrayList<NewHouseFeedItem>()
    /**
     * The adapter is built on this same list, so edits to feedList appear only after a notify
     * call.
     */
    private val adapter = NewHouseAdapter(feedList)

    private var feedData: List<NewHouseFeedContent>? = null      //信息流Feed item 数据
    private var adData: HomePageAdBean? = null      //广告数据
    /**
     * The value is only a timestamp; every set wakes the rebuild observer.
     */
    private val requestSignal = MutableLiveData(0L) //请求返回后触发列表重建
    /**
     * Null means no answer yet for the current first-page load or city; page 1 is built only when
     * this and adHttpResult are both non-null.
     */
    private var feedHttpResult: RequestResult<NewHouseFeedBean>? = null
    private var adHttpResult: RequestResult<HomePageAdBean>? = null
    /**
     * Last requested feed page; at 1 every result rebuilds the list from scratch.
     */
    private var page = 1
    private var cityId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new_house_layout, container, false)

        // Reload only when shown and idle. Otherwise clearing the flag makes the next onResume
        // load page 1; a refresh during a load, if shown, reloads page 1 once that load answers.
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            if (visiable && !isLoading) {
                loadFirstData()
            } else {
                hasLoadFirstData = false
                refreshPending = isLoading
            }
        })

        // A new city drops both held results so the page-1 rebuild waits for fresh answers; cityId
        // starts at -1, so the first emitted id also counts as a change.
        CityHolder.cityIdLiveData.observe(viewLifecycleOwner, Observer {
            if (cityId != it) {
                cityId = it
                adHttpResult = null
                feedHttpResult = null
                if (!visiable) {
                    // Off screen, both list and empty view go INVISIBLE until a full page-1
                    // rebuild sets them again.
                    showBlankView()
                }
            }
        })

        viewModel.adList.observe(viewLifecycleOwner) {
            adHttpResult = it
            if (it is RequestResult.Success) {
                adData = it.data
            } else if (it is RequestResult.Failure) {
                Logcat.error("adList Failure: ${it.error}")
            } else if (it is RequestResult.Error) {
                Logcat.error("adList Error: ${it.exception}")
            }
            // Signals after failures too, so page 1 can still be built from the feed alone once
            // both results are held.
            requestSignal.value = System.currentTimeMillis()
        }

        viewModel.newHouseFeed.observe(viewLifecycleOwner) {
            var requestState = 0
            feedHttpResult = it
            isLoading = false
            // 1 after any answer; loadMoreData sets 0 while the next page loads.
            adapter.loadMoreState = 1
            if (it is RequestResult.Success) {
                hasLoadFirstData = true
                // Null when projectFeed is null, which makes the page-1 rebuild show the empty
                // view.
                feedData = it.data.projectList.projectFeed?.content
                val dPart = it.data.projectList.photoDomain
                val fullDomain = "http://$dPart"
                adapter.photoDomain = fullDomain
                requestState = 1
            } else if (it is RequestResult.Failure) {
                Logcat.error("newHouseFeed Failure: ${it.error}")
                requestState = 2
            } else if (it is RequestResult.Error) {
                Logcat.error("newHouseFeed Error: ${it.exception}")
                requestState = 2
            }
            // Bumps the counter in the first slot on every answer and passes 0 for an unrecognised
            // result, 1 for success, 2 for failure or error.
            viewModel.loading.value = Pair(viewModel.loading.value!!.first + 1, requestState)
            requestSignal.value = System.currentTimeMillis()
            // A failed page is handed back: if page 3 fails, page returns to 2, so the next scroll
            // asks for page 3 again; page 1 stays 1.
            if (requestState == 2 && page > 1) {
                page--
            }
            // Runs after isLoading was cleared, so loadFirstData can start at once; if hidden, the
            // cleared hasLoadFirstData makes onResume load page 1.
            if (refreshPending) {
                refreshPending = false
                hasLoadFirstData = false
                if (visiable) {
                    loadFirstData()
                }
            }
        }

        requestSignal.observe(viewLifecycleOwner) {
            if (page == 1) {
                // If either result is still missing, the list stays empty and view visibility is
                // left unchanged.
                feedList.clear()
                if (adHttpResult != null && feedHttpResult != null) {
                    if (!feedData.isNullOrEmpty()) {
                        // Only the first video ad is used, placed above every feed entry.
                        adData?.videoAd?.getOrNull(0)?.let { video ->
                            feedList.add(NewHouseFeedItem(NewHouseFeedType.VideoAd, video))
                        }

                        feedData!!.forEachIndexed { index, content ->
                            if (index == 0 && adData?.feedAd?.firstOrNull()?.index == 1) {
                                adData?.feedAd?.firstOrNull()?.let {
                                    feedList.add(NewHouseFeedItem(NewHouseFeedType.FeedAd, it))
                                }
                            }
                            feedList.add(NewHouseFeedItem(NewHouseFeedType.Feed, content))
                            // The last feed ad is placed only if its index is 4: after the third
                            // entry, or after the last when there are fewer than four. With 2
                            // entries this gives Feed, Feed, ad; with 10 entries, three Feeds, the
                            // ad, then seven Feeds.
                            if ((index == feedData!!.size - 1 && feedData!!.size < 4) || index == 2) {
                                val adItem = adData?.feedAd?.getOrNull(adData?.feedAd?.lastIndex ?: 0)
                                if (adItem?.index == 4) {
                                    feedList.add(NewHouseFeedItem(NewHouseFeedType.FeedAd, adItem))
                                }
                            }
                        }
                    }
                    // Ads are added only alongside feed entries, so empty means no feed content.
                    if (feedList.isEmpty()) {
                        binding.rvFeed.visibility = View.GONE
                        binding.llFeedEmpty.visibility = View.VISIBLE
                    } else {
                        binding.rvFeed.visibility = View.VISIBLE
                        binding.llFeedEmpty.visibility = View.GONE
                    }
                }
            } else {
                // Later pages append only the newest page's entries; a failed page adds nothing.
                if (feedHttpResult is RequestResult.Success) {
                    feedData?.forEach {
                        feedList.add(NewHouseFeedItem(NewHouseFeedType.Feed, it))
                    }
                }
            }
            adapter.notifyDataSetChanged()
        }

        initView()

        return binding.root
    }

    private fun initView() {
        binding.rvFeed.adapter = adapter
        binding.rvFeed.layoutManager = LinearLayoutManager(context)
        binding.rvFeed.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.rvFeed.layoutManager as LinearLayoutManager
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val itemCount = layoutManager.itemCount
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Loads more once the last visible item is among the final two, checked only
                    // when scrolling stops. For example, with 20 items this fires at position 18
                    // or 19.
                    if (lastVisiblePosition > itemCount - 3) {
                        if (isLoading) {
                            return
                        }
                        loadMoreData()
                    }
                }
            }
        })
    }

    private fun showBlankView() {
        binding.llFeedEmpty.visibility = View.INVISIBLE
        binding.rvFeed.visibility = View.INVISIBLE
    }

    private fun loadFirstData() {
        // Clears feedHttpResult but keeps adHttpResult, so the page-1 rebuild waits for this feed
        // answer while reusing held ads.
        page = 1
        isLoading = true
        hasLoadFirstData = false
        feedHttpResult = null
        binding.rvFeed.scrollToPosition(0)
        // Uses the application's current city id, not the cityId field.
        viewModel.getNewHouseFeed(FocusApplication.getApp().getCurrentCityId(), page)
    }

    private fun loadMoreData() {
        // Incremented before the request; the feed observer lowers it again if that page fails.
        page++
        isLoading = true
        // Marks the adapter as loading more and redraws so that state shows.
        adapter.loadMoreState = 0
        adapter.notifyDataSetChanged()
        viewModel.getNewHouseFeed(FocusApplication.getApp().getCurrentCityId(), page)
    }

    override fun onResume() {
        super.onResume()

        // Records tab 0 in the shared view model on each resume.
        viewModel.tab = 0

        // Loads page 1 if none has loaded since the last deferred refresh; this runs before
        // visiable is set.
        if (!hasLoadFirstData) {
            loadFirstData()
        }
        visiable = true
        // Video ads play only while resumed; they pause in onPause and the player is released in
        // onDestroy.
        adapter.setVideoAdPlayStatus(true)
    }

    override fun onPause() {
        super.onPause()
        visiable = false
        adapter.setVideoAdPlayStatus(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releasePlayer()
    }

    /**
     * Valid only after onCreateView has inflated binding.
     */
    override fun getRecyclerView() = binding.rvFeed
}
