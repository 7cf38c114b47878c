package com.sohu.focus.live.kernel.http.download;

import com.sohu.focus.live.kernel.http.callback.DownloadCallback;

/**
 * One download: the address, the file it is saved to, the timeout in seconds, whether a broken
 * download resumes from what is already saved, its state and who hears of it.
 */
public class DownloadInfo {

    private final String url;
    private String savePath;
    private int timeout;
    private boolean resumable;
    private volatile DownState state;
    private DownloadCallback<DownloadInfo> listener;

    public DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isResumable() {
        return resumable;
    }

    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public DownloadCallback<DownloadInfo> getListener() {
        return listener;
    }

    public void setListener(DownloadCallback<DownloadInfo> listener) {
        this.listener = listener;
    }
}
