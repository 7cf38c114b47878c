/*
 * Holds both the sale and rent lists of a community detail, and showRent picks which one every
 * count, item and row reads. getView fills the shared row layout from the current house type. It
 * then sets a click listener that opens SecondHouseDetailActivity with that house's id.
 */
package com.sohu.focus.live.secondhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.secondhouse.model.ParkDetailVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The homes of a community's detail: those on sale, or with setShowRent(true) those for rent.
 * A row opens the home's detail.
 */
public class HouseListAdapter extends BaseAdapter {

    private final Context context;
    private List<ParkDetailVO.SaleHouse> saleHouses = new ArrayList<>();
    private List<ParkDetailVO.RentHouse> rentHouses = new ArrayList<>();
    /**
     * Starts false, so sale homes show until setShowRent(true).
     */
    private boolean showRent;

    public HouseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ParkDetailVO.SaleHouse> saleHouses, List<ParkDetailVO.RentHouse> rentHouses) {
        this.saleHouses = saleHouses != null ? saleHouses : new ArrayList<ParkDetailVO.SaleHouse>();
        this.rentHouses = rentHouses != null ? rentHouses : new ArrayList<ParkDetailVO.RentHouse>();
        notifyDataSetChanged();
    }

    public void setShowRent(boolean showRent) {
        // Does not notify, so after switching, the caller has to call setData or
        // notifyDataSetChanged for the list to redraw with the other data.
        this.showRent = showRent;
    }

    @Override
    public int getCount() {
        return showRent ? rentHouses.size() : saleHouses.size();
    }

    @Override
    public Object getItem(int position) {
        return showRent ? rentHouses.get(position) : saleHouses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so they do not follow a house across setData or a switch
        // between lists.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.holder_secondhouse_more_houses, null);
        }
        // Final so the click listener below can capture it; each branch assigns it once.
        final int id;
        String cover;
        TextView title = convertView.findViewById(R.id.sh_more_houses_title);
        TextView detail = convertView.findViewById(R.id.sh_more_houses_detail);
        TextView price = convertView.findViewById(R.id.sh_more_houses_price);
        TextView avgPrice = convertView.findViewById(R.id.sh_more_houses_avgPrice);
        if (showRent) {
            ParkDetailVO.RentHouse house = rentHouses.get(position);
            id = house.id;
            cover = house.cover;
            title.setText(house.title);
            detail.setText(house.detail);
            price.setText(house.price);
            // A rent row shows its payType in the avgPrice view, where a sale row shows its
            // average price.
            avgPrice.setText(house.payType);
        } else {
            ParkDetailVO.SaleHouse house = saleHouses.get(position);
            id = house.id;
            cover = house.cover;
            title.setText(house.title);
            detail.setText(house.detail);
            price.setText(house.price);
            avgPrice.setText(house.avgPrice);
        }
        // The same placeholder shows while loading and when the load fails.
        Glide.with(context).load(cover)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into((ImageView) convertView.findViewById(R.id.sh_more_houses_cover));
        // Set again on every bind, so a recycled row opens the house now at its position, not the
        // one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SecondHouseDetailActivity.showSecondHouseDetail(context, id);
            }
        });
        return convertView;
    }
}
