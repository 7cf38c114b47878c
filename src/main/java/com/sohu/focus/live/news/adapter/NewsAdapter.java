/*
 * Turns a list of NewsVO items into feed rows of three kinds: text only, text with a thumbnail,
 * and a large image with a title. getViewType picks the kind for each position, OnCreateViewHolder
 * builds the matching holder with its layout, and each holder's setData fills the views. The
 * holders are inner classes so they can reach the adapter's context and the shared helpers
 * displayPhoto and getTime, which turns a publish timestamp into a relative or absolute label.
 */
package com.sohu.focus.live.news.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.news.model.NewsVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.SimpleDateFormat;

public class NewsAdapter extends RecyclerArrayAdapter<NewsVO> {

    /**
     * View type codes returned by getViewType and matched in OnCreateViewHolder; the two methods
     * must use the same values.
     */
    private static final int TYPE_NONE_PHOTO = 0;
    private static final int TYPE_SINGLE_PHOTO = 1;
    private static final int TYPE_BIG_PHOTO = 2;

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        NewsVO newsVO = mObjects.get(position);
        // The isBig flag wins over the image check: a big item without a head image still gets the
        // big layout.
        if (newsVO.isBig) {
            return TYPE_BIG_PHOTO;
        }
       // An empty head image means the text-only row; any other value uses the single-photo row.
       if (StringUtils.isEmpty(newsVO.getHeadImg())) {
           return TYPE_NONE_PHOTO;
        } else {
           return TYPE_SINGLE_PHOTO;
       }

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_SINGLE_PHOTO) {
            return new NewsSinglePhotoHolder(parent, R.layout.holder_news_single_photo);
        } else if (viewType == TYPE_BIG_PHOTO) {
            return new NewsBigPhotoHolder(parent, R.layout.header_home_big_ad_2);

        } else {
            // Any type other than single or big, including TYPE_NONE_PHOTO, falls back to the
            // text-only holder.
            return new NewsNonePhotoHolder(parent, R.layout.holder_news_none_photo);

        }

    }

    class NewsNonePhotoHolder extends BaseViewHolder<NewsVO> {

        @BindView(R.id.news_title)
        TextView newsTitle;

        @BindView(R.id.news_author)
        TextView newsAuthor;

        @BindView(R.id.news_date)
        TextView newsDate;


        NewsNonePhotoHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            // Fills the @BindView fields from the inflated row; setData relies on them being
            // non-null.
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(NewsVO data) {
            newsTitle.setText(data.getTitle());
            // Prefers the author account name when author info exists and the name is non-empty,
            // otherwise shows the operator field.
            newsAuthor.setText(data.getAuthorInfo() != null && StringUtils.isNotEmpty(data.getAuthorInfo().getAccountName()) ? data.getAuthorInfo().getAccountName() : data.getOperator());
            // A null publish time clears the date text rather than formatting a default.
            newsDate.setText(data.getPublishTime() == null ? null : getTime(data.getPublishTime()));
        }
    }

    class NewsSinglePhotoHolder extends BaseViewHolder<NewsVO> {

        @BindView(R.id.news_title)
        TextView newsTitle;

        @BindView(R.id.news_author)
        TextView newsAuthor;

        @BindView(R.id.news_date)
        TextView newsDate;

        @BindView(R.id.news_photo)
        ImageView newsPhoto;


        NewsSinglePhotoHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void setData(NewsVO data) {
            newsTitle.setText(data.getTitle());
            newsAuthor.setText(data.getAuthorInfo() != null && StringUtils.isNotEmpty(data.getAuthorInfo().getAccountName()) ? data.getAuthorInfo().getAccountName() : data.getOperator());
            newsDate.setText(data.getPublishTime() == null ? null : getTime(data.getPublishTime()));
            displayPhoto(newsPhoto,data.getHeadImg());
        }
    }

    /**
     * 以 sh240x180sh 参数加载缩略图，带占位图和加载失败图
     *
     * @param view
     */
    private void displayPhoto(ImageView view, String url) {
        // The thumbnail URL is built from the raw head image URL; the same placeholder drawable is
        // shown while loading and when loading fails.
        String imgUrl = ImageUrlUtil.getImageUrl("sh240x180sh", url);
        Glide.with(getContext()).load(imgUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(view);
    }


    class NewsBigPhotoHolder extends BaseViewHolder<NewsVO> {

        @BindView(R.id.header_home_big_ad_2_text)
        TextView header_home_big_ad_2_text;

        @BindView(R.id.header_home_big_ad_2_image)
        ImageView header_home_big_ad_2_image;

        @BindView(R.id.header_home_big_ad_2_ad)
        TextView header_home_big_ad_2_ad;

        NewsBigPhotoHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NewsVO data) {
            header_home_big_ad_2_text.setText(data.getTitle());
            // Unlike the single-photo row, the big image loads the head image URL as is, without
            // the thumbnail parameter or placeholders.
            Glide.with(mContext)
                    .load(data.getHeadImg())
                    .into(header_home_big_ad_2_image);
        }
    }


    private String getTime(String date) {
        // The publish time is read as epoch milliseconds; times in the future are clamped to a
        // delta of zero, so they show as 0分钟前.
        long time = NumberUtils.parseLong(date, 0L);
        long now = System.currentTimeMillis();
        long deltaTime = Math.max(0L, now - time);

        // 1小时内：实时  获取现在的时间戳,减去date的时间戳 ms<time返回的时间＜3600000ms
        if (deltaTime < 1000 * 60 * 60) {
            // Integer division truncates: a delta of 125000 ms gives 2分钟前, and anything under one
            // minute gives 0分钟前.
            return deltaTime / (1000 * 60) + "分钟前";
        }
        // 1天内：小时
        else if (deltaTime < 1000 * 60 * 60 * 24) {

            // Within 24 hours only the day of month is compared, which tells today from yesterday.
            // If it is now 08:00 on the 5th, a time 23 hours back (09:00 on the 4th) shows as
            // MM-dd HH:mm, while 2 hours back shows HH:mm. Formats use the default time zone.
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            String formatDay = dayFormat.format(time);
            String formatNowDay = dayFormat.format(System.currentTimeMillis());

            SimpleDateFormat date_format = null;
            if (formatDay.equals(formatNowDay)) {
                date_format = new SimpleDateFormat("HH:mm");
            } else {
                date_format = new SimpleDateFormat("MM-dd HH:mm");
            }
            return date_format.format(time);
        }
        // 1天后：月日+时间
        else {

            // Past a day the year decides: a time from earlier this year shows month, day and
            // time, one from a previous year shows only the full date.
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            String formatDay = yearFormat.format(time);
            String formatNowDay = yearFormat.format(System.currentTimeMillis());

            SimpleDateFormat date_format = null;
            if (formatDay.equals(formatNowDay)) {
                date_format = new SimpleDateFormat("MM-dd HH:mm");
            } else {
                date_format = new SimpleDateFormat("yyyy-MM-dd");
            }
            // 日月年  小时分钟
            return date_format.format(time);
        }
    }
}
