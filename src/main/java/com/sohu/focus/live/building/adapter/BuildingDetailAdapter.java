/*
 * Turns an ordered list of string keys into a building detail list of titles, key-value rows, an
 * introduction, a nested presale license list and a disclaimer. setData must run first: it takes
 * the keys, a key-to-value map and the license records, and it records where the section titles
 * sit. getItemViewType maps each key to a row kind, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the map. The recorded title positions decide which
 * thin dividers are hidden while binding.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.LicenseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuildingDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 and the still-null dataMap is never read until setData
     * replaces this list.
     */
    private List<String> data = new ArrayList<>();
    private HashMap<String, String> dataMap;
    /**
     * Indexes of the sales, traffic, planning and introduction titles, read in onBindViewHolder to
     * hide the dividers above them.
     */
    private ArrayList<Integer> titlePosition = new ArrayList<>();
    private LicenseListAdapter licenseListAdapter;
    private Context context;

    public BuildingDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data, List<LicenseModel.DataBean> mdata, HashMap<String, String> map) {
        // With no license records, the license key is removed from the passed list itself, before
        // the title indexes below are taken.
        if (mdata.isEmpty()){
            data.remove("预售许可证");
        }
        titlePosition.add(data.indexOf("销售信息"));
        titlePosition.add(data.indexOf("交通信息"));
        titlePosition.add(data.indexOf("规划信息"));
        titlePosition.add(data.indexOf("楼盘简介"));
        // Integer.valueOf selects remove(Object), which deletes the value -1 that indexOf gave for
        // a missing title, instead of remove(int), which would throw for index -1.
        titlePosition.remove(Integer.valueOf(-1));
        this.data = data;
        this.dataMap = map;
        licenseListAdapter = new LicenseListAdapter(context, mdata);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // View types are the ITEM_TYPE ordinals from getItemViewType; any type not matched here,
        // in practice TYPE_MESSAGE, gets the message layout.
        if (viewType == ITEM_TYPE.TYPE_TITLE.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_detail_title, parent, false);
            vh = new TitleViewHolder(v);
        } else if (viewType == ITEM_TYPE.TYPE_PLAIN_TEXT.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_detail_plaintext, parent, false);
            vh = new PlainViewHolder(v);
        } else if (viewType == ITEM_TYPE.TYPE_LICENSE_LIST.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_license_list, parent, false);
            return new LicenseListViewHolder(v);
        }
        else if (viewType == ITEM_TYPE.TYPE_DISCLAIMER.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_disclaimer, parent, false);
            return new DisclaimerHolder(v);
        }
        else{
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_building_detail_message, parent, false);
            vh = new MessageViewHolder(v);
        }
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MessageViewHolder) {
            //将两字key按照左对齐排列
            String msgLift = data.get(position);
            // A two-character key becomes its first character, two ideographic spaces and its
            // second character, so it spans four character widths; a three-character key gets two
            // no-break spaces between each pair.
            if(msgLift.length()==2) {
                msgLift = msgLift.charAt(0)+"　　"+msgLift.charAt(1);
            }else if(msgLift.length()==3){
                msgLift = msgLift.charAt(0)+"\u00a0\u00a0"+msgLift.charAt(1)+"\u00a0\u00a0"+msgLift.charAt(2);
            }
            ((MessageViewHolder) holder).tv_message_left.setText(msgLift);

            // The value is looked up by the unpadded key; only an empty string is replaced with
            // 暂无数据, and other values go to setText unchanged.
            String msgRight = "".equals(dataMap.get(data.get(position))) ? "暂无数据": dataMap.get(data.get(position));
            ((MessageViewHolder) holder).tv_message_right.setText(msgRight);
            ((MessageViewHolder) holder).vThinDivider.setVisibility(View.VISIBLE);
            // The divider is forced visible first because a recycled holder may carry a hidden
            // one, then hidden when the next row is a recorded title: with a title at 5, the row
            // at 4 has no line.
            if (titlePosition.contains(position + 1)){
                ((MessageViewHolder) holder).vThinDivider.setVisibility(View.GONE);
            }

        }
        if (holder instanceof TitleViewHolder) {
            // Only the first row hides its wide divider; title holders are non-recyclable, so one
            // hidden here is never reused for a later title.
            if (position == 0){
                ((TitleViewHolder) holder).ivWideDivider.setVisibility(View.GONE);
            }
            ((TitleViewHolder) holder).tv_title.setText(data.get(position));
        }
        if (holder instanceof PlainViewHolder) {
            ((PlainViewHolder) holder).tv_introduction.setText(dataMap.get("introduction"));
        }
        if (holder instanceof LicenseListViewHolder){
            // A new manager is set on each bind, while licenseListAdapter is shared across binds;
            // refusing vertical scrolling leaves scrolling to the outer list.
            RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止RecyclerView内容的上下滑动
                }
            };
            ((LicenseListViewHolder) holder).listView.setLayoutManager(layoutManager);
            ((LicenseListViewHolder) holder).listView.setAdapter(licenseListAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Keys double as row kinds: the five headings are titles, introduction and disclaimer are
        // markers for their own layouts, the license key is the nested list, and any other key is
        // a message row.
        switch (data.get(position)) {
            case "introduction":
                return ITEM_TYPE.TYPE_PLAIN_TEXT.ordinal();
            case "预售许可证":
                return ITEM_TYPE.TYPE_LICENSE_LIST.ordinal();
            case "楼盘简介":
            case "基本信息":
            case "销售信息":
            case "规划信息":
            case "交通信息":
                return ITEM_TYPE.TYPE_TITLE.ordinal();
            case "disclaimer":
                return ITEM_TYPE.TYPE_DISCLAIMER.ordinal();
            default:
                return ITEM_TYPE.TYPE_MESSAGE.ordinal();
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_message_left, tv_message_right;
        private View vThinDivider;
        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_message_right = (TextView) itemView.findViewById(R.id.id_message_right);
            tv_message_left = (TextView) itemView.findViewById(R.id.id_message_left);
            vThinDivider = itemView.findViewById(R.id.vThinDivider);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private View ivWideDivider;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            setIsRecyclable(false);
            ivWideDivider = itemView.findViewById(R.id.vWideDivider);
            tv_title = (TextView) itemView.findViewById(R.id.id_title);
        }
    }

    public static class PlainViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_introduction;

        public PlainViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_introduction = (TextView) itemView.findViewById(R.id.id_introduction);
        }
    }

    public static class LicenseListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView listView;

        public LicenseListViewHolder(@NonNull View itemView) {
            super(itemView);
            listView = itemView.findViewById(R.id.rvLicenseList);
        }
    }
    public static class DisclaimerHolder extends RecyclerView.ViewHolder{

        public DisclaimerHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
    /**
     * Only the ordinals are used, as view type ints, so getItemViewType and onCreateViewHolder
     * stay in step if constants are reordered.
     */
    public enum ITEM_TYPE {
        TYPE_TITLE,
        TYPE_MESSAGE,
        TYPE_LICENSE_LIST,
        TYPE_PLAIN_TEXT,
        TYPE_DISCLAIMER,

    }


}
