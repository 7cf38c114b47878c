package com.sohu.focus.live.album;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.sohu.focus.live.album.ui.activity.AlbumActivity;
import com.sohu.focus.live.kernel.utils.FileUtils;

import java.io.File;

/**
 * Opens the album (AlbumActivity) for an image or a video, or the camera for a photo into a given
 * file, and names the folders the photos and crops are kept in. A picked image comes back as the
 * result's data (a file URI); a picked video goes on to publishing from the album.
 */
public class AlbumHelper {
    /** Request code the screens read a camera photo back under. */
    public static final int REQUEST_CAMERA = 18;
    /** Picker type for videos; any other type picks images. */
    public static final int TYPE_VIDEO = 2;

    public static void openAlbum(Activity activity, int requestCode) {
        openAlbum(activity, 1, requestCode);
    }

    public static void openAlbum(Activity activity, int type, int requestCode) {
        boolean video = type == TYPE_VIDEO;
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("data_type", video ? AlbumActivity.TYPE_VIDEO : AlbumActivity.TYPE_IMAGE);
        intent.putExtra("type", video ? 3 : 1);
        intent.putExtra("choose_type", video ? 400 : 100);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void takePhoto(Activity activity, File output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(activity, output));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public static File getCameraDir() {
        return dir("camera");
    }

    public static File getCropDir() {
        return dir("crop");
    }

    private static File dir(String name) {
        File dir = new File(FileUtils.getRootDir(), name);
        dir.mkdirs();
        return dir;
    }
}
