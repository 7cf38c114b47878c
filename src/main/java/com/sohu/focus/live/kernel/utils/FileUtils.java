package com.sohu.focus.live.kernel.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.sohu.focus.live.kernal.KernelApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folder and the files it writes and shares.
 */
public class FileUtils {

    /**
     * The app's own folder on external storage, or in internal storage when there is none.
     */
    public static File getRootDir() {
        Context context = KernelApplication.getApplicationContext();
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getFile(String path) {
        // getUri's FileProvider address names the app folder by its name in xml/file_paths: back to the folder
        String root = getRootDir().equals(KernelApplication.getApplicationContext().getFilesDir()) ? "/files/" : "/external_files/";
        if (path != null && path.startsWith(root)) return new File(getRootDir(), path.substring(root.length()));
        return path == null ? null : new File(path);
    }

    /**
     * A URI other apps (camera, cropper) can open: through the app's FileProvider from Nougat,
     * a file URI before.
     */
    public static Uri getUri(Context context, File file) {
        if (DeviceUtils.needsUriPermissionGrant()) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return deleteFile(getFile(path));
    }

    /**
     * Writes the bitmap as a PNG under the app folder and returns the file, null on failure.
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File file = new File(getRootDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies an image file into the system gallery under the given name.
     */
    public static boolean saveToGallery(File file, String name) {
        Context context = KernelApplication.getApplicationContext();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            context.getContentResolver().delete(uri, null, null);
            return false;
        }
    }
}
