/*
 * Binds one OnRentHouseVO to a rental list row. The constructor inflates the layout and initView
 * looks up the six views; setData then fills them on every bind. setData loads the cover with
 * Glide and splits the price into a large digit run and a smaller unit run. It also sets pay type,
 * title and a room/area/orientation line, then rebuilds the tags with single-line AutoHideTextView
 * chips. A tap parses houseId to an int and opens the second-hand house detail screen.
 */
package com.sohu.focus.live.secondhouse.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.newsecondhouse.AutoHideTextView;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.secondhouse.model.rent.OnRentHouseVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class OnRentHouseHolder extends BaseViewHolder<OnRentHouseVO> {

    private ImageView cover;
    private TextView title;
    private TextView detail;
    private TextView price;
    private TextView payType;
    private LinearLayout tags;

    public OnRentHouseHolder(ViewGroup parent) {
        super(parent, R.layout.holder_onrent_house);
        // initView runs inside the constructor, so every field is set before the first setData
        // call.
        initView();
    }

    private void initView() {
        cover = findView(R.id.second_onRent_cover);
        title = findView(R.id.second_onRent_title);
        detail = findView(R.id.second_onRent_detail);
        price = findView(R.id.second_onRent_rentPrice);
        payType = findView(R.id.second_onRent_payType);
        tags = findView(R.id.second_onRent_tag);
    }

    @Override
    public void setData(final OnRentHouseVO vo) {
        // The placeholder doubles as the error image, so a failed or pending load shows it in
        // place of the picture.
        Glide.with(getContext())
                .load(vo.coverUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(cover);
        showPrice(vo.totalPrice);
        payType.setText(vo.payType);
        title.setText(vo.desc);
        detail.setText(vo.room + "/" + vo.area + "/" + vo.orientation);
        showTags(vo);

        // The listener is replaced on each bind so it captures the current vo rather than one from
        // an earlier bind of this recycled holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // houseId is a String on this model; NumberUtils.parseInt with default argument 0
                // turns it into the int the detail screen takes.
                SecondHouseDetailActivity.showSecondHouseDetail(getContext(), NumberUtils.parseInt(vo.houseId, 0));
            }
        });
    }

    /**
     * All digits are collected ahead of all other characters; the digits get text_red_18sp and the
     * remainder text_red_12sp. For example, "4500元/月" gives "4500" styled over [0,4) and "元/月"
     * over [4,7).
     */
    private void showPrice(String _totalPrice) {
        String price = _totalPrice.replaceAll("[^0-9]", "").trim();
        String desc = _totalPrice.replaceAll("[0-9]", "").trim();

        final SpannableString spannable = new SpannableString(price + desc);
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_18sp), 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_12sp), price.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.price.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * A null tag list hides the container. Otherwise old chips are cleared first, because the
     * reused holder still holds the previous item's chips, and null or empty names are skipped.
     */
    private void showTags(OnRentHouseVO vo) {
        if (null == vo.tags) {
            tags.setVisibility(View.GONE);
        } else {
            tags.setVisibility(View.VISIBLE);
            tags.removeAllViews();
            for (String name : vo.tags) {
                if (name != null && !name.equals("")) {
                    tags.addView(getFeatureTag(name));
                }
            }
        }
    }

    /**
     * Each chip is capped at one line and fills the container's height (MATCH_PARENT), centred
     * vertically. The 8 right margin and the 10/5 padding are pixels, while the text size 11 is in
     * sp.
     */
    private View getFeatureTag(String name) {
        AutoHideTextView featureTag = new AutoHideTextView(getContext());
        featureTag.setMaxLines(1);
        featureTag.setText(name);
        featureTag.setTextColor(ContextCompat.getColor(getContext(), R.color.building_list_item_tag_gray));
        featureTag.setTextSize(11);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 8, 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        featureTag.setLayoutParams(lp);
        featureTag.setGravity(Gravity.CENTER);
        featureTag.setPadding(10, 5, 10, 5);
        featureTag.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_profile_feature_tag_bg));
        return featureTag;
    }


}
