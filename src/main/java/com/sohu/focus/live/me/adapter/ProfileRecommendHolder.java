/*
 * Binds one recommended building to a list row. setData fills the name, address and price text and
 * loads the cover image. It then rebuilds the row's tag strip from scratch: at most one
 * sale-status tag, followed by up to two property-type tags. getSaleStatusTag and getFeatureTag
 * build those tags in code with the same size, margin and padding. They differ only in text colour
 * and background.
 */
package com.sohu.focus.live.me.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.profile.model.UserRecommendBuildModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

/**
 * The holder is built once per row view and then rebound through setData, so every view it changes
 * has to be set again on each bind.
 */
public class ProfileRecommendHolder extends BaseViewHolder<UserRecommendBuildModel.DataBean.BuildingsBean> {

    private TextView name;
    private TextView location;
    private TextView price;
    private LinearLayout tags;
    private ImageView cover;

    public ProfileRecommendHolder(ViewGroup parent) {
        super(parent, R.layout.holder_profile_recommend);

        name = findView(R.id.profile_recommend_name);
        location = findView(R.id.profile_recommend_location);
        price = findView(R.id.profile_recommend_price);
        tags = findView(R.id.profile_recommend_tags);
        cover = findView(R.id.profile_recommend_cover);

    }

    @Override
    public void setData(UserRecommendBuildModel.DataBean.BuildingsBean data) {

        // nullToEmpty turns a missing field into an empty string, so a reused row shows blank text
        // instead of keeping the previous building's values.
        name.setText(StringUtils.nullToEmpty(data.getProjName()));
        location.setText(StringUtils.nullToEmpty(data.getProjAddress()));
        price.setText(StringUtils.nullToEmpty(data.getShowPriceDesc()));
        ((RequestBuilder) Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(ImageUrlUtil.getDefaultSize(), data.getProjPhotoUrl()))
                .placeholder(R.drawable.icon_placeholder_220_165)).into(cover);

        // Tags are added in code rather than inflated. Without this clear, each rebind of a reused
        // row would append to the tags left by the earlier binding.
        tags.removeAllViews();
        // 0: not yet on sale, 1: on sale, 2: sold out
        switch (data.getSaleStatus()) {
            // Any status other than 0, 1 or 2 adds no status tag, and the strip then starts with
            // the property-type tags.
            case 0:
                tags.addView(getSaleStatusTag("待售", R.color.sale_status_pre_text, Color.rgb(226, 248, 255)));
                break;
            case 1:
                tags.addView(getSaleStatusTag("在售", R.color.sale_status_on_text, Color.rgb(226, 255, 230)));
                break;
            case 2:
                tags.addView(getSaleStatusTag("售罄", R.color.sale_status_no_text, Color.rgb(237, 237, 237)));
                break;
            default:
                break;
        }

        // This caps the row at two property-type tags. A list of 2 adds both; a list of 4 takes
        // size() >= 3 and adds only indexes 0 and 1. A null list adds none.
        if (data.getPropertyTypeDesc() != null) {
            if (data.getPropertyTypeDesc().size() < 3) {
                for (String tag : data.getPropertyTypeDesc()) {
                    tags.addView(getFeatureTag(tag));
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    tags.addView(getFeatureTag(data.getPropertyTypeDesc().get(i)));
                }
            }
        }

    }

    /**
     * color is a colour resource id and is resolved through ContextCompat. background is an
     * already packed colour int, such as the Color.rgb values passed from setData.
     */
    private View getSaleStatusTag(String name, int color, int background) {
        TextView textView = new TextView(getContext());
        textView.setText(name);
        textView.setTextColor(ContextCompat.getColor(getContext(), color));
        // setTextSize(float) is in scaled pixels. The margin and padding values below are raw
        // pixels, so they do not scale with screen density.
        textView.setTextSize(11);


        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        param.setMargins(0, 0, 8, 0);
        textView.setLayoutParams(param);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(5, 2, 2, 5);
        textView.setBackgroundColor(background);

        return textView;
    }

    /**
     * Uses the same size, margin, padding and gravity as the sale-status tag, but both the text
     * and background colours come from resources.
     */
    private View getFeatureTag(String name) {
        TextView textView = new TextView(getContext());
        textView.setText(name);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.building_list_item_tag_gray));
        textView.setTextSize(11);


        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        param.setMargins(0, 0, 8, 0);
        textView.setLayoutParams(param);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(5, 2, 2, 5);
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_profile_feature_tag_bg));

        return textView;
    }
}
