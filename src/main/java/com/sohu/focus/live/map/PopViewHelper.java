/*
 * Each call inflates a new card from the building's fields, read once, so a later change to the
 * data does not show on a card already made. The helper keeps no view of its own, only the context
 * and the callback, so it can build many cards. The caller attaches the returned view and removes
 * it when the callback fires.
 */
package com.sohu.focus.live.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.map.model.BuildSearchModel;

/**
 * The card a tapped building of the house map shows at the bottom: photo, name, price, address,
 * its live rooms and sale status. A tap opens the building's detail; its close button asks the
 * map to dismiss it.
 */
public class PopViewHelper {

    /**
     * Called when the card's close button is tapped; the helper never removes the card itself, so
     * the owner decides how to hide it.
     */
    public interface PopDismissCallback {
        void onPopDismiss();
    }

    /**
     * Used for inflating, image loading, string lookup and opening the detail screen.
     */
    private final Context context;
    private final PopDismissCallback callback;

    public PopViewHelper(Context context, PopDismissCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public View createDetailView(final BuildSearchModel.BuildSearchData building) {
        // With a null root, the layout's own root layout attributes are not applied; the caller
        // supplies layout params when it adds the card.
        View layout = LayoutInflater.from(context).inflate(R.layout.map_pop_building, null, false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pid and the project name reach the detail screen; the other search
                // fields are not passed on.
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = building.getPid();
                naviBuildData.projName = building.getProjName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(context, naviBuildData);
            }
        });
        View close = layout.findViewById(R.id.hide_build_detail);
        // The close button is made visible here whatever state the layout gives it.
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPopDismiss();
            }
        });
        // The same drawable stands in while the photo loads and replaces it if loading fails.
        Glide.with(context).load(building.getProjPhotoUrl())
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into((ImageView) layout.findViewById(R.id.main_image));
        ((TextView) layout.findViewById(R.id.title)).setText(building.getProjName());
        ((TextView) layout.findViewById(R.id.price)).setText(building.getPriceDesc());
        ((TextView) layout.findViewById(R.id.address)).setText(building.getProjAddress());

        // Only one count is shown, in priority order current, then upcoming, then closed: with
        // current 0, upcoming 2 and closed 5 the text is "2" followed by the upcoming suffix; with
        // all three at 0 the line is hidden.
        TextView liveroom = layout.findViewById(R.id.building_liveroom);
        if (building.getCurrentLiveroomCount() > 0) {
            liveroom.setText(building.getCurrentLiveroomCount() + context.getString(R.string.building_liveroom_ing_count_txt));
        } else if (building.getUpcomingLiveroomCount() > 0) {
            liveroom.setText(building.getUpcomingLiveroomCount() + context.getString(R.string.building_liveroom_upcoming_count_txt));
        } else if (building.getClosedLiveroomCount() > 0) {
            liveroom.setText(building.getClosedLiveroomCount() + context.getString(R.string.building_liveroom_playback_count_txt));
        } else {
            liveroom.setVisibility(View.GONE);
        }

        // Status 0, 1 and 2 pick the three sale icons; any other value hides the icon.
        ImageView saleStatus = layout.findViewById(R.id.salestatus);
        if (building.getSaleStatus() == 0) {
            saleStatus.setImageResource(R.drawable.sale_status_will);
        } else if (building.getSaleStatus() == 1) {
            saleStatus.setImageResource(R.drawable.sale_status_ing);
        } else if (building.getSaleStatus() == 2) {
            saleStatus.setImageResource(R.drawable.sale_status_ed);
        } else {
            saleStatus.setVisibility(View.GONE);
        }
        return layout;
    }
}
