/*
 * Collects the first step of streamer verification: real name, optionally a phone number and SMS
 * code, an ID number, and an ID photo. A five-bit mask, nextErrorMask, records which required
 * inputs are still missing. Text watchers and the photo result set or clear bits in it, and the
 * next button is toggled only when the mask crosses zero. A second mask enables the SMS code
 * button only for an 11-character phone. The photo comes from the album or the camera through a
 * popup, with permission results routed back here. Pressing next checks the phone format and the
 * ID number, then notifies the hosting activity through NextStepListener.
 */
package com.sohu.focus.live.live.player.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.IdCardValidator;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.uiframework.utils.CountDownUtils;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.request.VerifyCodeRequest;
import com.sohu.focus.live.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 主播认证第一步：基本信息录入
 */

public class AuthStep1Fragment extends FocusBaseFragment {
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.phone_edit)
    EditText phone;
    @BindView(R.id.code_edit)
    EditText code;
    @BindView(R.id.id_edit)
    EditText idEdit;
    @BindView(R.id.id_photo)
    ImageView idImg;
    @BindView(R.id.verify)
    TextView verifyTxt;
    @BindView(R.id.content_layout)
    ScrollView contentLayout;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.verify_layout)
    RelativeLayout verifyLayout;
    @BindView(R.id.phone_divide)
    View phoneDivide;
    @BindView(R.id.verify_divide)
    View verifyDivide;
    @BindView(R.id.next_step)
    Button nextBtn;
    private AlbumPopWindow photoPopup;
    /**
     * Target file for a camera capture. It is set in launchCamera and read back in
     * onActivityResult, so it must survive the round trip to the camera activity.
     */
    private File cameraFile;
    /**
     * File of the chosen ID photo, resolved from the path of the result URI in showPhoto.
     */
    File imageFile;

    private IdCardValidator idValidator;
    /**
     * Held weakly so the fragment does not keep its activity alive. It is set only when the
     * attached context implements NextStepListener.
     */
    WeakReference<NextStepListener> listener;
    private final int cameraRequestCode = 18;
    private final int maxRetries = 3;
    LoadingDialog progressDialog;
    /**
     * Bits still missing before next is allowed: 1 name, 2 phone, 4 code, 8 ID number, 16 photo.
     * The starting value is set in updatePhoneVisibility.
     */
    private int nextErrorMask;
    /**
     * Bits blocking the SMS code button. It starts with the phone bit 2 set, so that button stays
     * off until the phone field holds 11 characters.
     */
    private int verifyErrorMask = 2;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity != null && activity instanceof NextStepListener) {
            this.listener = new WeakReference<>((NextStepListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_auth_step1, container, false);
        ButterKnife.bind(this, rootView);
        // Order matters here: updatePhoneVisibility must run before bindTextWatchers, which reads
        // the phone row's visibility to decide whether to watch the phone and code fields.
        initPhotoPicker();
        updatePhoneVisibility();
        bindTextWatchers();
        progressDialog = new LoadingDialog(getActivity());
        idValidator = new IdCardValidator();
        return rootView;
    }

    private void updatePhoneVisibility() {
        if (StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserMobile())) {
            // The account already has a mobile, so only 1 + 8 + 16 = 25 is required (name, ID
            // number, photo), and the phone and code rows are hidden.
            nextErrorMask = 25;
            phoneLayout.setVisibility(View.GONE);
            phoneDivide.setVisibility(View.GONE);
            verifyLayout.setVisibility(View.GONE);
            verifyDivide.setVisibility(View.GONE);
        } else {
            // 31 sets all five bits, so the phone and SMS code are required as well.
            nextErrorMask = 31;
            phoneLayout.setVisibility(View.VISIBLE);
            phoneDivide.setVisibility(View.VISIBLE);
            verifyLayout.setVisibility(View.VISIBLE);
            verifyDivide.setVisibility(View.VISIBLE);
        }
    }

    private void bindTextWatchers() {
        realName.addTextChangedListener(new FieldWatcher(1));
        if (phoneLayout.getVisibility() == View.VISIBLE) {
            phone.addTextChangedListener(new FieldWatcher(2));
            code.addTextChangedListener(new FieldWatcher(4));
        }
        idEdit.addTextChangedListener(new FieldWatcher(8));
    }

    /**
     * Receives the mask before and after a single update. Java evaluates arguments left to right,
     * so a call like updateNextButton(m, m &= ~f) passes the old value and then the new one. The
     * button changes only when the mask crosses zero, so edits that keep it nonzero, or keep it at
     * zero, leave the button alone.
     */
    private void updateNextButton(int oldMask, int newMask) {
        if (oldMask != 0 && newMask == 0) {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_red));
            nextBtn.setEnabled(true);
        } else if (oldMask == 0 && newMask != 0) {
            nextBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_light_red));
            nextBtn.setEnabled(false);
        }
    }

    /**
     * Applies the same zero-crossing rule as updateNextButton, here to the code button and
     * verifyErrorMask.
     */
    private void updateVerifyButton(int oldMask, int newMask) {
        if (oldMask != 0 && newMask == 0) {
            verifyTxt.setBackground(getResources().getDrawable(R.drawable.bg_btn_red));
            verifyTxt.setEnabled(true);
        } else if (oldMask == 0 && newMask != 0) {
            verifyTxt.setBackground(getResources().getDrawable(R.drawable.bg_btn_light_red));
            verifyTxt.setEnabled(false);
        }
    }

    private void initPhotoPicker() {
        photoPopup = new AlbumPopWindow(getActivity());
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes, undoing the dimming done in
                // chooseIdPhoto.
                setWindowAlpha(1);
            }
        });
        photoPopup.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                // The camera path first asks for external storage write permission with request
                // code 23. The onGranted callback and case 23 of onRequestPermissionsResult each
                // call launchCamera.
                PermissionUtil.PermissionRequest request = new PermissionUtil.PermissionRequest(23,
                        "SD卡写入权限",
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionUtil.requestPermission(getActivity(), request, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        launchCamera();
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // Album results come back to onActivityResult with request code 100.
                AlbumHelper.openAlbum(getActivity(), 100);
            }
        });
    }

    @OnClick(R.id.id_photo)
    void chooseIdPhoto() {
        MobclickAgent.onEvent(getActivity(), "zhuborenzheng-qitafangshi-diyibu1");
        // Dims the window to half opacity while the popup is open.
        setWindowAlpha(0.5f);
        photoPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, which leaves the photo bit set.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                //图库
                showPhoto(data.getData());
            } else if (requestCode == cameraRequestCode) {
                //拍照
                if (cameraFile != null) {
                    // No URI is read from the intent here; the file chosen in launchCamera is
                    // turned into a URI instead.
                    showPhoto(FileUtils.getUri(getActivity(), cameraFile));
                }
            } else if (requestCode == 300) {
                showPhoto(data.getData());
            }
        }
    }

    /**
     * Clears the placeholder, resolves the URI path to a file, clears photo bit 16 and loads the
     * image. Example: with a stored mobile and the name and ID filled, the mask goes from 16 to 0,
     * which enables next.
     */
    private void showPhoto(Uri source) {
        idImg.setImageDrawable(null);
        idImg.setBackground(null);
        idImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageFile = FileUtils.getFile(source.getPath());
        updateNextButton(nextErrorMask, nextErrorMask &= ~16);
        ImageLoader.with(getActivity()).load(imageFile).into(idImg).display();
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @OnClick(R.id.next_step)
    void next() {
        // Only the phone and ID number formats are checked on click. Whether fields are filled is
        // already enforced by the mask that enables this button.
        MobclickAgent.onEvent(getActivity(), "zhuborenzheng-qitafangshi-diyibu2");
        if (validateInput()) {
            if (listener.get() != null) {
                listener.get().onNextStep();
            }
        }
    }

    @OnClick(R.id.verify)
    void verify() {
        // Rejects an empty or malformed phone before any request is sent. On success it passes the
        // code button, held weakly, to CountDownUtils with the values 60 and 1. Every outcome
        // dismisses the progress dialog.
        if (StringUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.show(getString(R.string.write_phone_please));
            phone.requestFocus();
            return;
        }
        if (!StringUtils.isPhoneNumber(phone.getText().toString())) {
            ToastUtil.show(getString(R.string.wrong_phone_number));
            phone.requestFocus();
            return;
        }
        VerifyCodeRequest request = new VerifyCodeRequest();
        showProgress();
        request.setType(1);
        request.setMobile(phone.getText().toString());
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result, String msg) {
                dismissProgress();
                ToastUtil.show(getString(R.string.verify_code_has_send));
                CountDownUtils.start(new WeakReference<TextView>(verifyTxt), getString(R.string.verify_str), 60, 1);
            }

            @Override
            public void onFailure(HttpResult result, String msg) {
                dismissProgress();
                ToastUtil.show(result.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                dismissProgress();
            }
        });
    }

    private boolean validateInput() {
        // The phone is checked only when its row is shown, that is, when the account has no stored
        // mobile.
        if (phoneLayout.getVisibility() == View.VISIBLE && !StringUtils.isPhoneNumber(phone.getText().toString())) {
            phone.requestFocus();
            ToastUtil.show(getString(R.string.wrong_phone_number));
            return false;
        }
        if (!idValidator.isValid(idEdit.getText().toString())) {
            idEdit.requestFocus();
            ToastUtil.show(getString(R.string.wrong_id_number));
            return false;
        }
        return true;
    }

    @Override
    protected void showProgress() {
        // The null check covers calls made before onCreateView creates the dialog. The isShowing
        // check prevents showing it twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result closes the photo popup first.
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取权限失败");
            return;
        }
        switch (requestCode) {
            // Code 16 opens the album with request code 100 when granted.
            case 16:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    AlbumHelper.openAlbum(getActivity(), 100);
                else
                    ToastUtil.show("获取SD卡读取权限失败，请前往设置");
                break;
            // Code 17 chains to the write permission request 23 when granted, and only then
            // launches the camera.
            case 17:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.PermissionRequest request = new PermissionUtil.PermissionRequest(23,
                            "SD卡写入权限",
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    PermissionUtil.requestPermission(getActivity(), request, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            launchCamera();
                        }
                    });
                } else
                    ToastUtil.show("获取摄像头权限失败，请前往设置");
                break;
            // Code 23 leads to the same launchCamera call as the popup's onGranted path.
            case 23:
                launchCamera();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void launchCamera() {
        // A millisecond timestamp names each capture, and mkdirs creates the camera directory if
        // it is missing. cameraFile is kept for onActivityResult.
        cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
        cameraFile.getParentFile().mkdirs();
        AlbumHelper.takePhoto(getActivity(), cameraFile);
    }

    public interface NextStepListener {
        void onNextStep();
    }

    /**
     * Watches one input field and owns one bit of the masks, given by flag.
     */
    class FieldWatcher implements TextWatcher {
        private int flag;

        public FieldWatcher(int flag) {
            this.flag = flag;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The phone field (bit 2) drives both masks: exactly 11 characters clears the bit, and
            // any other length sets it. Example: typing the 11th digit takes verifyErrorMask from
            // 2 to 0, which enables the code button.
            if (flag == 2) {
                //手机号填满11位时才可获取验证码
                if (StringUtils.isNotEmpty(s.toString()) && s.toString().length() == 11) {
                    updateVerifyButton(verifyErrorMask, verifyErrorMask &= ~flag);
                    updateNextButton(nextErrorMask, nextErrorMask &= ~flag);
                } else {
                    updateVerifyButton(verifyErrorMask, verifyErrorMask |= flag);
                    updateNextButton(nextErrorMask, nextErrorMask |= flag);
                }
            } else {
                // Other fields only need to be non-empty. Clearing a field sets its bit again,
                // which disables next if the mask was zero.
                if (StringUtils.isEmpty(s.toString())) {
                    updateNextButton(nextErrorMask, nextErrorMask |= flag);
                } else {
                    updateNextButton(nextErrorMask, nextErrorMask &= ~flag);
                }
            }
        }
    }
}
