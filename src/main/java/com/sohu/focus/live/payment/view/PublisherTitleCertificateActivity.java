/*
 * Runs the form where a publisher applies for a title. The user types the title, attaches one or
 * two proof photos from the camera or the gallery, agrees to the protocol and submits. Tapping a
 * photo tile sets certifyIndex and opens a shared PhotoSourcePopup. The picker result comes back
 * through onActivityResult to showSelectedPhoto, which stores the file in photo1File or photo2File
 * according to that index. On submit, checkInput gates the flow, the stored files are uploaded,
 * and the returned URLs tagged "cert" go into a CertifyRequest. A successful request opens the
 * result screen with status 2 and closes this form.
 */
package com.sohu.focus.live.payment.view;

import android.app.Activity;
import com.sohu.focus.live.AppUrls;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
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

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.album.PhotoPicker;
import com.sohu.focus.live.album.PhotoSourcePopup;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernal.imageloader.upload.ImageUploader;
import com.sohu.focus.live.kernal.imageloader.upload.UploadCallback;
import com.sohu.focus.live.kernal.imageloader.upload.UploadItem;
import com.sohu.focus.live.kernel.log.Logger;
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
 * 主播头衔认证
 * <p>
 * func 调用入口 1,2 拍照和相册选择
 * {@link #setCertify1()}
 * {@link #setCertify2()}
 * submit 提交认证信息
 * {@link #submitToCertificate()}
 */
public class PublisherTitleCertificateActivity extends FocusBaseFragmentActivity {
    /**
     * Used both as the network request tag and as the tag of the exit dialog fragment.
     */
    private static final String TAG = PublisherTitleCertificateActivity.class.getSimpleName();

    @BindView(R.id.title)
    StandardTitle mTitleST;//标题栏

    @BindView(R.id.title_certificate_content_et)
    EditText mTitleContentET;//头衔内容

    @BindView(R.id.certify_photo1)
    ImageView photo1; //认证图片1

    @BindView(R.id.certify_photo2)
    ImageView photo2;//认证图片2

    @BindView(R.id.photo1_tip)
    TextView tip1;
    @BindView(R.id.photo2_tip)
    TextView tip2;

    @BindView(R.id.title_certificate_submit_tv)
    TextView mSubmitButtonTV;//提交

    @BindView(R.id.title_certificate_agree_protocol)
    CheckBox mAgreeProtocolCB;//同意协议

    @BindView(R.id.title_certificate_focus_agreement)
    TextView mFocusAgreementTV;//服务协议

    //当前选择的认证图片序号 1 或 2
    private int certifyIndex = 0;

    private PhotoSourcePopup selectPopup;
    /**
     * The file the camera writes into, created in onTakePhoto; the request code 18 branch builds
     * its URI from this file rather than from the result data.
     */
    private File tempPhotoFile;
    /**
     * Stays null until a photo is chosen for slot 1; checkInput needs at least one of photo1File
     * and photo2File to be set.
     */
    private File photo1File;
    private File photo2File;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_title_certificate);

        // Binding must come before mTitleST is used on the next line, since the bound fields are
        // null until then.
        ButterKnife.bind(this);
        mTitleST.setDefaultStyle();
        // The title-bar back button and the system back button both go through the confirmation
        // dialog instead of closing straight away.
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        initPopup();
        initStatusBar(true);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker, leaves the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {//相册选择
                // Uses the gallery result's data URI; the photo goes to whichever slot
                // certifyIndex names.
                showSelectedPhoto(data.getData());
            } else if (requestCode == 18) {//拍照
                if (tempPhotoFile != null) {
                    // If tempPhotoFile is null when the camera returns, nothing is shown.
                    showSelectedPhoto(FileUtils.getUri(this, tempPhotoFile));
                }
            } else if (requestCode == 300) {
                // Handled the same way as the gallery result.
                showSelectedPhoto(data.getData());
            }
        }
    }

    @OnClick(R.id.certify_photo1)
    void setCertify1() {
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng2");
        // The index must be set before the popup opens, because the photo arrives later in
        // onActivityResult and showSelectedPhoto reads this value to pick the slot.
        certifyIndex = 1;
        // Dims the screen while the popup is up; the popup's dismiss listener in initPopup
        // restores alpha 1.0.
        setWindowAlpha(0.5f);
        selectPopup.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0,
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.certify_photo2)
    void setCertify2() {
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng2");
        // Same flow as setCertify1, but the chosen photo goes to the second slot.
        certifyIndex = 2;
        setWindowAlpha(0.5f);
        selectPopup.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0,
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.title_certificate_submit_tv)
    void submitToCertificate() {
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng3");
        // Sends the analytics event before validation, so it is logged even when checkInput
        // rejects the input.
        submitCertify();

    }

    @OnClick(R.id.title_certificate_focus_agreement)
    void seeFocusAgreement() {
        // Opens the live protocol page in the in-app web view, with the protocol string as its
        // title.
        FocusWebViewActivity.naviToWebView(this, new WebViewParams.Builder().url(AppUrls.getLiveProtocolUrl())
                .title(getString(R.string.live_protocol_str)).build());
    }

    private void initPopup() {
        // A single popup instance is shared by both photo tiles; setCertify1 and setCertify2
        // depend on onCreate having created it.
        selectPopup = new PhotoSourcePopup(this);
        selectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        selectPopup.setSourceSelectListener(new PhotoSourcePopup.SourceSelectListener() {
            @Override
            public void onTakePhoto() {
                // Naming the file by the current millisecond keeps successive shots from
                // overwriting each other.
                tempPhotoFile = new File(PhotoPicker.getPhotoDir(),
                        System.currentTimeMillis() + ".jpg");
                // Creates the photo directory first, so the camera has a place to write the file.
                tempPhotoFile.getParentFile().mkdirs();

                PhotoPicker.takePhoto(PublisherTitleCertificateActivity.this, tempPhotoFile);
            }

            @Override
            public void onPickPhoto() {
                // Request code 100 matches the gallery branch in onActivityResult.
                PhotoPicker.pickPhoto(PublisherTitleCertificateActivity.this, 100);
            }
        });
    }

    private void showExitDialog() {
        // The dialog cannot be dismissed by tapping outside it, so the user must choose; confirm
        // logs an event and finishes the activity.
        new CommonDialog.Builder(getApplicationContext())
                .setMessage("是否退出头衔认证？").setConfirmText("确认").setConfirmTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setCancelText("取消").setCancelTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(PublisherTitleCertificateActivity.this, "zhuborenzheng-kuaisurenzheng-touxianrenzheng4");
                        finish();
                    }
                }).setCancelable(false).build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * 提交认证请求
     */
    private void submitCertify() {
        // If the input is invalid, checkInput has already shown a toast, and no loading indicator
        // or upload starts.
        if (checkInput()) {
            showLoading();

            // At most two slots exist, so the list never needs more than 2 entries. Only files
            // that still exist on disk are added, and each is tagged "cert" so sendCertifyRequest
            // can pick out their URLs.
            List<UploadItem> photosToUpload = new ArrayList<>(2);
            //将认证图片加入上传集合
            if (photo1File != null && photo1File.exists()) {
                photosToUpload.add(new UploadItem(photo1File, "cert"));
            }
            if (photo2File != null && photo2File.exists()) {
                photosToUpload.add(new UploadItem(photo2File, "cert"));
            }

            //上传
            ImageUploader.with(FocusApplication.getInstance()).create().setCallback(
                    new UploadCallback() {
                        @Override
                        public void onError(Throwable e) {
                            // An upload error only logs and hides the loading indicator; no toast
                            // is shown.
                            Logger.getInstance().error(new Throwable(e));
                            hideLoading();
                        }

                        @Override
                        public void onAllUploaded(List<UploadItem> result) {
                            sendCertifyRequest(result);
                        }

                        @Override
                        public void onUploaded(UploadItem singleResult) {
                            // Wraps the single uploaded item in a one-element list so it can take
                            // the same sendCertifyRequest path.
                            List<UploadItem> uploadResult = new ArrayList<>(1);
                            uploadResult.add(singleResult);
                            sendCertifyRequest(uploadResult);
                        }
                    }).upload(photosToUpload);
        }
    }

    /**
     * 发送认证请求
     *
     * @param uploadedItems 上传的图片
     */
    private void sendCertifyRequest(List<UploadItem> uploadedItems) {
        CertifyRequest request = new CertifyRequest();
        // The title is read when the request is built, after the upload finishes, so it reflects
        // whatever the field holds at that moment.
        request.setTitle(mTitleContentET.getText().toString());
        request.setTag(TAG);
        for (UploadItem item : uploadedItems) {
            // Only items tagged "cert" add a photo URL. item.from is dereferenced directly, so a
            // null tag would throw here.
            if (item.from.equals("cert")) {
                request.addCertifyPhoto(item.url);
            }
        }

        // Every callback hides the loading indicator; only success moves on to the result screen.
        RequestManager.getInstance().submitTitleCertify(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult, String reason) {
                hideLoading();
                ToastUtil.showLong("您已成功提交待审核资料\n请耐心等待，我们将在3～5个工作日内完成审核！");
                goToCertifyResult();
            }

            @Override
            public void onFailure(HttpResult httpResult, String reason) {
                hideLoading();
                // A failure with no HttpResult shows no message.
                if (httpResult != null) {
                    ToastUtil.show(httpResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }
        });
    }

    private void goToCertifyResult() {
        Intent intent = new Intent(this, PublisherTitleCertifyResultActivity.class);
        //2: 提交成功
        intent.putExtra("extra_title_certify_result_status", 2);
        startActivity(intent);
        // Finishing here keeps back navigation on the result screen from returning to this form.
        finish();
    }

    /**
     * Checks run in order (title, then photos, then agreement), and the first failure shows its
     * toast and stops. For example, an empty title with no photos reports only the missing title.
     */
    private boolean checkInput() {
        boolean result = false;
        if (StringUtils.isEmpty(mTitleContentET.getText().toString())) {
            ToastUtil.show(getString(R.string.auth_error_no_title));
            mTitleContentET.requestFocus();
        } else if (photo1File == null && photo2File == null) {
            ToastUtil.show(getString(R.string.auth_error_no_certify));
        } else if (!mAgreeProtocolCB.isChecked()) {
            ToastUtil.show("请先阅读示例直播服务协议并勾选同意");
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 设置窗口透明度的方法
     */
    public void setWindowAlpha(float alpha) {
        // Changing the alpha on the attributes object has no effect until the attributes are set
        // back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 根据认证图片序号显示认证图片
     *
     * @param uri 选择的照片uri
     */
    private void showSelectedPhoto(Uri uri) {
        // While certifyIndex is still 0, because no tile has been tapped, neither branch runs and
        // the result is discarded.
        if (certifyIndex == 1) {
            //清除默认样式
            photo1.setImageDrawable(null);
            // Clearing the drawable and the background removes the placeholder look before the
            // photo loads.
            photo1.setBackground(null);
            photo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The URI's path is used as a file path, and this File is what submitCertify later
            // uploads for slot 1.
            photo1File = FileUtils.getFile(uri.getPath());
            ImageLoader.with(this).load(photo1File)
                    .into(photo1).centerCrop().display();

            // The tip under the tile appears once the slot holds a photo.
            tip1.setVisibility(View.VISIBLE);
        } else if (certifyIndex == 2) {
            //清除默认样式
            photo2.setImageDrawable(null);
            photo2.setBackground(null);
            photo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The File for slot 2, taken from the URI path in the same way as slot 1.
            photo2File = FileUtils.getFile(uri.getPath());
            ImageLoader.with(this).load(photo2File)
                    .into(photo2).centerCrop().display();

            tip2.setVisibility(View.VISIBLE);
        }
    }
}
