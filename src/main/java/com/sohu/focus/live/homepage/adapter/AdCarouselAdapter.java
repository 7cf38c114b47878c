/*
 * Binds a list of ad items to image cells: each cell loads its item's first image with Glide, and
 * tapping it opens the item's first link in the in-app web view. The list passed to the
 * constructor is kept as the same object rather than copied, so later changes to it appear only
 * after the owner notifies the adapter.
 */
package com.sohu.focus.live.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.model.AdItem;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.ArrayList;

public class AdCarouselAdapter extends RecyclerView.Adapter<AdCarouselAdapter.AdCarouselHolder> {
    private ArrayList<AdItem> adCarouselModelList;
    private Context context;

    public AdCarouselAdapter(Context context, ArrayList<AdItem> adCarouselModelList) {
        this.context = context;
        this.adCarouselModelList = adCarouselModelList;
    }

    @Override
    public AdCarouselAdapter.AdCarouselHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdCarouselAdapter.AdCarouselHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_carousel_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final AdCarouselAdapter.AdCarouselHolder holder, final int position) {
        // Only index 0 of the image list is read, so every item needs at least one image entry or
        // get(0) throws during binding.
        Glide.with(context).load(adCarouselModelList.get(position).getImg().get(0).getContent()).into(holder.ivAdCarousel);
        // The listener captures the position from bind time and reads the link list only when
        // tapped, again taking just its first entry.
        holder.ivAdCarousel.setOnClickListener(v -> {
            WebViewParams params = new WebViewParams.Builder()
                    .url(adCarouselModelList.get(position).getLink().get(0).getContent())
                    .build();
            FocusWebViewActivity.naviToWebView(context, params);
        });
    }

    @Override
    public int getItemCount() {
        return adCarouselModelList.size();
    }


    protected static class AdCarouselHolder extends RecyclerView.ViewHolder {

        ImageView ivAdCarousel;

        public AdCarouselHolder(View itemView) {
            super(itemView);
            ivAdCarousel = itemView.findViewById(R.id.ivAdCarousel);
        }
    }
}
