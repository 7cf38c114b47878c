/*
 * Runs the first-launch guide: three full-screen images in a ViewPager with a row of dot
 * indicators, and a start button that opens the city picker and closes the guide. onCreate hides
 * the system UI, sets the layout, binds views, builds the pages and then builds the dots, in that
 * order, because the dots are sized from pageViews. Page changes move the highlighted dot, and on
 * the last page GuideHandler shows the start button 200 ms later while holding the button only
 * weakly.
 */
package com.sohu.focus.live.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.base.BaseActivity;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.view.CityActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guide_pager)
    protected ViewPager viewPager;
    @BindView(R.id.guide_ll_point)
    LinearLayout vg;
    @BindView(R.id.guide_start)
    TextView btnStart;

    private ImageView[] pointViews;
    private ImageView pointView;
    private GuideHandler handler;

    private GuidePagerAdapter pagerAdapter;

    private int[] guideImageIds;
    private List<View> pageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUi();
        setContentView(R.layout.activity_guide);
        bindViews();
        initPager();
        initPointViews();
    }

    private void hideSystemUi() {
        // With a navigation bar the screen goes immersive full screen; without one only the
        // hide-navigation flag is set.
        int uiVisibility = DeviceUtils.hasNavigationBar() ?
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE :
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(uiVisibility);
    }

    private void bindViews() {
        ButterKnife.bind(this, this);
        //记下已经进过引导页了
        if (PreferenceHelper.getInstance().getBoolean("preference_first_enter_guide", true)) {
            PreferenceHelper.getInstance().putBoolean("preference_first_enter_guide", false);
        }
    }

    private void initPager() {
        handler = new GuideHandler();
        handler.setTarget(btnStart);
        guideImageIds = new int[]{
                R.drawable.img_guidepage_a,
                R.drawable.img_guidepage_b,
                R.drawable.img_guidepage_c
        };
        pageViews = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Each page is a centred ImageView kept in pageViews, and the adapter reuses these same
        // views rather than creating new ones.
        int ln = guideImageIds.length;
        for (int i = 0; i < ln; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(guideImageIds[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            pageViews.add(imageView);
        }
        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    private void initPointViews() {
        pointViews = new ImageView[pageViews.size()];
        //创建小圆点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
        for (int i = 0; i < pageViews.size(); i++) {
            pointView = new ImageView(this);
            params.setMargins(0, 0, 30, 0);
            pointView.setLayoutParams(params);
            //得到每个小圆点的引用，用于滑动页面时，（onPageSelected）方法中更改它们的状态。
            pointViews[i] = pointView;
            //默认选中的是第一张图片，此时第一个小圆点是选中状态，其他不是。
            if (i == 0) {
                pointView.setBackground(getResources().getDrawable(R.drawable.guide_point_s));
            } else {
                pointView.setBackground(getResources().getDrawable(R.drawable.guide_point_uns));
            }
            //添加到布局里面显示
            vg.addView(pointView);
        }
    }

    @OnClick(R.id.guide_start)
    void clickBtn() {
        goToCity();
    }

    /**
     * 跳转到切换城市页
     */
    private void goToCity() {
        CityActivity.naviToChooseCity(this);
        finish();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Every dot is reset to unselected and only the one at index i is set selected; with three
        // pages and i = 1, dot 1 is highlighted and dots 0 and 2 are not.
        for (int j = 0; j < pageViews.size(); j++) {
            pointViews[j].setBackgroundResource(R.drawable.guide_point_uns);
            if (j == i) {
                pointViews[j].setBackgroundResource(R.drawable.guide_point_s);
            }
        }
        // Reaching the last page schedules message 0, which GuideHandler turns into showing
        // btnStart after 200 ms. Leaving that page cancels any pending message and hides the
        // button, so a quick swipe past the last page does not show it.
        if (i == pageViews.size() - 1) {
            handler.sendEmptyMessageDelayed(0, 200);
        } else {
            handler.removeMessages(0);
            btnStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Holds the start button through a WeakReference so pending delayed messages do not keep the
     * button alive; message 0 makes it visible and other messages are ignored.
     */
    private static class GuideHandler extends Handler {
        WeakReference<TextView> buttonRef;
        public void setTarget(TextView button) {
            buttonRef = new WeakReference<>(button);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    buttonRef.get().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count is the size of pageViews, or 0 when StringUtils.isNotEmpty rejects
            // the list.
            return StringUtils.isNotEmpty(pageViews) ? pageViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page's own view is added and returned as the key, which is why isViewFromObject
            // can compare by identity.
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same cached view so it can be added again when the pager returns to that
            // page.
            container.removeView(pageViews.get(position));
        }
    }
}
