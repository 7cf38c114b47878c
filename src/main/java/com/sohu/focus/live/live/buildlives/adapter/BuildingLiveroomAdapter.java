/*
 * Binds a list of live-room items to cards in a RecyclerView, with one view holder type whose
 * layout is buildingliveroom_item_live. getViewType reports the same type for every position, and
 * OnCreateViewHolder maps that type to LiveRoomItemViewHolder. Its setData fills the cover image,
 * host avatar, name and title, a status badge, the viewer count and the room title. Each item's
 * status code picks the badge style, whether the play icon and duration label show, and which
 * audience count string is parsed for the viewer label.
 */
package com.sohu.focus.live.live.buildlives.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.security.InvalidParameterException;

public class BuildingLiveroomAdapter extends RecyclerArrayAdapter<BuildingLiveroom.LiveroomItem> {

    /**
     * View type codes; only TYPE_LIVEROOMITEM is produced by getViewType or accepted by
     * OnCreateViewHolder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_LIVEROOMITEM = 2;
    public static final int TYPE_INVALID = 0;

    /**
     * Screen width in pixels from ScreenUtil, read once when the adapter is built.
     */
    public int screenWidth;

    public BuildingLiveroomAdapter(Context context) {
        super(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_LIVEROOMITEM throws InvalidParameterException, so a new
        // type returned by getViewType needs its own case here.
        switch (viewType) {
            case TYPE_LIVEROOMITEM:
                return new LiveRoomItemViewHolder(parent);
            default:
                throw new InvalidParameterException();
        }
    }

    @Override
    public int getViewType(int position) {
        return TYPE_LIVEROOMITEM;
    }

    private class LiveRoomItemViewHolder extends BaseViewHolder<BuildingLiveroom.LiveroomItem> {

        /**
         * Views are looked up once in the constructor with $() and reused on every setData call as
         * the holder is recycled.
         */
        private ImageView mImageView;
        private TextView room_status;
        private TextView room_viewer;

        private CircleImageView user_avatar;
        private TextView user_name;
        private TextView user_title;
        private TextView room_title;
        TextView vodTime;
        private ImageView mPlayIV;

        private Context mContext;

        public LiveRoomItemViewHolder(ViewGroup parent) {
            super(parent, R.layout.buildingliveroom_item_live);

            mContext = parent.getContext();
            mImageView = $(R.id.main_image);
            user_avatar = $(R.id.user_avatar);
            user_name = $(R.id.user_name);
            user_title = $(R.id.user_title);
            room_status = $(R.id.room_status);
            room_viewer = $(R.id.room_viewer);
            room_title = $(R.id.room_title);
            mPlayIV = $(R.id.live_room_item_play_iv);
            vodTime = $(R.id.vod_time);
        }

        @Override
        public void setData(BuildingLiveroom.LiveroomItem item) {
            // With no cover URL the placeholder is set directly; with a URL Glide shows the same
            // placeholder while loading and on error. Setting it directly in the empty case also
            // replaces an image left by the previous item bound to this recycled holder.
            if (StringUtils.isNotEmpty(item.getImageUrl())) {
                Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.icon_placeholder_373_373)
                    .error(R.drawable.icon_placeholder_373_373)
                    .into(mImageView);
            } else {
                mImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_placeholder_373_373));
            }

            // getHost never returns null: for a room without a host it logs and returns an empty
            // HostBean, so these chained calls run even then.
            if (StringUtils.isNotEmpty(item.getHost().getAvatar())) {
                Glide.with(mContext)
                        .load(item.getHost().getAvatar())
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .into(user_avatar);

            } else {
                user_avatar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_user_no_avatar));
            }
            user_name.setText(item.getHost().getNickName());
            user_title.setText(item.getHost().getTitle());

            // Stays 0 for status 2, so those cards show "0人".
            long viewCount = 0L;
            // Status 1 selects the live badge and parses the current audience; 2 hides both the
            // play icon and the duration; 3 and any other value fall through to the replay layout,
            // which shows the formatted duration and parses the total audience. Counts arrive as
            // strings and are parsed with 0L passed as the fallback.
            switch (item.getStatus()) {
                case 1:
                    room_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_living_status_living));
                    room_status.setText(getContext().getString(R.string.living_status_living));
                    mPlayIV.setVisibility(View.VISIBLE);
                    vodTime.setVisibility(View.GONE);
                    viewCount = NumberUtils.parseLong(item.getCurAudienceCount(), 0L);
                    break;
                case 2:
                    room_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_living_status_vod));
                    room_status.setText("预告");
                    mPlayIV.setVisibility(View.GONE);
                    vodTime.setVisibility(View.GONE);
                    break;
                case 3:
                default:
                    room_status.setBackground(mContext.getResources().getDrawable(R.drawable.bg_living_status_vod));
                    room_status.setText(getContext().getString(R.string.living_status_vod));
                    mPlayIV.setVisibility(View.VISIBLE);
                    vodTime.setVisibility(View.VISIBLE);
                    vodTime.setText(TimeUtils.formatDuration(item.getDuration()));
                    viewCount = NumberUtils.parseLong(item.getTotalAudienceCount(), 0L);
                    break;
            }
            // Counts above 10000 are shown in units of ten thousand, rounded to two decimals:
            // 12345 becomes 1.2345, rounds to 1.23 and shows "1.23万人"; 15000 gives 1.50, but the
            // float prints as "1.5". Exactly 10000 takes the else branch and shows "10000人".
            // Dividing by 10000 always terminates, so the unscaled divide cannot throw.
            if (viewCount > 10000) {
                BigDecimal bigDecimal = new BigDecimal(viewCount).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP);
                float f = bigDecimal.floatValue();
                room_viewer.setText(f + "万人");
            } else {
                room_viewer.setText(viewCount + "人");
            }

            room_title.setText(item.getTitle());
        }
    }

}
