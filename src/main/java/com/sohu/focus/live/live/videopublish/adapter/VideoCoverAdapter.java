/*
 * Shows a strip of cover thumbnails loaded from local file paths. Each cell is sized so that
 * maxFakeCover cells fill the screen width, less a margin on both sides. onCreateViewHolder builds
 * bare ImageView cells, and onBindViewHolder loads the path at that position into one with Glide.
 * add inserts one path and addAll replaces the whole list; each makes the matching notify call so
 * the list redraws.
 */
package com.sohu.focus.live.live.videopublish.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;

import java.io.File;
import java.util.ArrayList;

public class VideoCoverAdapter extends RecyclerView.Adapter<VideoCoverAdapter.ViewHolder> {

    private final Context mContext;
    private int maxFakeCover;
    private ArrayList<String> data = new ArrayList<>();

    public VideoCoverAdapter(Context context, int max) {
        this.mContext = context;
        this.maxFakeCover = max;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxxx);
        // Integer division sets the cell width, so max must be non-zero. Example: a 1080 px screen
        // with a 20 px margin and max 6 gives (1080 - 40) / 6 = 173 px.
        int itemWidth = (mContext.getResources().getDisplayMetrics().widthPixels - (margin * 2)) / maxFakeCover;
        int itemHeight = mContext.getResources().getDimensionPixelOffset(R.dimen.choose_video_cover_list_height);
        ImageView img = new ImageView(parent.getContext());
        img.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(img);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String coverPath = data.get(position);
        Glide.with(mContext).load(new File(coverPath)).into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView thumb;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cell itself is the ImageView that onCreateViewHolder built, so the cast always
            // matches.
            this.thumb = (ImageView) itemView;
        }
    }

    /**
     * position must lie between 0 and the current size, or ArrayList throws
     * IndexOutOfBoundsException before any notify call.
     */
    public void add(int position, String item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void addAll(ArrayList<String> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }
}
