/*
 * Binds one SecondHouseVO to a house list row. The constructor inflates the row layout and looks
 * up its views once, and setData refills them on every bind. setData loads the cover with Glide,
 * splits the total price into two text styles through showPrice, and joins room, area and
 * orientation into a detail line. It then rebuilds the tag chips through showTags and
 * getFeatureTag, and makes a tap open the second-hand house detail screen for the item's houseId.
 * A holder is reused for different items, so each bind overwrites every view it touches.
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
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class NearbyHousesHolder extends BaseViewHolder<SecondHouseVO> {

    protected TextView title;
    protected TextView detail;
    protected TextView price;
    protected TextView avgPrice;

    protected ImageView cover;
    protected LinearLayout tags;

    public NearbyHousesHolder(ViewGroup parent) {
        super(parent, R.layout.holder_secondhouse_more_houses);

        title = findView(R.id.sh_more_houses_title);
        detail = findView(R.id.sh_more_houses_detail);
        price = findView(R.id.sh_more_houses_price);
        avgPrice = findView(R.id.sh_more_houses_avgPrice);

        cover = findView(R.id.sh_more_houses_cover);

        tags = findView(R.id.sh_more_houses_tag);

    }

    @Override
    public void setData(final SecondHouseVO vo) {
        // The same drawable serves as placeholder while loading and as the error image, so the
        // cover shows it rather than a picture that never arrives.
        Glide.with(getContext())
                .load(vo.coverUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(cover);
        showPrice(vo.totalPrice);
        avgPrice.setText(vo.avgPrice);

        title.setText(vo.desc);
        detail.setText(vo.room + "/" + vo.area + "/" + vo.orientation);

        showTags(vo);

        // The listener is set again on every bind, so a tap opens the detail for the item bound
        // now, not one captured by an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecondHouseDetailActivity.showSecondHouseDetail(getContext(), vo.houseId);
            }
        });
    }

    /**
     * Every digit is gathered into one run and every other character into a second run placed
     * after it. The digits get the text_red_18sp style and the rest gets text_red_12sp. For
     * example, "350万" gives "350" styled over [0,3) and "万" over [3,4).
     */
    protected void showPrice(String _totalPrice) {
        String price = _totalPrice.replaceAll("[^0-9]", "").trim();
        String desc = _totalPrice.replaceAll("[0-9]", "").trim();

        final SpannableString spannable = new SpannableString(price + desc);
        // If the string has no digits, this span covers zero characters and the whole text takes
        // the second style.
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_18sp), 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_12sp), price.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.price.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * A null list hides the tag container. Otherwise the old chips are removed first, because the
     * container still holds those from the item this holder showed before. Null or empty names are
     * skipped, so a non-null list with no usable names leaves the container visible but empty.
     */
    protected void showTags(SecondHouseVO vo) {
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
     * Builds one chip in code. setTextSize without a unit is in sp, while the 22 right margin and
     * the 10/5 padding are raw pixels.
     */
    private View getFeatureTag(String name) {
        TextView featureTag = new TextView(getContext());
        featureTag.setText(name);
        featureTag.setTextColor(ContextCompat.getColor(getContext(), R.color.building_list_item_tag_gray));
        featureTag.setTextSize(11);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 22, 0);
        featureTag.setLayoutParams(lp);
        featureTag.setGravity(Gravity.CENTER);
        featureTag.setPadding(10, 5, 10, 5);
        featureTag.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_profile_feature_tag_bg));
        return featureTag;
    }

}
