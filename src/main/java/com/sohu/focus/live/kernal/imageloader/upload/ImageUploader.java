package com.sohu.focus.live.kernal.imageloader.upload;

import android.content.Context;

import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Prepares UploadItems for sending with {@link UploadManager}'s compression; each item keeps
 * its kind.
 */
public class ImageUploader {

    private final Context context;
    private UploadCallback callback;

    private ImageUploader(Context context) {
        this.context = context;
    }

    public static ImageUploader with(Context context) {
        return new ImageUploader(context);
    }

    public ImageUploader create() {
        return this;
    }

    public ImageUploader setCallback(UploadCallback callback) {
        this.callback = callback;
        return this;
    }

    public void upload(List<UploadItem> items) {
        List<CompressResult> images = new ArrayList<>(items.size());
        for (UploadItem item : items) {
            images.add(new CompressResult(item.url, item.type));
        }
        UploadManager.with(context).create().setCallback(new com.sohu.focus.live.kernel.upload.image.UploadCallback() {
            @Override
            public void onSuccess(List<CompressResult> results) {
                List<UploadItem> uploaded = new ArrayList<>(results.size());
                for (CompressResult result : results) {
                    uploaded.add(new UploadItem(result.file, result.tag));
                }
                if (callback != null) {
                    callback.onSuccess(uploaded);
                    callback.onAllUploaded(uploaded);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                    callback.onFailure(e);
                }
            }
        }).start(images);
    }
}
