/*
 * Scans QR codes from the live camera or from a picked album image, then sends the decoded text
 * through a QrAnalyzer chain whose results come back through the QrResultListener and
 * RedPacketListener callbacks. Camera permission is requested on every resume. When it is granted,
 * the surface view is inflated once and the camera opens, either at once if the surface still
 * exists or later in surfaceCreated. A red-packet result stores an order id and URL, then runs a
 * permission chain that ends in a cached or live location. dealUploadXY then posts that location.
 * An album pick is decoded on a worker thread and handed back to the main thread through
 * ResultHandler.
 */
package com.sohu.focus.live.zxing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.model.RedEnvelopeSignModel;
import com.sohu.focus.live.advertisement.request.RedEnvelopeSignRequest;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocateListener;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.util.LocationHelper;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.PermissionUtil;
import com.sohu.focus.live.zxing.analyzer.QrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.handler.AddressQrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.handler.ProfileQrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.handler.QrResultListener;
import com.sohu.focus.live.zxing.analyzer.handler.RedPacketListener;
import com.sohu.focus.live.zxing.analyzer.handler.SignQrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.handler.UserQrAnalyzer;
import com.sohu.focus.live.zxing.analyzer.parser.TextQrParser;
import com.sohu.focus.live.zxing.analyzer.parser.UrlQrParser;
import com.sohu.focus.live.zxing.camera.CameraManager;
import com.sohu.focus.live.zxing.decode.CaptureActivityHandler;
import com.sohu.focus.live.zxing.decode.InactivityTimer;
import com.sohu.focus.live.zxing.view.ViewfinderView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;

/**
 * 扫描二维码界面
 *
 */
public class QRScanActivity extends BaseShareActivity implements SurfaceHolder.Callback,
        LocateListener, QrResultListener, RedPacketListener {

    /**
     * Value of msg.what that DecodeThread sends and ResultHandler matches to recognise an album
     * decode result.
     */
    private static final int PROCESS_QR_DONE = 0;
    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.scan_light)
    TextView light;
    @BindView(R.id.scan_light_hint)
    TextView lightHint;
    @BindView(R.id.light_layout)
    LinearLayout lightLayout;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.qr_code_view_stub)
    ViewStub mSurfaceViewStub;
    /**
     * Created in onCreate. It is shown while an analysis, album decode or location upload runs,
     * and the result callbacks dismiss it.
     */
    private LoadingDialog progress;

    /**
     * Set by initCamera and cleared in onPause. getHandler exposes it, and onFailed checks it
     * before and after its delay because it can be cleared in between.
     */
    private CaptureActivityHandler handler;
    /**
     * True from surfaceCreated until surfaceDestroyed. initSurfaceView uses it to choose between
     * opening the camera at once and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null together with characterSet on each initSurfaceView, and passed unchanged into
     * CaptureActivityHandler.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private static final float BEEP_VOLUME = 0.1f;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Set by onGetRedPacketParam and read by dealUploadXY, which may run only after several
     * asynchronous permission or location callbacks.
     */
    private String mOrderId;
    private String mCustomUrl;
    SurfaceView surfaceView;

    /**
     * Analyzer chain for the latest scan. It is replaced on each decode and released both on
     * replacement and in onDestroy.
     */
    private QrAnalyzer focusQrAnalyzer;

    public static void naviToScanQR(Context context){
        ARouter.getInstance().build("/main/qr_scan").navigation(context);
    }

    /**
     * Overload for callers that want a result, since a successful upload in dealUploadXY calls
     * setResult(RESULT_OK).
     */
    public static void naviToScanQR(Activity activity, int requestCode){
        ARouter.getInstance().build("/main/qr_scan").navigation(activity,requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture);
        // Must follow setContentView so the bound views exist before title and lightLayout are
        // used below.
        ButterKnife.bind(this);

        title.resetToDefault();
        title.getBg().setBackgroundColor(getResources().getColor(R.color.white));
        title.setMoreTextContext("相册");
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 200 is matched in onActivityResult, which starts decoding the
                // picked image.
                AlbumHelper.openAlbum(QRScanActivity.this, 200);
            }
        });
        lightLayout.setVisibility(View.VISIBLE);
        // 初始化 CameraManager
        CameraManager.init(getApplication());

        inactivityTimer = new InactivityTimer(this);
        // Starts false and only surfaceCreated sets it, so the first resume always waits for the
        // surface callback.
        hasSurface = false;
        progress = new LoadingDialog(this);
        progress.setMessage("正在解析,请稍后...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        light.setText("打开照明灯");
        // Flag and label are reset together so that the next tap on the light button tries to
        // switch the light on.
        isFlashOn = false;
        // Camera setup waits for this grant through initSurfaceView. A denial finishes the screen.
        getCameraPermission();
    }


    private void initSurfaceView(){
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // resumes.
        if(surfaceView == null) {
            mSurfaceViewStub.setLayoutResource(R.layout.layout_surface_view);
            surfaceView = (SurfaceView) mSurfaceViewStub.inflate();
        }
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            // The push-buffer type is required for camera preview surfaces on old platform
            // versions and is ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is off in silent or vibrate ringer modes. Vibration below is enabled
        // regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // Runs on every resume, but initBeepSound creates the player only while mediaPlayer is
        // null.
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Decoding is stopped before the driver closes. Clearing the field makes initCamera
            // build a new handler after the next resume.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The surface view exists only if camera permission was granted, hence the null checks.
        if(surfaceView != null && surfaceView.getHolder() != null) {
            surfaceView.getHolder().removeCallback(this);
        }
        inactivityTimer.shutdown();
        // Detaches this screen as a locate listener, in case the red-packet path attached it.
        LocationManager.INSTANCE.detach();
        if (focusQrAnalyzer != null)
            focusQrAnalyzer.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.scan_light)
    void toggleLight() {
        // Checked on each tap. A device without a flash only gets a toast, and isFlashOn stays
        // unchanged.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            ToastUtil.show("设备无照明灯，无法使用该功能");
            return;
        }
        if (isFlashOn) {
            CameraManager.get().closeLight();
            light.setText("打开照明灯");
        } else {
            CameraManager.get().openLight();
            light.setText("关闭照明灯");
        }
        isFlashOn = !isFlashOn;
    }

    /**
     * Shared with onResume, which resets it along with the button label.
     */
    private boolean isFlashOn = false;

    @Override
    public void onSuccess() {
        dismissProgress();
        finish();
    }

    @Override
    public void onFailed(String error) {
        dismissProgress();
        ToastUtil.show(error);
        if (handler != null) {
            // Scanning restarts three seconds after a failure, leaving the error toast visible
            // meanwhile. The inner null check covers onPause clearing handler during the delay.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (handler != null)
                        handler.restartPreviewAndDecode();
                }
            }, 3000);
        }
    }

    @Override
    public void onGetRedPacketParam(String orderId, String customUrl) {
        // Entry to the red-packet path. The stored order id and URL are used once the permission
        // and location chain reaches dealUploadXY.
        dismissProgress();
        this.mOrderId = orderId;
        this.mCustomUrl = customUrl;
        getLocationPermission();
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Records activity on the InactivityTimer and gives beep and vibration feedback before any
        // analysis starts.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String content = rawResult.getText();
        Logger.getInstance().debug("ScanResult=====>", content);
        // The previous chain is released before a fresh chain is built for this content.
        if (focusQrAnalyzer != null)
            focusQrAnalyzer.release();
        focusQrAnalyzer = new QrAnalyzer();
        showProgress();
        focusQrAnalyzer.setListener(this);
        focusQrAnalyzer.addAnalyzer(new ProfileQrAnalyzer(this, this));
        // SignQrAnalyzer gets a third reference to this activity, which also implements
        // RedPacketListener.
        focusQrAnalyzer.addAnalyzer(new SignQrAnalyzer(this, this, this));
        focusQrAnalyzer.addAnalyzer(new UserQrAnalyzer(this, this));
        focusQrAnalyzer.addAnalyzer(new AddressQrAnalyzer(this, this));
        focusQrAnalyzer.addAnalyzer(new TextQrParser());
        focusQrAnalyzer.addAnalyzer(new UrlQrParser());
        focusQrAnalyzer.analyze(content);
    }

    /**
     * Requests location first. A cached fix uploads at once. Without one, the screen attaches as
     * locate listener and asks for phone-state and then storage permission before locating. Any
     * denial toasts and finishes.
     */
    private void getLocationPermission() {
        PermissionUtil.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                LocationHelper bdLocation = LocationHelper.getInstance(QRScanActivity.this);
                // Only a null last location falls back to a live locate, whose result arrives in
                // onLocateSucceed.
                Location location = bdLocation.getLastLocation();
                if (location != null) {
                    dealUploadXY(location.getLongitude(), location.getLatitude());
                } else {
                    LocationManager.INSTANCE.attach(QRScanActivity.this);
                    getReadPhoneStatePermission();
                }
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_location_not_allow));
                finish();
            }
        });
    }

    private void getCameraPermission() {
        PermissionUtil.requestPermission(this, Manifest.permission.CAMERA, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                initSurfaceView();
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_camera_not_allow));
                finish();
            }
        });
    }

    private void getReadPhoneStatePermission() {
        PermissionUtil.requestPermission(this, Manifest.permission.READ_PHONE_STATE, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                getWritExternalPermission();
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_read_phone_state_not_allow));
                finish();
            }
        });
    }

    private void getWritExternalPermission() {
        PermissionUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // Last step of the chain. Its outcome arrives through the LocateListener callbacks
                // at the end of the class.
                LocationManager.INSTANCE.startLocate();
            }

            @Override
            public void onDenied() {
                ToastUtil.show(getString(R.string.permission_write_not_allow));
                finish();
            }
        });
    }

    /**
     * Posts the order id, the user's mobile number and the coordinates to mCustomUrl. Every
     * outcome dismisses progress and finishes, and only success sets RESULT_OK for the caller.
     */
    private void dealUploadXY(double longitude, double latitude) {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", mOrderId);
        params.put("phoneNum", AccountManager.INSTANCE.getUserMobile());
        // Key x carries latitude and y carries longitude. For example, longitude 116.3 and
        // latitude 39.9 send x=39.9 and y=116.3. Concatenating the empty string turns the double
        // into text.
        params.put("x", latitude + "");
        params.put("y", longitude + "");
        RedEnvelopeSignRequest request = new RedEnvelopeSignRequest(mCustomUrl);
        request.setTag("RedEnvelopeSingMission");
        request.setParams(params);
        RequestManager.getInstance().execute(request, new HttpCallback<RedEnvelopeSignModel>() {
            @Override
            public void onSuccess(RedEnvelopeSignModel data, String msg) {
                dismissProgress();
                if (data != null)
                    ToastUtil.showLong(data.getMsg());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(RedEnvelopeSignModel data, String msg) {
                dismissProgress();
                if (data != null)
                    ToastUtil.showLong(data.getMsg());

                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgress();
                ToastUtil.showLong(getString(R.string.qr_scan_fail));
                finish();
            }
        });
    }

    //用于跳转到个人主页
    public void jumpToProfile(String encodeResult){
        // A null or empty decode result shows the scan-failure toast instead of navigating.
        if(StringUtils.isNotEmpty(encodeResult)){
            UserProfileActivity.naviToProfileActivity(this, encodeResult);
        }else{
            ToastUtil.show(getString(R.string.qr_scan_fail));
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // The driver can fail with an IOException or a RuntimeException. Either one is reported
        // with the camera-permission message and closes the screen.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            ToastUtil.show(getString(R.string.permission_camera_not_allow));
            finish();
            return;
        }
        // onPause nulls the handler, so a new CaptureActivityHandler is created after each resume
        // that reopens the camera.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice if the callback repeats.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next initSurfaceView will wait for surfaceCreated again instead of opening the
        // camera directly.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Null before the camera opens and after onPause, so callers must check it.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.clearResultBitmap();
    }

    private void initBeepSound() {
        // Skipped when the ringer mode disabled the beep. A failed load leaves mediaPlayer null,
        // and playBeepSoundAndVibrate then plays no sound.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 ms on each decode, independent of the ringer check.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 当声音播放完毕后，Seek到音乐开始的位置
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding lets the same prepared player start again on the next decode.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void showProgress() {
        // The isShowing check lets several paths call this without showing the dialog twice.
        // dismissProgress applies the same guard the other way.
        if (progress != null && !progress.isShowing()) {
            progress.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Android delivers an empty result array when a request is interrupted. It is treated as a
        // denial, with the message chosen by request code, and the screen finishes.
        if (grantResults == null || grantResults.length == 0) {
            switch (requestCode) {
                case 17:
                    ToastUtil.show(getString(R.string.permission_camera_not_allow));
                    break;
                case 19:
                    ToastUtil.show(getString(R.string.permission_location_not_allow));
                    break;
                case 16:
                    ToastUtil.show(getString(R.string.permission_write_not_allow));
                    break;
                default:
                    ToastUtil.show(getString(R.string.permission_default_not_allow));
                    break;
            }
            finish();
            return;
        }
        // Code 17 opens the surface view, 19 repeats the location branch of getLocationPermission,
        // and 16 starts locating. Other codes go to the superclass.
        switch (requestCode) {
            case 17:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initSurfaceView();
                } else {
                    ToastUtil.show(getString(R.string.permission_camera_not_allow));
                    finish();
                }
                break;
            case 19:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper bdLocation = LocationHelper.getInstance(QRScanActivity.this);
                    Location location = bdLocation.getLastLocation();
                    if (location != null) {
                        dealUploadXY(location.getLongitude(), location.getLatitude());
                    } else {
                        LocationManager.INSTANCE.attach(QRScanActivity.this);
                        getReadPhoneStatePermission();
                    }
                } else {
                    ToastUtil.show(getString(R.string.permission_location_not_allow));
                    finish();
                }
                break;
            case 16:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationManager.INSTANCE.startLocate();
                } else {
                    ToastUtil.show(getString(R.string.permission_read_phone_state_not_allow));
                    finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from album request 200 that carries data is decoded, using the
        // path of the returned Uri.
        if (resultCode == RESULT_OK && requestCode == 200 && data != null) {
            Uri uri = data.getData();
            // The image is decoded off the main thread. The dialog shows until ResultHandler
            // receives the result.
            new DecodeThread(uri.getPath()).start();
            showProgress();
        }
    }

    public class DecodeThread extends Thread {
        String url;

        DecodeThread(String mUrl) {
            url = mUrl;
        }

        @Override
        public void run() {
            // Runs on the worker thread. The result is posted to myHandler because the dialog and
            // navigation must be handled on the main thread.
            String result = QrImageDecoder.decode(url);
            Message msg = new Message();
            msg.what = PROCESS_QR_DONE;
            msg.obj = result;
            myHandler.sendMessage(msg);
        }

    }
    /**
     * Created during construction on the main thread, so its messages are handled there.
     */
    private ResultHandler myHandler = new ResultHandler(this);

    /**
     * Static, with a weak reference, so a pending decode result does not keep a finished activity
     * alive.
     */
    private static class ResultHandler extends Handler {

        WeakReference<QRScanActivity> activityRef;

        ResultHandler(QRScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROCESS_QR_DONE:
                    String result = (String) msg.obj;
                    QRScanActivity activity = activityRef.get();
                    // the activity may already be gone when decoding finishes
                    if (activity == null) {
                        break;
                    }
                    activity.dismissProgress();
                    activity.jumpToProfile(result);
                    break;
            }
        }
    }

    @Override
    public void onLocateFailed() {
        // Only a toast. No upload is made and the screen stays open so the user can scan again.
        ToastUtil.show("手机位置定位失败，请重新扫描二维码");
    }

    @Override
    public void onLocating() {

    }

    @Override
    public void onLocateSucceed(String cityName, double longitude, double latitude) {
        // Live-locate result, reached only when no cached location existed. It triggers the same
        // upload as the cached path.
        dealUploadXY(longitude, latitude);
    }

    @Override
    public void onLocateSucceedButNotOpen(String cityName) {

    }

    @Override
    public void onLocateCitySucceed(CitiesModel.City city) {

    }
}
