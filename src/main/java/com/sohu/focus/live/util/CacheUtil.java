/*
 * Deletes the contents of both cache folders while keeping the folders themselves, then clears
 * Glide's memory cache.
 */
package com.sohu.focus.live.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.kernel.utils.FileUtils;

import java.io.File;

/**
 * Empties the app's caches: its cache folders (internal and external) and Glide's memory cache.
 */
public class CacheUtil {

    public static void clearAllCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
        Glide.get(context).clearMemory();
    }

    private static void clearFolder(File folder) {
        // The external cache folder can be null, and listFiles() returns null for a missing or
        // unreadable folder. In either case nothing is deleted.
        File[] children = folder == null ? null : folder.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtils.deleteFile(child);
            }
        }
    }
}
