/*
 * Shows a full-screen guide of three image pages in a ViewPager with a row of dot indicators, and
 * reveals a start button shortly after the last page is selected. Tapping the button opens city
 * selection and finishes the activity. onCreate runs setup in a fixed order: views must be bound
 * before the pages are built, and the page list must exist before the dots are made from its size.
 * A handler holding only a weak reference to the button does the delayed reveal, and leaving the
 * last page cancels it and hides the button again.
 */
package com.sohu.focus.live.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.base.BaseActivity;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.view.CityActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.guide_pager)
    protected ViewPager viewPager;
    @BindView(R.id.guide_ll_point)
    LinearLayout vg;
    @BindView(R.id.guide_start)
    TextView btnStart;

    private GuidePagerAdapter pagerAdapter;
    private List<View> guideViews;
    private ImageView[] pointViews;
    private ImageView pointView;
    private int[] guideImageIds;

    private StartButtonHandler delayHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullScreenFlags();
        setContentView(R.layout.activity_guide);
        bindViews();
        initPages();
        initPointIndicator();
    }

    private void applyFullScreenFlags() {
        // With immersive support the status and navigation bars are hidden and stay hidden through
        // touches; otherwise only the navigation bar is hidden, which the system shows again on
        // the next user touch.
        int flags = DeviceUtils.supportsImmersiveMode() ? View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }


    private void bindViews() {
        ButterKnife.bind(this, this);
        // Clears the first-run flag; on later launches it already reads false and nothing is
        // written.
        if (PreferenceHelper.getInstance().getBoolean("preference_first_enter_guide", true)) {
            PreferenceHelper.getInstance().putBoolean("preference_first_enter_guide", false);
        }
    }

    private void initPages() {
        // The default Handler constructor uses the current thread's looper, which here is the main
        // thread, so the delayed message runs on the UI thread.
        delayHandler = new StartButtonHandler();
        delayHandler.setTargetView(btnStart);

        guideImageIds = new int[]{R.drawable.img_guidepage_a, R.drawable.img_guidepage_b, R.drawable.img_guidepage_c};
        guideViews = new ArrayList<>();

        // One LayoutParams object is shared by all three page views.
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        for (int guide : guideImageIds) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(pagerParams);
            imageView.setImageResource(guide);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            guideViews.add(imageView);
        }

        // The adapter reads guideViews directly, so the list is filled before the adapter is set.
        pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }

    private void initPointIndicator() {
        // One dot per page, each 20 by 20 pixels with a 30 pixel right margin; the single params
        // object is shared, so setMargins inside the loop sets the same values each time.
        pointViews = new ImageView[guideViews.size()];
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(20, 20);
        for (int i = 0; i < guideViews.size(); i++) {
            pointView = new ImageView(this);
            pointParams.setMargins(0, 0, 30, 0);
            pointView.setLayoutParams(pointParams);
            pointViews[i] = pointView;
            // The first dot starts selected because the pager opens on page 0.
            if (i == 0) {
                pointView.setBackground(getResources().getDrawable(R.drawable.guide_point_s));
            } else {
                pointView.setBackground(getResources().getDrawable(R.drawable.guide_point_uns));
            }
            vg.addView(pointView);
        }
    }

    @OnClick({R.id.guide_start})
    void clickBtn() {
        openCityAndFinish();
    }

    private void openCityAndFinish() {
        CityActivity.naviToChooseCity(this);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Every dot is reset to unselected and only the one at position is marked selected. With three
     * pages, selecting position 2 posts message 0 to show the button after 200 ms; selecting 0 or
     * 1 removes any pending message and hides the button.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < guideViews.size(); i++) {
            pointViews[i].setBackgroundResource(R.drawable.guide_point_uns);
            if (i == position) {
                pointViews[i].setBackgroundResource(R.drawable.guide_point_s);
            }
        }
        if (position == guideViews.size() - 1) {
            delayHandler.sendEmptyMessageDelayed(0, 200);
        } else {
            delayHandler.removeMessages(0);
            btnStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return StringUtils.isNotEmpty(guideViews) ? guideViews.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page's key object is its own view, so identity comparison is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page views are built once in initPages and reused: they are only added to and
            // removed from the container here and in destroyItem, never recreated.
            View guideView = guideViews.get(position);
            container.addView(guideView);
            return guideView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guideViews.get(position));
        }
    }

    /**
     * Static and weakly referencing the button so that pending messages do not keep the activity
     * alive.
     */
    private static class StartButtonHandler extends Handler {
        WeakReference<TextView> targetView;

        public void setTargetView(TextView t) {
            targetView = new WeakReference<>(t);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 is the only message sent, and it shows the start button.
                case 0:
                    targetView.get().setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
