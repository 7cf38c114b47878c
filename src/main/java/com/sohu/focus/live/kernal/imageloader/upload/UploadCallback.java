package com.sohu.focus.live.kernal.imageloader.upload;

import java.util.List;

/**
 * Results of {@link ImageUploader}; the caller overrides the ones it uses.
 */
public interface UploadCallback {

    default void onUploaded(UploadItem item) {
    }

    default void onSuccess(List<UploadItem> items) {
    }

    default void onAllUploaded(List<UploadItem> items) {
    }

    default void onError(Throwable e) {
    }

    default void onFailure(Throwable e) {
    }
}
