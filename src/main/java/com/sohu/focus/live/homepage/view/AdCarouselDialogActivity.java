/*
 * Full-screen ad carousel shown as a dialog-styled activity. It reads the AdItem list from the
 * "adCarousel" intent extra, feeds it to AdCarouselAdapter inside a Carousel, and adds a dot
 * indicator pinned to the bottom centre. Closing, by back or the close button, hides the indicator
 * and then finishes with the reverse transition.
 */
package com.sohu.focus.live.homepage.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.adapter.AdCarouselAdapter;
import com.sohu.focus.live.homepage.model.AdItem;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.widget.carousel.Carousel;
import com.sohu.focus.live.widget.carousel.IndicatorView;

import java.util.ArrayList;

public class AdCarouselDialogActivity extends AppCompatActivity {
    private ArrayList<AdItem> adCarouselModelList = new ArrayList<>();
    private Carousel vpAdCarousel;
    private AdCarouselAdapter adCarouselAdapter;
    private IndicatorView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_carousel_dialog);
        // Requires the launching intent to carry extras with an ArrayList<AdItem> under
        // "adCarousel". The default empty list initializer is overwritten here.
        adCarouselModelList = (ArrayList<AdItem>) getIntent().getExtras().getSerializable("adCarousel");
        vpAdCarousel = findViewById(R.id.vpAdCarousel);
        adCarouselAdapter = new AdCarouselAdapter(this, adCarouselModelList);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 12dp bottom margin is converted to pixels for the current screen density.
        layoutParams.bottomMargin = ScreenUtil.dpToPx(this, 12.0F);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicator = new IndicatorView(this)
                .setRadius(7.0F)
                .setParams(layoutParams)
                .setNormalColor(Color.WHITE)
                .setSelectedColor(Color.parseColor("#FF4D4D"));
        vpAdCarousel.setIndicator(indicator)
                .setAutoTurningTime(3000L) // 设置自动播放时间间隔
                .setAdapter(adCarouselAdapter);
        // Called after the carousel is wired up, so any postponed shared-element enter transition
        // begins with content in place.
        supportStartPostponedEnterTransition();
        // The close button reuses onBackPressed, so both exits follow the same path.
        findViewById(R.id.tvClose).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Hides the indicator before the return transition so the dots do not appear during the
        // exit animation.
        indicator.setVisibility(View.INVISIBLE);
        supportFinishAfterTransition();
    }
}
