/*
 * Shows the activity's static image list as grid cells, loading each thumbnail with Glide. A video
 * shows its length on the cell. When previewType is 0, each cell's pick box toggles
 * ImageInfo.isSelected and reports the change to the SaleHousesVO, which answers whether more
 * picks are allowed. Every visible state is set again on each bind, so recycled cells show only
 * their current item.
 */
package com.sohu.focus.live.album.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.album.ui.activity.AlbumActivity;
import com.sohu.focus.live.album.view.SaleHousesVO;

/**
 * The album grid over the screen's current folder (AlbumActivity.mImageInfoList). When pictures
 * are picked for a list (preview type 0) each cell has a pick box; a video shows its length.
 */
public class AlbumGridViewAdapter extends BaseAdapter {

    private Context context;
    private final SaleHousesVO view;
    private final int maxSize;
    private final int previewType;
    private final int dataType;
    private final boolean singleSelect;

    public AlbumGridViewAdapter(Context context, SaleHousesVO view, int maxSize, int previewType,
                                int dataType, boolean singleSelect) {
        this.context = context;
        this.view = view;
        this.maxSize = maxSize;
        this.previewType = previewType;
        this.dataType = dataType;
        this.singleSelect = singleSelect;
    }

    @Override
    public int getCount() {
        // The count comes from AlbumActivity's static list, which this adapter shares and never
        // copies.
        return AlbumActivity.mImageInfoList.size();
    }

    @Override
    public ImageInfo getItem(int position) {
        return AlbumActivity.mImageInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its inflated layout; everything below is reset for the new item.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.album_grid_item, null);
        }
        final ImageInfo info = getItem(position);
        ImageView image = convertView.findViewById(R.id.iv_album_item);
        final ImageView check = convertView.findViewById(R.id.ckb_image_select);
        View selectLayout = convertView.findViewById(R.id.select_layout);
        TextView duration = convertView.findViewById(R.id.tv_duration);

        Glide.with(context).load(info.getImageFile()).placeholder(R.drawable.img_default).into(image);
        // The length label appears only in video mode; in image mode it is hidden but still set.
        duration.setVisibility(dataType == AlbumActivity.TYPE_VIDEO ? View.VISIBLE : View.GONE);
        duration.setText(info.getDuration());

        // Only preview type 0 shows the pick box; other types show pictures without picking.
        boolean pickable = previewType == 0;
        check.setVisibility(pickable ? View.VISIBLE : View.GONE);
        selectLayout.setVisibility(pickable ? View.VISIBLE : View.GONE);
        check.setBackgroundResource(info.isSelected() ? R.mipmap.image_selected : R.mipmap.image_unselected);
        selectLayout.setOnClickListener(v -> {
            // Unpicking is always allowed, and single-select skips the limit check. With maxSize 9
            // and the view no longer below its max, tapping an unpicked tenth image shows
            // "最多可以选择9张图片" and changes nothing.
            if (!info.isSelected() && !singleSelect && !view.isBelowMax()) {
                Toast.makeText(context, "最多可以选择" + maxSize + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            info.setIsSelected(!info.isSelected());
            check.setBackgroundResource(info.isSelected() ? R.mipmap.image_selected : R.mipmap.image_unselected);
            // The view is told after the flag flips, so its counter sees the new state.
            view.refreshSelectedCounter(info);
        });
        return convertView;
    }

    public void release() {
        // Drops the context so the adapter stops holding the screen; getView needs it, so release
        // only when the grid is done.
        context = null;
    }
}
