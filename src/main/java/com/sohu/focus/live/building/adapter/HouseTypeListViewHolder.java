/*
 * Binds one house layout record into the house type card: a composed title, a price, an image,
 * prime and sold-out markers, and feature tags. setData builds the title from room counts, an area
 * and the layout name. It formats the price with an optional 约 prefix taken from the current city
 * setting, resolves relative photo paths against a fixed image base, and loads the image with
 * Glide. Feature codes from a comma-separated field are mapped to names and added as gray tags
 * through getTagView, after the container is cleared so a reused holder keeps no old tags.
 */
package com.sohu.focus.live.building.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.BuildEnumMappingHelper;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class HouseTypeListViewHolder extends BaseViewHolder<BuildHomeInfoModel.BuildHomeLayoutListData> {
    TextView name;
    TextView price;
    ImageView img;
    FlowLayout container;
    ImageView saleOut;
    ImageView prime;
    public HouseTypeListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_house_type);
        name = $(R.id.house_type_name);
        price = $(R.id.house_type_price);
        img = $(R.id.house_type_img);
        container = $(R.id.status_contain);
        saleOut = $(R.id.sale_out_img);
        prime = $(R.id.prime_img);

    }

    @Override
    public void setData(BuildHomeInfoModel.BuildHomeLayoutListData data) {
        if (data == null) {
            return;
        }

        // Each room count falls back to 0, so the title always starts with rooms: bedroom 3,
        // living room 2, washroom empty, building area 89 and layout name A give 3室2厅0卫-89㎡(建面)-A.
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNotEmpty(data.getBedroom())) {
            stringBuilder.append(data.getBedroom());
            stringBuilder.append("室");
        } else {
            stringBuilder.append("0室");
        }
        if (StringUtils.isNotEmpty(data.getLivingroom())) {
            stringBuilder.append(data.getLivingroom());
            stringBuilder.append("厅");
        } else {
            stringBuilder.append("0厅");
        }

        if (StringUtils.isNotEmpty(data.getWashroom())) {
            stringBuilder.append(data.getWashroom());
            stringBuilder.append("卫");
        } else {
            stringBuilder.append("0卫");
        }

        // Building area is used when it parses to a nonzero number, inside area only otherwise,
        // and when both parse to zero no area segment is added.
        if (NumberUtils.parseFloat(data.getBuildingArea(), 0f) != 0f) {
            stringBuilder.append("-");
            stringBuilder.append(data.getBuildingArea());
            stringBuilder.append("㎡(建面)");
        } else if (NumberUtils.parseFloat(data.getInsideArea(), 0f) != 0f) {
            stringBuilder.append("-");
            stringBuilder.append(data.getInsideArea());
            stringBuilder.append("㎡(套内)");
        }
        // The room text is always present, so the dash is added only when a layout name follows.
        if (StringUtils.isNotEmpty(stringBuilder.toString().trim()) && StringUtils.isNotEmpty(data.getLayoutName())) {
            stringBuilder.append("-");
        }
        if (StringUtils.isNotEmpty(data.getLayoutName())) {
            stringBuilder.append(data.getLayoutName());
        }
        name.setText(stringBuilder.toString());

        if (StringUtils.isNotEmpty(data.getDisplayPrice())){
            // A price other than 待定 becomes, for example, 约350万元 when the city setting asks for
            // approximate prices, or 350万元 otherwise; 待定 and an empty price both show 价格待定.
            String prefix = LocationManager.INSTANCE.getCurrentCityShowAbout()?"约":"";
            price.setText(!"待定".equals(data.getDisplayPrice())? prefix+data.getDisplayPrice()+"万元":"价格待定");
        }else{
            price.setText("价格待定");
        }


        String imgUrl = "";
        // A path containing http is used as is, and any other non-empty path is appended to the
        // fixed thumbnail base; an empty path leaves the URL empty, and the same placeholder
        // drawable is used while loading and on error.
        if (!StringUtils.isEmpty(data.getPhotoUrl())){
            if (data.getPhotoUrl().contains("http") || data.getPhotoUrl().contains("https")){
                imgUrl = data.getPhotoUrl();
            }else{
                imgUrl = "https://images.example/sh220x165esh"+data.getPhotoUrl();
            }
        }
        Glide.with(getContext()).load(imgUrl).placeholder(R.drawable.icon_placeholder_220_165).error(R.drawable.icon_placeholder_220_165).into(img);

        // Only the value 1 shows the prime marker; an empty or other value hides it, which also
        // resets a reused holder.
        if (StringUtils.isNotEmpty(data.getIsPrime())){
            if ("1".equals(data.getIsPrime())) {
                prime.setVisibility(View.VISIBLE);
            }else{
                prime.setVisibility(View.GONE);
            }
        }else{
            prime.setVisibility(View.GONE);
        }
        // Cleared on every bind so a reused holder shows only this record's features.
        container.removeAllViews();
        // "2" shows the sold-out image. Any other or empty status hides it.
        if (StringUtils.isNotEmpty( data.getSaleStatus())) {
            if (data.getSaleStatus().equals("2")) {
                saleOut.setVisibility(View.VISIBLE);
            } else {
                saleOut.setVisibility(View.GONE);
            }
        } else {
            saleOut.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getLayoutFeature())){
            // Empty pieces are skipped, so 1,,3 yields codes 1 and 3; each is mapped to its
            // display name and shown with tag style 2.
            String[] layoutFeatures = data.getLayoutFeature().split(",");
            if (layoutFeatures.length>0) {
                for (String s : layoutFeatures) {
                    if ( StringUtils.isNotEmpty(s)) {
                        container.addView(getTagView(BuildEnumMappingHelper.getFeatureName(s), 2));
                    }
                }
            }
        }
    }
    /**
     * Style follows the white argument: 0 is large black text; 1 treats item as a sale status code
     * (1 在售, 0 待售, anything else 售罄) and replaces the text; 2 is a gray chip showing item as
     * given. setData here only passes 2, and padding is in raw pixels.
     */
    private View getTagView(String item, int white) {
        String tag = item;
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (white == 0) {
            textView.setTextSize(20f);
            textView.setTextColor(getContext().getResources().getColor(R.color.standard_text_black));
            textView.setTag(item);
        }
        if (white == 1) {
            textView.setTextSize(12f);
            textView.setPadding(10,2,10,2);
            textView.setTag(item);
            if (item.equals("1")) {
                tag = "在售";
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
                textView.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_green_txt));
            } else if (item.equals("0")){
                tag = "待售";
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                textView.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_blue_txt));
            }else{
                tag = "售罄";
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_light_gray));
                textView.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
            }

        } else if(white == 2){
            textView.setTextSize(12f);
            textView.setPadding(10,2,10,2);
            textView.setTag(item);
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_gray));
            textView.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_gray));
        }
        textView.setText(tag);
        return textView;
    }


}
