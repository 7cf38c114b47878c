/*
 * Lets the user enter a title and attach up to two certificate photos, then uploads the photos and
 * submits them with the title. Clicking a photo slot records which slot (1 or 2) is being filled
 * and opens the album/camera popup. The album or camera result comes back through onActivityResult
 * to setImage, which stores the file in certify1 or certify2 and shows a preview. Saving validates
 * the input, uploads the existing files through UploadManager, and on completion builds a
 * CertifyRequest from the results tagged "cert". selectPhotoIndex and cameraFile are kept in the
 * saved instance state, so a result that arrives after the activity is recreated still reaches the
 * right slot and file.
 */
package com.sohu.focus.live.me.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadCallback;
import com.sohu.focus.live.kernel.upload.image.UploadManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.model.CertifyRequest;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p/>Description: 头衔<p/>
 */
public class EditTitleActivity extends FocusBaseFragmentActivity {
    /**
     * Used both as the tag of the CertifyRequest and as the fragment tag of the cancel dialog.
     */
    public static final String TAG = EditProfileActivity.class.getSimpleName();

    @BindView(R.id.rank)
    TextView mTitle;
    @BindView(R.id.certify_photo1)
    ImageView photo1;
    @BindView(R.id.certify_photo2)
    ImageView photo2;
    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.photo1_tip)
    TextView tip1;
    @BindView(R.id.photo2_tip)
    TextView tip2;
    /**
     * Where the camera writes its capture. It must still be set when the REQUEST_CAMERA result
     * arrives, otherwise that photo is ignored.
     */
    private File cameraFile;

    /**
     * Files chosen for slots 1 and 2, null until picked; checkValid needs at least one of them to
     * be non-null.
     */
    File certify1;
    File certify2;

    private AlbumPopWindow popView;
    /**
     * 0 means no slot has been clicked yet; setImage then ignores any result.
     */
    private int selectPhotoIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_title);
        ButterKnife.bind(this);
        // Restores the slot and the capture path written by onSaveInstanceState, so a camera
        // result after recreation still lands correctly.
        if (savedInstanceState != null) {
            selectPhotoIndex = savedInstanceState.getInt("selectPhotoIndex", 0);
            String cameraPath = savedInstanceState.getString("cameraFile");
            if (cameraPath != null) {
                cameraFile = new File(cameraPath);
            }
        }

        title.resetToDefault();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
        // The title bar's "more" button acts as the submit button.
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(EditTitleActivity.this, "wode-shezhi-toxian-shangchuanzizhipingzheng");
                save();
            }
        });

        // Optional prefilled title; when it is missing or empty, the layout's own text stays.
        String t = getIntent().getStringExtra("title");
        if (StringUtils.isNotEmpty(t)) {
            mTitle.setText(t);
        }
        initAlbumPopWindow();
    }

    private void initAlbumPopWindow() {
        popView = new AlbumPopWindow(this);
        popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Brings the window back to full opacity, undoing the 0.5 dimming applied when the
                // popup opened.
                backgroundAlpha(1f);
            }
        });
        popView.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                // Storage permission is requested before the capture file is created; only the
                // granted path starts the camera.
                PermissionUtil.requestPermission(EditTitleActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            // A timestamp name gives each capture its own file, and mkdirs makes
                            // sure the directory exists before the camera app writes to it.
                            cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                            cameraFile.getParentFile().mkdirs();
                            AlbumHelper.takePhoto(EditTitleActivity.this, cameraFile);
                        }
                    });
            }

            @Override
            public void onChooseAlbum() {
                // Request code 100 is the album branch that onActivityResult matches.
                AlbumHelper.openAlbum(EditTitleActivity.this, 100);
            }
        });
    }

    /**
     * 校验头衔和资质证明是否已填写
     */
    private boolean checkValid() {
        // The title is checked first, then the photos; one photo in either slot is enough to pass.
        if (StringUtils.isEmpty(mTitle.getText().toString())) {
            ToastUtil.show(getString(R.string.auth_error_no_title));
            mTitle.requestFocus();
            return false;
        }

        if (certify1 == null && certify2 == null) {
            ToastUtil.show(getString(R.string.auth_error_no_certify));
            return false;
        }
        return true;
    }

    /**
     * Sets the alpha of the whole window: 1f is opaque, 0.5f dims it while the popup is shown.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    void save() {
        if (!checkValid()) {
            return;
        }

        // The progress indicator is dismissed only by the upload error callback or by the doAuth
        // callbacks.
        showProgress();

        // Files that no longer exist on disk are dropped, so the list can hold 0, 1 or 2 entries
        // even after checkValid passed. The "cert" tag is what doAuth filters on.
        List<CompressResult> list = new ArrayList<>(2);
        if (certify1 != null && certify1.exists()) {
            list.add(new CompressResult(certify1, "cert"));
        }
        if (certify2 != null && certify2.exists()) {
            list.add(new CompressResult(certify2, "cert"));
        }

        // onComplete calls doAuth once with all the results it receives.
        UploadManager.with(FocusApplication.getInstance()).create().setCallback(new UploadCallback() {
            @Override
            public void onError(Throwable e) {
                // Logs the upload failure, hides progress and keeps the screen open so the user
                // can retry.
                Logger.getInstance().error(new Throwable(e));
                dismissProgress();
                ToastUtil.show("上传失败，请重试");
            }

            @Override
            public void onComplete(List<CompressResult> list) {
                doAuth(list);
            }

            @Override
            public void onItemComplete(CompressResult compressResult) {
            }
        }).start(list);
    }

    /**
     * Builds the request from the current title text plus every uploaded result tagged "cert";
     * results with any other tag are skipped.
     */
    private void doAuth(List<CompressResult> list) {
        CertifyRequest request = new CertifyRequest();
        request.setTitle(mTitle.getText().toString());
        request.setTag(TAG);
        for (CompressResult result : list) {
            if (result.tag.equals("cert")) {
                request.addCertificate(result.file);
            }
        }

        // Success tells the user the data is under review and closes the screen. Failure shows the
        // server message when a response exists. An error only hides progress, so the user stays
        // on the screen with their input.
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult response, String s) {
                dismissProgress();

                ToastUtil.showLong("您已成功提交待审核资料\n请耐心等待，我们将在3～5个工作日内完成审核！");
                finish();
            }

            @Override
            public void onFailure(HttpResult response, String s) {
                dismissProgress();

                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
            }
        });
    }

    @OnClick(R.id.certify_photo1)
    void setCertify1() {
        // Remembered so that the later activity result is stored in slot 1.
        selectPhotoIndex = 1;

        backgroundAlpha(0.5f);
        // Shows the popup at the bottom centre of the window, raised by the margin_small_xxxxx
        // dimension.
        popView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
            getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.certify_photo2)
    void setCertify2() {
        selectPhotoIndex = 2;

        backgroundAlpha(0.5f);
        popView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
            getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Cancelled or failed results are ignored, so the slots keep their previous photos.
        if (resultCode == Activity.RESULT_OK) {
            // 相册选图
            if (requestCode == 100) {
                setImage(resultData.getData());
            // 拍照
            } else if (requestCode == AlbumHelper.REQUEST_CAMERA) {
                if (null != cameraFile) {
                    // The camera branch does not read resultData; it uses the file created before
                    // launch, converted to a Uri.
                    Uri uri = FileUtils.getUri(this, cameraFile);
                    setImage(uri);
                }
            } else if (requestCode == 300) {
                setImage(resultData.getData());
            }
        }
    }

    /**
     * Clears the placeholder drawable and background so only the preview shows, then resolves the
     * Uri path to a File. Picking again for the same slot replaces the earlier file.
     */
    private void setImage(Uri filePath) {
        if (selectPhotoIndex == 1) {
            photo1.setImageDrawable(null);
            photo1.setBackground(null);
            photo1.setScaleType(ImageView.ScaleType.CENTER_CROP);

            certify1 = FileUtils.getFile(filePath.getPath());
            Glide.with(this).load(certify1).fitCenter().into(photo1);
            tip1.setVisibility(View.VISIBLE);

        } else if (selectPhotoIndex == 2) {
            photo2.setImageDrawable(null);
            photo2.setBackground(null);
            photo2.setScaleType(ImageView.ScaleType.CENTER_CROP);

            certify2 = FileUtils.getFile(filePath.getPath());
            Glide.with(this).load(certify2).fitCenter().into(photo2);
            tip2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Closes the popup before acting on the result, whatever the outcome.
        if (popView != null && popView.isShowing()) {
            popView.dismiss();
        }
        // An empty result array is treated as a failure for every request code.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取权限失败");
            return;
        }
        switch (requestCode) {
            // SD卡读取权限，选择相册照片
            case 9:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlbumHelper.openAlbum(this, 100);
                } else {
                    ToastUtil.show("获取SD卡读取权限失败，请前往设置");
                }
                break;
            // 摄像头权限，拍照
            case 17:
                // Once the camera is granted, storage is still requested before the capture file
                // is created, the same chain onTakePhoto uses.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.requestPermission(EditTitleActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                                cameraFile.getParentFile().mkdirs();
                                AlbumHelper.takePhoto(EditTitleActivity.this, cameraFile);
                            }
                        });
                } else {
                    ToastUtil.show("获取摄像头权限失败，请前往设置");
                }
                break;

            case 23:
                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                cameraFile.getParentFile().mkdirs();
                AlbumHelper.takePhoto(EditTitleActivity.this, cameraFile);
                break;
            default:
                // Request codes not handled here go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void showCancelDialog() {
        // "放弃" finishes without saving. "提交" runs save, which may leave the screen open if
        // validation or the upload fails.
        new CommonDialog.Builder(getApplicationContext())
            .setMessage("资质证明修改未提交，是否放弃提交？")
            .setLeftText("放弃")
            .setRightText("提交")
            .setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            })
            .setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            })
            .setCancelable2(false)
            .build()
            .show(getSupportFragmentManager(), TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the pending slot and the capture path so onCreate can restore them.
        outState.putInt("selectPhotoIndex", selectPhotoIndex);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the confirm dialog instead of finishing directly.
        showCancelDialog();
    }
}
