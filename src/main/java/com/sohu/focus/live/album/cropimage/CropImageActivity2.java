/*
 * Shows a picked image scaled to the screen width inside a scroll view, under a fixed-aspect crop
 * band framed by two mask bars, and saves what the band shows to the caller's output URI. onCreate
 * reads the intent extras, decodes a sampled, EXIF-rotated bitmap and bakes the base scale into a
 * new bitmap. It then sizes the bars and the scrollable layout from the screen size that
 * getStatusBarHeight measures, so its calls must keep this order. On Done, once storage permission
 * is granted, the bars are hidden, the window is captured, the band is cut out, and saveOutput
 * writes it and finishes.
 */
package com.sohu.focus.live.album.cropimage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.OnMatrixChangedListener;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.util.PermissionUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * Crop image activity (Extends MonitoredActivity, NOT Activity)
 * crop img with fixed aspectX aspectY
 */

public class CropImageActivity2 extends MonitoredActivity {

    private static final int SIZE_DEFAULT = 1024; // default display size
    private static final int SIZE_LIMIT = 1024; // max display size

    /**
     * Created with the activity on the main thread; saveOutput posts the bitmap recycle through it
     * so the recycle runs there.
     */
    private Handler handler = new Handler();
    /**
     * Orientation read from the source's EXIF data, passed to RotatedBitmap together with the
     * decoded bitmap.
     */
    private int exifRotation;

    private boolean saveAsPng;

    /**
     * Power-of-two decode divisor from calculateBitmapSampleSize, for example 4 for a 4000x3000
     * source.
     */
    private int sampleSize;
    private RotatedBitmap rotateBitmap;

    /**
     * Set once saving starts; onSaveClicked ignores further taps while it is true.
     */
    private boolean isSaving;

    private int maxX;
    private int maxY;
    private Uri sourceUri;
    private Uri saveUri;
    private float aspectX, aspectY;

    @BindView(R.id.photo_layout)
    RelativeLayout photoLayout;

    @BindView(R.id.scroll)
    ScrollView scrollView;

    @BindView(R.id.crop_image)
    ImageView imageView;

    private PhotoViewAttacher mAttacher;
    /**
     * Rotation, fill scale and centring translation built by getProperBaseMatrix and baked into
     * the displayed bitmap by setImageBitmap.
     */
    protected Matrix baseMatrix = new Matrix();

    @BindView(R.id.bottom_bg)
    View bottomBg;

    @BindView(R.id.top_bg)
    View topBg;

    @BindView(R.id.divide_top)
    View divideTop;

    @BindView(R.id.divide_bottom)
    View divideBottom;

    // cropRect bound
    private int cropWidth;
    /**
     * cropWidth is the full screen width and cropHeight follows from the aspect ratio; both are
     * set in calculateCropHeight and reused to cut the screenshot.
     */
    private int cropHeight;
    private Rect cropRect;

    /**
     * Size of the bitmap after the base matrix is applied, as the ImageView shows it.
     */
    private int bitmapWidth; // img width
    private int bitmapHeight; // img height
    /**
     * Screen width, and screen height minus the status bar, both set by getStatusBarHeight; they
     * stay 0 if that lookup throws.
     */
    int screenWidth;
    int screenHeight;

    @Override
    public void onCreate(Bundle icicle) {

        super.onCreate(icicle);

        // Requesting no title has to happen before setContentView, because window features cannot
        // be requested once content is set.
        setupWindowFlags();

        setContentView(R.layout.activity_crop_img);
        ButterKnife.bind(this);

        // show image matrix changing logger
        mAttacher = new PhotoViewAttacher(imageView);
        mAttacher.setOnMatrixChangeListener(new MatrixChangeLogger());

        StringUtils.init(getApplicationContext());

        // On an IO error or out-of-memory, loadInput stores an error result and leaves
        // rotateBitmap null, so the activity finishes here; a missing data URI also ends here,
        // with no result set.
        loadInput();
        if (rotateBitmap == null) {
            ToastUtil.show("");
            finish();
            return;
        }

        // Must run before getProperBaseMatrix, which reads screenWidth for scale2, and before the
        // crop and layout sizing, which read screenHeight.
        getStatusBarHeight();

        getProperBaseMatrix(rotateBitmap, baseMatrix, true);

        // Decoding can return null without throwing, which leaves a RotatedBitmap wrapping no
        // bitmap.
        if (rotateBitmap.getBitmap() == null) {
            ToastUtil.show("");
            finish();
            return;
        }

        // set init image on imageView
        setImageBitmap(rotateBitmap.getBitmap());

        // calculateCropHeight must come first, because calculateLayoutHeight reads cropHeight as
        // well as bitmapHeight.
        calculateCropHeight();
        calculateLayoutHeight();
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.btn_done)
    protected void onSaveClicked() {
        if (isSaving) return;
        PermissionUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        isSaving = true;
                        // The bars and dividers are hidden before the capture so they are not
                        // drawn into the captured pixels.
                        hideCropBoundary();

                        Bitmap b = getScreenShot();

                        if (b == null)
                            return;

                        // The band is cut inset by this margin at top and bottom. With topBg 520
                        // px high, offset 10 and cropHeight 810, the cut starts at y=530 and is
                        // 790 px tall. The capture already starts below the status bar, so topBg's
                        // height is the band's top in it.
                        int offset = getResources().getDimensionPixelOffset(R.dimen.margin_little_x);
                        int paddingTop = topBg.getHeight() + offset;
                        Bitmap result = null;
                        try {
                            result = Bitmap.createBitmap(b,
                                    0, paddingTop,
                                    cropWidth, cropHeight - offset * 2);

                            // Recycles the full capture only when createBitmap returned a separate
                            // bitmap, since it can hand back the source itself.
                            if (b != result && !b.isRecycled()) {
                                b.recycle();
                            }

                        } catch (Exception e) {
                            ToastUtil.show("");
                            Logger.getInstance().error("" + new Throwable(e));
                        }

                        // If the cut threw, result is still null and saveImage just finishes the
                        // activity.
                        saveImage(result);
                    }
                });

    }

    private int statusBarHeights;

    // get status bar height
    private void getStatusBarHeight() {
        // Reads the platform's internal status_bar_height dimension id by reflection, resolves it
        // to pixels and derives the usable height: a 1920 px screen with a 63 px status bar gives
        // screenHeight 1857. Any exception is logged and leaves all three fields at 0.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds the resource id; it is read through toString and parsed, with
            // 0 as the fallback.
            int x = NumberUtils.parseInt(field.get(obj).toString(), 0);
            statusBarHeights = getResources().getDimensionPixelSize(x);
            screenHeight = ScreenUtil.getScreenHeight(this) - statusBarHeights;
            screenWidth = ScreenUtil.getScreenWidth(this);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.getInstance().error("get status bar error : " + new Throwable(e));
        }
    }

    /**
     * Fits the crop band to the full screen width at aspectX:aspectY and centres it vertically,
     * giving each mask bar the leftover height. Aspect 4:3 on a 1080x1857 area gives cropHeight
     * 810 and bars of (1857-810)/2 = 523 px. With both aspects absent from the extras they read 0,
     * scale is NaN and the int cast gives cropHeight 0.
     */
    private void calculateCropHeight() {
        cropRect = new Rect();
        float scale = aspectX / aspectY;
        cropWidth = ScreenUtil.getScreenWidth(this);
        cropHeight = (int) (cropWidth / scale);
        int offset = (screenHeight - cropHeight) / 2;

        RelativeLayout.LayoutParams lp_top = (RelativeLayout.LayoutParams) topBg.getLayoutParams();
        lp_top.height = offset;
        topBg.setLayoutParams(lp_top);

        RelativeLayout.LayoutParams lp_bottom = (RelativeLayout.LayoutParams) bottomBg.getLayoutParams();
        lp_bottom.height = offset;
        bottomBg.setLayoutParams(lp_bottom);

        cropRect.left = 0;
        cropRect.top = offset;
        cropRect.bottom = cropRect.top + cropHeight;
        cropRect.right = cropWidth;
    }

    /**
     * Makes the scroll content taller than the screen by the part of the image that lies outside
     * the band, so scrolling can bring any row of the image into the band. bitmapHeight 1440 and
     * cropHeight 810 give offset 315 and layoutHeight 1857 + 630 = 2487.
     */
    private void calculateLayoutHeight() {
        int offset = (bitmapHeight - cropHeight) / 2;
        final int layoutHeight = screenHeight + offset * 2;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) photoLayout.getLayoutParams();
        lp.height = layoutHeight;
        photoLayout.setLayoutParams(lp);

        // The scroll is applied after layout, because before the content is measured the scroll
        // view has no room to scroll. The listener stays registered, so each later layout pass
        // scrolls back to this position.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Continuing the numbers above: (2487 - 1440) / 2 - 2 * 63 = 397.
                scrollView.scrollTo(0, (layoutHeight - bitmapHeight) / 2 - statusBarHeights * 2);
            }
        });
    }

    /**
     * Captures the decor view through its drawing cache and keeps the area below the status bar,
     * cropWidth wide and screenHeight tall, so its coordinates match those used in
     * calculateCropHeight. Returns null after a toast if the cut throws.
     */
    public Bitmap getScreenShot() {
        View view = getWindow().getDecorView();
        view.buildDrawingCache();
        view.setDrawingCacheEnabled(true);
        StringUtils.init(getApplicationContext());
        Bitmap b = null;
        try {
            b = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights, cropWidth, screenHeight);
        } catch (Exception e) {
            ToastUtil.show("");
            Logger.getInstance().error("" + new Throwable(e));
        }

        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        return b;
    }

    private void hideCropBoundary() {
        topBg.setVisibility(View.INVISIBLE);
        bottomBg.setVisibility(View.INVISIBLE);
        divideTop.setVisibility(View.INVISIBLE);
        divideBottom.setVisibility(View.INVISIBLE);
    }

    private void setupWindowFlags() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (DeviceUtils.isAtLeastLollipop()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reads crop settings from the extras and decodes the source at a reduced sample size. Missing
     * extras leave the aspect fields at 0 and saveUri null.
     */
    private void loadInput() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            aspectX = extras.getFloat("aspect_x");
            aspectY = extras.getFloat("aspect_y");
            maxX = extras.getInt("max_x");
            maxY = extras.getInt("max_y");
            saveAsPng = extras.getBoolean("as_png", false);
            saveUri = extras.getParcelable(MediaStore.EXTRA_OUTPUT);
        }

        sourceUri = intent.getData();
        if (sourceUri != null) {
            exifRotation = ImageUtils.getExifRotation(ImageUtils.getRealPathFromUri(this,
                    getContentResolver(), sourceUri));

            InputStream is = null;
            try {
                // calculateBitmapSampleSize opens and reads its own stream for bounds only, so the
                // source is opened again here for the real decode.
                sampleSize = calculateBitmapSampleSize(sourceUri);
                is = getContentResolver().openInputStream(sourceUri);
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inSampleSize = sampleSize;
                rotateBitmap = new RotatedBitmap(BitmapFactory.decodeStream(is, null, option), exifRotation);
            } catch (IOException e) {
                Logger.getInstance().error("Error reading image: " + new Throwable(e));
                // Stores result code 404 with the throwable, so the caller sees the failure once
                // onCreate finishes.
                setResultException(e);
            } catch (OutOfMemoryError e) {
                Logger.getInstance().error("OOM reading image: " + new Throwable(e));
                setResultException(e);
            } finally {
                ImageUtils.closeSilently(is);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted so it runs after the view is laid out and after onCreate has set scale2. Only
        // images wider than tall get the new scale range, from scale2 up to three times scale2.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                if (bitmapWidth > bitmapHeight) {
                    mAttacher.setScale(scale2, true);
                    mAttacher.setMaximumScale(scale2 * 3);
                    mAttacher.setMediumScale(scale2 * 1.75f);
                    mAttacher.setMinimumScale(scale2);
                }
            }
        });
    }

    /**
     * scale is the base fill factor; scale2 is the zoom that would make the image's height, once
     * fitted to the screen width, equal to the screen width.
     */
    private float scale, scale2;

    /**
     * limit the initial image scale and translate
     */
    private void getProperBaseMatrix(RotatedBitmap bitmap, Matrix matrix, boolean allowRotate) {
        // The shorter side of the image is scaled to the screen width: a 1000x500 image on a 1080
        // px screen gets 1080/500 = 2.16, giving 2160x1080, and a 500x1000 image also gets 2.16,
        // giving 1080x2160. When allowed, rotation is applied before the scale.
        float viewWidth = ScreenUtil.getScreenWidth(this);
        float viewHeight = ScreenUtil.getScreenHeight(this);

        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();

        scale = viewWidth / w;
        if (h <= w) {
            scale = viewWidth / h;
        }

        if (allowRotate) {
            matrix.postConcat(bitmap.getRotateMatrix());
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate(
                (viewWidth - w * scale) / 2F,
                (viewHeight - h * scale) / 2F);

        // For 1000x500 with screenWidth 1080: 1080 / (500 * 1.08) = 2. If getStatusBarHeight
        // failed, screenWidth is 0 and so is scale2.
        scale2 = screenWidth / (h * (viewWidth / w));
    }

    private void setImageBitmap(Bitmap bitmap) {
        // Bakes the base matrix into a new bitmap so the ImageView shows the scaled image at its
        // natural size; the source is recycled only when a distinct bitmap came back.
        Bitmap temp_bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), baseMatrix, true);
        if (temp_bitmap != bitmap) {
            bitmap.recycle();
        }
        bitmapWidth = temp_bitmap.getWidth();
        bitmapHeight = temp_bitmap.getHeight();
        imageView.setImageBitmap(temp_bitmap);
    }

    /**
     * Calculate the bitmap sample size that keeps the decoded image within the max image size.
     */
    private int calculateBitmapSampleSize(Uri bitmapUri) throws IOException {
        InputStream is = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;

        try {
            is = getContentResolver().openInputStream(bitmapUri);
            BitmapFactory.decodeStream(is, null, options); // Just get image size
        } finally {
            ImageUtils.closeSilently(is);
        }

        int maxSize = getMaxImageSize();
        int sampleSize = 1;
        // Doubles until both sides fit maxSize: 4000x3000 against 1024 tries 1 and 2, then stops
        // at 4 (1000x750). If the bounds could not be read, they are -1 and the result stays 1.
        while (options.outHeight / sampleSize > maxSize || options.outWidth / sampleSize > maxSize) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }

    // Get max image size which can be displayed.

    private int getMaxImageSize() {
        // A texture limit of 0 means the query gave nothing and SIZE_DEFAULT is used; otherwise
        // the smaller of the limit and SIZE_LIMIT is used.
        int textureLimit = getMaxTextureSize();
        if (textureLimit == 0) {
            return SIZE_DEFAULT;
        } else {
            return Math.min(textureLimit, SIZE_LIMIT);
        }
    }

    // Get max texture size based on gl texture.

    private int getMaxTextureSize() {
        // The OpenGL texture size is the maximum size that can be drawn in an ImageView
        int[] maxSize = new int[1];
        // A query that writes nothing leaves maxSize[0] at 0, which getMaxImageSize treats as
        // unknown.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    private void setResultUri(Uri uri) {
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, uri));
    }

    private void setResultException(Throwable throwable) {
        setResult(404, new Intent().putExtra("error", throwable));
    }

    /**
     * A null bitmap means the cut failed, so the activity finishes without a new result.
     */
    protected void saveImage(final Bitmap bitmap) {
        if (bitmap != null) {
            ImageUtils.showProgressAndRun(this, null, getResources().getString(R.string.crop__saving),
                    new Runnable() {
                        public void run() {
                            saveOutput(bitmap);
                        }
                    }, handler);
        } else {
            finish();
        }
    }

    private void saveOutput(Bitmap croppedImage) {
        // With no output URI nothing is written, but the bitmap is still recycled and the activity
        // finishes.
        if (saveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getContentResolver().openOutputStream(saveUri);
                if (outputStream != null) {
                    // JPEG unless the caller asked for PNG; quality 90 affects only JPEG, since
                    // PNG is lossless.
                    croppedImage.compress(!saveAsPng
                            ? Bitmap.CompressFormat.JPEG
                            : Bitmap.CompressFormat.PNG, 90, outputStream);
                }
                // Success is reported even when the resolver returned no stream and nothing was
                // written.
                setResultUri(saveUri);
            } catch (IOException e) {
                setResultException(e);
                Logger.getInstance().error("Cannot open file: " + saveUri, new Throwable(e));
            } finally {
                ImageUtils.closeSilently(outputStream);
            }
        }

        final Bitmap b = croppedImage;
        // The recycle is posted to the main-thread handler, so it runs after the work already
        // queued on that thread.
        handler.post(new Runnable() {
            public void run() {
                b.recycle();
            }
        });

        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // An empty result array, as on an interrupted request, only shows a toast.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("");
            return;
        }

        switch (requestCode) {
            // Once granted, request code 16 re-enters onSaveClicked, which goes through
            // PermissionUtil again.
            case 16:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onSaveClicked();
                } else
                    ToastUtil.show("");
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rotateBitmap = null;
    }

    /**
     * Registered in onCreate; logs each displayed-rect change from the attacher at debug level.
     */
    private class MatrixChangeLogger implements OnMatrixChangedListener {

        @Override
        public void onMatrixChanged(RectF rect) {
            Logger.getInstance().debug(rect.toString());
        }
    }
}
