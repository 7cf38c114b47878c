/*
 * Feeds a list of followed buildings into a RecyclerView. The adapter gives each row a
 * FollowBuildItemViewHolder, and setData fills the photo, name, price and address, one live-room
 * line, a sale-status badge and at most two property-type tags.
 */
package com.sohu.focus.live.me.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.model.CollectBuildingList;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/** 
 * 我的关注列表adapter
 */

public class CollectBuildingListAdapter extends RecyclerArrayAdapter<CollectBuildingList.BuildingItem> {

    public CollectBuildingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder.
        return new FollowBuildItemViewHolder(parent);
    }

    public  static class FollowBuildItemViewHolder extends BaseViewHolder<CollectBuildingList.BuildingItem> {

        private Context mContext;
        private ImageView mImageView;
        private TextView title;
        private TextView price;
        private TextView address;
        private TextView building_liveroom;
        private ImageView salestatus;
        private LinearLayout container;
        
        public FollowBuildItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.collectbuildinglist_item);
            mContext = parent.getContext();
            mImageView = findView(R.id.main_image);
            title = findView(R.id.title);
            price = findView(R.id.price);
            building_liveroom = findView(R.id.building_liveroom);
            address = findView(R.id.address);
            salestatus = findView(R.id.salestatus);
            container = findView(R.id.status_contain);
        }

        @Override
        public void setData(CollectBuildingList.BuildingItem data) {
            // With no photo URL the placeholder is set directly, after clearing any pending load of a
            // reused row.
            if(StringUtils.isNotEmpty(data.getProjPhotoUrl())){
                // With no photo URL, the else branch clears any pending load on a reused row
                // before setting the placeholder directly.
                Glide.with(mContext)
                        .load(data.getProjPhotoUrl())
                        .placeholder(R.drawable.icon_placeholder_220_165)
                        .error(R.drawable.icon_placeholder_220_165)
                        .into(mImageView);
            }else{
                Glide.with(mContext).clear(mImageView);
                mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_placeholder_220_165));
            }
            title.setText(data.getProjName());
            price.setText(data.getPriceDesc());
            address.setText(data.getProjAddress());
            // Only one live-room count is shown, picked in the order current, upcoming, closed.
            // With 0 current and 3 upcoming, the row shows 3 followed by the upcoming text. When
            // all three are zero, the line is hidden.
            if(data.getCurrentLiveroomCount() > 0){
                building_liveroom.setVisibility(View.VISIBLE);
                building_liveroom.setText(data.getCurrentLiveroomCount()+ mContext.getResources().getString(R.string.building_liveroom_ing_count_txt));
            }else if(data.getUpcomingLiveroomCount() > 0){
                building_liveroom.setVisibility(View.VISIBLE);
                building_liveroom.setText(data.getUpcomingLiveroomCount()+ mContext.getResources().getString(R.string.building_liveroom_upcoming_count_txt));
            }else if(data.getClosedLiveroomCount() > 0){
                building_liveroom.setVisibility(View.VISIBLE);
                building_liveroom.setText(data.getClosedLiveroomCount()+ mContext.getResources().getString(R.string.building_liveroom_playback_count_txt));
            }else{
                building_liveroom.setVisibility(View.GONE);
            }
            // Sale status 0, 1 and 2 each pick their own badge drawable; any other value hides the
            // badge.
            if (data.getSaleStatus() == 0 ){
                salestatus.setVisibility(View.VISIBLE);
                salestatus.setImageResource(R.drawable.sale_status_will);
            }else if (data.getSaleStatus() == 1){
                salestatus.setVisibility(View.VISIBLE);
                salestatus.setImageResource(R.drawable.sale_status_ing);
            } else if (data.getSaleStatus() == 2) {
                salestatus.setVisibility(View.VISIBLE);
                salestatus.setImageResource(R.drawable.sale_status_ed);
            } else {
                salestatus.setVisibility(View.GONE);
            }

            // The tag row is rebuilt on every bind, so tag views added for an earlier item in a
            // recycled row are dropped first.
            container.removeAllViews();
            if(StringUtils.isNotEmpty(data.getPropertyTypeDesc())){
                // Only the first two entries are shown and any more are ignored; the position
                // passed as index picks the colour in getTagView.
                int length = data.getPropertyTypeDesc().size();
                if(length >= 1){
                    container.addView(getTagView(data.getPropertyTypeDesc().get(0), 1));
                }
                if(length >= 2){
                    container.addView(getTagView(data.getPropertyTypeDesc().get(1), 2));
                }
            }
        }
        
        /**
         * index 1 gives the blue background and text colour, 2 the orange; any other index keeps
         * the TextView's default look. Margins and padding are raw pixel values, while
         * setTextSize(12) is read as sp.
         */
        private View getTagView(String content, int index){
            TextView tagTxt = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, 
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(15, 0, 0, 0);
            tagTxt.setLayoutParams(layoutParams);
            tagTxt.setGravity(Gravity.CENTER);
            tagTxt.setTextSize(12);
            tagTxt.setPadding(10, 2, 10, 2);
            if(index == 1){
                tagTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.building_list_item_tag_blue_txt));
            }else if(index == 2){
                tagTxt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_building_list_item_tag_orange));
                tagTxt.setTextColor(mContext.getResources().getColor(R.color.building_list_item_tag_orange_txt));
            }
            tagTxt.setText(content);
            return tagTxt;
        }
        
    }
}
