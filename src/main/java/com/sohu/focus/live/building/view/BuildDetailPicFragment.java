/*
 * Shows a building's pictures in a swipeable pager, with a position counter and, for fetched data,
 * a row of picture-type tabs kept in step with the pager. After initView reads the arguments,
 * sizes the areas for the chosen mode and creates the adapter, lazyLoadData either uses a URL list
 * passed in the arguments (custom mode) or requests the typed picture groups by building id.
 * addAllPicList flattens the groups into mAllPicList, builds the tabs, attaches the adapter and a
 * page listener that calls setPicNumbers on every page change. Tab clicks jump the pager to the
 * first picture of that type, and page changes move the tab highlight and scroll the tab row.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.tab.BuildTabIndex;
import com.sohu.focus.live.building.request.BuildPictureRequest;
import com.sohu.focus.live.building.model.DTO.BuildPictureListDTO;
import com.sohu.focus.live.building.model.VO.BuildPictureListItemVO;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.text.SpannableHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 楼盘详情的图片Fragment
 */
public class BuildDetailPicFragment extends BaseLazyLoadFragment {

    /**
     * Tag under which RequestManager holds this fragment's work; stopLoadData and onDestroy cancel
     * by it.
     */
    public static final String TAG = BuildDetailPicFragment.class.getSimpleName();

    /**
     * Display modes read from the "build_pic_mode" argument; DETAIL_PIC_OPEN is the default when
     * the argument is absent.
     */
    public static final int DETAIL_PIC_OPEN = 0;
    public static final int DETAIL_PIC_CLOSE = 1;
    public static final int CUSTOM_PIC_HEIGHT_AND_DATA = 2;

    /**
     * 包含的所有图片 url 的list
     */
    private ArrayList<String> mAllPicList = new ArrayList<>();

    /**
     * These views are filled by BuildDetailPicFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.detail_pic_area)
    RelativeLayout mDetailPicAreaRL;

    @BindView(R.id.detail_pic_desc_area)
    LinearLayout mDetailPicDescAreaLL;
    @BindView(R.id.detail_pic_view_pager)
    HackyViewPager mDetailPicViewPager;
    @BindView(R.id.detail_pic_num_wrap)
    TextView mDetailPicNumWrapTV;   // 收起 图片数量显示

    @BindView(R.id.detail_pic_num_match)
    TextView mDetailPicNumMatchTV;  // 展开 图片(类型)数量显示

    @BindView(R.id.detail_pic_scroll_selector)
    HorizontalScrollView mDetailPicScrollSelector;  // 底部显示区域所属类型数量
    @BindView(R.id.detail_pic_layout_selector)
    LinearLayout mDetailPicLayoutSelector;  // 底部选择区域 根据不同类型数量手动创建子view

    /** 数据 */
    private ArrayList<BuildPictureListItemVO> mBuildPicList;
    private BuildPicAdapter mPicAdapter;

    /** 变量定义 */
    private boolean isShowDefaultPic = false;
    private String pid;
    /**
     * Parsed picture type of the highlighted tab; -1 until setPicTypeData sets it to the first
     * group's type.
     */
    private int mCurrentIndex = -1;
    /**
     * 面板状态 默认是展开
     */
    private int mPicMode = DETAIL_PIC_OPEN;
    private int mCurrentStatus;
    private int mLastStatus;
    /**
     *  自定义图片的高度 {@link #CUSTOM_PIC_HEIGHT_AND_DATA} 模式有效
     */
    private int mCustomHeight = 0;
    /**
     * 底部类型选择区域mDetailPicLayoutSelector的Left
     */
    private int offset = 0;
    /**
     * 底部类型选择区域可以滑动的宽度
     */
    private int scrollViewWidth = 0;
    /**
     * 是否有视频
     */
    private boolean isHasVideo = false;

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_build_detail_pic;
    }

    @Override
    protected void initView() {
        // Order matters: setPicModeLayout reads mPicMode and mCustomHeight, which only
        // initDefaultData sets from the arguments.
        initDefaultData();
        setPicModeLayout();
        initViewPager();
    }

    @Override
    protected void lazyLoadData() {
        // The pager is null when the views are not bound, so no data is loaded then.
        if (mDetailPicViewPager == null) {
            return;
        }
        if (mPicMode == CUSTOM_PIC_HEIGHT_AND_DATA) {
            addAllPicList();
        } else {
            loadBuildPicData();
        }
    }

    @Override
    protected void stopLoadData() {
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
    }

    /**
     * In custom mode the caller's list replaces the initial empty list; Bundle returns null for a
     * missing key, so mAllPicList can become null here.
     */
    private void initDefaultData() {
        if (getArguments() != null) {
            pid = getArguments().getString("buildingId");
            mPicMode = getArguments().getInt("build_pic_mode", DETAIL_PIC_OPEN);
            if (mPicMode == CUSTOM_PIC_HEIGHT_AND_DATA) {
                mCustomHeight = getArguments().getInt(
                        "build_pic_custom_height", ScreenUtil.dpToPx(getActivity(), 250));
                mAllPicList = getArguments().getStringArrayList("build_pic_custom_list");
            }
        }
    }

    /**
     * 加载楼盘图片
     */
    private void loadBuildPicData() {
        BuildPictureRequest request = new BuildPictureRequest(pid);
        RequestManager.getInstance().execute(request, new
                HttpCallback2<BuildPictureListDTO, ArrayList<BuildPictureListItemVO>>() {
                    @Override
                    public void onSuccess(final ArrayList<BuildPictureListItemVO>
                                                  buildPictureListVOs) {
                        // A null result is dropped without calling loadFinish or loadFailed.
                        if (buildPictureListVOs != null) {
                            loadFinish();
                            mBuildPicList = buildPictureListVOs;
                            addAllPicList();
                        }
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        loadFailed();
                    }

                    @Override
                    public void onError(final BuildPictureListDTO buildPictureListDTO, final String msg) {
                        // The server message is shown only when a response object came back;
                        // loadFailed runs either way.
                        if (buildPictureListDTO != null) {
                            ToastUtil.show(buildPictureListDTO.getMsg());
                        }
                        loadFailed();
                    }
                });
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        mPicAdapter = new BuildPicAdapter();
    }
    
    /**
     * 设置是否有视频
     */
    public void setHasVideo(boolean hasVideo) {
        // Needs initView to have run, since mPicAdapter is created there. Because getItemPosition
        // returns POSITION_NONE, this rebuilds every page so the play button on page 0 appears or
        // hides.
        isHasVideo = hasVideo;
        mPicAdapter.notifyDataSetChanged();
    }

    /**
     * add所有图片的url 到 allpicList中
     * 设置默认显示的 图片类型和数量
     * 切换不同的类型
     */
    private void addAllPicList() {

        // Custom mode keeps the passed list as the pager data and only falls back to the
        // placeholder page when that list is empty.
        if (mPicMode == CUSTOM_PIC_HEIGHT_AND_DATA) {
            // 自定义模式下
            isShowDefaultPic = !(StringUtils.isNotEmpty(mAllPicList));
        } else {
            // Cleared first because setPicTypeData appends every group's URLs, so a second load
            // would otherwise duplicate them.
            mAllPicList.clear();
            /**
             * 真实调用逻辑
             */
            if (StringUtils.isNotEmpty(mBuildPicList)) {
                // 默认是选择首个楼盘图 的 首个图片
                shareBuildPhotoInit(mBuildPicList.get(0).getBuildDetailPicUrlList().get(0));

                setPicTypeData();
                // Runs before the adapter is attached; page 0 lies inside the first group, whose
                // type already equals mCurrentIndex, so only the counters change.
                setPicNumbers(0);
                isShowDefaultPic = false;
            } else {
                /**
                 * 模拟展现默认图片
                 */
                mAllPicList.add("");
                isShowDefaultPic = true;
            }
        }

        // A new page listener is added on each call to this method.
        mDetailPicViewPager.setAdapter(mPicAdapter);
        mDetailPicViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int index) {
                // 更换展现的图片数量
                setPicNumbers(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        loadFinish();
    }

    /**
     * Passes the given picture URL, or an empty string, to the host activity.
     */
    private void shareBuildPhotoInit(String url) {
        if (StringUtils.isEmpty(url)) {
            url = "";
        } else {
            if (!url.contains("http") && !url.contains("https")) {
                url = "" + url;
            }
        }

        // Only a BuildDetailActivity host receives the URL; any other host ignores it.
        if (getActivity() != null && getActivity() instanceof BuildDetailActivity) {
            ((BuildDetailActivity) getActivity()).refreshPublicPhoto(url);
        }
    }

    /**
     * 底部可供选择的图片类型View
     */
    private void setPicTypeData() {
        int marginSide = getResources().getDimensionPixelSize(R.dimen.margin_small_xxxxx);
        // 置空
        if (mDetailPicLayoutSelector != null && mDetailPicLayoutSelector.getChildCount() > 0) {
            mDetailPicLayoutSelector.removeAllViews();
        }
        // 设置第一个选择的类型
        mCurrentIndex = Integer.parseInt(mBuildPicList.get(0).getBuildDetailPicType());

        // 遍历设置所以选择类型的数据
        for (int i = 0; i < mBuildPicList.size(); i++) {
            final BuildPictureListItemVO vo = mBuildPicList.get(i);
            // URLs are appended group by group, so each group's getBuildDetailPicIndex is read as
            // the 1-based start of its pictures in this flat list.
            mAllPicList.addAll(vo.getBuildDetailPicUrlList());

            TextView view = new TextView(getActivity());
            // Ids 0..n-1 let setColors find every tab with findViewById(i).
            view.setId(i);
            // Converts 44dp to pixels, e.g. density 3.0 gives 132px.
            int height = (int) (44 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
            params.setMargins(marginSide, 0, marginSide, 0);
            view.setText(BuildEnumMappingHelper.getPicTypeName(vo.getBuildDetailPicType()) +
                    "(" + vo.getBuildDetailPicUrlList().size() + ")");
            view.setTextSize(18);
            view.setGravity(Gravity.BOTTOM);
            view.setBackgroundResource(R.drawable.custom_tab_indicator);

            int bottomPadding = (int) getResources().getDimension(R.dimen.margin_small_xxxxx);
            view.setPadding(0, 0, 0, bottomPadding);
            // The group is the tag so setPicNumbers can find its tab with findViewWithTag.
            view.setTag(vo);

            if (i == 0) {
                view.setTextColor(getResources().getColor(R.color.standard_text_red));
                view.setSelected(true);
            } else {
                view.setTextColor(getResources().getColor(R.color.white));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    setColors(v);
                    BuildPictureListItemVO tagVO = (BuildPictureListItemVO) v.getTag();
                    // Converts the 1-based start to a pager index: with groups A(3 pictures, start
                    // 1) and B(2, start 4), tapping B shows page 3, the fourth picture.
                    mDetailPicViewPager.setCurrentItem(tagVO.getBuildDetailPicIndex() - 1, false);
                }
            });

            mDetailPicLayoutSelector.addView(view, params);
        }
    }

    /**
     * 更新图片序号显示，并同步底部类型选择区域
     */
    private void setPicNumbers(int position) {
        int marginSide = getResources().getDimensionPixelSize(R.dimen.margin_small_xxxxx);
        // Counters are 1-based, e.g. position 3 of 5 pages reads "4/5"; the expanded counter
        // colours the number red and "/5" white.
        mDetailPicNumWrapTV.setText((position + 1) + "/" + mPicAdapter.getCount());
        mDetailPicNumMatchTV.setText(SpannableHelper.buildTwoColorText(((position + 1) + ""),
                "/" + mPicAdapter.getCount(),
                getResources().getColor(R.color.standard_text_red),
                getResources().getColor(R.color.white)));

        // 自定义模式下没有类型数据
        if (mBuildPicList == null) {
            return;
        }

        // 滑动底部滚动条
        for (int i = 0; i < mBuildPicList.size(); i++) {
            BuildPictureListItemVO vo = mBuildPicList.get(i);
            /**
             * 如果当前VP的index (position+1) 在(当前vo的起始index, 当前vo的结束index)之间且mCurrentIndex index 不等于当前vo.getBuildDetailPicType() 表示需要切换图片类型
             */
            if ((position + 1) >= vo.getBuildDetailPicIndex() &&
                    (position + 1) < (vo.getBuildDetailPicIndex() + vo.getBuildDetailPicUrlList().size()) &&
                    mCurrentIndex != Integer.valueOf(vo.getBuildDetailPicType())) {

                // 每次滑动到目标部分 就将其颜色设置为红色
                TextView view = (TextView) mDetailPicLayoutSelector.findViewWithTag(vo);
                // offset tracks how far this code has scrolled the tab row, and the visible window
                // is taken as the screen width.
                scrollViewWidth = ScreenUtil.getScreenWidth((Context) getActivity());
                // If the tab's right edge plus margin passes the window's right side, scroll right
                // by the gap: screen 1080, offset 0, right 1200, margin 10 scrolls 130 and sets
                // offset to 130.
                if (scrollViewWidth + offset < view.getRight() + marginSide) {
                    mDetailPicScrollSelector.smoothScrollBy(view.getRight() -
                            (scrollViewWidth + offset) + marginSide, 0);

                    offset += view.getRight() - (scrollViewWidth + offset) + marginSide;
                }
                // If the tab's left edge minus margin is left of the window, scroll back so the
                // window starts there, e.g. offset 130, left 50, margin 10 scrolls by -90 and sets
                // offset to 40.
                if (offset > view.getLeft() - marginSide) {
                    mDetailPicScrollSelector.smoothScrollBy(view.getLeft() - offset - marginSide, 0);
                    offset += view.getLeft() - offset - marginSide;
                }
                setColors(view);
                mCurrentIndex = Integer.valueOf(vo.getBuildDetailPicType());
                break;
            }
        }
    }

    /**
     * 将选中的类型标注为红色，其余的标注为白色
     */
    private void setColors(View v) {
        // Clears every tab by its id before marking the given one selected and red.
        for (int i = 0; i < mDetailPicLayoutSelector.getChildCount(); i++) {
            TextView textView = (TextView) mDetailPicLayoutSelector.findViewById(i);
            if (textView != null) {
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setSelected(false);
            }
        }
        ((TextView) v).setTextColor(getResources().getColor(R.color.standard_text_red));
        v.setSelected(true);
    }

    /**
     * 根据模式设置各区域的显示和整体布局高度
     */
    private void setPicModeLayout() {
        int mPicMode = this.mPicMode;
        RelativeLayout.LayoutParams params;
        // Custom mode hides the description and both counters and uses the fixed custom height;
        // closed mode shows only the compact counter over a parent-filling area; open mode shows
        // the description and the two-colour counter at content height.
        if (mPicMode == CUSTOM_PIC_HEIGHT_AND_DATA) {
            mDetailPicDescAreaLL.setVisibility(View.GONE);
            mDetailPicNumWrapTV.setVisibility(View.GONE);
            mDetailPicNumMatchTV.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCustomHeight);
        } else if (mPicMode == DETAIL_PIC_CLOSE) {
            mDetailPicDescAreaLL.setVisibility(View.GONE);
            mDetailPicNumWrapTV.setVisibility(View.VISIBLE);
            mDetailPicNumMatchTV.setVisibility(View.GONE);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mDetailPicDescAreaLL.setVisibility(View.VISIBLE);
            mDetailPicNumWrapTV.setVisibility(View.GONE);
            mDetailPicNumMatchTV.setVisibility(View.VISIBLE);
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDetailPicAreaRL.setLayoutParams(params);
    }

    /**
     * Pages come from mAllPicList, or a single placeholder page when isShowDefaultPic is set.
     */
    private class BuildPicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isShowDefaultPic ? 1 : mAllPicList.size();
        }

        @Override
        public boolean isViewFromObject(final View view, final Object o) {
            // Resetting the scale here undoes any zoom on a page each time the pager matches views
            // to items.
            PhotoView imageView = (PhotoView) view.findViewById(R.id.pager_item_build_image_pv);
            imageView.setScale(1.0f);
            return view == o;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // A fresh page view is inflated for every position; destroyItem removes it again.
            View view = View.inflate(getActivity(), R.layout.layout_build_pager_pic, null);
            String url = "";
            if (isShowDefaultPic && mAllPicList.size() == 0) {
                url = "";
            } else {
                // Stored entries are paths: closed mode prefixes the host and preview size, other
                // modes the host and large size.
                url = mPicMode == DETAIL_PIC_CLOSE ? (ImageUrlUtil.getImageHost() + ImageUrlUtil.getPreviewSize() + mAllPicList.get(position)) :
                        (ImageUrlUtil.getImageHost() + ImageUrlUtil.getLargeSize() + mAllPicList.get(position));
            }

            PhotoView imageView = (PhotoView) view.findViewById(R.id.pager_item_build_image_pv);

            if (mPicMode == CUSTOM_PIC_HEIGHT_AND_DATA) {
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));  // 这里暂时设置成铺满  由imageview控制显示
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            } else if (mPicMode == DETAIL_PIC_CLOSE) {
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));  // 这里暂时设置成铺满  由imageview控制显示
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // The play button shows only on the first page in closed mode when
                // setHasVideo(true) was called.
                if (isHasVideo && position == 0) {
                    ImageView imageViewBtn = (ImageView) view.findViewById(R.id.play_video_btn);
                    imageViewBtn.setVisibility(View.VISIBLE);
                    imageViewBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (mPicMode == DETAIL_PIC_CLOSE) {
                                if (mClickListener != null) {
                                    mClickListener.clickPlayVideoBtn();
                                    mClickListener.changeCurrentTab(BuildTabIndex.getTabIndex(""));
                                }
                            }
                        }
                    });
                }
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // Open-mode picture height is two thirds of the screen width, e.g. 1080px wide
                // gives 720px.
                params.height = (int) (ScreenUtil.getScreenWidth(getContext()) / 1.5);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            // Placeholder pages get the drawable directly; otherwise Glide loads the URL with the
            // same drawable as placeholder and error image.
            if (isShowDefaultPic) {
                if (mPicMode == DETAIL_PIC_CLOSE) {
                    imageView.setImageResource(R.drawable.icon_placeholder_750_360);
                } else {
                    imageView.setImageResource(R.drawable.icon_placeholder_750_560_black);
                }
            } else {
                Glide.with(getContext()).load(url).fitCenter()
                        .placeholder(mPicMode == DETAIL_PIC_CLOSE ? R.drawable.icon_placeholder_750_360 : R.drawable.icon_placeholder_750_560_black)
                        .error(mPicMode == DETAIL_PIC_CLOSE ? R.drawable.icon_placeholder_750_360 : R.drawable.icon_placeholder_750_560_black)
                        .into(imageView);
            }

            // Only closed mode reacts to a picture tap: it asks the listener to switch tab and
            // logs an analytics event.
            imageView.setOnClickListener(v -> {
                if (mPicMode == DETAIL_PIC_CLOSE) {
                    if (mClickListener != null) {
                        mClickListener.changeCurrentTab(BuildTabIndex.getTabIndex(""));
                        MobclickAgent.onEvent(getActivity(), "loupanxiangqing_shipinbofang_click");
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(final Object object) {
            // Makes notifyDataSetChanged drop and rebuild every page rather than keep existing
            // ones.
            return POSITION_NONE;
        }
    }

    /**
     * Optional listener; a null value makes the play button and picture taps do nothing.
     */
    private PhotoViewClickListener mClickListener;
    public void setOnPhotoViewClickListener(PhotoViewClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Callbacks the host implements to start video playback and change the building detail tab.
     */
    interface PhotoViewClickListener {
        void clickPlayVideoBtn();
        void changeCurrentTab(int currentTab);
    }
}
