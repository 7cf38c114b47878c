package com.sohu.focus.live.live.videopublish.upload;

import com.sohu.focus.live.live.videopublish.model.PublishResultModel;

/**
 * How an upload of VideoUploadManager goes, on the main thread.
 */
public interface UploadListener {

    void onUploadProgress(long offset, long max);

    void onUploadFailed(int code, String message);

    /** The video is uploaded and published; path is the uploaded file's. */
    void onUploadComplete(PublishResultModel result, String path);
}
