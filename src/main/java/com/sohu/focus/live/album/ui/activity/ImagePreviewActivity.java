/*
 * Shows a full-screen, swipeable preview of a list of ImageInfo entries, with a page-index title
 * and a selection toggle that edits a list of selected images. getData reads the intent extras and
 * must run before initView, which picks the list to page through (the intent list, or else
 * AlbumActivity.mImageInfoList), opens it at the requested image and wires the pager and
 * listeners. PreviewPagerAdapter loads each page with Glide, and PreviewChangeListener keeps the
 * title and check icon in step with the page. ChoiceClickListener flips selection flags on the
 * previewed entry and its match in mSelectedImageInfoList, capped by maxSize, and onBackPressed
 * returns that list as the result. The immersive-mode methods share isShowingTitleUi to hide and
 * show the header and footer bars.
 */
package com.sohu.focus.live.album.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.OnViewTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.base.BaseActivity;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Description:大图预览Activity
 */

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag used when the system bars report that they are visible again.
     */
    private static final String TAG = "ImagePreviewActivity";
    /**
     * 预览的图片详细信息
     */
    public static final String EXTRA_IMAGE_INFO = "ImageInfo";
    /**
     * 预览照片集合
     */
    public static final String EXTRA_IMAGE_INFO_LIST = "ImageInfoList";
    /**
     * 已经被选中的图片集合
     */
    public static final String EXTRA_SELECTED_IMAGE_LIST = "SelectImageList";
    /**
     * 最大可选图片数量
     */
    public static final String EXTRA_MAX_SIZE = "maxSize";
    /**
     * 新选中的图片
     */
    public static final String EXTRA_NEW_SELECTED_IMAGE_LIST = "NewSelectImageList";
    /**
     * ViewPager setAdapter的PagerAdapter
     */
    private PagerAdapter mPreviewPagerAdapter;
    /**
     * ViewPager的滑动监听
     */
    private ViewPager.OnPageChangeListener mPreviewChangeListener;
    /**
     * ViewPager对象完成大图预览以及左右翻页的功能
     */
    private ViewPager mPreviewViewPager;
    /**
     * 需要预览的图片详细信息
     */
    private ImageInfo mPreviewImageInfo;
    /**
     * 预览图片详细信息集合
     */
    private List<ImageInfo> mPreviewImageInfoList;
    /**
     * 已选择图片详细集合
     */
    private List<ImageInfo> mSelectedImageInfoList;
    /**
     * 照片单击事件监听
     */
    protected OnViewTapListener mOnPreviewTapListener = new OnViewTapListener() {
        // Attached to every page's PhotoView; its body is empty, so a tap on an image changes
        // nothing unless this protected field is replaced.
        @Override
        public void onViewTap(View view, float x, float y) {

        }
    };
    /**
     * 标题（图片序号）
     */
    private TextView mTitleView;
    /**
     * 选中按钮
     */
    private ImageView mChoiceImg;
    /**
     * 删除按钮
     */
    protected ImageView deleteImgView;
    /**
     * 选中按钮父级view
     */
    private RelativeLayout mChoiceLayout;
    /**
     * Top and bottom bars that the enter and exit animations move; initImmersiveMode pushes the
     * header down by the status bar height.
     */
    protected View mHeaderView;
    protected View mFooterView;

    /**
     * Cap on how many entries may be flagged selected; read from EXTRA_MAX_SIZE with a default of
     * 16 and compared in isBelowMax.
     */
    private int maxSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up first, then getData fills the fields that initView reads, so
        // this order must be kept.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        deleteImgView=findViewById(R.id.photo_zoom_delete);
        mHeaderView = findViewById(R.id.title);
        mFooterView = findViewById(R.id.footer_view);
        mChoiceLayout = (RelativeLayout) findViewById(R.id.choice_layout);
        getData();
        initView();
    }


    /**
     * 初始化沉浸模式
     */
    private void initImmersiveMode() {
        // Stays 0 if the reflective lookup below throws, in which case the header gets no top
        // margin.
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = NumberUtils.parseInt(field.get(o).toString(), 0);
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The cast requires the header's parent to be a RelativeLayout; the top margin keeps the
        // header below the status bar once the window draws under it.
        RelativeLayout.LayoutParams titleUILayoutParams = (RelativeLayout.LayoutParams) mHeaderView.getLayoutParams();
        titleUILayoutParams.setMargins(0, statusBarHeight, 0, 0);

        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears fullscreen and then lets the layout extend under the system bars, which is why
        // the header margin above is needed.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // SYSTEM_UI_FLAG_VISIBLE is 0, so this branch runs only when no system UI flag at
                // all is set; if the bars had been hidden, the flag flips back and both enter
                // animations start after 250 ms.
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    Log.i(TAG, "SYSTEM_UI_FLAG_VISIBLE");
                    if (!isShowingTitleUi) {
                        isShowingTitleUi = !isShowingTitleUi;
                        mHeaderView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHeaderView.startAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.top_enter_anim));
                            }
                        }, 250);
                        mFooterView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mFooterView.startAnimation(AnimationUtils.loadAnimation(ImagePreviewActivity.this, R.anim.bottom_enter_anim));
                            }
                        }, 250);
                    }
                }
            }
        });
    }

    /**
     * 控件初始化
     */
    protected void initView() {
        // The delete button is never shown in this screen.
        deleteImgView.setVisibility(View.GONE);
        mTitleView = (TextView) findViewById(R.id.photo_zoom_count);
        if (StringUtils.isNotEmpty(mPreviewImageInfoList)) {
            if (mPreviewImageInfo != null) {
                // indexOf relies on ImageInfo.equals; if the image is not in the list, indexOf
                // gives -1 and the title shows position 0.
                setPositionToTitle(mPreviewImageInfoList.indexOf(mPreviewImageInfo));
            } else {
                // With no requested image, the first entry becomes the previewed one, so the title
                // starts at 1.
                mPreviewImageInfo = mPreviewImageInfoList.get(0);
                setPositionToTitle(0);
            }
        } else {
            // Fallback to the album screen's static list; if that is null too, setPositionToTitle
            // does nothing and the adapter reports 0 pages.
            mPreviewImageInfoList = AlbumActivity.mImageInfoList;
            if (mPreviewImageInfo != null) {
                setPositionToTitle(mPreviewImageInfoList.indexOf(mPreviewImageInfo));
            }
        }

        mChoiceImg = (ImageView) findViewById(R.id.ckb_image_select);
        mChoiceLayout = (RelativeLayout) findViewById(R.id.choice_layout);
        // Initial check icon comes from the previewed entry's own flag, not from the selected
        // list.
        if (mPreviewImageInfo != null) {
            setChecked(mPreviewImageInfo.isSelected(), mChoiceImg);
        }
        //只是父布局拦截点击事件
        mChoiceLayout.setOnClickListener(new ChoiceClickListener());
        mPreviewViewPager = (ViewPager) findViewById(R.id.viewPager);
        mPreviewPagerAdapter = new PreviewPagerAdapter();
        mPreviewViewPager.setAdapter(mPreviewPagerAdapter);
        //预览图片在集合中时定位到该图片
        if (mPreviewImageInfo != null && mPreviewImageInfoList != null && mPreviewImageInfoList.contains(mPreviewImageInfo)) {
            int location = mPreviewImageInfoList.indexOf(mPreviewImageInfo);
            mPreviewViewPager.setCurrentItem(location);
        }
        mPreviewChangeListener = new PreviewChangeListener();
        mPreviewViewPager.setOnPageChangeListener(mPreviewChangeListener);
        findViewById(R.id.photo_zoom_back).setOnClickListener(this);
        //只是父布局拦截点击事件
        mChoiceLayout.setOnClickListener(new ChoiceClickListener());
    }

    protected void getData() {
        // The casts are unchecked; a missing extra leaves the field null.
        mPreviewImageInfo = (ImageInfo) getIntent().getSerializableExtra(EXTRA_IMAGE_INFO);
        mPreviewImageInfoList = (List<ImageInfo>) getIntent().getSerializableExtra(EXTRA_IMAGE_INFO_LIST);
        mSelectedImageInfoList = (List<ImageInfo>) getIntent().getSerializableExtra(EXTRA_SELECTED_IMAGE_LIST);
        maxSize = getIntent().getIntExtra(EXTRA_MAX_SIZE, 16);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_zoom_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Entries that were unchecked stay in this list with isSelected false, so the caller has
        // to filter by the flag.
        intent.putExtra(EXTRA_NEW_SELECTED_IMAGE_LIST, (Serializable) mSelectedImageInfoList);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        // Called after super.onBackPressed so the exit animation replaces the default transition
        // of the finishing activity.
        overridePendingTransition(R.anim.alpha_no_change, R.anim.preview_exit_anim);
    }

    /**
     * 是否显示标题List
     */
    private boolean isShowingTitleUi = true;

    private class PreviewChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The check icon is read from the entry in the preview list at the new position; the
            // selected list is not consulted.
            mChoiceLayout.setOnClickListener(null);
            setPositionToTitle(position);
            ImageInfo imageInfo = mPreviewImageInfoList.get(position);
            //选中状态切换
            setChecked(imageInfo.isSelected(), mChoiceImg);
            mChoiceLayout.setOnClickListener(new ChoiceClickListener());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class PreviewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPreviewImageInfoList == null ? 0 : mPreviewImageInfoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Resets zoom to 1 on every view the pager asks about, so a zoomed page is back at
            // normal scale when paged to again.
            PhotoView photoView = ((PhotoView) view.findViewById(R.id.iv_show_image));
            photoView.setScale(1);
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh layout is inflated per page and returned as the page key, which
            // isViewFromObject compares by identity and destroyItem removes.
            View view = View.inflate(ImagePreviewActivity.this, R.layout.preview_image_item, null);
            ImageInfo uri = mPreviewImageInfoList.get(position);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.iv_show_image);
            photoView.setOnViewTapListener(mOnPreviewTapListener);
            // Glide shows img_default while loading and img_error if the file fails to load.
            Glide.with(ImagePreviewActivity.this).load(uri.getImageFile()).placeholder(R.drawable.img_default).error(R.drawable.img_error).into(photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private class ChoiceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Below the cap, the entry's flag flips and either its match in the selected list is
            // given the same new value or a clone is appended. At the cap, only unchecking works:
            // with maxSize 9 and 9 flagged entries, tapping a checked image unchecks it and
            // tapping an unchecked one shows the toast.
            int currentItem = mPreviewViewPager.getCurrentItem();
            ImageInfo imageInfo = mPreviewImageInfoList.get(currentItem);
            if (isBelowMax()) {
                if (mSelectedImageInfoList.contains(imageInfo)) {
                    // The stored copy is set to the opposite of the preview entry's current flag
                    // before that flag flips, so both end up equal.
                    mSelectedImageInfoList.get(mSelectedImageInfoList.indexOf(imageInfo))
                            .setIsSelected(!imageInfo.isSelected());
                    imageInfo.setIsSelected(!imageInfo.isSelected());
                } else {
                    imageInfo.setIsSelected(!imageInfo.isSelected());
                    mSelectedImageInfoList.add(imageInfo.clone());
                }
                setChecked(imageInfo.isSelected(), mChoiceImg);
            } else {
                if (imageInfo.isSelected()) {
                    // This branch expects a checked preview entry to have a match in the selected
                    // list, found through equals.
                    mSelectedImageInfoList.get(mSelectedImageInfoList.indexOf(imageInfo))
                            .setIsSelected(!imageInfo.isSelected());
                    imageInfo.setIsSelected(!imageInfo.isSelected());
                    setChecked(imageInfo.isSelected(), mChoiceImg);
                } else {
                    Toast.makeText(getApplicationContext(), "最多可以选择" + maxSize + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Counts flagged entries rather than the list size, because unchecked entries stay in the
     * list: 10 entries with 2 unchecked give 8, and 8 < 9 is true when maxSize is 9.
     */
    private boolean isBelowMax() {
        int selectCount = 0;
        for (ImageInfo imageInfo : mSelectedImageInfoList) {
            if (imageInfo.isSelected()) {
                selectCount++;
            }
        }
        return selectCount < maxSize;
    }


    /**
     * 标题栏退出动画监听
     */
    private Animation.AnimationListener listner = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Immersive mode changes once the bars have animated out; the flag then records that
            // they are hidden.
            toggleImmersiveMode();
            isShowingTitleUi = !isShowingTitleUi;
        }
    };

    private void setTitleUiVisible() {
        // When the bars are shown, they animate out first; otherwise immersive mode is toggled at
        // once, and the bars come back through the system UI visibility listener.
        if (isShowingTitleUi) {
            Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_exit_anim);
            topAnimation.setAnimationListener(listner);
            mHeaderView.startAnimation(topAnimation);
            Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_exit_anim);
            mFooterView.startAnimation(bottomAnimation);
        } else {
            toggleImmersiveMode();
        }
    }

    /**
     * 切换沉浸模式
     */
    private void toggleImmersiveMode() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        int newUiOptions = uiOptions;
        // XOR flips all three flags together: from none set, one call sets all three and a second
        // call clears them again.
        newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        newUiOptions ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    private void setPositionToTitle(int position) {
        if (mPreviewImageInfoList != null) {
            // The position is 0-based but shown 1-based: position 2 in a list of 5 passes 3 and 5
            // to the image_index format.
            String text = String.format(getString(R.string.image_index), (position + 1), mPreviewImageInfoList.size());
            mTitleView.setText(text);
        }
    }


    private void setChecked(boolean isChecked, ImageView imageView) {
        if (isChecked) {
            // Sets the view's background, not its image content.
            imageView.setBackgroundResource(R.mipmap.image_selected);
        } else {
            imageView.setBackgroundResource(R.mipmap.image_unselected);
        }
    }
}
