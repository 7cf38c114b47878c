/*
 * with(context) gives a manager; create() or newUpload() gives a Builder, configured with ignoreBy
 * and setCallback, then started. run() compresses the whole list on the io scheduler into new
 * CompressResults that keep their tags. On the main thread it then either delivers them or, for
 * newUpload, uploads them one at a time through uploadFrom before delivering. The inner Builder
 * uses the outer manager's context in compress.
 */
package com.sohu.focus.live.kernel.upload.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.wallet.model.UploadPhotoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Compresses images before they are sent: each is scaled so its longer side is at most
 * MAX_SIDE pixels and saved as a JPEG in the cache folder. Images at or under the ignoreBy size
 * (KB) are passed on as they are. The work runs off the main thread; results arrive on it.
 * newUpload() also uploads them (UploadImageRequest) and gives each its url.
 */
public class UploadManager {

    /**
     * The longest side a compressed image may have, in pixels. QUALITY is the JPEG quality, 0 to
     * 100.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private final Context context;

    private UploadManager(Context context) {
        // Holding the application context keeps the manager from keeping an activity alive.
        this.context = context.getApplicationContext();
    }

    public static UploadManager with(Context context) {
        return new UploadManager(context);
    }

    public Builder create() {
        return new Builder();
    }

    /**
     * Returns a new manager on each call, the same as with().
     */
    public static UploadManager getInstance(Context context) {
        return with(context);
    }

    /** As create(), and each compressed image is then uploaded, its url set, before the callback hears of them. */
    public Builder newUpload() {
        Builder builder = new Builder();
        builder.uploads = true;
        return builder;
    }

    public class Builder {
        /**
         * With the default of 0, only empty files are passed through as they are, and every other
         * file is compressed.
         */
        private long ignoreSizeKb = 0;
        private UploadCallback callback;
        private boolean uploads;

        public Builder ignoreBy(long sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setCallback(UploadCallback callback) {
            this.callback = callback;
            return this;
        }

        public void start(final CompressResult image) {
            // The single flag routes the result to the single-result callbacks.
            run(Collections.singletonList(image), true);
        }

        public void start(List<CompressResult> images) {
            run(images, false);
        }

        public void upload(List<CompressResult> images) {
            // Same as start(list). Whether images are uploaded depends only on whether the Builder
            // came from newUpload().
            run(images, false);
        }

        private void run(final List<CompressResult> images, final boolean single) {
            Observable.fromCallable(new Callable<List<CompressResult>>() {
                @Override
                public List<CompressResult> call() throws Exception {
                    List<CompressResult> results = new ArrayList<>(images.size());
                    // All images are compressed in one callable, so a failure on any one ends the
                    // batch with fail() and delivers nothing.
                    for (CompressResult image : images) {
                        // The url stays null until an upload sets it.
                        results.add(new CompressResult(compress(image.file, ignoreSizeKb), image.tag));
                    }
                    return results;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<CompressResult>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            fail(e);
                        }

                        @Override
                        public void onNext(List<CompressResult> results) {
                            if (uploads) {
                                uploadFrom(results, 0, single);
                            } else {
                                deliver(results, single);
                            }
                        }
                    });
        }

        /** Uploads the results one after another from index, then delivers them. */
        private void uploadFrom(final List<CompressResult> results, final int index, final boolean single) {
            // Each successful upload triggers the next index, and reaching the size delivers. An
            // empty list is therefore delivered at once.
            if (index == results.size()) {
                deliver(results, single);
                return;
            }
            // UploadImageRequest reads and encodes the file in its constructor, which runs here on
            // the main thread.
            RequestManager.getInstance().execute(new UploadImageRequest(results.get(index).file), new HttpCallback<UploadPhotoModel>() {
                @Override
                public void onSuccess(UploadPhotoModel model, String msg) {
                    results.get(index).url = model.getData().getUrl();
                    uploadFrom(results, index + 1, single);
                }

                // Overriding the first method of HttpCallback's server-error chain makes its
                // defaults irrelevant here. The server's message becomes an IOException. Any
                // failure stops the sequence: later images are not uploaded and nothing is
                // delivered.
                @Override
                public void onFailure(UploadPhotoModel model, String msg) {
                    fail(new IOException(msg));
                }

                @Override
                public void onError(Throwable e) {
                    fail(e);
                }
            });
        }

        private void fail(Throwable e) {
            // Both methods are called, so a caller overriding both hears each failure twice.
            if (callback != null) {
                callback.onError(e);
                callback.onFailure(e);
            }
        }

        private void deliver(List<CompressResult> results, boolean single) {
            // Without a callback, the results are dropped.
            if (callback == null) {
                return;
            }
            if (single) {
                // In single mode the list always holds exactly the one image.
                CompressResult result = results.get(0);
                // Each of these methods gets the same result in turn, so a caller overriding
                // several gets it several times.
                callback.onSuccess(result);
                callback.onSingleSuccess(result);
                callback.onItemComplete(result);
                callback.onUploaded(result);
            } else {
                callback.onSuccess(results);
                callback.onComplete(results);
                callback.onAllUploaded(results);
            }
        }
    }

    private File compress(File source, long ignoreSizeKb) throws IOException {
        // Example: ignoreBy(100) passes through any file of 102400 bytes or less. The source file
        // itself is returned, not a copy.
        if (source.length() <= ignoreSizeKb * 1024) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds, only the size is read and no pixels are decoded.
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int sample = 1;
        // Doubles the power-of-two sample size while halving again would still leave the longer
        // side at least MAX_SIDE. Example: 4000x3000 gives 4000/2=2000 (sample 2), then
        // 4000/4=1000 stops, so it decodes at about 2000x1500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("decode failed: " + source);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Only ever shrinks: continuing the example, a scale of 0.64 gives 1280x960. A 1000 px
        // image keeps its size but is still written again as a JPEG.
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // Recycling the full-size bitmap frees its pixel memory before encoding.
            bitmap.recycle();
            bitmap = scaled;
        }
        // The nanoTime in the name keeps repeated calls from writing to the same file. Files are
        // written to the cache folder and are not deleted here.
        File target = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            // The stream is closed and the bitmap recycled even when encoding throws.
            out.close();
            bitmap.recycle();
        }
        return target;
    }
}
