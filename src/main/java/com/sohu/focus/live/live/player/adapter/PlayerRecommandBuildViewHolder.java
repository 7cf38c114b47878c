/*
 * Binds one recommended building into a list row: it loads the photo with a placeholder, shows a
 * badge when isConcern is set, fills in price and address, and picks a sale-status icon. Overseas
 * buildings show their city as the name, map a text status to the icon and hide both feature tags.
 * Other buildings show the project name, map a numeric status, and turn up to two comma-separated
 * property types into a blue and an orange tag through getTagView.
 */
package com.sohu.focus.live.live.player.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.BuildingType;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

/**
 * Description: 播放页推荐楼盘 viewHolder
 */
public class PlayerRecommandBuildViewHolder extends BaseViewHolder<LiveBuildingListVO> {
    private ImageView mPlayerBuildImage;
    /**
     * Badge shown only when the building's isConcern flag is true.
     */
    private TextView mPlayerBuildRecTag;
    private TextView mPlayerBuildName;
    private TextView mPlayerBuildMoney;
    private TextView mPlayerBuildAddress;
    private ImageView mPlayerBuildSaleStatus;

    private TextView mFirstSpecialTagTV;
    private TextView mSecondSpecialTagTV;
    /**
     * Looks up every child view once per holder, so setData, which runs again for each recycled
     * row, only has to update them.
     */
    public PlayerRecommandBuildViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_player_recommend_build_list);
        mPlayerBuildImage = $(R.id.player_recommend_build_image);
        mPlayerBuildRecTag = $(R.id.player_build_is_recommend);
        mPlayerBuildName = $(R.id.player_build_name_tv);
        mPlayerBuildMoney = $(R.id.player_build_money_tv);
        mPlayerBuildAddress = $(R.id.player_build_address_tv);
        mPlayerBuildSaleStatus = $(R.id.player_build_sale_status_iv);

        mFirstSpecialTagTV = $(R.id.player_build_first_special_tag);
        mSecondSpecialTagTV = $(R.id.player_build_second_special_tag);

    }

    /**
     * Every branch sets the visibility of the badge, status icon and both tags explicitly, because
     * a reused holder would otherwise keep what the previous row showed.
     */
    @Override
    public void setData(LiveBuildingListVO data) {
        Glide.with(getContext())
                .load(data.projPhotoUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(mPlayerBuildImage);

        if (data.isConcern) {
            mPlayerBuildRecTag.setVisibility(View.VISIBLE);
        } else {
            mPlayerBuildRecTag.setVisibility(View.GONE);
        }

        mPlayerBuildMoney.setText(data.showPriceDesc);
        mPlayerBuildAddress.setText(data.projAddress);

        if (data.buildingType == BuildingType.OVERSEA_BUILDING) {
            mPlayerBuildName.setText(data.overseaCity);
            // Status is matched by exact string against on sale, pending sale and sold out, so any
            // other text hides the icon.
            if (data.overseaStatus.equals("在售")) {
                mPlayerBuildSaleStatus.setImageResource(R.drawable.sale_status_ing);
                mPlayerBuildSaleStatus.setVisibility(View.VISIBLE);
            } else if (data.overseaStatus.equals("待售")) {
                mPlayerBuildSaleStatus.setImageResource(R.drawable.sale_status_will);
                mPlayerBuildSaleStatus.setVisibility(View.VISIBLE);
            } else if (data.overseaStatus.equals("售罄")) {
                mPlayerBuildSaleStatus.setImageResource(R.drawable.sale_status_ed);
                mPlayerBuildSaleStatus.setVisibility(View.VISIBLE);
            } else {
                mPlayerBuildSaleStatus.setVisibility(View.GONE);
            }
            mFirstSpecialTagTV.setVisibility(View.GONE);
            mSecondSpecialTagTV.setVisibility(View.GONE);
        } else {
            mPlayerBuildName.setText(data.projName);
            // Numeric codes: 0 shows the pending-sale icon, 1 on-sale, 2 sold-out; any other value
            // hides the icon.
            if (data.saleStatus == 0) {
                mPlayerBuildSaleStatus.setImageResource(R.drawable.sale_status_will);
                mPlayerBuildSaleStatus.setVisibility(View.VISIBLE);
            } else if (data.saleStatus == 1) {
                mPlayerBuildSaleStatus.setImageResource(R.drawable.sale_status_ing);
                mPlayerBuildSaleStatus.setVisibility(View.VISIBLE);
            } else if (data.saleStatus == 2) {
                mPlayerBuildSaleStatus.setImageResource(R.drawable.sale_status_ed);
                mPlayerBuildSaleStatus.setVisibility(View.VISIBLE);
            } else {
                mPlayerBuildSaleStatus.setVisibility(View.GONE);
            }//设置特色标签

            if (StringUtils.isNotEmpty(data.propertyTypeDesc)) {
                // Split drops trailing empty strings: "a," gives one tag and hides the second,
                // while "," gives an empty array and hides both, even though the string was not
                // empty.
                String[] propertyTypeDescString = data.propertyTypeDesc.split(",");
                if (propertyTypeDescString.length > 0) {
                    getTagView(mFirstSpecialTagTV, propertyTypeDescString[0], 0);
                } else {
                    mFirstSpecialTagTV.setVisibility(View.GONE);
                }
                if (propertyTypeDescString.length > 1) {
                    getTagView(mSecondSpecialTagTV, propertyTypeDescString[1], 1);
                } else {
                    mSecondSpecialTagTV.setVisibility(View.GONE);
                }
            } else {
                mFirstSpecialTagTV.setVisibility(View.GONE);
                mSecondSpecialTagTV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles a tag by slot: 0 gets the blue background and text color, 1 the orange; any other
     * slot keeps its current styling. It then sets the text and makes the tag visible, which
     * undoes a GONE left by an earlier bind.
     */
    private void getTagView(TextView tag, String str, int viewPos) {

        if (viewPos == 0) {
            tag.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
            tag.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_blue_txt));
        } else if (viewPos == 1) {
            tag.setBackground(getContext().getResources().getDrawable(R.drawable.bg_building_list_item_tag_orange));
            tag.setTextColor(getContext().getResources().getColor(R.color.building_list_item_tag_orange_txt));
        }
        tag.setText(str);
        tag.setVisibility(View.VISIBLE);
    }
}
