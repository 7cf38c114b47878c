/*
 * Provides banner pages for a pager, loading each ad image with Glide and reporting taps by the
 * ad's index in the list. When infinite loop is on, getCount reports Integer.MAX_VALUE and
 * getPosition folds any pager position back into the list with a modulo over mSize. mSize is read
 * at construction and refreshed only in notifyDataSetChanged. After the list changes, that call is
 * therefore needed before the position mapping follows the new size.
 */
package com.sohu.focus.live.decoration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.widget.autoloopscrollpager.RecyclingPagerAdapter;

import java.util.ArrayList;

/**
 * 装修广告图片轮播Adapter
 */
public class DecorationAdvImagePagerAdapter extends RecyclingPagerAdapter {

    private Context mContext;
    private ArrayList<DecorationHomeAdvListItemVO> mAdvList;
    private OnItemClickListener mListener;
    /**
     * Cached list size used as the modulo divisor; it can differ from mAdvList.size() until
     * notifyDataSetChanged runs.
     */
    private int mSize;
    private boolean isInfiniteLoop;

    public DecorationAdvImagePagerAdapter(Context context, ArrayList<DecorationHomeAdvListItemVO> images, OnItemClickListener listener) {
        this.mContext = context;
        this.mAdvList = images;
        // images must be non-null, since its size is read here.
        this.mSize = images.size();
        this.mListener = listener;
        isInfiniteLoop = false;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        BannerHolder holder;
        if (view == null) {
            holder = new BannerHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
            holder.banner = (ImageView) view.findViewById(R.id.banner);
            holder.banner.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setTag(holder);
        } else {
            holder = (BannerHolder) view.getTag();
        }

        if (StringUtils.isNotEmpty(mAdvList)) {
            // The pager position is mapped to a list index; with mSize 3, position 7 loads item 7
            // % 3 = 1, and the click callback receives that same index 1.
            Glide.with(mContext).load(mAdvList.get(getPosition(position)).imgUrl).placeholder(R.drawable.icon_placeholder_750_220).error(R.drawable.icon_placeholder_750_220).into(holder.banner);
            holder.banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(getPosition(position));
                    }
                }
            });
        }
        return view;
    }

    @Override
    public int getCount() {
        // In finite mode the live list size is used, not the cached mSize.
        return isInfiniteLoop ? Integer.MAX_VALUE : mAdvList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // An empty list keeps the previous mSize rather than setting it to zero.
        if (StringUtils.isNotEmpty(mAdvList)) {
            mSize = mAdvList.size();
        }
        super.notifyDataSetChanged();
    }

    public int getSize() {
        return mSize;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public DecorationAdvImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    /**
     * A zero size returns the position unchanged, which avoids dividing by zero.
     */
    private int getPosition(int position) {
        return mSize == 0 ? position : position % mSize;
    }

    private static class BannerHolder {
        ImageView banner;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so after notifyDataSetChanged the pager rebuilds all
        // pages with the new data.
        return POSITION_NONE;
    }
}
