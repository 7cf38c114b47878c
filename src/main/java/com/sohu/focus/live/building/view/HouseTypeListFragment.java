/*
 * Loads a building's house types grouped by room count and shows one tab per group: a titled
 * indicator above a pager of HouseTypeItemFragment pages. initView reads the building ID and title
 * and builds the status view and indicator adapter. lazyLoadData then sends the request; on
 * success initFragments refills tabFragments and indicatorTitle, which stay index-aligned, and
 * sets up or refreshes the pager. Tapping a title moves the pager, whose change listener forwards
 * to the indicator, and the indicator restyles the selected and deselected titles. The request
 * carries TAG so onDestroy can cancel it.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.api.HouseTypeListApi;
import com.sohu.focus.live.building.model.DTO.HouseTypeListDTO;
import com.sohu.focus.live.building.model.HouseTypeListModel;
import com.sohu.focus.live.building.model.VO.HouseTypeItemVO;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.statusview.StatusViewBuilder;
import com.sohu.focus.live.uiframework.statusview.ViewStatus;
import com.sohu.focus.live.uiframework.statusview.view.StatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * House type list of a building, one tab per room count.
 */
public class HouseTypeListFragment extends BaseLazyLoadFragment {

    /**
     * Used both as the request tag and as the tag passed to popFragment on back.
     */
    public static final String TAG = "LiveHotsFragment";
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.content)
    RelativeLayout container;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    private HouseTypeListApi api;
    private String pid;
    private String mBuildingName;
    /**
     * Each entry matches indicatorTitle by index; both are cleared and refilled together in
     * initFragments.
     */
    private List<HouseTypeItemFragment> tabFragments = new ArrayList<>();
    private List<String> indicatorTitle = new ArrayList<>();
    protected StatusView mStatusView;
    public MyPagerAdapter adapter;
    private CommonNavigatorAdapter indicatorAdapter;

    @Override
    protected boolean getIsReUseLayout() {
            return false;
    }

    @Override
    protected void lazyLoadData() {
        // Without the status view built in initView, the load is reported as failed and no request
        // is sent.
        if(mStatusView == null ){
            loadFailed();
            return;
        }

        if(mStatusView != null){
            mStatusView.setStatus(ViewStatus.LOADING);
        }

        // A new request is built on every call, including retries from the status view's retry
        // button.
        api = new HouseTypeListApi(pid);
        api.setTag(TAG);

        RequestManager.getInstance().execute(api, new HttpCallback2<HouseTypeListDTO, HashMap<Integer, List<HouseTypeItemVO>>>() {
            @Override
            public void onSuccess(HashMap<Integer, List<HouseTypeItemVO>> data) {
                // data maps a room count to its house types; initFragments turns each entry into a
                // tab.
                initFragments(data);
                loadFinish();
            }

            @Override
            public void onError(Throwable error) {
                loadFailed();
                if(mStatusView != null){
                    mStatusView.setStatus(ViewStatus.ERROR);
                }
            }

            @Override
            public void onFailure(HouseTypeListDTO data, String msg) {
                // The server message is shown only when a response body came back.
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
                loadFailed();
                if(mStatusView != null){
                    mStatusView.setStatus(ViewStatus.ERROR);
                }
            }
        });


    }

    /**
     * Builds a tab title from the room count and the number of house types in it. Counts 1 to 4
     * use their own strings and 5 uses the "other" string; any other count yields an empty title.
     * For example, roomNum 2 with three items formats two_bedroom_num with "3".
     */
    private String getTabTitle(int houseNum, int roomNum){
        String title = "";
        switch (roomNum){
            case 1:
                title = String.format(getString(R.string.one_bedroom_num), "" + houseNum);
                break;
            case 2:
                title = String.format(getString(R.string.two_bedroom_num), "" + houseNum);
                break;
            case 3:
                title = String.format(getString(R.string.three_bedroom_num), "" + houseNum);
                break;
            case 4:
                title = String.format(getString(R.string.four_bedroom_num), "" + houseNum);
                break;
            case 5:
                title = String.format(getString(R.string.other_bedroom_num), "" + houseNum);
                break;
            default:
                break;
        }

        return title;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_housetype_list;
    }

    @Override
    protected void initView() {

        // pid, the building ID sent with the request, and the building title come only from the
        // arguments.
        if (getArguments() != null) {
            pid = getArguments().getString("buildingId");
            mBuildingName = getArguments().getString("extra_build_title");
        }

        // The status view is laid over the content container, and its retry button reruns
        // lazyLoadData.
        mStatusView = StatusViewBuilder.with(HouseTypeListFragment.this)
                .setContainer(container)
                .setShowLoading(false)
                .setStatusView(StatusView.create(getContext(),container))
                .build()
                .getStatusView();
        mStatusView.setOnRetryBtnClickListener(view1 -> lazyLoadData());
        indicatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title is a custom layout whose TextView is restyled in onSelected and
                // onDeselected, since no separate indicator shape is used.
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                titleView.setContentView(R.layout.layout_house_type_indicator);
                TextView text = titleView.findViewById(R.id.tvIndicator);
                text.setText(indicatorTitle.get(index));

                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    // selected tab
                    @Override
                    public void onSelected(int index, int totalCount) {
                        text.setBackground(context.getResources().getDrawable(R.drawable.bg_house_type_indicator_selected));
                        text.setTextColor(android.graphics.Color.parseColor("#FFFFFF"));
                    }

                    // deselected tab
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        text.setBackground(context.getResources().getDrawable(R.drawable.bg_house_type_indicator_unselected));
                        text.setTextColor(android.graphics.Color.parseColor("#1F1F1F"));
                    }
                });
                // Tapping a title only moves the pager; the pager listener then informs the
                // indicator, which fires the select callbacks.
                text.setOnClickListener(v -> selectPage(index,v));
                return titleView;
            }

            private void selectPage(int index, View view){
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves no indicator drawn beneath the titles.
                return null;
            }
        };

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
    }

    /**
     * Runs on the first successful load that has data; later loads reuse the adapter and only
     * notify it.
     */
    private void initViewPager(){
        adapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // The limit is the tab count at first setup, so every tab page is kept alive instead of
        // being recreated on swipes.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        // Forwarding each pager event keeps the indicator's position and selection in step with
        // swipes.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Assumes the host activity is FocusBuildDetailActivity; any other host makes the cast throw
     * ClassCastException.
     */
    @OnClick(R.id.ivBack)
    public void back(){
        ((FocusBuildDetailActivity)getMyActivity()).popFragment(TAG);
    }

    @OnClick(R.id.ivShare)
    public void share(){
        ((FocusBuildDetailActivity)getMyActivity()).shareBuilding(pid);
    }

    /**
     * An empty map shows the empty status and leaves the current tabs as they are. Otherwise tabs
     * are added in the map's key iteration order. Each tab gets its list wrapped in a
     * HouseTypeListModel plus the building title, and the share URL when hosted by
     * FocusBuildDetailActivity.
     */
    private void initFragments(HashMap<Integer, List<HouseTypeItemVO>> data){

        if(data.size() > 0){
            if(mStatusView != null){
                mStatusView.setStatus(ViewStatus.FINISH);
            }
            tabFragments.clear();
            indicatorTitle.clear();
            for (Integer roomNum: data.keySet()) {
                List<HouseTypeItemVO> list = data.get(roomNum);

                HouseTypeItemFragment fragment = HouseTypeItemFragment.newInstance();
                HouseTypeListModel houseTypeListModel = new HouseTypeListModel();
                houseTypeListModel.list = list;
                Bundle bundle = new Bundle();
                bundle.putSerializable(HouseTypeItemFragment.EXTRA_HOUSE_TYPE_LIST, houseTypeListModel);
                bundle.putString("extra_build_title", mBuildingName);
                if(getActivity() != null && getActivity() instanceof FocusBuildDetailActivity){
                    bundle.putString("EXTRA_SHARE_URL", ((FocusBuildDetailActivity) getActivity()).getShareWebPageUrl());
                }
                fragment.setArguments(bundle);
                tabFragments.add(fragment);
                // The count in the title is the list size, so a tab with two items shows 2.
                indicatorTitle.add(getTabTitle(list.size(), roomNum));
            }
            if(adapter != null){
                adapter.notifyDataSetChanged();
                // Jumps to the first tab without animation after the pages are replaced.
                viewPager.setCurrentItem(0, false);
            }else {
                initViewPager();
            }
            // Refreshes the titles now that indicatorTitle has been refilled.
            indicatorAdapter.notifyDataSetChanged();
        }else {
            if(mStatusView != null){
                mStatusView.setStatus(ViewStatus.EMPTY);
            }
        }
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            // isEmpty covers a null or empty list, giving zero pages.
            return StringUtils.isEmpty(tabFragments) ? 0 : tabFragments.size();
        }

        @Override public int getItemPosition(Object object) {

            // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
            // so the refilled tabFragments replace the old pages.
            return POSITION_NONE;
        }

        @Override public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still carrying TAG.
        RequestManager.getInstance().cancel(TAG);
    }


}
