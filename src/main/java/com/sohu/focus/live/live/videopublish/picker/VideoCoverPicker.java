/*
 * Lets the user pick a cover frame from a local video, using a slider over a horizontal strip of
 * six thumbnails. loadVideo points a MediaMetadataRetriever at the file and reads its duration. It
 * then derives a per-video folder, starts background extraction of six frames into JPEG files that
 * feed the adapter, and saves the first frame as the initial cover. Releasing the slider maps its
 * tick to a time in milliseconds; the frame there is cropped square, written at full quality, and
 * its path goes to the weakly held listener. Extraction and release share the retriever under a
 * synchronized lock, and release cancels both background jobs.
 */
package com.sohu.focus.live.live.videopublish.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videopublish.adapter.VideoCoverAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频封面选择器
 */

public class VideoCoverPicker extends RelativeLayout implements PanelSlider.RangeListener{

    private Context context;

    private TextView tipView;
    private PanelSlider panelSlider;
    private RecyclerView coverList;
    private VideoCoverAdapter adapter;

    /**
     * Set by loadVideo before its emptiness check, so an empty path still replaces the previous
     * one.
     */
    private String videoPath;
    /**
     * Folder that holds both the thumbnail files and saved covers for the current video; filled
     * lazily by prepareCoverDir.
     */
    private String coverDir;
    private MediaMetadataRetriever retriever;
    /**
     * Video length in milliseconds from the metadata; every slider tick is scaled against it.
     */
    private long duration;
    /**
     * Used both to size thumbnails and to tell whether the slider has been laid out yet.
     */
    private int screenWidth;
    //当前选中的时间(毫秒)
    private long selectTime = 0;

    /**
     * Kept so release can cancel the extraction job and the most recent cover save.
     */
    private Subscription saveSubscription, coverSubscription;
    /**
     * Held weakly so this view does not keep the listener alive; notifications are silently
     * dropped once it is collected.
     */
    private WeakReference<OnRangeCoverListener> listenerRef;

    public VideoCoverPicker(Context context) {
        super(context);
        initView(context);
    }


    public VideoCoverPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoCoverPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view, wires the slider and the horizontal list, and creates
     * the retriever, which receives its data source only in loadVideo.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_cover_picker, this, true);
        tipView = (TextView) findViewById(R.id.tv_tip);
        panelSlider = (PanelSlider) findViewById(R.id.panel_slider);
        panelSlider.setRangeChangeListener(this);
        // 1000 ticks make tick/1000 the fraction of the duration, e.g. tick 250 on a 60000 ms
        // video is 15000 ms.
        panelSlider.setMaxTick(1000);
        coverList = (RecyclerView) findViewById(R.id.cover_list);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        coverList.setLayoutManager(llm);
        // The 6 here matches the six frames that extractFrames emits.
        adapter = new VideoCoverAdapter(context, 6);
        coverList.setAdapter(adapter);

        retriever = new MediaMetadataRetriever();
    }

    private void prepareCoverDir() {
        if (StringUtils.isEmpty(coverDir)) {
            File videoFile = new File(videoPath);
            String videoName = videoFile.getName();
            if (videoName == null) {
                videoName = videoFile.getAbsolutePath().substring(videoFile.getAbsolutePath().lastIndexOf("/"),
                        videoFile.getAbsolutePath().lastIndexOf("."));
            }
            // Only the last extension is stripped, so "a.b.mp4" becomes "a.b".
            if (videoName.lastIndexOf(".") != -1) {
                videoName = videoName.substring(0, videoName.lastIndexOf("."));
            }
            String picDir = FileUtils.getRootDir() + File.separator + "cover" + File.separator + videoName;
            File picF = new File(picDir);
            if (!picF.exists()) {
                picF.mkdirs();
            }
            coverDir = picF.getAbsolutePath();
        }
    }

    /**
     * 重新加载视频
     * @param path 视频路径
     * @return -1 加载失败，0 加载成功
     */
    public int loadVideo(String path) {
        videoPath = path;
        if (StringUtils.isNotEmpty(videoPath)) {
            // Cleared so prepareCoverDir recomputes the folder for the new path.
            coverDir = null;
            prepareCoverDir();
            //获取视频信息
            try {
                retriever.setDataSource(videoPath);
            } catch (Exception e) {
                Logger.getInstance().error(new Throwable(e));
                return -1;
            }
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing or unparseable duration parses to 0, which is treated as an unreadable
            // video.
            duration = NumberUtils.parseLong(durationStr, 0L);
            if (duration == 0) { // 视频格式错误
                Logger.getInstance().error("video_cover_picker", "get duration err : " + videoPath);
                return -1;
            }
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Extraction runs asynchronously; the first frame below is fetched on the calling
            // thread and saved as the initial cover.
            extractFrames();
            Bitmap firstFrame = retriever.getFrameAtTime(0);
            saveSelectedCover(firstFrame);
            return 0;
        }
        return -1;
    }

    /**
     * Re-posts itself every 10 ms until the slider's width is between 1 and screenWidth. It then
     * computes six times on an IO thread, reusing existing f_<time>.jpg files or extracting new
     * frames, and appends each path to the adapter on the main thread.
     */
    private void extractFrames() {
        if (panelSlider == null || panelSlider.getMeasuredWidth() == 0
                || panelSlider.getMeasuredWidth() > screenWidth) {
            Logger.getInstance().debug("not measure yet");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    extractFrames();
                }
            }, 10);
            return;
        }
        coverSubscription = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    emitFrames(subscriber);
                }

                public void emitFrames(Subscriber<? super String> subscriber) {
                    final int margin = context.getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxxx);
                    // Example: screenWidth 1080 and margin 30 give itemWidth (1080 - 60) / 6 = 170
                    // and firstX (int)(30 + 255) - 200 / 2 = 185.
                    final int itemWidth = (screenWidth - (margin << 1)) / 6;
                    //首个位置偏移1.5个itemWidth
                    final int firstX = (int) (margin + itemWidth * 1.5) - (margin + itemWidth) / 2;
                    final int firstIndex = panelSlider.tickFromPosition(firstX);
                    // Mirrors the second slot from the far end so the fifth thumbnail sits as far
                    // from the end as the second does from the start.
                    final int lastIndex = panelSlider.getMaxTick() - firstIndex;
                    // Ticks covered by one thumbnail width; it advances the third and fourth
                    // slots.
                    final int stride = panelSlider.tickFromPosition(itemWidth);
                    int currIndex = 0;
                    long time;
                    StringBuilder builder = new StringBuilder();
                    // Slot times: 0 → time 0, 1 → firstIndex, 2 and 3 → firstIndex plus one or two
                    // strides, 4 → lastIndex, 5 → the full duration; currIndex changes only in
                    // slots 1 to 3.
                    for (int i = 0; i < 6; i++) {
                        // Checked before each slot so that release stops the loop between frames.
                        if (subscriber.isUnsubscribed()) {
                            break;
                        }
                        if (i == 5) { // 最后一个点选择视频末尾的图片
                            time = duration;
                        } else if (i == 0) { //第一个框rangPanel 偏移为0
                            time = 0;
                        } else if (i == 1) { //第二个框
                            currIndex = firstIndex;
                            time = tickToTime(currIndex);
                        } else if (i == 4) {
                            time = tickToTime(lastIndex);
                        } else {
                            currIndex += stride;
                            time = tickToTime(currIndex);
                        }
                        Logger.getInstance().debug("video_cover_picker", time + "  :  " + currIndex);
                        builder.setLength(0);
                        // The name depends only on the time in ms, so the same builder text serves
                        // both the cache lookup and the save below.
                        builder.append("f_").append(time).append(".jpg");
                        File croppedFile = new File(coverDir, builder.toString());
                        if (croppedFile.exists()) {
                            subscriber.onNext(croppedFile.getAbsolutePath());
                        } else {
                            StringUtils.init(getContext());
                            //抽取最相近的关键帧
                            Bitmap frame;
                            // Locked so that release cannot free the retriever during a grab; the
                            // unsubscribe check is repeated inside because release unsubscribes
                            // before it takes this lock.
                            synchronized (retriever) {
                                frame = subscriber.isUnsubscribed() ? null
                                        : retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                            }
                            // A null frame is skipped, so the adapter can receive fewer than six
                            // paths.
                            if (frame != null) {
                                // Quality 30 routes the frame through compressBitmap, which may
                                // already recycle it; the isRecycled check covers that case.
                                subscriber.onNext(saveBitmap(builder.toString(), frame, 30));
                                // 释放资源
                                if (!frame.isRecycled()) {
                                    frame.recycle();
                                }
                            }
                        }
                    }
                    subscriber.onCompleted();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                // Counts delivered paths so each is inserted after the previous one, in arrival
                // order.
                int index = 0;
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.getInstance().error("video_cover_picker", e);
                }

                @Override
                public void onNext(String s) {
                    addCover(s);
                }

                public void addCover(String path) {
                    adapter.add(index++, path);
                }
            });
    }

    /**
     * Scales the tick fraction by the duration and truncates, e.g. tick 500 of 1000 on a 9000 ms
     * video gives 4500 ms.
     */
    private long tickToTime(int tick) {
        float percent = tick / (float)panelSlider.getMaxTick();
        return (long)(duration * percent);
    }

    public void setOnRangeCoverListener(OnRangeCoverListener listener) {
        // Replaces any earlier listener; the caller must hold its own strong reference or
        // notifications stop.
        listenerRef = new WeakReference<OnRangeCoverListener>(listener);
    }

    /**
     * 保存并通知选中的封面
     * @param frame 选中的封面
     */
    private void saveSelectedCover(final Bitmap frame) {
        // On an IO thread, crops the frame to a centered square and writes it at quality 100, so
        // no downsampling, as <selectTime>.jpg. The path reaches the listener on the main thread.
        // A null frame completes without any notification, and each call replaces
        // saveSubscription.
        saveSubscription = Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    emitCover(subscriber);
                }

                public void emitCover(Subscriber<? super String> subscriber) {
                    if (frame != null) {
                        String name = selectTime + ".jpg";
                        StringUtils.init(getContext());
                        Bitmap frame2 = cropToSquare(frame);
                        subscriber.onNext(saveBitmap(name, frame2, 100));
                        // frame2 is the original frame when it was already square; in either case
                        // it is recycled after writing.
                        if (frame2 != null && !frame2.isRecycled()) {
                            frame2.recycle();
                        }
                    }
                    subscriber.onCompleted();
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.getInstance().error("video_cover_picker", e);
                }

                @Override
                public void onNext(String s) {
                    notifySelected(s);
                }

                public void notifySelected(String path) {
                    if (listenerRef != null && listenerRef.get() != null) {
                        listenerRef.get().onSelected(path);
                    }
                }
            });
    }

    /**
     * Keeps the centered square whose side is the shorter edge. Since subtraction binds tighter
     * than >>, 1920x1080 gives xOffset (840) >> 1 = 420 and a 1080 square starting there. The
     * source is recycled whenever a different bitmap, or null after a failed crop, is returned.
     */
    private Bitmap cropToSquare(Bitmap srcBitmap) {
        if (srcBitmap == null) {
            return null;
        }
        Bitmap destBmp = null;
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        if (width == height) {
            destBmp = srcBitmap;
        } else if (width > height) {
            int xOffset = width - height >> 1;
            try {
                destBmp = Bitmap.createBitmap(srcBitmap, xOffset, 0, height, height);
            } catch (Exception e) {
                Logger.getInstance().error("video_cover_picker", new Throwable(e));
            }
        } else {
            int yOffset = height - width >> 1;
            try {
                destBmp = Bitmap.createBitmap(srcBitmap, 0, yOffset, width, width);
            } catch (Exception e) {
                Logger.getInstance().error("video_cover_picker", new Throwable(e));
            }
        }
        if (srcBitmap != destBmp && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        return destBmp;
    }


    /**
     * Pressing the panel and changing the range need no action here; only releasing a tick selects
     * a cover.
     */
    @Override
    public void onPanelPressed() {

    }

    @Override
    public void onRangeChanged(PanelSlider slider, int leftIndex) {

    }

    @Override
    public void onTickReleased(int tick) {
        // selectTime is updated even with no listener, and it names the file written by
        // saveSelectedCover.
        selectTime = tickToTime(tick);
        // Runs on the thread delivering the slider callback, outside the retriever lock used by
        // extraction.
        Bitmap frame = retriever.getFrameAtTime(selectTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // The frame is saved and reported only while a listener is still reachable.
        if (listenerRef != null && listenerRef.get() != null) {
            saveSelectedCover(frame);
            Logger.getInstance().debug("video_cover_picker", "tick on index : " + tick + " select time : " + selectTime);
        }
    }

    /**
     * Writes a JPEG into coverDir under the given name and returns its absolute path; it returns
     * null only for a null bitmap. Any quality other than 100 first shrinks the image through
     * compressBitmap. Open and write errors are logged, not rethrown.
     */
    public String saveBitmap(String name, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(coverDir, name);
        Bitmap bmp = quality != 100 ? compressBitmap(bitmap) : bitmap;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Logger.getInstance().error("video_cover_picker", new Throwable(e));
        } catch (IOException e) {
            Logger.getInstance().error("video_cover_picker", new Throwable(e));
        }
        return file.getAbsolutePath();
    }

    /**
     * 压缩图片，最终编码至内存中，不会存储磁盘
     * 以RGB_565编码并按1/8采样重新解码
     *
     * @param bitmap
     *                 需要被压缩的图片
     * @return
     *          压缩好了的图片
     */
    private Bitmap compressBitmap(Bitmap bitmap) {
        // Encodes at quality 100 and re-encodes at 50 when the result exceeds 1024 KB. It then
        // decodes at 1/8 per side in RGB_565, e.g. 1280x720 becomes 160x90 at 2 bytes per pixel.
        // The input is recycled when the decode returns a different bitmap.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        //判断压缩后图片是否大于1M,大于则降低质量重新压缩
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inSampleSize = 8;
        // The flag is set back to false before decoding, so the single decode returns pixels
        // rather than only bounds.
        opts.inJustDecodeBounds = false;
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeStream(isBm, null, opts);
        } catch (Exception e) {
            Logger.getInstance().error("video_cover_picker", "decode bmp error : " + new Throwable(e));
            // On a decode exception the original bitmap is returned unchanged, and the check below
            // then keeps it from being recycled.
            bmp = bitmap;
        }
        if (bmp != bitmap) {
            bitmap.recycle();
        }
        return bmp;
    }

    /**
     * Resets the slider, drops the listener and cancels both jobs. It then frees the retriever
     * under the same lock as extraction, so a frame grab already in progress finishes first.
     */
    public void release() {
        if (panelSlider != null) {
            panelSlider.reset();
        }
        if (listenerRef != null) {
            listenerRef.clear();
        }
        if (coverSubscription != null && !coverSubscription.isUnsubscribed()) {
            coverSubscription.unsubscribe();
        }
        if (saveSubscription != null && !saveSubscription.isUnsubscribed()) {
            saveSubscription.unsubscribe();
        }
        if (retriever != null) {
            synchronized (retriever) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    // nothing left to free
                }
            }
        }
    }

    /**
     * Receives the absolute path of the saved square cover on the main thread.
     */
    public interface OnRangeCoverListener {
        void onSelected(String coverPath);
    }
}
