/*
 * Binds a live-now anchor entry into the same square grid layout the history holder uses, showing
 * the play icon, a living tag and the online audience count, with the time hidden.
 */
package com.sohu.focus.live.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.me.profile.model.AnchorLivesVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.math.BigDecimal;

public class AnchorLiveHistoryLivingHolder extends BaseViewHolder<AnchorLivesVO.LiveListVO> {
    private ImageView anchorAvatar;
    private TextView desc;
    private ImageView tag;
    private TextView time;
    private TextView count;
    private ImageView play;
    private RelativeLayout container;

    public AnchorLiveHistoryLivingHolder(ViewGroup parent) {
        super(parent, R.layout.fragment_anchor_live_history);
        anchorAvatar = findView(R.id.anchor_lives_pageImage);
        desc = findView(R.id.tv_desc);
        tag = findView(R.id.anchor_lives_tag);
        time = findView(R.id.anchor_lives_time);
        count = findView(R.id.profile_audience_count);
        play = findView(R.id.anchor_profile_play);
        container = findView(R.id.anchor_lives_images);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Same square sizing as the history holder: half of the screen width left after one medium
        // margin, with the height equal to the width.
        params.width = (screenWidth - getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium_x)) / 2;
        params.height = params.width;
        container.setLayoutParams(params);
    }

    @Override
    public void setData(AnchorLivesVO.LiveListVO data) {
        desc.setText(data.getTitle());
        //设置背景
        play.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(data.getLiveImageUrl()))
                .placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373)
                .into(anchorAvatar);

        tag.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tag.setImageResource(R.drawable.anchor_lives_tag_living);
        count.setVisibility(View.VISIBLE);
        time.setVisibility(View.GONE);
        RelativeLayout.LayoutParams tagParams = (RelativeLayout.LayoutParams) tag.getLayoutParams();
        // Tag width is fixed at 50 dp, converted to pixels for the current display and applied
        // again on each bind.
        tagParams.width = ScreenUtil.dpToPx(getContext(), 50.0F);
        tag.setLayoutParams(tagParams);
        // Reads the online count instead of the total, with the same 10000 threshold and half-up
        // rounding as the history holder; 25000 becomes 2.5, shown as "2.5万人".
        long countLong = NumberUtils.parseLong(data.getOnlineAudienceCount(), 0L);
        if (countLong > 10000) {
            BigDecimal b = new BigDecimal(countLong).divide(new BigDecimal(10000));
            float res = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            count.setText(res + "万人");
        } else {
            count.setText(countLong + "人");
        }
    }

}
