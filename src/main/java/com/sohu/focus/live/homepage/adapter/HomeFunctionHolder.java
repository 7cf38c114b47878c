/*
 * Inner grid cell for one entry bean: the constructor inflates the cell layout and finds its icon,
 * title and hot badge, and setData fills them, leaving the views untouched when the bean is null.
 */
package com.sohu.focus.live.homepage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.model.HomePageDirectoryBean;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class HomeFunctionHolder extends BaseViewHolder<HomePageDirectoryBean> {

    ImageView icon;
    TextView title;
    ImageView hot;

    public HomeFunctionHolder(ViewGroup parent) {
        super(parent, R.layout.item_recommend_entrance);
        icon = (ImageView) findView(R.id.icon);
        title = (TextView) findView(R.id.text);
        hot = (ImageView) findView(R.id.iv_hot);
    }

    @Override
    public void setData(HomePageDirectoryBean data) {
        if (data == null) return;
        // The same round placeholder is shown while loading and on failure.
        Glide.with(getContext())
                .load(data.getImageUrl())
                .placeholder(R.drawable.icon_placeholder_86_86_round)
                .error(R.drawable.icon_placeholder_86_86_round)
                .into(icon);
        title.setText(data.getTitle());
        // Only a hot value of exactly 1 shows the badge; any other value hides it with GONE, so a
        // recycled cell doesn't keep an old badge.
        hot.setVisibility(data.getHot() == 1 ? View.VISIBLE : View.GONE);

    }
}
