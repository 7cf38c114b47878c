/*
 * Binds one past or upcoming anchor live entry into a square grid cell. The constructor sizes the
 * cell once from the screen width, and setData fills the title, cover image, status tag, time and
 * audience count on each bind.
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

public class AnchorLiveHistoryHolder extends BaseViewHolder<AnchorLivesVO.LiveListVO> {
    private ImageView anchorAvator ;
    private TextView desc ;
    private ImageView tag ;
    private TextView count ;
    private TextView time ;
    private RelativeLayout container ;

    public AnchorLiveHistoryHolder(ViewGroup parent) {
        super(parent, R.layout.fragment_anchor_live_history);
        anchorAvator = findView(R.id.anchor_lives_pageImage);
        desc = findView(R.id.tv_desc);
        tag = findView(R.id.anchor_lives_tag);
        time = findView(R.id.anchor_lives_time);
        count = findView(R.id.profile_audience_count);
        container = findView(R.id.anchor_lives_images);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // Half of the screen width left after one medium margin, so two cells share a row; the
        // height copies the width to make a square. A 1080 px screen with a 40 px margin gives 520
        // px.
        params.width = (screenWidth -
                getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium_x)) / 2;
        params.height = params.width;
        container.setLayoutParams(params);
    }

    @Override
    public void setData(AnchorLivesVO.LiveListVO data) {
        desc.setText(data.getTitle());
        //设置背景
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(data.getLiveImageUrl()))
                .placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373)
                .into(anchorAvator);

        //设置预告 或者回放
        if (data.getStatus() == 2) {
            // Status 2 shows the preview tag and hides time and count; every other status is shown
            // as a replay. Both branches set visibility explicitly, so a reused row never keeps
            // the other state.
            tag.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tag.setImageResource(R.drawable.anchor_lives_tag_preview);
            time.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
        } else {
            tag.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tag.setImageResource(R.drawable.anchor_lives_tag_replay);
            time.setVisibility(View.VISIBLE);
            time.setText(data.getTime());
            count.setVisibility(View.VISIBLE);
            // 0L is the fallback passed to NumberUtils.parseLong, and the plain branch then shows
            // it as "0人".
            long countLong = NumberUtils.parseLong(data.getTotalAudienceNum(), 0L);
            // Counts above 10000 are shown in units of 10000, rounded half up to two decimals:
            // 12345 becomes 1.2345, then 1.23, shown as "1.23万人". Exactly 10000 stays on the plain
            // branch as "10000人".
            if (countLong > 10000) {
                BigDecimal b = new BigDecimal(countLong).divide(new BigDecimal(10000));
                float res = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                count.setText(res + "万人");
            } else {
                count.setText(countLong + "人");
            }
        }
    }
}
