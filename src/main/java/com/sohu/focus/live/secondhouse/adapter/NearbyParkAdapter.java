/*
 * Binds a list of nearby communities to list rows. setData swaps in a new list, with null becoming
 * an empty list, and refreshes the list. getView fills each reused or newly inflated row with the
 * community's name, price, address (plus the year built when it has one) and a cover image loaded
 * with Glide.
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
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.secondhouse.model.ParkDetailVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The communities near the one a detail shows: cover, name, price, address and the year built.
 */
public class NearbyParkAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount is 0 before setData runs; setData keeps the caller's list reference
     * rather than a copy.
     */
    private List<ParkDetailVO.NearbyPark> parks = new ArrayList<>();

    public NearbyParkAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ParkDetailVO.NearbyPark> parks) {
        this.parks = parks != null ? parks : new ArrayList<ParkDetailVO.NearbyPark>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return parks.size();
    }

    @Override
    public Object getItem(int position) {
        return parks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so only a null convertView is inflated, and every field below is set on
        // each call so a reused row keeps no leftover text.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.holder_secondhouse_more_parks, null);
        }
        ParkDetailVO.NearbyPark park = parks.get(position);
        ((TextView) convertView.findViewById(R.id.sh_more_parks_title)).setText(park.name);
        ((TextView) convertView.findViewById(R.id.sh_more_parks_price)).setText(park.price);
        String detail = park.address;
        // The year is appended only when parseInt yields a non-zero value; for example "2005"
        // turns the address into the address plus three spaces and "2005年建成".
        if (NumberUtils.parseInt(park.buildYear, 0) != 0) {
            detail += "   " + park.buildYear + "年建成";
        }
        ((TextView) convertView.findViewById(R.id.sh_more_parks_detail)).setText(detail);
        // Placeholder and error use the same drawable, so a reused image view shows it while a
        // cover loads or after it fails, instead of the previous row's picture.
        Glide.with(context).load(park.cover)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into((ImageView) convertView.findViewById(R.id.sh_more_parks_cover));
        return convertView;
    }
}
