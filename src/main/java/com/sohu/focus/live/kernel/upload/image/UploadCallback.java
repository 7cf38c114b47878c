package com.sohu.focus.live.kernel.upload.image;

import com.sohu.focus.live.kernel.image.compress.CompressResult;

import java.util.List;

/**
 * Results of {@link UploadManager}: a single image started alone comes back through the
 * single-result methods, a list through the list methods; the caller overrides the ones it uses.
 */
public interface UploadCallback {

    default void onSuccess(CompressResult result) {
    }

    default void onSingleSuccess(CompressResult result) {
    }

    default void onItemComplete(CompressResult result) {
    }

    default void onUploaded(CompressResult result) {
    }

    default void onSuccess(List<CompressResult> results) {
    }

    default void onComplete(List<CompressResult> results) {
    }

    default void onAllUploaded(List<CompressResult> results) {
    }

    default void onError(Throwable e) {
    }

    default void onFailure(Throwable e) {
    }
}
