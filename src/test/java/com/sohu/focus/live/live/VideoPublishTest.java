/*
 * Walks a short video from VideoPublishActivity through to playback. As user 3002 in Beijing with
 * a saved video label, the test writes a 4096-byte clip to external storage and a 512-byte cover
 * to a temporary folder, then passes their paths in the intent. It checks the preview, the layout
 * of the cover and title, and the short-title refusal before publishing. Publishing starts
 * VideoUploadingActivity, and the new miniVideos record in the store plus the later start of
 * PublishSuccessActivity show the upload went through. From there it follows the list of the
 * user's videos to the player and to the published-videos screen.
 */
package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.view.MiniVideoListActivity;
import com.sohu.focus.live.live.videoedit.view.MyPublishedVideosActivity;
import com.sohu.focus.live.live.videoedit.view.VideoPlayerActivity;
import com.sohu.focus.live.live.videopublish.view.PublishSuccessActivity;
import com.sohu.focus.live.live.videopublish.view.VideoPublishActivity;
import com.sohu.focus.live.live.videopublish.view.VideoUploadingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.stub.Store;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Job 50 on its screens: a video picked from the album reaches VideoPublishActivity with the extras
 * MainActivity gives it; with a title and the saved label, publishing opens VideoUploadingActivity,
 * which uploads it to the server and moves on to PublishSuccessActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishTest {

    /**
     * The temporary folder holds the cover file, and JUnit deletes it after the test; the clip
     * goes to external storage instead.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * The qualifiers fix a phone-sized screen, so the position checks below compare real view
     * sizes.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    public void aPickedVideoIsPublishedThroughTheUploadScreen() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Calls.loginAs("3002");
        PreferenceHelper.getInstance().putString("preference_video_label", "新房");
        // Read permission for external storage is granted before the screen opens, since the clip
        // lives there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // picked from the album, in the device's storage (which the preview's file provider serves)
        File video = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // The bytes are all zero; the test checks nothing about the file's content.
        Files.write(video.toPath(), new byte[4096]);
        File cover = folder.newFile("cover.jpg");
        Files.write(cover.toPath(), new byte[512]);
        // These extras match what MainActivity passes after an album pick: the clip path, the
        // cover path and a duration text.
        Intent picked = new Intent(RuntimeEnvironment.getApplication(), VideoPublishActivity.class)
                .putExtra("video_path", video.getAbsolutePath())
                .putExtra("video_cover_path", cover.getAbsolutePath())
                .putExtra("video_duration", "00:05");
        VideoPublishActivity publish = Robolectric.buildActivity(VideoPublishActivity.class, picked).setup().get();
        EditText title = publish.findViewById(R.id.video_title);
        // Waits until the label row exists and has children, so the labels have loaded before any
        // tap.
        idleUntil(() -> publish.findViewById(R.id.relate_label_layout) != null
                && ((android.view.ViewGroup) publish.findViewById(R.id.relate_label_layout)).getChildCount() > 0);
        // the play icon over the cover previews the video
        StartTestSupport.tapOn(publish.findViewById(R.id.video_publish_play));
        // The preview is an ACTION_VIEW intent rather than an app screen, so only its action is
        // checked.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        // the play icon stands over the cover; a title under four characters is refused for it
        Rect coverArea = new Rect(), playIcon = new Rect();
        publish.findViewById(R.id.video_publish_cover).getGlobalVisibleRect(coverArea);
        publish.findViewById(R.id.video_publish_play).getGlobalVisibleRect(playIcon);
        // Both rectangles are in screen coordinates, so contains means the play icon lies wholly
        // inside the cover; the failure message prints both rectangles.
        assertTrue(coverArea + " " + playIcon, coverArea.contains(playIcon));
        // the title bar heads the screen
        assertEquals(0, publish.findViewById(R.id.title).getTop());
        // Three characters is under four, so this tap yields the refusal toast checked next.
        title.setText("Our");
        StartTestSupport.tapOn(publish.findViewById(R.id.button_publish));
        assertEquals("标题不能少于4个字", ShadowToast.getTextOfLatestToast());
        title.setText("Our new balcony");
        // The 15-character title is long enough, so this click goes on to start the upload screen.
        publish.findViewById(R.id.button_publish).performClick();

        Intent uploading = nextStarted();
        assertEquals(VideoUploadingActivity.class.getName(), uploading.getComponent().getClassName());
        // Building the uploading screen is what runs the upload; the test does not need the
        // activity reference itself.
        Robolectric.buildActivity(VideoUploadingActivity.class, uploading).setup();
        Store store = StandInServer.forTests().getStore();
        // The record appears once the upload and publish requests are answered, and its hostId
        // must be the logged-in 3002.
        idleUntil(() -> store.find("miniVideos", "title", "Our new balcony") != null);
        assertEquals("3002", store.find("miniVideos", "title", "Our new balcony").path("hostId").asText());
        // the screen moves on 200 ms (of the looper's clock) after the answer fills the bar
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(PublishSuccessActivity.class.getName(), next[0].getComponent().getClassName());

        // its 精选视频 line opens the list of one's videos, whose row plays the video on a tap on its title
        PublishSuccessActivity success = Robolectric.buildActivity(PublishSuccessActivity.class, next[0]).setup().get();
        // its play icon previews the video
        StartTestSupport.tapOn(success.findViewById(R.id.upload_success_preview));
        // The success screen's preview is likewise an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
        StartTestSupport.tapOn(success.findViewById(R.id.upload_success_jingxuan));
        Intent mine = nextStarted();
        assertEquals(MiniVideoListActivity.class.getName(), mine.getComponent().getClassName());
        MiniVideoListActivity list = Robolectric.buildActivity(MiniVideoListActivity.class, mine).setup().get();
        // EasyRecyclerView wraps a RecyclerView, and the rows are read from the inner one.
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.short_video_list)).getRecyclerView();
        // findViewHolderForAdapterPosition returns null until the row is bound and attached, so
        // the wait covers both the adapter count and a laid-out first row.
        idleUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.short_video_title) != null);
        TextView rowTitle = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.short_video_title);
        assertEquals("Our new balcony", rowTitle.getText().toString());
        StartTestSupport.tapOn(rowTitle);
        Intent play = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The tap on the row's title hands VideoPlayerActivity the whole video item as the
        // serializable video extra.
        assertEquals("Our new balcony", ((MiniVideoModel.DataBean.MiniVideoBean) play.getSerializableExtra("video")).getTitle());
        // the list's title heads it, and its 我的视频 opens one's published videos
        StartTestSupport.tapOn(Calls.find(list.findViewById(R.id.short_video_title), "我的视频"));
        assertEquals(MyPublishedVideosActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
