/*
 * Shows the home tab of one building's detail page: it fetches the building's info by id, keeps
 * the result in buildHomeInfo and fills the header, price, address, opening date, latest trend,
 * house-type tabs and list, static map, block diagram, news, comments and recommended buildings
 * from it. initView adds the photo child fragment, sends the request and subscribes to RxBus. A
 * successful response calls updateViews with type 0 to render every section, while comment, praise
 * or reply events reload with type 1 and redraw only the comment list. The setup methods and the
 * map click handler read buildHomeInfo, so they depend on a response having set it. Buttons either
 * switch to a sibling tab through changeCurrentTab or start another screen with the id and title
 * as extras, a live room in the data can open a floating player, and onDestroy cancels the request
 * and the subscription.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.request.BuildHomeInfoRequest;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.tab.BuildTabIndex;
import com.sohu.focus.live.building.adapter.BuildCommentListAdapter;
import com.sohu.focus.live.building.adapter.BuildHomeHotListAdapter;
import com.sohu.focus.live.building.adapter.BuildHomeNewsAdapter;
import com.sohu.focus.live.building.adapter.HouseTypeListViewHolder;
import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoaderBuilder;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.blockdiagram.CoordinateMark;
import com.sohu.focus.live.widget.floating.FakeFloatingHolderLayout;
import com.sohu.focus.live.widget.floating.PlayerFloatingView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

/**
 * The overridden hooks (setContentView, initView, lazyLoadData, changeCurrentTab) and
 * mTabChangeListener come from the tab base class. Implementing the photo listener lets the
 * embedded BuildDetailPicFragment call back into this fragment.
 */
public class BuildDetailFragment extends BaseBuildTabFragment implements
        BuildDetailPicFragment.PhotoViewClickListener {

    /**
     * Used both as the tag on the building info request and as the key passed to cancel in
     * onDestroy, so both places must use this same value for a running request to be dropped.
     */
    private static final String TAG = BuildDetailPicFragment.class.getSimpleName();
    /**
     * Set only when the live player has to be embedded in this page's layout instead of a system
     * overlay. While non-null it keeps showFloatingPlayer from attaching a second holder, and
     * onDestroy resets it.
     */
    FakeFloatingHolderLayout floatingHolderLayout;
    /**
     * Filled in onAttach only when the host is a BaseShareActivity. The weak reference points at
     * the activity without keeping it alive after it is destroyed.
     */
    protected WeakReference<BaseShareActivity> shareActivityRef;
    /**
     * Comes from the "buildingId" argument. When blank, no photo fragment is added and no request
     * is sent.
     */
    private String buildingId;
    /**
     * Starts from the "extra_build_title" argument and is replaced by the project name from the
     * response when that is non-blank. It is passed on to the map, block-diagram and house-type
     * screens.
     */
    private String buildingTitle;
    /**
     * Data from the latest response that carried data; null until then. A later response without
     * data leaves the previous value in place.
     */
    private BuildHomeInfoModel.BuildHomeInfoData buildHomeInfo;
    @BindView(R.id.detail_new_photo_layout)
    FrameLayout mPhotoLayoutFL; //楼盘的图片 FrameLayout
    @BindView(R.id.detail_title_tag_area_fl)
    FlowLayout mTitleTagAreaFL; // 楼盘标题和标签
    @BindView(R.id.detail_new_price)
    TextView mPriceTV; // 参考价格
    @BindView(R.id.detail_new_price_desc)
    TextView mPriceDescTV; // 价格说明
    @BindView(R.id.detail_new_address_tv)
    TextView mAddressTv; // 楼盘地址
    @BindView(R.id.detail_new_check_map)
    TextView mToCheckMap; // 查看地图
    @BindView(R.id.detail_new_open_date)
    TextView mOpenDateTV; // 开盘时间
    @BindView(R.id.detail_info_to_information)
    TextView mToInformationTV; // 查看详情
    @BindView(R.id.detail_info_trend_content)
    TextView mTrendContentTV; // 动态内容
    @BindView(R.id.detail_info_trend_update_time)
    TextView mTrendUpdateTimeTV; // 动态时间
    @BindView(R.id.detail_info_trend_more)
    TextView mTrendMoreTV; // 查看更多动态
    @BindView(R.id.detail_new_house_type_classification)
    LinearLayout mHouseTypeClassificationLL; // 户型分类
    @BindView(R.id.detail_house_type_rv)
    EasyRecyclerView mHouseTypeERV; // 户型列表
    @BindView(R.id.detail_map_image_iv)
    ImageView mMapImageIV; // 地图图片
    @BindView(R.id.detail_block_diagram_info)
    TextView mBlockDiagramInfoTV; // 楼盘信息
    @BindView(R.id.detail_block_diagram_photo_area)
    RelativeLayout mBlockDiagramPhotoAreaRL; // 楼盘信息图片
    @BindView(R.id.detail_news_list_rv)
    EasyRecyclerView mNewsListERV; // 资讯内容
    @BindView(R.id.detail_comment_list_rv)
    EasyRecyclerView mCommentListERV; // 点评内容
    @BindView(R.id.detail_hot_build_list_rv)
    EasyRecyclerView mHotBuildListERV; // 推荐楼盘
    @BindView(R.id.detail_comment_to_write)
    LinearLayout mCommentToWriteLL; // 去写评论
    @BindView(R.id.detail_map_to_detail)
    TextView mMapToDetailTV; // 查看地图详情
    @BindView(R.id.detail_news_all)
    TextView mNewsAllTV; // 查看全部资讯
    @BindView(R.id.detail_comment_all)
    TextView mCommentAllTV; // 查看全部点评
    @BindView(R.id.detail_house_type_all)
    TextView mHouseTypeAll; // 查看全部户型
    @BindView(R.id.build_info_title)
    TextView mBlockDiagramInfoTitle; //楼盘信息的标题
    @BindView(R.id.around_title)
    TextView aroundTitle; //周边信息标题
    @BindView(R.id.divide6)
    View mapDivide; //周边信息
    @BindView(R.id.divide7)
    View blockDivide; //楼盘信息
    /**
     * Host for the embedded player holder when overlay permission is missing; its children are
     * removed in onDestroy.
     */
    @BindView(R.id.build_container_layout)
    RelativeLayout containerLayout;
    private RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeLayoutListData> houseTypeAdapter;// 户型adapter
    private RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeNewsListData> newsAdapter; // 资讯 adapter
    private RecyclerArrayAdapter<BuildCommentListModel.BuildCommentData> commentAdapter; // 点评 adapter
    private RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeHotBuildData> hotBuildAdapter; // 推荐楼盘 adapter
    /**
     * Created on the first non-empty hot list and then kept, so repeated setups do not stack
     * spacing decorations on the same RecyclerView.
     */
    private SpaceDecoration spaceDecoration;
    /**
     * Subscription to RxBus events that trigger a comment refresh; unsubscribed in onDestroy.
     */
    private Subscription rxSubscription;

    /**
     * Shows or hides the four views of the surroundings section together, so the title and divider
     * never appear without the map.
     */
    private void setMapVisible(boolean visible) {
        aroundTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mapDivide.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMapToDetailTV.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMapImageIV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same grouping for the block diagram: text, title, image area and divider always change
     * visibility together.
     */
    private void setBlockDiagramVisible(boolean visible) {
        mBlockDiagramInfoTV.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBlockDiagramInfoTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBlockDiagramPhotoAreaRL.setVisibility(visible ? View.VISIBLE : View.GONE);
        blockDivide.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_build_detail;
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null && context instanceof BaseShareActivity) {
            shareActivityRef = new WeakReference<>((BaseShareActivity) context);
        }
    }

    /**
     * Nothing is done here; loading starts from initView instead.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        // Reads the arguments, then adds the photo fragment only for a non-blank id. The full load
        // and the event subscription run regardless, and the load itself does nothing when the id
        // is blank.
        if (getArguments() != null) {
            buildingId = getArguments().getString("buildingId");
            buildingTitle = getArguments().getString("extra_build_title");
        }
        if (StringUtils.isNotBlank(buildingId)) {
            // 初始化 图片
            initPhotoFragment();
        }
        // 请求楼盘详情的数据
        loadBuildingInfo(0);
        // 注册监听
        subscribeRxEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under TAG and drops the event subscription, so later
        // RxBus events no longer reach loadBuildingInfo. It then resets the embedded player holder
        // and clears the container that holds it.
        com.sohu.focus.live.network.RequestManager.getInstance().cancel(TAG);
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        if (floatingHolderLayout != null) floatingHolderLayout.resetLayout();
        if (containerLayout != null) containerLayout.removeAllViews();
    }

    @OnClick(R.id.detail_info_to_information)
    void jumpToInformationDetail() {
        // Each tab jump maps a tab title through BuildTabIndex and hands the index to
        // changeCurrentTab, which does nothing if no tab listener is set.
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

    @OnClick({ R.id.detail_block_diagram_info, R.id.detail_block_diagram_photo_area })
    void jumpToBlockDiagramDetail() {
        // Opens the block diagram screen with the same id and title extras used elsewhere in this
        // fragment.
        Intent intent = new Intent(getActivity(), BlockDiagramDetailActivity.class);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("extra_build_title", buildingTitle);
        startActivity(intent);
    }

    @OnClick({ R.id.detail_map_to_detail, R.id.detail_map_image_iv, R.id.detail_new_check_map })
    void jumpToCheckMap() {
        // Reads coordinates from buildHomeInfo, so it needs a loaded response with a non-null
        // building detail. All three triggering views are only shown when both coordinates are
        // non-blank.
        Intent intent = new Intent(getActivity(), BuildPoiSearchMapActivity.class);
        intent.putExtra("extra_longitude", buildHomeInfo.getBuildingDetail().getGeoLng());
        intent.putExtra("extra_latitude", buildHomeInfo.getBuildingDetail().getGeoLat());
        intent.putExtra("buildingName", buildingTitle);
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
        // Only a logged-in user reaches the write screen. Otherwise ensureLoggedIn starts the
        // login flow and nothing else happens, so the user must tap again afterwards.
        if (ensureLoggedIn()) {
            Intent intent = new Intent(getActivity(), BuildWriteCommentActivity.class);
            intent.putExtra("buildingId", buildingId);
            startActivity(intent);
        }
    }

    /**
     * 请求楼盘的详情的数据
     */
    private void loadBuildingInfo(final int updateType) {//int updateType 0全部刷新 1部分刷新
        // updateType 0 renders every section and 1 only the comments. For a blank id no request
        // goes out, so buildHomeInfo stays as it was and updateViews is not called.
        if (StringUtils.isNotBlank(buildingId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", buildingId);
            BuildHomeInfoRequest request = new BuildHomeInfoRequest();
            request.setParams(map);
            request.setTag(TAG);
            // The overridden onSuccess and onFailed receive Object and forward to the typed
            // overloads below. Java picks the overload from the cast argument's static type, so
            // these calls reach the BuildHomeInfoModel versions and do not recurse.
            com.sohu.focus.live.network.RequestManager.getInstance().execute(request, new com.sohu.focus.live.kernel.http.callback.HttpCallback() {
                @Override
                public void onFailed(Object data, String msg) {
                    onFailed((BuildHomeInfoModel) data, msg);
                }

                @Override
                public void onSuccess(Object data, String msg) {
                    onSuccess((BuildHomeInfoModel) data, msg);
                }

                public void onSuccess(BuildHomeInfoModel model, String msg) {
                    // Only a response with data replaces buildHomeInfo, but updateViews runs
                    // either way. With no data and no earlier response it returns at once; with
                    // earlier data it re-renders that.
                    if (model != null && model.getData() != null) {
                        buildHomeInfo = model.getData();
                    }
                    updateViews(updateType);
                }

                public void onFailed(BuildHomeInfoModel model, String msg) {
                    // A failure that carries a model shows the server's message as a toast; a null
                    // model shows nothing.
                    if (model != null) {
                        com.sohu.focus.live.kernel.toast.ToastUtil.show(model.getMsg());
                    }
                }

                @Override
                public void onError(Throwable error) {

                }
            });
        }
    }

    /**
     * Subscribes to every RxEvent and filters by tag. The comment, praise and reply update tags
     * trigger a reload with updateType 1, which in updateViews rebuilds only the comment list.
     */
    private void subscribeRxEvents() {
        rxSubscription = com.sohu.focus.live.kernal.bus.RxBus.getInstance().subscribe(RxEvent.class, new com.sohu.focus.live.kernal.bus.RxBus.RxEventListener<RxEvent>() {
            @Override
            public void onEvent(RxEvent event) {
                String tag = event.getTag();
                if (tag.equals("tag_event_new_comment_for_update")
                        || tag.equals("tag_event_praise_for_update")
                        || tag.equals("tag_event_reply_for_update")) {
                    System.out.println("接收到了。。。。。");
                    loadBuildingInfo(1);
                }
            }
        });
    }

    /**
     * 请求到数据后，更新view
     */
    private void updateViews(int updateType) {
        // Returns without touching any view until a response has supplied data. Type 1 rebuilds
        // only the comment list. Any other value runs every section in order and then tries the
        // floating player, which reads getLiveroomOnShow from the same data.
        if (buildHomeInfo == null){
            return;
        }
        if (updateType == 1) { // 部分刷新
            setupCommentList();
        } else {
            bindBuildingDetail();
            // 户型
            setupHouseTypeList();
            // 地图
            setupMap();
            // 楼盘信息
            setupBlockDiagram();
            // 资讯
            setupNewsList();
            // 点评
            setupCommentList();
            // 推荐楼盘
            setupHotBuildList();

            showFloatingPlayer();
        }
    }

    /**
     * 初始化相册数据
     */
    private void initPhotoFragment() {
        // Sizes the photo area to half the screen width, giving a 2:1 box, for example 540 px high
        // on a 1080 px wide screen, before the child fragment is placed in it.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mPhotoLayoutFL.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth(getActivity()) / 2;
        mPhotoLayoutFL.setLayoutParams(params);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        BuildDetailPicFragment fragment = new BuildDetailPicFragment();
        // The child fragment reports photo clicks back to this fragment. Its arguments carry the
        // building id and mode 1.
        fragment.setOnPhotoViewClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putString("buildingId", buildingId);
        bundle.putInt("build_pic_mode", 1);
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after the host state has been
        // saved, where commit would throw.
        transaction.replace(R.id.detail_new_photo_layout, fragment).commitAllowingStateLoss();
    }

    //计算每行的字数
    private int measureTitleCharCount(TextView textView) {
        // Measures one CJK character with the title's paint and divides the usable width, the
        // screen width minus 10 dp on each side, by it. Example: a 1080 px screen at density 3
        // leaves 1020 px; if the character measures 60 px the result is 17.
        float textSize = textView.getPaint().measureText("楼");
        int  maxWidth = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dpToPx(getActivity(), 10.0F) * 2;
        return (int) (maxWidth / textSize);
    }

    /**
     * 楼盘详情的填充
     */
    private void bindBuildingDetail() {
        // The project name from the response, when non-blank, overrides the title passed in
        // arguments and is what later screens receive.
        if (buildHomeInfo.getBuildingDetail() != null && StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getProjName())) {
            buildingTitle = buildHomeInfo.getBuildingDetail().getProjName();
        }
        // 楼盘标题
        mTitleTagAreaFL.removeAllViews();
        // The tag area was cleared just above, so rebuilding it after a new response does not
        // stack duplicate tags.
        if (StringUtils.isNotBlank(buildingTitle)) {

            // This TextView is never added to the layout; it only supplies a paint with the
            // title's 20 sp size for measureTitleCharCount.
            TextView textView = new TextView(getActivity());
            textView.setTextSize(20);
            textView.setTextColor(getResources().getColor(R.color.standard_text_black));

            int charCount = measureTitleCharCount(textView);
            if (charCount > 0) {
                // A title longer than one line is split once at charCount into two title views, so
                // the break falls at a character boundary. Example: charCount 17 and a
                // 20-character title give pieces of 17 and 3; a title over twice charCount still
                // ends with one overlong second piece.
                if (buildingTitle.length() > charCount) { //换行
                    String[] s = {
                            buildingTitle.substring(0, charCount),
                            buildingTitle.substring(charCount, buildingTitle.length())
                    };
                    mTitleTagAreaFL.addView(createTagView(s[0], 0));
                    mTitleTagAreaFL.addView(createTagView(s[1], 0));
                } else {
                    mTitleTagAreaFL.addView(createTagView(buildingTitle, 0));
                }
            } else {
                // A count of zero or less means no character fits, so the no-data text is shown
                // instead of the title.
                mTitleTagAreaFL.addView(createTagView("暂无数据", 0));
            }
        } else {
            mTitleTagAreaFL.addView(createTagView("暂无数据", 0));
        }

        // Sale status, property types, price, address, map link and opening date all come from
        // getBuildingDetail. When it is null none of these views are touched and they keep their
        // earlier contents.
        if (buildHomeInfo.getBuildingDetail() != null) {
            // 在售类型 0-待售，1-在售，其他-售罄
            if (StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getSaleStatus())) {
                // The raw status code is passed with type 1, and createTagView turns it into a
                // label and colour.
                mTitleTagAreaFL.addView(createTagView(buildHomeInfo.getBuildingDetail().getSaleStatus(), 1));
            }
            // 物业类型
            if (StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getPropertyTypes())) {
                // A value made only of commas splits into an empty array in Java, hence the length
                // check. Each piece is mapped to a display name before it becomes a gray tag.
                String[] types = buildHomeInfo.getBuildingDetail().getPropertyTypes().split(",");
                if (types.length > 0) {
                    for (String type : types) {
                        mTitleTagAreaFL.addView(createTagView(BuildEnumMappingHelper.getPropertyTypeName(type), 2));
                    }
                }
            }
            // 均价
            String priceAll = "", priceNum = "";
            // The first positive price wins: low price (with 起 appended), then average, then high,
            // each prefixed with 均价 and followed by the price-type suffix. With none positive both
            // strings stay empty and the pending-price branch below runs.
            if (buildHomeInfo.getBuildingDetail().getLowPrice() > 0) { // 均价起 lowPrice
                priceNum = buildHomeInfo.getBuildingDetail().getLowPrice() + "";
                priceAll =
                        "均价" +
                                buildHomeInfo.getBuildingDetail().getLowPrice() +
                                BuildEnumMappingHelper.getPriceTypeSuffix(buildHomeInfo.getBuildingDetail().getPriceType()) +
                                "起";
            } else if (buildHomeInfo.getBuildingDetail().getAvgPrice() > 0) {
                priceNum = buildHomeInfo.getBuildingDetail().getAvgPrice() + "";
                priceAll =
                        "均价" +
                                buildHomeInfo.getBuildingDetail().getAvgPrice() +
                                BuildEnumMappingHelper.getPriceTypeSuffix(buildHomeInfo.getBuildingDetail().getPriceType());
            } else if (buildHomeInfo.getBuildingDetail().getHighPrice() > 0) {
                priceNum = buildHomeInfo.getBuildingDetail().getHighPrice() + "";
                priceAll =
                        "均价" +
                                buildHomeInfo.getBuildingDetail().getHighPrice() +
                                BuildEnumMappingHelper.getPriceTypeSuffix(buildHomeInfo.getBuildingDetail().getPriceType());
            }
            if (StringUtils.isNotBlank(priceAll)) {
                mPriceTV.setTextColor(getResources().getColor(R.color.standard_text_black));
                // 价格
                SpannableStringBuilder builder = new SpannableStringBuilder(priceAll);
                // Spans start at 2, the length of the 均价 prefix, and cover just the number.
                // Example: a low price of 25000 gives priceNum "25000", so characters 2 to 7 turn
                // red and 24 dp while the suffix and 起 keep the view's black colour.
                builder.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.standard_text_red)), 2, priceNum.length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                builder.setSpan(new AbsoluteSizeSpan(24, true), 2, priceNum.length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The price description row appears only when getPriceDesc is non-blank.
                mPriceTV.setText(builder, TextView.BufferType.SPANNABLE);
                // priceDesc 为空时不显示价格说明
                if (StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getPriceDesc())) {
                    mPriceDescTV.setVisibility(View.VISIBLE);
                    mPriceDescTV.setText("价格说明：" + buildHomeInfo.getBuildingDetail().getPriceDesc());
                } else {
                    mPriceDescTV.setVisibility(View.GONE);
                }
            } else {
                // With no positive price the whole view turns red and shows the pending text, and
                // the description is hidden.
                mPriceTV.setTextColor(getResources().getColor(R.color.standard_text_red));
                mPriceTV.setText("价格待定");
                mPriceDescTV.setVisibility(View.GONE);
            }

            // 地址
            String districtName = buildHomeInfo.getBuildingDetail().getDistrictName();
            String projAddress = buildHomeInfo.getBuildingDetail().getProjAddress();
            // Null parts become empty strings, and district and address are joined with no
            // separator. If both are missing or blank the placeholder is shown.
            String address = (districtName != null ? districtName : "") + (projAddress != null ? projAddress : "");
            mAddressTv.setText(StringUtils.isNotBlank(address) ? address : "暂无数据");
            // 查看地图
            mToCheckMap.setVisibility(
                    StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getGeoLat()) &&
                            StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getGeoLng()) ?
                            View.VISIBLE : View.GONE
            );

            // 开盘时间
            StringBuilder openTime = new StringBuilder();
            // The year gets 年 only when positive. Month and day text come from
            // BuildEnumMappingHelper, and the trimmed result falls back to the placeholder when
            // empty.
            openTime.append(buildHomeInfo.getBuildingDetail().getOpeningYear() > 0 ? buildHomeInfo.getBuildingDetail().getOpeningYear() + "年" : "");
            openTime.append(BuildEnumMappingHelper.getMonthText(buildHomeInfo.getBuildingDetail().getOpeningMonth()));
            openTime.append(BuildEnumMappingHelper.getDayText(buildHomeInfo.getBuildingDetail().getOpeningDay()));
            mOpenDateTV.setText(StringUtils.isNotBlank(openTime.toString().trim()) ? openTime.toString().trim() : "暂无数据");
        }


        // 楼盘动态
        if (buildHomeInfo.getBuildingDynamicMessage() != null) {
            // A trend with a blank publish time keeps its row space (INVISIBLE) so the layout does
            // not shift, while no trend at all removes the time and more-link entirely (GONE).
            mTrendContentTV.setText(buildHomeInfo.getBuildingDynamicMessage().getContent());
            // 动态时间
            if (StringUtils.isNotBlank(buildHomeInfo.getBuildingDynamicMessage().getPublishTime())) {
                // TimeUtils.format renders the publish time in year-month-day form after the 更新于
                // prefix.
                mTrendUpdateTimeTV.setText("更新于" + TimeUtils.format(buildHomeInfo.getBuildingDynamicMessage().getPublishTime(), "yyyy-MM-dd"));
                mTrendUpdateTimeTV.setVisibility(View.VISIBLE);
            } else {
                mTrendUpdateTimeTV.setVisibility(View.INVISIBLE);
            }
            mTrendMoreTV.setVisibility(View.VISIBLE);
        } else {
            mTrendContentTV.setText("暂无数据");
            mTrendUpdateTimeTV.setVisibility(View.GONE);
            mTrendMoreTV.setVisibility(View.GONE);
        }

        // Runs on every full render, so the host activity gets share data from the newest
        // response.
        updateActivityInfo();
    }

    private void updateActivityInfo() {
        // Collects share image, link, content, phone and project name. Each value defaults to an
        // empty string when its source is missing.
        String projName = "";
        // 传给activity 需要用到的分享数据
        String shareImageUrl = "", shareUrl = "", shareContent = "", phoneNum = "";
        if (buildHomeInfo.getBuildingDetail() != null) {
            shareImageUrl = buildHomeInfo.getBuildingDetail().getProjPhotoUrl();
        }
        if (buildHomeInfo.getBuildingDetail() != null) {
            shareUrl = buildHomeInfo.getBuildingDetail().getWebPageUrl();
            // Share text prefers the trend content. Otherwise it is built from the show price and
            // the address. Example: a show price of "价格12000.00元起" loses ".00", then "起", then
            // "价格", leaving "12000元".
            if (buildHomeInfo.getBuildingDynamicMessage() != null &&
                    StringUtils.isNotBlank(buildHomeInfo.getBuildingDynamicMessage().getContent())) {
                shareContent = buildHomeInfo.getBuildingDynamicMessage().getContent();
            } else {
                shareContent = String.format("价格: %s\n地址: %s",
                        buildHomeInfo.getBuildingDetail().getShowPriceDesc().replace(".00", "").replace("起", "")
                                .replace("价格", ""),
                        buildHomeInfo.getBuildingDetail().getProjAddress());
            }
            if (buildHomeInfo.getPhone400() != null && StringUtils.isNotBlank(buildHomeInfo.getPhone400())) {
                phoneNum = buildHomeInfo.getPhone400();
            }
            // Passes the forum link to the host, which in this branch must be a
            // BuildDetailActivity for the cast to succeed.
            if (StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getBbsUrl())) {
                ((BuildDetailActivity) getActivity())
                        .refreshBbs(buildHomeInfo.getBuildingDetail().getBbsUrl());
            }
            if (StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getProjName())) {
                projName = buildHomeInfo.getBuildingDetail().getProjName();
            }
        }
        // Share data only reaches the host when it is a BuildDetailActivity.
        if (getActivity() != null && getActivity() instanceof BuildDetailActivity) {
            ((BuildDetailActivity) getActivity()).refreshPublicData(shareImageUrl, projName, shareContent, shareUrl, phoneNum);
        }
    }

    /**
     * 户型列表
     */
    private void setupHouseTypeList() {
        // Vertical scrolling is disabled on the list itself, so it does not scroll separately from
        // the page around it.
        mHouseTypeERV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // The empty view is registered first so that showEmpty, here or in filterHouseTypes, has
        // something to show.
        mHouseTypeERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        // Tabs and list appear only when the total layout count is positive. Otherwise the list
        // shows its empty view and the tab row and see-all link are hidden.
        if (buildHomeInfo.getLayoutNum() != null && buildHomeInfo.getLayoutNum().getLayoutTotal() > 0) {
            mHouseTypeClassificationLL.setVisibility(View.VISIBLE);
            mHouseTypeAll.setVisibility(View.VISIBLE);
            // 户型分类
            setupLayoutTypeTabs();
            // Tabs are built before the adapter because setupHouseTypeAdapter ends by filtering to
            // a default type that matches the tab addLayoutTypeTab draws as selected.
            setupHouseTypeAdapter();
        } else {
            mHouseTypeERV.showEmpty();
            mHouseTypeClassificationLL.setVisibility(View.GONE);
            mHouseTypeAll.setVisibility(View.GONE);
        }
    }

    /**
     * 地图模块
     */
    private void setupMap() {
        // Hides the whole section unless the detail exists and both coordinates are non-blank. The
        // same condition governs the check-map link in bindBuildingDetail.
        if (buildHomeInfo.getBuildingDetail() == null || !StringUtils.isNotBlank(
                buildHomeInfo.getBuildingDetail().getGeoLat()) ||
                !StringUtils.isNotBlank(buildHomeInfo.getBuildingDetail().getGeoLng())) {
            setMapVisible(false);
            return;
        }

        // The image is half the screen width high, and the static map is requested at width ×
        // width/2, so the picture has the view's 2:1 shape; a 1080 px screen gives 1080 × 540.
        // Both coordinates go through Double.valueOf, which throws NumberFormatException for text
        // that is not a number.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mMapImageIV.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth(getActivity()) / 2;
        mMapImageIV.setLayoutParams(params);
        com.sohu.focus.live.kernal.imageloader.ImageLoader.with(getActivity()).load(
                com.sohu.focus.live.util.MapUrlBuilder.buildStaticMapUrl(ScreenUtil.getScreenWidth(getActivity()), ScreenUtil.getScreenWidth(getActivity()) / 2,
                        Double.valueOf((buildHomeInfo.getBuildingDetail().getGeoLat())),
                        Double.valueOf((buildHomeInfo.getBuildingDetail().getGeoLng()))))
                .placeholder(R.drawable.icon_placeholder_373_373).error(R.drawable.icon_placeholder_373_373).into(
                mMapImageIV).display();
        setMapVisible(true);
    }

    private void setupBlockDiagram() {
        // The section is hidden unless image info has a non-blank building image URL.
        if (buildHomeInfo.getImageInfo() == null || !StringUtils.isNotBlank(buildHomeInfo.getImageInfo()
                .getBuilidingImageUrl())) {
            setBlockDiagramVisible(false);
            return;
        }

        // A URL containing neither "http" nor "https" is treated as a path and prefixed with the
        // image host. Checking "http" alone already covers "https".
        String imageUrl;
        // 相对路径时补全图片域名
        if (!buildHomeInfo.getImageInfo().getBuilidingImageUrl().contains("http") && !buildHomeInfo
                .getImageInfo()
                .getBuilidingImageUrl().contains("https")) {
            imageUrl = "https://img.example" + buildHomeInfo.getImageInfo()
                    .getBuilidingImageUrl();
        } else {
            imageUrl = buildHomeInfo.getImageInfo().getBuilidingImageUrl();
        }
        // The bitmap arrives through a callback, possibly after the fragment has left its
        // activity, hence the guard at the top of it.
        com.sohu.focus.live.kernal.imageloader.ImageLoader.with(getActivity()).load(imageUrl)
                .into(new ImageLoaderBuilder.OnBitmapLoadedListener() {

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // Ignores a null bitmap and any result that arrives after the fragment has
                        // left its activity, because the code below needs getResources and the
                        // bound views.
                        if (getActivity() == null || !isAdded() || isDetached() || bitmap == null) {
                            return;
                        }

                        BlockDiagramModelVO.BDFirstMarkModelVO firstMarkModelVO;
                        // The first entry's centre is scaled by bitmap width / 800 when the bitmap
                        // is wider than 800 pixels. Example: centre (400, 300) on a 1600-pixel
                        // bitmap becomes (800, 600). Bitmaps 800 pixels wide or narrower keep the
                        // raw values. Multiplying before dividing keeps integer division from
                        // dropping precision early.
                        if (StringUtils.isNotEmpty(buildHomeInfo.getImageInfo().getBuildingInfoList())) {
                            int firstMarkCenterLeft = buildHomeInfo.getImageInfo()
                                    .getBuildingInfoList().get(0).getCenterLeft();
                            int firstMarkCenterTop = buildHomeInfo.getImageInfo()
                                    .getBuildingInfoList().get(0).getCenterTop();
                            if (bitmap.getWidth() > 800) {
                                firstMarkCenterLeft =
                                        firstMarkCenterLeft * bitmap.getWidth() / 800;
                                firstMarkCenterTop =
                                        firstMarkCenterTop * bitmap.getWidth() / 800;
                            }
                            firstMarkModelVO =
                                    com.sohu.focus.live.util.BlockDiagramHelper.getInstance()
                                            .createFirstMark(bitmap, ScreenUtil.getScreenWidth(getContext()),
                                                    firstMarkCenterLeft,
                                                    firstMarkCenterTop);
                        } else {
                            // With no building entries, createFirstMark gets a centre of (0, 0).
                            firstMarkModelVO =
                                    com.sohu.focus.live.util.BlockDiagramHelper.getInstance()
                                            .createFirstMark(bitmap, ScreenUtil.getScreenWidth(getContext()), 0,
                                                    0);
                        }

                        // The returned bitmap becomes the area's background. setBackground exists
                        // only from Jelly Bean on, so older devices use setBackgroundDrawable.
                        if (firstMarkModelVO != null && firstMarkModelVO.getBitmap() != null) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                                    firstMarkModelVO.getBitmap());
                            if (DeviceUtils.isJellyBeanOrHigher()) {
                                mBlockDiagramPhotoAreaRL.setBackground(bitmapDrawable);
                            } else {
                                mBlockDiagramPhotoAreaRL.setBackgroundDrawable(
                                        bitmapDrawable);
                            }
                            // Only the first building entry gets a mark, placed from the centre
                            // that createFirstMark returned.
                            if (StringUtils.isNotEmpty(buildHomeInfo.getImageInfo().getBuildingInfoList())) {
                                addCoordinateMark(mBlockDiagramPhotoAreaRL,
                                        buildHomeInfo.getImageInfo().getBuildingInfoList().get(0),
                                        firstMarkModelVO);
                            }
                        }

                    }
                });
        // Runs right away, before the bitmap loads, so the section shows with an empty area until
        // the callback sets its background.
        setBlockDiagramVisible(true);
    }

    /**
     * 资讯列表
     */
    private void setupNewsList() {
        // Same non-scrolling vertical layout as the house-type list.
        mNewsListERV.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
        mNewsListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        if (StringUtils.isNotEmpty(buildHomeInfo.getNewsList())) {
            // A fresh adapter is made on each full render. The click listener reads from it, so
            // taps use the rows added below.
            newsAdapter = new BuildHomeNewsAdapter(getActivity());
            newsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                              @Override
                              public void onItemClick(int position) {
                                  // Items without a news URL ignore taps. Others open the web view
                                  // titled 资讯详情 with that URL.
                                  if (position >= 0 && StringUtils.isNotBlank(newsAdapter.getAllData().get(position).getNewsUrl())) {
                                      FocusWebViewActivity.naviToWebView(getActivity(), new
                                              WebViewParams.Builder().title("资讯详情")
                                              .url(
                                                      newsAdapter.getAllData().get(
                                                              position).getNewsUrl())
                                              .build());
                                  }
                              }
                          }
            );

            DividerDecoration itemDecoration = new DividerDecoration(
                    getResources().getColor(
                            R.color.standard_line), getResources()
                    .getDimensionPixelOffset(R.dimen.margin_little_x), 0, 0);
            itemDecoration.setDrawHeaderFooter(false);
            itemDecoration.setDrawLastItem(false);
            mNewsListERV.getRecyclerView().setHasFixedSize(true);
            mNewsListERV.addItemDecoration(itemDecoration);
            // The adapter is attached before data is added. Calling clear before addAll replaces
            // any earlier rows instead of appending to them.
            mNewsListERV.setAdapterWithProgress(newsAdapter);
            newsAdapter.clear();
            newsAdapter.addAll(buildHomeInfo.getNewsList());
            newsAdapter.notifyDataSetChanged();
            mNewsAllTV.setVisibility(View.VISIBLE);
        } else {
            mNewsListERV.showEmpty();
            mNewsAllTV.setVisibility(View.GONE);
        }
    }

    /**
     * 点评列表
     */
    private void setupCommentList() {
        // Runs on both full and partial refreshes, so it has to be safe to call repeatedly.
        mCommentListERV.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
        mCommentListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        if (StringUtils.isNotEmpty(buildHomeInfo.getCommentList())) {
            // The adapter is built once and reused, so the divider decoration added in
            // initCommentAdapter is not stacked again on each refresh triggered by comment, praise
            // or reply events.
            if (commentAdapter == null) {
                initCommentAdapter();
            }
            mCommentListERV.setAdapterWithProgress(commentAdapter);
            commentAdapter.clear();
            commentAdapter.addAll(buildHomeInfo.getCommentList());
            commentAdapter.notifyDataSetChanged();
            mCommentAllTV.setVisibility(View.VISIBLE);
        } else {
            ((TextView) mCommentListERV.getEmptyView().findViewById(R.id.empty_text_tv))
                    .setText("暂无点评，速抢沙发");
            // The empty layout set above must contain empty_text_tv, whose text was just changed
            // to the no-comment prompt.
            mCommentListERV.showEmpty();
            mCommentAllTV.setVisibility(View.GONE);
        }
    }

    private void initCommentAdapter() {
        // Built lazily by setupCommentList. Taps open comment detail with the tapped comment as a
        // Serializable extra, so the item class has to implement Serializable or the cast throws
        // ClassCastException.
        commentAdapter = new BuildCommentListAdapter(getActivity());
        commentAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                          @Override
                          public void onItemClick(int position) {
                              if (position >= 0) {
                                  Intent intent = new Intent(getMyActivity(), BuildCommentDetailActivity.class);
                                  intent.putExtra("extra_build_commentdata",
                                          (Serializable) commentAdapter.getAllData().get(position));
                                  startActivity(intent);
                              }
                          }
                      }
        );
        // Uses the same divider colour and inset dimensions as the house-type list; header, footer
        // and last item get no line.
        DividerDecoration itemDecoration = new DividerDecoration(
                getResources().getColor(
                        R.color.standard_line), getResources()
                .getDimensionPixelOffset(R.dimen.margin_little_x), getResources()
                .getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources()
                .getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        itemDecoration.setDrawHeaderFooter(false);
        itemDecoration.setDrawLastItem(false);
        mCommentListERV.getRecyclerView().setHasFixedSize(true);
        mCommentListERV.addItemDecoration(itemDecoration);
    }

    /**
     * 推荐楼盘列表
     */
    private void setupHotBuildList() {
        // Two-column grid with vertical scrolling disabled on the list itself.
        mHotBuildListERV.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
                                              @Override
                                              public boolean canScrollVertically() {
                                                  return false;
                                              }
                                          }
        );
        mHotBuildListERV.setEmptyView(R.layout.layout_auto_height_list_empty_view);
        if (StringUtils.isNotEmpty(buildHomeInfo.getHotBuildingList())) {
            // A new adapter per full render; tapping one of its items opens another building's
            // detail page.
            hotBuildAdapter = new BuildHomeHotListAdapter(getActivity());
            hotBuildAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                                  @Override
                                  public void onItemClick(int position) {
                                      if (position >= 0) {
                                          BuildHomeInfoModel.BuildHomeHotBuildData dataBean =
                                                  hotBuildAdapter.getAllData().get(position);
                                          // A blank pid cannot identify a building, so the tap
                                          // only shows a toast. Otherwise pid, share URL, forum
                                          // URL and name are passed on through NaviBuildData.
                                          if (StringUtils.isNotBlank(dataBean.getPid())) {
                                              NaviBuildData data = new NaviBuildData();
                                              data.pid = dataBean.getPid();
                                              data.shareUrl = dataBean.getWebPageUrl();
                                              data.bbsUrl = dataBean.getBbsUrl();
                                              data.projName = dataBean.getProjName();
                                              BuildDetailActivity.naviToBuildDetail(getActivity(), data);
                                          } else {
                                              com.sohu.focus.live.kernel.toast.ToastUtil.show("暂没有对应的楼盘详情~");
                                          }
                                      }
                                  }
                              }
            );
            mHotBuildListERV.getRecyclerView().setHasFixedSize(true);
            // The spacing decoration is created and added only once, even if this method runs
            // again for a later response.
            if (spaceDecoration == null) {
                spaceDecoration = new SpaceDecoration(
                        getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
                spaceDecoration.setPaddingEdgeSide(false);
                spaceDecoration.setPaddingStart(false);
                mHotBuildListERV.addItemDecoration(spaceDecoration);
            }
            mHotBuildListERV.setAdapterWithProgress(hotBuildAdapter);
            hotBuildAdapter.clear();
            hotBuildAdapter.addAll(buildHomeInfo.getHotBuildingList());
            hotBuildAdapter.notifyDataSetChanged();
        } else {
            mHotBuildListERV.showEmpty();
        }
    }

    /**
     * Type 0 is the 20 sp black title, type 1 a sale-status pill and type 2 a gray property-type
     * pill; any other type gets only centred gravity. Type 1's tag keeps the raw status code
     * because setTag runs before the text is mapped.
     */
    private View createTagView(String text, int type) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER_VERTICAL);

        if (type == 0) {
            view.setTextSize(20);
            view.setTextColor(getResources().getColor(R.color.standard_text_black));
            view.setTag(text);
        }

        if (type == 1) {
            view.setTextSize(12);
            view.setPadding(10, 2, 10, 2);
            view.setTag(text);
            // Status "1" maps to 在售 in green and "0" to 待售 in blue. Any other value, unknown codes
            // included, shows as 售罄 in gray.
            if (text.equals("1")) {
                text = "在售";
                view.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
                view.setTextColor(getResources().getColor(R.color.building_list_item_tag_green_txt));
            } else if (text.equals("0")) {
                text = "待售";
                view.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                view.setTextColor(getResources().getColor(R.color.building_list_item_tag_blue_txt));
            } else {
                text = "售罄";
                view.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_light_gray));
                view.setTextColor(getResources().getColor(R.color.standard_text_gray));
            }
        } else if (type == 2) {
            view.setTextSize(12);
            view.setPadding(10, 2, 10, 2);
            view.setTag(text);
            view.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_gray));
            view.setTextColor(getResources().getColor(R.color.building_list_item_tag_gray));
        }
        view.setText(text);
        return view;
    }

    /**
     * 设置户型分类标签
     */
    private void setupLayoutTypeTabs() {
        // Old tabs are removed so a rerender rebuilds the row from scratch.
        if (mHouseTypeClassificationLL.getChildCount() > 0) {
            mHouseTypeClassificationLL.removeAllViews();
        }

        int otherNum = 0; //其他户型总数
        // Types 1 to 4 each get a tab in list order. Type 0 and types above 4 are summed into one
        // 其他 tab appended last as type 5, and negative types match neither branch and are dropped.
        // Example: entries (2,3), (0,1), (6,2), (3,4) give 二居(3), 三居(4), 其他(3).
        for (int i = 0; i < buildHomeInfo.getLayoutNum().getLayoutTypeNums().size(); i++) {
            BuildHomeInfoModel.BuildHomeLayoutTypeNums bean =
                    buildHomeInfo.getLayoutNum().getLayoutTypeNums().get(i);
            if (bean.getLayoutType() < 5 && bean.getLayoutType() > 0) {
                addLayoutTypeTab(bean.getLayoutType(), bean.getLayoutTypeNum(), i);
            } else if (bean.getLayoutType() > 4 || bean.getLayoutType() == 0) {
                // layoutType为0时，视为其它
                otherNum += bean.getLayoutTypeNum();
            }
        }

        if (otherNum > 0) {
            // The other tab is added only when its sum is positive, using the current child count
            // as its index.
            addLayoutTypeTab(5, otherNum, mHouseTypeClassificationLL.getChildCount());
        }
    }

    private void addLayoutTypeTab(final int layoutType, int num, int index) {
        // Width 0 with weight 1 makes each tab take an equal share of the row.
        LinearLayout holder = new LinearLayout(getActivity());
        LinearLayout.LayoutParams holderParam =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        holder.setLayoutParams(holderParam);
        holder.setGravity(Gravity.CENTER);

        TextView text = new TextView(getActivity());
        // The index becomes the TextView's id. For typed tabs it is the position in
        // getLayoutTypeNums, so ids can skip values.
        text.setId(index);
        LinearLayout.LayoutParams textParam =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getLayoutTypeTitle returns an empty string for any type outside 1 to 5, which then shows
        // plain 其他.
        text.setText(
                StringUtils.isNotBlank(getLayoutTypeTitle(layoutType, num)) ? getLayoutTypeTitle(layoutType, num) : "其他");
        text.setMaxLines(1);
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(
                0,
                (int) getResources().getDimension(R.dimen.margin_little_xxxxx),
                0,
                (int) getResources().getDimension(R.dimen.margin_little_xxxxx)
        );
        // The layout type is stored as the tag, and the click handler casts it back to Integer, so
        // the tag must stay an Integer.
        text.setTag(layoutType);
        // The first tab added is drawn as selected. This matches the default type chosen in
        // setupHouseTypeAdapter: the first 1 to 4 entry, or the other tab when there is none.
        if (mHouseTypeClassificationLL.getChildCount() == 0) {
            text.setTextColor(getResources().getColor(R.color.standard_text_red));
            text.setBackground(getResources().getDrawable(R.drawable.bg_text_housetype_title));
            text.setSelected(true); //设置active
        } else {
            text.setTextColor(getResources().getColor(R.color.standard_text_light_black));
        }

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restyles the row, then refilters the list to the tapped tab's type.
                selectHouseTypeTab(v);
                int type = (Integer) v.getTag();
                filterHouseTypes(type);
            }
        });

        holder.addView(text, textParam);
        mHouseTypeClassificationLL.addView(holder, holderParam);
    }

    /**
     * 户型adapter 设置
     */
    private void setupHouseTypeAdapter() {
        // Anonymous adapter that creates a HouseTypeListViewHolder for every view type.
        houseTypeAdapter = new RecyclerArrayAdapter<BuildHomeInfoModel.BuildHomeLayoutListData>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HouseTypeListViewHolder(parent);
            }

        };
        // Taps open house-type detail with the item's layout id, share URL and the current
        // building title.
        houseTypeAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position >= 0) {
                    Intent intent = new Intent(getActivity(), HouseTypeDetailActivity.class);
                    intent.putExtra("layout_id",
                            houseTypeAdapter.getAllData().get(position).getLayoutId());
                    intent.putExtra("EXTRA_SHARE_URL",
                            houseTypeAdapter.getAllData().get(position).getShareUrl());
                    intent.putExtra("extra_build_title", buildingTitle);
                    startActivity(intent);
                }
            }
        });


        DividerDecoration DividerDecoration = new DividerDecoration(
                getResources().getColor(
                        R.color.standard_line), getResources()
                .getDimensionPixelOffset(R.dimen.margin_little_x), getResources()
                .getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources()
                .getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        DividerDecoration.setDrawHeaderFooter(false);
        DividerDecoration.setDrawLastItem(false);
        mHouseTypeERV.getRecyclerView().setHasFixedSize(true);
        mHouseTypeERV.addItemDecoration(DividerDecoration);

        // Attached before filterHouseTypes runs, so that method finds a non-null adapter and fills
        // it.
        mHouseTypeERV.setAdapterWithProgress(houseTypeAdapter);

        // 加载数据
        int defaultLayoutType = 0; //默认第1个有值的会展示出来
        for (int i = 0; i < buildHomeInfo.getLayoutNum().getLayoutTypeNums().size(); i++) {
            if (buildHomeInfo.getLayoutNum().getLayoutTypeNums().get(i).getLayoutType() > 0 &&
                    buildHomeInfo.getLayoutNum().getLayoutTypeNums().get(i).getLayoutType() < 5) {
                defaultLayoutType = buildHomeInfo.getLayoutNum().getLayoutTypeNums().get(
                        i).getLayoutType();
                break;
            }
        }
        filterHouseTypes(defaultLayoutType);
    }

    private void filterHouseTypes(final int layoutType) {
        // Keeps at most three items. For types 1 to 4, items whose bedroom count equals the type
        // are kept and the rest skipped. For 0 or 5, items with 0 or more than 4 bedrooms are
        // kept. The loop ends at the next item that reaches the size check with three already
        // kept. Example: type 2 with bedrooms 2, 3, 2, 2, 2 keeps the first, third and fourth
        // items.
        if (StringUtils.isNotEmpty(buildHomeInfo.getLayoutList())) {
            List<BuildHomeInfoModel.BuildHomeLayoutListData> list = new ArrayList<>();
            // 最多展示3个户型
            for (BuildHomeInfoModel.BuildHomeLayoutListData data : buildHomeInfo.getLayoutList()) {
                if (layoutType > 0 && layoutType <= 4 && Integer.valueOf(data.getBedroom()) == layoutType) {
                    if (list.size() <= 2) {
                        list.add(data);
                        continue;
                    }
                } else {
                    if (layoutType != 0 && layoutType <= 4) {
                        continue;
                    }
                    if (list.size() <= 2) {
                        // 其他户型：只保留0居或4居以上
                        if (Integer.valueOf(data.getBedroom()) <= 4 && Integer.valueOf(data.getBedroom()) != 0) {
                            continue;
                        }
                        list.add(data);
                        continue;
                    }
                }
                break;
            }

            // Rows are replaced only when the adapter exists. The tabs and see-all link are shown
            // whenever the layout list is non-empty, even if the filter kept nothing.
            if (houseTypeAdapter != null) {
                houseTypeAdapter.clear();
                houseTypeAdapter.addAll(list);
                houseTypeAdapter.notifyDataSetChanged();
            }
            mHouseTypeAll.setVisibility(View.VISIBLE);
            mHouseTypeClassificationLL.setVisibility(View.VISIBLE);
        } else {
            // An empty layout list shows the empty view and hides the tabs and the see-all link.
            mHouseTypeERV.showEmpty();
            mHouseTypeAll.setVisibility(View.GONE);
            mHouseTypeClassificationLL.setVisibility(View.GONE);
        }
    }

    /**
     * Maps 1 to 4 to the bedroom labels and 5 to 其他, each with the count in parentheses, so (3, 4)
     * gives 三居(4). Other values return an empty string.
     */
    private String getLayoutTypeTitle(int layoutType, int num) {
        String title = "";
        if (layoutType == 1) {
            title = "一居(" + num + ")";
        } else if (layoutType == 2) {
            title = "二居(" + num + ")";
        } else if (layoutType == 3) {
            title = "三居(" + num + ")";
        } else if (layoutType == 4) {
            title = "四居(" + num + ")";
        } else if (layoutType == 5) {
            title = "其他(" + num + ")";
        }
        return title;
    }

    /**
     * Relies on each child of the tab row being a LinearLayout holding the TextView at index 0, as
     * addLayoutTypeTab builds it. All tabs are reset to inactive before the tapped one is styled.
     */
    private void selectHouseTypeTab(View v) {
        if (mHouseTypeClassificationLL != null && mHouseTypeClassificationLL.getChildCount() > 0) {
            for (int i = 0; i < mHouseTypeClassificationLL.getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) mHouseTypeClassificationLL.getChildAt(i);
                if (linearLayout != null) {
                    TextView text = (TextView) linearLayout.getChildAt(0);
                    if (text != null) {
                        text.setTextColor(getResources().getColor(R.color.standard_text_light_black));
                        text.setBackground(null);
                        text.setSelected(false); //设置inactive
                    }
                }
            }
        }
        ((TextView) v).setTextColor(getResources().getColor(R.color.standard_text_red));
        v.setBackground(getResources().getDrawable(R.drawable.bg_text_housetype_title));
        v.setSelected(true); //设置active
    }

    /**
     * Measures the container if it has not been laid out yet (height 0), and the mark if it has no
     * measured width, so both sizes exist before placement.
     */
    private void addCoordinateMark(RelativeLayout relativeLayout,
            BlockDiagramModelVO.BDMarkModelVO markModelVO,
            BlockDiagramModelVO.BDFirstMarkModelVO modelVO) {

        //计算坐标，将tag贴图放到定位
        int height = relativeLayout.getHeight();
        int width = relativeLayout.getWidth();
        if (height == 0) {
            measureView(relativeLayout);
            height = relativeLayout.getMeasuredHeight();
            width = relativeLayout.getMeasuredWidth();
        }

        CoordinateMark mark = new CoordinateMark.Builder(getActivity())
                .setSelected(false)
                .setMarkName(markModelVO.getMarkName())
                .setSaleStatus(markModelVO.getSaleStatus())
                .build();

        int tagW = mark.getWidth(), tagH = mark.getHeight();
        if (mark.getMeasuredWidth() == 0) {
            measureView(mark);
            tagW = mark.getMeasuredWidth();
            tagH = mark.getMeasuredHeight();
        }

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // The mark is shown only if its centre is not at the origin and more than three quarters
        // of its width fits right of the centre. It is centred horizontally on the point with its
        // bottom edge on it. Example: width 1080, tag 200×60, centre (500, 300) gives margins 400
        // and 240; centre x 1000 leaves 80, under 150, so the mark is hidden.
        if ((modelVO.getCenterX() > 0 || modelVO.getCenterY() > 0) && (
                (width - modelVO.getCenterX()) > tagW * 3 / 4)) {
            int leftMargin = modelVO.getCenterX() - (tagW / 2);
            int topMargin = modelVO.getCenterY() - tagH;
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;
            mark.setLayoutParams(params);
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setLayoutParams(params);
            mark.setVisibility(View.INVISIBLE);
        }
        // The mark is added in both cases; a hidden one stays in the layout as INVISIBLE.
        relativeLayout.addView(mark, params);
    }

    /**
     * Runs on each resume; the guards in showFloatingPlayer keep this from opening a second
     * player.
     */
    @Override
    public void onResume() {
        super.onResume();
        showFloatingPlayer();
    }

    private void showFloatingPlayer() {
        // Needs loaded data with a live room, no global floating view already showing, and no
        // holder already attached by this fragment.
        if (buildHomeInfo != null && buildHomeInfo.getLiveroomOnShow() != null &&
                !PlayerFloatingView.getInstance().isShowing() && floatingHolderLayout == null) {
            PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();

            // Status 1 marks the room as live. Type "2" picks the landscape adjust mode; any other
            // type uses full-screen portrait.
            params.isLive = buildHomeInfo.getLiveroomOnShow().getStatus() == 1;
            params.coverUrl = buildHomeInfo.getLiveroomOnShow().getImageUrl();
            params.chatRoomId = buildHomeInfo.getLiveroomOnShow().getChatroomId();
            params.liveRtmpUrl = buildHomeInfo.getLiveroomOnShow().getLiveRtmpUrl();
            params.roomId = buildHomeInfo.getLiveroomOnShow().getId();
            if (buildHomeInfo.getLiveroomOnShow().getType().equals("2")) {
                params.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
            } else {
                params.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
            }

            // With overlay permission the player goes into a system floating window. Without it a
            // FakeFloatingHolderLayout is attached inside containerLayout, with screen type 1 for
            // portrait and 2 otherwise, and is kept in floatingHolderLayout.
            if (com.sohu.focus.live.util.permission.OverlayPermissionHelper.hasPermission(getActivity())) {
                FakeFloatingHolderLayout.showPlayerFloating(params, getActivity());
            } else {
                FakeFloatingHolderLayout.setScreenType(params.screenMode == PlayVideoScreenMode.FULLSCREEN_PORTRAIT ? 1 : 2);
                floatingHolderLayout = new FakeFloatingHolderLayout(getActivity());
                floatingHolderLayout.attach(params, containerLayout);
            }
        }
    }

    /**
     * UNSPECIFIED specs in both directions let the view report its natural size, so measured sizes
     * exist before layout.
     */
    private void measureView(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the global floating view only when it is showing and its create type is 202.
        if (PlayerFloatingView.getInstance().isShowing() && PlayerFloatingView.getInstance().getCreateType() == 202){
            PlayerFloatingView.getInstance().release();
        }
    }

    /**
     * Returns true only for a logged-in user. Otherwise it starts the login flow and returns
     * false.
     */
    private boolean ensureLoggedIn() {
        boolean result = false;
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Tab switches go through the listener inherited from the base class; with none set the call
     * is ignored.
     */
    @Override
    public void changeCurrentTab(int position) {
        if (mTabChangeListener != null) {
            mTabChangeListener.setCurrentTab(position);
        }
    }

    /**
     * Callback from the photo fragment's listener interface; nothing happens here.
     */
    @Override
    public void clickPlayVideoBtn() {

    }
}
