package com.sohu.focus.live.live.videopublish.picker;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.sohu.focus.live.kernel.utils.FileUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Covers taken from videos, kept by the video's absolute path for the app's lifetime: generate()
 * takes the frame at the given time off the main thread, saves it as an image and hands its path
 * and the video's screen type ("1" portrait, "2" landscape) to the listener (an empty path when the
 * video cannot be read).
 */
public class VideoCoverCache {

    private static final Map<String, String> COVER_PATHS = new ConcurrentHashMap<>();

    private final OnGenerateListener listener;
    private Subscription subscription;

    public VideoCoverCache(OnGenerateListener listener) {
        this.listener = listener;
    }

    public static Map<String, String> getCoverPathMap() {
        return COVER_PATHS;
    }

    public void generate(final String videoPath, final long timeMs) {
        subscription = Observable.fromCallable(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000);
                File cover = frame == null ? null : FileUtils.saveBitmap(frame, "cover_" + System.currentTimeMillis() + ".png");
                if (cover == null) {
                    return new String[]{"", "1"};
                }
                COVER_PATHS.put(new File(videoPath).getAbsolutePath(), cover.getAbsolutePath());
                return new String[]{cover.getAbsolutePath(), frame.getWidth() > frame.getHeight() ? "2" : "1"};
            } catch (RuntimeException e) {
                return new String[]{"", "1"};
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // nothing to free
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.onGenerate(result[0], result[1]));
    }

    public void release() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public interface OnGenerateListener {
        void onGenerate(String coverPath, String videoType);
    }
}
