/*
 * Runs each download on a worker from a cached pool and posts every listener call to the main
 * thread. The download's state lives in its DownloadInfo and is shared by the caller's thread,
 * which may set STOP, and the worker, which reads it. The listener must be set before
 * startDownload, because each posted call reads it.
 */
package com.sohu.focus.live.kernel.http;

import android.os.Handler;
import android.os.Looper;

import com.sohu.focus.live.kernel.http.download.DownState;
import com.sohu.focus.live.kernel.http.download.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files to their save path off the main thread, telling the download's listener on the
 * main thread when it starts, how far it got, and how it ended. A resumable download goes on from
 * the bytes already saved; stopDownload ends one between two reads.
 */
public class HttpDownloadManager {

    private static final HttpDownloadManager INSTANCE = new HttpDownloadManager();

    /**
     * A cached pool starts a new thread when none is idle, so concurrent downloads do not wait for
     * each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpDownloadManager getInstance() {
        return INSTANCE;
    }

    public void startDownload(final DownloadInfo info) {
        // START is set before the worker is queued, so a stopDownload issued right after this is
        // still seen by the worker's check.
        info.setState(DownState.START);
        main.post(() -> info.getListener().onDownloadStart());
        executor.execute(() -> download(info));
    }

    public void stopDownload(DownloadInfo info) {
        // This lock pairs with the one in download(). Without it, the worker could read START, a
        // stop could then set STOP, and the worker would overwrite it with DOWN, losing the stop.
        synchronized (info) {
            info.setState(DownState.STOP);
        }
    }

    private void download(final DownloadInfo info) {
        File file = new File(info.getSavePath());
        // Example: a resumable download with 4000 bytes already on disk asks for "bytes=4000-". A
        // non-resumable one always starts at 0.
        long saved = info.isResumable() && file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(info.getUrl());
        if (saved > 0) {
            request.header("Range", "bytes=" + saved + "-");
        }
        // The derived client shares the base client's settings but uses this download's read
        // timeout in seconds. In OkHttp a timeout of 0 means no timeout.
        try (Response response = ApiFactory.getClient().newBuilder()
                .readTimeout(info.getTimeout(), TimeUnit.SECONDS).build()
                .newCall(request.build()).execute()) {
            // Any non-2xx answer becomes an exception, which the catch below turns into ERROR.
            if (!response.isSuccessful()) {
                throw new java.io.IOException("HTTP " + response.code() + " for " + info.getUrl());
            }
            ResponseBody body = response.body();
            // Appends only when the server answered 206 Partial Content. A 200 carries the whole
            // file, so the file is rewritten from the start and progress restarts at 0.
            boolean append = saved > 0 && response.code() == 206;
            // A contentLength of -1 means the length is unknown, and total stays -1. Example: 4000
            // bytes saved and a 206 body of 6000 gives a total of 10000, with progress starting at
            // 4000.
            final long total = body.contentLength() < 0 ? -1 : body.contentLength() + (append ? saved : 0);
            long finished = append ? saved : 0;
            file.getParentFile().mkdirs();
            synchronized (info) {
                if (info.getState() == DownState.STOP) {
                    main.post(() -> info.getListener().onDownloadStop());
                    return;
                }
                info.setState(DownState.DOWN);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    // Checked before each write, so a stop keeps the bytes written so far, and a
                    // resumable restart continues from them.
                    if (info.getState() == DownState.STOP) {
                        main.post(() -> info.getListener().onDownloadStop());
                        return;
                    }
                    out.write(buffer, 0, n);
                    finished += n;
                    final long done = finished;
                    // Progress is posted once per chunk of up to 8 KB.
                    main.post(() -> info.getListener().onDownloadProgress(done, total));
                }
            }
            info.setState(DownState.FINISH);
            main.post(() -> info.getListener().onDownloadFinished(info));
        } catch (Exception e) {
            info.setState(DownState.ERROR);
            main.post(() -> info.getListener().onDownloadError(e));
        }
    }
}
