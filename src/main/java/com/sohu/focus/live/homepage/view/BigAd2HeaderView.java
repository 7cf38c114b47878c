package com.sohu.focus.live.homepage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.databinding.HeaderHomeBigAd2Binding;

/**
 * The home page's second big ad (slot 222393, type 7), shown and opened as the first.
 */
public class BigAd2HeaderView extends BigAd1HeaderView {

    public BigAd2HeaderView(HomePageFragment fragment) {
        super(fragment, 7, "222393");
    }

    @Override
    public View createView(ViewGroup parent) {
        HeaderHomeBigAd2Binding binding = HeaderHomeBigAd2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return bindViews(binding.getRoot(), binding.headerHomeBigAd2Image, binding.headerHomeBigAd2Text);
    }
}
