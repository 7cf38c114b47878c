/*
 * Shows the detail page of one listing, for sale or for rent, chosen by the house id in the
 * fragment arguments. onCreateView binds the views and calls init. init wires the scroll-driven
 * toolbar fade and fires two requests: the listing detail, rendered by showData, and the price
 * history, rendered by showChart. showData copies ids, coordinates, URLs and the house type into
 * fields that the click handlers read later, so those handlers act on defaults until the detail
 * arrives. The favorite icon is synced by checkMark and flipped by mark, and onDestroy cancels the
 * two tagged requests and detaches the realtor profile presenter.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.building.model.BuildConcernModel;
import com.sohu.focus.live.building.view.BuildPoiSearchMapActivity;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.me.followed.request.BuildConcernRequest;
import com.sohu.focus.live.me.followed.request.ConcernToggleRequest;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.secondhouse.request.HouseHistoryRequest;
import com.sohu.focus.live.secondhouse.request.SecondDetailRequest;
import com.sohu.focus.live.secondhouse.presenter.CallHelper;
import com.sohu.focus.live.secondhouse.presenter.RealtorProfilePresenter;
import com.sohu.focus.live.secondhouse.model.HouseHistoryDTO;
import com.sohu.focus.live.secondhouse.model.HouseHistoryVO;
import com.sohu.focus.live.secondhouse.model.SecondDetailDTO;
import com.sohu.focus.live.secondhouse.model.SecondDetailVO;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.linechart.LineChart;
import com.sohu.focus.live.uiframework.linechart.LineChartData;
import com.sohu.focus.live.util.MapUrlBuilder;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives taps on gallery images through onClick, and the realtor profile URL through
 * onGetRealtorProfileUrl.
 */
public class SecondHouseDetailFragment extends FocusBaseFragment implements SecondDetailImgFragment.OnImageClickListener, RealtorProfileView {

    private static final String TAG = "SecondHouseDetailFragme";

    /**
     * Tag set on the detail request so onDestroy can cancel it. The favorite requests get no tag,
     * so that cancel does not cover them.
     */
    private static final String API_TAG = "api";

    /**
     * Tag for the price history request, cancelled together with API_TAG in onDestroy.
     */
    private static final String API_PRICE_TAG = "api_price";

    /**
     * Value of houseVO.houseType, and of each nearby house's houseType, that marks a sale listing.
     * The favorite requests send the matching literal 1 in this case.
     */
    private static final int HOUSE_TYPE_SALE = 1;

    /**
     * Rent counterpart. The favorite requests send 2 for any type other than HOUSE_TYPE_SALE. The
     * analytics switches record nothing for values other than these two.
     */
    private static final int HOUSE_TYPE_RENT = 2;

    @BindView(R.id.second_detail_img_pager)
    ViewPager imgPager;

    @BindView(R.id.second_detail_img_count)
    TextView count;

    @BindView(R.id.second_detail_title)
    TextView title;

    @BindView(R.id.second_detail_tags)
    ViewGroup tags;

    @BindView(R.id.second_detail_price)
    TextView price;

    @BindView(R.id.second_detail_price_type)
    TextView priceType;

    @BindView(R.id.second_detail_houseroomtype)
    TextView houseroomtype;

    @BindView(R.id.second_detail_buildarea)
    TextView buildarea;

    @BindView(R.id.second_detail_grid)
    GridLayout gridLayout;

    @BindView(R.id.second_detail_calculator)
    RelativeLayout calculator;

    @BindView(R.id.second_detail_group_price)
    TextView groupPrice;

    @BindView(R.id.second_detail_price_rate)
    TextView rate;

    @BindView(R.id.second_detail_trend_up)
    ImageView up;

    @BindView(R.id.second_detail_trend_down)
    ImageView down;

    @BindView(R.id.second_detail_group)
    TextView group;

    @BindView(R.id.second_detail_desc)
    TextView desc;

    @BindView(R.id.second_detail_map)
    ImageView map;

    @BindView(R.id.second_detail_linechart)
    LineChart chart;

    @BindView(R.id.second_detail_chart_top)
    RelativeLayout chartTop;

    @BindView(R.id.second_detail_company)
    TextView company;

    @BindView(R.id.second_detail_name)
    TextView name;

    @BindView(R.id.second_detail_avatar)
    ImageView avatar;

    // 周边房源
    @BindView(R.id.second_detail_nearby_house_title)
    TextView nearbyHouseTitle;

    @BindView(R.id.second_detail_nearby_house1_cover)
    ImageView nearbyHouseCover1;
    @BindView(R.id.second_detail_nearby_house1_title)
    TextView nearbyHouseTitle1;
    @BindView(R.id.second_detail_nearby_house1_group)
    TextView nearbyHouseGroup1;
    @BindView(R.id.second_detail_nearby_house1_price)
    TextView nearbyHousePrice1;
    @BindView(R.id.second_detail_nearby_house1_avg_price)
    TextView nearbyHouseAvgPrice1;

    @BindView(R.id.second_detail_nearby_house2_cover)
    ImageView nearbyHouseCover2;
    @BindView(R.id.second_detail_nearby_house2_title)
    TextView nearbyHouseTitle2;
    @BindView(R.id.second_detail_nearby_house2_group)
    TextView nearbyHouseGroup2;
    @BindView(R.id.second_detail_nearby_house2_price)
    TextView nearbyHousePrice2;
    @BindView(R.id.second_detail_nearby_house2_avg_price)
    TextView nearbyHouseAvgPrice2;

    // 周边小区
    @BindView(R.id.second_detail_nearby_park1_cover)
    ImageView nearbyParkCover1;
    @BindView(R.id.second_detail_nearby_park1_name)
    TextView nearbyParkName1;
    @BindView(R.id.second_detail_nearby_park1_year)
    TextView nearbyParkYear1;
    @BindView(R.id.second_detail_nearby_park1_price)
    TextView nearbyParkPrice1;

    @BindView(R.id.second_detail_nearby_park2_cover)
    ImageView nearbyParkCover2;
    @BindView(R.id.second_detail_nearby_park2_name)
    TextView nearbyParkName2;
    @BindView(R.id.second_detail_nearby_park2_year)
    TextView nearbyParkYear2;
    @BindView(R.id.second_detail_nearby_park2_price)
    TextView nearbyParkPrice2;

    // 经纪人
    @BindView(R.id.second_detail_realtor)
    View realtor;

    /**
     * 收藏
     */
    @BindView(R.id.mark)
    ImageView mark;

    /**
     * 分享
     */
    @BindView(R.id.share)
    ImageView share;

    /**
     * 后退
     */
    @BindView(R.id.back)
    ImageView back;

    /**
     * 标题栏
     */
    @BindView(R.id.toolbar)
    View toolbar;

    /**
     * 页面滚动控制
     */
    @BindView(R.id.second_detail_scrollview)
    NestedScrollView scrollView;

    @BindView(R.id.second_detail_group_trend)
    TextView trend;

    @BindView(R.id.second_detail_arrow_down)
    ImageView arrowDown;

    @BindView(R.id.second_detail_arrow_up)
    ImageView arrowUp;

    @BindView(R.id.second_detail_divider)
    View divider;

    /**
     * Created in onCreateView before init attaches it to imgPager; showData later fills it with
     * image URLs.
     */
    SecondDetailImgPageAdapter pageAdapter;

    /**
     * Created on the first avatar tap and detached in onDestroy.
     */
    private RealtorProfilePresenter realtorProfilePresenter;

    /*
        一些额外的变量和参数
     */
    private SecondDetailVO detailVO;
    /*
    二手房或租房详情页的id
     */
    private int houseId;
    /*
    当前城市ID
     */
    private int cityId = LocationManager.INSTANCE.getCurrentCityId();
    /*
    是否收藏
     */
    private boolean collected;
    /*
    区分二手房和租房，默认二手房
     */
    private int mHouseType = 1;

    /**
     * Both stay empty until showData copies them from the response, so report and calculator open
     * an empty URL if tapped before that.
     */
    private String reportUrl = "";
    private String calculatorUrl = "";

    /**
     * Coordinates and community name stored by showData for the map and nearby-place screens. They
     * are 0 and null before then.
     */
    private double latitude;
    private double longitude;
    private String groupName;

    /**
     * Ids of the two nearby listings, used by showHouse1 and showHouse2; they stay 0 until
     * showData runs.
     */
    private int house1Id;
    private int house2Id;

    /**
     * Ids of the two nearby communities, used by showPark1 and showPark2.
     */
    private int park1Id;
    private int park2Id;
    /**
     * Community of the current listing, opened by toPark.
     */
    private int parkId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_second_house_detail, container, false);
        // Binding must come first, because the status-bar padding, the listeners and init all use
        // the annotated views.
        ButterKnife.bind(this, view);

        // 为状态栏留出顶部间距
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension status_bar_height is looked up by name. When it exists, its pixel
        // height becomes the toolbar's top padding, so toolbar content starts below the status bar
        // area while the other three paddings are kept.
        if (resourceId > 0) {
            toolbar.setPadding(toolbar.getPaddingLeft(),
                    getResources().getDimensionPixelSize(resourceId),
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        }

        // 初始化为全透明的工具栏
        toolbar.setBackgroundColor(0xffffff);

        // 图片轮播适配器
        pageAdapter = new SecondDetailImgPageAdapter(getActivity(), getFragmentManager());

        // Keeps the image counter in sync: selecting index 2 of five images shows 3/5.
        imgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                count.setText((i + 1) + "/" + pageAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Requires the fragment to have arguments holding second_house_id. This is only the
        // starting id; showData replaces it with the id from the response.
        houseId = getArguments().getInt("second_house_id");

        // init runs after binding and after pageAdapter exists, because it attaches the adapter
        // and reads the bound views.
        init();
        return view;
    }

    private void init() {
        Log.d(TAG, "init: ");

        imgPager.setAdapter(pageAdapter);

        // 初始化滚动视觉
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 计算alpha值
                float alpha = scrollY * 255 * 3 / (imgPager.getHeight() - toolbar.getHeight());
                // Alpha is computed in int arithmetic and then stored as a float. With a 600 px
                // pager and a 150 px toolbar the range is 450, so scrollY 50 gives 50*765/450 =
                // 85, and scrollY 150, a third of the range, reaches 255. Anything past that third
                // is pinned at 255, so the value never exceeds one byte.
                if (scrollY > (imgPager.getHeight() - toolbar.getHeight()) / 3) {
                    alpha = 255;
                }
                // The cast binds to alpha before the multiply, which moves it into the top byte of
                // a white ARGB color: 85 gives 0x55FFFFFF. 255 gives 0xFF000000, which wraps to a
                // negative int but still OR-s into the opaque white bit pattern.
                toolbar.setBackgroundColor(((int) alpha * 0x1000000) | 0x00ffffff);
                if (DeviceUtils.isAtLeastLollipop()) {
                    // The icon tint fades the opposite way. It is opaque white over the image at
                    // the top and fully transparent once the toolbar is opaque, so with SRC_ATOP
                    // the icons' own drawable colors show on the white bar.
                    ColorStateList tint = ColorStateList.valueOf(((int)  (255 - alpha) * 0x1000000) | 0x00ffffff);
                    back.setImageTintList(tint);
                    share.setImageTintList(tint);
                    mark.setImageTintList(tint);
                }
            }
        });
        // Before any scroll the toolbar is transparent, so the icons start with an opaque white
        // tint. SRC_ATOP keeps each icon's shape alpha and paints it in the tint color. These tint
        // calls are guarded to Lollipop and up, so older devices show the drawables untinted.
        if (DeviceUtils.isAtLeastLollipop()) {
            ColorStateList tint = ColorStateList.valueOf(0xffffffff);
            back.setImageTintList(tint);
            share.setImageTintList(tint);
            mark.setImageTintList(tint);
            back.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            share.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
            mark.setImageTintMode(PorterDuff.Mode.SRC_ATOP);
        }

        // cityId was read from LocationManager when the fragment was constructed. Both requests
        // use the houseId taken from the arguments, before showData can replace it.
        SecondDetailRequest secondDetailRequest = new SecondDetailRequest(cityId, houseId);
        secondDetailRequest.setTag(API_TAG);
        // On success the detail is rendered by showData. On failure the server message is toasted
        // when a body exists. Transport errors are ignored, which leaves the page empty.
        RequestManager.getInstance().execute(secondDetailRequest, new HttpCallback2<SecondDetailDTO, SecondDetailVO>() {
            @Override
            public void onSuccess(SecondDetailVO detailVO) {
                showData(detailVO);
            }

            @Override
            public void onFailure(SecondDetailDTO errorDTO, String msg) {
                if (null != errorDTO) {
                    ToastUtil.show(errorDTO.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });

        // Runs in parallel with the detail request, so showChart may run before showData has set
        // mHouseType. In that case the default sale type applies, and showData hides the chart
        // afterwards for rentals.
        HouseHistoryRequest historyRequest = new HouseHistoryRequest(cityId, houseId);
        historyRequest.setTag(API_PRICE_TAG);
        RequestManager.getInstance().execute(historyRequest, new HttpCallback2<HouseHistoryDTO, HouseHistoryVO>() {
            @Override
            public void onSuccess(HouseHistoryVO vo) {
                showChart(vo);
            }

            @Override
            public void onFailure(HouseHistoryDTO dto, String s) {
                if (null != dto) {
                    ToastUtil.show(dto.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * 刷新收藏状态
     */
    private void checkMark(boolean displayResult) {
        // Asks the server whether this listing is a favorite. displayResult true, used after a
        // toggle, also toasts the outcome; false, used from showData, only updates the icon.
        BuildConcernRequest request = new BuildConcernRequest();
        request.setHouseId(houseId + "");
        // Any type other than sale is sent as 2.
        if (mHouseType == HOUSE_TYPE_SALE) {
            request.setHouseType(1);
        } else {
            request.setHouseType(2);
        }
        RequestManager.getInstance().execute(request, new HttpCallback<BuildConcernModel>() {
            @Override
            public void onSuccess(BuildConcernModel data, String msg) {
                // updateMarkState and showConcernError are plain methods of this anonymous
                // callback, reached only from its onSuccess and onFailure.
                updateMarkState(data, msg);
            }

            @Override
            public void onFailure(BuildConcernModel data, String msg) {
                showConcernError(data, msg);
            }

            @Override
            public void onError(Throwable t) {

            }

            public void updateMarkState(BuildConcernModel response, String msg) {
                // A missing body or missing data leaves both the icon and collected unchanged.
                if (null == response || null == response.getData()) {
                    return;
                }

                // The previous value is kept so the toast can tell a real change from a repeat;
                // each of the four combinations of old and new state has its own branch.
                boolean lastCollected = collected;
                collected = response.getData().isConcern();

                if (displayResult) {
                    if (collected) {
                        if (lastCollected) {
                            ToastUtil.show("");
                        } else {
                            ToastUtil.show("");
                        }
                    } else {
                        if (lastCollected) {
                            ToastUtil.show("");
                        } else {
                            ToastUtil.show("");
                        }
                    }
                }

                // The collected icon has its SRC_ATOP tint mode dropped, so it is no longer
                // painted in the scroll tint. The uncollected icon gets SRC_ATOP back, so it
                // follows the toolbar fade like back and share.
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

            public void showConcernError(BuildConcernModel response, String msg) {
                if (null != response) {
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }

    /**
     * 刷新二手房详情
     */
    private void showData(SecondDetailVO vo) {
        // A null response or a missing houseVO leaves the page untouched. The nearby-house and
        // nearby-park blocks are read below without further checks, so they must be present
        // whenever houseVO is.
        if (null == vo || null == vo.houseVO) { return; }
        // These fields are the state the click handlers read. houseId is replaced by the
        // response's id, so later favorite, nearby and album calls use the server's value.
        detailVO = vo;
        // mHouseType is set first because it decides the grid rows, the nearby labels, the park
        // price field and chart visibility below.
        mHouseType = vo.houseVO.houseType;
        reportUrl = vo.reportUrl;
        calculatorUrl = vo.calculatorUrl;
        latitude = vo.houseVO.latitude;
        longitude = vo.houseVO.longitude;
        groupName = vo.houseVO.group;
        house1Id = vo.nearbyHouseFirst.id;
        house2Id = vo.nearbyHouseSecond.id;
        park1Id = vo.nearbyParkFirst.id;
        park2Id = vo.nearbyParkSecond.id;
        houseId = vo.houseVO.houseId;
        parkId = vo.houseVO.parkId;


        // The counter starts at the first image, for example 1/8, or shows 0/0 when the list is
        // null or empty. The page listener updates it after that.
        List<String> imgUrls = vo.houseVO.getAllImgUrls();
        if (StringUtils.isEmpty(imgUrls)) {
            count.setText("0/0");
        } else {
            count.setText("1/" + imgUrls.size());
        }
        // Replaces the adapter's list and notifies the pager, which then builds one image fragment
        // per URL.
        pageAdapter.setImgUrls(imgUrls);

        title.setText(vo.houseVO.title);
        showTags(vo.houseVO.tags);
        price.setText(vo.houseVO.price);
        houseroomtype.setText(vo.houseVO.houseRoomType);
        buildarea.setText(vo.houseVO.buildArea);
        // The favorite icon is revealed only once data exists, and its state is fetched quietly
        // with displayResult false.
        mark.setVisibility(View.VISIBLE);
        checkMark(false);

        // Cells are appended in reading order: a gray label, its value, then a gray label with a
        // 60 dp left margin, then its value. The order of these addView calls therefore fixes each
        // cell's position. Sale listings add eight label-value pairs and rentals six; the publish
        // pair after this block is shared.
        if (mHouseType == HOUSE_TYPE_SALE) {
            priceType.setText("");
            nearbyHouseTitle.setText("");
            // 均价 -
            gridLayout.addView(getGridItem("", true));
            gridLayout.addView(getGridItem(vo.houseVO.avgPrice, false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 朝向 -
            gridLayout.addView(getGridItem(vo.houseVO.orientation, false));
            // 楼层 -
            gridLayout.addView(getGridItem("", true));
            gridLayout.addView(getGridItem(vo.houseVO.floor, false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 装修 -
            gridLayout.addView(getGridItem(vo.houseVO.decoration, false));
            // 物业 -
            gridLayout.addView(getGridItem("", true));
            gridLayout.addView(getGridItem(vo.houseVO.property, false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 建筑年代 -
            gridLayout.addView(getGridItem(vo.houseVO.buildYear, false));
            // 电梯 -
            gridLayout.addView(getGridItem("", true));
            // hasElevator chooses between two literal texts for this value cell.
            gridLayout.addView(getGridItem(vo.houseVO.hasElevator() ? "" : "", false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 房屋用途 -
            gridLayout.addView(getGridItem(vo.houseVO.houseUseType, false));
        } else {
            priceType.setText("");
            nearbyHouseTitle.setText("");
            // 付款 -
            gridLayout.addView(getGridItem("", true));
            gridLayout.addView(getGridItem(vo.houseVO.payTypeString, false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 租赁方式 -
            gridLayout.addView(getGridItem(vo.houseVO.rentTypeString, false));
            // 楼层 -
            gridLayout.addView(getGridItem("", true));
            gridLayout.addView(getGridItem(vo.houseVO.floor, false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 装修 -
            gridLayout.addView(getGridItem(vo.houseVO.decoration, false));
            // 房屋用途 -
            gridLayout.addView(getGridItem("", true));
            gridLayout.addView(getGridItem(vo.houseVO.houseUseType, false));
            gridLayout.addView(getGridItemWithMargin(""));
            // 建筑年代 -
            gridLayout.addView(getGridItem(vo.houseVO.buildYear, false));

            // Rentals hide the loan calculator entry.
            calculator.setVisibility(View.GONE);
        }
        // 发布 -
        gridLayout.addView(getGridItem("", true));
        gridLayout.addView(getGridItem(vo.houseVO.publishTime, false));

        group.setText(vo.houseVO.group);
        // The description is treated as HTML and rendered through Html.fromHtml.
        desc.setText(Html.fromHtml(vo.houseVO.desc));
        // 展示箭头
        if (desc.getLineCount() > 5) {
            arrowDown.setVisibility(View.VISIBLE);
            desc.setMaxLines(5);
        }

        // 位置
        // 初始化静态地图
        Glide.with(getContext())
                .load(MapUrlBuilder.buildStaticMapUrl(map.getWidth() * 2 / 3,
                        map.getHeight() * 2 / 3,
                        vo.houseVO.latitude,
                        vo.houseVO.longitude))
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(map);

        // 周边房源
        Glide.with(getContext())
                .load(vo.nearbyHouseFirst.cover)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(nearbyHouseCover1);
        // First nearby house card; its cover was requested above with the same placeholder for
        // loading and error. The static map above asks for two thirds of the map view's current
        // size, for example 600x400 for a 900x600 view.
        nearbyHouseTitle1.setText(vo.nearbyHouseFirst.detail);
        nearbyHouseGroup1.setText(vo.nearbyHouseFirst.group);
        nearbyHousePrice1.setText(vo.nearbyHouseFirst.price);
        // The average price line is shown only for sale cards, judged by the nearby house's own
        // type rather than the current listing's.
        if (vo.nearbyHouseFirst.houseType == HOUSE_TYPE_SALE) {
            nearbyHouseAvgPrice1.setVisibility(View.VISIBLE);
            nearbyHouseAvgPrice1.setText(vo.nearbyHouseFirst.avgPrice);
        } else {
            nearbyHouseAvgPrice1.setVisibility(View.GONE);
        }

        // The second card repeats the first card's steps with nearbyHouseSecond.
        Glide.with(getContext())
                .load(vo.nearbyHouseSecond.cover)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(nearbyHouseCover2);
        nearbyHouseTitle2.setText(vo.nearbyHouseSecond.detail);
        nearbyHouseGroup2.setText(vo.nearbyHouseSecond.group);
        nearbyHousePrice2.setText(vo.nearbyHouseSecond.price);
        if (vo.nearbyHouseSecond.houseType == HOUSE_TYPE_SALE) {
            nearbyHouseAvgPrice2.setVisibility(View.VISIBLE);
            nearbyHouseAvgPrice2.setText(vo.nearbyHouseSecond.avgPrice);
        } else {
            nearbyHouseAvgPrice2.setVisibility(View.GONE);
        }

        // 周边小区
        Glide.with(getContext())
                .load(vo.nearbyParkFirst.cover)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(nearbyParkCover1);
        nearbyParkName1.setText(vo.nearbyParkFirst.name);
        // The build year is written only when the community name is shorter than seven characters.
        // A six-character name gets the year; a seven-character name leaves the year view with
        // whatever text it already had.
        if (vo.nearbyParkFirst.name.length() < 7) {
            nearbyParkYear1.setText(vo.nearbyParkFirst.buildYear);
        }
        // Unlike the house cards, this choice follows the current listing's type: sale listings
        // show the community price, rentals its rentCount.
        nearbyParkPrice1.setText(mHouseType == HOUSE_TYPE_SALE ? vo.nearbyParkFirst.price : vo.nearbyParkFirst.rentCount);

        Glide.with(getContext())
                .load(vo.nearbyParkSecond.cover)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(nearbyParkCover2);
        nearbyParkName2.setText(vo.nearbyParkSecond.name);
        if (vo.nearbyParkSecond.name.length() < 7) {
            nearbyParkYear2.setText(vo.nearbyParkSecond.buildYear);
        }
        nearbyParkPrice2.setText(mHouseType == HOUSE_TYPE_SALE ? vo.nearbyParkSecond.price : vo.nearbyParkSecond.rentCount);

        // 经纪人
        if (vo.houseVO.realtor != null) {
            // The realtor card appears only when the listing has a realtor; call, chat and profile
            // check the same field before acting.
            realtor.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(vo.houseVO.realtor.avatarUrl)
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .into(avatar);
            name.setText(vo.houseVO.realtor.name);
            company.setText(vo.houseVO.realtor.companyName);
        } else {
            realtor.setVisibility(View.GONE);
        }

        // 租房不展示价格走势
        if (mHouseType == HOUSE_TYPE_RENT) {
            // Hides the price trend for rentals in case showChart already made it visible under
            // the default sale type.
            chart.setVisibility(View.GONE);
            chartTop.setVisibility(View.GONE);
            trend.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新环比
     */
    private void showChart(HouseHistoryVO vo) {
        // A missing history or a rental hides the four trend views and stops. Otherwise all four
        // are shown, which undoes any earlier hide.
        if (null == vo || mHouseType == HOUSE_TYPE_RENT) {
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

        groupPrice.setText(vo.price);
        // huanzibi is the change rate. Zero shows a fixed text with no arrow. A negative value
        // shows its magnitude with the down arrow, so -3 shows 3%. A positive value shows the up
        // arrow. The arrows are only ever made visible here.
        if (vo.huanzibi == 0) {
            rate.setText("");
        } else if (vo.huanzibi < 0) {
            rate.setText(-vo.huanzibi + "%");
            down.setVisibility(View.VISIBLE);
        } else {
            rate.setText(vo.huanzibi + "%");
            up.setVisibility(View.VISIBLE);
        }

        LineChartData lineChartData = new LineChartData();
        List<String> xLabels = new ArrayList<>();
        List<String> yLabels = new ArrayList<>();
        List<LineChartData.ChartPoint> chartPoints = new ArrayList<>();

        // Each point's height is its price scaled into 0..1 between priceMin and priceMax: with
        // min 20000 and max 40000, a month at 30000 maps to 0.5.
        int start = vo.priceMin;
        int end = vo.priceMax;

        // One x label and one point per month, in historyPrice order. Each point's label joins the
        // month number with a fixed suffix, and its value is the price formatted by StringUtils.
        for (HouseHistoryVO.MonthPrice monthPrice : vo.historyPrice) {
            xLabels.add(monthPrice.month + "");
            chartPoints.add(new LineChartData.ChartPoint(monthPrice.month + "月小区均价：",
                    StringUtils.formatPrice(monthPrice.price) + "",
                    ((float) (monthPrice.price - start)) / (end - start)));
        }

        // The int difference is divided by five before it is widened to float. A span of 25000
        // from 20000 gives a step of 5000, and the loop makes six y labels from min to max. Each
        // is divided by 10000 before formatting, giving 2.0 up to 4.5.
        float step = (end - start) / 5;
        for (int i = 0; i <= 5; i++) {
            yLabels.add(String.format("", (start + i * step) / 10000));
        }
        lineChartData.xLabels = xLabels;
        lineChartData.yLabels = yLabels;
        lineChartData.cornerLabel = "";
        lineChartData.points = chartPoints;
        // The data is set before the chart is asked to scroll to the newest month.
        chart.setChartData(lineChartData);
        chart.requestScrollToLatest();

        // The listener only records an analytics event on the first touch and returns false, so
        // the chart still receives the event for its own handling.
        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // 触摸折线图埋点
                        MobclickAgent.onEvent(getContext(), "");
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 展示房源特征标签
     */
    private void showTags(List<String> tags) {
        // Old tags are cleared first so repeated calls don't stack, and a null or empty list hides
        // the container.
        this.tags.removeAllViews();
        if (StringUtils.isEmpty(tags)) {
            this.tags.setVisibility(View.GONE);
            return;
        }
        this.tags.setVisibility(View.VISIBLE);

        for (String tag : tags) {
            // Inflated without attaching, so the container's layout params apply, then added
            // explicitly. The tag layout's root must be a TextView for the cast.
            View view = getActivity().getLayoutInflater().inflate(R.layout.item_second_detail_tag, this.tags, false);
            ((TextView) view).setText(tag);
            this.tags.addView(view);
        }
    }

    /**
     * 生成房源详情页的指标对齐table
     */
    private View getGridItem(String value, boolean isLabel) {
        // Builds one wrap-content grid cell with 6 dp above and below and 16 sp text. isLabel
        // picks the gray label color; otherwise the value color is used.
        TextView textView = new TextView(getContext());
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.bottomMargin = ScreenUtil.dpToPx(getContext(), 6);
        params.topMargin = ScreenUtil.dpToPx(getContext(), 6);

        textView.setLayoutParams(params);
        textView.setText(value);
        textView.setTextSize(16);
        if (isLabel) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.second_grid_value));
        }
        return textView;
    }

    private View getGridItemWithMargin(String value) {
        // Builds the same cell as a label from getGridItem, plus a 60 dp left margin that
        // separates a row's second label from the value before it.
        TextView textView = new TextView(getContext());
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = GridLayout.LayoutParams.WRAP_CONTENT;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.bottomMargin = ScreenUtil.dpToPx(getContext(), 6);
        params.topMargin = ScreenUtil.dpToPx(getContext(), 6);
        params.leftMargin = ScreenUtil.dpToPx(getContext(), 60);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_text_gray));

        textView.setLayoutParams(params);
        textView.setText(value);
        textView.setTextSize(16);
        return textView;
    }

    @OnClick(R.id.back)
    public void back() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.mark)
    public void mark() {
        // Ignored until the detail has loaded, because the request's house type comes from
        // mHouseType, which showData sets.
        if (detailVO == null) {
            return;
        }

        // Taps that ClickThrottle.isFastClick(800) flags are dropped before any event or request
        // is sent.
        if (ClickThrottle.isFastClick(800)) {
            return;
        }
        // The analytics event is recorded only when a favorite is being added.
        if (!collected) {
            switch (mHouseType) {
                case HOUSE_TYPE_SALE:
                    MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_guanzhu");
                    break;
                case HOUSE_TYPE_RENT:
                    MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_guanzhu");
                    break;
            }
        }

        ConcernToggleRequest concernToggleRequest = new ConcernToggleRequest();
        concernToggleRequest.setHouseId(houseId + "");

        if (mHouseType == HOUSE_TYPE_SALE) {
            concernToggleRequest.setHouseType(1);
        } else {
            concernToggleRequest.setHouseType(2);
        }

        // Action 1 adds and 0 removes, chosen from the current collected flag. collected is not
        // flipped here; after success, checkMark(true) re-reads it from the server and picks the
        // toast from the old and new values.
        concernToggleRequest.setAction(collected ? 0 : 1);
        RequestManager.getInstance().execute(concernToggleRequest, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data, String msg) {
                onToggleSuccess(data, msg);
            }

            @Override
            public void onFailure(BaseModel data, String msg) {
                onToggleFailure(data, msg);
            }

            @Override
            public void onError(Throwable t) {

            }

            public void onToggleSuccess(BaseModel response, String msg) {
                checkMark(true);
            }

            public void onToggleFailure(BaseModel response, String msg) {
                if (null != response) {
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }

    /**
     * 展示更多的简介
     */
    @OnClick(R.id.second_detail_group)
    void showMoreDesc() {
        // The analytics event is chosen by house type, and other type values record nothing.
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_fangyuanjieshao_zhankai");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_fangyuanjieshao_zhankai");
                break;
        }
        // 100 lines serves as the expanded limit, and the arrows swap to offer collapsing.
        desc.setMaxLines(100);
        arrowDown.setVisibility(View.GONE);
        arrowUp.setVisibility(View.VISIBLE);
    }

    /**
     * 收起简介
     */
    @OnClick(R.id.second_detail_group_intro)
    void hideMoreDesc() {
        // Reverses showMoreDesc and restores the five-line limit.
        arrowUp.setVisibility(View.GONE);
        arrowDown.setVisibility(View.VISIBLE);
        desc.setMaxLines(5);
    }

    @OnClick(R.id.share)
    public void share() {
        // Without loaded data only a toast is shown.
        if (detailVO == null || detailVO.houseVO == null) {
            ToastUtil.show("");
            return;
        }

        ((BaseShareActivity) getActivity()).shareInfo = new ShareInfoModel.ShareInfoData();
        // The host activity must be a BaseShareActivity. A fresh ShareInfoData is stored on it and
        // filled in place through this local reference before the dialog opens.
        ShareInfoModel.ShareInfoData shareInfo = ((BaseShareActivity) getActivity()).shareInfo;
        shareInfo.setUrl(detailVO.houseVO.shareUrl);
        // Both branches build the same space-separated title from community, room type, area and
        // price; the sale branch appends one more literal after the price.
        if (mHouseType == HOUSE_TYPE_SALE) {
            shareInfo.setTitle(detailVO.houseVO.group + " "
                    + detailVO.houseVO.houseRoomType + " "
                    + detailVO.houseVO.buildArea + " "
                    + detailVO.houseVO.price + "");
            shareInfo.setCircleTitle(detailVO.houseVO.group + " "
                    + detailVO.houseVO.houseRoomType + " "
                    + detailVO.houseVO.buildArea + " "
                    + detailVO.houseVO.price + "");
        } else {
            shareInfo.setTitle(detailVO.houseVO.group + " "
                    + detailVO.houseVO.houseRoomType + " "
                    + detailVO.houseVO.buildArea + " "
                    + detailVO.houseVO.price);
            shareInfo.setCircleTitle(detailVO.houseVO.group + " "
                    + detailVO.houseVO.houseRoomType + " "
                    + detailVO.houseVO.buildArea + " "
                    + detailVO.houseVO.price);
        }
        shareInfo.setDesc(detailVO.houseVO.group + " " + detailVO.houseVO.tag);
        shareInfo.setImgUrl(detailVO.houseVO.sharePicture);

        // The dialog opens only after every share field has been set, and the analytics event
        // follows.
        ShareDialogFragment.showCommonShareDialog(getFragmentManager(), "normal");

        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_fenxiang");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_fenxiang");
                break;
        }
    }

    @OnClick(R.id.second_detail_body)
    public void toPark() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_jibenxinxi_xiaoqu");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "");
                break;
        }
        // parkId is 0 until showData has stored it.
        SecondParkDetailActivity.showSecondParkDetail(getActivity(), parkId);
    }

    @OnClick(R.id.second_detail_calculator)
    public void calculator() {
        MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_jibenxinxi_yusuan");
        // Opens calculatorUrl from the response in the in-app web view.
        FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                .title("")
                .url(calculatorUrl)
                .build());
    }

    @OnClick(R.id.second_detail_report)
    public void report() {
        // Opens reportUrl in the same web view with sharing turned off.
        FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                .title("")
                .canShare(false)
                .url(reportUrl)
                .build());
    }

    @OnClick(R.id.second_detail_map)
    public void map() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_weizhijishoubian");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_weizhijizhoubian");
                break;
        }
        // Coordinates are passed as string extras by concatenation, so 39.9 becomes "39.9".
        Intent intent = new Intent(getActivity(), BuildPoiSearchMapActivity.class);
        intent.putExtra("extra_longitude", "" + longitude);
        intent.putExtra("extra_latitude", "" + latitude);
        intent.putExtra("buildingName", groupName);
        startActivity(intent);
    }

    @OnClick(R.id.second_detail_phone)
    public void call() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_tiedi_dianhua");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_tiedi_dianhua");
                break;
        }
        // Nothing is dialed without a realtor. When realtor.pay is false the call goes through
        // CallHelper with realtorId; otherwise the realtor's tel is dialed directly through
        // StringUtils.callPhone.
        if (detailVO != null && detailVO.houseVO != null && detailVO.houseVO.realtor != null) {
            if (!detailVO.houseVO.realtor.pay) {
                CallHelper.call(detailVO.houseVO.realtor.realtorId, getContext());
            } else {
                StringUtils.callPhone(getContext(), detailVO.houseVO.realtor.tel);
            }
        }
    }

    @OnClick(R.id.second_detail_avatar)
    public void profile() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_tiedi_touxiang");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_tiedi_jingjirentouxiang");
                break;
        }
        if (detailVO != null && detailVO.houseVO != null && detailVO.houseVO.realtor != null) {
            // The presenter is created and attached on first use; its answer comes back through
            // onGetRealtorProfileUrl.
            if(null==realtorProfilePresenter){
                realtorProfilePresenter=new RealtorProfilePresenter();
                realtorProfilePresenter.attachView(this);
            }
            realtorProfilePresenter.requestProfileUrl(detailVO.houseVO.realtor.uid);
        }
    }

    @OnClick(R.id.second_detail_chat)
    public void chat() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_tiedi_weiliao");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_tiedi_weiliao");
                break;
        }
        if (detailVO != null && detailVO.houseVO != null && detailVO.houseVO.realtor != null) {
            // Opens a one-to-one chat with the realtor's uid, carrying a card built from the
            // listing.
            IMNewProjectModel cardModel = new IMNewProjectModel(detailVO.houseVO);
            IMChatParams params = new IMChatParams.Builder()
                    .conversationType(ConversationType.IM_C2C)
                    .peer(detailVO.houseVO.realtor.uid)
                    .extraAction(14)
                    .buildCardModel(cardModel)
                    .build();

            IMChatActivity.navToChat(getContext(), params);
        }
    }

    @OnClick(R.id.second_detail_nearby_houses)
    void showNearbyHouses() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_zhoubianfangyuan_chakangengduo");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_zhoubianfangyuan_chakangengduo");
                break;
        }
        // Passes houseId as text and a second argument picked by whether the listing is a rental.
        NearbyHousesActivity.showNearbyHouses(getContext(), houseId + "", mHouseType == HOUSE_TYPE_RENT ? "" : "");
    }

    @OnClick(R.id.second_detail_nearby_parks)
    void showNearbyParks() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_zhoubianxiaoqu_chakangengduo");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_tiedi_jingjirentouxiang");
                break;
        }
        // Opens the nearby community list for the current houseId.
        NearbyParksActivity.showNearbyParks(getContext(), houseId + "");
    }

    @OnClick(R.id.second_detail_house1)
    void showHouse1() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_zhoubianfangyuan1");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_xiangsifangyuan1");
                break;
        }
        // Opens another detail page for the first nearby listing; the id is 0 before showData.
        SecondHouseDetailActivity.showSecondHouseDetail(getContext(), house1Id);
    }

    @OnClick(R.id.second_detail_house2)
    void showHouse2() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_zhoubianfangyuan2");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_xiangsifangyuan2");
                break;
        }
        SecondHouseDetailActivity.showSecondHouseDetail(getContext(), house2Id);
    }

    @OnClick(R.id.second_detail_park1)
    void showPark1() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_zhoubianxiaoqu1");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_zhoubianxiaoqu1");
                break;
        }
        SecondParkDetailActivity.showSecondParkDetail(getContext(), park1Id);
    }

    @OnClick(R.id.second_detail_park2)
    void showPark2() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_zhoubianxiaoqu2");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_zhoubianxiaoqu2");
                break;
        }
        SecondParkDetailActivity.showSecondParkDetail(getContext(), park2Id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by the two tags set in init.
        RequestManager.getInstance().cancel(API_TAG);
        RequestManager.getInstance().cancel(API_PRICE_TAG);
        // The presenter exists only if the avatar was tapped with a realtor present.
        if (null!=realtorProfilePresenter){
            realtorProfilePresenter.detachView();
        }
    }

    @OnClick(R.id.second_detail_shopping)
    void goToMapShopping() {
        MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_weizhijishoubian");
        // Each of the four place buttons opens the map screen at the stored coordinates with the
        // community name and its own category code (104, 101, 103, 102). All four record the same
        // analytics event.
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), longitude, latitude, 104, groupName);
    }

    @OnClick(R.id.second_detail_hospital)
    void goToMapHospital() {
        MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_weizhijishoubian");
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), longitude, latitude, 101, groupName);
    }

    @OnClick(R.id.second_detail_school)
    void goToMapSchool() {
        MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_weizhijishoubian");
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), longitude, latitude, 103, groupName);
    }

    @OnClick(R.id.second_detail_traffic)
    void goToMapTraffic() {
        MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_weizhijishoubian");
        BuildPoiSearchMapActivity.naviToMapPoiWithName(getContext(), longitude, latitude, 102, groupName);
    }

    @Override
    public void onClick() {
        switch (mHouseType) {
            case HOUSE_TYPE_SALE:
                MobclickAgent.onEvent(getContext(), "ershoufang_fangyuanxiangqing_dianjixiangce");
                break;
            case HOUSE_TYPE_RENT:
                MobclickAgent.onEvent(getContext(), "zufang_fangyuanxiangqing_dianjixiangce");
                break;
        }
        // Called by an image page when tapped; the album opens at the pager's current index, so it
        // starts on the image being viewed.
        SecondAlbumActivity.nav2SecondAlbumActivity(getActivity(),cityId,houseId,imgPager.getCurrentItem());
    }

    //拿到profileUrl开始跳转
    @Override
    public void onGetRealtorProfileUrl(String url){
        // An empty URL is ignored. detailVO and its realtor were checked in profile before the
        // request, and are read again here for the name and avatar.
        if(StringUtils.isNotEmpty(url)){
            UserProfileActivity.nav2EsfRealtorProfile(getContext(), detailVO.houseVO.realtor.name, url, detailVO.houseVO.realtor.avatarUrl);
        }
    }

    /**
     * Pages the listing images with one SecondDetailImgFragment per URL, each reporting taps back
     * to the outer fragment.
     */
    private class SecondDetailImgPageAdapter extends FragmentPagerAdapter {

        /**
         * Starts empty, so the pager has zero pages until setImgUrls runs.
         */
        List<String> imgUrls = new ArrayList<>();

        public SecondDetailImgPageAdapter(Context context, FragmentManager fm) {
            super(fm);
        }

        public void setImgUrls(List<String> imgUrls) {
            // The list reference is replaced, and notifyDataSetChanged makes the pager query
            // getCount again.
            this.imgUrls = imgUrls;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each requested position with its URL in the arguments,
            // and the listener is set directly on the instance.
            SecondDetailImgFragment fragment = new SecondDetailImgFragment();
            Bundle bundle = new Bundle();
            bundle.putString("second_detail_img_url", imgUrls.get(position));
            fragment.setArguments(bundle);
            fragment.setListener(SecondHouseDetailFragment.this);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null or empty list counts as zero pages.
            return StringUtils.isEmpty(imgUrls) ? 0 : imgUrls.size();
        }
    }
}
