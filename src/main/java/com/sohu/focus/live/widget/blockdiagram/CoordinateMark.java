/*
 * Builds a map marker view from a layout that shows a building label, a selection icon and a
 * sale-status badge. The Builder collects selection, name and status into a MarkInfo, then build()
 * creates the view and applies all three once through bindInfo. After that, setBuildSelected is
 * the only way to change the look, and it switches only the selected or unselected colors and
 * icon. Status strings "1", "0" and "2" map to three fixed labels with their own backgrounds; any
 * other or empty value clears the badge text.
 */
package com.sohu.focus.live.widget.blockdiagram;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;

public class CoordinateMark extends FrameLayout {

    public CoordinateMark(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children to this FrameLayout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_coordinate_mark_view, this);
    }

    private void bindInfo(MarkInfo info) {
        // Selected gives white text on a red background with the selected icon, otherwise black
        // text on white; this matches setBuildSelected but does not bring the view to front.
        if(info.selected){
            ((TextView)findViewById(R.id.bd_building_number_tv)).setTextColor(getResources().getColor(R.color.white));
            findViewById(R.id.bd_building_number_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_red);
            ((ImageView)findViewById(R.id.bd_building_icon_iv)).setImageResource(R.drawable.icon_bd_coordinate_selected);
        } else {
            ((TextView)findViewById(R.id.bd_building_number_tv)).setTextColor(getResources().getColor(R.color.standard_text_black));
            findViewById(R.id.bd_building_number_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_white);
            ((ImageView)findViewById(R.id.bd_building_icon_iv)).setImageResource(R.drawable.icon_bd_coordinate_unselected);
        }

        // A null or empty name leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(info.markName)) {
            ((TextView)findViewById(R.id.bd_building_number_tv)).setText(info.markName);
        }

        if (!TextUtils.isEmpty(info.saleStatus)) {
            // Status is compared as strings, not parsed, so for example " 1" or "01" falls through
            // to the blank badge.
            if ("1".equals(info.saleStatus)) {
                ((TextView)findViewById(R.id.bd_building_status_tv)).setText("在售");
                findViewById(R.id.bd_building_status_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_green);
            } else if ("0".equals(info.saleStatus)) {
                ((TextView)findViewById(R.id.bd_building_status_tv)).setText("待售");
                findViewById(R.id.bd_building_status_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_blue);
            } else if ("2".equals(info.saleStatus)) {
                ((TextView)findViewById(R.id.bd_building_status_tv)).setText("售罄");
                findViewById(R.id.bd_building_status_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_gray);
            } else {
                ((TextView)findViewById(R.id.bd_building_status_tv)).setText("");
            }
        } else {
            ((TextView)findViewById(R.id.bd_building_status_tv)).setText("");
        }


    }

    public void setBuildSelected(boolean is) {
        if(is) {
            ((TextView) findViewById(R.id.bd_building_number_tv)).setTextColor(getResources().getColor(R.color.white));
            findViewById(R.id.bd_building_number_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_red);
            ((ImageView) findViewById(R.id.bd_building_icon_iv)).setImageResource(R.drawable.icon_bd_coordinate_selected);
        } else {
            ((TextView) findViewById(R.id.bd_building_number_tv)).setTextColor(getResources().getColor(R.color.standard_text_black));
            findViewById(R.id.bd_building_number_tv).setBackgroundResource(R.drawable.bg_bd_building_coordinate_white);
            ((ImageView) findViewById(R.id.bd_building_icon_iv)).setImageResource(R.drawable.icon_bd_coordinate_unselected);
        }
        // Brings the mark to the top of its parent's drawing order so it is drawn over overlapping
        // marks; this happens on unselect as well as select.
        this.bringToFront();
        this.invalidate();
    }

    /**
     * Holds values only between the Builder setters and build(); the built view does not keep a
     * reference to it.
     */
    private static class MarkInfo {
        public final Context context;
        String markName;
        String saleStatus;
        boolean selected;

        MarkInfo(Context context){
            this.context = context;
        }

    }

    /**
     * One MarkInfo per Builder, so calling build() twice gives two views with the same settings.
     */
    public static class Builder {
        private MarkInfo info;

        public Builder(Context context){
            info = new MarkInfo(context);
        }

        public Builder setSelected(boolean select) {
            info.selected = select;
            return this;
        }

        public Builder setMarkName(String markName) {
            info.markName = markName;
            return this;
        }

        public Builder setSaleStatus(String saleStatus) {
            info.saleStatus = saleStatus;
            return this;
        }

        public CoordinateMark build() {
            CoordinateMark cm = new CoordinateMark(info.context);
            cm.bindInfo(info);
            return cm;
        }

    }
}
