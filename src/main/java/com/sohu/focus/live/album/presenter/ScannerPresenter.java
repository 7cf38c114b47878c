/*
 * Turns one media store query into the album's folder list for a RentHouseView. startScan must run
 * first: it keeps the context that both loader callbacks read, then starts loader 0 with this
 * object as its callbacks. Subclasses choose the table, the name of the all-folder and how a row
 * becomes an ImageInfo, while the grouping is done here.
 */
package com.sohu.focus.live.album.presenter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.sohu.focus.live.album.entity.AlbumFolderInfo;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.album.view.RentHouseView;
import com.sohu.focus.live.album.view.model.AlbumData;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's media store, newest first, through the screen's loader, and sorts what it
 * finds into the folder of everything and one folder per directory.
 */
public abstract class ScannerPresenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private final RentHouseView view;
    /**
     * Set only by startScan and null until then, so onCreateLoader and onLoadFinished rely on
     * startScan having run first.
     */
    private Context context;

    protected ScannerPresenter(RentHouseView view) {
        this.view = view;
    }

    /** The media store table scanned. */
    protected abstract Uri getContentUri();

    /** The name of the folder holding everything found. */
    protected abstract String getAllFolderName(Context context);

    /** The entry for the cursor's current row. */
    protected abstract ImageInfo toImageInfo(File file, Cursor cursor);

    public void startScan(Context context, LoaderManager loaderManager) {
        this.context = context;
        loaderManager.initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The null projection and selection ask for every column of every row, sorted by
        // DATE_ADDED descending, so every folder lists its newest item first.
        return new CursorLoader(context, getContentUri(), null, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        AlbumFolderInfo all = new AlbumFolderInfo(getAllFolderName(context));
        // Folders are keyed by the directory's absolute path, not its name, so two directories of
        // the same name stay apart. Insertion order puts each folder where its newest item first
        // appeared.
        Map<String, AlbumFolderInfo> folders = new LinkedHashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            do {
                File file = new File(cursor.getString(dataColumn));
                // The same ImageInfo object goes into both the all-folder and its directory's
                // folder, so marking it selected in one shows in the other.
                ImageInfo info = toImageInfo(file, cursor);
                all.getImageInfoList().add(info);
                File dir = file.getParentFile();
                // A file with no parent directory falls under an empty name and key.
                String dirName = dir == null ? "" : dir.getName();
                String dirKey = dir == null ? "" : dir.getAbsolutePath();
                AlbumFolderInfo folder = folders.get(dirKey);
                if (folder == null) {
                    folder = new AlbumFolderInfo(dirName);
                    folders.put(dirKey, folder);
                }
                folder.getImageInfoList().add(info);
            } while (cursor.moveToNext());
        }
        // A null or empty cursor reports null rather than an empty AlbumData; otherwise the
        // all-folder leads the list.
        if (all.getImageInfoList().isEmpty()) {
            view.refreshAlbumData(null);
            return;
        }
        List<AlbumFolderInfo> list = new ArrayList<>();
        list.add(all);
        list.addAll(folders.values());
        view.refreshAlbumData(new AlbumData(list));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
