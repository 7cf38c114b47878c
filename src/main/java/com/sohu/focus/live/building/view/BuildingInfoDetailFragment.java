/*
 * Shows one building's details as a list of labelled rows in an EasyRecyclerView. On lazy load,
 * prepareData adds the fixed row labels and requests the license list. When that succeeds, it
 * posts a message to WeakHandler, which then calls loadData to request the building detail.
 * insertData turns the detail response into the label-to-text map, a "disclaimer" row is added at
 * the end, and the labels, licenses and map go to the adapter together. A failed request switches
 * the list to its error view, whose reload button repeats only the detail request. initView must
 * run before prepareData, because it sets roomId, the adapter and the handler that the callbacks
 * use.
 */
package com.sohu.focus.live.building.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.request.BuildDetailRequest;
import com.sohu.focus.live.building.request.BuildingLicenseRequest;
import com.sohu.focus.live.building.adapter.BuildingDetailAdapter;
import com.sohu.focus.live.building.model.BuildInfoDetailModel;
import com.sohu.focus.live.building.model.LicenseModel;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class BuildingInfoDetailFragment extends BaseLazyLoadFragment {

    /**
     * Row keys in display order. The adapter receives this list together with map, and every key
     * put in insertData matches an entry here exactly, so a renamed label must change in both
     * places.
     */
    private List<String> items = new ArrayList<>();
    private BuildingDetailAdapter adapter;
    /**
     * Maps each label to its display text and is filled by insertData. A field with no usable
     * value gets the "暂无数据" placeholder instead of being left out, so most rows find an entry.
     */
    private HashMap<String, String> map = new HashMap<>();
    private String roomId;
    /**
     * Set in the license callback and passed to the adapter once the detail arrives. It stays null
     * if the license request never succeeded and the detail was loaded through the reload button.
     */
    private List<LicenseModel.DataBean> licenseList;
    /**
     * Receives the license-done signal, so loadData runs from this handler's looper rather than
     * directly inside the license callback.
     */
    private WeakHandler handler;

    @BindView(R.id.list_detail)
    EasyRecyclerView recyclerView;
    @BindView(R.id.click_connection)
    TextView netReload;
    @BindView(R.id.tabs)
    TabLayout tabs;

    /**
     * The only message ever sent to WeakHandler; handleMessage reacts to any message without
     * checking its what value.
     */
    private static final int MESSAGE_LICEN_DONE = 1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_building_detail;
    }

    @Override
    protected void lazyLoadData() {
        // The bound views may not exist yet when the base class asks for data. Returning here
        // skips the load instead of dereferencing a null list.
        if (null == recyclerView) {
            return;
        }
        this.prepareData();
    }

    @Override
    protected void initView() {
        // Needs an arguments bundle holding "buildingId". The id is used for both the license
        // request and the detail request.
        roomId = getArguments().getString("buildingId");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setEmptyView(R.layout.layout_empty_view);
        adapter = new BuildingDetailAdapter(getActivity());
        recyclerView.setAdapterWithProgress(adapter);
        // A Handler built with the no-argument constructor binds to the looper of the thread
        // running initView. loadData is later called on that thread.
        handler = new WeakHandler(this);
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the visible hint back to true on every resume, whatever the previous hint was.
        setUserVisibleHint(true);
    }

    private void prepareData() {
        String[] resource = {"基本信息","楼盘名称","物业类型","项目特色","建筑类型","装修情况","产权年限","开发商","投资商",
                "品牌商","楼盘地址","销售信息","销售状态","开盘时间","交房时间","售楼地址","售楼电话",
                "预售许可证","交通信息","轨道交通","公交路线","交通方式","规划信息","占地面积","建筑面积",
                "容积率","绿化率","停车位","楼栋总数","总户数","物业公司","物业费","周边配套","学校",
                "内部配套","供暖方式","建材设备","楼盘简介","introduction"};
        // Adds the fixed labels now. "disclaimer" is added only after the detail response, so it
        // always comes after these rows.
        items.addAll(Arrays.asList(resource));
        final BuildingLicenseRequest buildDetailRequest = new BuildingLicenseRequest(roomId);
        RequestManager.getInstance().execute(buildDetailRequest, new HttpCallback<LicenseModel>() {
            @Override
            public void onFailure(LicenseModel model, String msg) {
                if (null != model) {
                    ToastUtil.show(model.getMsg());
                }
                netBad();
            }

            @Override
            public void onSuccess(LicenseModel model, String msg) {
                netOk();
                // The detail request starts from the handler, so the building detail is fetched
                // only after the license request succeeds.
                handler.sendEmptyMessage(MESSAGE_LICEN_DONE);
                licenseList = model.getData();
            }

            @Override
            public void onError(Throwable e) {
                netBad();
            }
        });
    }


    private void loadData() {
        final BuildDetailRequest buildDetailRequest = new BuildDetailRequest();
        buildDetailRequest.setProjectId(roomId);
        RequestManager.getInstance().execute(buildDetailRequest, new HttpCallback<BuildInfoDetailModel>() {
            @Override
            public void onFailure(BuildInfoDetailModel model, String msg) {
                if (null != model) {
                    ToastUtil.show(model.getMsg());
                }
                netBad();
            }

            @Override
            public void onSuccess(BuildInfoDetailModel model, String msg) {
                // insertData must fill map before adapter.setData, so each label already has its
                // text when the adapter is given the data.
                netOk();
                BuildInfoDetailModel.DataBean dataBean = model.getData();
                insertData(dataBean);
                loadFinish();
                items.add("disclaimer");
                adapter.setData(items,licenseList,map);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                netBad();
            }
        });
    }


    public void netOk() {
        recyclerView.showRecycler();
    }

    public void netBad() {
        recyclerView.showError();
        // The listener is set again on each failure and replaces the previous one. Reload calls
        // only loadData, so licenseList keeps whatever the license request left there, possibly
        // null.
        netReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.showRecycler();
                loadData();
            }
        });
    }

    private void insertData(BuildInfoDetailModel.DataBean data) {
        // The detail bean is dereferenced on every path below, while the sale, phone and subway
        // parts are each checked for null. In the plain fields, a numeric 0 counts as unknown and
        // a null string counts as unknown, and both become the placeholder. Non-null strings are
        // used as they are, so an empty string shows as an empty value.
        BuildInfoDetailModel.DataBean.BuildingDetailInfoViewBean buildingDetailInfoViewBean = data.getBuildingDetailInfoView();
        BuildInfoDetailModel.DataBean.BuildingSaleInfoViewBean buildingSaleInfoViewBean = data.getBuildingSaleInfoView();
        BuildInfoDetailModel.DataBean.Phone400Bean phoneData = data.getPhone400();
        List<BuildInfoDetailModel.DataBean.BuildingSubwayInfoViewListBean> railInfo = data.getBuildingSubwayInfoViewList();

        // 楼盘名称
        map.put("楼盘名称",buildingDetailInfoViewBean.getProjName());
        // 楼盘地址
        map.put("楼盘地址",buildingDetailInfoViewBean.getProjAddress());
        // 物业公司
        map.put("物业公司",buildingDetailInfoViewBean.getPropertyCompany());
        // 停车位
        map.put("停车位",buildingDetailInfoViewBean.getParkingSpace());

        // 销售信息
        map.put("销售信息", BuildEnumMappingHelper.getSalePhaseName(String.valueOf(buildingDetailInfoViewBean.getSalePhase())));
        // 销售状态
        map.put("销售状态", BuildEnumMappingHelper.getSaleStatusName(String.valueOf(buildingDetailInfoViewBean.getSaleStatus())));
        // 容积率
        map.put("容积率",buildingDetailInfoViewBean.getPlotRatio() == 0.0 ? "暂无数据" : String.valueOf(buildingDetailInfoViewBean.getPlotRatio()));
        // 产权年限
        map.put("产权年限",buildingDetailInfoViewBean.getLandUseYear() == 0 ? "暂无数据" : buildingDetailInfoViewBean.getLandUseYear()+"年");
        // 楼栋总数
        map.put("楼栋总数",buildingDetailInfoViewBean.getTotalBuildingNumber() == 0 ? "暂无数据" : buildingDetailInfoViewBean.getTotalBuildingNumber()+"栋");
        // 总户数
        map.put("总户数",buildingDetailInfoViewBean.getTotalHouseNumber() == 0 ? "暂无数据" : buildingDetailInfoViewBean.getTotalHouseNumber()+"户");
        // 开发商
        map.put("开发商",buildingDetailInfoViewBean.getRealestateDeveloper() == null ? "暂无数据" : buildingDetailInfoViewBean.getRealestateDeveloper());
        // 公交路线
        map.put("公交路线",buildingDetailInfoViewBean.getBusDesc() == null ? "暂无数据" : buildingDetailInfoViewBean.getBusDesc());
        // 交通方式
        map.put("交通方式",buildingDetailInfoViewBean.getTrafficSituation() == null ? "暂无数据" : buildingDetailInfoViewBean.getTrafficSituation().trim());
        // 周边配套
        map.put("周边配套",buildingDetailInfoViewBean.getNeighboringEnvironment() == null ? "暂无数据" : buildingDetailInfoViewBean.getNeighboringEnvironment().trim());
        // 内部配套
        map.put("内部配套",buildingDetailInfoViewBean.getInternalEnvironment() == null ? "暂无数据" : buildingDetailInfoViewBean.getInternalEnvironment().trim());
        // 建材设备
        map.put("建材设备",buildingDetailInfoViewBean.getConstructionMaterials() == null ? "暂无数据" : buildingDetailInfoViewBean.getConstructionMaterials());
        // 供暖方式
        map.put("供暖方式",buildingDetailInfoViewBean.getPowerSupply() == null ? "暂无数据" : buildingDetailInfoViewBean.getPowerSupply());
        // 楼盘简介
        map.put("introduction",buildingDetailInfoViewBean.getProjDesc() == null ? "暂无数据" : buildingDetailInfoViewBean.getProjDesc());


        // The whole sale section may be missing, and a missing section gives the same placeholder
        // as a missing address.
        if (buildingSaleInfoViewBean == null) {
            // 售楼地址
            map.put("售楼地址","暂无数据");
        } else {
            // 售楼地址
            map.put("售楼地址",buildingSaleInfoViewBean.getSaleAddress() == null ? "暂无数据" : buildingSaleInfoViewBean.getSaleAddress());
        }

        // With no grouping separator and at most six fraction digits, trailing zeros are dropped.
        // For example, 12345.50 formats as "12345.5" and 3.0 as "3", and the unit text is then
        // added.
        DecimalFormat df = new DecimalFormat("###################.######");

        // 占地面积
        map.put("占地面积",buildingDetailInfoViewBean.getLandArea() == 0.0 ? "暂无数据" : df.format(buildingDetailInfoViewBean.getLandArea()) + "平方米");
        // 建筑面积
        map.put("建筑面积",buildingDetailInfoViewBean.getBuildingArea() == 0.0 ? "暂无数据" : df.format(buildingDetailInfoViewBean.getBuildingArea()) + "平方米");
        // 绿化率
        map.put("绿化率",buildingDetailInfoViewBean.getGreeningRate() == 0.0 ? "暂无数据" : df.format(buildingDetailInfoViewBean.getGreeningRate()) + "%");
        // 物业费
        map.put("物业费",buildingDetailInfoViewBean.getPropertyManagementFee() == 0.0 ? "暂无数据" : df.format(buildingDetailInfoViewBean.getPropertyManagementFee()) + BuildEnumMappingHelper.getFeeUnitName(String.valueOf(buildingDetailInfoViewBean.getPropertyManagementFeeUnit())));

        StringBuilder opendate = new StringBuilder();
        StringBuilder giveDate = new StringBuilder();

        // 开盘时间
        if (buildingDetailInfoViewBean.getOpeningYear() == 0 && buildingDetailInfoViewBean.getOpeningMonth() == 0 && buildingDetailInfoViewBean.getOpeningDay() == 0) {
            // The placeholder is used only when year, month and day are all 0. Otherwise each
            // non-zero part is added in year, month, day order, so a missing part is simply
            // skipped.
            opendate.append("暂无数据");
        } else {
            if(buildingDetailInfoViewBean.getOpeningYear() != 0){
                opendate.append(buildingDetailInfoViewBean.getOpeningYear());
                opendate.append("年");
            }
            if(buildingDetailInfoViewBean.getOpeningMonth() != 0){
                // Month values 13 and 14 are half-year codes rather than calendar months. For
                // example, year Y, month 14 and day 0 give "Y年下半年".
                if(buildingDetailInfoViewBean.getOpeningMonth() == 13){
                    opendate.append("上半年");
                }else if(buildingDetailInfoViewBean.getOpeningMonth() == 14){
                    opendate.append("下半年");
                }else {
                    opendate.append(buildingDetailInfoViewBean.getOpeningMonth());
                    opendate.append("月");
                }
            }
            if(buildingDetailInfoViewBean.getOpeningDay() != 0){
                // Day values 41 to 43 add 上旬, 中旬 or 下旬 instead of a day number. For example, month
                // 5 with day 42 gives "5月中旬".
                if(buildingDetailInfoViewBean.getOpeningDay() == 41){
                    opendate.append("上旬");
                }else if(buildingDetailInfoViewBean.getOpeningDay() == 42){
                    opendate.append("中旬");
                }else if(buildingDetailInfoViewBean.getOpeningDay() == 43){
                    opendate.append("下旬");
                }else {
                    opendate.append(buildingDetailInfoViewBean.getOpeningDay());
                    opendate.append("日");
                }
            }
        }

        // 交房时间
        if (buildingDetailInfoViewBean.getDiliveryYear() == 0 && buildingDetailInfoViewBean.getDiliveryMonth() == 0 && buildingDetailInfoViewBean.getDiliveryDay() == 0) {
            giveDate.append("暂无数据");
        } else {
            // Builds the delivery date the same way as the opening date, with the same 13/14 month
            // codes and 41–43 day codes.
            if(buildingDetailInfoViewBean.getDiliveryYear() != 0){
                giveDate.append(buildingDetailInfoViewBean.getDiliveryYear());
                giveDate.append("年");
            }
            if(buildingDetailInfoViewBean.getDiliveryMonth() != 0){
                if(buildingDetailInfoViewBean.getDiliveryMonth() == 13){
                    giveDate.append("上半年");
                }else if(buildingDetailInfoViewBean.getDiliveryMonth() == 14){
                    giveDate.append("下半年");
                }else {
                    giveDate.append(buildingDetailInfoViewBean.getDiliveryMonth());
                    giveDate.append("月");
                }
            }
            if(buildingDetailInfoViewBean.getDiliveryDay() != 0){
                if(buildingDetailInfoViewBean.getDiliveryDay() == 41){
                    giveDate.append("上旬");
                }else if(buildingDetailInfoViewBean.getDiliveryDay() == 42){
                    giveDate.append("中旬");
                }else if(buildingDetailInfoViewBean.getDiliveryDay() == 43){
                    giveDate.append("下旬");
                }else {
                    giveDate.append(buildingDetailInfoViewBean.getDiliveryDay());
                    giveDate.append("日");
                }
            }
        }

        map.put("开盘时间",opendate.toString());
        map.put("交房时间",giveDate.toString());

        if (phoneData == null) {
            // 售楼电话
            map.put("售楼电话","暂无数据");
        } else {
            // A null or empty wap number falls back to the placeholder in the same way as a
            // missing phone section.
            if (phoneData.getWap() == null || phoneData.getWap().equals("")) {
                map.put("售楼电话","暂无数据");
            } else {
                // 售楼电话
                StringBuilder sb = new StringBuilder(phoneData.getWap());
                // Replaces the first dash with 转, then inserts dashes at index 3 and index 7. For
                // example, "4001112222-33" becomes "4001112222转33", then "400-1112222转33", then
                // "400-111-2222转33". The index 7 already counts the first inserted dash.
                sb = sb.replace(sb.indexOf("-"), sb.indexOf("-")+1, "转");
                map.put("售楼电话",sb.insert(3, "-").insert(7, "-").toString());
            }
        }

        //物业类型
        String typeString = "";
        // Splitting an empty string on "," gives one empty element, so an empty first element
        // marks an absent list. Otherwise each code is mapped to its name and the names are joined
        // by single spaces. For example, "1,3" becomes name(1) + " " + name(3).
        String[] resource = buildingDetailInfoViewBean.getPropertyTypes().split(",");
        if (resource[0].equals("")) {
            typeString = "暂无数据";
        } else {
            for (int i = 0; i < resource.length; i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + BuildEnumMappingHelper.getPropertyTypeName(resource[i]);
            }
        }
        map.put("物业类型",typeString);

        //项目特色
        typeString = "";
        // Project features use the same split, empty check and space-joined mapping as the
        // property types above.
        resource = buildingDetailInfoViewBean.getProjFeatures().split(",");
        if (resource[0].equals("")) {
            typeString = "暂无数据";
        } else {
            for (int i = 0; i < resource.length; i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + BuildEnumMappingHelper.getProjFeatureName(resource[i]);
            }
        }
        map.put("项目特色",typeString);

        //建筑类型
        typeString = "";
        // Construction types follow the same split-and-map pattern, using the construct-type
        // lookup.
        resource = buildingDetailInfoViewBean.getConstructTypes().split(",");
        if (resource[0].equals("")) {
            typeString = "暂无数据";
        } else {
            for (int i = 0; i < resource.length; i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + BuildEnumMappingHelper.getConstructTypeName(resource[i]);
            }
        }
        map.put("建筑类型",typeString);

        //装修情况
        typeString = "";
        // Decorations follow the same pattern, using the decoration lookup.
        resource = buildingDetailInfoViewBean.getProjDecorations().split(",");
        if (resource[0].equals("")) {
            typeString = "暂无数据";
        } else {
            for (int i = 0; i < resource.length; i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + BuildEnumMappingHelper.getDecorationName(resource[i]);
            }
        }
        map.put("装修情况",typeString);

        // 品牌商
        if (buildingDetailInfoViewBean.getBrandList() == null) {
            // Only a null list gives the placeholder. An empty list leaves the loop with no turns
            // and stores an empty string.
            map.put("品牌商","暂无数据");
        } else {
            typeString = "";
            for (int i = 0; i < buildingDetailInfoViewBean.getBrandList().size(); i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + buildingDetailInfoViewBean.getBrandList().get(i).getBrandName();
            }
            map.put("品牌商",typeString);
        }

        // 投资商
        if (buildingDetailInfoViewBean.getInvestorList() == null) {
            // Investor names are joined with spaces in the same way as brand names.
            map.put("投资商","暂无数据");
        } else {
            typeString = "";
            for (int i = 0; i < buildingDetailInfoViewBean.getInvestorList().size(); i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + buildingDetailInfoViewBean.getInvestorList().get(i).getInvestorName();
            }
            map.put("投资商",typeString);
        }

        // 学校
        if (buildingDetailInfoViewBean.getEducationList() == null) {
            // School names are joined with spaces in the same way. As with brands, a null list
            // gives the placeholder and an empty list gives an empty string.
            map.put("学校","暂无数据");
        } else {
            typeString = "";
            for (int i = 0; i < buildingDetailInfoViewBean.getEducationList().size(); i++ ) {
                if (i > 0) {
                    typeString = typeString + " ";
                }
                typeString = typeString + buildingDetailInfoViewBean.getEducationList().get(i).getEducationName();
            }
            map.put("学校",typeString);
        }

        // Station names from every subway line are joined with commas, and lines whose station
        // list is null are skipped.
        if (railInfo == null) {
            map.put("轨道交通","暂无数据");
        } else {
            String string = "";
            for (int i = 0; i < railInfo.size(); i++) {
                if (railInfo.get(i).getStations() != null) {
                    for (int j = 0; j < railInfo.get(i).getStations().size(); j++) {
                        string = string + railInfo.get(i).getStations().get(j).getStationName();
                        string = string + ",";
                    }
                }
            }
            // If no line added a station, the placeholder is used even though the list was
            // non-null. Otherwise the trailing comma is cut, so "A,B," becomes "A,B".
            if (string.equals("")) {
                map.put("轨道交通","暂无数据");
            } else {
                map.put("轨道交通",string.substring(0,string.length()-1));
            }
        }
    }

    /**
     * Holds the fragment through a WeakReference, so a queued message does not keep a discarded
     * fragment reachable. If the fragment has already been collected, the message does nothing.
     */
    private static class WeakHandler extends Handler {
        WeakReference<BuildingInfoDetailFragment> fragmentRef;
        private WeakHandler(BuildingInfoDetailFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            if (null != fragmentRef && null != fragmentRef.get()) {
                fragmentRef.get().loadData();
            }
        }
    }
}
