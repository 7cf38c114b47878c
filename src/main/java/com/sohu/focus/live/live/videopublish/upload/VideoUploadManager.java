/*
 * Runs a three-step publish for one video. First startUpload asks UploadSignRequest for a
 * signature. Then upload posts the signature, the video and the cover as one multipart form
 * through the shared OkHttp client. Last, publish sends the returned fileId with the title,
 * labels, buildings and types set beforehand. Every listener call is posted to the main thread.
 * The cancelled flag is checked before upload, before publish and before a failure is delivered;
 * reset clears it, and startUpload also sets it back to false.
 */
package com.sohu.focus.live.live.videopublish.upload;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.JsonNode;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.videopublish.model.PublishResultModel;
import com.sohu.focus.live.live.videopublish.model.UploadSignModel;
import com.sohu.focus.live.live.videopublish.request.UploadSignRequest;
import com.sohu.focus.live.live.videopublish.request.VideoPublishRequest;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a short video and its cover, then publishes it: the server's signature first
 * (UploadSignRequest), the two files with it (api/video/upload, progress counted on the way), then
 * the video's title, labels and buildings with the uploaded file's id (VideoPublishRequest).
 */
public class VideoUploadManager {

    private static final String TAG = "VideoUploadManager";
    /**
     * Media types for the two form parts. The video part is labelled mp4 and the cover part jpeg,
     * whatever the files actually contain.
     */
    private static final MediaType VIDEO = MediaType.parse("video/mp4");
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    private final UploadListener listener;
    /**
     * OkHttp's callbacks and the progress writes run off the main thread, so listener calls are
     * posted through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Empty defaults, so publish can send these values even when a setter was never called.
     */
    private String title = "";
    private String videoType = "";
    private String buildingType = "";
    private List<String> buildIds = new ArrayList<>();
    private List<String> labelIds = new ArrayList<>();
    /**
     * The running upload call, kept so cancel can abort it mid-transfer. It is null until upload
     * starts it and after reset.
     */
    private Call upload;
    /**
     * Set by cancel. Once it is set, neither upload nor publish starts, and any failure still
     * waiting to be posted is dropped.
     */
    private boolean cancelled;

    public VideoUploadManager(UploadListener listener) {
        this.listener = listener;
    }

    /** The file path of a video the album gave as a file:// address. */
    public static String prepareVideoPath(String path) {
        return path != null && path.startsWith("file://") ? path.substring("file://".length()) : path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBuildIds(List<String> buildIds) {
        this.buildIds = buildIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public void startUpload(final String videoPath, final String coverPath) {
        // Starting a new upload clears an earlier cancel, so startUpload works even without reset.
        cancelled = false;
        UploadSignRequest request = new UploadSignRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<UploadSignModel>() {
            @Override
            public void onSuccess(UploadSignModel model, String msg) {
                // upload checks cancelled itself, because a cancel can arrive while this request
                // is out.
                upload(model.getData().getSign(), videoPath, coverPath);
            }

            @Override
            public void onFailure(UploadSignModel model, String msg) {
                // A refusal is reported with the server's code, and a network error with -1.
                fail(model.getCode(), msg);
            }

            @Override
            public void onError(Throwable e) {
                fail(-1, e.getMessage());
            }
        });
    }

    private void upload(String sign, final String videoPath, String coverPath) {
        File video = new File(videoPath);
        File cover = new File(coverPath);
        if (cancelled) {
            return;
        }
        // Both files must exist. If either is missing, the chain ends with code -1 before any
        // bytes are sent.
        if (!video.isFile() || !cover.isFile()) {
            fail(-1, "视频文件不存在");
            return;
        }
        // The sum of the two file sizes, used as the progress maximum only when the form cannot
        // report its own length. For example, a 10 MB video and a 200 KB cover give about 10.2 MB,
        // a little less than the whole form with its part headers.
        final long total = video.length() + cover.length();
        RequestBody files = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign)
                .addFormDataPart("video", video.getName(), RequestBody.create(VIDEO, video))
                .addFormDataPart("cover", cover.getName(), RequestBody.create(IMAGE, cover))
                .build();
        // The form is wrapped in CountingBody so that each write reports progress.
        Request request = new Request.Builder().url(ApiConfig.BASE_URL + "api/video/upload")
                .post(new CountingBody(files, total)).build();
        upload = ApiFactory.getClient().newCall(request);
        upload.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling the call also ends here with an IOException, and that case is not
                // reported as a failure.
                if (!call.isCanceled()) {
                    fail(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final JsonNode answer;
                try {
                    // The body is parsed as JSON on OkHttp's thread. Text that cannot be read ends
                    // the chain with code -1.
                    answer = ApiFactory.getMapper().readTree(response.body().string());
                } catch (IOException e) {
                    fail(-1, e.getMessage());
                    return;
                }
                // The server signals success with code 200 inside the JSON. A missing code reads
                // as 0 and counts as a failure, with msg as the message.
                if (answer.path("code").asInt() != 200) {
                    fail(answer.path("code").asInt(), answer.path("msg").asText());
                } else {
                    // The code hops back to the main thread before publishing. A missing fileId
                    // reads as an empty string.
                    main.post(() -> publish(answer.path("data").path("fileId").asText(), videoPath));
                }
            }
        });
    }

    private void publish(String fileId, final String videoPath) {
        // A cancel that came while the files were uploading stops the chain here, before the video
        // is published.
        if (cancelled) {
            return;
        }
        // The lists are joined with commas, so labels 3 and 7 become "3,7". An empty list sends an
        // empty string.
        VideoPublishRequest request = new VideoPublishRequest(fileId, title, String.join(",", labelIds),
                String.join(",", buildIds), videoType, buildingType);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<PublishResultModel>() {
            @Override
            public void onSuccess(PublishResultModel model, String msg) {
                // path is the local video path that was passed to startUpload.
                listener.onUploadComplete(model, videoPath);
            }

            @Override
            public void onFailure(PublishResultModel model, String msg) {
                fail(model.getCode(), msg);
            }

            @Override
            public void onError(Throwable e) {
                fail(-1, e.getMessage());
            }
        });
    }

    private void fail(final int code, final String message) {
        // The cancelled check runs when the posted task executes, so a cancel made between posting
        // and running still keeps the failure from reaching the listener.
        main.post(() -> {
            if (!cancelled) {
                listener.onUploadFailed(code, message);
            }
        });
    }

    public void cancel() {
        cancelled = true;
        // Cancels the signature and publish requests by their tag, and the upload call if one has
        // started.
        RequestManager.getInstance().cancel(TAG);
        if (upload != null) {
            upload.cancel();
        }
    }

    /** Ready for startUpload again after a cancel. */
    public void reset() {
        // Drops the old call, so a later cancel cannot act on it.
        upload = null;
        cancelled = false;
    }

    /** The multipart body, telling the listener how many bytes have gone out. */
    private class CountingBody extends RequestBody {
        /**
         * body is the multipart form being sent. total is the file-size fallback used when the
         * form's length is unknown.
         */
        private final RequestBody body;
        private final long total;

        CountingBody(RequestBody body, long total) {
            this.body = body;
            this.total = total;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // A form whose parts all have known lengths reports its full size, so max is that
            // size. total is used only when contentLength returns -1.
            final long max = contentLength() > 0 ? contentLength() : total;
            // Each chunk written through this sink adds to sent and posts the running count. For
            // example, two 8192-byte writes post 8192 and then 16384 against max.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent += byteCount;
                    final long offset = sent;
                    main.post(() -> listener.onUploadProgress(offset, max));
                }
            });
            body.writeTo(counting);
            // The wrapping buffer holds bytes until it is flushed. Without this flush, the end of
            // the form would never reach the real sink.
            counting.flush();
        }
    }
}
