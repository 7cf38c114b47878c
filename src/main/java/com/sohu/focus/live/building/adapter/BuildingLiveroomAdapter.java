/*
 * Renders BuildingLiveroom.LiveroomItem rows with one view type: getViewType answers 2 for every
 * position, OnCreateViewHolder turns that into a LiveroomViewHolder, and its setData fills cover
 * image, host avatar and name, status badge, play icon, replay duration, viewer count and room
 * title from one item. The item's status decides which audience count is shown and which widgets
 * are visible, and counts above 10000 are shown divided by 10000.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class BuildingLiveroomAdapter extends RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> {

    /**
     * Screen width read through ScreenUtil once at construction; it is not recomputed later.
     */
    public int screenWidth;

    public BuildingLiveroomAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);

    }

    @Override
    public int getViewType(int position) {
        // only the live room type is used
        return 2;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the only case, and getViewType returns nothing else, so the exception below is
        // reached only when a caller passes some other type.
        switch (viewType) {
            case 2:
                return new LiveroomViewHolder(parent);
            default:
                break;
        }
        throw new InvalidParameterException();
    }

    /**
     * The constructor inflates buildingliveroom_item_live and looks up every child view once, so
     * setData only rebinds values when a row is reused.
     */
    private class LiveroomViewHolder extends BaseViewHolder<BuildingLiveroom.LiveroomItem> {
        private ImageView mainImage;
        private CircleImageView avatarImage;
        private TextView nickNameText;
        private TextView titleText;
        private TextView statusText;
        private TextView viewerText;
        private TextView roomTitleText;
        private ImageView playIcon;
        TextView vodTimeText;
        private Context context;

        public LiveroomViewHolder(ViewGroup parent) {
            super(parent, R.layout.buildingliveroom_item_live);
            context = parent.getContext();
            mainImage = (ImageView) findView(R.id.main_image);
            avatarImage = (CircleImageView) findView(R.id.user_avatar);
            nickNameText = (TextView) findView(R.id.user_name);
            titleText = (TextView) findView(R.id.user_title);
            statusText = (TextView) findView(R.id.room_status);
            viewerText = (TextView) findView(R.id.room_viewer);
            roomTitleText = (TextView) findView(R.id.room_title);
            playIcon = (ImageView) findView(R.id.live_room_item_play_iv);
            vodTimeText = (TextView) findView(R.id.vod_time);
        }

        @Override
        public void setData(BuildingLiveroom.LiveroomItem data) {
            // Starts at 0 and is set only in the status-1 and default branches, so a status-2 room
            // shows "0人".
            long viewCount = 0;
            // With an empty URL the loading background is set directly; otherwise the loader uses
            // that same drawable as placeholder and error image, so the slot looks alike while
            // loading and on failure.
            if (StringUtils.isNotEmpty(data.getImageUrl())) {
                ImageLoader.with(context).load(data.getImageUrl()).into(mainImage).placeholder(R.drawable.building_live_loading_bg).error(R.drawable.building_live_loading_bg).display();
            } else {
                mainImage.setImageDrawable(context.getResources().getDrawable(R.drawable.building_live_loading_bg));
            }
            if (StringUtils.isNotEmpty(data.getHost().getAvatar())) {
                ImageLoader.with(context).load(data.getHost().getAvatar()).into(avatarImage).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).dontAnimate().display();
            } else {
                avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_user_no_avatar));
            }
            nickNameText.setText(data.getHost().getNickName());
            titleText.setText(data.getHost().getTitle());

            // Every branch sets the badge, play icon and duration visibility itself, so a reused
            // row carries no state over from its previous item; only the default branch fills the
            // duration text.
            switch (data.getStatus()) {
                case 1://直播中
                    statusText.setBackground(context.getResources().getDrawable(R.drawable.bg_living_status_living));
                    statusText.setText(getContext().getString(R.string.living_status_living));
                    playIcon.setVisibility(View.VISIBLE);
                    vodTimeText.setVisibility(View.GONE);
                    // Parsed with 0L as the fallback value; the default branch reads the total
                    // audience count instead of the current one.
                    viewCount = NumberUtils.parseLong(data.getCurAudienceCount(), 0L);
                    break;
                case 2: //预告
                    statusText.setBackground(context.getResources().getDrawable(R.drawable.bg_living_status_vod));
                    statusText.setText("预告");
                    playIcon.setVisibility(View.GONE);
                    vodTimeText.setVisibility(View.GONE);
                    break;
                default: //回播
                    statusText.setBackground(context.getResources().getDrawable(R.drawable.bg_living_status_vod));
                    statusText.setText(getContext().getString(R.string.living_status_vod));
                    playIcon.setVisibility(View.VISIBLE);
                    vodTimeText.setVisibility(View.VISIBLE);
                    vodTimeText.setText(TimeUtils.formatDuration(data.getDuration()));
                    viewCount = NumberUtils.parseLong(data.getTotalAudienceCount(), 0L);
                    break;
            }

            // Above 10000 the count is divided exactly by 10000, which needs no rounding mode,
            // then rounded half-up to two places: 123456 gives 12.3456, then 12.35, shown
            // "12.35万人"; 20000 gives 2.00, whose float prints "2.0万人"; exactly 10000 stays
            // "10000人".
            if (viewCount > 10000) {
                BigDecimal bigDecimal = new BigDecimal(viewCount).divide(new BigDecimal(10000));
                float value = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                viewerText.setText(value + "万人");
            } else {
                viewerText.setText(viewCount + "人");
            }
            roomTitleText.setText(data.getTitle());
        }
    }
}
