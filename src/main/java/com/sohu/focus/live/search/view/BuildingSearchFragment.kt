/*
 * Shows a paged list of building search results for the current city, with filter bars for area,
 * price, bedroom, more and sort. Each filter's choice lives in its own map, and loadFirstData
 * merges them into totalParams and asks the activity-scoped view model for page 0. Results come
 * back through LiveData observers, which fill buildingList and notify the adapter, while
 * loadMoreData reuses the same merged params for the next page. The filter panel only exists after
 * the filter factors request succeeds, so the filter bars do nothing until then.
 */
package com.sohu.focus.live.search.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.R
import com.sohu.focus.live.databinding.FragmentBuildingSearchBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.map.MapActivity
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.search.adapter.BuildingSearchAdapter
import com.sohu.focus.live.search.bean.BuildingContent
import com.sohu.focus.live.search.bean.BuildingSearchBean
import com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel
import com.sohu.focus.live.util.Logcat

class BuildingSearchFragment : Fragment() {

    /**
     * Scoped to the activity, so other screens of the same activity get this same instance; lazy,
     * so it is first built inside onCreateView.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuildingSearchViewModel::class.java)
    }
    private lateinit var binding: FragmentBuildingSearchBinding
    private val buildingList = ArrayList<BuildingContent>()
    /**
     * The adapter holds this same list instance, so the observer mutates buildingList in place and
     * then sends the matching notify call.
     */
    private val adapter = BuildingSearchAdapter(buildingList)
    /**
     * Stays null until buildingFilterFactors delivers a Success; the filter click handlers and the
     * retry button check it.
     */
    var filter: FilterPanel? = null
    private var isLoading = false
    /**
     * Set only when the first page has no matches and recommended rows are shown instead; while
     * true, load-more requests are skipped.
     */
    private var isNoData = false

    //分页需要使用
    private var page: Int = 0

    //具体分类筛选参数
    val areaParams = HashMap<String, Any>()
    val priceParams = HashMap<String, Any>()
    val bedroomParams = HashMap<String, Any>()
    val moreParams = HashMap<String, Any>()
    val sortParams = HashMap<String, Any>()
    /**
     * Rebuilt only in loadFirstData, so every later page is requested with the same filters as
     * page 0.
     */
    private val totalParams = HashMap<String, Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBuildingSearchBinding.inflate(inflater)
        initView()

        viewModel.searchBuildingData.observe(
            viewLifecycleOwner,
            Observer<RequestResult<BuildingSearchBean>> {
                // Cleared for every result type, so load-more can fire again even after a failure
                // or error.
                isLoading = false
                when (it) {
                    is RequestResult.Success -> {
                        binding.llNoNetwork.visibility = View.GONE
                        binding.refreshFeed.visibility = View.VISIBLE
                        adapter.photoDomain = "https://" + it.data.projectList.photoDomain

                        // On a later page, oldSize is the index of the last existing row. For
                        // example, with 10 rows it is 9; appending 10 more gives a size of 20,
                        // then row 9 is changed and rows 10 through 19 are inserted.
                        val oldSize =
                            if (page == 0) {
                                buildingList.clear()
                                0
                            } else {
                                buildingList.size - 1
                            }
                        val searchLoupan = it.data.projectList.projectListInfo.searchLoupan
                        // A null searchLoupan adds nothing and leaves isNoData as it was from the
                        // previous response.
                        searchLoupan?.apply {
                            if (content == null || content.isEmpty()) {//无数据
                                // An empty first page falls back to the recommended list, and the
                                // flag stops further paging.
                                if (page == 0) {//说明是第一次加载
                                    isNoData = true
                                    val recommendLoupan =
                                        it.data.projectList.projectListInfo.recommendLoupan
                                    recommendLoupan?.apply {
                                        buildingList.addAll(content)
                                    }
                                } else {
                                    // An empty later page keeps load-more enabled.
                                    isNoData = false
                                }
                            } else {//有数据
                                isNoData = false
                                buildingList.addAll(content)
                            }
                        }
                        // Set before the notify calls below, so rows that are bound again see the
                        // current flag.
                        adapter.isNoData = isNoData

                        if (page == 0) {
                            adapter.notifyDataSetChanged()
                        } else {
                            // The former last row is rebound too, so its divider shows again.
                            adapter.notifyItemChanged(oldSize)
                            adapter.notifyItemRangeInserted(oldSize + 1, buildingList.size - oldSize - 1)
                        }
                        // Only a Success advances the page; after a Failure or Error the next
                        // load-more asks for the same page again.
                        page++
                    }
                    is RequestResult.Failure -> {
                        // A Failure only logs; the list, page and visible views stay as they were.
                        Logcat.error("searchBuildingData Failure: ${it.error}")
                    }
                    is RequestResult.Error -> {
                        Logcat.error("searchBuildingData Error: ${it.exception}")
                        // On the first page an error swaps in the no-network view and empties the
                        // list; on later pages the loaded rows stay and only a toast is shown.
                        if (page == 0) {
                            binding.llNoNetwork.visibility = View.VISIBLE
                            binding.refreshFeed.visibility = View.GONE
                            buildingList.clear()
                            adapter.notifyDataSetChanged()
                        } else {
                            ToastUtil.show("网络请求异常")
                        }
                    }
                    else -> {}
                }
            })

        viewModel.buildingFilterFactors.observe(viewLifecycleOwner, Observer {
            when (it) {
                is RequestResult.Success -> {
                    // Each successful response builds a new panel over llFilter with the returned
                    // filter factors.
                    filter = FilterPanel(requireActivity(), binding.llFilter, it.data)
                }
                is RequestResult.Failure -> {
                    Logcat.error("buildingFilterFactors Failure: ${it.error}")
                }
                is RequestResult.Error -> {
                    Logcat.error("buildingFilterFactors Error: ${it.exception}")
                }
                else -> {}
            }
        })

        binding.btnRefresh.setOnClickListener {
            // Retry always reloads page 0 with the current filters, and fetches the filter factors
            // again only if they never loaded.
            loadFirstData()
            if (filter == null) {
                viewModel.getBuildingFilterFactors(FocusApplication.getInstance().currentCityId)
            }
            binding.llNoNetwork.visibility = View.GONE
            binding.refreshFeed.visibility = View.VISIBLE
        }

        binding.refreshFeed.setOnLoadMoreListener { refreshLayout ->
            if (!isLoading && !isNoData) loadMoreData()
            // The footer is closed after 300 ms whether or not a request was sent.
            refreshLayout.finishLoadMore(300)
        }

        // The first search and the filter request start together; neither waits for the other.
        loadFirstData()
        viewModel.getBuildingFilterFactors(FocusApplication.getInstance().currentCityId)

        return binding.root
    }

    private fun initView() {
        binding.rvBuilding.adapter = adapter
        binding.rvBuilding.layoutManager = LinearLayoutManager(context)
        binding.ivReturn.setOnClickListener { requireActivity().onBackPressed() }
        binding.tvSearch.setOnClickListener {
            FocusSearchActivity.naviToSearchHouseSuggest(requireActivity(), 1, it)
        }
        binding.ivMap.setOnClickListener {
            startActivity(Intent(requireActivity(), MapActivity::class.java))
        }

        // filter area
        binding.llFilterArea.setOnClickListener {
            // The bar is highlighted while the panel is open; setFilterListener later resets the
            // icon and picks its colors from the chosen result.
            filter?.apply {
                binding.tvFilterArea.setTextColor(Color.parseColor("#FF6644"))
                binding.ivFilterArea.setColorFilter(Color.parseColor("#FF6644"))
                binding.ivFilterArea.setImageResource(R.drawable.icon_build_search_filter_selected)
                onAreaFilter {
                    setFilterListener(binding.tvFilterArea, binding.ivFilterArea, areaParams, it)
                }
            }
        }

        // filter price
        binding.llFilterPrice.setOnClickListener {
            filter?.apply {
                binding.tvFilterPrice.setTextColor(Color.parseColor("#FF6644"))
                binding.ivFilterPrice.setColorFilter(Color.parseColor("#FF6644"))
                binding.ivFilterPrice.setImageResource(R.drawable.icon_build_search_filter_selected)
                onPriceFilter {
                    setFilterListener(binding.tvFilterPrice, binding.ivFilterPrice, priceParams, it)
                }
            }
        }

        // filter bedroom
        binding.llFilterBedroom.setOnClickListener {
            filter?.apply {
                binding.tvFilterBedroom.setTextColor(Color.parseColor("#FF6644"))
                binding.ivFilterBedroom.setColorFilter(Color.parseColor("#FF6644"))
                binding.ivFilterBedroom.setImageResource(R.drawable.icon_build_search_filter_selected)
                onBedroomFilter {
                    setFilterListener(
                        binding.tvFilterBedroom,
                        binding.ivFilterBedroom,
                        bedroomParams,
                        it
                    )
                }
            }
        }
        // filter "更多"
        binding.llFilterMore.setOnClickListener {
            filter?.apply {
                binding.tvFilterMore.setTextColor(Color.parseColor("#FF6644"))
                binding.ivFilterMore.setColorFilter(Color.parseColor("#FF6644"))
                binding.ivFilterMore.setImageResource(R.drawable.icon_build_search_filter_selected)
                onMoreFilter {
                    setFilterListener(binding.tvFilterMore, binding.ivFilterMore, moreParams, it)
                }
            }
        }

        // filter sort
        binding.ivFilterSort.setOnClickListener {
            // Sort has no text label, so only the icon tint changes, and its result is handled
            // inline instead of through setFilterListener.
            filter?.apply {
                binding.ivFilterSort.setColorFilter(Color.parseColor("#FF6644"))
                onSortFilter {
                    if (it.isNotEmpty()) {
                        binding.ivFilterSort.setColorFilter(Color.parseColor("#FF6644"))
                    } else {
                        binding.ivFilterSort.setColorFilter(Color.parseColor("#666666"))
                    }
                    // Map equality compares contents, so choosing the same options again does not
                    // trigger a reload.
                    if (sortParams != it) {
                        sortParams.clear()
                        sortParams.putAll(it)
                        loadFirstData()
                    }
                }
            }
        }
    }

    /**
     * Resets paging and scrolls to the top before the new first page arrives.
     */
    private fun loadFirstData() {
        page = 0
        isLoading = true
        binding.rvBuilding.scrollToPosition(0)
        totalParams.clear()
        // The later putAll calls overwrite the earlier ones, so on a shared key the value from
        // sortParams wins over moreParams, and so on back to areaParams.
        totalParams.putAll(areaParams)
        totalParams.putAll(priceParams)
        totalParams.putAll(bedroomParams)
        totalParams.putAll(moreParams)
        totalParams.putAll(sortParams)
        viewModel.searchBuild(
            FocusApplication.getInstance().currentCityId,
            page,
            totalParams
        )
    }

    /**
     * Uses the page that the last Success already advanced, so no increment happens here.
     */
    private fun loadMoreData() {
        isLoading = true
        viewModel.searchBuild(
            FocusApplication.getInstance().currentCityId,
            page,
            totalParams
        )
    }

    /**
     * Shared result handler for the area, price, bedroom and more panels; an empty newParams means
     * that filter was cleared.
     */
    fun setFilterListener(
        textView: TextView, imageView: ImageView,
        oldParams: HashMap<String, Any>,
        newParams: HashMap<String, Any>
    ) {
        // The selected arrow set when the panel opened is always swapped back to the unselected
        // one, and only the tint shows whether a filter is active.
        imageView.setImageResource(R.drawable.icon_build_search_filter_unselected)
        if (newParams.isNotEmpty()) {
            textView.setTextColor(Color.parseColor("#FF6644"))
            imageView.setColorFilter(Color.parseColor("#FF6644"))
        } else {
            textView.setTextColor(Color.parseColor("#1F1F1F"))
            imageView.setColorFilter(Color.parseColor("#D9D9D9"))
        }
        // The contents are copied into the existing map instead of swapping the reference, because
        // loadFirstData reads these same map fields.
        if (oldParams != newParams) {
            oldParams.clear()
            oldParams.putAll(newParams)
            loadFirstData()
        }
    }

}
