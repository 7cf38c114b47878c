/*
 * Runs the crop screen end to end under Robolectric. Each test writes or names a source file in a
 * JUnit temporary folder, then has openCrop launch CropImageActivity2 through CropImageHelper from
 * a plain activity. It then reads the result code and result Intent the crop screen sets. The
 * passing case taps the done button, waits for the screen to finish and decodes the written file.
 * The two failing cases give it a source that was never created, or a destination whose parent
 * folder was never made. photo() has to run before openCrop whenever a readable source is wanted,
 * because it grants the storage permission and writes the picture.
 */
package com.sohu.focus.live.album;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.cropimage.CropImageActivity2;
import com.sohu.focus.live.album.cropimage.CropImageHelper;
import com.sohu.focus.live.kernel.utils.ScreenUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Job 70, cropping: a picture handed to CropImageActivity2 through CropImageHelper, as the profile
 * and publishing screens do after a pick or a photo, comes back cropped where the caller asked;
 * one the screen cannot read comes back as the error.
 */
@RunWith(RobolectricTestRunner.class)
public class CropTest {

    /**
     * TemporaryFolder gives each test a fresh folder and deletes it afterwards, so "photo.png" and
     * "cropped.jpg" never collide between tests; newFile throws if the name already exists, so
     * each test creates each name once.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The crop screen as CropImageHelper starts it from a screen, for source into destination. */
    private static CropImageActivity2 openCrop(File source, File destination) {
        // The caller has to be a started activity because the helper launches the crop for a
        // result from it; Robolectric only records that launch on the caller's shadow and starts
        // nothing.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageHelper.of(Uri.fromFile(source), Uri.fromFile(destination)).asSquare().start(caller);
        // getNextStartedActivityForResult takes the recorded launch off the shadow, so the Intent
        // replayed below carries exactly the extras the helper built: source, destination and the
        // square setting.
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity2.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, and visible() attaches the window so btn_done can
        // be clicked as on screen; with an unreadable source the error result is already set by
        // the time this returns.
        return Robolectric.buildActivity(CropImageActivity2.class, intent).setup().visible().get();
    }

    /** A 400x300 picture on storage the app may write to. */
    private File photo() throws Exception {
        // The permission is granted on the application before the crop screen is built, so any
        // storage check the screen makes sees it as given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality of 100 has no effect; the picture is 400 wide and
            // 300 high, so a square crop cannot keep all of it.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void theCroppedPictureIsWrittenWhereTheCallerAsked() throws Exception {
        // The destination already exists, empty, when the crop starts, so the screen writes over
        // an existing file.
        File cropped = folder.newFile("cropped.jpg");
        CropImageActivity2 crop = openCrop(photo(), cropped);

        crop.findViewById(R.id.btn_done).performClick();
        // The result is read only after isFinishing turns true, because the crop and write
        // complete while the looper runs after the click.
        idleUntil(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(cropped), CropImageHelper.getOutput(shadowOf(crop).getResultIntent()));
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        // The expected width is ScreenUtil's screen width for the crop activity rather than the
        // source's 400 pixels, so it follows the screen size Robolectric reports.
        assertEquals(ScreenUtil.getScreenWidth(crop), result.getWidth());
    }

    @Test
    public void aPictureTheCropCannotReadComesBackAsAnError() throws Exception {
        // gone.jpg is only a path under the folder root and is never written, so the screen has
        // nothing to decode; the destination does exist.
        CropImageActivity2 crop = openCrop(new File(folder.getRoot(), "gone.jpg"), folder.newFile("cropped.jpg"));
        // No tap is made: the 404 result code and the IOException in the result Intent are already
        // there once openCrop returns.
        assertEquals(404, shadowOf(crop).getResultCode());
        assertTrue(CropImageHelper.getError(shadowOf(crop).getResultIntent()) instanceof IOException);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aCropThatCannotBeWrittenWhereTheCallerAskedComesBackAsAnError() throws Exception {
        // The source is readable, but the destination's "gone" subfolder is never created, so the
        // failure only comes when the crop is written after done.
        CropImageActivity2 crop = openCrop(photo(), new File(folder.getRoot(), "gone/cropped.jpg"));

        crop.findViewById(R.id.btn_done).performClick();
        idleUntil(crop::isFinishing);
        assertEquals(404, shadowOf(crop).getResultCode());
        assertTrue(CropImageHelper.getError(shadowOf(crop).getResultIntent()) instanceof IOException);
    }
}
