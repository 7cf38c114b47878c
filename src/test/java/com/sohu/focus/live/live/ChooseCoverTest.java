/*
 * Checks that dragging the frame panel on `ChooseCoverActivity` picks a later frame as the cover.
 * Robolectric's metadata retriever shadow is given a duration and frames for an empty file on
 * external storage, and the activity is opened with that path. The test waits for the first cover,
 * then drags the panel's first child 120 px right with `drag` and waits for a different drawable.
 * It then taps 确定 and checks the file name that comes back.
 */
package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.videopublish.view.ChooseCoverActivity;
import com.sohu.focus.live.main.StartTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/**
 * A short video's cover on ChooseCoverActivity, opened with the video as its publish screen opens it: the
 * frame panel dragged along the strip under the cover picks a later frame, which 确定 hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCoverTest {

    @Test
    public void aLaterFrameIsChosenOnTheStripUnderTheCover() throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), "cover-clip.mp4");
        // The file only has to exist; duration and frames come from the entries registered below
        // for this path.
        Files.write(video.toPath(), new byte[4096]);
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        // The duration is given in milliseconds: 10000 is 10 s.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // a phone's frame at the start (the first cover), then one every 10 ms
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (long ms = 10; ms <= 10_000; ms += 10) {
            // Frame times are in microseconds, hence `ms * 1000`: 1000 small frames, for example
            // 10 ms at 10000 µs, up to 10 s.
            ShadowMediaMetadataRetriever.addFrame(source, ms * 1000, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChooseCoverActivity.class).putExtra("video_path", video.getAbsolutePath());
        ChooseCoverActivity activity = Robolectric.buildActivity(ChooseCoverActivity.class, open).setup().get();
        ImageView cover = activity.findViewById(R.id.cover);
        // The first cover arrives after setup, so the test waits for it.
        idleUntil(() -> cover.getDrawable() != null);
        Drawable first = cover.getDrawable();

        drag(((ViewGroup) activity.findViewById(R.id.panel_slider)).getChildAt(0), 120);
        // The reference comparison accepts any new drawable object as the chosen frame.
        idleUntil(() -> cover.getDrawable() != null && cover.getDrawable() != first);
        StartTestSupport.tapOn(activity.findViewById(R.id.confirm));
        String chosen = shadowOf(activity).getResultIntent().getStringExtra(ChooseCoverActivity.EXTRA_COVER);
        // The test expects a file name other than 0.jpg for the later frame.
        assertNotEquals("0.jpg", new File(chosen).getName());
    }

    /** A finger's drag from the view's centre, dx to the right, sent through the window. */
    private static void drag(View seen, int dx) {
        // Layout must have run before the view's position and size are read.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        seen.getLocationInWindow(at);
        View window = seen.getRootView();
        // The gesture starts at the view's centre; for example, left 40 and width 100 give x = 90.
        float x = at[0] + seen.getWidth() / 2f, y = at[1] + seen.getHeight() / 2f;
        // Events sent at a point outside the window or on an unshown view would not reach the
        // panel.
        assertTrue("not on screen: " + seen, seen.isShown() && seen.getHeight() > 0
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains((int) x, (int) y));
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves 16 ms apart each add a tenth of dx; with dx 120 they land at x+12, x+24
            // and so on up to x+120.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x + dx * step / 10f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + dx, y, 0));
        // The drag is over once messages posted by the gesture have run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
