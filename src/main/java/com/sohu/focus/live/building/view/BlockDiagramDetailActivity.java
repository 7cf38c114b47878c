/*
 * Shows a building's site-plan diagrams: one tab per diagram, a draggable image with building
 * marks, and a ViewPager of building cards below it. onCreate reads the building id, and loadData
 * fetches the diagram list; on success initBDTypeBar builds the tabs and refreshData(0) shows the
 * first diagram. Each tab switch goes through refreshData to initBlockDiagramWindow, which sizes
 * the container, loads the image, rebuilds the pager and posts the marks. Tapping a mark
 * (onMarkTap) and swiping a card (onPageSelected) keep the mark and the page in step through the
 * shared isMarkTap flag. mCurPosition and mDiagramDataList are the state they share.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.request.BlockDiagramRequest;
import com.sohu.focus.live.building.adapter.BDBuildListAdapter;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelDTO;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.util.BlockDiagramHelper;
import com.sohu.focus.live.widget.blockdiagram.DragContainer;
import com.sohu.focus.live.widget.blockdiagram.DragView;

import java.util.ArrayList;

/**
 * 栋位图详情
 */
public class BlockDiagramDetailActivity extends FocusBaseFragmentActivity implements DragView.OnMarkTapListener {

    /**
     * Log tag, and also the key passed to RequestManager.cancel in onDestroy.
     */
    private static final String TAG = "BlockDiagramDetailActivity";

    /**
     * Draggable diagram area; its width, height, photo scale and marks are reset on every tab
     * switch.
     */
    @BindView(R.id.block_diagram_drag_layout)
    DragContainer mDragContainer;

    /**
     * One card page per building mark of the current diagram, so a page index is also a mark
     * index.
     */
    @BindView(R.id.block_diagram_drag_viewpager)
    ViewPager mViewPager;

    /**
     * Scroll wrapper for the tab row; it is hidden when there is only one diagram.
     */
    @BindView(R.id.build_bd_scroll_selector)
    HorizontalScrollView mBDScrollSelector;

    /**
     * Holds the tab TextViews, whose view ids and tags are their diagram indexes.
     */
    @BindView(R.id.build_bd_layout_selector)
    LinearLayout mBDLayoutSelector;

    @BindView(R.id.title)
    StandardTitle title;

    private BDBuildListAdapter mPagerAdatper;

    /**
     * Card views for the current diagram, rebuilt in place on each tab switch and handed to the
     * adapter.
     */
    private ArrayList<View> mViewList;
    /**
     * Stays null until a load succeeds with a non-empty list; tab index i maps to element i.
     */
    private ArrayList<BlockDiagramModelVO.BlockDiagramDataVO> mDiagramDataList;

    /**
     * Pixel size of the current diagram's photo, used to work out the display scale.
     */
    private int mPhotoWidth;
    private int mPhotoHeight;
    private String mPid;

    private int mScreenHeight;
    private int mScreenWidth;

    /**
     * Set only by onMarkTap and reset in onPageSelected, so selectMark can tell a mark tap from a
     * swipe.
     */
    private boolean isMarkTap;
    /**
     * Index of the shown tab; only tab clicks change it, and it starts at 0 to match
     * refreshData(0).
     */
    private int mCurPosition = 0;
    private String mBuildingTitle;

    private Context mContext;

    /**
     * Created on the UI thread with the activity, so its delayed mark posts run on the UI thread.
     */
    private final Handler mMarkHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_diagram_detail);
        // Binding must come before title and the other bound views are used.
        ButterKnife.bind(this);
        title.applyDefaultStyle();
        mContext = this;
        // Screen size is cached here because initBlockDiagramWindow sizes the diagram area from
        // it.
        mScreenWidth = ScreenUtil.getScreenWidth(this);
        mScreenHeight = ScreenUtil.getScreenHeight(this);
        // If the "buildingId" extra is missing or empty, loadData sends no request and the screen
        // stays empty.
        mPid = getIntent().getStringExtra("buildingId");
        mBuildingTitle = getIntent().getStringExtra("extra_build_title");

        initView();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending network work registered under TAG when the screen goes away.
        RequestManager.getInstance().cancel(TAG);
    }

    private void initView() {
        // Keeps up to three card pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(ScreenUtil.dpToPx(this, 10.0F));
    }

    private void loadData() {
        if (StringUtils.isNotEmpty(mPid)) {
            BlockDiagramRequest request = new BlockDiagramRequest(mPid);
            RequestManager.getInstance().execute(request, new HttpCallback2<BlockDiagramModelDTO, BlockDiagramModelVO>() {
                @Override
                public void onSuccess(BlockDiagramModelVO vo) {
                    // An empty or null list is ignored, so no tabs or diagram are built. Otherwise
                    // tabs come first, then the first diagram.
                    if (vo != null && StringUtils.isNotEmpty(vo.getData())) {
                        mDiagramDataList = vo.getData();
                        initBDTypeBar();
                        refreshData(0);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport errors show a generic retry toast; server-side failures below show
                    // the server message.
                    ToastUtil.show("网络异常，请稍后重试");
                }

                @Override
                public void onFailure(BlockDiagramModelDTO result, String url) {
                    if (result != null) {
                        ToastUtil.show(result.getMsg());
                    }
                }
            });
        }

    }

    /**
     * 根据栋位图数据动态设置tab，以及添加点击事件
     */
    private void initBDTypeBar() {
        if (StringUtils.isNotEmpty(mDiagramDataList)) {
            int tabMargin = getResources().getDimensionPixelSize(R.dimen.margin_small_xxxxx);
            for (int i = 0; i < mDiagramDataList.size(); i++) {
                TextView textView = new TextView(mContext);
                // The id lets setColors find tabs by index through findViewById(i); the tag gives
                // the click handler its index.
                textView.setId(i);
                // Height is 40dp turned into pixels; at density 2.0 that is 80 px.
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        (int) (40 * getResources().getDisplayMetrics().density));
                tvParams.setMargins(tabMargin, 0, tabMargin, 0);
                textView.setText(mDiagramDataList.get(i).getBuildingPhotoName());
                textView.setTextSize(14);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setBackgroundResource(R.drawable.custom_tab_indicator);
                textView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.margin_small_xxxxx));
                textView.setTag(i);
                // The first tab starts red and selected, matching refreshData(0) after the bar is
                // built.
                if (i == 0) {
                    textView.setTextColor(getResources().getColor(R.color.standard_text_red));
                    textView.setSelected(true);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.standard_text_black));
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setColors(view);
                        // Recolor first, then record the index so onPageSelected and onMarkTap
                        // read the new diagram's list.
                        int position = (int) view.getTag();
                        mCurPosition = position;
                        refreshData(position);
                    }
                });
                mBDLayoutSelector.addView(textView, tvParams);
            }

            // A single diagram needs no tab bar, so the whole scroll row is hidden.
            if (mDiagramDataList.size() == 1) {
                mBDScrollSelector.setVisibility(View.GONE);
            } else {
                mBDScrollSelector.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 更改字体颜色
     */
    private void setColors(View textView) {
        // Clears every tab by looking up ids 0 to childCount-1, then highlights the clicked one.
        for (int i = 0; i < mBDLayoutSelector.getChildCount(); i++) {
            TextView tv = mBDLayoutSelector.findViewById(i);
            if (tv != null) {
                tv.setTextColor(getResources().getColor(R.color.standard_text_black));
                tv.setSelected(false);
            }
        }

        ((TextView) textView).setTextColor(getResources().getColor(R.color.standard_text_red));
        textView.setSelected(true);
    }

    /**
     * 刷新数据
     */
    private void refreshData(int position) {
        if (StringUtils.isNotEmpty(mDiagramDataList)) {
            // With more than one diagram, old marks are removed and the new diagram's marks are
            // unselected before setMarkDataOnLayout selects the first again.
            if (mDragContainer != null && mDiagramDataList.size() > 1) {
                mDragContainer.removeAllViews();
                for (BlockDiagramModelVO.BDMarkModelVO markModelVO : mDiagramDataList.get(position).getBuildingInfoList()) {
                    markModelVO.setSelected(false);
                }
            }

            // The new diagram's photo size must be stored before initBlockDiagramWindow computes
            // the scale from it.
            mPhotoWidth = mDiagramDataList.get(position).getPhotoWidth();
            mPhotoHeight = mDiagramDataList.get(position).getPhotoHeight();

            initBlockDiagramWindow(position);

        }
    }


    private void initBlockDiagramWindow(int position) {
        // Status bar height comes from the platform dimen resource; it stays 0 if that resource is
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        int mapBottomHeight = ScreenUtil.dpToPx(this, 150.0F);

        int mapTopHeight = ScreenUtil.dpToPx(this, 45.0F);

        //动态设置DragLayout的高度和比例尺
        int dragViewHeight = mScreenHeight - mapTopHeight - mapBottomHeight - statusBarHeight;

        //缩放比例
        double scale = BlockDiagramHelper.getInstance().calculateScale(mPhotoWidth, mPhotoHeight, mScreenWidth, dragViewHeight);

        Logger.getInstance().log(TAG, ">>> windowHeight : " + dragViewHeight);

        LinearLayout.LayoutParams areaParams = (LinearLayout.LayoutParams) mDragContainer.getLayoutParams();
        areaParams.height = dragViewHeight;
        areaParams.width = mScreenWidth;
        mDragContainer.setLayoutParams(areaParams);

        mDragContainer.initPhotoSize(mPhotoWidth, mPhotoHeight, scale);
        // The placeholder is shown until the async image arrives.
        mDragContainer.setBg(getResources().getDrawable(R.drawable.icon_placeholder_750_360));
        mDragContainer.setTapListenerWithDragView(this);

        // 设置背景图片
        String imgUrl = mDiagramDataList.get(position).getBuildingPhotoPath();

        getBitmapForAsync(imgUrl);

        //init viewpager
        initViewPager();
        //刷新pagerData
        refreshPagerData(position);
        //刷新楼栋标记
        setMarkDataOnLayout(position);

    }

    /**
     * 通过图片链接加载背景图
     */
    private void getBitmapForAsync(String imgUrl) {
        String newUrl;
        // Empty paths still reach Glide as an empty string. Paths without a scheme get a fixed
        // host prefix; full URLs are used as they are.
        if (StringUtils.isEmpty(imgUrl)) {
            newUrl = "";
        } else if (!imgUrl.contains("http") && !imgUrl.contains("https")) {
            newUrl = "https://t1.images.example" + imgUrl;
        } else {
            newUrl = imgUrl;
        }
        // The drawable goes straight into the container. Because onLoadCleared does nothing, the
        // last image stays shown.
        Glide.with(mContext).load(newUrl)
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        mDragContainer.setBg(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable drawable) {
                    }
                });
    }


    @Override
    public void onMarkTap(int position, BlockDiagramModelVO.BDMarkModelVO vo) {
        // Stores the tapped mark's updated model in the current diagram's list, then jumps the
        // pager without animation; the resulting page selection reads isMarkTap.
        isMarkTap = true;
        mDiagramDataList.get(mCurPosition).getBuildingInfoList().set(position, vo);
        mViewPager.setCurrentItem(position, false);
    }

    private void initViewPager() {
        //删除所有监听器，防止叠加
        mViewPager.clearOnPageChangeListeners();
        mPagerAdatper = new BDBuildListAdapter();
        mViewPager.setAdapter(mPagerAdatper);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Nothing happens before any cards exist.
                if (StringUtils.isNotEmpty(mViewList)) {
                    mViewPager.setCurrentItem(position);
                    if (mDragContainer != null) {
                        // Selects the mark matching the page, passing whether a mark tap caused
                        // it, then clears the flag for the next swipe.
                        mDragContainer.selectMark(position, mDiagramDataList.get(mCurPosition).getBuildingInfoList().get(position), isMarkTap);
                        isMarkTap = false;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void refreshPagerData(int selectPosition) {
        // Reuses the same list object, which the adapter holds by reference.
        if (mViewList == null) {
            mViewList = new ArrayList<>();
        } else {
            mViewList.clear();
        }

        LayoutInflater inflater = getLayoutInflater();

        for (int i = 0; i < mDiagramDataList.get(selectPosition).getBuildingInfoList().size(); i++) {
            // Inflated with no parent; the adapter attaches it when the page is shown.
            View view = inflater.inflate(R.layout.view_bd_building_pager, null);
            final BlockDiagramModelVO.BDMarkModelVO markModel = mDiagramDataList.get(selectPosition).getBuildingInfoList().get(i);
            // Only the first card gets the highlighted background, matching the first mark being
            // selected.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.bg_text_white_radar_btn);
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the house-type list for this card's mark, passing its layouts, mark
                    // name and the building title.
                    Intent intent = new Intent(BlockDiagramDetailActivity.this, BDHouseTypeListActivity.class);
                    intent.putExtra("extra_block_diagram_layout_list", markModel.getBuidingLayoutInfoList());
                    intent.putExtra("extra_block_diagram_mark_name", markModel.getMarkName());
                    intent.putExtra("extra_build_title", mBuildingTitle);
                    startActivity(intent);
                }
            });

            setPagerItemData(view, markModel);

            mViewList.add(view);
        }

        if (mPagerAdatper != null) {
            mPagerAdatper.setViewList(mViewList);
            mPagerAdatper.notifyDataSetChanged();
        }

    }

    /**
     * Fills one card: name and sale-status chips, an opening/move-in line, and unit, floor and
     * household counts with "--" for missing values.
     */
    private void setPagerItemData(View resultView, BlockDiagramModelVO.BDMarkModelVO dataModel) {
        FlowLayout flowLayout = resultView.findViewById(R.id.bd_pager_item_tag_area);

        if (StringUtils.isNotEmpty(dataModel.getBuildingName())) {
            flowLayout.addView(getTagView(dataModel.getBuildingName(), 0));
        }

        if (StringUtils.isNotEmpty(dataModel.getSaleStatus())) {
            flowLayout.addView(getTagView(dataModel.getSaleStatus(), 1));
        }

        StringBuilder dateBuilder = new StringBuilder();
        // Example: opening text "A" and delivery text "B" give "A开盘，B可入住"; with only "B" it is
        // "B可入住".
        dateBuilder.append(StringUtils.isNotEmpty(dataModel.getOpeningTimeTxt()) ? dataModel.getOpeningTimeTxt() + "开盘，" : "");

        StringBuilder inhouseBuilder = new StringBuilder();
        inhouseBuilder.append(StringUtils.isNotEmpty(dataModel.getDeliveryTimeTxt()) ? dataModel.getDeliveryTimeTxt() + "可入住" : "");

        String dateStr = (StringUtils.isNotEmpty(dateBuilder.toString())) ? dateBuilder.toString() : "";
        String inhouseStr = (StringUtils.isNotEmpty(inhouseBuilder.toString())) ? inhouseBuilder.toString() : "";

        String combineTxt = dateStr + inhouseStr;
        if (StringUtils.isNotEmpty(combineTxt)) {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_check_date)).setText(combineTxt);
        } else {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_check_date)).setText("开盘入住：暂无数据");
        }

        // A count of zero or less shows "--".
        if (dataModel.getUnitsTotal() > 0) {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_unit_num)).setText(dataModel.getUnitsTotal() + "");
        } else {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_unit_num)).setText("--");
        }

        // Counts arrive as strings, so both empty and "0" are shown as "--".
        if (StringUtils.isNotEmpty(dataModel.getTotalFloorNum()) && !dataModel.getTotalFloorNum().equals("0")) {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_floor_num)).setText(dataModel.getTotalFloorNum());
        } else {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_floor_num)).setText("--");
        }
        if (StringUtils.isNotEmpty(dataModel.getTotalHouseNum()) && !dataModel.getTotalHouseNum().equals("0")) {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_total_resident)).setText(dataModel.getTotalHouseNum());
        } else {
            ((TextView) resultView.findViewById(R.id.bd_pager_item_total_resident)).setText("--");
        }

    }

    /**
     * 选中第一栋楼，并将各楼栋的标记延时添加到栋位图上
     */
    private void setMarkDataOnLayout(final int selectPosition) {
        // Needs a loaded list and a non-empty building list for this diagram; otherwise no mark is
        // selected or added.
        if (StringUtils.isNotEmpty(mDiagramDataList) && StringUtils.isNotEmpty(mDiagramDataList.get(selectPosition).getBuildingInfoList())) {
            mDiagramDataList.get(selectPosition).getBuildingInfoList().get(0).setSelected(true);
            // Drops a pending post from an earlier tab, so a quick tab switch cannot add the old
            // diagram's marks.
            mMarkHandler.removeCallbacksAndMessages(null);
            mMarkHandler.postDelayed(new Runnable() {
                public void run() {
                    // The list is read when the post runs, 300 ms later, so it uses the data as it
                    // is then.
                    for (int indexOnDetail = 0; indexOnDetail < mDiagramDataList.get(selectPosition).getBuildingInfoList().size(); indexOnDetail++) {
                        BlockDiagramModelVO.BDMarkModelVO dataModelVO = mDiagramDataList.get(selectPosition).getBuildingInfoList().get(indexOnDetail);
                        mDragContainer.addMark(indexOnDetail, dataModelVO);
                    }
                    // Marks are added one by one with their list index, then shown together.
                    mDragContainer.showMarks();
                }
            }, 300);

        }
    }

    /**
     * 顶部的楼盘名称、销售状态等tag
     */
    private View getTagView(String content, int tagType) {
        // Builds a chip: type 0 is the large black name, type 1 maps a sale-status code to a
        // colored label, and type 2 is a gray chip with the text unchanged.
        TextView tvTag = new TextView(this);
        tvTag.setGravity(Gravity.CENTER_VERTICAL);

        //楼盘名称
        if (tagType == 0) {
            tvTag.setTextSize(20);
            tvTag.setTextColor(getResources().getColor(R.color.standard_text_black));
            tvTag.setTag(content);
        }

        //销售状态
        if (tagType == 1) {
            tvTag.setTextSize(12);
            tvTag.setPadding(10, 2, 10, 2);
            tvTag.setTag(content);
            // "1" becomes the on-sale label in green and "0" the upcoming-sale label in blue; any
            // other value is shown as sold out in gray.
            if (content.equals("1")) {
                tvTag.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
                tvTag.setTextColor(getResources().getColor(R.color.building_list_item_tag_green_txt));
                content = "在售";
            } else if (content.equals("0")) {
                tvTag.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                tvTag.setTextColor(getResources().getColor(R.color.building_list_item_tag_blue_txt));
                content = "待售";
            } else {
                tvTag.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_light_gray));
                tvTag.setTextColor(getResources().getColor(R.color.standard_text_gray));
                content = "售罄";
            }
        } else if (tagType == 2) {
            tvTag.setTextSize(12);
            tvTag.setPadding(10, 2, 10, 2);
            tvTag.setTag(content);
            tvTag.setBackground(getResources().getDrawable(R.drawable.bg_building_list_item_tag_gray));
            tvTag.setTextColor(getResources().getColor(R.color.building_list_item_tag_gray));
        }
        tvTag.setText(content);
        return tvTag;
    }

}
