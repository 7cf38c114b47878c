/*
 * Shows one big ad in the home page header. createView inflates the layout, bindViews keeps its
 * image and text views, and onViewAttached fills them from the ad set through setAdModel and wires
 * the click. A subclass reuses all of this by passing its own type, slot id and views through the
 * protected constructor and bindViews.
 */
package com.sohu.focus.live.homepage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.databinding.HeaderHomeBigAd1Binding;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;

/**
 * The home page's first big ad (slot 222392, type 6): its picture and text; a tap opens its link
 * and is counted.
 */
public class BigAd1HeaderView extends BaseHeaderView {

    private HomePageFragment fragment;
    private final String posId;
    private NewAdModel adModel;
    private ImageView image;
    private TextView text;

    public BigAd1HeaderView(HomePageFragment fragment) {
        this(fragment, 6, "222392");
    }

    protected BigAd1HeaderView(HomePageFragment fragment, int type, String posId) {
        this.fragment = fragment;
        this.posId = posId;
        setType(type);
    }

    public void setAdModel(NewAdModel adModel) {
        this.adModel = adModel;
    }

    @Override
    public View createView(ViewGroup parent) {
        HeaderHomeBigAd1Binding binding = HeaderHomeBigAd1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return bindViews(binding.getRoot(), binding.roundIvAdImage, binding.tvAdDesc);
    }

    /**
     * Subclasses call this from their own createView so that onViewAttached can fill whichever
     * layout they inflated.
     */
    protected View bindViews(View root, ImageView image, TextView text) {
        this.image = image;
        this.text = text;
        return root;
    }

    @Override
    public void onViewAttached(View view) {
        // The ad is copied to a local so the click acts on the ad bound here, even if setAdModel
        // changes it later. With no ad, the view keeps what it showed before.
        final NewAdModel ad = adModel;
        if (ad == null) {
            return;
        }
        text.setText(ad.getInput());
        Glide.with(view.getContext()).load(ad.getImageUrl())
                .placeholder(R.drawable.icon_placeholder_750_220)
                .error(R.drawable.icon_placeholder_750_220)
                .into(image);
        view.setOnClickListener(v -> {
            // With an empty link the tap does nothing, so the ad is neither opened nor counted.
            if (ad.getLinkUrl().isEmpty()) {
                return;
            }
            FocusWebViewActivity.naviToWebView(fragment.getActivity(), new WebViewParams.Builder().url(ad.getLinkUrl()).build());
            AdStatistics.reportClick(FocusApplication.getInstance().getCurrentCityId() + "", posId);
            ad.pingClick();
        });
    }

    @Override
    protected void onDestroy() {
        // After this, onViewAttached returns early because no ad is set.
        adModel = null;
        fragment = null;
    }
}
