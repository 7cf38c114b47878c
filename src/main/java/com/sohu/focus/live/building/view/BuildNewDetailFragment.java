/*
 * Shows the summary tab of a building's detail screen. It reads a building id and name from the
 * fragment arguments and asks BuildDetailPresenter for three batches: the detail, the layout info,
 * and the other lists. Each presenter callback copies only its own slice into the shared mHomeData
 * model and rebuilds the sections fed by that slice. These sections are title tags, price,
 * address, map, house-type tabs and list, block diagram, nearby brokers, news, comments and hot
 * buildings. Click handlers either switch tabs through mTabChangeListener or start other
 * activities with mPid and mBuildName. An RxBus subscription reloads comments after certain
 * events, and onDestroy cancels requests, unsubscribes and detaches the presenter.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.BuildingOpponentActivityDialog;
import com.sohu.focus.live.building.adapter.BuildBrokerPayViewHolder;
import com.sohu.focus.live.building.adapter.BuildCommentListAdapter;
import com.sohu.focus.live.building.adapter.BuildHomeHotListAdapter;
import com.sohu.focus.live.building.adapter.BuildHomeNewsAdapter;
import com.sohu.focus.live.building.adapter.HouseTypeListViewHolder;
import com.sohu.focus.live.building.contract.BuildDetailView;
import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.building.model.BuildingActivityModel;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.model.OpponentActivityModel;
import com.sohu.focus.live.building.model.ReceiveActivityModel;
import com.sohu.focus.live.building.presenter.BuildDetailPresenter;
import com.sohu.focus.live.building.request.ReceiveActivityRequest;
import com.sohu.focus.live.building.tab.BuildTabIndex;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.util.BlockDiagramHelper;
import com.sohu.focus.live.util.MapUrlBuilder;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.blockdiagram.CoordinateMark;
import com.sohu.focus.live.widget.floating.FakeFloatingHolderLayout;
import com.sohu.focus.live.widget.floating.PlayerFloatingView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the presenter's view (BuildDetailView), as the chat listener handed to each broker row
 * holder, and as the photo-click listener of the embedded picture fragment.
 */
public class BuildNewDetailFragment extends  BaseBuildTabFragment implements BuildBrokerPayViewHolder.ChatListener,BuildDetailView, BuildDetailPicFragment.PhotoViewClickListener {

    /**
     * Used only as the key passed to RequestManager.cancel in onDestroy.
     */
    private static final String TAG = BuildDetailPicFragment.class.getSimpleName();

    @BindView(R.id.build_container_layout)
    RelativeLayout containerLayout;

    @BindView(R.id.detail_new_address_tv)
    TextView mAddressTv;

    /**
     * Building id from the "buildingId" argument. While it is null or empty, loadHomeData sends no
     * requests and onFragmentResume adds no photo fragment.
     */
    private String mPid;
    /**
     * Starts as the "extra_build_title" argument. initSummaryData replaces it with the project
     * name from the detail when that name is non-empty, and it is then passed on to the map,
     * block-diagram and house-type screens.
     */
    private String mBuildName;
    /**
     * Created non-null so each presenter callback can merge its slice into it. Because every
     * callback sets only its own fields, methods such as basicAndShareParamsInit may see fields
     * from earlier callbacks and nulls for later ones.
     */
    private BuildHomeInfoModel.BuildHomeInfoData mHomeData = new BuildHomeInfoModel.BuildHomeInfoData();
    /**
     * Created and attached in initView, then detached and nulled in onDestroy. loadHomeData and
     * the RxBus handler check it for null before use.
     */
    private BuildDetailPresenter presenter;

    /**
     * Child fragment hosting the photo strip, created in initPhotoLayout. initSummaryData passes
     * it the mini-video flag only once it exists.
     */
    private BuildDetailPicFragment picFragment;

    /**
     * Makes sure the photo fragment is added once per fragment instance, on the first resume that
     * has a non-empty mPid.
     */
    private boolean isInitedPhoto = false;

    @BindView(R.id.detail_new_price)
    TextView mPriceTV;
    @BindView(R.id.detail_new_price_desc)
    TextView mPriceDescTV;
    @BindView(R.id.detail_new_check_map)
    TextView mToCheckMap;
    @BindView(R.id.detail_new_open_date)
    TextView mOpenDateTV;
    @BindView(R.id.detail_new_photo_layout)
    FrameLayout mPhotoLayoutFL;
    @BindView(R.id.detail_house_type_all)
    TextView mHouseTypeAll;
    @BindView(R.id.detail_house_type_rv)
    EasyRecyclerView mHouseTypeERV;
    /**
     * Built in initHouseTypeAdapter. Its rows are replaced by refreshHouseTypeData each time a
     * house-type tab is chosen.
     */
    private RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeLayoutListData> mHouseTypeAdapter;
    @BindView(R.id.detail_info_trend_content)
    TextView mTrendContentTV;
    @BindView(R.id.detail_info_trend_update_time)
    TextView mTrendUpdateTimeTV;
    @BindView(R.id.detail_info_trend_more)
    TextView mTrendMoreTV;
    @BindView(R.id.detail_map_to_detail)
    TextView mMapToDetailTV;
    @BindView(R.id.detail_news_all)
    TextView mNewsAllTV;
    @BindView(R.id.detail_news_list_rv)
    EasyRecyclerView mNewsListERV;
    private RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeNewsListData> mNewsListAdapter;
    @BindView(R.id.detail_comment_list_rv)
    EasyRecyclerView mCommentListERV;
    private RecyclerArrayAdapter<BuildCommentListModel.BuildCommentData> mCommentListAdapter;
    @BindView(R.id.detail_comment_all)
    TextView mCommentAllTV;
    @BindView(R.id.detail_hot_build_list_rv)
    EasyRecyclerView mHotBuildListERV;
    private RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeHotBuildData> mHotBuildListAdapter;
    @BindView(R.id.detail_nearby_realtor)
    View nearbyRealtor;
    @BindView(R.id.detail_nearby_realtor_list_rv)
    EasyRecyclerView mNearbyRealtorListERV;
    @BindView(R.id.detail_broker_around_desc)
    TextView brokerAroundDesc;
    /**
     * Holders made by this adapter get this fragment as their ChatListener, so a chat tap on a
     * broker row ends up in toChat.
     */
    private RecyclerArrayAdapter<BuildHomeInfoModel.BrokerPayData.BrokerAround> mNearbyRealtorAdapter;

    /**
     * Created and added only once, so repeated hot-list refreshes do not stack extra spacing on
     * the same RecyclerView.
     */
    private SpaceDecoration itemSpaceDecoration;

    /**
     * Remembered so initNewsListData can remove the previous divider before adding a new one on a
     * reload.
     */
    private DividerDecoration mNewsDividerDecoration;

    /**
     * Remembered so initHouseTypeAdapter can remove the previous divider before adding a new one.
     */
    private DividerDecoration mHouseTypeDividerDecoration;

    @BindView(R.id.detail_activity_layout)
    View detail_activity_layout;
    @BindView(R.id.detail_activity_text)
    TextView detail_activity_text;
    @BindView(R.id.detail_activity_button)
    ActivityReceiveButton detail_activity_button;
    @BindView(R.id.detail_activity_arrow)
    View detail_activity_arrow;

    @BindView(R.id.detail_block_diagram_info)
    TextView mBlockDiagramInfoTV;
    @BindView(R.id.detail_block_diagram_area)
    LinearLayout mBlockDiagramAreaLL;
    @BindView(R.id.detail_new_house_type_classification)
    LinearLayout mHouseTypeClassificationLL;
    @BindView(R.id.detail_block_diagram_photo_area)
    RelativeLayout mBlockDiagramPhotoAreaRL;
    @BindView(R.id.detail_map_area_ll)
    LinearLayout mMapAreaLL;
    @BindView(R.id.detail_map_image_iv)
    ImageView mMapImageIV;
    @BindView(R.id.detail_comment_to_write)
    LinearLayout mCommentToWriteLL;
    @BindView(R.id.detail_info_to_information)
    TextView mToInformationTV;
    @BindView(R.id.detail_title_tag_area_fl)
    FlowLayout mTitleTagAreaFL;

    /**
     * Bottom sheet listing several activities. It is created on click, updated in place if visible
     * when new activity data arrives, and released in onDestroy.
     */
    private BuildingActivityBottomSheetDialog mBuildingActivityDialog;

    /**
     * RxBus subscription made in registeredRxbus and unsubscribed in onDestroy.
     */
    private Subscription mSubscription;

    /**
     * Delay subscription that shows the competitor-activity dialog. It is unsubscribed in
     * onDestroyView, so a pending dialog does not fire once the view is gone.
     */
    private Subscription mOpponentDialogTimer;

    /**
     * Hidden by onShowFloating and reset in onDestroy, each only when non-null.
     */
    FakeFloatingHolderLayout fakeFloatingHolderLayout;

    /**
     * Weak so the fragment does not keep the host activity reachable. It stays null when the host
     * is not a BaseShareActivity.
     */
    protected WeakReference<BaseShareActivity> shareRef;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof test alone already rejects null, so the reference is set only for
        // share-capable hosts.
        if (context != null && context instanceof BaseShareActivity) {
            shareRef = new WeakReference<BaseShareActivity>((BaseShareActivity) context);
        }
    }

    @Override
    protected void lazyLoadData() {
        // Called by the base tab fragment. loadHomeData's guards turn this into a no-op until
        // views are bound, the presenter exists and mPid is set.
        loadHomeData();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_new_build_detail;
    }

    @Override
    protected boolean getIsReUseLayout() {
        // Tells the base fragment not to reuse a previously inflated layout.
        return false;
    }

    @Override
    protected void initView() {
        // Must be attached before loadHomeData below, because the presenter's results come back
        // through the BuildDetailView methods of this fragment.
        presenter = new BuildDetailPresenter();
        presenter.attachView(this);

        // Arguments are optional. Without them mPid stays null and neither the data nor the photo
        // strip loads.
        if (getArguments() != null) {
            mPid = getArguments().getString("buildingId");
            mBuildName = getArguments().getString("extra_build_title");
        }
        // Loads right away. A later lazyLoadData call issues the same three requests again, and
        // each result simply rebuilds its sections.
        loadHomeData();
        registeredRxbus();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Photo setup waits for the first resume, when the child fragment manager can take
        // transactions, and requires a building id.
        if (StringUtils.isNotEmpty(mPid) && !isInitedPhoto) {
            initPhotoLayout();
            isInitedPhoto = true;
        }
    }

    @OnClick(R.id.detail_info_to_information)
    void jumpToInformationDetail() {
        // Tab indexes are looked up by tab label. changeCurrentTab does nothing when no tab
        // listener is set.
        changeCurrentTab(BuildTabIndex.getTabIndex("详情"));
    }

    @OnClick(R.id.detail_info_trend_more)
    void jumpToTrendList() {
        changeCurrentTab(BuildTabIndex.getTabIndex("动态"));
    }

    @OnClick(R.id.detail_house_type_all)
    void jumpToHouseTypeList() {
        changeCurrentTab(BuildTabIndex.getTabIndex("户型"));
    }

    @OnClick({R.id.detail_block_diagram_info, R.id.detail_block_diagram_photo_area})
    void jumpToBlockDiagramDetail() {
        // Passes the current name, which may already have been replaced by the server project
        // name.
        Intent intent = new Intent(getActivity(), BlockDiagramDetailActivity.class);
        intent.putExtra("buildingId", mPid);
        intent.putExtra("extra_build_title", mBuildName);
        startActivity(intent);
    }

    @OnClick({R.id.detail_new_check_map, R.id.detail_map_to_detail, R.id.detail_map_image_iv})
    void jumpToCheckMap() {
        // Reads the coordinates from the loaded detail. The views wired to this handler are made
        // visible only when the detail has both latitude and longitude (initSummaryData,
        // initMapData).
        Intent intent = new Intent(getActivity(), BuildPoiSearchMapActivity.class);
        intent.putExtra("extra_longitude", mHomeData.getBuildingDetail().getGeoLng());
        intent.putExtra("extra_latitude", mHomeData.getBuildingDetail().getGeoLat());
        intent.putExtra("buildingName",mBuildName);
        startActivity(intent);
    }

    @OnClick(R.id.detail_news_all)
    void jumpToNewsList() {
        changeCurrentTab(BuildTabIndex.getTabIndex("资讯"));
    }

    @OnClick(R.id.detail_comment_all)
    void jumpToCommentList() {
        changeCurrentTab(BuildTabIndex.getTabIndex("点评"));
    }

    @OnClick(R.id.detail_comment_to_write)
    void jumpToWriteComment() {
        // Requires login. checkIsLogin starts the login flow and returns false, so the write
        // screen opens only for a logged-in user.
        if (!checkIsLogin()) {
            return;
        }
        Intent intent = new Intent(getActivity(), BuildWriteCommentActivity.class);
        intent.putExtra("buildingId", mPid);
        startActivity(intent);
    }

    private void loadHomeData() {
        // A non-null mCommentListERV is used as the sign that views are bound. The three requests
        // answer independently through onGetBuildDetail, onGetBuildLayoutInfo and
        // onGetBuildOtherData, in whatever order they finish.
        if (mCommentListERV != null && presenter != null && StringUtils.isNotEmpty(mPid)) {
            // Enters the loading state. onGetBuildDetail ends it with loadFinish and
            // onGetBuildError with loadFailed; the other two callbacks do not touch it.
            loading();
            presenter.loadBuildDetail(mPid);
            presenter.loadBuildLayoutInfo(mPid);
            presenter.loadBuildOtherData(mPid);
        }
    }

    private void registeredRxbus() {
        // Receives every RxEvent on the bus and filters by tag inside onRxEvent.
        mSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener() {
            @Override
            public void onEvent(Object o) {
                onRxEvent((RxEvent) o);
            }

            public void onRxEvent(RxEvent rxEvent) {
                String tag = rxEvent.getTag();
                // New-comment, praise and reply events all reload the first page of comments for
                // this building, but only while the presenter and views still exist.
                if (tag.equals("tag_event_new_comment_for_update") || tag.equals("tag_event_praise_for_update") || tag.equals("tag_event_reply_for_update")) {
                    System.out.println("接收到了。。。。。");
                    if (presenter != null && mCommentListERV != null) {
                        presenter.loadCommentList(mPid, 1);
                    }
                }
            }
        });
    }

    private void initPhotoLayout() {
        // Gives the photo area a 2:1 shape: height is half the screen width, so a 1080 px wide
        // screen gets a 540 px tall strip.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(getActivity()) / 2);
        mPhotoLayoutFL.setLayoutParams(layoutParams);
        // This transaction is begun first but committed last, after the separate immediate removal
        // below.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        picFragment = new BuildDetailPicFragment();
        picFragment.setOnPhotoViewClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("buildingId", mPid);
        bundle.putInt("build_pic_mode", 1);
        picFragment.setArguments(bundle);
        // A fragment tagged "pic" can already exist, for example one restored by the fragment
        // manager. It is removed with commitNow so the new one does not stack on top of it in the
        // same container.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("pic");
        if (fragment != null && !fragment.isDetached()) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of the fragment not being restored from that state.
        transaction.add(R.id.detail_new_photo_layout, picFragment, "pic").commitAllowingStateLoss();
    }


    /**
     * Estimates how many characters of the given TextView's style fit on one line. It divides the
     * screen width minus 10 dp on each side by the measured width of one CJK glyph.
     */
    private int getTextNum(TextView textView) {
        float eachTextWidth = textView.getPaint().measureText("楼");  //一个字所占像素数（参数需要一个字）
        // Example: a 1080 px screen at 3x density leaves 1080 − 60 = 1020 px. With a 60 px glyph
        // that gives 17 characters, and the cast truncates any fraction.
        return (int) ((ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dpToPx(getActivity(), 10.0F) * 2) / eachTextWidth);
    }


    private void initSummaryData() {
        // Returns early when any summary view is unbound, for example when the detail arrives
        // after the view was destroyed.
        if (mTitleTagAreaFL == null ||mPriceTV == null || mPriceDescTV == null || mAddressTv == null || mToCheckMap == null || mOpenDateTV == null || mTrendContentTV == null || mTrendUpdateTimeTV == null || mTrendMoreTV == null) {
            return;
        }

        // The server project name wins over the name from the arguments, and it is then used for
        // the title and later navigation.
        if (mHomeData.getBuildingDetail() != null && StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getProjName())) {
            mBuildName = mHomeData.getBuildingDetail().getProjName();
        }

        if (picFragment != null && mHomeData.getBuildingDetail() != null) {
            picFragment.setHasVideo(mHomeData.getBuildingDetail().isHasMiniVideo());
        }

        //标题、标签
        mTitleTagAreaFL.removeAllViews();
        // The title becomes one or two 20sp tag views. A name longer than textNum is cut once at
        // textNum: with textNum 17, a 20-character name becomes pieces of 17 and 3. Only one cut
        // is made, so anything longer wraps inside the second piece.
        if (StringUtils.isNotEmpty(mBuildName)) {
            TextView measuredText = new TextView(getActivity());
            measuredText.setTextSize(20);
            measuredText.setTextColor(getResources().getColor(R.color.standard_text_black));
            int textNum = getTextNum(measuredText);
            // A non-positive textNum means no character fits the measured width, and the
            // placeholder title is shown instead.
            if (textNum > 0) {
                if (mBuildName.length() > textNum) {
                    String[] textArr = {mBuildName.substring(0, textNum), mBuildName.substring(textNum)};
                    mTitleTagAreaFL.addView(getTagView(textArr[0], 0));
                    mTitleTagAreaFL.addView(getTagView(textArr[1], 0));
                } else {
                    mTitleTagAreaFL.addView(getTagView(mBuildName, 0));
                }
            } else {
                mTitleTagAreaFL.addView(getTagView("暂无数据", 0));
            }
        } else {
            mTitleTagAreaFL.addView(getTagView("暂无数据", 0));
        }
        // Tag type 1 is the sale-status chip and type 2 is a gray chip for each property type.
        // Both follow the title pieces in the flow layout.
        if (mHomeData.getBuildingDetail() != null) {
            if (StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getSaleStatus())) {
                mTitleTagAreaFL.addView(getTagView(mHomeData.getBuildingDetail().getSaleStatus(), 1));
            }
            if (StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getPropertyTypes())) {
                // Property types arrive as a comma-separated code list. Each code is mapped to a
                // display name by BuildEnumMappingHelper and gets its own chip.
                String[] propertyTypes = mHomeData.getBuildingDetail().getPropertyTypes().split(",");

                if (propertyTypes.length > 0) {
                    for (String type : propertyTypes) {
                        mTitleTagAreaFL.addView(getTagView(BuildEnumMappingHelper.getPropertyTypeName(type), 2));
                    }
                }
            }

            //价格
            String priceStr = "";
            String strPrice = "";
            // Shows the first positive value among low, average and high price. strPrice holds
            // just the number so the spans below can cover only it. Example: a two-character
            // prefix with price 35000 gives a highlighted range [2, 7).
            String priceTypePrefix = BuildEnumMappingHelper.getPriceTypePrefix(mHomeData.getBuildingDetail().getPriceType());
            if (mHomeData.getBuildingDetail().getLowPrice() > 0) {
                strPrice = mHomeData.getBuildingDetail().getLowPrice() + "";
                priceStr = priceTypePrefix + mHomeData.getBuildingDetail().getLowPrice()
                        + BuildEnumMappingHelper.getPriceTypeSuffix(mHomeData.getBuildingDetail().getPriceType());
            } else if (mHomeData.getBuildingDetail().getAvgPrice() > 0) {
                strPrice = mHomeData.getBuildingDetail().getAvgPrice() + "";
                priceStr = priceTypePrefix + mHomeData.getBuildingDetail().getAvgPrice()
                        + BuildEnumMappingHelper.getPriceTypeSuffix(mHomeData.getBuildingDetail().getPriceType());
            } else if (mHomeData.getBuildingDetail().getHighPrice() > 0) {
                strPrice = mHomeData.getBuildingDetail().getHighPrice() + "";
                priceStr = priceTypePrefix + mHomeData.getBuildingDetail().getHighPrice()
                        + BuildEnumMappingHelper.getPriceTypeSuffix(mHomeData.getBuildingDetail().getPriceType());
            }
            // An empty priceStr means none of the three prices was positive.
            if (StringUtils.isNotEmpty(priceStr)) {
                mPriceTV.setTextColor(getResources().getColor(R.color.standard_text_black));
                SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
                ForegroundColorSpan red = new ForegroundColorSpan(getResources().getColor(R.color.standard_text_red));
                // Both spans cover only the number between prefix and suffix, making it red and 24
                // (dip, per the true flag) while the prefix and suffix keep the black text color.
                builder.setSpan(red, priceTypePrefix.length(), strPrice.length() + priceTypePrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(24, true);
                builder.setSpan(bigSizeSpan, priceTypePrefix.length(), strPrice.length() + priceTypePrefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mPriceTV.setText(builder, TextView.BufferType.SPANNABLE);
                // The price note is shown only when a price is shown and the detail carries a
                // note.
                if (StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getPriceDesc())) {
                    mPriceDescTV.setVisibility(View.VISIBLE);
                    mPriceDescTV.setText("价格说明：" + mHomeData.getBuildingDetail().getPriceDesc());
                } else {
                    mPriceDescTV.setVisibility(View.GONE);
                }
            } else {
                // With no positive price, the whole text becomes a red pending-price placeholder
                // and the note is hidden.
                mPriceTV.setTextColor(getResources().getColor(R.color.standard_text_red));
                mPriceTV.setText("价格待定");
                mPriceDescTV.setVisibility(View.GONE);
            }

            //地址
            String districtName = mHomeData.getBuildingDetail().getDistrictName();
            String projAddress = mHomeData.getBuildingDetail().getProjAddress();
            // Null parts count as empty. When both are empty or null, the placeholder is shown.
            String address = (districtName != null ? districtName : "") + (projAddress != null ? projAddress : "");
            mAddressTv.setText(StringUtils.isNotEmpty(address) ? address : "暂无数据");
            //是否显示查看地图
            mToCheckMap.setVisibility(StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getGeoLat())
                    && StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getGeoLng()) ? View.VISIBLE : View.GONE);

            //开盘时间
            StringBuilder openDateSB = new StringBuilder();
            // The year is added only when positive. Month and day text come from
            // BuildEnumMappingHelper, and the result is trimmed, with an empty result falling back
            // to the placeholder.
            openDateSB.append(mHomeData.getBuildingDetail().getOpeningYear() > 0 ? (mHomeData.getBuildingDetail().getOpeningYear() + "年") : "")
                    .append(BuildEnumMappingHelper.getMonthText(mHomeData.getBuildingDetail().getOpeningMonth()))
                    .append(BuildEnumMappingHelper.getDayText(mHomeData.getBuildingDetail().getOpeningDay()));
            mOpenDateTV.setText(StringUtils.isNotEmpty(openDateSB.toString().trim()) ? openDateSB.toString().trim() : "暂无数据");
        }

        //最新信息
        if (mHomeData.getBuildingDynamicMessage() != null) {
            // With a trend message present, its content, its optional date and the "more" link are
            // shown.
            mTrendContentTV.setText(mHomeData.getBuildingDynamicMessage().getContent());
            if (StringUtils.isNotEmpty(mHomeData.getBuildingDynamicMessage().getPublishTime())) {
                mTrendUpdateTimeTV.setText("更新于" + TimeUtils.format(mHomeData.getBuildingDynamicMessage().getPublishTime(), "yyyy-MM-dd"));
                mTrendUpdateTimeTV.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the date's space when the message has no publish time, while the
                // no-message branch below uses GONE.
                mTrendUpdateTimeTV.setVisibility(View.INVISIBLE);
            }
            mTrendMoreTV.setVisibility(View.VISIBLE);
        } else {
            mTrendContentTV.setText("暂无数据");
            mTrendUpdateTimeTV.setVisibility(View.GONE);
            mTrendMoreTV.setVisibility(View.GONE);
        }

       // Pushes share and contact data to the host every time the summary is rebuilt.
       // onGetBuild400 pushes again once the phone number arrives.
       basicAndShareParamsInit();

        refreshBBS();
    }

    /**
     * Gathers image, title, content, URL and 400 phone from mHomeData and hands them to a
     * BuildDetailActivity host. Any field stays empty while the detail is missing.
     */
    private void basicAndShareParamsInit(){
        String shareContent = "";
        String shareUrl = "";
        String shareTitle = "";
        String imageUrl = "";
        String phone = "";

        if (mHomeData.getBuildingDetail() != null) {
            imageUrl = mHomeData.getBuildingDetail().getProjPhotoUrl();
            shareUrl = mHomeData.getBuildingDetail().getWebPageUrl();
            // Share text prefers the latest trend message. Otherwise it formats price and address,
            // removing ".00", "起" and "价格" from the display price, so "价格35000.00起" becomes
            // "35000".
            shareContent = mHomeData.getBuildingDynamicMessage() != null && StringUtils.isNotEmpty(mHomeData.getBuildingDynamicMessage().getContent()) ? mHomeData.getBuildingDynamicMessage().getContent() : String.format("价格: %s\n地址: %s", mHomeData.getBuildingDetail().getShowPriceDesc().replace(".00", "").replace("起", "").replace("价格", ""), mHomeData.getBuildingDetail().getProjAddress());
            // Stays empty until onGetBuild400 stores a number.
            phone = mHomeData.getPhone400() != null && StringUtils.isNotEmpty(mHomeData.getPhone400()) ? mHomeData.getPhone400()  : "";
            shareTitle = StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getProjName()) ? mHomeData.getBuildingDetail().getProjName() : "";
        }

        // Only a BuildDetailActivity host receives the data; for any other host it is dropped.
        if (getActivity() != null && getActivity() instanceof  BuildDetailActivity) {
            ((BuildDetailActivity) getActivity()).refreshPublicData(imageUrl, shareTitle, shareContent, shareUrl, phone);
        }
    }

    private void refreshBBS() {
        // Hands the forum URL to the host only when the detail has one.
        if (mHomeData.getBuildingDetail() != null && StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getBbsUrl())) {
            ((BuildDetailActivity)getActivity()).refreshBbs(mHomeData.getBuildingDetail().getBbsUrl());
        }
    }

    private void initHouseTypeData() {
        // The list's own vertical scrolling is disabled so touch scrolling is left to the parent.
        // The same is done for every list in this fragment.
        mHouseTypeERV.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mHouseTypeERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        // With at least one layout, the type tabs and the "all" link are shown and the tabs and
        // list are built. Otherwise the empty view replaces them.
        if (mHomeData.getLayoutNum() != null && mHomeData.getLayoutNum().getLayoutTotal() > 0){
            mHouseTypeClassificationLL.setVisibility(View.VISIBLE);
            mHouseTypeAll.setVisibility(View.VISIBLE);
            initHouseTypeBar();
            initHouseTypeAdapter();
        } else {
            mHouseTypeERV.showEmpty();
            mHouseTypeClassificationLL.setVisibility(View.GONE);
            mHouseTypeAll.setVisibility(View.GONE);
        }
    }

    private void initMapData() {
        // The map block appears only when both coordinates are non-empty strings.
        if (mHomeData.getBuildingDetail() != null &&StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getGeoLat())
                && StringUtils.isNotEmpty(mHomeData.getBuildingDetail().getGeoLng())) {
            // Same 2:1 sizing as the photo strip, so the static map image matches the requested
            // width × width/2.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth(getActivity()) / 2);
            mMapImageIV.setLayoutParams(layoutParams);
            // The coordinates are strings parsed with Double.valueOf, so they must be numeric
            // here. The same placeholder drawable covers both loading and error.
            Glide.with(getActivity()).load(MapUrlBuilder.buildStaticMapUrl(ScreenUtil.getScreenWidth(getActivity()), ScreenUtil.getScreenWidth(getActivity()) / 2, Double.valueOf(mHomeData.getBuildingDetail().getGeoLat()), Double.valueOf(mHomeData.getBuildingDetail().getGeoLng())))
                    .placeholder(R.drawable.icon_placeholder_750_360).error(R.drawable.icon_placeholder_750_360).into(mMapImageIV);
            mMapImageIV.setVisibility(View.VISIBLE);
            mMapToDetailTV.setVisibility(View.VISIBLE);
            mMapAreaLL.setVisibility(View.VISIBLE);
        } else {
            mMapImageIV.setVisibility(View.GONE);
            mMapToDetailTV.setVisibility(View.GONE);
            mMapAreaLL.setVisibility(View.GONE);
        }
    }

    private void initBlockDiagramData() {
        // The block diagram is shown only when the image info has a non-empty building image URL.
        if (mHomeData.getImageInfo() != null &&StringUtils.isNotEmpty(mHomeData.getImageInfo().getBuilidingImageUrl())) {
            String mBuildingImage = mHomeData.getImageInfo().getBuilidingImageUrl();

            // A value without an http scheme is treated as a path and prefixed with the image
            // host.
            if (!mHomeData.getImageInfo().getBuilidingImageUrl().contains("http") && !mHomeData.getImageInfo().getBuilidingImageUrl().contains("https")) {
                mBuildingImage = "https://img.cdn.example"+mHomeData.getImageInfo().getBuilidingImageUrl();
            }
            // Loads a raw Bitmap into a CustomTarget so the fragment can draw the first mark
            // itself. The callback may arrive after the fragment is gone, hence the guard inside.
            Glide.with(getActivity())
                    .asBitmap()
                    .load(mBuildingImage)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Skips drawing when the fragment has been detached or has no
                            // activity, since getResources and the views would not be usable.
                            if(getActivity() != null && isAdded() && !isDetached()) {
                                BlockDiagramModelVO.BDFirstMarkModelVO markVO;
                                if (StringUtils.isNotEmpty(mHomeData.getImageInfo().getBuildingInfoList())) {
                                    // The first entry of the building info list gives the mark
                                    // center, in coordinates of an 800 px wide image.
                                    int centerX = mHomeData.getImageInfo().getBuildingInfoList().get(0).getCenterLeft();
                                    int centerY = mHomeData.getImageInfo().getBuildingInfoList().get(0).getCenterTop();
                                    // For wider bitmaps, both coordinates are multiplied by
                                    // width/800, with the multiply done before the integer divide.
                                    // A 1600 px image turns (200, 150) into (400, 300). Narrower
                                    // bitmaps keep the raw values.
                                    if (resource.getWidth() > 800) {
                                        centerX = (resource.getWidth() * centerX) / 800;
                                        centerY = (resource.getWidth() * centerY) / 800;
                                    }
                                    // createFirstMark receives the bitmap, the screen width and
                                    // the center. It returns the background bitmap and the center
                                    // that addMark later uses to place the label.
                                    markVO = BlockDiagramHelper.getInstance().
                                            createFirstMark(resource,
                                                    ScreenUtil.getScreenWidth(getContext()), centerX, centerY);
                                } else {
                                    // Without building info, a zero center is passed. addMark is
                                    // then never called, so no label is placed.
                                    markVO = BlockDiagramHelper.getInstance().
                                            createFirstMark(resource,
                                                    ScreenUtil.getScreenWidth(getContext()), 0, 0);
                                }
                                // The container background is replaced only when a bitmap came
                                // back. The label is added only when building info exists.
                                if (markVO != null && markVO.getBitmap() != null) {
                                    Drawable drawable = new BitmapDrawable(getResources(), markVO.getBitmap());
                                    mBlockDiagramPhotoAreaRL.setBackground(drawable);
                                    if (StringUtils.isNotEmpty(mHomeData.getImageInfo().getBuildingInfoList())) {
                                        addMark(mBlockDiagramPhotoAreaRL, mHomeData.getImageInfo().getBuildingInfoList().get(0), markVO);
                                    }
                                }
                            }
                        }
                        @Override
                        public void onLoadCleared(Drawable errorDrawable) {

                        }
                    });
            // The section is shown before the bitmap arrives, so it appears empty until
            // onResourceReady sets the background.
            mBlockDiagramPhotoAreaRL.setVisibility(View.VISIBLE);
            mBlockDiagramAreaLL.setVisibility(View.VISIBLE);
            mBlockDiagramInfoTV.setVisibility(View.VISIBLE);
        } else {
            mBlockDiagramPhotoAreaRL.setVisibility(View.GONE);
            mBlockDiagramAreaLL.setVisibility(View.GONE);
            mBlockDiagramInfoTV.setVisibility(View.GONE);
        }
    }

    private void initNewsListData() {
        mNewsListERV.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mNewsListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        // A new adapter and click listener are built on each call, and the old divider is swapped
        // out before the new one is added.
        if (StringUtils.isNotEmpty(mHomeData.getNewsList())) {
            mNewsListAdapter = new BuildHomeNewsAdapter(getActivity());
            mNewsListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A negative position is ignored, as in the other item-click listeners here.
                    if (position < 0) {
                        return;
                    }
                    // Items without a news URL do nothing when tapped.
                    if(StringUtils.isNotEmpty(mNewsListAdapter.getAllData().get(position).getNewsUrl())) {
                        FocusWebViewActivity.naviToWebView(getActivity(), new WebViewParams.Builder()
                                .title("资讯详情")
                                .url(mNewsListAdapter.getAllData().get(position)
                                        .getNewsUrl())
                                .build());
                    }
                }
            });

            // Divider in the standard line color, margin_little_x thick, with no side insets.
            // Header, footer and the last item get no divider.
            DividerDecoration dividerDecoration = new DividerDecoration
                    (getResources().getColor(R.color.standard_line), getResources().getDimensionPixelOffset(R.dimen.margin_little_x)
                            , 0, 0);
            dividerDecoration.setDrawHeaderFooter(false);
            dividerDecoration.setDrawLastItem(false);
            mNewsListERV.getRecyclerView().setHasFixedSize(true);
            // Removing the previous divider keeps reloads from drawing doubled lines.
            if (mNewsDividerDecoration != null) {
                mNewsListERV.getRecyclerView().removeItemDecoration(mNewsDividerDecoration);
            }
            mNewsDividerDecoration = dividerDecoration;
            mNewsListERV.addItemDecoration(dividerDecoration);

            // The adapter is set before its data is replaced, and notifyDataSetChanged then
            // redraws the whole list.
            mNewsListERV.setAdapterWithProgress(mNewsListAdapter);
            mNewsListAdapter.clear();
            mNewsListAdapter.addAll(mHomeData.getNewsList());
            mNewsListAdapter.notifyDataSetChanged();

            mNewsAllTV.setVisibility(View.VISIBLE);
        } else {
            mNewsListERV.showEmpty();
            mNewsAllTV.setVisibility(View.GONE);
        }
    }

    private void initCommentListData() {
        mCommentListERV.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCommentListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        // The comment adapter is built once and reused, so RxBus-triggered reloads do not add its
        // divider again; initCommentListAdapter is the only place it is added.
        if (StringUtils.isNotEmpty(mHomeData.getCommentList())) {
            if (mCommentListAdapter == null) {
                initCommentListAdapter();
            }
            mCommentListERV.setAdapterWithProgress(mCommentListAdapter);
            mCommentListAdapter.clear();
            mCommentListAdapter.addAll(mHomeData.getCommentList());
            mCommentListAdapter.notifyDataSetChanged();

            mCommentAllTV.setVisibility(View.VISIBLE);
        } else {
            // Replaces the shared empty-view text with a comment-specific prompt before showing
            // it.
            TextView emptyTV = (TextView) mCommentListERV.getEmptyView().findViewById(R.id.empty_text_tv);
            emptyTV.setText("暂无点评，速抢沙发");
            mCommentListERV.showEmpty();
            mCommentAllTV.setVisibility(View.GONE);
        }
    }

    private void initCommentListAdapter() {
        mCommentListAdapter = new BuildCommentListAdapter(getActivity());
        mCommentListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent(getMyActivity(), BuildCommentDetailActivity.class);
                // Passes the whole comment object as a Serializable extra, so the comment model
                // must implement Serializable.
                intent.putExtra("extra_build_commentdata", (Serializable) mCommentListAdapter.getAllData().get(position));
                startActivity(intent);
            }
        });

        DividerDecoration dividerDecoration = new DividerDecoration
                (getResources().getColor(R.color.standard_line), getResources().getDimensionPixelOffset(R.dimen.margin_little_x)
                        , getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        mCommentListERV.getRecyclerView().setHasFixedSize(true);
        mCommentListERV.addItemDecoration(dividerDecoration);
    }

    private void initNearbyRealtors() {
        mNearbyRealtorListERV.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mNearbyRealtorListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        // The section is hidden unless there is at least one nearby broker.
        if (mHomeData.getBrokerAround() != null && StringUtils.isNotEmpty(mHomeData.getBrokerAround().getBrokerAroundList())) {
            nearbyRealtor.setVisibility(View.VISIBLE);
            brokerAroundDesc.setText(mHomeData.getBrokerAround().getStatement());
            // Each call builds a fresh adapter whose holders report chat taps back to this
            // fragment.
            mNearbyRealtorAdapter = new RecyclerArrayAdapter<BuildHomeInfoModel.BrokerPayData.BrokerAround>(getContext()) {
                @Override
                public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                    BuildBrokerPayViewHolder brokerPayViewHolder = new BuildBrokerPayViewHolder(parent);
                    brokerPayViewHolder.setChatListener(BuildNewDetailFragment.this);
                    return brokerPayViewHolder;
                }
            };

            DividerDecoration dividerDecoration = new DividerDecoration
                    (getResources().getColor(R.color.standard_line), getResources().getDimensionPixelOffset(R.dimen.margin_little_x)
                            , 0,  0);
            dividerDecoration.setDrawHeaderFooter(false);
            dividerDecoration.setDrawLastItem(false);
            mNearbyRealtorListERV.getRecyclerView().setHasFixedSize(true);
            mNearbyRealtorListERV.addItemDecoration(dividerDecoration);

            mNearbyRealtorListERV.setAdapterWithProgress(mNearbyRealtorAdapter);
            mNearbyRealtorAdapter.clear();
            mNearbyRealtorAdapter.addAll(mHomeData.getBrokerAround().getBrokerAroundList());
            mNearbyRealtorAdapter.notifyDataSetChanged();
        } else {
            nearbyRealtor.setVisibility(View.GONE);
        }
    }

    private void initHotBuildListData() {
        // Two-column grid, with the same disabled vertical scrolling as the other lists.
        mHotBuildListERV.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mHotBuildListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        if (StringUtils.isNotEmpty(mHomeData.getHotBuildingList())) {
            mHotBuildListAdapter = new BuildHomeHotListAdapter(getActivity());
            mHotBuildListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (position < 0) {
                        return;
                    }
                    final BuildHomeInfoModel.BuildHomeHotBuildData hotBuild = mHotBuildListAdapter.getAllData().get(position);
                    // Items without a building id only show a toast instead of opening a detail
                    // screen.
                    if (StringUtils.isNotEmpty(hotBuild.getPid())) {
                        // Navigation to the other building's detail runs inside ActionGuard.guard.
                        // The NaviBuildData carries id, share URL, forum URL and name.
                        ActionGuard.guard(21, 100, new ActionCallback() {
                            @Override
                            public void onAction() {
                                NaviBuildData naviBuildData = new NaviBuildData();
                                naviBuildData.pid = hotBuild.getPid();
                                naviBuildData.shareUrl = hotBuild.getWebPageUrl();
                                naviBuildData.bbsUrl = hotBuild.getBbsUrl();
                                naviBuildData.projName = hotBuild.getProjName();
                                FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), naviBuildData);
                            }
                        });
                    } else {
                        ToastUtil.show("暂没有对应的楼盘详情~");
                    }
                }
            });
            mHotBuildListERV.getRecyclerView().setHasFixedSize(true);
            // The spacing decoration is created and added on the first call only. Unlike the
            // dividers, it is never removed.
            if (itemSpaceDecoration == null) {
                itemSpaceDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
                itemSpaceDecoration.setPaddingEdgeSide(false);
                itemSpaceDecoration.setPaddingStart(false);
                mHotBuildListERV.addItemDecoration(itemSpaceDecoration);
            }
            mHotBuildListERV.setAdapterWithProgress(mHotBuildListAdapter);
            mHotBuildListAdapter.clear();
            mHotBuildListAdapter.addAll(mHomeData.getHotBuildingList());
            mHotBuildListAdapter.notifyDataSetChanged();
        } else {
            mHotBuildListERV.showEmpty();
        }
    }

    /**
     * Builds one chip for the title flow layout. Type 0 is a 20sp black title piece, type 1 a
     * sale-status chip whose code is turned into a label, and type 2 a gray property-type chip.
     * Each view's tag keeps the string as passed in.
     */
    private View getTagView(String str, int type) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (type == 0) {
            textView.setTextSize(20);
            textView.setTextColor(getResources().getColor(R.color.standard_text_black));
            textView.setTag(str);
        }
        if (type == 1) {
            textView.setTextSize(12);
            // Padding values are raw pixels, not dp.
            textView.setPadding(10, 2, 10, 2);
            textView.setTag(str);
            // Sale-status code "1" gets a green chip and "0" a blue chip; any other code,
            // including an unknown one, gets the gray sold-out chip.
            if (str.equals("1")) {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
                textView.setTextColor(getResources().getColor(R.color.building_list_item_tag_green_txt));
                str = "在售";
            } else if (str.equals("0")) {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                textView.setTextColor(getResources().getColor(R.color.building_list_item_tag_blue_txt));
                str = "待售";
            } else {
                textView.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_light_gray));
                textView.setTextColor(getResources().getColor(R.color.standard_text_gray));
                str = "售罄";
            }
        } else if (type == 2) {
            textView.setTextSize(12);
            textView.setPadding(10, 2, 10, 2);
            textView.setTag(str);
            textView.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_gray));
            textView.setTextColor(getResources().getColor(R.color.building_list_item_tag_gray));
        }
        textView.setText(str);
        return textView;
    }

    /**
     * Builds the house-type tabs. Types 1–4 each get their own tab in list order; counts for type
     * 0 and types above 4 are summed into one extra tab of type 5 at the end. Example: [1:3, 2:5,
     * 0:1, 6:2] gives 一居(3), 二居(5), 其他(3). Negative types fall in neither branch and are dropped.
     */
    private void initHouseTypeBar() {
        // Clears tabs from a previous load so reloads do not duplicate them.
        if (mHouseTypeClassificationLL.getChildCount() > 0) {
            mHouseTypeClassificationLL.removeAllViews();
        }
        int otherNum = 0;
        for (int i = 0; i < mHomeData.getLayoutNum().getLayoutTypeNums().size(); i++) {
            BuildHomeInfoModel.BuildHomeLayoutTypeNums layoutTypeNums = mHomeData.getLayoutNum().getLayoutTypeNums().get(i);
            if (layoutTypeNums.getLayoutType() < 5 && layoutTypeNums.getLayoutType() > 0) {
                createHouseTypeView(layoutTypeNums.getLayoutType(), layoutTypeNums.getLayoutTypeNum(), i);
            } else if (layoutTypeNums.getLayoutType() > 4 || layoutTypeNums.getLayoutType() == 0) {
                otherNum += layoutTypeNums.getLayoutTypeNum();
            }
        }
        if (otherNum > 0) {
            // The "other" tab gets the current child count as its index, placing it after all
            // other tabs.
            createHouseTypeView(5, otherNum, mHouseTypeClassificationLL.getChildCount());
        }
    }

    /**
     * Adds one equal-weight tab. The TextView's tag holds the layout type, read back on click. The
     * first tab added starts selected, with the red style.
     */
    private void createHouseTypeView(int type, int num, int index) {
        LinearLayout layout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        layout.setLayoutParams(linearLayoutParams);
        layout.setGravity(Gravity.CENTER);

        final TextView textView = new TextView(getActivity());
        textView.setId(index);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getLayoutTypeText returns empty for types outside 1–5, so such a tab shows the plain
        // "other" label without a count.
        textView.setText(StringUtils.isNotEmpty(getLayoutTypeText(type, num)) ? getLayoutTypeText(type, num) : "其他");
        textView.setMaxLines(1);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, (int) getResources().getDimension(R.dimen.margin_little_xxxxx), 0, (int) getResources().getDimension(R.dimen.margin_little_xxxxx));
        textView.setTag(type);
        if (mHouseTypeClassificationLL.getChildCount() == 0) {
            textView.setTextColor(getResources().getColor(R.color.standard_text_red));
            textView.setBackground(getResources().getDrawable(R.drawable.bg_text_housetype_title));
            textView.setSelected(true);
        } else {
            textView.setTextColor(getResources().getColor(R.color.standard_text_light_black));
        }
        // A tap restyles all tabs with the tapped one selected, then filters the list by the
        // tapped tab's type.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setColors(v);
                int layoutType = (int) v.getTag();
                refreshHouseTypeData(layoutType);
            }
        });
        layout.addView(textView, textParams);
        mHouseTypeClassificationLL.addView(layout, linearLayoutParams);
    }

    /**
     * Builds the list adapter and divider, then loads the rows for the first type in 1–4 in list
     * order. When there is none it uses 0, meaning "other", which matches the tab that
     * initHouseTypeBar styled as selected.
     */
    private void initHouseTypeAdapter() {
        mHouseTypeAdapter = new RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeLayoutListData>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HouseTypeListViewHolder(parent);
            }
        };
        mHouseTypeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), HouseTypeDetailActivity.class);
                intent.putExtra("layout_id", mHouseTypeAdapter.getAllData().get(position).getLayoutId());
                intent.putExtra("EXTRA_SHARE_URL", mHouseTypeAdapter.getAllData().get(position).getShareUrl());
                intent.putExtra("extra_build_title", mBuildName);
                startActivity(intent);
            }
        });
        DividerDecoration dividerDecoration = new DividerDecoration
                (getResources().getColor(R.color.standard_line), getResources().getDimensionPixelOffset(R.dimen.margin_little_x)
                        , getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        mHouseTypeERV.getRecyclerView().setHasFixedSize(true);
        // Removing the old divider keeps repeated layout loads from stacking lines.
        if (mHouseTypeDividerDecoration != null) {
            mHouseTypeERV.getRecyclerView().removeItemDecoration(mHouseTypeDividerDecoration);
        }
        mHouseTypeDividerDecoration = dividerDecoration;
        mHouseTypeERV.addItemDecoration(dividerDecoration);
        mHouseTypeERV.setAdapterWithProgress(mHouseTypeAdapter);
        int num = 0;
        for (int i = 0; i < mHomeData.getLayoutNum().getLayoutTypeNums().size(); i++) {
            if (mHomeData.getLayoutNum().getLayoutTypeNums().get(i).getLayoutType() > 0
                    && mHomeData.getLayoutNum().getLayoutTypeNums().get(i).getLayoutType() < 5) {
                num = mHomeData.getLayoutNum().getLayoutTypeNums().get(i).getLayoutType();
                break;
            }
        }
        refreshHouseTypeData(num);
    }

    /**
     * Fills the house-type list with at most three layouts. Types 1–4 match that bedroom count
     * exactly; 0 or more than 4 matches layouts with 0 or more than 4 bedrooms. Bedroom counts are
     * strings parsed with Integer.valueOf, so they must be numeric.
     */
    private void refreshHouseTypeData(int num) {
        if (StringUtils.isNotEmpty(mHomeData.getLayoutList())) {
            List<BuildHomeInfoModel.BuildHomeLayoutListData> layoutList = new ArrayList<>();
            for (BuildHomeInfoModel.BuildHomeLayoutListData item : mHomeData.getLayoutList()) {
                if (num > 0 && num <= 4 && Integer.valueOf(item.getBedroom()) == num) {
                    // The size ≤ 2 check lets items in at sizes 0, 1 and 2, so three rows at most.
                    // The next match after the third ends the scan.
                    if (layoutList.size() <= 2) {
                        layoutList.add(item);
                    } else {
                        break;
                    }
                } else if (num == 0 || num > 4) {
                    // In the "other" branch, the loop stops at the first item of any kind once
                    // three rows are collected, which gives the same three rows.
                    if (layoutList.size() <= 2) {
                        if (Integer.valueOf(item.getBedroom()) > 4 || Integer.valueOf(item.getBedroom()) == 0) {
                            layoutList.add(item);
                        }
                    } else {
                        break;
                    }
                }
            }
            // Without an adapter the rows are dropped, but the tabs and "all" link are still
            // shown.
            if (mHouseTypeAdapter != null) {
                mHouseTypeAdapter.clear();
                mHouseTypeAdapter.addAll(layoutList);
                mHouseTypeAdapter.notifyDataSetChanged();
            }
            mHouseTypeAll.setVisibility(View.VISIBLE);
            mHouseTypeClassificationLL.setVisibility(View.VISIBLE);
        } else {
            // With no layout list at all, the empty view is shown and the tabs and link are
            // hidden.
            mHouseTypeERV.showEmpty();
            mHouseTypeAll.setVisibility(View.GONE);
            mHouseTypeClassificationLL.setVisibility(View.GONE);
        }
    }

    /**
     * Maps types 1–5 to a label with the count in parentheses, for example type 2 with 5 gives
     * "二居(5)". Any other type gives an empty string.
     */
    private String getLayoutTypeText(int type, int num) {
        if (type == 1) {
            return "一居" + "(" + num + ")";
        } else if (type == 2) {
            return "二居" + "(" + num + ")";
        } else if (type == 3) {
            return "三居" + "(" + num + ")";
        } else if (type == 4) {
            return "四居" + "(" + num + ")";
        } else if (type == 5) {
            return "其他" + "(" + num + ")";
        } else {
            return "";
        }
    }

    /**
     * Resets every tab to the unselected style, then selects the given one. It relies on each
     * child being a LinearLayout whose first child is the tab TextView, as createHouseTypeView
     * builds them.
     */
    private void setColors(View textView) {
        if (mHouseTypeClassificationLL != null && mHouseTypeClassificationLL.getChildCount() > 0) {
            for (int i = 0; i < mHouseTypeClassificationLL.getChildCount(); i++) {
                LinearLayout layout = (LinearLayout) mHouseTypeClassificationLL.getChildAt(i);
                if (layout != null) {
                    TextView child = (TextView) layout.getChildAt(0);
                    if (child != null) {
                        child.setTextColor(getResources().getColor(R.color.standard_text_light_black));
                        child.setBackground(null);
                        child.setSelected(false);
                    }
                }
            }
        }
        ((TextView) textView).setTextColor(getResources().getColor(R.color.standard_text_red));
        textView.setBackground(getResources().getDrawable(R.drawable.bg_text_housetype_title));
        textView.setSelected(true);
    }

    /**
     * Places a name/status label so its bottom center sits on the first mark's center. With center
     * (400, 300) and a 120×60 label, the margins are left 340 and top 240.
     */
    private void addMark(RelativeLayout containerRL, BlockDiagramModelVO.BDMarkModelVO markVO, BlockDiagramModelVO.BDFirstMarkModelVO firstMarkVO) {
        int containerHeight = containerRL.getHeight();
        int containerWidth = containerRL.getWidth();
        // Before layout, getHeight returns 0, so the container is measured with unspecified specs
        // to get a size.
        if (containerHeight == 0) {
            measureView(containerRL);
            containerHeight = containerRL.getMeasuredHeight();
            containerWidth = containerRL.getMeasuredWidth();
        }
        CoordinateMark mark = new CoordinateMark.Builder(getActivity()).setSelected(false)
                .setMarkName(markVO.getMarkName()).setSaleStatus(markVO.getSaleStatus()).build();
        int markWidth = mark.getWidth();
        int markHeight = mark.getHeight();
        // A freshly built mark has not been measured yet, so it is measured the same way.
        if (mark.getMeasuredWidth() == 0) {
            measureView(mark);
            markWidth = mark.getMeasuredWidth();
            markHeight = mark.getMeasuredHeight();
        }
        RelativeLayout.LayoutParams markLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label is visible only when the center is set and more than three quarters of the
        // label width fits to its right. With container 1080, center x 1000 and label 120, the
        // room is 80, which is not above 90, so it is hidden.
        if ((firstMarkVO.getCenterX() > 0 || firstMarkVO.getCenterY() > 0)
                && (containerWidth - firstMarkVO.getCenterX()) > markWidth * 3 / 4) {
            markLP.leftMargin = firstMarkVO.getCenterX() - markWidth / 2;
            markLP.topMargin = firstMarkVO.getCenterY() - markHeight;
            mark.setLayoutParams(markLP);
            mark.setVisibility(View.VISIBLE);
        } else {
            //坐标未设置，或距右边太近
            mark.setLayoutParams(markLP);
            mark.setVisibility(View.INVISIBLE);
        }
        // The label is added in both cases, hidden or not, so the container always gains one child
        // per call.
        containerRL.addView(mark, markLP);
    }

    @Override
    public void onResume() {
        super.onResume();
        showLiveIfExists();
        // Live-room info is requested on every resume.
        presenter.loadLiveInfo(mPid);
    }

    public void onShowFloating() {
        if (fakeFloatingHolderLayout != null) {
            fakeFloatingHolderLayout.hideLayouts();
        }
    }

    /**
     * Unspecified specs let the view report its own preferred size through getMeasuredWidth and
     * getMeasuredHeight.
     */
    private void measureView(View view) {
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
    }
    /**
     * Starts the login flow and returns false when the user is not logged in.
     */
    private boolean checkIsLogin() {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void changeCurrentTab(int index) {
        // mTabChangeListener may be unset, in which case tab changes are ignored.
        if (mTabChangeListener != null) {
            mTabChangeListener.setCurrentTab(index);
        }
    }

    /**
     * Called by the photo fragment when its play-video button is tapped. It forwards action 1 to
     * the tab listener.
     */
    @Override
    public void clickPlayVideoBtn() {
        if (mTabChangeListener != null) {
            mTabChangeListener.setAction(1);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The floating player is released only when it is showing and was created with type 202;
        // others are left alone.
        if (PlayerFloatingView.getInstance().isShowing() && PlayerFloatingView.getInstance().getCreateType() == 202) {
            PlayerFloatingView.getInstance().release();
        }

        // Stops a pending competitor-dialog timer so it cannot try to show a dialog after the view
        // is destroyed.
        if (mOpponentDialogTimer != null && !mOpponentDialogTimer.isUnsubscribed()) {
            mOpponentDialogTimer.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests registered under TAG, then drops the RxBus subscription so comment
        // events no longer reach this fragment.
        RequestManager.getInstance().cancel(TAG);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (fakeFloatingHolderLayout != null) {
            fakeFloatingHolderLayout.resetLayout();
        }
        if (containerLayout != null) {
            containerLayout.removeAllViews();
        }
        // Detaches before release and nulling. The null checks in loadHomeData and the RxBus
        // handler then keep later calls from reaching the presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter.release();
            presenter = null;
        }
        if (mBuildingActivityDialog != null) {
            mBuildingActivityDialog.release();
            mBuildingActivityDialog = null;
        }
    }

    /**
     * Merges the detail, live room and trend message, ends the loading state, and rebuilds the
     * summary and map. Layout and list fields already in mHomeData are kept.
     */
    @Override
    public void onGetBuildDetail(BuildHomeInfoModel.BuildHomeInfoData infoData) {
        mHomeData.setBuildingDetail(infoData.getBuildingDetail());
        mHomeData.setLiveroomOnShow(infoData.getLiveroomOnShow());
        mHomeData.setBuildingDynamicMessage(infoData.getBuildingDynamicMessage());
        loadFinish();
        initSummaryData();
        initMapData();
        showLiveIfExists();
    }

    @Override
    public void onGetBuildLayoutInfo(BuildHomeInfoModel.BuildHomeInfoData infoData) {
        // Merges layout counts, image info, the layout list and nearby brokers, then rebuilds the
        // house-type, block-diagram and broker sections.
        mHomeData.setLayoutNum(infoData.getLayoutNum());
        mHomeData.setImageInfo(infoData.getImageInfo());
        mHomeData.setLayoutList(infoData.getLayoutList());
        mHomeData.setBrokerAround(infoData.getBrokerAround());
        initHouseTypeData();
        initBlockDiagramData();
        initNearbyRealtors();
    }

    @Override
    public void onGetBuildOtherData(BuildHomeInfoModel.BuildHomeInfoData infoData, int type) {
        // Type 1 replaces only the comments and rebuilds that list. Any other type also replaces
        // news and hot buildings and rebuilds all three lists.
        if (type == 1) {
            mHomeData.setCommentList(infoData.getCommentList());
            initCommentListData();
        } else {
            mHomeData.setCommentList(infoData.getCommentList());
            mHomeData.setNewsList(infoData.getNewsList());
            mHomeData.setHotBuildingList(infoData.getHotBuildingList());
            initNewsListData();
            initCommentListData();
            initHotBuildListData();
        }
    }

    @Override
    public void onGetBuildingActivityData(final ArrayList<BuildingActivityModel.ActivityData> listData) {

        // Shows the activity strip. A single activity gets a status button; several get joined
        // titles and an arrow that opens the bottom sheet.
        detail_activity_layout.setVisibility(View.VISIBLE);
        int size = listData.size();
        if (size == 1) {
            BuildingActivityModel.ActivityData data = listData.get(0);
            // An activity with status 2 shows its button state but has no click handler.
            boolean canJump = data.getStatus() != 2;
            detail_activity_arrow.setVisibility(View.GONE);
            detail_activity_button.setVisibility(View.VISIBLE);
            detail_activity_button.setState(data.getStatus());
            detail_activity_text.setText(data.getTitle());
            // Passing null clears any listener left from an earlier result.
            detail_activity_layout.setOnClickListener(canJump ? new ActivityOnClickListener(data) : null);
        } else {
            detail_activity_arrow.setVisibility(View.VISIBLE);
            detail_activity_button.setVisibility(View.GONE);
            StringBuilder stringBuilder = new StringBuilder();
            // Titles are joined with a full-width semicolon, with none after the last one.
            for (int i = 0; i < size; i++) {
                stringBuilder.append(listData.get(i).getTitle());
                if (i < size - 1) {
                    stringBuilder.append("；");
                }
            }
            detail_activity_text.setText(stringBuilder.toString());
            detail_activity_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh bottom sheet is made on every tap and stored, so onDestroy releases
                    // the latest one.
                    mBuildingActivityDialog = new BuildingActivityBottomSheetDialog();
                    mBuildingActivityDialog.setData(listData);
                    mBuildingActivityDialog.show(getChildFragmentManager(), "BuildingActivityBottomSheetDialog");
                }
            });
        }
        // An already open bottom sheet gets the new list in place.
        if (mBuildingActivityDialog != null && mBuildingActivityDialog.isVisible()) {
            mBuildingActivityDialog.setData(listData);
        }
    }

    /**
     * Shows the competitor-activity dialog five seconds after the data arrives. Data without a URL
     * is ignored, and the timer is kept so onDestroyView can cancel it.
     */
    public void onGetOpponentActivityData(final OpponentActivityModel.ModelData opponentActivityModel) {

        if (StringUtils.isEmpty(opponentActivityModel.getUrl())) {
            return;
        }

        mOpponentDialogTimer = Observable.timer(5L, TimeUnit.SECONDS).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aLong) {
                BuildingOpponentActivityDialog dialog = new BuildingOpponentActivityDialog();
                Bundle arguments = new Bundle();
                // The model is passed as a Serializable argument under "ARGUMENT_DATA".
                arguments.putSerializable("ARGUMENT_DATA", opponentActivityModel);
                dialog.setArguments(arguments);
                dialog.show(getFragmentManager(), "BuildingOpponentActivityDialog");
            }
        });
    }

    private void receiveActivity(BuildingActivityModel.ActivityData data) {
        // Sends a receive request for the activity id. Success shows a fixed toast, an error shows
        // the message from the returned model, and a failure shows nothing.
        RequestManager.getInstance().execute(new ReceiveActivityRequest(data.getActivityId()), new HttpCallback<ReceiveActivityModel>() {
            @Override
            public void onSuccess(ReceiveActivityModel data, String msg) {
                showReceiveSuccess(data, msg);
            }

            @Override
            public void onError(ReceiveActivityModel data, String msg) {
                showModelMessage(data, msg);
            }

            @Override
            public void onFailure(Throwable e) {}

            void showReceiveSuccess(ReceiveActivityModel data, String msg) {
                ToastUtil.show("领取成功");
            }

            void showModelMessage(ReceiveActivityModel data, String msg) {
                ToastUtil.show(data.getMessage());
            }
        });
    }

    @Override
    public void onGetBuild400(String number) {
        // Stores the 400 number and pushes the share/contact data to the host again so it includes
        // the phone.
        mHomeData.setPhone400(number);
        basicAndShareParamsInit();
    }

    @Override
    public void onGetBuildError() {
        loadFailed();
    }

    /**
     * Returns the loaded building detail, or null before onGetBuildDetail has set it.
     */
    public BuildHomeInfoModel.BuildHomeSummaryData getBuildSummaryData() {
        if (mHomeData != null) {
            return mHomeData.getBuildingDetail();
        }
        return null;
    }

    @Override
    public void toChat(String imId) {
        // With a loaded detail, the chat opens with a project card built from it and extra action
        // 13. Otherwise a plain one-to-one chat with the same peer is opened.
        BuildHomeInfoModel.BuildHomeSummaryData modelData = getBuildSummaryData();
        if (modelData != null) {
            IMNewProjectModel model = new IMNewProjectModel(modelData);
            IMChatParams imChatParams = new IMChatParams.Builder().peer(imId).conversationType(ConversationType.IM_C2C).extraAction(13).buildCardModel(model).build();
            IMChatActivity.navToChat(getContext(), imChatParams);
        } else {
            IMChatParams imChatParams = new IMChatParams.Builder().peer(imId).conversationType(ConversationType.IM_C2C).build();
            IMChatActivity.navToChat(getContext(), imChatParams);
        }
    }

    private void showLiveIfExists() {
    }

    /**
     * Click handler for a single activity. It requires login, then opens the activity's H5 page
     * with sharing turned off.
     */
    private class ActivityOnClickListener implements View.OnClickListener {

        private BuildingActivityModel.ActivityData data;

        ActivityOnClickListener(BuildingActivityModel.ActivityData data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // When not logged in, only the login flow starts and the page is not opened.
            if (!AccountManager.INSTANCE.isLogin()) {
                AccountManager.INSTANCE.startLogin(getActivity());
                return;
            }
            FocusWebViewActivity.naviToWebView(getContext(),
                    new WebViewParams.Builder().canShare(false).url(data.getH5Redirect()).build());
            // The analytics event is recorded only for activities with status 0, after the page
            // has been opened.
            if (data.getStatus() == 0) {
                MobclickAgent.onEvent(getContext(), "loupanxiangqing_lijilingqu");
            }
        }
    }
}
