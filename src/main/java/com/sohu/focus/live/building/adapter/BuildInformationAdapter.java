/*
 * Binds news VOs into rows of title, publisher, relative publish time and an optional header
 * image. A row with an image URL shows the image and a content height of 84 dp; a row without one
 * hides the image and uses 70 dp. getTime turns the epoch-millisecond publish time into
 * minutes-ago text, a clock time, a month-day time or a full date, depending on its age.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.VO.BuildInformationVO;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;

public class BuildInformationAdapter extends RecyclerArrayAdapter<BuildInformationVO> {
    public BuildInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationViewHolder(parent);
    }

    private class InformationViewHolder extends BaseViewHolder<BuildInformationVO> {
        RoundedImageView mImg;
        TextView mTitle;
        TextView mPublisherName;
        TextView mNewsDate;
        RelativeLayout mContentView;

        public InformationViewHolder(ViewGroup parent) {
            super(parent, R.layout.fragment_information_item);
            mImg = $(R.id.ivNewsImage);
            mTitle = $(R.id.tvNewsTitle);
            mPublisherName = $(R.id.tvNewsPublisher);
            mNewsDate = $(R.id.tvNewsTime);
            mContentView = $(R.id.rlContent);
        }

        @Override
        public void setData(final BuildInformationVO vo) {
            if (vo != null) {
                mTitle.setText(vo.getTitle());
                mNewsDate.setText(getTime(vo.getPublishTime()));
                mPublisherName.setText(vo.getName());
                if (StringUtils.isNotEmpty(vo.getHeadImg())) {
                    mImg.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(vo.getHeadImg())
                            .placeholder(R.drawable.icon_placeholder_220_165)
                            .error(R.drawable.icon_placeholder_220_165)
                            .into(mImg);
                    // The cast requires the content view's parent to be a LinearLayout. The height
                    // is rewritten on every bind because holders are reused between rows with and
                    // without images.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mContentView.getLayoutParams();
                    params.height= ScreenUtil.dpToPx(getContext(),84);
                    mContentView.setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams layoutParams = ( LinearLayout.LayoutParams )mContentView.getLayoutParams();
                    layoutParams.height = ScreenUtil.dpToPx(getContext(), 70);
                    mContentView.setLayoutParams(layoutParams);
                    mImg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The age is clamped at 0, so a future timestamp reads as 0 minutes ago. All formats use the
     * device's default time zone and locale.
     */
    private String getTime(Long longTime) {
        java.lang.String time = "";
        long dateLong = System.currentTimeMillis();
        long dateTime = Math.max(0L, dateLong - longTime);
        long pastHour = 1 * 60 * 60 * 1000;
        long pastDay = 24 * 60 * 60 * 1000;
        if (dateTime < pastHour) { /* 表示时间距离当前 1 小时之内*/
            // Minutes are floored, so an age of 150 000 ms gives "2" followed by the minutes-ago
            // suffix.
            long min = dateTime / (1 * 60 * 1000);
            time = min + "分钟前";
        } else if (dateTime < pastDay) { /* 表示时间距离当前 1 天之内*/
            // Only the day of the month is compared. A time from earlier today shows HH:mm, and
            // one from yesterday within 24 hours shows MM-dd HH:mm.
            SimpleDateFormat day = new SimpleDateFormat("dd");
            String currentDate = day.format(longTime);
            String date = day.format(System.currentTimeMillis());
            if (currentDate.equals(date)) {
                day = new SimpleDateFormat("HH:mm");
            } else {
                day = new SimpleDateFormat("MM-dd HH:mm");
            }
            time = day.format(longTime);
        } else { /* 表示时间距离当前 超过 1 天*/
            // For ages of a day or more, a time in the current calendar year shows MM-dd HH:mm and
            // one from an earlier year shows yyyy-MM-dd.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            String curentYear = sdf.format(longTime);
            String date = sdf.format(System.currentTimeMillis());
            if (curentYear.equals(date)) {
                sdf = new SimpleDateFormat("MM-dd HH:mm");
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd");
            }
            time = sdf.format(longTime);
        }
        return time;
    }
}
