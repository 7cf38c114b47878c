/*
 * Lists the album's folders in a full-width popup that wraps its height and rises from the
 * screen's bottom by the anchor's height. A tap on a row only passes the folder and its position
 * to the SaleHousesVO. The mark moves only through setSelectedPosition, and the adapter reads
 * selectedPosition from the window each time it draws a row.
 */
package com.sohu.focus.live.album.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.entity.AlbumFolderInfo;
import com.sohu.focus.live.album.view.SaleHousesVO;

import java.util.List;

/**
 * The album's folders above its bottom bar: cover, name and count of each, the current one
 * marked; choosing one switches the grid to it.
 */
public class AlbumFolderPopupWindow extends PopupWindow {

    private final View anchor;
    private final FolderAdapter adapter;
    private int selectedPosition;

    public AlbumFolderPopupWindow(final Context context, final SaleHousesVO view, final List<AlbumFolderInfo> folders,
                                  View anchor, int selectedPosition, int dataType) {
        super(View.inflate(context, R.layout.fragment_album_directory, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        this.selectedPosition = selectedPosition;
        // A transparent background, colour 0, so that only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        ListView list = getContentView().findViewById(R.id.list_album);
        adapter = new FolderAdapter(context, folders);
        list.setAdapter(adapter);
        // The click reads the same folders list the adapter shows, so a position always maps to
        // the folder drawn in that row.
        list.setOnItemClickListener((parent, item, position, id) -> view.switchAlbumFolder(folders.get(position), position));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws the rows so that the check mark moves to the new position.
        adapter.notifyDataSetChanged();
    }

    public void show() {
        // Gravity.BOTTOM with y set to the anchor's height lifts the popup that far above the
        // bottom edge. A 48 px bar leaves it 48 px up; an anchor not yet laid out gives 0.
        showAtLocation(anchor, Gravity.BOTTOM, 0, anchor.getHeight());
    }

    private class FolderAdapter extends BaseAdapter {
        private final Context context;
        private final List<AlbumFolderInfo> folders;

        FolderAdapter(Context context, List<AlbumFolderInfo> folders) {
            this.context = context;
            this.folders = folders;
        }

        @Override
        public int getCount() {
            // A null list shows no rows instead of failing.
            return folders == null ? 0 : folders.size();
        }

        @Override
        public AlbumFolderInfo getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A new row is inflated only when none is handed back for reuse.
                convertView = View.inflate(context, R.layout.album_directory_item, null);
            }
            AlbumFolderInfo folder = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_directory_name)).setText(folder.getFolderName());
            ((TextView) convertView.findViewById(R.id.tv_child_count)).setText(String.valueOf(folder.getImageInfoList().size()));
            convertView.findViewById(R.id.selected_img).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            if (!folder.getImageInfoList().isEmpty()) {
                // The cover is the folder's first entry, which the scanner's ordering makes its
                // newest.
                Glide.with(context).load(folder.getImageInfoList().get(0).getImageFile())
                        .into((ImageView) convertView.findViewById(R.id.iv_album_cover));
            }
            return convertView;
        }
    }
}
