/*
 * Binds a prepared HouseTypeItemVO into the same house type card layout, showing its name, price,
 * image, sold-out and prime markers, and feature chips. Unlike the list holder, the values arrive
 * already formatted, so setData mostly copies them, adding only the 约 prefix when the price has
 * digits and the city setting calls for it. Each bind clears the feature container before
 * getTagView adds one blue rounded chip per non-empty feature.
 */
package com.sohu.focus.live.building.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.VO.HouseTypeItemVO;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class HouseTypeViewHolder extends BaseViewHolder<HouseTypeItemVO> {
    TextView name;
    TextView price;
    ImageView img;
    FlowLayout container;
    ImageView saleOut;
    ImageView prime;

    public HouseTypeViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_house_type);
        name = $(R.id.house_type_name);
        price = $(R.id.house_type_price);
        img = $(R.id.house_type_img);
        container = $(R.id.status_contain);
        saleOut = $(R.id.sale_out_img);
        prime = $(R.id.prime_img);

    }

    @Override
    public void setData(HouseTypeItemVO item) {
        if (item == null) {
            return;
        }
        name.setText(item.getHouseTypeName());
        // Keeping only digits tests whether the price is numeric: 350万/套 leaves 350 and may get 约,
        // while 价格待定 leaves nothing and never does; the shown text is still the original.
        String priceValue = item.getHouseTypePrice().replaceAll("[^0-9]","").trim();
        String prefix = LocationManager.INSTANCE.getCurrentCityShowAbout()&&priceValue.length()>0?"约":"";
        price.setText(prefix+item.getHouseTypePrice());
        Glide.with(getContext()).load(item.getHouseTypeImg()).placeholder(R.drawable.icon_placeholder_220_165).error(R.drawable.icon_placeholder_220_165).into(img);

        container.removeAllViews();
        // Sold-out is detected from the display status text 售罄; any other status hides the marker.
        if (item.getHouseTypeStatus().equals("售罄")) {
            saleOut.setVisibility(View.VISIBLE);
        }else{
            saleOut.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(item.getFeatures())){
            for (String s : item.getFeatures()) {
                if ( StringUtils.isNotEmpty(s)) {
                    container.addView(getTagView(s));
                }
            }
        }
        if (item.isPrime()) {
            prime.setVisibility(View.VISIBLE);
        }else{
            prime.setVisibility(View.GONE);
        }
    }
    /**
     * Padding is 4 dp horizontally and 2 dp vertically, converted with the application context,
     * and CornerUtils rounds all corners with radius argument 4 over the light blue fill.
     */
    private View getTagView(String item) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(11f);
        textView.setPadding(ScreenUtil.dpToPx(FocusApplication.getInstance(), 4),ScreenUtil.dpToPx(FocusApplication.getInstance(),2),ScreenUtil.dpToPx(FocusApplication.getInstance(),4),ScreenUtil.dpToPx(FocusApplication.getInstance(),2));
        textView.setTag(item);
        textView.setBackgroundColor(android.graphics.Color.parseColor("#EFF5FF"));
        textView.setTextColor(android.graphics.Color.parseColor("#558FFF"));
        CornerUtils.setCorner(textView, CornerType.ALL,4);
        textView.setText(item);
        return textView;
    }
}
