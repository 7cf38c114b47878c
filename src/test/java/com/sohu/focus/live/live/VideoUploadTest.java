/*
 * Drives VideoUploadManager directly and through VideoUploadingActivity. An anonymous
 * UploadListener stores the last progress offset, any failure as code and message, and the publish
 * result in fields that the tests poll with idleUntil. One test uploads a 4096-byte clip with a
 * 512-byte cover and checks the upload count and that progress went past the clip's size. Another
 * passes a path with no file behind it and expects code -1. The last checks that the screen's
 * failure panel shows and that its back icon finishes the activity. User 1001 is logged in by
 * cookie before each test and logged out after.
 */
package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.videopublish.model.PublishResultModel;
import com.sohu.focus.live.live.videopublish.upload.UploadListener;
import com.sohu.focus.live.live.videopublish.upload.VideoUploadManager;
import com.sohu.focus.live.live.videopublish.view.VideoUploadingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 50, publishing a short video: VideoUploadManager as VideoUploadingActivity drives it, with
 * the signature, the upload and the publishing answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoUploadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so these fields start as null and zero every time.
     */
    private PublishResultModel published;
    private String failure;
    private long lastOffset;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Before
    public void login() {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    private VideoUploadManager manager() {
        // Each callback only stores its values; the tests wait on these fields rather than on the
        // manager.
        return new VideoUploadManager(new UploadListener() {
            @Override
            public void onUploadProgress(long offset, long max) {
                lastOffset = offset;
            }

            @Override
            public void onUploadFailed(int code, String message) {
                // A failure is kept as "code message", so code -1 and the file message make up the
                // string compared below.
                failure = code + " " + message;
            }

            @Override
            public void onUploadComplete(PublishResultModel result, String path) {
                published = result;
            }
        });
    }

    @Test
    public void videoIsUploadedAndPublished() throws Exception {
        File video = folder.newFile("clip.mp4");
        Files.write(video.toPath(), new byte[4096]);
        File cover = folder.newFile("cover.jpg");
        Files.write(cover.toPath(), new byte[512]);
        VideoUploadManager manager = manager();
        manager.setTitle("Our new balcony");
        manager.startUpload(VideoUploadManager.prepareVideoPath("file://" + video.getPath()), cover.getPath());
        // Waiting for either outcome lets a failure end the wait early, and the failure text then
        // serves as the assertNotNull message.
        idleUntil(() -> published != null || failure != null);
        assertNotNull(failure, published);
        assertEquals("1", published.getData().getUploadCount());
        // The last offset must exceed the clip's 4096 bytes, so the reported progress covers more
        // than the clip alone.
        assertTrue(lastOffset > 4096);
    }

    @Test
    public void missingVideoFileFailsTheUpload() throws Exception {
        File cover = folder.newFile("cover.jpg");
        // gone.mp4 is never created in the folder, so the manager finds no file at that path.
        manager().startUpload(new File(folder.getRoot(), "gone.mp4").getPath(), cover.getPath());
        idleUntil(() -> failure != null);
        assertEquals("-1 视频文件不存在", failure);
    }

    /** The upload's screen: the failure's panel shows once the upload has failed, and its back icon leaves the screen. */
    @Test
    public void aFailedUploadsBackIconLeavesTheScreen() throws Exception {
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), VideoUploadingActivity.class)
                .putExtra("video_path", new File(folder.getRoot(), "gone.mp4").getPath())
                .putExtra("video_cover_path", folder.newFile("cover.jpg").getPath())
                .putExtra("video_upload_title", "Our new balcony");
        VideoUploadingActivity screen = Robolectric.buildActivity(VideoUploadingActivity.class, upload).setup().get();
        // isShown is true only when the panel and all its ancestors are visible, so the wait ends
        // when the failure panel is on screen.
        idleUntil(() -> screen.findViewById(R.id.video_upload_net_bad).isShown());
        StartTestSupport.tapOn(screen.findViewById(R.id.video_publish_net_bad_back));
        assertTrue(screen.isFinishing());
    }
}
