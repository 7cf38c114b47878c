/*
 * Shows a three-page first-run guide. onCreate binds the views, clears the first-enter preference,
 * builds one full-size ImageView per drawable, then adds a matching row of indicator dots. The
 * pager adapter serves the views from viewList. The activity, as page listener, keeps the dots in
 * step with the selected page. Reaching the last page posts a delayed message that reveals the
 * start button, and leaving it cancels that message and hides the button; tapping start opens city
 * selection and finishes the guide.
 */
package com.sohu.focus.live.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.base.BaseActivity;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.view.CityActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OneGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.guide_pager)
    protected ViewPager viewPager;

    @BindView(R.id.guide_ll_point)
    LinearLayout pointContainer;

    @BindView(R.id.guide_start)
    TextView btnStart;

    private List<View> viewList;

    private ImageView[] pointArray;

    private int[] imageArray;

    private ImageView iv_point;

    private ViewPagerAdapter mViewPagerAdapter;

    private DelayShowHandler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSystemStatusBarState();
        setContentView(R.layout.activity_guide);
        // Order matters: init binds btnStart and viewPager, which initViewPager uses, and
        // initPoint sizes its dot array from the viewList that initViewPager builds.
        init();
        initViewPager();
        initPoint();
    }

    private void setSystemStatusBarState() {
        boolean isFullScreen = DeviceUtils.isFullScreen();
        // Full-screen devices hide both status and navigation bars in immersive mode; other
        // devices only hide the navigation bar.
        int uiOptions = isFullScreen ? (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) :
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    private void init() {
        ButterKnife.bind(this, this);

        // Once this writes false, SplashActivity, which reads the same key with default true, no
        // longer routes to the guide on later launches.
        if (PreferenceHelper.getInstance().getBoolean("preference_first_enter_guide", true)) {
            PreferenceHelper.getInstance().putBoolean("preference_first_enter_guide", false);
        }
    }

    private void initViewPager() {
        // The handler must exist before any page change, since onPageSelected posts to it and
        // removes messages from it.
        myHandler = new DelayShowHandler();
        myHandler.setTargetView(btnStart);

        imageArray = new int[]{R.drawable.img_guidepage_a,R.drawable.img_guidepage_b,R.drawable.img_guidepage_c};
        viewList = new ArrayList<>();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < imageArray.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            iv.setImageResource(imageArray[i]);
            // CENTER draws each image at its own size in the middle of the page, without scaling.
            iv.setScaleType(ImageView.ScaleType.CENTER);
            viewList.add(iv);
        }

        mViewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(mViewPagerAdapter);
        // With this activity as listener, every page change goes through onPageSelected to update
        // the dots and the start button.
        viewPager.setOnPageChangeListener(this);
    }

    private void initPoint() {
        pointArray = new ImageView[viewList.size()];
        // One 20x20 pixel params object is shared by all dots; setMargins gives each a 30 pixel
        // right gap.
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(20, 20);

        for(int i = 0; i < viewList.size(); i++) {
            iv_point = new ImageView(this);
            mParam.setMargins(0, 0, 30, 0);
            iv_point.setLayoutParams(mParam);
            pointArray[i] = iv_point;
            // The first dot starts selected to match the pager's initial page 0.
            if (i == 0) {
                iv_point.setBackground(getResources().getDrawable(R.drawable.guide_point_s));
            } else {
                iv_point.setBackground(getResources().getDrawable(R.drawable.guide_point_uns));
            }
            pointContainer.addView(iv_point);
        }
    }

    @OnClick(R.id.guide_start)
    void clickBtn() {
        jumpToChooseCityActivity();
    }

    private void jumpToChooseCityActivity() {
        // finish removes the guide, so going back from city selection does not return here.
        CityActivity.naviToChooseCity(this);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

    @Override
    public void onPageSelected(int i){
        // Every dot is reset to unselected, and then only the one at the selected index is marked.
        // For example, selecting page 2 of 3 leaves dots 0 and 1 unselected and marks dot 2.
        for (int index = 0; index < viewList.size(); index++) {
            pointArray[index].setBackgroundResource(R.drawable.guide_point_uns);
            if (index == i ) {
                pointArray[index].setBackgroundResource(R.drawable.guide_point_s);
            }
        }
        // Only the last page (index 2 of 3) posts message 0 with a 200 ms delay. Any other page
        // removes a still-pending message, so the button cannot appear late, and hides the button.
        if (i == viewList.size() - 1) {
            myHandler.sendEmptyMessageDelayed(0, 200);
        } else {
            myHandler.removeMessages(0);
            btnStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i){}

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports one page per guide view, or 0 when StringUtils.isNotEmpty rejects viewList.
            if (StringUtils.isNotEmpty(viewList)) {
                return viewList.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each item object is the page view itself, because instantiateItem returns the view
            // it adds, so an identity check is enough.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same cached view; it stays in viewList and is added again if the pager
            // re-creates that page.
            container.removeView(viewList.get(position));
        }
    }

    /**
     * Static and holding only a WeakReference, so a pending delayed message does not keep the
     * button strongly reachable.
     */
    private static class DelayShowHandler extends Handler {
        WeakReference<TextView> targetView;

        public void setTargetView(TextView targetView) {
            this.targetView = new WeakReference<>(targetView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 0, posted by onPageSelected, makes the start button visible.
            if (msg.what == 0) {
                targetView.get().setVisibility(View.VISIBLE);
            }
        }
    }
}
