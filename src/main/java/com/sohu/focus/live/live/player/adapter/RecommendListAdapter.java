/*
 * Builds one RecyclerView list of recommendation rows from a RecommendationListModel: building
 * briefs, lotteries, activities and news, in that order, each drawn by a view holder chosen from
 * its recommendation type. Type 1 uses a building card, types 2 to 4 share one event-row layout,
 * and type 5 is a single "no more" row shown only when the list is empty. Taps are passed to an
 * optional OnItemActionListener set through setListener. updateConcernStatus edits the stored
 * building items in place and redraws every row, so the follow icon and share flag always read
 * from the items list.
 */
package com.sohu.focus.live.live.player.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.imageloader.glide.transformer.RoundCornerTransformer;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.player.model.RecommendationBaseModel;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.player.view.AutoLableLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * getItemViewType, getItemCount and onBindViewHolder all agree that an empty items list is shown
 * as exactly one row of type 5.
 */
public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Flattened rows in display order; position in this list is the adapter position.
     */
    private ArrayList<RecommendationBaseModel> items;
    /**
     * May stay null; every click handler checks it before calling, so taps before setListener do
     * nothing.
     */
    private OnItemActionListener listener;

    /**
     * A null model or null data gives an empty list, which shows the single "no more" row.
     */
    public RecommendListAdapter(Context context, RecommendationListModel model) {
        this.context = context;
        items = new ArrayList<>();
        if(model != null && model.getData() != null){
            // The order of these four addAll calls sets the on-screen order, buildings first and
            // news last. Each getter must return a non-null list, because ArrayList.addAll throws
            // on null.
            items.addAll(model.getData().getBuildingBriefList());
            items.addAll(model.getData().getLotteryList());
            items.addAll(model.getData().getActivityList());
            items.addAll(model.getData().getNewsList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, position 0 is the placeholder row, so type 5 is returned instead of
        // indexing the empty list.
        if(items == null || items.size() == 0){
            return 5;
        }
        // Each model reports its own type (1 building, 2 lottery, 3 activity, 4 news), and
        // onCreateViewHolder picks the holder class from this value.
        return items.get(position).getRecommendationType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case 1:
                holder = new BuildingViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recommend_list_header, parent, false));
                break;
            // Lottery, activity and news rows share the event layout; onBindViewHolder fills in
            // the title, icon and button text for each.
            case 2:
            case 3:
            case 4:
                holder = new EventViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_event_layout, parent, false));
                break;
            case 5:
                holder = new NoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recommend_no_more, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row has nothing to bind.
        if(getItemViewType(position) != 5){
            RecommendationBaseModel baseModel = items.get(position);
            // Switching on the model's own type keeps each cast below matched to the holder
            // onCreateViewHolder made for that type.
            switch (baseModel.getRecommendationType()){
                case 1:
                    final RecommendationListModel.BuildingBriefData building = (RecommendationListModel.BuildingBriefData)baseModel;
                    BuildingViewHolder buildingHolder = (BuildingViewHolder)holder;
                    buildingHolder.titleText.setText(building.getProjName());
                    // Joins district and address with a dash, e.g. "Chaoyang" and "No. 8 Road"
                    // give "Chaoyang-No. 8 Road".
                    String locationStr = String.format("%s-%s", building.getDistrictName(), building.getProjAddress());
                    buildingHolder.locationText.setText(locationStr);
                    buildingHolder.priceText.setText(building.getShowPriceDesc());
                    // Sale status 0, 1 and 2 each set their own label and background; any other
                    // value leaves the status view as it was.
                    if(building.getSaleStatus() == 0){
                        buildingHolder.statusText.setText("待售");
                        buildingHolder.statusText.setBackgroundResource(R.drawable.rectangle_solid_color_ffaabbdd_corner_2_radius);
                    } else if(building.getSaleStatus() == 1){
                        buildingHolder.statusText.setText("在售");
                        buildingHolder.statusText.setBackgroundResource(R.drawable.rectangle_solid_color_ffaacc99_corner_2_radius);
                    } else if(building.getSaleStatus() == 2){
                        buildingHolder.statusText.setText("售罄");
                        buildingHolder.statusText.setBackgroundResource(R.drawable.rectangle_solid_color_ff9f9fa6_corner_2_radius);
                    }
                    String propertyType = building.getPropertyTypeDesc();
                    String projFeature = building.getProjFeatureDesc();
                    // The property type is put before the feature labels, e.g. "Residential" with
                    // "Metro,School" becomes "Residential,Metro,School", which splits into three
                    // labels; with no features the type alone is used.
                    if(!StringUtils.isEmpty(propertyType)){
                        if(StringUtils.isEmpty(projFeature)){
                            projFeature = propertyType;
                        } else {
                            projFeature = String.format("%s,%s",propertyType, projFeature);
                        }
                    }
                    if(!TextUtils.isEmpty(projFeature)){
                        List<String> list = Arrays.asList(projFeature.split(","));
                        buildingHolder.labelLayout.setData(list);
                    } else {
                        // Passing null clears labels left from an earlier bind of a recycled
                        // holder.
                        buildingHolder.labelLayout.setData(null);
                    }
                    // Status 1 shows the followed icon; updateConcernStatus changes this value and
                    // redraws the rows.
                    if(building.getConcernStatus() == 1){
                        buildingHolder.focusImage.setImageResource(R.drawable.icon_build_corcen);
                    } else {
                        buildingHolder.focusImage.setImageResource(R.drawable.icon_recommend_foucs);
                    }
                    Glide.with(context).load(building.getProjPhotoUrl()).transform(new CenterCrop(),
                            new RoundCornerTransformer(context, 2)).into(buildingHolder.headerImage);
                    // Listeners are set again on every bind so a recycled holder's handlers
                    // capture this row's building, not an earlier one.
                    buildingHolder.focusLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.onFocusClick(building.getPid());
                            }
                        }
                    });
                    buildingHolder.contactLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.onContactClick(building.getPhone());
                            }
                        }
                    });
                    buildingHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                // The whole card opens sharing; the last argument is always an
                                // empty string here.
                                listener.onShareClick(building.getPid(), building.getProjName(), building.getWebPageUrl(),
                                        building.getConcernStatus() == 1, "");
                            }
                        }
                    });
                    break;
                case 2:
                    final LotteryData lottery = ((RecommendationListModel.LotteryData)baseModel).getLotteryData();
                    EventViewHolder eventHolder = (EventViewHolder)holder;
                    eventHolder.titleText.setText(lottery.getLotteryName());
                    // Clearing first stops an image request still running for a recycled news row
                    // from later replacing the fixed lottery icon.
                    Glide.with(context).clear(eventHolder.image);
                    eventHolder.image.setImageResource(R.drawable.icon_lottery_type_1);
                    eventHolder.detailText.setText("查看详情");
                    eventHolder.detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.onLotteryDetailClick(lottery);
                            }
                        }
                    });
                    break;
                case 3:
                    final RecommendationListModel.ActivityData activity = (RecommendationListModel.ActivityData)baseModel;
                    eventHolder = (EventViewHolder)holder;
                    eventHolder.titleText.setText(activity.getTitle());
                    eventHolder.detailText.setText("立即报名");
                    Glide.with(context).clear(eventHolder.image);
                    // Activity type 1 gets one icon and every other type gets the second.
                    if(activity.getType() == 1){
                        eventHolder.image.setImageResource(R.drawable.icon_interaction_house);
                    } else {
                        eventHolder.image.setImageResource(R.drawable.icon_interaction_discount);
                    }
                    eventHolder.detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.onActivityClick(activity);
                            }
                        }
                    });
                    break;
                case 4:
                    final RecommendationListModel.NewsData news = (RecommendationListModel.NewsData)baseModel;
                    eventHolder = (EventViewHolder)holder;
                    eventHolder.titleText.setText(news.getTitle());
                    eventHolder.detailText.setText("查看详情");
                    eventHolder.detailText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener != null){
                                listener.onNewsClick(news);
                            }
                        }
                    });
                    // News rows are the only event rows that load a remote image, cropped to fill
                    // and then given rounded corners.
                    Glide.with(context).load(news.getImageUrl()).transform(new CenterCrop(),
                            new RoundCornerTransformer(context, 2)).into(eventHolder.image);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for an empty list so the placeholder is drawn.
        return items == null || items.size() == 0 ? 1 : items.size();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    private class BuildingViewHolder extends RecyclerView.ViewHolder{

        ImageView headerImage;
        TextView titleText;
        TextView locationText;
        TextView priceText;
        AutoLableLayout labelLayout;
        TextView statusText;
        RelativeLayout contactLayout;
        RelativeLayout focusLayout;
        ImageView focusImage;
        /**
         * Holds the same root view that the inherited itemView field holds.
         */
        View itemView;

        public BuildingViewHolder(@NonNull View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.header_show_iamge);
            titleText = itemView.findViewById(R.id.text_house_title);
            locationText = itemView.findViewById(R.id.text_house_location);
            priceText = itemView.findViewById(R.id.text_house_price);
            statusText = itemView.findViewById(R.id.text_house_status);
            labelLayout = itemView.findViewById(R.id.text_lables);
            contactLayout = itemView.findViewById(R.id.layout_contact_sales);
            focusLayout = itemView.findViewById(R.id.layout_foucs_on);
            focusImage = itemView.findViewById(R.id.foucs_image);
            this.itemView = itemView;
        }
    }

    private class EventViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        TextView titleText;
        TextView detailText;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            titleText = itemView.findViewById(R.id.item_title);
            detailText = itemView.findViewById(R.id.text_view_detail);
        }
    }

    private class NoMoreViewHolder extends RecyclerView.ViewHolder{

        public NoMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the taps; each method gets only the data of the tapped row.
     */
    public interface OnItemActionListener{
        void onFocusClick(String pid);

        void onContactClick(String phone);

        void onNewsClick(RecommendationListModel.NewsData newsData);

        void onActivityClick(RecommendationListModel.ActivityData activityData);

        void onLotteryDetailClick(LotteryData lotteryData);

        void onShareClick(String pid, String title, String linkUrl, boolean concerned, String qqSpaceImgUrl);
    }

    /**
     * Every building whose pid equals the given one is set to 1 or 0, so duplicates all change;
     * TextUtils.equals also treats two nulls as equal.
     */
    public void updateConcernStatus(String pid, boolean concerned){
        if(items != null){
            for(RecommendationBaseModel model : items){
                if(model instanceof RecommendationListModel.BuildingBriefData){
                    if(TextUtils.equals(((RecommendationListModel.BuildingBriefData) model).getPid(), pid)){
                        ((RecommendationListModel.BuildingBriefData) model).setConcernStatus(concerned ? 1 : 0);
                    }
                }
            }
            // Redraws all rows so the follow icon and the concerned flag passed to onShareClick
            // match the new status.
            notifyDataSetChanged();
        }
    }
}
