/*
 * Binds a ParkVO to a row, setting title and price text and loading the cover with Glide. It
 * builds the detail line from the address plus, when present, the build year.
 */
package com.sohu.focus.live.secondhouse.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class NearbyParksHolder extends BaseViewHolder<ParkVO> {

    protected TextView title;
    protected TextView detail;
    protected TextView price;

    protected ImageView cover;

    public NearbyParksHolder(ViewGroup parent) {
        super(parent, R.layout.holder_secondhouse_more_parks);
        title = findView(R.id.sh_more_parks_title);
        detail = findView(R.id.sh_more_parks_detail);
        price = findView(R.id.sh_more_parks_price);


        cover = findView(R.id.sh_more_parks_cover);
    }

    @Override
    public void setData(ParkVO vo) {
        title.setText(vo.courtTitle);
        price.setText(vo.courtPrice);
        Glide.with(getContext())
                .load(vo.courtCoverUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(cover);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(vo.courtAddress);
        // The year is appended only when NumberUtils.parseInt with default 0 returns non-zero. A
        // year of "2008" gives the address, three spaces, 2008 and the suffix, while a year that
        // parses to 0 leaves the address alone.
        if (NumberUtils.parseInt(vo.courtBuildYear, 0) != 0) {
            stringBuilder.append("   ");
            stringBuilder.append(vo.courtBuildYear);
            stringBuilder.append("年建成");
        }
        detail.setText(stringBuilder.toString());


    }
}
