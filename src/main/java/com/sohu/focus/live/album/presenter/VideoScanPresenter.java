/*
 * Scans the media store's external videos for the album, taking the all-folder's name from a
 * string resource and giving each entry its length.
 */
package com.sohu.focus.live.album.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.album.view.RentHouseView;

import java.io.File;
import java.util.Locale;

/**
 * Scans the phone's videos, each with its length as m:ss.
 */
public class VideoScanPresenter extends ScannerPresenter {

    public VideoScanPresenter(RentHouseView view) {
        super(view);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String getAllFolderName(Context context) {
        return context.getString(R.string.all_video);
    }

    @Override
    protected ImageInfo toImageInfo(File file, Cursor cursor) {
        // DURATION is in milliseconds and integer division drops the part under a second: for
        // example, 125700 ms gives 125 s, shown as "2:05". Minutes are never carried into hours,
        // so 3725 s shows as "62:05".
        long seconds = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)) / 1000;
        return new ImageInfo(file, String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }
}
