/*
 * Fills a house-layout row from a BDLayoutModelVO. It builds a title from room counts, area and
 * layout name, a price line, a photo, prime and sold-out badges, and a flow of feature tags.
 * Because holders are reused, setData resets every badge's visibility and clears the tag container
 * on each call. getTagView builds the styled tag views, and setData uses only its feature style
 * (type 2).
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
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 户形名称列表holder
 */
public class BDHouseTypeListViewHolder extends BaseViewHolder<BlockDiagramModelVO.BDLayoutModelVO> {
    TextView name;
    TextView price;
    ImageView img;
    FlowLayout container;
    ImageView saleOut;
    ImageView prime;

    public BDHouseTypeListViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_house_type);
        name = $(R.id.house_type_name);
        price = $(R.id.house_type_price);
        img = $(R.id.house_type_img);
        container = $(R.id.status_contain);
        saleOut = $(R.id.sale_out_img);
        prime = $(R.id.prime_img);
    }

    @Override
    public void setData(BlockDiagramModelVO.BDLayoutModelVO item) {
        if (item == null) {
            return;
        }

        StringBuilder nameAndNumber = new StringBuilder();

        // An empty count prints as 0: bedroom "3", living room empty and washroom "1" give
        // "3室0厅1卫".
        if (StringUtils.isNotEmpty(item.getBedroom())) {
            nameAndNumber.append(item.getBedroom());
            nameAndNumber.append("室");
        } else {
            nameAndNumber.append("0室");
        }

        if (StringUtils.isNotEmpty(item.getLivingroom())) {
            nameAndNumber.append(item.getLivingroom());
            nameAndNumber.append("厅");
        } else {
            nameAndNumber.append("0厅");
        }

        if (StringUtils.isNotEmpty(item.getWashroom())) {
            nameAndNumber.append(item.getWashroom());
            nameAndNumber.append("卫");
        } else {
            nameAndNumber.append("0卫");
        }

        // Building area wins over inside area, and an area that parses to 0 is left out; with
        // building area "89" the title becomes "3室0厅1卫-89㎡(建面)".
        if (NumberUtils.parseFloat(item.getBuildingArea(), 0.0f) != 0.0) {
            nameAndNumber.append("-");
            nameAndNumber.append(item.getBuildingArea());
            nameAndNumber.append("㎡(建面)");

        } else if (NumberUtils.parseFloat(item.getInsideArea(), 0.0f) != 0.0) {
            nameAndNumber.append("-");
            nameAndNumber.append(item.getInsideArea());
            nameAndNumber.append("㎡(套内)");

        }

        // The string always holds at least "0室0厅0卫", so "-" is appended only when a layout name
        // follows.
        String str = nameAndNumber.toString().trim();
        if (StringUtils.isNotEmpty(str) && StringUtils.isNotEmpty(item.getLayoutName())) {
            nameAndNumber.append("-");
        }
        if (StringUtils.isNotEmpty(item.getLayoutName())) {
            // With layout name "A" the example reads "3室0厅1卫-89㎡(建面)-A".
            nameAndNumber.append(item.getLayoutName());
        }
        name.setText(nameAndNumber.toString());

        if (StringUtils.isNotEmpty(item.getDisplayPrice())) {
            // The 约 prefix follows the current city's setting. "待定" shows as 价格待定 with no prefix,
            // and "300" becomes "约300万元" when the setting is on.
            String pre = LocationManager.INSTANCE.getCurrentCityShowAbout() ? "约" : "";
            price.setText("待定".equals(item.getDisplayPrice()) ? "价格待定" : pre + item.getDisplayPrice() + "万元");
        } else {
            price.setText("价格待定");
        }
        String url = "";
        if (!StringUtils.isEmpty(item.getPhotoUrl())) {
            // A value containing http is used as a full URL; any other value is treated as a path
            // and appended to the fixed CDN prefix.
            if (item.getPhotoUrl().contains("http") || item.getPhotoUrl().contains("https")) {
                url = item.getPhotoUrl();
            } else {
                url = "https://t1.cdn.example/sh220x165esh" + item.getPhotoUrl();
            }
        }

        // With no photo the url stays empty; the same placeholder is used while loading and on
        // error.
        Glide.with(getContext()).load(url)
            .placeholder(R.drawable.icon_placeholder_220_165)
            .error(R.drawable.icon_placeholder_220_165)
            .into(img);

        // The prime badge shows only for "1". Every other branch sets GONE, so a reused row
        // doesn't keep the previous item's badge.
        if (StringUtils.isNotEmpty(item.getIsPrime())) {
            if ("1".equals(item.getIsPrime())) {
                prime.setVisibility(View.VISIBLE);
            } else {
                prime.setVisibility(View.GONE);
            }
        } else {
            prime.setVisibility(View.GONE);
        }

        // Removes the tags of the previously bound item before new ones are added.
        container.removeAllViews();

        // saleOut shows only for status "2"; with no status it is hidden.
        if (StringUtils.isNotEmpty(item.getSaleStatus())) {
            if (item.getSaleStatus().equals("2")) {
                saleOut.setVisibility(View.VISIBLE);
            } else {
                saleOut.setVisibility(View.GONE);
            }
        } else {
            saleOut.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(item.getLayoutFeature())) {
            // Features are comma-separated codes mapped to display names through
            // BuildEnumMappingHelper; empty pieces are skipped, so "a,,b" makes two tags.
            String[] split = item.getLayoutFeature().split(",");
            if (split.length > 0) {
                for (String tag : split) {
                    if (StringUtils.isNotEmpty(tag)) {
                        container.addView(getTagView(BuildEnumMappingHelper.getFeatureName(tag), 2));
                    }
                }
            }
        }
    }

    /**
     * @param type 0:楼盘名称 1:售罄状态 2:特点
     */
    private View getTagView(String txt, int type) {
        // Type 1 maps a sale code to a label and colour: "1" gives green 在售, "0" gives blue 待售,
        // and anything else gives gray 售罄. Type 0 is large black text and type 2 is a gray chip.
        // For types 0 to 2 the view's tag holds the raw input, so for type 1 it keeps the code,
        // not the label.
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (type == 0) {
            textView.setTextSize(20.0f);
            textView.setTextColor(getContext().getResources().getColor(R.color.standard_text_black));
            textView.setTag(txt);
        }
        if (type == 1) {
            textView.setTextSize(12.0f);
            // setPadding takes pixels, so these 10 and 2 are not scaled by screen density.
            textView.setPadding(10, 2, 10, 2);
            textView.setTag(txt);
            if (txt.equals("1")) {
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
                textView.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_green_txt));
                txt = "在售";
            } else if (txt.equals("0")) {
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                textView.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_blue_txt));
                txt = "待售";
            } else {
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_light_gray));
                textView.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
                txt = "售罄";
            }
        } else if (type == 2) {
            textView.setTextSize(12.0f);
            textView.setPadding(10, 2, 10, 2);
            textView.setTag(txt);
            textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_gray));
            textView.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_gray));
        }

        // Text is set last because type 1 swaps txt for its label above.
        textView.setText(txt);
        return textView;
    }
}
