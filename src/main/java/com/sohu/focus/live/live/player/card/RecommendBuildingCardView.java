/*
 * Inflates the card once and keeps it. bindData fills it from one building and wires its three tap
 * targets, and each one forwards to the listener set by setListener. Follow results come back
 * through updateCollectStatus, which only swaps the follow icon.
 */
package com.sohu.focus.live.live.player.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.view.AutoLableLayout;
import com.sohu.focus.live.live.publisher.model.vo.LiveBuildingListVO;

import java.util.Arrays;

/**
 * The card of the building the anchor pushes into the room: its photo, name, place, price, sale
 * state and labels, with follow, call and detail.
 */
public class RecommendBuildingCardView {

    private final Context context;
    private final View view;
    private final ImageView concernImage;
    private BuildingCardListener listener;

    public RecommendBuildingCardView(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's layout params apply only once a container adds
        // getView().
        view = LayoutInflater.from(context).inflate(R.layout.layout_live_host_recommend_houses_big, null);
        // Kept in a field because updateCollectStatus changes this icon again after binding.
        concernImage = view.findViewById(R.id.image_concern);
    }

    public void bindData(LiveBuildingListVO data) {
        ((TextView) view.findViewById(R.id.text_house_title)).setText(data.projName);
        ((TextView) view.findViewById(R.id.text_house_location)).setText(String.format("%s-%s", data.districtName, data.projAddress));
        ((TextView) view.findViewById(R.id.text_house_price)).setText(data.showPriceDesc);
        TextView status = view.findViewById(R.id.text_house_status);
        // Status 0 shows "to be sold", 1 shows "on sale", and any other value shows "sold out".
        status.setText(data.saleStatus == 0 ? "待售" : data.saleStatus == 1 ? "在售" : "售罄");
        // Joins both descriptions with a comma when both are present, else takes whichever one is.
        // For example, type "A" and features "B,C" give "A,B,C", which is three labels. If both
        // are empty, null goes to the label layout.
        String labels = TextUtils.isEmpty(data.propertyTypeDesc) ? data.projFeatureDesc
                : TextUtils.isEmpty(data.projFeatureDesc) ? data.propertyTypeDesc : data.propertyTypeDesc + "," + data.projFeatureDesc;
        ((AutoLableLayout) view.findViewById(R.id.layout_labels)).setData(TextUtils.isEmpty(labels) ? null : Arrays.asList(labels.split(",")));
        Glide.with(context).load(data.projPhotoUrl).into((ImageView) view.findViewById(R.id.build_image));
        updateCollectStatus(data.isConcern);
        // Tap handlers are set here and not in the constructor, so they capture this building.
        // Until bindData runs no taps are forwarded, and a tap with no listener set does nothing.
        view.findViewById(R.id.layout_foucs_on).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCollect(data.pid);
            }
        });
        view.findViewById(R.id.layout_contact_sales).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCall(data.phone);
            }
        });
        // Sends the isConcern value bound here, which updateCollectStatus does not change.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDetail(data.pid, data.projName, data.webPageUrl, data.isConcern, data.bbsUrl);
            }
        });
    }

    public void updateCollectStatus(boolean isCollect) {
        concernImage.setImageResource(isCollect ? R.drawable.icon_build_corcen : R.drawable.icon_recommend_foucs);
    }

    public View getView() {
        return view;
    }

    public void setListener(BuildingCardListener listener) {
        this.listener = listener;
    }

    public interface BuildingCardListener {
        void onCollect(String pid);

        void onCall(String phone);

        void onDetail(String pid, String projName, String webUrl, boolean isConcern, String bbsUrl);

        void onClose();
    }
}
