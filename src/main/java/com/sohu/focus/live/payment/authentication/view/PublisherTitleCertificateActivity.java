/*
 * Runs the title-certification form, where the user enters a title, attaches up to two certificate
 * photos from the camera or album, agrees to the protocol and submits. Tapping a photo slot
 * records the slot in selectPhotoIndex and opens a source popup. The picked photo comes back
 * through onActivityResult into setImage, which stores the file for that slot. Submitting
 * validates the input, uploads the chosen files tagged "cert", then sends a certification request
 * with the title and the uploaded files. On success it opens the result screen in its checking
 * state and closes; both back actions ask for confirmation first.
 */
package com.sohu.focus.live.payment.authentication.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.AppUrls;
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
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 头衔认证
 */
public class PublisherTitleCertificateActivity extends FocusBaseFragmentActivity {

    private static final String TAG = PublisherTitleCertificateActivity.class.getSimpleName();

    /**
     * Slot the next picked photo fills, 1 or 2, set by the photo clicks; while it is still 0,
     * setImage ignores any result.
     */
    private int selectPhotoIndex = 0;

    private AlbumPopWindow popView; // 照片来源选择窗

    /**
     * Reset on every take-photo choice; the camera result is read from this file rather than from
     * the returned intent.
     */
    private File cameraFile; // 拍照保存的临时文件

    /**
     * Null until a photo is chosen for the slot; checkValid requires at least one of the two.
     */
    private File certify1; // 资质认证
    private File certify2; // 资质认证

    @BindView(R.id.title) StandardTitle mTitleST;
    @BindView(R.id.title_certificate_content_et) EditText mTitleContentET;
    @BindView(R.id.certify_photo1) ImageView photo1;
    @BindView(R.id.certify_photo2) ImageView photo2;
    @BindView(R.id.photo1_tip) TextView tip1;
    @BindView(R.id.photo2_tip) TextView tip2;
    @BindView(R.id.title_certificate_submit_tv) TextView mSubmitButtonTV;
    @BindView(R.id.title_certificate_agree_protocol) CheckBox mAgreeProtocolCB;
    @BindView(R.id.title_certificate_focus_agreement) TextView mFocusAgreementTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_title_certificate);

        ButterKnife.bind(this);

        mTitleST.resetToDefault();
        mTitleST.getBg().setBackgroundColor(getResources().getColor(R.color.white));
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });

        initAlbumPopWindow();
        setAutoHideKeyboard(true);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; only the dialog's left button finishes the activity.
        showCancelDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed picks change nothing, so the slot keeps its previous photo.
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code this class passes to openAlbum; the picked image URI arrives
            // in the intent data.
            if (requestCode == 100) {
                setImage(intent.getData());
            } else if (requestCode == AlbumHelper.REQUEST_CAMERA && cameraFile != null) {
                Uri uri = FileUtils.getUri(this, cameraFile);
                setImage(uri);
            } else if (requestCode == 300) {
                setImage(intent.getData());
            }
        }
    }

    @OnClick(R.id.certify_photo1)
    void setCertify1() {
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng2");
        // The slot must be set before the popup opens, because the later result is routed by it.
        selectPhotoIndex = 1;

        // Dims the window while the popup shows; the popup's dismiss listener restores full
        // opacity.
        backgroundAlpha(0.5f);
        popView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.certify_photo2)
    void setCertify2() {
        // Same flow as setCertify1, but fills slot 2.
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng2");
        selectPhotoIndex = 2;

        backgroundAlpha(0.5f);
        popView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.title_certificate_submit_tv)
    void submitToCertificate() {
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng3");
        save();
    }

    @OnClick(R.id.title_certificate_focus_agreement)
    void seeFocusAgreement() {
        //用户须知
        WebViewParams webViewParams = new WebViewParams.Builder()
                .url(AppUrls.getLiveProtocolUrl())
                .title(getString(R.string.live_protocol_str))
                .build();
        FocusWebViewActivity.naviToWebView(this, webViewParams);
    }

    /**
     * 初始化上传照片选择窗
     */
    private void initAlbumPopWindow() {
        popView = new AlbumPopWindow(this);
        // Any dismissal restores opacity, undoing the 0.5 dim applied when a photo slot opens the
        // popup.
        popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); // 设置完成PopView之后的背景透明度恢复
            }
        });
        popView.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() { // 拍照
                // A timestamp name gives each capture its own file; a capture at 1500000000000 ms
                // is saved as 1500000000000.jpg in the camera directory.
                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                // The directory is created first so the camera has somewhere to write the file.
                cameraFile.getParentFile().mkdirs();
                AlbumHelper.takePhoto(PublisherTitleCertificateActivity.this, cameraFile);
            }

            @Override
            public void onChooseAlbum() { // 相册
                AlbumHelper.openAlbum(PublisherTitleCertificateActivity.this, 100);
            }
        });
    }

    /**
     * 标题栏取消弹出框
     */
    private void showCancelDialog() {
        // Only the left button gets a listener; it records the event and finishes the activity.
        CommonDialog dialog = new CommonDialog.Builder(getApplicationContext())
                .setMessage("是否退出头衔认证？")
                .setLeftText("")
                .setLeftTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightText("")
                .setRightTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(PublisherTitleCertificateActivity.this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng4");
                        finish();
                    }
                })
                .setCancelable2(false)
                .build();
        dialog.show(getSupportFragmentManager(), TAG);
    }

    private void save() {
        // Progress is shown only after validation passes; it is dismissed on upload error or when
        // the certification request ends.
        if (checkValid()) {
            showProgress();
            List<CompressResult> list = new ArrayList<>(2);
            // A chosen file that no longer exists on disk is left out; both files carry the tag
            // "cert", which doAuth filters on.
            if (certify1 != null && certify1.exists()) list.add(new CompressResult(certify1, "cert"));
            if (certify2 != null && certify2.exists()) list.add(new CompressResult(certify2, "cert"));
            UploadManager.with(FocusApplication.getInstance()).create().setCallback(new UploadCallback() {
                @Override
                public void onSingleSuccess(CompressResult compressResult) {
                    // A single uploaded result is wrapped in a list so both success paths feed
                    // doAuth the same way.
                    List<CompressResult> list = new ArrayList<>(1);
                    list.add(compressResult);
                    doAuth(list);
                }

                @Override
                public void onSuccess(List<CompressResult> compressResultList) {
                    doAuth(compressResultList);
                }

                @Override
                public void onError(Throwable throwable) {
                    // Upload failure only logs and hides progress, so the form stays filled and
                    // can be submitted again.
                    Logger.getInstance().error(new Throwable(throwable));
                    dismissProgress();
                }
            }).start(list);
        }
    }

    /**
     * 认证申请
     */
    private void doAuth(List<CompressResult> compressResultList) {
        CertifyRequest certifyRequest = new CertifyRequest();
        // The title is read when the upload finishes, not when submit was tapped.
        certifyRequest.setTitle(mTitleContentET.getText().toString());
        certifyRequest.setTag(TAG);
        for (CompressResult compressResult : compressResultList) {
            // Only results tagged "cert" become certificates; two uploaded photos add two
            // certificates.
            if (compressResult.tag.equals("cert")) certifyRequest.addCertificate(compressResult.file);
        }
        // Every outcome dismisses the progress shown by save, and only success leaves this screen.
        RequestManager.getInstance().execute(certifyRequest, new HttpCallback() {
            @Override
            public void onFailed(Object obj, String error) {
                handleFailed((HttpResult) obj, error);
            }

            @Override
            public void onSuccess(Object obj, String msg) {
                handleSuccess((HttpResult) obj, msg);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
            }

            public void handleSuccess(HttpResult obj, String errMsg) {
                dismissProgress();
                ToastUtil.showLong("您已成功提交待审核资料\n请耐心等待，我们将在3～5个工作日内完成审核！");
                jumpToCertifyResult();
            }

            public void handleFailed(HttpResult result, String error) {
                dismissProgress();
                // A failure without a result object shows no message.
                if (result != null) ToastUtil.show(result.getMsg());
            }
        });
    }

    private void jumpToCertifyResult() {
        Intent intent = new Intent(PublisherTitleCertificateActivity.this, PublisherTitleCertifyResultActivity.class);
        // Status 2 matches neither 1 nor 0, so the result screen shows its under-review state.
        intent.putExtra("extra_title_certify_result_status", 2);
        startActivity(intent);
        // Finishing removes this form from the back stack.
        finish();
    }

    /**
     * 检测输入内容有效性
     */
    private boolean checkValid() {
        // Checks run in order and stop at the first failure: title, then at least one photo, then
        // protocol agreement.
        if (StringUtils.isEmpty(mTitleContentET.getText().toString())) {
            ToastUtil.show(getString(R.string.auth_error_no_title));
            mTitleContentET.requestFocus();
            return false;
        }
        // One photo is enough; a form with only slot 2 filled passes this check.
        if (certify1 == null && certify2 == null) {
            ToastUtil.show(getString(R.string.auth_error_no_certify));
            return false;
        }
        if (!mAgreeProtocolCB.isChecked()) {
            ToastUtil.show("");
            return false;
        }

        return true;
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole window: 0.5 while the popup shows and 1 after it closes.
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /**
     * 拍摄/选择照片保存后用户界面的展示
     */
    private void setImage(Uri uri) {
        // Both branches mirror each other, and picking again for a slot replaces its stored file.
        if (selectPhotoIndex == 1) {
            // The placeholder drawable and background are cleared so only the loaded photo shows.
            photo1.setImageDrawable(null);
            photo1.setBackground(null);
            photo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The slot's file is resolved from the URI path, and this is the file that save later
            // uploads.
            certify1 = FileUtils.getFile(uri.getPath());
            Glide.with(this).load(certify1).fitCenter().into(photo1);
            // The slot's tip appears once the slot holds a photo.
            tip1.setVisibility(View.VISIBLE);
        } else if (selectPhotoIndex == 2) {
            photo2.setImageDrawable(null);
            photo2.setBackground(null);
            photo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            certify2 = FileUtils.getFile(uri.getPath());
            Glide.with(this).load(certify2).fitCenter().into(photo2);
            tip2.setVisibility(View.VISIBLE);
        }
    }
}
