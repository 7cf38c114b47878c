/*
 * Runs the second step of a certification form: the user enters a rank text, picks one or two
 * certificate photos from the camera or the album through a bottom popup, and toggles a protocol
 * checkbox. Three conditions are tracked as bits in validityMask, and updateSubmitState enables
 * the submit button only when the mask reaches zero. Photo results arrive in onActivityResult and
 * fill whichever slot was tapped last. Previous-step and submit clicks go to the host activity
 * through StepCallback, if the host implements it.
 */
package com.sohu.focus.live.live.player.view;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.user.LivingProtocolWebViewActivity;
import com.sohu.focus.live.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.ref.WeakReference;

public class AuthStep2Fragment extends FocusBaseFragment {

    @BindView(R.id.certify_photo1)
    ImageView photo1;

    @BindView(R.id.certify_photo2)
    ImageView photo2;

    @BindView(R.id.rank)
    EditText rank;

    @BindView(R.id.submit)
    Button submitBtn;

    @BindView(R.id.protocol_img)
    ImageView protocolImg;

    /**
     * Held weakly so the fragment does not keep the host alive; it stays null when the host does
     * not implement StepCallback.
     */
    WeakReference<StepCallback> callbackRef;

    /**
     * Set from the picked photo URIs; validateForm accepts the form when at least one of them is
     * non-null.
     */
    File photo1File, photo2File;

    /**
     * Target of the latest camera capture; onActivityResult reads it back because the camera
     * result is matched by request code and this file, not by intent data.
     */
    private File cameraFile;

    private final int cameraRequestCode = 18;
    private final int cropRequestCode = 19;

    private final int maxRetries = 3;

    private AlbumPopWindow photoPopup;

    /**
     * 1 or 2 names the image view that the next picked photo fills; with 0 neither was tapped, and
     * setPhotoFromUri ignores the result.
     */
    private int selectedPhotoSlot = 0; // not set

    /**
     * Bit 1 set means rank is empty, bit 2 means no photo yet, and bit 4 means the protocol is
     * unchecked. The starting value 3 means empty rank, no photo and protocol accepted.
     */
    private int validityMask = 3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing StepCallback gets callbacks; otherwise callbackRef stays null
        // and the navigation clicks do nothing.
        if (context != null && context instanceof StepCallback) {
            callbackRef = new WeakReference<>((StepCallback)context);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_step2, container, false);
        // Binding must come before rank is used below.
        ButterKnife.bind(this, view);

        // The popup is built once here; the photo clicks only show it.
        showPhotoPicker();

        rank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Java evaluates the first argument before the compound assignment, so
                // updateSubmitState gets the old mask and then the new one. For example, at mask
                // 1, typing a letter gives old 1 and new 0, which enables submit; clearing the
                // field gives old 0 and new 1, which disables it.
                if (StringUtils.isEmpty(editable.toString())) {
                    updateSubmitState(validityMask,  validityMask |= 1);
                } else {
                    updateSubmitState(validityMask,  validityMask &= ~1);
                }
            }
        });

        return view;
    }

    private void showPhotoPicker() {

        photoPopup = new AlbumPopWindow(getActivity());
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup is shown.
                setWindowAlpha(1f);
            }
        });
        photoPopup.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                // Storage write permission is asked under code 23; if it is granted through the
                // system dialog, case 23 of onRequestPermissionsResult performs the same capture.
                PermissionUtil.PermissionRequest permissionRequest = new PermissionUtil.PermissionRequest(23, "SD卡写入权限", "android.permission.WRITE_EXTERNAL_STORAGE");
                PermissionUtil.requestPermission(getActivity(), permissionRequest, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // A millisecond timestamp gives each capture a new file name, and the
                        // parent directories are created first so the camera has somewhere to
                        // write.
                        cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                        cameraFile.getParentFile().mkdirs();
                        AlbumHelper.takePhoto(getActivity(), cameraFile);
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // Album picks return to onActivityResult under request code 100.
                AlbumHelper.openAlbum(getActivity(), 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are dropped, which leaves the slot and the mask unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // Album and code-300 results carry the image URI in the intent; the camera result does
            // not, so its URI is rebuilt from cameraFile.
            if(requestCode == 100) {
                setPhotoFromUri(data.getData());
            }else if (requestCode == cameraRequestCode) {
                // cameraFile is null if no capture was started in this instance.
                if (cameraFile != null) {
                    setPhotoFromUri(FileUtils.getUri(getActivity(), cameraFile));
                }
            }else if(requestCode == 300){
                setPhotoFromUri(data.getData());
            }
        }
    }

    @OnClick(R.id.certify_photo1)
    void setCertify1() {
        selectedPhotoSlot = 1;
        // Dims the activity window while the popup is up; the popup's dismiss listener restores
        // it.
        setWindowAlpha(0.5f);
        photoPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.certify_photo2)
    void setCertify2() {
        selectedPhotoSlot = 2;
        setWindowAlpha(0.5f);
        photoPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    /**
     * Converts uri.getPath() into a File through FileUtils.getFile and loads that file into the
     * chosen view, after clearing its placeholder drawable and background. Either slot clears bit
     * 2, so one photo is enough to satisfy that condition.
     */
    private void setPhotoFromUri(Uri uri) {
        if (selectedPhotoSlot == 1) {
            photo1.setImageDrawable(null);
            photo1.setBackground(null);
            photo1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo1File = FileUtils.getFile(uri.getPath());
            ImageLoader.with(getActivity()).load(photo1File).into(photo1).display();
            updateSubmitState(validityMask, validityMask &= ~2);
        } else if (selectedPhotoSlot == 2) {
            photo2.setImageDrawable(null);
            photo2.setBackground(null);
            photo2.setScaleType(ImageView.ScaleType.CENTER_CROP);
            photo2File = FileUtils.getFile(uri.getPath());
            ImageLoader.with(getActivity()).load(photo2File).into(photo2).display();
            updateSubmitState(validityMask, validityMask &= ~2);
        }
    }

    /**
     * Acts only when the mask crosses zero: nonzero to zero enables the red button, and zero to
     * nonzero disables it with the light background. For example, old 3 and new 2 changes nothing.
     */
    private void updateSubmitState(int oldMask, int newMask) {
        if (oldMask != 0 && newMask == 0) {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_red));
            submitBtn.setEnabled(true);
        } else if (oldMask == 0 && newMask != 0) {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.bg_btn_light_red));
            submitBtn.setEnabled(false);
        }
    }

    /**
     * Changes the alpha of the whole activity window, not only this fragment's view, and needs
     * getActivity() to be non-null.
     */
    public void setWindowAlpha(float alpha) {
       WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @OnClick(R.id.pre_step)
    void preStep() {
        // The analytics event is logged even when no callback is present.
        MobclickAgent.onEvent(getActivity(), "zhuborenzheng-qitafangshi-dierbu1");
        if (callbackRef != null && callbackRef.get() != null) {
            callbackRef.get().onPreviousStep();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // validateForm checks only the rank text and the photo files, and shows a toast for the
        // first missing item; the protocol bit acts only through the button's enabled state.
        if (validateForm()) {
            MobclickAgent.onEvent(getActivity(), "zhuborenzheng-qitafangshi-dierbu2");
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onSubmit();
            }
        }
    }

    @OnClick(R.id.protocol_img)
    void protocol() {
        // A clear bit 4 means the protocol is accepted, so a tap sets the unchecked icon and sets
        // the bit, and the next tap reverses both. For example, mask 0 becomes 4 and disables
        // submit, and 4 back to 0 enables it.
        if ((validityMask & 4) == 0) {
            protocolImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_un_right));
            updateSubmitState(validityMask,  validityMask |= 4);
        } else {
            protocolImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_right));
            updateSubmitState(validityMask,  validityMask &= ~4);
        }
    }

    @OnClick(R.id.protocol)
    void gotoProtocol() {
        Intent intent = new Intent(getActivity(), LivingProtocolWebViewActivity.class);
        intent.putExtra("web_url", AppUrls.getLiveProtocolUrl());
        intent.putExtra("webviewTitle", getString(R.string.live_protocol_str));
        startActivity(intent);
    }

    private boolean validateForm() {
        // Rank is tested first, so an empty rank is reported even when photos are also missing,
        // and focus moves to that field.
        if (StringUtils.isEmpty(rank.getText().toString())) {
            ToastUtil.show(getString(R.string.auth_error_no_title));
            rank.requestFocus();
        } else if (photo1File == null && photo2File == null) {
            ToastUtil.show(getString(R.string.auth_error_no_certify));
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any open picker popup is closed first, whatever the outcome.
        if (photoPopup != null && photoPopup.isShowing()) {
            photoPopup.dismiss();
        }
        // An empty result array, as delivered when a request is interrupted, gets a generic
        // failure toast and no further handling.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取权限失败");
            return;
        }
        switch (requestCode) {
            case 17:
                // The camera path has two stages: once code 17 is granted, storage write is asked
                // under code 23, and the capture runs from its onGranted.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.PermissionRequest permissionRequest = new PermissionUtil.PermissionRequest(23, "SD卡写入权限", "android.permission.WRITE_EXTERNAL_STORAGE");
                    PermissionUtil.requestPermission(getActivity(), permissionRequest, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                            cameraFile.getParentFile().mkdirs();
                            AlbumHelper.takePhoto(getActivity(), cameraFile);
                        }
                    });
                } else {
                    ToastUtil.show("获取摄像头权限失败，请前往设置");
                }
                break;
            case 23:
                // Builds a fresh timestamped file as onTakePhoto does, so onActivityResult can
                // resolve the result through cameraFile.
                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                cameraFile.getParentFile().mkdirs();
                AlbumHelper.takePhoto(getActivity(), cameraFile);
                break;
            case 16:
                // A granted read permission opens the album under code 100, the same as
                // onChooseAlbum.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlbumHelper.openAlbum(getActivity(), 100);
                } else {
                    ToastUtil.show("获取SD卡读取权限失败，请前往设置");
                }
                break;
            default:
                // Codes not handled here go to the base fragment.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Implemented by the host activity to step back, or to continue after submit passes
     * validateForm.
     */
    public interface StepCallback {
        void onPreviousStep();
        void onSubmit();
    }
}
