package com.sohu.focus.live.album.cropimage;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.IOException;

/**
 * The crop screen's file helpers: where a picture's file lies, how its EXIF data turns it,
 * closing streams, and running the save with a progress dialog.
 */
public class ImageUtils {

    public static void closeSilently(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Degrees the picture at path must turn to stand upright; 0 when it has no EXIF orientation.
     */
    public static int getExifRotation(String path) {
        if (path == null) return 0;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The file path behind uri: a file URI's own path, else the media store's data column; null
     * when neither is known.
     */
    public static String getRealPathFromUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException ignored) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Shows a progress dialog and runs job on a thread of its own; the dialog goes when the job
     * ends or the activity is destroyed.
     */
    public static void showProgressAndRun(MonitoredActivity activity, String title, String message,
                                          Runnable job, Handler handler) {
        final ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        final MonitoredActivity.LifeCycleListener cleanup = destroyed -> dialog.dismiss();
        activity.addLifeCycleListener(cleanup);
        new Thread(() -> {
            try {
                job.run();
            } finally {
                handler.post(() -> {
                    activity.removeLifeCycleListener(cleanup);
                    if (dialog.getWindow() != null) dialog.dismiss();
                });
            }
        }).start();
    }
}
