/*
 * Tests the picture album end to end. Each test puts empty files in named folders into a media
 * store provider, opens AlbumActivity as AlbumHelper would, waits for the grid to load, and checks
 * the result. A picked file must come back as the result's data Uri. Choosing a folder, the
 * pictures-and-videos mode and the back arrow are covered too.
 */
package com.sohu.focus.live.album;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.album.ui.activity.AlbumActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 70: picking a picture through AlbumHelper as the profile and publishing screens do (the
 * album lists the phone's pictures by folder and hands the chosen one back).
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * A fresh temporary directory for each test holds the picture files and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The phone's media store: the pictures the test put there. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. The tests fill this
         * list directly, and phone() empties it before each test.
         */
        static final List<File> pictures = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and order. Every query gets a single DATA column
         * listing every picture path, in the order the pictures were added.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (File picture : pictures) {
                cursor.addRow(new Object[]{picture.getPath()});
            }
            return cursor;
        }
        /**
         * The remaining operations do nothing; the tests only need queries answered.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void phone() {
        MediaStoreStandIn.pictures.clear();
        // Registers the provider under the media store's authority, so MediaStore queries from the
        // album reach it.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Storage permissions are granted up front, so no permission request stands between the
        // album and its pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Each call makes a new folder named dir. TemporaryFolder.newFolder fails if that folder
     * already exists, so this helper puts each picture in a different folder.
     */
    private File picture(String dir, String name) throws Exception {
        File file = new File(folder.newFolder(dir), name);
        // createNewFile returns true only when the file did not exist yet.
        assertTrue(file.createNewFile());
        MediaStoreStandIn.pictures.add(file);
        return file;
    }

    /** The album as a screen opens it with AlbumHelper for request code 100. */
    private static AlbumActivity openAlbum() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumHelper.openAlbum(caller, 100);
        // The test reads the intent AlbumHelper started for a result, instead of letting it run.
        // It then builds the album from that intent, so the album gets the same extras and request
        // setup.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    @Test
    public void aPickedPictureComesBackAsTheResult() throws Exception {
        File beach = picture("Camera", "beach.jpg");
        picture("Screenshots", "receipt.png");
        AlbumActivity album = openAlbum();
        GridView grid = album.findViewById(R.id.gv_album);
        // Loading may finish after setup, so the grid is polled until both pictures show.
        idleUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("全部图片", ((TextView) album.findViewById(R.id.tv_dir_title)).getText().toString());
        assertEquals(View.GONE, album.findViewById(R.id.tv_no_image).getVisibility()); // 暂无图片 only without pictures
        assertEquals(0, album.findViewById(R.id.title).getTop()); // the title bar, with the folder's name, heads the grid

        // Position 0 is expected to be beach.jpg, the picture added first. Picking it must set
        // RESULT_OK, return its file Uri and finish the album.
        grid.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(Uri.fromFile(beach), shadowOf(album).getResultIntent().getData());
        assertTrue(album.isFinishing());
    }

    @Test
    public void choosingAFolderShowsOnlyItsPictures() throws Exception {
        picture("Camera", "beach.jpg");
        File receipt = picture("Screenshots", "receipt.png");
        AlbumActivity album = openAlbum();
        GridView grid = album.findViewById(R.id.gv_album);
        idleUntil(() -> grid.getAdapter().getCount() == 2);

        album.findViewById(R.id.tv_dir_bottom).performClick();
        // The folder list opens as a popup window, which the application's shadow hands back as
        // the latest one.
        PopupWindow folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = folders.getContentView().findViewById(R.id.list_album);
        // There are three entries for two folders. The next assertions show that position 2 is
        // Screenshots, whose only picture is then the grid's whole content.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);

        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Screenshots", ((TextView) album.findViewById(R.id.tv_dir_title)).getText().toString());
        grid.performItemClick(null, 0, 0);
        assertEquals(Uri.fromFile(receipt), shadowOf(album).getResultIntent().getData());
    }

    /** The album opened for pictures and videos alike (data type 3) lists the phone's pictures. */
    @Test
    public void theAlbumForPicturesAndVideosListsThePictures() throws Exception {
        picture("Camera", "beach.jpg");
        // Built by hand with data type TYPE_ALL, rather than through AlbumHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra("data_type", AlbumActivity.TYPE_ALL).putExtra("type", 1).putExtra("choose_type", 100);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        GridView grid = album.findViewById(R.id.gv_album);
        // Polls until the one picture appears, then asserts the count once more.
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** The album's back arrow leaves it (it had no picture, 0x0). */
    @Test
    public void theBackArrowLeavesTheAlbum() throws Exception {
        // No picture was added, so the album opens with an empty grid.
        AlbumActivity album = openAlbum();
        StartTestSupport.tapOn(album.findViewById(R.id.iv_back));
        assertTrue(album.isFinishing());
    }
}
