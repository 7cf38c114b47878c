/*
 * Cell for one house listing bean: the constructor inflates the marketing layout and finds its
 * image, title, subtitle and tag views, and setData fills them, returning early on a null bean.
 */
package com.sohu.focus.live.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.model.HomePageHouseBean;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class HomeMarketingHolder extends BaseViewHolder<HomePageHouseBean> {

    ImageView icon;
    TextView title;
    TextView subTitle;
    TextView tag;

    public HomeMarketingHolder(ViewGroup parent) {
        super(parent, R.layout.item_marketing);
        icon = (ImageView) findView(R.id.icon);
        title = (TextView) findView(R.id.title);
        subTitle = (TextView) findView(R.id.sub_title);
        tag = (TextView) findView(R.id.tag);
    }

    @Override
    public void setData(HomePageHouseBean data) {
        if (data == null) return;
        // A null picture URL sets the placeholder directly without calling Glide; otherwise Glide
        // shows the same placeholder while loading and on failure.
        if (data.getPicUrl() == null) {
            icon.setImageResource(R.drawable.icon_placeholder_330_225);
        } else {
            Glide.with(getContext())
                    .load(data.getPicUrl())
                    .placeholder(R.drawable.icon_placeholder_330_225)
                    .error(R.drawable.icon_placeholder_330_225)
                    .into(icon);
        }
        title.setText(data.getTitle());
        subTitle.setText(data.getDesc());
        // Only the first tag is displayed. The tag view is hidden when the tag list fails the
        // StringUtils.isNotEmpty check, so a recycled cell doesn't keep an old tag.
        if (StringUtils.isNotEmpty(data.getTags())) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(data.getTags().get(0));
        } else {
            tag.setVisibility(View.GONE);
        }
    }
}
