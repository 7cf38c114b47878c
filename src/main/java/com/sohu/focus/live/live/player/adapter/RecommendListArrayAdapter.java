/*
 * Feeds a mixed recommendation list, picking a row holder from each model's recommendation type: 1
 * building, 2 lottery, 3 activity, 4 news, and 5 for the no-more placeholder used when the list is
 * null or empty. All inner holders read the one shared listener field at click time, so clicks
 * from every row go to whoever last called setListener, and are dropped while it is null.
 * refreshConcernStatus changes the concern flag on matching building models and rebinds
 * everything, and BuildingViewHolder then redraws its follow icon from that flag.
 */
package com.sohu.focus.live.live.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.player.model.RecommendationBaseModel;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.player.view.AutoLableLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 推荐列表
 */
public class RecommendListArrayAdapter extends RecyclerArrayAdapter<RecommendationBaseModel> {
    /**
     * Shared callback target; may be null, and every click handler checks for that before
     * forwarding.
     */
    private RecommendListener listener;

    public RecommendListArrayAdapter(Context context, List<RecommendationBaseModel> objects) {
        super(context);
        addAll(objects);
    }

    /**
     * Types 2, 3 and 4 share one row layout and differ only in the holder that binds it. Types 1
     * to 4 are inflated with a null parent, so layout parameters on their root element are not
     * applied, while the placeholder is inflated against the parent without attaching. An unknown
     * type returns null.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 3:
                return new ActivityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_event_layout, null));
            case 1:
                return new BuildingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_list_header, null));
            case 4:
                return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_event_layout, null));
            case 2:
                return new LotteryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_event_layout, null));
            case 5:
                return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_no_more, parent, false));
        }
        return null;
    }

    @Override
    public int getViewType(int position) {
        // With no items every position reports 5, so the placeholder holder is used; otherwise the
        // model decides its own type.
        if (mObjects == null || mObjects.size() == 0) {
            return 5;
        }
        return mObjects.get(position).getRecommendationType();
    }

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    public RecommendListener getListener() {
        return listener;
    }

    /**
     * Matches by pid with TextUtils.equals, so every model with that pid is updated, and a null
     * pid matches models whose pid is also null. Example: passing a pid with true sets status 1 on
     * each building carrying that pid, then notifyDataSetChanged rebinds all rows.
     */
    public void refreshConcernStatus(String pid, boolean concern) {
        if (mObjects == null) {
            return;
        }
        for (RecommendationBaseModel model : mObjects) {
            if (model instanceof RecommendationListModel.BuildingBriefData) {
                RecommendationListModel.BuildingBriefData buildModel = (RecommendationListModel.BuildingBriefData) model;
                if (TextUtils.equals(buildModel.getPid(), pid)) {
                    buildModel.setConcernStatus(concern ? 1 : 0);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Binds a building row: name, district and address, price, a sale-status chip, feature labels
     * and the follow icon, plus three click targets.
     */
    private class BuildingViewHolder extends BaseViewHolder<RecommendationListModel.BuildingBriefData> {

        ImageView buildImage;
        TextView titleTv;
        TextView locationTv;
        TextView priceTv;
        TextView statusTv;
        AutoLableLayout lableLayout;
        RelativeLayout salesLayout;
        RelativeLayout focusLayout;
        ImageView focusImage;

        /**
         * Kept so the whole row can take a click that opens the building.
         */
        View rootView;

        public BuildingViewHolder(View itemView) {
            super(itemView);
            buildImage = itemView.findViewById(R.id.header_show_iamge);
            titleTv = itemView.findViewById(R.id.text_house_title);
            locationTv = itemView.findViewById(R.id.text_house_location);
            priceTv = itemView.findViewById(R.id.text_house_price);
            statusTv = itemView.findViewById(R.id.text_house_status);
            lableLayout = itemView.findViewById(R.id.text_lables);
            salesLayout = itemView.findViewById(R.id.layout_contact_sales);
            focusLayout = itemView.findViewById(R.id.layout_foucs_on);
            focusImage = itemView.findViewById(R.id.foucs_image);

            rootView = itemView;
        }

        @Override
        public void setData(final RecommendationListModel.BuildingBriefData building) {
            if (building == null) {
                return;
            }
            titleTv.setText(building.getProjName());
            // Joined with a hyphen, e.g. district A and address B give "A-B".
            String locationString = String.format("%s-%s", building.getDistrictName(), building.getProjAddress());
            locationTv.setText(locationString);
            priceTv.setText(building.getShowPriceDesc());
            // 0, 1 and 2 set the chip to pending sale, on sale and sold out, each with its own
            // background color.
            if (building.getSaleStatus() == 0) {
                statusTv.setText("待售");
                statusTv.setBackgroundResource(R.drawable.rectangle_solid_color_ffaabbdd_corner_2_radius);
            } else if (building.getSaleStatus() == 1) {
                statusTv.setText("在售");
                statusTv.setBackgroundResource(R.drawable.rectangle_solid_color_ffaacc99_corner_2_radius);
            } else if (building.getSaleStatus() == 2) {
                statusTv.setText("售罄");
                statusTv.setBackgroundResource(R.drawable.rectangle_solid_color_ff9f9fa6_corner_2_radius);
            }
            String types = building.getPropertyTypeDesc();
            String desces = building.getProjFeatureDesc();
            String text;
            // Property types and features are merged into one comma list before splitting: types
            // "x,y" and features "z" give labels x, y and z. If one is empty the other is used
            // alone, and if both are empty the label layout receives null.
            if (StringUtils.isEmpty(types)) {
                text = desces;
            } else {
                if (StringUtils.isEmpty(desces)) {
                    text = types;
                } else {
                    text = String.format("%s,%s", types, desces);
                }
            }
            if (!TextUtils.isEmpty(text)) {
                String array[] = text.split(",");
                List<String> tlist = Arrays.asList(array);
                lableLayout.setData(tlist);
            } else {
                lableLayout.setData(null);
            }
            if (building.getConcernStatus() == 1) {
                focusImage.setImageResource(R.drawable.icon_build_corcen);
            } else {
                focusImage.setImageResource(R.drawable.icon_recommend_foucs);
            }
            Glide.with(mContext).load(building.getProjPhotoUrl()).into(buildImage);

            // Listeners are replaced on each bind and capture this building, so a recycled row
            // reports the item it currently shows.
            focusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConcernClick(building.getPid());
                    }
                }
            });
            salesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSalesClick(building.getPhone());
                    }
                }
            });
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Passes the current concern flag as a boolean and an empty string as the
                        // last argument.
                        listener.onBuildingClick(building.getPid(), building.getProjName(), building.getWebPageUrl(), building.getConcernStatus() == 1, "");
                    }
                }
            });
        }
    }

    /**
     * Lottery row: the wrapper model holds a separate lottery object, whose name is shown and
     * which is what the listener receives.
     */
    private class LotteryViewHolder extends BaseViewHolder<RecommendationListModel.LotteryData> {

        ImageView itemImage;
        TextView itemTitle;
        TextView itemDetail;

        public LotteryViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemDetail = itemView.findViewById(R.id.text_view_detail);
        }

        @Override
        public void setData(final RecommendationListModel.LotteryData lottery) {
            if (lottery == null) {
                return;
            }
            final LotteryData lotteryData = lottery.getLotteryData();
            itemTitle.setText(lotteryData.getLotteryName());
            // The icon is fixed for every lottery, unlike activity and news rows.
            itemImage.setImageResource(R.drawable.icon_lottery_type_1);
            itemDetail.setText("查看详情");
            itemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onLotteryClick(lotteryData);
                    }
                }
            });
        }
    }

    /**
     * Activity row titled from the model, with a sign-up button and an icon chosen by activity
     * type.
     */
    private class ActivityViewHolder extends BaseViewHolder<RecommendationListModel.ActivityData> {

        ImageView itemImage;
        TextView itemTitle;
        TextView itemDetail;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemDetail = itemView.findViewById(R.id.text_view_detail);
        }

        @Override
        public void setData(final RecommendationListModel.ActivityData activity) {
            if (activity == null) {
                return;
            }
            itemTitle.setText(activity.getTitle());
            itemDetail.setText("立即报名");
            if (activity.getType() == 1) {//1为买房，其他为优惠
                itemImage.setImageResource(R.drawable.icon_interaction_house);
            } else {
                itemImage.setImageResource(R.drawable.icon_interaction_discount);
            }
            // Only the detail button is clickable; the rest of the row has no handler.
            itemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onActivityClick(activity);
                    }
                }
            });
        }
    }

    /**
     * News row: title, a view-details button, and an image loaded from the model's URL.
     */
    private class NewsViewHolder extends BaseViewHolder<RecommendationListModel.NewsData> {

        ImageView itemImage;
        TextView itemTitle;
        TextView itemDetail;

        public NewsViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemDetail = itemView.findViewById(R.id.text_view_detail);
        }

        @Override
        public void setData(final RecommendationListModel.NewsData news) {
            if (news == null) {
                return;
            }
            itemTitle.setText(news.getTitle());
            itemDetail.setText("查看详情");
            itemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsClick(news);
                    }
                }
            });
            Glide.with(mContext).load(news.getImageUrl()).into(itemImage);
        }
    }

    /**
     * Placeholder row for type 5; binding adds nothing to the base holder's behavior.
     */
    private class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
        }
    }

    /**
     * Callbacks for row clicks; each receives the data the clicked row was bound with, and the
     * building callbacks pass its pid.
     */
    public interface RecommendListener {
        void onLotteryClick(LotteryData lottery);

        void onActivityClick(RecommendationListModel.ActivityData activity);

        void onNewsClick(RecommendationListModel.NewsData news);

        void onConcernClick(String pid);

        /**
         * Called on a building row click with pid, name, page URL and whether the building is
         * followed.
         */
        void onBuildingClick(String pid, String name, String url, boolean isConcern, String bizKey);

        void onSalesClick(String phone);
    }
}
