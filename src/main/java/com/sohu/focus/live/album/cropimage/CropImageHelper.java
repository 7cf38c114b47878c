package com.sohu.focus.live.album.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Starts CropImageActivity2 on an image and reads what it hands back: the cropped image's URI, or
 * under result code 404 the error that stopped it.
 */
public class CropImageHelper {
    public static final int REQUEST_CROP = 6709;

    private final Intent cropIntent;

    private CropImageHelper(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static CropImageHelper of(Uri source, Uri destination) {
        return new CropImageHelper(source, destination);
    }

    public CropImageHelper options() {
        return this;
    }

    /**
     * Width to height of the crop frame.
     */
    public CropImageHelper aspect(float ratio) {
        cropIntent.putExtra("aspect_x", ratio);
        cropIntent.putExtra("aspect_y", 1f);
        return this;
    }

    public CropImageHelper asSquare() {
        return aspect(1f);
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity2.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra("error");
    }
}
