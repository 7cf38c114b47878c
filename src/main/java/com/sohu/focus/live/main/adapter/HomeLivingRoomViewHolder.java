package com.sohu.focus.live.main.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

/**
 * 直播间
 */
public class HomeLivingRoomViewHolder extends BaseViewHolder<BuildingLiveroom.LiveroomItem> {
    private TextView titleView;
    private TextView subTitleView;
    private TextView labelView;
    private TextView hostTitleView;
    private TextView personNumView;
    private TextView hostNameView;
    private TextView statusView;
    private CircleImageView hostAvatarView;
    private ImageView coverView;
    private TextView vodTimeView;
    private View bottomView;

    private int screenWidth;
    private float maxTextWidth;
    private float charHeight;

    public HomeLivingRoomViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_hots_recommend);

        titleView = findView(R.id.room_title);
        subTitleView = findView(R.id.room_title2);
        labelView = findView(R.id.room_label);
        hostTitleView = findView(R.id.host_title);
        personNumView = findView(R.id.living_person_num);
        hostNameView = findView(R.id.host_name);
        statusView = findView(R.id.living_status);
        hostAvatarView = findView(R.id.host_avatar);
        coverView = findView(R.id.living_cover_img);
        vodTimeView = findView(R.id.vod_time);
        bottomView = findView(R.id.bottom);

        screenWidth = ScreenUtil.getScreenWidth(getContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        params.width = params.height = (screenWidth - getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx))/ 2;
        coverView.setLayoutParams(params);

        maxTextWidth = screenWidth / 2 -
                getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small_xxx) * 2 -
                getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);

        charHeight = titleView.getPaint().measureText("高");
    }

    @Override
    public void setData(BuildingLiveroom.LiveroomItem item) {
        if (item.getHost() != null) {
            if (StringUtils.isNotEmpty(item.getHost().getTitle())) {
                hostTitleView.setText(item.getHost().getTitle());
                hostTitleView.setVisibility(View.VISIBLE);
            } else {
                hostTitleView.setVisibility(View.GONE);
            }
            hostNameView.setText(item.getHost().getNickName());
            ImageLoader.with(getContext())
                    .load(item.getHost().getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .circle()
                    .into(hostAvatarView)
                    .display();
        } else {
            hostTitleView.setVisibility(View.GONE);
            hostNameView.setText("");
            hostAvatarView.setImageResource(R.drawable.icon_user_no_avatar);
        }

        if (StringUtils.isNotEmpty(item.getTagEntities())
                && item.getTagEntities().get(0) != null
                && StringUtils.isNotEmpty(item.getTagEntities().get(0).getName())) {
            //标签长度
            float labelWith = measureTextWidth(labelView, item.getTagEntities().get(0).getName());
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(item.getTagEntities().get(0).getName());

            //标题处理
            String titleStr = item.getTitle();
            if (StringUtils.isNotEmpty(titleStr)) {
                int index = findBreakIndex(titleView, labelWith, titleStr);
                if (index >= 0) {
                    if(titleStr.length() > index) {
                        String[] strs = new String[]{
                                titleStr.substring(0, index), titleStr.substring(index, titleStr.length())
                        };

                        titleView.setText(strs[0]);
                        subTitleView.setVisibility(View.VISIBLE);
                        subTitleView.setText(strs[1]);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);
                        titleView.setLayoutParams(layoutParams);

                        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                        bottomParams.height = countLines(titleView, strs[1]) * (int)(charHeight + 10);
                        bottomView.setLayoutParams(bottomParams);
                    } else {
                        //一行
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);
                        titleView.setLayoutParams(layoutParams);

                        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                        bottomParams.height = 0;
                        bottomView.setLayoutParams(bottomParams);

                        titleView.setText(titleStr);
                        subTitleView.setVisibility(View.GONE);
                    }
                }
            } else {
                titleView.setText(titleStr);
                subTitleView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
                bottomParams.height = 0;
                bottomView.setLayoutParams(bottomParams);
            }
        } else {
            //无标签
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.leftMargin = 0;
            titleView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomView.getLayoutParams();
            bottomParams.height = 0;
            bottomView.setLayoutParams(bottomParams);

            labelView.setVisibility(View.GONE);
            subTitleView.setVisibility(View.GONE);
            titleView.setText(item.getTitle());
        }

        long audienceCount = 0L;
        if (item.getStatus() == 1) {
            statusView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_living_status_living));
            statusView.setText(getContext().getString(R.string.living_status_living));

            audienceCount = NumberUtils.parseLong(item.getCurAudienceCount(), 0L);
            vodTimeView.setVisibility(View.GONE);
        } else if (item.getStatus() == 4) {
            statusView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_living_status_vod));
            statusView.setText(getContext().getString(R.string.living_status_vod));

            audienceCount = NumberUtils.parseLong(item.getTotalAudienceCount(), 0L);
            vodTimeView.setVisibility(View.VISIBLE);
            vodTimeView.setText(TimeUtils.formatDuration(item.getDuration()));
        }
        if (audienceCount > 10000) {
            BigDecimal b = new BigDecimal(audienceCount).divide(new BigDecimal(10000));
            float temp = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            personNumView.setText(temp + "万人");
        } else {
            personNumView.setText(audienceCount + "人");
        }

        ImageLoader.with(getContext()).load(item.getImageUrl())
                .placeholder(R.drawable.building_live_loading_bg)
                .error(R.drawable.building_live_loading_bg)
                .into(coverView)
                .display();
    }

    private float measureTextWidth(TextView textView, String text) {
        Paint paint = textView.getPaint();
        return paint.measureText(text) + getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxx) * 2;
    }

    private int findBreakIndex(TextView textView, float textWidth, String title) {
        char[] temp = title.toCharArray();
        float width = 0.0f;
        float validWidth = maxTextWidth - textWidth;
        for (int i = 0; i < temp.length; i++) {
            width += textView.getPaint().measureText(temp, i, 1);
            if (width >= validWidth - 10) {
                return i;
            }
        }
        return title.length();
    }

    private int countLines(TextView textView, String str) {
        int count = 1;
        char[] temp = str.toCharArray();
        float width = 0.0f;
        for (int i = 0; i < temp.length; i++) {
            width += textView.getPaint().measureText(temp, i, 1);
            if (width >= maxTextWidth - 10) {
                count++;
                width = 0.0f;
            }
        }
        return count;
    }
}
