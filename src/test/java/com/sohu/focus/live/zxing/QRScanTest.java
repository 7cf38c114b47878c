/*
 * Runs the QR scanner end to end under Robolectric. openScanner grants the camera permission,
 * opens QRScanActivity through its route, and calls surfaceCreated itself. showCamera then reads
 * the Camera that CameraManager holds, sets its preview size to SIDE, and feeds it an NV21 frame
 * holding a ZXing-encoded QR code. Each test then checks what the scan led to: a started screen, a
 * toast, a finish with a result, or a login prompt. showCamera reads the camera field, so it must
 * come after openScanner.
 */
package com.sohu.focus.live.zxing;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ui.activity.AlbumActivity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.zxing.camera.CameraManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Job 64: scanning a QR code on QRScanActivity (/main/qr_scan), the frame coming from the camera
 * stand-in and decoded by ZXing, then dealt with by the first analyzer that knows the code.
 */
@RunWith(RobolectricTestRunner.class)
public class QRScanTest {

    /**
     * Width and height, in pixels, of both the preview and the encoded QR code, so one code module
     * maps straight onto frame pixels.
     */
    private static final int SIDE = 240;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** The scan screen as the route opens it, its preview surface ready and the camera on. */
    private static QRScanActivity openScanner() throws Exception {
        // the phone plays the scan's beep (any sound the player is given)
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        // The camera permission is granted before the screen is created, so the scanner finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        QRScanActivity.naviToScanQR(RuntimeEnvironment.getApplication());
        QRScanActivity activity = Robolectric.buildActivity(QRScanActivity.class, nextStarted()).setup().get();
        // The test calls the holder callback directly instead of waiting for a surface to be
        // created.
        activity.surfaceCreated(activity.surfaceView.getHolder());
        return activity;
    }

    /** Shows the camera a frame holding text as a QR code (NV21: the code in the Y plane). */
    private static void showCamera(String text) throws Exception {
        // The Camera is read reflectively from CameraManager's private field camera.
        Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIDE, SIDE);
        camera.setParameters(parameters);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIDE, SIDE);
        // NV21 takes SIDE*SIDE luminance bytes plus half as many interleaved chroma bytes: 240*240
        // = 57600, plus 28800, gives 86400.
        byte[] frame = new byte[SIDE * SIDE * 3 / 2];
        // 128 is neutral chroma. The luminance plane is overwritten just below, so only the chroma
        // part keeps this value.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < SIDE; y++) {
            for (int x = 0; x < SIDE; x++) {
                // A dark module gets luminance 0 and a light one 255. (byte)255 is -1 as a Java
                // byte, but NV21 luminance is read as unsigned.
                frame[y * SIDE + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Robolectric's camera shadow passes this frame to the preview callback the scanner
        // registered, as a real preview frame would arrive.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The next screen the scan screen started, waiting for it up to 10 s. */
    private static Intent nextStartedBy(QRScanActivity activity) throws Exception {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Polls the scan activity's own started intents, not the application's.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The scanner's 相册, its torch word and its back arrow are on screen and take their taps (the camera surface had the whole column). */
    @Test
    public void theAlbumTheTorchAndTheBackArrowTakeTheirTaps() throws Exception {
        // The device is set to report a camera flash before the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        QRScanActivity activity = openScanner();
        StartTestSupport.tapOn(Calls.find(activity.getWindow().getDecorView(), "相册"));
        assertEquals(AlbumActivity.class.getName(), nextStartedBy(activity).getComponent().getClassName());
        StartTestSupport.tapOn(Calls.find(activity.getWindow().getDecorView(), "打开照明灯"));
        // After the tap, the torch label reads 关闭照明灯 instead of 打开照明灯.
        assertNotNull(Calls.find(activity.getWindow().getDecorView(), "关闭照明灯"));
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aProfileCodeOpensThatUsersProfile() throws Exception {
        QRScanActivity activity = openScanner();
        showCamera("https://m.focus.cn/h5/profile/1002");
        Intent profile = nextStartedBy(activity);
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The user id 1002 comes from the last path segment of the scanned profile link.
        assertEquals("1002", ((RoomModel.Account) profile.getSerializableExtra("account")).getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plainTextIsShownAndScanningGoesOn() throws Exception {
        QRScanActivity activity = openScanner();
        showCamera("Room 302, ask for Li");
        idleUntil(() -> "Room 302, ask for Li".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Room 302, ask for Li", ShadowToast.getTextOfLatestToast());
        // Plain text is shown as a toast, and the screen stays open so scanning can continue.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWebLinkOpensInTheAppsWebPage() throws Exception {
        QRScanActivity activity = openScanner();
        showCamera("https://m.focus.cn/about/item/408_0.html");
        // This intent is read through nextStarted, and its web_url extra carries the scanned link
        // unchanged.
        Intent web = nextStarted();
        assertEquals("https://m.focus.cn/about/item/408_0.html", web.getStringExtra("web_url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignInCodeSignsTheUserInWhereThePhoneIs() throws Exception {
        // The user signs in before scanning, and the permissions on the next line are granted too,
        // so the sign-in path can run.
        Calls.loginAs("1001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRScanActivity activity = openScanner();
        // The scanned code is ApiConfig.BASE_URL followed by the redenvelope/sign path and its
        // orderId.
        showCamera(ApiConfig.BASE_URL + "redenvelope/sign?orderId=77");
        idleUntil(activity::isFinishing);
        // RESULT_OK is the activity's result code, read through its Robolectric shadow once the
        // activity finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AccountManager2.getInstance().clearCookies();
    }

    @Test
    public void aSignInCodeWithoutAnAccountAsksToLogIn() throws Exception {
        QRScanActivity activity = openScanner();
        showCamera("https://api.focus.cn/redenvelope/sign?orderId=77");
        Intent login = nextStartedBy(activity);
        // The test matches the login screen only by the end of its class name.
        assertTrue(login.getComponent().getClassName().endsWith("LoginNativeActivity"));
        assertTrue(activity.isFinishing());
    }
}
