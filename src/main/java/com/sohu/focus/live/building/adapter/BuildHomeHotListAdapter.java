/*
 * Binds hot-building entries into cards. Each bind sizes the card's image area from the screen
 * width, builds the photo URL, loads it with Glide, and sets the project name and price text. The
 * height is recomputed on every bind and applied to both the image and its surrounding area, so
 * the two always match.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BuildHomeHotListAdapter extends RecyclerArrayAdapter {
    public BuildHomeHotListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotBuildViewHolder(parent);
    }

    private class HotBuildViewHolder extends BaseViewHolder<BuildHomeInfoModel.BuildHomeHotBuildData> {
        ImageView mHotBuildImgIV;
        TextView mHotBuildPriceTV;
        TextView mHotBuildNameTV;
        RelativeLayout mHotBuildImageAreaRL;

        public HotBuildViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hot_build_list);
            mHotBuildImgIV = $(R.id.hot_build_img);
            mHotBuildPriceTV = $(R.id.hot_build_price);
            mHotBuildNameTV = $(R.id.hot_build_name);
            mHotBuildImageAreaRL = $(R.id.hot_build_image_area);
        }

        @Override
        public void setData(final BuildHomeInfoModel.BuildHomeHotBuildData data) {
            if (data != null) {
                mHotBuildNameTV.setText(data.getProjName());
                // The height is three-eighths of the screen width minus three small margins. For
                // example, a 1080 px screen with a 30 px margin gives (1080 − 90) × 3 / 8 = 371
                // px.
                int imgHeight = (ScreenUtil.getScreenWidth(getContext()) - (int) getContext().getResources().getDimension(R.dimen.margin_small_xxxxx) * 3) * 3 / 8;
                // A non-positive result falls back to a fixed dimension, and the same fallback is
                // used for the area below.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        imgHeight > 0 ? imgHeight : (int) getContext().getResources().getDimension(R.dimen.video_small_view_height));
                mHotBuildImgIV.setLayoutParams(params);


                // The area gets LinearLayout params and the image gets RelativeLayout params, so
                // their parents must be a LinearLayout and a RelativeLayout respectively.
                LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        imgHeight > 0 ? imgHeight : (int) getContext().getResources().getDimension(R.dimen.video_small_view_height));
                mHotBuildImageAreaRL.setLayoutParams(areaParams);
                String imgHeader = "";
                if (StringUtils.isEmpty(data.getProjPhotoPath())){
                    imgHeader = "";
                }else{
                    // Relative photo paths are prefixed with the image host
                    if (!data.getProjPhotoPath().contains("http") && !data.getProjPhotoPath().contains("https")){
                        imgHeader = "https://t1.images.example"+data.getProjPhotoPath();
                    }else{
                        imgHeader = data.getProjPhotoPath();
                    }
                }
                // An empty URL shows a square placeholder, which differs from the one Glide shows
                // while loading or on error.
                if (StringUtils.isNotEmpty(imgHeader)) {
                    Glide.with(mContext).load(imgHeader)
                            .placeholder(R.drawable.icon_placeholder_330_225)
                            .error(R.drawable.icon_placeholder_330_225)
                            .into(mHotBuildImgIV);
                } else {
                    mHotBuildImgIV.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_placeholder_373_373));
                }
                // A missing price description is shown as blank text.
                mHotBuildPriceTV.setText(StringUtils.isNotEmpty(data.getPriceDesc()) ? data.getPriceDesc() : "");
            }
        }
    }
}
