/*
 * Turns a list of advertisement entries into banner pages for a pager, loading each cover image
 * with Glide and passing clicks to OnItemClickListener. When infinite loop is on, getCount reports
 * Integer.MAX_VALUE and getPosition folds any pager position back into the list with a modulo on
 * size. Each time getView binds a page, and whenever sendCurrentAdvLog is called, an advertisement
 * log with type 1 and referer "hots" goes to the helper if one was given. notifyDataSetChanged
 * refreshes size from the list, so code that changes the list should call it before the pager
 * binds again.
 */
package com.sohu.focus.live.widget.autoloopscrollpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.helper.AdvertisementHelper;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.List;

public class AdvertImagePagerAdapter extends RecyclingPagerAdapter {

    private Context context;
    private boolean isInfiniteLoop;
    private List<AdvModel.AdvData> advDataList;
    /**
     * Divisor used by getPosition. It is set from the list at construction and can be changed by
     * setSize, so it can differ from the list length; that is why getView still bounds-checks the
     * folded index.
     */
    private int size;
    OnItemClickListener listener;

    private AdvertisementHelper advertisementHelper;

    public AdvertImagePagerAdapter(Context context, List<AdvModel.AdvData> advDataList, OnItemClickListener listener,
                                   AdvertisementHelper advertisementHelper) {
        this.context = context;
        this.advDataList = advDataList;
        this.size = advDataList.size();
        this.listener = listener;
        this.advertisementHelper = advertisementHelper;
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : advDataList.size();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * get really position
     */
    protected int getPosition(int position) {
        // A zero size returns the position unchanged, which avoids a division by zero. Example:
        // size 3 and pager position 7 give 7 % 3 = 1.
        return size == 0 ? position : position % size;
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            holder.imageView = (ImageView) view.findViewById(R.id.banner);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.adLabel = view.findViewById(R.id.ad_label);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final int realPosition = getPosition(position);
        // Skips binding for an empty list, a folded index past the end of the list (size larger
        // than the list), or a null entry; in those cases a recycled view keeps its old image and
        // label.
        if (advDataList.size() > 0 && advDataList.size() > realPosition && advDataList.get(realPosition) != null) {
            final AdvModel.AdvData advData = advDataList.get(realPosition);
            Glide.with(context).load(advData.getCoverUrl()).placeholder(R.drawable.icon_placeholder_750_220)
                    .error(R.drawable.icon_placeholder_750_220).into(holder.imageView);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the folded list index, not the raw pager position, so the
                        // listener can index the same list directly.
                        listener.onItemClick(realPosition);
                    }
                }
            });

            holder.adLabel.setVisibility(advData.isAd ? View.VISIBLE : View.GONE);

            // The log is sent on every bind, so returning to a page or rebuilding the pages sends
            // it again.
            if (advertisementHelper != null) {
                SendAdvLogModel model = new SendAdvLogModel(advDataList.get(getPosition(position)));
                model.setType(1);
                model.setReferer_url("hots");
                advertisementHelper.sendAdvLog(model);
            }
        }
        return view;
    }

    public void sendCurrentAdvLog(int position) {
        if (advertisementHelper != null && advDataList.size() > getPosition(position) &&
                advDataList.get(getPosition(position)) != null) {
            SendAdvLogModel model = new SendAdvLogModel(advDataList.get(getPosition(position)));
            model.setType(1);
            model.setReferer_url("hots");
            advertisementHelper.sendAdvLog(model);
        }
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    public AdvertImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }


    @Override
    public void notifyDataSetChanged() {
        // An empty list leaves size at its previous value rather than setting it to zero.
        if (StringUtils.isNotEmpty(advDataList)) {
            size = advDataList.size();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as removed, so all pages are
        // rebuilt after each notifyDataSetChanged.
        return POSITION_NONE;
    }

    private static class ViewHolder {
        ImageView imageView;
        View adLabel;
    }

}
