/*
 * Shows one ad in the home header's big-ad layout: the constructor inflates that layout, hides its
 * span view and looks up the title, image and clickable container once, and setData puts the ad's
 * input text in the title, loads its image with Glide and makes the container open the ad's link
 * in the in-app web view.
 */
package com.sohu.focus.live.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

public class AdViewHolder1 extends BaseViewHolder<NewAdModel> {
    private TextView tvAdTitle;
    private ImageView ivAdImage;
    private LinearLayout llAd2;

    public AdViewHolder1(ViewGroup parent) {
        super(parent, R.layout.header_home_big_ad_2);
        findView(R.id.header_home_big_ad_2_span).setVisibility(View.GONE);
        tvAdTitle = findView(R.id.header_home_big_ad_2_text);
        ivAdImage = findView(R.id.header_home_big_ad_2_image);
        llAd2 = findView(R.id.llAd2);
    }

    @Override
    public void setData(NewAdModel data) {
        tvAdTitle.setText(data.getInput());
        Glide.with(getContext()).load(data.getImageUrl()).into(ivAdImage);
        // The listener is replaced on each bind and captures this ad, so a recycled holder always
        // opens the link of the ad bound to it last.
        llAd2.setOnClickListener(view ->
                FocusWebViewActivity.naviToWebView(getContext(),
                        new WebViewParams.Builder().url(data.getLinkUrl()).build())
        );
    }
}
