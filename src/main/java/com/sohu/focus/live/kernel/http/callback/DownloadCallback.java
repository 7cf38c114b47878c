package com.sohu.focus.live.kernel.http.callback;

/**
 * What a download reports, for the download T it was started with.
 */
public abstract class DownloadCallback<T> {

    public abstract void onDownloadStart();

    public abstract void onDownloadProgress(long finished, long total);

    public abstract void onDownloadFinished(T info);

    public abstract void onDownloadError(Throwable error);

    public abstract void onDownloadStop();
}
