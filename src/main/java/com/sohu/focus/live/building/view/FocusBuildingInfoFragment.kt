/*
 * Shows a building's detail page as a tabbed list of sections that stay in sync with a tab bar. It
 * first requests the presale licenses, because they decide whether a license section exists and so
 * fix the tab titles and the section order. It then requests the detail record and flattens it
 * into a shared map from label to display text. The outer adapter draws one card per section plus
 * a final disclaimer row, and each card holds an inner list that either looks its labels up in
 * that map or draws license rows. Touching the list lets the scroll position pick the tab, while
 * clicking a tab switches that off and scrolls the list to the section instead.
 */
package com.sohu.focus.live.building.view

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sohu.focus.live.R
import com.sohu.focus.live.kernel.utils.ScreenUtil
import com.sohu.focus.live.network.RequestManager
import com.sohu.focus.live.base.view.FocusBaseFragment
import com.sohu.focus.live.building.BuildEnumMappingHelper
import com.sohu.focus.live.building.request.BuildDetailRequest
import com.sohu.focus.live.building.request.BuildingLicenseRequest
import com.sohu.focus.live.building.model.BuildInfoDetailModel
import com.sohu.focus.live.building.model.LicenseModel
import com.sohu.focus.live.databinding.FragmentBuildInfoLayoutBinding
import com.sohu.focus.live.kernel.toast.ToastUtil
import com.sohu.focus.live.kernel.http.callback.HttpCallback
import com.sohu.focus.live.kernel.utils.ImageUrlUtil
import com.sohu.focus.live.kernel.utils.TimeUtils
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration
import com.sohu.focus.live.util.DensityUtils
import com.sohu.focus.live.webview.model.WebViewParams
import com.sohu.focus.live.base.view.FocusWebViewActivity
import com.sohu.focus.live.widget.FocusScaleTabLayout
import java.lang.ref.WeakReference
import java.text.DecimalFormat

/**
 * 楼盘详细信息页面
 */
class FocusBuildingInfoFragment : FocusBaseFragment() {

    companion object {

        /**
         * The class's simple name, which getTag hands to the host activity's popFragment when the
         * back button is pressed.
         */
        private val TAG: String = FocusBuildingInfoFragment::class.java.simpleName

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Assigned in onCreateView; every listener and request callback below reads it, so none of
     * them may run before that.
     */
    private lateinit var binding: FragmentBuildInfoLayoutBinding

    /**
     * Created in onCreateView and used only to start loadData after the license request succeeds.
     */
    private lateinit var handler: FragmentHandler

    /**
     * Set to true on a finger-down on the list and to false on a tab click; onScrolled changes the
     * selected tab only while it is true.
     */
    private var isRecyclerViewScroll = false
    //上一个滑动到的位置
    private var lastPos: Int = 0
    /**
     * Stays null until the license request succeeds. Null or empty gives five sections, and a
     * non-empty list gives six, with the license section at index 2.
     */
    private var licenseList: List<LicenseModel.DataBean>? = null
    /**
     * Scoped to the activity, so it returns the same BuildingDetailViewModel the host uses;
     * insertData reads only the developer list from its buildingData.
     */
    private val viewModel: BuildingDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(BuildingDetailViewModel::class.java)
    }

    /**
     * RecyclerView布局管理
     */
    lateinit var manager: LinearLayoutManager

    //要滑动到的位置
    var scrollToPosition = 0

    /**
     * Set to true, together with scrollToPosition, only in the far-target branch of
     * moveToPosition; both are public and this fragment is passed to ScrollToPositionListener.
     */
    var canScroll = false

    /**
     * One entry per tab, in tab order, so index i is both tab i and outer list position i.
     * initView adds the titles and insertData fills in the contents.
     */
    private var infoData = ArrayList<InfoData>()

    /**
     * The adapters hold this same instance, so the values insertData writes become visible after
     * notifyDataSetChanged without handing over a new map.
     */
    private val map = HashMap<String,String>()

    // 楼盘id
    private var pid: String = ""

    /**
     * Reads the building id from the arguments and falls back to an empty string. The handler and
     * layout manager are created before initData, because its callbacks use both of them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_build_info_layout, container, false)
        pid = arguments?.getString("buildingId")?:""
        handler = FragmentHandler(this)
        manager = LinearLayoutManager(requireContext())
        // Back and share are passed on to the host, which must be a FocusBuildDetailActivity or
        // the cast throws when the button is clicked.
        binding.ivBack.setOnClickListener {
            (getMyActivity() as FocusBuildDetailActivity).popFragment(FocusBuildingInfoFragment.getTag())
        }
        binding.ivShare.setOnClickListener {
            (getMyActivity() as FocusBuildDetailActivity).shareBuilding(pid)
        }
        initData()
        return binding.root
    }

    /**
     * Holds the fragment only through a WeakReference, so a queued message does not keep it alive.
     * Any message calls loadData if the fragment is still reachable. The no-argument Handler binds
     * to the looper of the thread that creates it, which is the main thread here.
     */
    private class FragmentHandler(fragment: FocusBuildingInfoFragment) : Handler() {
        private var fragmentRef = WeakReference<FocusBuildingInfoFragment>(fragment)

        override fun handleMessage(msg: Message) {
            fragmentRef.run {
                this.get()?.loadData()
            }
        }
    }

    /**
     * 初始化Tab数据
     */
    private fun initData() {
        // The progress indicator is not dismissed when this request succeeds; it stays up until
        // loadData's callbacks dismiss it, so both requests share one spinner.
        showProgress()
        RequestManager.getInstance().execute(BuildingLicenseRequest(pid),object :HttpCallback<LicenseModel> {
            override fun onSuccess(model: LicenseModel?, method: String) {
                licenseList = model!!.data
                // initView must run before loadData because insertData fills the infoData entries
                // that initView creates.
                initView()
                // The message code is not read by handleMessage. Posting the message runs loadData
                // in a later turn of the main loop instead of inside this callback.
                handler.sendEmptyMessage(1)
            }

            override fun onFailure(model: LicenseModel?, method: String) {
                dismissProgress()
                loadFailed()
                // The toast appears only when the failure carries a model, and it shows that
                // model's msg.
                model?.apply {
                    ToastUtil.show(model.msg)
                }
            }

            override fun onError(e: Throwable) {
                dismissProgress()
                loadFailed()
            }

        })
    }

    /**
     * Second request; on success it passes the payload's data to insertData, which does the
     * mapping and refreshes the list.
     */
    fun loadData() {
        showProgress()
        RequestManager.getInstance().execute(BuildDetailRequest().apply {
            setProjectId(pid)
        },object : HttpCallback<BuildInfoDetailModel> {
            override fun onSuccess(model: BuildInfoDetailModel?, method: String) {
                dismissProgress()
                insertData(model!!.data)
            }

            override fun onFailure(model: BuildInfoDetailModel?, method: String) {
                dismissProgress()
                loadFailed()
                model?.apply {
                    ToastUtil.show(model.msg)
                }
            }

            override fun onError(e: Throwable) {
                dismissProgress()
                loadFailed()
            }

        })
    }

    /**
     * Shows the no-network panel. Retry hides it and reruns initData, which starts again from the
     * license request rather than only the detail request.
     */
    private fun loadFailed() {
        binding.rlNoNetwork.visibility = View.VISIBLE
        binding.btnRefresh.setOnClickListener {
            binding.rlNoNetwork.visibility = View.GONE
            initData()
        }
    }

    /**
     * Turns the detail payload into map entries keyed by label. Blank strings and zero numbers
     * become the no-data placeholder. Each infoData section is then given its label list according
     * to its index and whether licenses exist, and the outer list is refreshed.
     */
    private fun insertData(parentBean: BuildInfoDetailModel.DataBean) {
        val bean = parentBean.buildingDetailInfoView
        val sales = parentBean.buildingSaleInfoView
        val phoneBean = parentBean.phone400
        val lineList = parentBean.buildingSubwayInfoViewList
        map["楼盘名称"] = if(bean.projName.isNullOrBlank())"暂无数据" else bean.projName
        map["楼盘地址"] = if(bean.projAddress.isNullOrBlank())"暂无数据" else bean.projAddress
        map["物业公司"] = if(bean.propertyCompany.isNullOrBlank())"暂无数据" else bean.propertyCompany
        map["停车位"] = if(bean.parkingSpace.isNullOrBlank())"暂无数据" else bean.parkingSpace
        // Sale phase and status codes are turned into text with toString and mapped to names by
        // BuildEnumMappingHelper without a blank check, so the helper's result is shown as it is.
        map["销售信息"] = BuildEnumMappingHelper.getSalePhaseName(bean.salePhase.toString())
        map["销售状态"] = BuildEnumMappingHelper.getSaleStatusName(bean.saleStatus.toString())
        // Zero is read as missing for these numbers. For example, a landUseYear of 70 shows as 70
        // followed by the year unit.
        map["容积率"] = if(bean.plotRatio == 0.0)"暂无数据" else bean.plotRatio.toString()
        map["产权年限"] = if(bean.landUseYear == 0)"暂无数据" else bean.landUseYear.toString()+ "年"
        map["楼栋总数"] = if(bean.totalBuildingNumber == 0)"暂无数据" else bean.totalBuildingNumber.toString()+ "栋"
        map["总户数"] = if(bean.totalHouseNumber == 0)"暂无数据" else bean.totalHouseNumber.toString()+ "户"
        //开发商
        val data = viewModel.buildingData
        // Developer names come from the view model, not from this response, and are joined with
        // commas, so A and B give "A,B". A null anywhere in the chain or an empty list leaves the
        // builder empty, which maps to the placeholder.
        val developerList = data?.projectDetails?.projectDetail?.realestateDeveloperList
        val sb = StringBuilder()
        if(!developerList.isNullOrEmpty()){
            for(index in developerList.indices){
                sb.append(developerList[index].realestateDeveloperName)
                if(index != developerList.size -1){
                    sb.append(",")
                }
            }
        }
        val developerStr = sb.toString()
        map["开发商"] = if(developerStr.isNullOrBlank())"暂无数据" else developerStr
        map["公交路线"] = if(bean.busDesc.isNullOrBlank())"暂无数据" else bean.busDesc
        map["交通方式"] = if(bean.trafficSituation.isNullOrBlank())"暂无数据" else bean.trafficSituation.trim()
        map["周边配套"] = if(bean.neighboringEnvironment.isNullOrBlank())"暂无数据" else bean.neighboringEnvironment.trim()
        map["内部配套"] = if(bean.internalEnvironment.isNullOrBlank())"暂无数据" else bean.internalEnvironment.trim()
        map["建材设备"] = if(bean.constructionMaterials.isNullOrBlank())"暂无数据" else bean.constructionMaterials
        map["供暖方式"] = if(bean.powerSupply.isNullOrBlank())"暂无数据" else bean.powerSupply
        // "introduction" is a fixed key rather than a label; the content adapter hides the name
        // column for it.
        map["introduction"] = if(bean.projDesc.isNullOrBlank())"暂无数据" else bean.projDesc
        map["售楼地址"] = if(sales == null)"暂无数据" else {
            if(sales.saleAddress.isNullOrBlank())"暂无数据" else sales.saleAddress
        }
        // This pattern has no grouping and keeps up to six fraction digits while dropping trailing
        // zeros. For example, 12000.50 prints as 12000.5 and 3.0 prints as 3.
        val df1 = DecimalFormat("###################.######")
        map["占地面积"] = if(bean.landArea == 0.0)"暂无数据" else df1.format(bean.landArea) +"平方米"
        map["建筑面积"] = if(bean.buildingArea == 0.0)"暂无数据" else df1.format(bean.buildingArea) +"平方米"
        map["绿化率"] = if(bean.greeningRate == 0.0)"暂无数据" else df1.format(bean.greeningRate) +"%"
        // The fee unit code is mapped to its name and appended, so the result is the number
        // followed by the unit text.
        map["物业费"] = if(bean.propertyManagementFee == 0.0)"暂无数据" else df1.format(bean.propertyManagementFee) +BuildEnumMappingHelper.getFeeUnitName(bean.propertyManagementFeeUnit.toString())

        val sbOpenTime = StringBuilder()
        val sbDeliverTime = StringBuilder()
        // When year, month and day are all zero the placeholder is shown; otherwise each non-zero
        // part is appended. Month 13 or 14 gives a half-year label and day 41 to 43 gives a part
        // of the month. For example, year 0, month 5 and day 42 give the month 5 label followed by
        // the mid-month label.
        if(bean.openingYear == 0 &&bean.openingMonth == 0 && bean.openingDay ==0){
            sbOpenTime.append("暂无数据")
        }else{
            if(bean.openingYear != 0){
                sbOpenTime.append(bean.openingYear)
                sbOpenTime.append("年")
            }
            if(bean.openingMonth != 0){
                when(bean.openingMonth){
                    13 -> sbOpenTime.append("上半年")
                    14 -> sbOpenTime.append("下半年")
                    else -> {
                        sbOpenTime.append(bean.openingMonth)
                        sbOpenTime.append("月")
                    }
                }
            }
            if(bean.openingDay != 0){
                when(bean.openingDay){
                    41 -> sbOpenTime.append("上旬")
                    42 -> sbOpenTime.append("中旬")
                    43 -> sbOpenTime.append("下旬")
                    else -> {
                        sbOpenTime.append(bean.openingDay)
                        sbOpenTime.append("日")
                    }
                }
            }
        }
        //先判断年月日有没有为0 不为0在拼接
        if(bean.diliveryYear == 0 &&bean.diliveryMonth == 0 && bean.diliveryDay ==0){
            sbDeliverTime.append("暂无数据")
        }else{
            if(bean.diliveryYear != 0){
                sbDeliverTime.append(bean.diliveryYear)
                sbDeliverTime.append("年")
            }
            if(bean.diliveryMonth != 0){
                when(bean.diliveryMonth){
                    13 -> sbDeliverTime.append("上半年")
                    14 -> sbDeliverTime.append("下半年")
                    else -> {
                        sbDeliverTime.append(bean.diliveryMonth)
                        sbDeliverTime.append("月")
                    }
                }
            }
            if(bean.diliveryDay != 0){
                when(bean.diliveryDay){
                    41 -> sbDeliverTime.append("上旬")
                    42 -> sbDeliverTime.append("中旬")
                    43 -> sbDeliverTime.append("下旬")
                    else -> {
                        sbDeliverTime.append(bean.diliveryDay)
                        sbDeliverTime.append("日")
                    }
                }
            }
        }
        map["开盘时间"] = sbOpenTime.toString()
        map["交房时间"] = sbDeliverTime.toString()

        //售楼电话
        if(phoneBean == null){
            map["售楼电话"] = "暂无数据"
        }else{
            val wap = phoneBean.wap
            if(wap.isNullOrBlank()){
                map["售楼电话"] = "暂无数据"
            }else{
                // The first hyphen becomes the extension marker, and then hyphens are inserted at
                // offsets 3 and 7. For example, 4001234567-890 becomes 4001234567 plus the marker
                // plus 890, then 400-1234567 plus the marker plus 890, and finally 400-123-4567
                // plus the marker plus 890.
                val sb = StringBuilder(wap)
                val startIndex = sb.indexOf("-")
                sb.replace(startIndex,startIndex+1,"转")
                sb.insert(3,"-")
                sb.insert(7,"-")
                map["售楼电话"] = sb.toString()
            }
        }

        // Splitting an empty string yields a single empty element, so an empty first element means
        // no types were given. Otherwise each code is mapped to a name and the names are joined
        // with spaces. For example, "1,3" gives two names separated by a space.
        val propertyTypes = bean.propertyTypes.split(",")
        val sbPropertType = StringBuilder()
        if(propertyTypes[0] == ""){
            sbPropertType.append("暂无数据")
        }else{
            for(index in propertyTypes.indices){
                if(index > 0){
                    sbPropertType.append(" ")
                }
                propertyTypes[index].let {
                    sbPropertType.append(BuildEnumMappingHelper.getPropertyTypeName(it))
                }
            }
        }
        map["物业类型"] = sbPropertType.toString()

        // Project features use the same split, empty check and space join, with codes mapped by
        // getProjFeatureName.
        val projFeatures = bean.projFeatures.split(",")
        val sbProjFeatures = StringBuilder()
        if(projFeatures[0] == ""){
            sbProjFeatures.append("暂无数据")
        }else{
            for(index in projFeatures.indices){
                if(index > 0){
                    sbProjFeatures.append(" ")
                }
                projFeatures[index].let {
                    sbProjFeatures.append(BuildEnumMappingHelper.getProjFeatureName(it))
                }
            }
        }
        map["项目特色"] = sbProjFeatures.toString()

        // Construction types follow the same scheme, mapped by getConstructTypeName.
        val constructTypes = bean.constructTypes.split(",")
        val sbConstructTypes = StringBuilder()
        if(constructTypes[0] == ""){
            sbConstructTypes.append("暂无数据")
        }else{
            for(index in constructTypes.indices){
                if(index >0){
                    sbConstructTypes.append(" ")
                }
                constructTypes[index].let {
                    sbConstructTypes.append(BuildEnumMappingHelper.getConstructTypeName(it))
                }
            }
        }
        map["建筑类型"] = sbConstructTypes.toString()

        // Decorations follow the same scheme, mapped by getDecorationName.
        val projDecorations = bean.projDecorations.split(",")
        val sbProjDecorations = StringBuilder()
        if(projDecorations[0] == ""){
            sbProjDecorations.append("暂无数据")
        }else{
            for(index in projDecorations.indices){
                if(index >0){
                    sbProjDecorations.append(" ")
                }
                projDecorations[index].let {
                    sbProjDecorations.append(BuildEnumMappingHelper.getDecorationName(it))
                }
            }
        }
        map["装修情况"] = if(projDecorations[0] == ""){"暂无数据"}else{sbProjDecorations.toString()}

        // Brand, investor and school names are joined with spaces; a null or empty list gives the
        // placeholder.
        val brandList = bean.brandList
        if(brandList.isNullOrEmpty()){
            map["品牌商"] = "暂无数据"
        }else{
            val sbBrand = StringBuilder()
            for(index in brandList.indices){
                if(index > 0){
                    sbBrand.append(" ")
                }
                sbBrand.append(brandList[index].brandName)
            }
            map["品牌商"] = sbBrand.toString()
        }

        val investorList = bean.investorList
        if(investorList.isNullOrEmpty()){
            map["投资商"] = "暂无数据"
        }else{
            val sbInvestor = StringBuilder()
            for(index in investorList.indices){
                if(index > 0){
                    sbInvestor.append(" ")
                }
                sbInvestor.append(investorList[index].investorName)
            }
            map["投资商"] = sbInvestor.toString()
        }

        val educationList = bean.educationList
        if(educationList.isNullOrEmpty()){
            map["学校"] = "暂无数据"
        } else{
            val sbEducation = StringBuilder()
            for(index in educationList.indices){
                if(index > 0){
                    sbEducation.append(" ")
                }
                sbEducation.append(educationList[index].educationName)
            }
            map["学校"] = sbEducation.toString()
        }

        // Every station of every line is appended with a trailing comma, and the last comma is
        // then cut off. For example, lines [A,B] and [C] give "A,B,C". A null line list, or lines
        // without stations, give the placeholder.
        val sbRail = StringBuilder()
        if(lineList == null){
            map["轨道交通"] = "暂无数据"
        } else{
            for(index in lineList.indices){
                val stations = lineList[index].stations
                if(stations != null) {
                    for (sdex in stations.indices) {
                        sbRail.append(stations[sdex].stationName)
                        sbRail.append(",")
                    }
                }
            }
            if(sbRail.toString() == ""){
                map["轨道交通"] = "暂无数据"
            }else{
                map["轨道交通"] = sbRail.toString().substring(0,sbRail.toString().length - 1)
            }
        }
        // With licenses, section 2 holds the license list instead of labels, which moves
        // transport, planning and introduction one slot down. Without licenses, infoData has only
        // five entries, so index 5 is never reached in that case.
        for(index in infoData.indices){
            val data = infoData[index]
            val contentList = ArrayList<BaseInfoData>()
            when(index){
                0->{//基本信息
                    addBaseInfo(contentList)
                }
                1->{//销售信息
                    addSaleInfo(contentList)
                }
                2->{//交通信息 / 预售许可证
                    when(licenseList.isNullOrEmpty()){
                        true->{//证书为空
                            addSubWayInfo(contentList)
                        }
                        else->{//证书不为空
                            // The label list of the license section stays empty; the outer adapter
                            // tells it apart by its title and reads licenseList instead.
                            data.licenseList = licenseList
                        }
                    }
                }
                3->{//规划信息 / 交通信息
                    when(licenseList.isNullOrEmpty()){
                        true->{//证书为空
                            addPropertyInfo(contentList)
                        }
                        else->{//证书不为空
                            addSubWayInfo(contentList)
                        }
                    }
                }
                4->{//楼盘简介 / 规划信息
                    when(licenseList.isNullOrEmpty()){
                        true->{//证书为空
                            contentList.add(BaseInfoData("introduction"))
                        }
                        else->{//证书不为空
                            addPropertyInfo(contentList)
                        }
                    }
                }
                5->{//楼盘简介
                    when(licenseList.isNullOrEmpty()){
                        true->{//证书为空
                            //什么也不干都是空布局
                        }
                        else->{//证书不为空
                            contentList.add(BaseInfoData("introduction"))
                        }
                    }
                }
            }
            data.list = contentList
        }
        // The adapter was set in initView, so this refresh rebinds every card from the filled
        // infoData and map.
        binding.rvBuildDetail.adapter?.notifyDataSetChanged()
    }

    /**
     * Chooses the tab titles from licenseList and adds one infoData entry per title; the outer
     * adapter switches on the license title, so renaming it here breaks that check. It then sets
     * the outer adapter and wires the touch, scroll and tab listeners. Each call appends to
     * infoData again.
     */
    private fun initView() {
        val tabList: MutableList<String>
        //如果产权字段为空，楼盘详情就没有预售许可证信息
        if(licenseList.isNullOrEmpty()){
            tabList = mutableListOf("基本信息","销售信息","交通信息","规划信息","楼盘简介")
        }else{
            tabList = mutableListOf("基本信息","销售信息","预售许可证","交通信息","规划信息","楼盘简介")
        }
        binding.tabs.setTabTitles(tabList)

        tabList.forEach {
            infoData.add(InfoData(it,ArrayList(),null))
        }
        binding.rvBuildDetail.apply {
            layoutManager = manager
            adapter = BuildingBaseInfoAdapter(requireContext(),infoData,map)
        }

        /**
         * RecyclerView触摸监听
         * 用于区分是滑动还是点击Tab引起数据改变
         */
        binding.rvBuildDetail.setOnTouchListener(object :View.OnTouchListener{
            // Returns false so the RecyclerView still gets the event and scrolls; only ACTION_DOWN
            // marks the scroll as user-driven.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if(event != null){
                    if(event.action == MotionEvent.ACTION_DOWN){
                        isRecyclerViewScroll = true
                    }
                }
                return false
            }
        })

        /**
         * RecyclerView滚动监听
         * 根据列表的滚动来设置Tab
         */
        val scrollListener = object : RecyclerView.OnScrollListener(){
            /**
             * @param dx : 传入这个方法里的是每次增加的值（递减也是这个方向的递减）
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first visible item picks the tab. When the last completely visible item is
                // the disclaimer row, at position infoData.size, the last tab is forced, because
                // the last short sections may never reach the top. For example, with six sections
                // a fully visible position 6 selects tab 5.
                var firstItem = 0
                var lastItem = 0
                if(isRecyclerViewScroll){
                    firstItem = manager.findFirstVisibleItemPosition()
                    lastItem = manager.findLastCompletelyVisibleItemPosition()
                    if(lastPos != firstItem){
                        binding.tabs.setCurrentTab(firstItem)
                    }
                    lastPos = firstItem
                    if(lastItem == infoData.size){
                        binding.tabs.setCurrentTab(lastItem - 1)
                        // lastPos then holds the disclaimer position, so the next change of first
                        // item is seen as a move and selects the tab again.
                        lastPos = lastItem
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        }
        binding.rvBuildDetail.addOnScrollListener(scrollListener)
        // Added next to the scroll listener. It receives the list and this fragment, whose
        // canScroll and scrollToPosition moveToPosition sets.
        binding.rvBuildDetail.viewTreeObserver.addOnScrollChangedListener(ScrollToPositionListener(binding.rvBuildDetail,this))

        /**
         * Tab点击事件监听
         */
        binding.tabs.tabListener = object : FocusScaleTabLayout.TabChangeListener {
            // A click on the tab already recorded in lastPos does nothing. Clearing the
            // user-scroll flag stops the scroll that follows from moving the tab back through
            // onScrolled.
            override fun onTabClick(position: Int) {
                if(lastPos != position){
                    lastPos = position
                    isRecyclerViewScroll = false
                    moveToPosition(position)
                }
            }

            override fun onTabReselected(position: Int) {}
        }
    }

    /**
     * Chooses a scroll method by where the target lies against the visible range. For example,
     * with positions 2 to 4 visible, tab 1 scrolls smoothly, tab 3 is scrolled by the offset of
     * its view's top, and tab 5 jumps and sets the flags.
     */
    private fun moveToPosition(position: Int) {
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()

        when{
            position <= firstItem ->{//要滑动的位置 <= 第一个position
                //向上滑动，把第一个置顶
                //smoothScrollToPosition滑动到顶部
                binding.rvBuildDetail.smoothScrollToPosition(position)
            }
            position <= lastItem -> {// 要滑动的位置大于第一个 小于等于 最后一个，
                //只要点击Tab滑动RecyclerView
                val top = binding.rvBuildDetail.getChildAt(position - firstItem).top
                binding.rvBuildDetail.scrollBy(0,top)
            }
            else -> {
                binding.rvBuildDetail.scrollToPosition(position)
                // scrollToPosition only has to bring the target into view, so these fields record
                // that a further alignment to the top is still pending.
                canScroll = true
                scrollToPosition = position
            }
        }
    }

    /**
     * Each key must match a key written by insertData exactly; a key that is not in the map shows
     * empty content. The order here is the order the rows are shown in.
     */
    private fun addBaseInfo(list: ArrayList<BaseInfoData>) {
        list.apply {
            add(BaseInfoData("楼盘名称"))
            add(BaseInfoData("物业类型"))
            add(BaseInfoData("项目特色"))
            add(BaseInfoData("建筑类型"))
            add(BaseInfoData("装修情况"))
            add(BaseInfoData("开发商"))
            add(BaseInfoData("产权年限"))
            add(BaseInfoData("投资商"))
            add(BaseInfoData("品牌商"))
            add(BaseInfoData("楼盘地址"))
        }
    }

    /**
     * Keys for the sales section, in display order; they match the sale-status, time, address and
     * phone entries.
     */
    private fun addSaleInfo(list: ArrayList<BaseInfoData>) {
        list.apply {
            add(BaseInfoData("销售状态"))
            add(BaseInfoData("开盘时间"))
            add(BaseInfoData("交房时间"))
            add(BaseInfoData("售楼地址"))
            add(BaseInfoData("售楼电话"))
        }
    }
    /**
     * Keys for the transport section; rail text comes from the subway lines and the other two from
     * the detail bean.
     */
    private fun addSubWayInfo(list:ArrayList<BaseInfoData>){
        list.apply {
            add(BaseInfoData("轨道交通"))
            add(BaseInfoData("公交路线"))
            add(BaseInfoData("交通方式"))
        }
    }
    /**
     * Keys for the planning section, in display order; the area, rate and fee values were
     * formatted with df1 in insertData.
     */
    private fun addPropertyInfo(list:ArrayList<BaseInfoData>){
        list.apply {
            add(BaseInfoData("占地面积"))
            add(BaseInfoData("建筑面积"))
            add(BaseInfoData("容积率"))
            add(BaseInfoData("绿化率"))
            add(BaseInfoData("停车位"))
            add(BaseInfoData("楼栋总数"))
            add(BaseInfoData("总户数"))
            add(BaseInfoData("物业公司"))
            add(BaseInfoData("物业费"))
            add(BaseInfoData("周边配套"))
            add(BaseInfoData("学校"))
            add(BaseInfoData("内部配套"))
            add(BaseInfoData("供暖方式"))
            add(BaseInfoData("建材设备"))
        }
    }

    /**
     * content is both the row label and the key into the shared map.
     */
    data class BaseInfoData(val content:String?,val linkPhoto: String? = "")

    /**
     * A label section uses list; the license section uses licenseList and keeps an empty list.
     */
    data class InfoData(val title:String?,var list:List<BaseInfoData>?,var licenseList:List<LicenseModel.DataBean>? = null)

    /**
     * Has one more item than there are sections; the last position is the disclaimer row, which
     * has no data entry.
     */
    class BuildingBaseInfoAdapter(val context: Context,private val dataList:List<InfoData>,private val contentMap:HashMap<String,String>):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

        private var lastItemHeight = ScreenUtil.getScreenHeight(context)
        /**
         * One instance of each decoration is shared by all inner lists. Binding removes both
         * before adding one, so a recycled inner list does not gain a second decoration.
         */
        private val decoration1 = DividerDecoration(context.getColor(R.color.white),DensityUtils.dpToPx(20),0,0).apply {
            setDrawLastItem(false)
        }
        private val decoration2 = DividerDecoration(context.getColor(R.color.color_f1f1f1),DensityUtils.dpToPx(0.5),0,0).apply {
            setDrawLastItem(false)
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

            return when(viewType){
                0->{//免责声明
                    // Inflated with a null parent, so the layout attributes of the XML root are
                    // not applied and RecyclerView uses its default layout params.
                    val disclaimerView: View = LayoutInflater.from(context).inflate(R.layout.layout_disclaimer,null)
                    DisclaimerHolder(disclaimerView)
                }
                else->{//默认类型,缺省
                    val view: View = LayoutInflater.from(context).inflate(R.layout.item_build_info_layout,null)
                    BuildingBaseInfoViewHolder(view)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when(position){
                // Only the position equal to the section count, i.e. one past the last section, is
                // the disclaimer. For example, with five sections, position 5.
                dataList.size->{//((因为免责声明特殊)后面加一个免责声明类型，)在列表的倒数第一个
                    0
                }
                else->{//中间数据，缺省
                    1
                }
            }
        }

        /**
         * Each bind creates a new layout manager and inner adapter for the card. The title decides
         * the mode: the license title gives license rows with the thin divider, and any other
         * title gives label rows with the wide white spacing.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is BuildingBaseInfoViewHolder){
                val info = dataList[position]
                holder.tvTitle.text = info.title
                holder.rvContent.apply {
                    layoutManager = LinearLayoutManager(this@BuildingBaseInfoAdapter.context)
                    when(info.title){
                        "预售许可证"->{
                            adapter = BuildingBaseInfoContentAdapter(this@BuildingBaseInfoAdapter.context,listOf(),contentMap,info.licenseList?: ArrayList())
                            //新数据绑定旧的item时需移除之前的再添加
                            holder.rvContent.apply {
                                this.removeItemDecoration(decoration1)
                                this.removeItemDecoration(decoration2)
                                this.addItemDecoration(decoration2)
                            }
                        }
                        else->{
                            adapter = BuildingBaseInfoContentAdapter(this@BuildingBaseInfoAdapter.context,info.list?: ArrayList(),contentMap,null)
                            holder.rvContent.apply {
                                this.removeItemDecoration(decoration1)
                                this.removeItemDecoration(decoration2)
                                this.addItemDecoration(decoration1)
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // The extra item is the disclaimer row.
            return dataList.size +1
        }
    }

    class BuildingBaseInfoViewHolder(val view:View):RecyclerView.ViewHolder(view){
        val rvContent: RecyclerView = view.findViewById(R.id.rvContent)

        val tvTitle: TextView = view.findViewById(R.id.tvItemTitle)

        val rootView: LinearLayout = view.findViewById(R.id.rootView)
    }

    /**
     * Works in two modes. When licenseList is null it shows one row per label from dataList;
     * otherwise it shows one row per license and does not read dataList.
     */
    class BuildingBaseInfoContentAdapter(val context: Context,private val dataList:List<BaseInfoData>,private val contentMap:HashMap<String,String>,private val licenseList:List<LicenseModel.DataBean>?):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 1 gives label rows; any other type, which getItemViewType only returns as 2,
            // gives license rows.
            return if(viewType == 1){
                val view:View = LayoutInflater.from(context).inflate(R.layout.item_build_info_detail_layout,null)
                BuildingBaseInfoContentViewHolder(view)
            }else{
                val view: View = LayoutInflater.from(context).inflate(R.layout.item_build_info_licesen_layout,null)
                BuildingBaseInfoLicenseViewHolder(view)
            }
        }

        override fun getItemViewType(position: Int): Int {
            if(licenseList == null) return 1
            return 2
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is BuildingBaseInfoContentViewHolder){
                val info = dataList[position]
                var content = info.content ?: ""
                //两个字或三个字的名称在字之间补空格对齐，\u00A0 为不换行空格，否则遇到普通空格会断开
                when(content.length){
                    2->{
                        // For example, a two-character label X Y becomes X, two U+3000 spaces, Y,
                        // and a three-character label gets two no-break spaces between each
                        // character. Labels of other lengths are left as they are.
                        content = "${content[0]}\u3000\u3000${content[1]}"
                    }
                    3->{
                        content = "${content[0]}\u00A0\u00A0${content[1]}\u00A0\u00A0${content[2]}"
                    }
                }

                if("introduction"== info.content){
                    holder.tvName.visibility = View.GONE
                }else{
                    holder.tvName.visibility = View.VISIBLE
                }
                // Looked up with the raw key rather than the padded text; a missing key gives
                // null, which leaves the text empty.
                val value = contentMap[info.content]
                holder.tvContent.setText(value)
                // The padded label is followed by a colon and two spaces.
                holder.tvName.text = "$content:  "
            } else if(holder is BuildingBaseInfoLicenseViewHolder){
                // The top spacer is hidden only on the first license row, so only the gaps between
                // rows are shown.
                if(position == 0){
                    holder.tvSpaceTop.visibility = View.GONE
                }else{
                    holder.tvSpaceTop.visibility = View.VISIBLE
                }
                // getItemCount returns the size of licenseList in this mode, so position is always
                // within it.
                val bean = licenseList?.get(position)
                //证书号
                holder.tvLicenseNo.text = if(bean?.licenceNo.isNullOrBlank()) "暂无数据" else bean?.licenceNo
                //创建时间
                holder.tvLicenseTime.text = if(bean?.licenceGetTime != null && bean.licenceGetTime != 0L) TimeUtils.formatTime(bean.licenceGetTime) else "暂无数据"
                //绑定楼盘
                holder.tvBindbuilding.text = if(bean?.saleScope.isNullOrBlank()) "暂无数据" else bean?.saleScope
                //证书号添加点击跳图片事件，没有图片不跳，没有pic字段显示黑色字体无点击事件
                if(bean?.licencePhoto.isNullOrBlank()){
                    holder.tvLicenseNo.setTextColor(Color.parseColor("#1F1F1F"))
                    holder.tvLicenseNo.setOnClickListener(null)
                }else{
                    holder.tvLicenseNo.setTextColor(Color.parseColor("#558FFF"))
                    holder.tvLicenseNo.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            // The stored photo path is appended to ImageUrlUtil.getImageHost().
                            // The adapter's context must be a FragmentActivity for this cast to
                            // succeed.
                            FocusPhotoActivity.launch(context as FragmentActivity, ImageUrlUtil.getImageHost() + bean?.licencePhoto)
                        }
                    })
                }
                //rcc编码
                if(BuildingActions.Rcc.isEnabled()){
                    // Whether the row is visible depends only on BuildingActions.Rcc.isEnabled().
                    holder.llRcc.visibility = View.VISIBLE
                }else{
                    holder.llRcc.visibility = View.GONE
                }
                // Set on every bind, even when the row is hidden, and opens a fixed web page in
                // FocusWebViewActivity.
                holder.tvRcc.setOnClickListener{
                    FocusWebViewActivity.naviToWebView(context, WebViewParams.Builder().url("http://bjjs.zjw.beijing.gov.cn/eportal/ui?pageId=307670").build())
                }
            }
        }

        override fun getItemCount(): Int {
            // In license mode the count is the number of licenses; otherwise it is the number of
            // labels.
            return licenseList?.size ?: dataList.size
        }

    }

    class BuildingBaseInfoContentViewHolder(val view:View):RecyclerView.ViewHolder(view){
        /**
         * tvName shows the padded label and tvContent the mapped value.
         */
        val tvName: TextView = view.findViewById(R.id.tvName)

        val tvContent: TextView = view.findViewById(R.id.tvContent)
    }

    class BuildingBaseInfoLicenseViewHolder(val view:View):RecyclerView.ViewHolder(view){
        val tvLicenseNo: TextView = view.findViewById(R.id.tvLicenseNo)

        val tvLicenseTime: TextView = view.findViewById(R.id.tvLicenseCreateTime)

        val tvBindbuilding: TextView = view.findViewById(R.id.tvBindbuilding)

        /**
         * A plain View, not a TextView, used only for spacing between license rows.
         */
        val tvSpaceTop: View = view.findViewById(R.id.topSpace)

        val tvRcc: TextView = view.findViewById(R.id.tvRCC)

        val llRcc: LinearLayout = view.findViewById(R.id.llRCC)

    }

    /**
     * Needs no binding; onBindViewHolder only handles BuildingBaseInfoViewHolder and so leaves
     * this row as inflated.
     */
    class DisclaimerHolder(val itemView: View) : RecyclerView.ViewHolder(itemView)

}
