/*
 * Form for manual publisher certification: real name, ID number, ID photo and an agreement
 * checkbox. mAccess is a bit mask in which each set bit marks a requirement not yet met. The text
 * watchers, setImage and protocol() set or clear bits, and dealElementChanged changes the submit
 * button's state only when the mask crosses zero. The photo comes from the album or the camera
 * through AlbumPopWindow, the permission callbacks and onActivityResult. Submitting checks the ID
 * number, uploads the photo through UploadManager, then sends an AuthRequest with the uploaded
 * URL. On success it opens AuthResultActivity in the under-review state and finishes.
 */
package com.sohu.focus.live.me.view.authentication;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadCallback;
import com.sohu.focus.live.kernel.upload.image.UploadManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.IdCardValidator;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.request.AuthRequest;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.LivingProtocolWebViewActivity;
import com.sohu.focus.live.util.PermissionUtil;
import com.sohu.focus.live.widget.DynamicStateTextView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TraditionalAnchorAuthActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.title)
    StandardTitle mTitleST;
    @BindView(R.id.real_name)
    EditText mRealName;
    @BindView(R.id.id_edit)
    EditText mIdEdit;
    @BindView(R.id.id_photo)
    ImageView mIdImg;
    @BindView(R.id.traditional_submit)
    DynamicStateTextView mSubmitDST;
    @BindView(R.id.protocol_img)
    ImageView protocolImg;

    /**
     * Each flag is a separate bit of mAccess; a set bit means that input is still missing.
     */
    private static final int NAME_ACCESS = 0x01;
    private static final int ID_ACCESS = 0x02;
    private static final int ID_PHOTO_ACCESS = 0x04;
    /**
     * When set, this bit means the agreement checkbox is unticked.
     */
    private static final int PROTOCOL_ACCESS = 0x08;

    /**
     * Mask of unmet requirements, where zero means everything is filled in. Example: it starts at
     * 0x07 (name, ID and photo missing). Typing a name clears 0x01 and leaves 0x06.
     */
    private int mAccess;

    /**
     * Target path handed to the camera so onActivityResult can read the capture back; it stays
     * null until takePhoto runs.
     */
    private File mCameraFile;
    /**
     * Current ID photo file, replaced on each pick and uploaded by toSubmit.
     */
    File mIdImgFile;
    private IdCardValidator mIdCardValidator;
    private AlbumPopWindow mPopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traditional_anchor_auth);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleST.resetToDefault();
        mTitleST.getBg().setBackgroundColor(getResources().getColor(R.color.white));
        // The protocol bit is left clear, so the agreement starts out ticked.
        mAccess = NAME_ACCESS | ID_ACCESS | ID_PHOTO_ACCESS;
        initAlbumPopWindow();
        initTextWatcher();
        mIdCardValidator = new IdCardValidator();
        setAutoHideKeyboard(true);
        mSubmitDST.setBackgroundResource(R.drawable.shape_red_bg_bt);
    }


    private void initAlbumPopWindow() {
        mPopView = new AlbumPopWindow(this);
        mPopView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that chooseIdPhoto lowered before showing the
                // popup.
                backgroundAlpha(1.0f);
            }
        });
        mPopView.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                PermissionUtil.requestPermission(TraditionalAnchorAuthActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        takePhoto();
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // Request code 100 is matched in onActivityResult to read the picked image's Uri.
                AlbumHelper.openAlbum(TraditionalAnchorAuthActivity.this, 100);
            }
        });
    }

    private void initTextWatcher() {
        mRealName.addTextChangedListener(new AccessWatcher(NAME_ACCESS));
        mIdEdit.addTextChangedListener(new AccessWatcher(ID_ACCESS));
    }

    /**
     * Only a crossing of zero changes the button. If old is nonzero and new is zero, state 1 is
     * set; if old is zero and new is nonzero, state 2 is set. Example: 0x06 to 0x04 does nothing,
     * and 0x01 to 0x00 sets state 1.
     */
    private void dealElementChanged(int old, int now) {
        if (old != 0 && now == 0)
            mSubmitDST.setDynamicState(1, true);
        else if (old == 0 && now != 0)
            mSubmitDST.setDynamicState(2, false);
    }

    private void setImage(Uri uri) {
        mIdImg.setImageDrawable(null);
        mIdImg.setBackground(null);
        mIdImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIdImgFile = FileUtils.getFile(uri.getPath());
        // The new mask is passed before mAccess is assigned, so dealElementChanged sees both
        // values. Choosing a second photo finds the bit already clear and changes nothing.
        dealElementChanged(mAccess, mAccess & ~ID_PHOTO_ACCESS);
        mAccess &= ~ID_PHOTO_ACCESS;
        Glide.with(this).load(mIdImgFile).into(mIdImg);
    }

    private boolean checkDataValid() {
        // Only the ID number is checked here; it gets focus so the user can correct it straight
        // away.
        if (!mIdCardValidator.isValid(mIdEdit.getText().toString())) {
            mIdEdit.requestFocus();
            ToastUtil.show(getString(R.string.wrong_id_number));
            return false;
        }
        return true;
    }

    private void doAuth(List<CompressResult> files) {
        AuthRequest request = new AuthRequest();
        request.setRealName(mRealName.getText().toString().trim());
        request.setIdCode(mIdEdit.getText().toString().trim());
        request.setCityCode(FocusApplication.getInstance().getCurrentCityId());
        // If the upload result list is empty, the request is sent without a picture URL.
        if (StringUtils.isNotEmpty(files)) {
            request.setIdPic(files.get(0).url);
        }
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel, String s) {
                dismissProgress();
                ToastUtil.show("成功提交申请");
                Intent i = new Intent(TraditionalAnchorAuthActivity.this, AuthResultActivity.class);
                // Opens the result screen with the under-review code; back from there goes to the
                // home tab, not to this finished form.
                i.putExtra(AuthResultActivity.AUTH_RESULT_CODE, 100107);
                startActivity(i);
                finish();
            }

            @Override
            public void onFailed(BaseModel baseModel, String s) {
                dismissProgress();
                // Shows the server's message when a model came back; otherwise only the progress
                // dialog is hidden.
                if (baseModel != null)
                    ToastUtil.show(baseModel.getMsg());
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
            }
        });
    }

    /**
     * One watcher is attached per text field, and each owns exactly one bit of mAccess.
     */
    private class AccessWatcher implements TextWatcher {
        private int accessBit;

        AccessWatcher(int access) {
            accessBit = access;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (StringUtils.isEmpty(editable.toString())) {
                // Java evaluates the first argument (the old mask) before the compound assignment
                // in the second. Example: mAccess is 0, and clearing the ID field passes old 0 and
                // new 0x02, which sets state 2.
                dealElementChanged(mAccess, mAccess |= accessBit);
            } else {
                dealElementChanged(mAccess, mAccess &= ~accessBit);
            }
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Changes the alpha of the whole window; 0.5 dims the form while the popup is shown.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public void takePhoto() {
        // A timestamp file name gives each capture its own file, and mkdirs makes sure the camera
        // directory exists.
        mCameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
        mCameraFile.getParentFile().mkdirs();
        AlbumHelper.takePhoto(this, mCameraFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier photo and the mask stay as they were.
        if (resultCode == RESULT_OK) {
            // Album results (100, and also 300) carry the image Uri in data; camera results are
            // read from mCameraFile instead.
            if (requestCode == 100) {
                setImage(data.getData());
            } else if (requestCode == AlbumHelper.REQUEST_CAMERA) {
                if (mCameraFile != null) {
                    Uri uri = FileUtils.getUri(this, mCameraFile);
                    setImage(uri);
                }
            } else if (requestCode == 300) {
                setImage(data.getData());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The popup is closed whatever the permission outcome.
        if (mPopView != null && mPopView.isShowing()) {
            mPopView.dismiss();
        }
        // An empty result array means no answer was given, so the user is told and nothing else
        // happens.
        if (grantResults.length == 0) {
            ToastUtil.show("获取权限失败");
            return;
        }
        // Code 9 opens the album when granted. Code 23 goes straight to the camera. Code 17 first
        // asks for storage permission before taking a photo.
        switch (requestCode) {
            case 9:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlbumHelper.openAlbum(this, 100);
                } else {
                    ToastUtil.show("获取SD卡读取权限失败，请前往设置");
                }
                break;
            case 23:
                takePhoto();
                break;
            case 17:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            takePhoto();
                        }
                    });
                } else {
                    ToastUtil.show("获取摄像头权限失败，请前往设置");
                }
                break;
            default:
                // Codes not handled here are passed to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.id_photo)
    void chooseIdPhoto() {
        MobclickAgent.onEvent(this, "zhuborenzheng-qitafangshi-diyibu1");
        // Dims the window; the popup's dismiss listener restores it.
        backgroundAlpha(0.5f);
        mPopView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.traditional_submit)
    void toSubmit() {
        if (!checkDataValid())
            return;
        MobclickAgent.onEvent(this, "zhuborenzheng-qitafangshi-dierbu2");
        showProgress();
        List<CompressResult> files = new ArrayList<>();
        // The chosen photo is wrapped with the label "id" as the only item to upload.
        files.add(new CompressResult(mIdImgFile, "id"));
        UploadManager.getInstance(FocusApplication.getInstance()).newUpload().
                setCallback(new UploadCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                        Logger.getInstance().error(new Throwable(throwable));
                        dismissProgress();
                    }

                    @Override
                    public void onUploaded(CompressResult compressResult) {
                        List<CompressResult> files = new ArrayList<>();
                        files.add(compressResult);
                        doAuth(files);
                    }

                    @Override
                    public void onAllUploaded(List<CompressResult> compressResults) {
                        doAuth(compressResults);
                    }
                }).upload(files);
    }

    @OnClick(R.id.protocol_img)
    void protocol() {
        // A clear bit means the agreement is ticked, so tapping now sets the bit and shows the
        // unticked icon.
        if ((mAccess & PROTOCOL_ACCESS) == 0) {
            protocolImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_un_right));
            dealElementChanged(mAccess, mAccess |= PROTOCOL_ACCESS);
        } else {
            protocolImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_right));
            dealElementChanged(mAccess, mAccess &= ~PROTOCOL_ACCESS);
        }
    }

    @OnClick(R.id.protocol)
    void gotoProtocol() {
        Intent i = new Intent(this, LivingProtocolWebViewActivity.class);
        // The web screen reads these two extras for the page address and the title.
        i.putExtra("web_url", AppUrls.getLivingProtocolUrl());
        i.putExtra("webviewTitle", getString(R.string.live_protocol_str));
        startActivity(i);
    }

}
