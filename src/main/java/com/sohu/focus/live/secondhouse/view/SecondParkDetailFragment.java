/*
 * Loads one residential park by the id in the fragment arguments and fills a scrolling detail
 * page: an image pager, summary fields, a sale/rent house list, brokers, nearby parks, a static
 * map and a price-history line chart. onCreateView binds the views, then initView builds the
 * adapters and the toolbar fade, and only then does initData fire three requests whose callbacks
 * feed showData, showChart and checkMark. detailVO, set by showData, is the shared state that
 * every navigation and share handler checks before acting. collected mirrors the server's follow
 * state: mark() reads it to pick the toggle action, and only checkMark writes it. Image pages come
 * from the inner pager adapter and report taps back through onClick, while broker taps go through
 * a presenter that answers in onGetRealtorProfileUrl.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.model.BuildConcernModel;
import com.sohu.focus.live.building.view.BuildPoiSearchMapActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.me.followed.request.BuildConcernRequest;
import com.sohu.focus.live.me.followed.request.ConcernToggleRequest;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.secondhouse.adapter.BrokerListAdapter;
import com.sohu.focus.live.secondhouse.adapter.HouseListAdapter;
import com.sohu.focus.live.secondhouse.adapter.NearbyParkAdapter;
import com.sohu.focus.live.secondhouse.model.HouseHistoryDTO;
import com.sohu.focus.live.secondhouse.model.HouseHistoryVO;
import com.sohu.focus.live.secondhouse.model.ParkDetailDTO;
import com.sohu.focus.live.secondhouse.model.ParkDetailVO;
import com.sohu.focus.live.secondhouse.presenter.RealtorProfilePresenter;
import com.sohu.focus.live.secondhouse.request.HouseHistoryRequest2;
import com.sohu.focus.live.secondhouse.request.ParkDetailRequest;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.linechart.LineChart;
import com.sohu.focus.live.uiframework.linechart.LineChartData;
import com.sohu.focus.live.util.MapUrlBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the image-page listener so pager pages can open the album, and the realtor view so
 * the presenter can hand back a profile URL.
 */
public class SecondParkDetailFragment extends FocusBaseFragment implements SecondDetailImgFragment.OnImageClickListener, RealtorProfileView {

    /**
     * Tags the detail and history requests so onDestroy can cancel both with one call.
     */
    public static final String TAG = SecondParkDetailActivity.class.getSimpleName();

    /**
     * Filled from the "second_park_id" argument in onCreateView; it is sent as a string in the
     * follow requests and in every navigation call.
     */
    private int parkId;
    /**
     * Read when the fragment is constructed and read again in onCreateView, so the value used by
     * the requests is the one current when the view is built.
     */
    private int cityId = LocationManager.INSTANCE.getCurrentCityId();

    ParkDetailImgPageAdapter pageAdapter;
    private HouseListAdapter mHouseAdapter;
    private NearbyParkAdapter mNearbyParkAdapter;
    private BrokerListAdapter mBrokerAdapter;

    /**
     * Kept because the presenter answers asynchronously; onGetRealtorProfileUrl reads this
     * realtor's name and photo once the URL arrives, so it always refers to the most recent tap.
     */
    private ParkDetailVO.Realtor clickedRealtor;
    private RealtorProfilePresenter realtorProfilePresenter;

    /**
     * Stays null until the detail request succeeds with a non-null park, so the click handlers
     * below return early until then.
     */
    private ParkDetailVO detailVO;

    /**
     * Written only by checkMark from the server reply; mark() reads it to choose action 0 when the
     * park is followed and action 1 otherwise.
     */
    private boolean collected;

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.share)
    ImageView share;

    @BindView(R.id.mark)
    ImageView mark;

    @BindView(R.id.park_detail_scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.park_detail_toolbar)
    View toolbar;

    @BindView(R.id.park_detail_img_pager)
    ViewPager imgPager;

    @BindView(R.id.park_detail_img_count)
    TextView count;

    @BindView(R.id.park_detail_name)
    TextView groupName;

    @BindView(R.id.park_detail_address)
    TextView address;

    @BindView(R.id.park_detail_avg_price)
    TextView avgPrice;

    @BindView(R.id.park_detail_sale_count)
    TextView saleCount;

    @BindView(R.id.park_detail_rent_count)
    TextView rentCount;

    @BindView(R.id.park_detail_build_year)
    TextView buildYear;

    @BindView(R.id.park_detail_on_sale)
    TextView onSale;

    @BindView(R.id.park_detail_on_rent)
    TextView onRent;

    @BindView(R.id.park_detail_houses)
    ListView housesList;

    @BindView(R.id.park_detail_houses_layout)
    RelativeLayout housesLayout;

    @BindView(R.id.park_detail_view_all)
    TextView viewAllHouses;

    @BindView(R.id.park_detail_total_houses)
    TextView totalHouses;

    @BindView(R.id.park_detail_total_builds)
    TextView totalBuilds;

    @BindView(R.id.park_detail_property_fee)
    TextView propertyFee;

    @BindView(R.id.park_detail_map)
    ImageView map;

    @BindView(R.id.park_detail_developer)
    TextView kfs;

    @BindView(R.id.park_detail_developer_title)
    TextView kfsTitle;

    @BindView(R.id.park_detail_property_company)
    TextView propertyCorp;

    @BindView(R.id.park_detail_property_title)
    TextView propertyTitle;

    @BindView(R.id.park_detail_parking_title)
    TextView parkingTitle;

    @BindView(R.id.park_detail_arrow_down)
    ImageView arrowDown;

    @BindView(R.id.park_detail_arrow_up)
    ImageView arrowUp;

    @BindView(R.id.park_detail_brokers)
    ListView brokerList;

    @BindView(R.id.park_detail_nearby_parks)
    ListView nearbyParks;

    @BindView(R.id.park_detail_broker_title)
    TextView brokerListTitle;

    @BindView(R.id.park_detail_nearby_parks_title)
    TextView nearbyParksTitle;

    @BindView(R.id.park_detail_build_type)
    TextView buildType;

    @BindView(R.id.park_detail_parking)
    TextView parking;

    @BindView(R.id.park_detail_chart_top)
    RelativeLayout chartTop;

    @BindView(R.id.park_detail_group_price)
    TextView groupPrice;

    @BindView(R.id.park_detail_price_rate)
    TextView rate;

    @BindView(R.id.park_detail_group_trend)
    TextView trend;

    @BindView(R.id.park_detail_trend_up)
    ImageView trendUp;

    @BindView(R.id.park_detail_trend_down)
    ImageView trendDown;

    @BindView(R.id.park_detail_linechart)
    LineChart chart;

    @BindView(R.id.park_detail_divider)
    View divider;

    @OnClick(R.id.park_detail_more_arrow)
    void showMore() {
        // Reveals the developer, property-company and parking rows with their titles and swaps the
        // arrows; hideMore reverses exactly these eight visibility changes.
        kfs.setVisibility(View.VISIBLE);
        kfsTitle.setVisibility(View.VISIBLE);
        propertyCorp.setVisibility(View.VISIBLE);
        propertyTitle.setVisibility(View.VISIBLE);
        parking.setVisibility(View.VISIBLE);
        parkingTitle.setVisibility(View.VISIBLE);
        arrowDown.setVisibility(View.GONE);
        arrowUp.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(getContext(), "");
    }

    @OnClick(R.id.park_detail_more_arrow_up)
    void hideMore() {
        kfs.setVisibility(View.GONE);
        kfsTitle.setVisibility(View.GONE);
        propertyCorp.setVisibility(View.GONE);
        propertyTitle.setVisibility(View.GONE);
        parking.setVisibility(View.GONE);
        parkingTitle.setVisibility(View.GONE);
        arrowDown.setVisibility(View.VISIBLE);
        arrowUp.setVisibility(View.GONE);
    }

    @OnClick(R.id.mark)
    void mark() {
        // A second tap within 800 ms is dropped, so one double tap cannot send two opposite
        // toggles.
        if (ClickThrottle.isFastClick(800)) {
            return;
        }
        ConcernToggleRequest request = new ConcernToggleRequest();
        request.setHouseId(parkId + "");
        // House type 0 is the same value checkMark sends, so the toggle and the state query refer
        // to the same followed item.
        request.setHouseType(0);
        request.setAction(collected ? 0 : 1);

        RequestManager.getInstance().execute(request, new HttpCallback() {

            @Override
            public void onFailure(Object response, String reason) {
                onMarkFailed((BaseModel) response, reason);
            }

            @Override
            public void onSuccess(Object response, final String msg) {
                onMarkSucceeded((BaseModel) response, msg);
            }

            @Override
            public void onError(Throwable t) {

            }

            public void onMarkSucceeded(BaseModel model, String msg) {
                // The state is not flipped locally; it is re-read from the server, and passing
                // true makes checkMark show a toast that compares the old and new state.
                checkMark(true);
            }

            public void onMarkFailed(BaseModel model, String reason) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }

        });
    }

    @OnClick(R.id.back)
    void back() {
        getMyActivity().finish();
    }

    @OnClick(R.id.share)
    public void share() {
        // Sharing needs the loaded park for its URL, title, description and image, so nothing is
        // shared before the detail request succeeds.
        if (detailVO == null || detailVO.park == null) {
            ToastUtil.show("");
            return;
        }

        ((BaseShareActivity) getActivity()).shareInfo = new ShareInfoModel.ShareInfoData();
        // The cast requires the host activity to be a BaseShareActivity; the fields below are
        // filled on the object that activity now holds.
        ShareInfoModel.ShareInfoData shareInfo = ((BaseShareActivity) getActivity()).shareInfo;
        shareInfo.setUrl(detailVO.park.shareUrl);
        shareInfo.setTitle(detailVO.park.groupName);
        String desc = "" + detailVO.park.avgPrice + "" + detailVO.park.address;
        shareInfo.setDesc(desc);
        shareInfo.setImgUrl(detailVO.park.surfaceImage);
        shareInfo.setCircleTitle(detailVO.park.groupName);

        // The dialog is shown only after every share field has been set.
        ShareDialogFragment.showCommonShareDialog(getFragmentManager(), "normal");

        MobclickAgent.onEvent(getContext(), "");
    }

    @OnClick(R.id.park_detail_on_rent)
    void switchToRent() {
        if (detailVO == null || !StringUtils.isNotEmpty(detailVO.saleHouses)) {
            return;
        }
        mHouseAdapter.setShowRent(true);
        mHouseAdapter.notifyDataSetChanged();
        onRent.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
        onSale.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));

        // The row count can change with the tab, so the list height is recomputed: for example, 3
        // rows × 111 dp = 333 dp before conversion to pixels.
        ViewGroup.LayoutParams layoutParams = housesList.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(getContext(), mHouseAdapter.getCount() * 111);
        housesList.setLayoutParams(layoutParams);

        // More than three rent entries means showData cut the list short, so a view-all link is
        // offered; three or fewer hides it.
        if (detailVO.rentHouses.size() <= 3) {
            viewAllHouses.setVisibility(View.GONE);
        } else {
            viewAllHouses.setVisibility(View.VISIBLE);
            viewAllHouses.setText("\u67e5\u770b\u5168\u90e8\u5728\u79df\u623f\u6e90");
            // The listener is replaced on every tab switch, so the link always opens the list for
            // the tab now shown.
            viewAllHouses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnRentHousesActivity.nav2OnRentHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
                    MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_chakanquanbu");
                }
            });
        }
        MobclickAgent.onEvent(getContext(), "");
    }

    @OnClick(R.id.park_detail_on_sale)
    void switchToSale() {
        if (detailVO == null || !StringUtils.isNotEmpty(detailVO.rentHouses)) {
            return;
        }
        // The adapter keeps both lists from showData; this flag only chooses which one it serves.
        mHouseAdapter.setShowRent(false);
        mHouseAdapter.notifyDataSetChanged();
        onSale.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
        onRent.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));

        ViewGroup.LayoutParams layoutParams = housesList.getLayoutParams();
        layoutParams.height = ScreenUtil.dpToPx(getContext(), mHouseAdapter.getCount() * 111);
        housesList.setLayoutParams(layoutParams);

        // Same rule as the rent tab: more than three sale entries were cut down to three, so the
        // full list is offered.
        if (detailVO.saleHouses.size() <= 3) {
            viewAllHouses.setVisibility(View.GONE);
        } else {
            viewAllHouses.setVisibility(View.VISIBLE);
            viewAllHouses.setText("\u67e5\u770b\u5168\u90e8\u5728\u552e\u623f\u6e90");
            viewAllHouses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnSaleHousesActivity.nav2OnSaleHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
                    MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_zaishou_chakanquanbu");
                }
            });
        }
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_tab_zaishou");
    }

    @OnClick(R.id.park_detail_sale_count_layout)
    void showOnSaleList() {
        // Tapping the sale count goes straight to the full on-sale list, whatever tab is selected.
        if (detailVO == null || detailVO.park == null) {
            return;
        }

        OnSaleHousesActivity.nav2OnSaleHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_zaishou_chakanquanbu");
    }

    @OnClick(R.id.park_detail_rent_count_layout)
    void showOnRentList() {
        // Tapping the rent count goes straight to the full on-rent list.
        if (detailVO == null || detailVO.park == null) {
            return;
        }

        OnRentHousesActivity.nav2OnRentHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_chakanquanbu");
    }

    @OnClick(R.id.park_detail_map)
    void showMap() {
        if (detailVO == null) {
            return;
        }
        // Coordinates are passed to the map screen as strings, along with the park name.
        Intent intent = new Intent(getActivity(), BuildPoiSearchMapActivity.class);
        intent.putExtra("extra_longitude", detailVO.park.lng + "");
        intent.putExtra("extra_latitude", detailVO.park.lat + "");
        intent.putExtra("buildingName", detailVO.park.groupName);
        startActivity(intent);
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_weizhijizhoubian");
    }

    @OnClick(R.id.mark_shopping)
    void goToMapShopping() {
        if (detailVO == null) {
            return;
        }
        // The four map shortcuts differ only in the category code passed as the fourth argument
        // (104, 101, 103 and 102).
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), detailVO.park.lng, detailVO.park.lat,
                104, "");
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_weizhijizhoubian");
    }

    @OnClick(R.id.mark_hospital)
    void goToMapHospital() {
        if (detailVO == null) {
            return;
        }
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), detailVO.park.lng, detailVO.park.lat,
                101, "");
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_weizhijizhoubian");
    }

    @OnClick(R.id.mark_school)
    void goToMapSchool() {
        if (detailVO == null) {
            return;
        }
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), detailVO.park.lng, detailVO.park.lat,
                103, "");
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_weizhijizhoubian");
    }

    @OnClick(R.id.mark_traffic)
    void goToMapTraffic() {
        if (detailVO == null) {
            return;
        }
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), detailVO.park.lng, detailVO.park.lat,
                102, "");
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_weizhijizhoubian");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView touches them, and initView must build the adapters
        // before initData, because the request callbacks write into those adapters.
        View root = inflater.inflate(R.layout.fragment_second_park_detail, container, false);
        ButterKnife.bind(this, root);
        // Bundle.getInt returns 0 when the key is absent, so a missing argument requests park id 0
        // rather than failing here.
        parkId = getArguments().getInt("second_park_id");
        cityId = LocationManager.INSTANCE.getCurrentCityId();
        initView();
        initData();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the detail and history requests tagged with TAG, and detaches the presenter if a
        // broker tap ever created one, so that neither calls back into a destroyed fragment.
        RequestManager.getInstance().cancel(TAG);
        if (realtorProfilePresenter != null) {
            realtorProfilePresenter.detachView();
        }
    }

    void initView() {
        // Looks up the platform's status bar height; if the lookup finds no resource (id 0), the
        // toolbar padding is left unchanged.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            toolbar.setPadding(toolbar.getPaddingLeft(),
                    getResources().getDimensionPixelSize(resourceId),
                    toolbar.getPaddingRight(),
                    toolbar.getPaddingBottom()
            );
        }

        // The toolbar starts fully transparent (white with alpha 0) over the image pager.
        toolbar.setBackgroundColor(0x00ffffff);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fade the toolbar in (and the icons out) while the image pager scrolls away
                float alpha = scrollY * 255 * 3 / (imgPager.getHeight() - toolbar.getHeight());
                // Example with a 600 px gap between pager and toolbar heights: scrollY 100 gives
                // 100*765/600 = 127 in integer arithmetic, and any scrollY past 200 clamps to 255,
                // so the fade finishes within the first third of the gap.
                if (scrollY > (imgPager.getHeight() - toolbar.getHeight()) / 3) {
                    alpha = 255;
                }
                // Alpha is shifted into the top byte over white, so 127 gives 0x7fffffff; the
                // icons get the inverse alpha (128 here), so they fade out while the bar fills in.
                toolbar.setBackgroundColor((int) (alpha) * 0x1000000 | 0xffffff);
                if (DeviceUtils.isAtLeastLollipop()) {
                    ColorStateList colorStateList = ColorStateList.valueOf((int) (255 - alpha) * 0x1000000 | 0xffffff);
                    back.setImageTintList(colorStateList);
                    share.setImageTintList(colorStateList);
                    mark.setImageTintList(colorStateList);
                }
            }
        });

        pageAdapter = new ParkDetailImgPageAdapter(getFragmentManager());
        imgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shows the one-based page against the total, e.g. page index 2 of 5 reads "3/5".
                count.setText((position + 1) + "/" + pageAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        imgPager.setAdapter(pageAdapter);

        mHouseAdapter = new HouseListAdapter(getContext());
        mNearbyParkAdapter = new NearbyParkAdapter(getContext());
        mBrokerAdapter = new BrokerListAdapter(getContext());

        housesList.setAdapter(mHouseAdapter);
        nearbyParks.setAdapter(mNearbyParkAdapter);
        brokerList.setAdapter(mBrokerAdapter);

        // Icons start as opaque white with SRC_ATOP, which recolours their visible pixels so they
        // stand out over the images before any scrolling.
        if (DeviceUtils.isAtLeastLollipop()) {
            ColorStateList colorStateList = ColorStateList.valueOf(0xffffffff);
            back.setImageTintList(colorStateList);
            share.setImageTintList(colorStateList);
            mark.setImageTintList(colorStateList);

            back.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            share.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            mark.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }
    }

    void initData() {
        // The detail, history and follow-state requests run at the same time, and their callbacks
        // may arrive in any order.
        ParkDetailRequest parkDetailRequest = new ParkDetailRequest(cityId, parkId);
        parkDetailRequest.setTag(TAG);
        RequestManager.getInstance().execute(parkDetailRequest, new HttpCallback2<ParkDetailDTO, ParkDetailVO>() {
            @Override
            public void onFailure(ParkDetailDTO dto, String msg) {
                if (dto != null) {
                    ToastUtil.show(dto.getMsg());
                }
            }

            @Override
            public void onSuccess(ParkDetailVO result) {
                // A reply without a park counts as a failure, so showData never has to deal with a
                // null park.
                if (result == null || result.park == null) {
                    ToastUtil.show("");
                    return;
                }
                showData(result);
            }

            @Override
            public void onError(Throwable t) {

            }

        });

        HouseHistoryRequest2 request = new HouseHistoryRequest2(cityId, parkId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback2<HouseHistoryDTO, HouseHistoryVO>() {
            @Override
            public void onFailure(HouseHistoryDTO dto, String msg) {
                if (dto != null) {
                    ToastUtil.show(dto.getMsg());
                }
            }

            @Override
            public void onSuccess(HouseHistoryVO result) {
                // A null history result is passed on; showChart hides the whole chart block in
                // that case.
                showChart(result);
            }

            @Override
            public void onError(Throwable t) {

            }
        });

        // Passing false loads the follow state only to set the icon, without showing a toast.
        checkMark(false);
    }

    void showData(ParkDetailVO result) {
        if (result == null) {
            return;
        }

        // Stored before any view is filled, so the click handlers become active as soon as data
        // arrives.
        this.detailVO = result;

        groupName.setText(result.park.groupName);
        address.setText(result.park.address);
        avgPrice.setText(result.park.avgPrice);
        saleCount.setText(result.park.saleCount);
        rentCount.setText(result.park.rentCount);
        // With no images the counter reads "0/0"; otherwise it starts at the first page, e.g.
        // "1/8".
        if (StringUtils.isEmpty(result.park.images)) {
            count.setText("0/0");
        } else {
            count.setText("1/" + result.park.images.size());
        }
        // Replaces the pager's URL list; the adapter's count follows from the new list.
        pageAdapter.setImgUrls(result.park.images);
        buildYear.setText(result.park.buildYear);
        totalHouses.setText(result.park.totalHouseNum);
        totalBuilds.setText(result.park.totalBuildingNum);
        propertyFee.setText(result.park.operationFee);

        // Construct types are joined with a trailing space after each, e.g. ["a", "b"] becomes "a
        // b ".
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(result.park.constructType)) {
            for (String s : result.park.constructType) {
                builder.append(s);
                builder.append(" ");
            }
        } else {
            builder.append("");
        }
        buildType.setText(builder.toString());
        kfs.setText(result.park.kfsName);
        propertyCorp.setText(result.park.corpName);
        parking.setText(result.park.parkingSpace);

        //Map
        Glide.with(getContext()).load(MapUrlBuilder.buildStaticMapUrl(map.getWidth() * 2 / 3, map.getHeight() * 2 / 3,
                Double.valueOf(result.park.lat), Double.valueOf(result.park.lng))).into(map);

        //HouseList
        List<ParkDetailVO.SaleHouse> saleHouses = new ArrayList<>();
        // Only the first three sale entries are shown; a list of three or fewer is handed on as
        // the same list object, not a copy.
        if (result.saleHouses.size() > 3) {
            saleHouses.add(result.saleHouses.get(0));
            saleHouses.add(result.saleHouses.get(1));
            saleHouses.add(result.saleHouses.get(2));
        } else {
            saleHouses = result.saleHouses;
        }

        List<ParkDetailVO.RentHouse> rentHouses = new ArrayList<>();
        // Rent entries are cut to three by the same rule as sale entries.
        if (result.rentHouses.size() > 3) {
            rentHouses.add(result.rentHouses.get(0));
            rentHouses.add(result.rentHouses.get(1));
            rentHouses.add(result.rentHouses.get(2));
        } else {
            rentHouses = result.rentHouses;
        }
        mHouseAdapter.setData(saleHouses, rentHouses);

        // Four cases based on which lists are non-empty: sale only, rent only, both (starting on
        // the sale tab), or neither, which hides the whole house section.
        if (!StringUtils.isNotEmpty(result.rentHouses) && StringUtils.isNotEmpty(result.saleHouses)) {
            // Only houses on sale
            onRent.setVisibility(View.GONE);
            onSale.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) onSale.getLayoutParams();
            // With the rent tab hidden, the sale tab is pinned to the right edge of its
            // RelativeLayout parent.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            mHouseAdapter.setShowRent(false);
            if (result.saleHouses.size() > 3) {
                viewAllHouses.setText("\u67e5\u770b\u6240\u6709\u5728\u552e\u623f\u6e90");
                viewAllHouses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnSaleHousesActivity.nav2OnSaleHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
                        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_zaishou_chakanquanbu");
                    }
                });
            } else {
                viewAllHouses.setVisibility(View.GONE);
            }
        } else if (!StringUtils.isNotEmpty(result.saleHouses) && StringUtils.isNotEmpty(result.rentHouses)) {
            // Only houses for rent
            onSale.setVisibility(View.GONE);
            // With only rentals present, the adapter serves the rent list, so its rows and the
            // height below come from that list.
            mHouseAdapter.setShowRent(true);
            if (result.rentHouses.size() > 3) {
                viewAllHouses.setText("\u67e5\u770b\u6240\u6709\u5728\u79df\u623f\u6e90");
                viewAllHouses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnRentHousesActivity.nav2OnRentHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
                        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_chakanquanbu");
                    }
                });
            } else {
                viewAllHouses.setVisibility(View.GONE);
            }
        } else if (StringUtils.isNotEmpty(result.saleHouses) && StringUtils.isNotEmpty(result.rentHouses)) {
            // When both kinds exist, the sale tab is the starting tab; the user can switch with
            // the tab handlers above.
            mHouseAdapter.setShowRent(false);
            if (result.saleHouses.size() > 3) {
                viewAllHouses.setText("\u67e5\u770b\u6240\u6709\u5728\u552e\u623f\u6e90");
                viewAllHouses.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnSaleHousesActivity.nav2OnSaleHousesActivity(getContext(), parkId + "", detailVO.park.groupName);
                        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_xiaoqufangyuan_zaishou_chakanquanbu");
                    }
                });
            } else {
                viewAllHouses.setVisibility(View.GONE);
            }
        } else {
            housesList.setVisibility(View.GONE);
            housesLayout.setVisibility(View.GONE);
            viewAllHouses.setVisibility(View.GONE);
        }
        // Size the ListView to fit all its items
        ViewGroup.LayoutParams layoutParams = housesList.getLayoutParams();
        // Uses the same 111 dp per row as the tab handlers, e.g. 2 rows give 222 dp.
        layoutParams.height = ScreenUtil.dpToPx(getContext(), mHouseAdapter.getCount() * 111);
        housesList.setLayoutParams(layoutParams);

        //Brokers list
        if (StringUtils.isNotEmpty(result.realtors)) {
            List<ParkDetailVO.Realtor> realtors = new ArrayList<>();
            // Brokers are cut to three entries by the same rule as the house lists.
            if (result.realtors.size() > 3) {
                realtors.add(result.realtors.get(0));
                realtors.add(result.realtors.get(1));
                realtors.add(result.realtors.get(2));
            } else {
                realtors = result.realtors;
            }
            mBrokerAdapter.setData(realtors);

            layoutParams = brokerList.getLayoutParams();
            // Broker rows are counted at 91 dp each, so three brokers give 273 dp.
            layoutParams.height = ScreenUtil.dpToPx(getContext(), mBrokerAdapter.getCount() * 91);
            brokerList.setLayoutParams(layoutParams);

            brokerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The presenter is created and attached on the first tap only; its answer
                    // arrives later in onGetRealtorProfileUrl, which uses the realtor remembered
                    // here.
                    clickedRealtor = (ParkDetailVO.Realtor) mBrokerAdapter.getItem(position);
                    if (clickedRealtor == null) {
                        return;
                    }
                   if (realtorProfilePresenter == null) {
                       realtorProfilePresenter = new RealtorProfilePresenter();
                       realtorProfilePresenter.attachView(SecondParkDetailFragment.this);
                   }
                   realtorProfilePresenter.requestProfileUrl(clickedRealtor.uid);

                    // At most three brokers are listed, so positions 0 to 2 cover every row, and
                    // each logs its own analytics event.
                    switch (position) {
                        case 0:
                            MobclickAgent.onEvent(getContext(), "");
                            break;
                        case 1:
                            MobclickAgent.onEvent(getContext(), "");
                            break;
                        case 2:
                            MobclickAgent.onEvent(getContext(), "");
                            break;

                        default:
                            break;
                    }
                }
            });
        } else {
            brokerListTitle.setVisibility(View.GONE);
            brokerList.setVisibility(View.GONE);
        }

        //Near by parks list
        if (StringUtils.isNotEmpty(result.nearbyParks)) {
            List<ParkDetailVO.NearbyPark> parks = new ArrayList<>();
            // Nearby parks are also cut to three entries, with each row counted at 111 dp for the
            // list height.
            if (result.nearbyParks.size() > 3) {
                parks.add(result.nearbyParks.get(0));
                parks.add(result.nearbyParks.get(1));
                parks.add(result.nearbyParks.get(2));
            } else {
                parks = result.nearbyParks;
            }
            mNearbyParkAdapter.setData(parks);

            layoutParams = nearbyParks.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(getContext(), mNearbyParkAdapter.getCount() * 111);
            nearbyParks.setLayoutParams(layoutParams);

            nearbyParks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tapped nearby park opens a new detail screen for that park's groupId.
                    SecondParkDetailActivity.showSecondParkDetail(getContext(),
                            ((ParkDetailVO.NearbyPark) mNearbyParkAdapter.getItem(position)).groupId);
                    switch (position) {
                        case 0:
                            MobclickAgent.onEvent(getContext(), "");
                            break;
                        case 1:
                            MobclickAgent.onEvent(getContext(), "");
                            break;
                        case 2:
                            MobclickAgent.onEvent(getContext(), "");
                            break;

                        default:
                            break;
                    }
                }
            });
        } else {
            nearbyParks.setVisibility(View.GONE);
            nearbyParksTitle.setVisibility(View.GONE);
        }
    }

    private void showChart(HouseHistoryVO result) {
        // A missing history hides the chart, its header, the trend label and the divider; a later
        // non-null result shows them again.
        if (result == null) {
            chart.setVisibility(View.GONE);
            chartTop.setVisibility(View.GONE);
            trend.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            return;
        } else {
            chart.setVisibility(View.VISIBLE);
            chartTop.setVisibility(View.VISIBLE);
            trend.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        groupPrice.setText(result.price);
        // Zero change shows neither arrow; a negative value is shown as its magnitude with the
        // down arrow, so -3 reads "3%".
        if (result.huanzibi == 0) {
            rate.setText("");
        } else if (result.huanzibi < 0) {
            rate.setText(-result.huanzibi + "%");
            trendDown.setVisibility(View.VISIBLE);
        } else {
            rate.setText(result.huanzibi + "%");
            trendUp.setVisibility(View.VISIBLE);
        }

        LineChartData chartData = new LineChartData();
        List<String> xTitles = new ArrayList<>();
        List<String> yTitles = new ArrayList<>();
        List<LineChartData.ChartPoint> points = new ArrayList<>();

        int min = result.priceMin;
        int max = result.priceMax;

        // Each point's height is its place between the minimum and maximum price: with min 20000,
        // max 30000 and price 25000, the fraction is 0.5.
        for (HouseHistoryVO.MonthPrice p : result.historyPrice) {
            xTitles.add(p.month + "");
            points.add(new LineChartData.ChartPoint(p.month + "\u6708\u5c0f\u533a\u5747\u4ef7\uff1a",
                    StringUtils.formatPrice(p.price) + "",
                    (p.price - min) / ((float) (max - min))));
        }
        // Six evenly spaced labels on the price axis
        float step = (max - min) / 5;
        // Six axis values run from min to max in equal steps: with min 20000 and max 30000 the
        // step is 2000, giving 20000, 22000 up to 30000, each divided by 10000 for display.
        for (int i = 0; i <= 5; i++) {
            float cur = min + i * step;
            yTitles.add(String.format("", cur / 10000));
        }
        chartData.xLabels = xTitles;
        chartData.yLabels = yTitles;
        chartData.cornerLabel = "";
        chartData.points = points;

        chart.setChartData(chartData);
        // Requests a scroll to the most recent month once the data is set.
        chart.requestScrollToLatest();

        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        MobclickAgent.onEvent(getContext(), "");
                        break;

                    default:
                        break;
                }
                // Returning false leaves the chart's own touch handling intact; the listener only
                // logs an event on each ACTION_DOWN.
                return false;
            }
        });
    }

    @Override
    public void onGetRealtorProfileUrl(String url) {
        // A blank URL is ignored, so nothing opens when the presenter finds no profile.
        if (StringUtils.isNotBlank(url)) {
            UserProfileActivity.nav2EsfRealtorProfile(getContext(),
                    clickedRealtor.name, url, clickedRealtor.photoUrl);
        }
    }

    /**
     * Queries the follow state for this park; remind is true only when called after a toggle, and
     * only then are toasts shown.
     */
    private void checkMark(final boolean remind) {
        BuildConcernRequest request = new BuildConcernRequest();
        request.setHouseId(parkId + "");
        request.setHouseType(0);

        RequestManager.getInstance().execute(request, new HttpCallback() {

            @Override
            public void onFailure(Object response, String msg) {
                onConcernFailed((BuildConcernModel) response, msg);
            }

            @Override
            public void onSuccess(Object response, String msg) {
                onConcernLoaded((BuildConcernModel) response, msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            public void onConcernLoaded(BuildConcernModel model, String reason) {
                if (model != null && model.getData() != null) {
                    // The previous value is kept so the toast can tell a real change from a state
                    // that was already in place.
                    boolean oldState = collected;
                    collected = model.getData().isConcern();
                    if (remind) {
                        if (collected) {
                            if (oldState) {
                                ToastUtil.show("");
                            } else {
                                ToastUtil.show("");
                            }
                        } else {
                            if (oldState) {
                                ToastUtil.show("");
                            } else {
                                ToastUtil.show("");
                            }
                        }
                    }

                    // The followed icon drops the tint mode so it keeps its own colours; the
                    // unfollowed icon restores SRC_ATOP so the scroll-driven tint applies to it
                    // again.
                    if (collected) {
                        if (DeviceUtils.isAtLeastLollipop()) {
                            mark.setImageTintMode(null);
                        }
                        mark.setImageResource(R.drawable.icon_build_collected);
                    } else {
                        if (DeviceUtils.isAtLeastLollipop()) {
                            mark.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
                        }
                        mark.setImageResource(R.drawable.icon_build_uncollected);
                    }
                }
            }

            public void onConcernFailed(BuildConcernModel model, String msg) {
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }

        });
    }

    @Override
    public void onClick() {
        // Opens the album at the page currently shown in the pager.
        SecondParkAlbumActivity.nav2SecondParkAlbumActivity(getActivity(), cityId, parkId, imgPager.getCurrentItem());
        MobclickAgent.onEvent(getContext(), "ershoufang_xiaoquxiangqing_dianjixiangce");
    }

    /**
     * Creates one image fragment per URL; the list is replaced as a whole through setImgUrls.
     */
    private class ParkDetailImgPageAdapter extends FragmentPagerAdapter {

        List<String> imgUrls = new ArrayList<>();

        public ParkDetailImgPageAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setImgUrls(List<String> imgUrls) {
            // The list is swapped and the pager is notified, so the page count changes right away;
            // a null or empty list gives a count of 0.
            this.imgUrls = imgUrls;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its URL as an argument and reports taps to this fragment, which then
            // opens the album.
            SecondDetailImgFragment fragment = new SecondDetailImgFragment();
            Bundle arguments = new Bundle();
            arguments.putString("second_detail_img_url", imgUrls.get(position));
            fragment.setArguments(arguments);
            fragment.setListener(SecondParkDetailFragment.this);
            return fragment;
        }

        @Override
        public int getCount() {
            return StringUtils.isEmpty(imgUrls) ? 0 : imgUrls.size();
        }
    }
}
