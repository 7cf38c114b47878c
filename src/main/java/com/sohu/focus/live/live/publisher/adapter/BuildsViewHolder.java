/*
 * Binds one building row in the live publisher's list: Glide loads the project photo, name and
 * price are copied into text views, and the address line is built one way for oversea buildings
 * and another for domestic ones. Domestic rows show a push label; tapping it posts an RxEvent
 * tagged "tag_building_list_data" on the RxBus singleton, carrying the bound item. Oversea rows
 * hide that label. The constructor looks up every child view once, and setData runs again on each
 * bind of a recycled row.
 */
package com.sohu.focus.live.live.publisher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.live.publisher.model.BuildingType;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class BuildsViewHolder extends BaseViewHolder<LiveBuildingListVO> {
    private ImageView mBuildImage;
    private TextView mBuildName;
    private TextView mBuildPrice;
    private TextView mBuildAddress;
    private TextView mPushTV;

    public BuildsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_building_list);
        mBuildImage = $(R.id.live_building_image_iv);
        mBuildName = $(R.id.live_building_name_tv);
        mBuildPrice = $(R.id.live_building_price_tv);
        mBuildAddress = $(R.id.live_building_address);
        mPushTV = $(R.id.live_building_push_tv);

    }


    @Override
    public void setData(final LiveBuildingListVO item) {
        Glide.with(getContext()).load(item.projPhotoUrl).into(mBuildImage);
        mBuildName.setText(item.projName);
        mBuildPrice.setText(item.showPriceDesc);
        if (item.buildingType == BuildingType.OVERSEA_BUILDING) {
            // Oversea format joins address and city with two spaces, e.g. "X" and "Y" give "X  Y";
            // a null part is concatenated as the text "null".
            String address = item.projAddress + "  " + item.overseaCity;
            mBuildAddress.setText(address);
            // Rows are recycled, so the listener left by an earlier domestic item must be cleared
            // here or a hidden label could still post that old item.
            mPushTV.setOnClickListener(null);
            mPushTV.setVisibility(View.GONE);
        } else {
            // Domestic format puts the district first, e.g. district "A" and address "B" give
            // "A-B".
            String address = String.format("%s-%s", item.districtName, item.projAddress);
            mBuildAddress.setText(address);
            // A new listener is set on every bind so the click posts the item now shown, captured
            // through the final parameter.
            mPushTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxEvent event = new RxEvent();
                    event.setTag("tag_building_list_data");
                    event.addEvent("tag_building_list_data", item);
                    RxBus.getInstance().post(event);
                }
            });
            mPushTV.setVisibility(View.VISIBLE);
        }
    }

}
