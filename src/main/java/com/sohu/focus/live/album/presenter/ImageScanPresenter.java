/*
 * Scans the media store's external pictures for the album, supplying only the table, the
 * all-folder's name and the entry for a row that the base scanner needs.
 */
package com.sohu.focus.live.album.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.album.view.RentHouseView;

import java.io.File;

/**
 * Scans the phone's pictures.
 */
public class ImageScanPresenter extends ScannerPresenter {

    public ImageScanPresenter(RentHouseView view) {
        super(view);
    }

    @Override
    protected Uri getContentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    protected String getAllFolderName(Context context) {
        return "全部图片";
    }

    @Override
    protected ImageInfo toImageInfo(File file, Cursor cursor) {
        // A picture has no length, so its duration is empty and the cursor's row is not read.
        return new ImageInfo(file, "");
    }
}
