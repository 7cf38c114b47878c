/*
 * Lets the user edit their profile: avatar, nickname, gender, birthday and, for users whose
 * isHost() is true, whether a contact phone number and WeChat ID are shown. The starting values
 * come from a serialized UserInfoData passed in the launch intent under "user". Edits are held in
 * fields (curGender, cacheBirthday, curAge, coverImgFile) and in the bound views, and
 * checkValueChanged compares them with that object to decide whether the title bar's save action
 * is visible and whether leaving asks to save. Saving first hands a newly cropped avatar to
 * UploadManager when there is one, then builds a ProfileUpdateRequest from the edited values and
 * sends it; success posts "update" on RxBus and finishes with RESULT_OK. New avatars come from the
 * camera or the gallery, pass through a square crop and arrive back through onActivityResult.
 */
package com.sohu.focus.live.me.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.album.cropimage.CropImageHelper;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.databinding.ActivityMeProfileBinding;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadCallback;
import com.sohu.focus.live.kernel.upload.image.UploadManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.me.api.ProfileUpdateRequest;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.SwitchView;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class EditProfileActivity extends FocusBaseFragmentActivity {
    public static final String TAG = "EditProfileActivity";

    /**
     * Created in initBirth, which must run before initView because initView pushes the stored
     * birthday into it.
     */
    ChooseBirthDialogFragment birthDialogFragment; // choose birthday

    private AlbumPopWindow popView;
    /**
     * Destination of the camera capture, kept in a field because the camera result is matched only
     * by request code and the crop is then started from this file rather than from the returned
     * intent.
     */
    private File cameraFile;

    private ActivityMeProfileBinding binding;
    private UserInfoModel.UserInfoData user;
    private ChooseGenderPopwindow genderPopwindow; // choose gender
    /**
     * Year, month and day strings, each carrying a unit suffix that calculateAge and
     * updateUserInfo strip before use; all three empty means no birthday is known yet, which
     * checkValueChanged and the age row test through the first element.
     */
    private String[] cacheBirthday = {"", "", ""};
    /**
     * Gender currently picked, starting as the stored value and compared with user.getGender() to
     * detect a change.
     */
    private int curGender;
    /**
     * Shown age text; it equals the secret label when no birthday is stored, and that keeps
     * updateUserInfo from sending a birthday.
     */
    private String curAge;
    /**
     * Locally cropped avatar, or after the upload step the file UploadManager returned; any
     * non-null value counts as an unsaved change.
     */
    private File coverImgFile;
    /**
     * Shared by the nickname, phone and WeChat fields so that any typing re-evaluates whether the
     * save action should show.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            showOrHideSaveBtn();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_me_profile);
        binding.setAc(this);
        binding.title.resetToDefault();
        binding.title.getBg().setBackgroundColor(getResources().getColor(R.color.white));
        binding.title.setBackListener(v -> closeActivity());
        // The title bar's more slot acts as the save button: it logs an analytics event and saves,
        // and starts hidden until an edit makes checkValueChanged true.
        binding.title.setMoreListener(view -> {
            MobclickAgent.onEvent(this, "wode-shezhi-toxian2");
            save();
        });
        binding.title.setMoreShowOrNot(false);
        // Order matters here: initBirth must create the birthday dialog before initView calls
        // setBirthday on it.
        initAlbumPopWindow();
        initGenderPop();
        initBirth();
        initView();
    }

    private void initView() {
        // Without the serialized user there is nothing to compare edits against, so the screen
        // closes; the listeners below are never attached in that case.
        user = (UserInfoModel.UserInfoData) getIntent().getSerializableExtra("user");
        if (user == null) {
            ToastUtil.show("获取用户信息失败");
            finish();
            return;
        }
        if (coverImgFile != null) {
            Glide.with(this)
                    .load(coverImgFile)
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(binding.ivAvatar);
        } else {
            Glide.with(this)
                    .load(user.getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(binding.ivAvatar);
        }
        binding.edNickName.setText(user.getNickName());
        // Caps input at 20 characters; updateUserInfo adds the lower bound and the
        // special-character check.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(20)};
        binding.edNickName.setFilters(filters);

        String sex = getString(R.string.secret);
        curGender = user.getGender();
        if (curGender == UserInfoModel.MALE) {
            sex = "男";
        } else if (curGender == UserInfoModel.FEMALE) {
            sex = "女";
        }
        binding.tvSex.setText(sex);


        // A missing or unparsable birthday parses to 0 and is shown as the secret label; otherwise
        // the timestamp is split into the three-part array, seeded into the picker and turned into
        // an age.
        if (NumberUtils.parseLong(user.getBirthDay(), 0L) == 0) {
            curAge = getString(R.string.secret);
        } else {
            cacheBirthday = TimeUtils.toDateArray(NumberUtils.parseLong(user.getBirthDay(), 0L));
            birthDialogFragment.setBirthday(cacheBirthday);
            curAge = calculateAge(cacheBirthday) + "岁";
        }
        binding.tvAge.setText(curAge);

        // Contact cards exist only for hosts, matching the isHost checks in checkValueChanged and
        // updateUserInfo.
        if (user.isHost()) {
            binding.tvCelHost.setText("已认证");
            binding.cardMobile.setVisibility(View.VISIBLE);
            binding.cardWechat.setVisibility(View.VISIBLE);
        } else {
            binding.tvCelHost.setText("未认证");
            binding.cardMobile.setVisibility(View.GONE);
            binding.cardWechat.setVisibility(View.GONE);
        }

        // A flag of 1 means the contact is public; the field is emptied when hidden so the text
        // the watcher sees matches the switch state.
        if (user.getShowContactMobile() == 1) {
            binding.swMobile.setOpened(true);
            binding.rlMobileEdit.setVisibility(View.VISIBLE);
            binding.edMobile.setText(user.getContactMobile());
        } else {
            binding.swMobile.setOpened(false);
            binding.rlMobileEdit.setVisibility(View.GONE);
            binding.edMobile.setText("");
        }

        if (user.getShowContactWechat() == 1) {
            binding.swWechat.setOpened(true);
            binding.rlWechatEidt.setVisibility(View.VISIBLE);
            binding.edWechat.setText(user.getContactWechat());
        } else {
            binding.swWechat.setOpened(false);
            binding.rlWechatEidt.setVisibility(View.GONE);
            binding.edWechat.setText("");
        }
        // Listeners are attached after the fields are filled, so the initial setText and setOpened
        // calls do not trigger showOrHideSaveBtn.
        binding.swMobile.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Shows a one-button notice each time the phone switch is turned on; the switch
                // opens and the stored number is restored regardless of the dialog.
                showAlert();
                view.setOpened(true);
                binding.rlMobileEdit.setVisibility(View.VISIBLE);
                binding.edMobile.setText(user.getContactMobile());
                showOrHideSaveBtn();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                binding.rlMobileEdit.setVisibility(View.GONE);
                binding.edMobile.setText("");
                showOrHideSaveBtn();
            }
        });
        binding.swWechat.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                binding.rlWechatEidt.setVisibility(View.VISIBLE);
                binding.edWechat.setText(user.getContactWechat());
                showOrHideSaveBtn();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                binding.rlWechatEidt.setVisibility(View.GONE);
                binding.edWechat.setText("");
                showOrHideSaveBtn();
            }
        });
        binding.edMobile.addTextChangedListener(textWatcher);
        binding.edWechat.addTextChangedListener(textWatcher);
        binding.edNickName.addTextChangedListener(textWatcher);
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        super.dispatchRxEvent(event);
    }

    /**
     * Focus is cleared first so the nickname field does not keep the cursor once a popup covers
     * it.
     */
    private void hideKeyBoard() {
        binding.edNickName.clearFocus();
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.edNickName.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void showCerDialog() {
        // Only users who are not hosts are sent to certification; for hosts the tap does nothing.
        if (user != null && !user.isHost()) {
            PublisherRapidCertificationActivity.naviToRapidCert(this, false);
        }
    }

    private void initAlbumPopWindow() {
        popView = new AlbumPopWindow(this);
        // Each popup dims the window through backgroundAlpha(0.5f) when shown from onClick, so
        // dismissing must restore full opacity.
        popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popView.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                // Storage permission is asked first since the photo is written to the camera
                // directory; on grant a timestamp-named jpg is created there, with mkdirs making
                // sure the directory exists.
                PermissionUtil.requestPermission(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                        cameraFile.getParentFile().mkdirs();
                        AlbumHelper.takePhoto(EditProfileActivity.this, cameraFile);
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // Request code 100 is what onActivityResult matches to crop the picked image.
                AlbumHelper.openAlbum(EditProfileActivity.this, 100);
            }
        });
    }

    private void initGenderPop() {
        genderPopwindow = new ChooseGenderPopwindow(this);
        genderPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        genderPopwindow.setListener(new ChooseGenderPopwindow.GenderListener() {
            @Override
            public void onFemaleSelected() {
                setGender(UserInfoModel.FEMALE);
            }

            @Override
            public void onMaleSelected() {
                setGender(UserInfoModel.MALE);
            }
        });
    }

    /**
     * Values other than MALE or FEMALE update curGender but leave the label unchanged.
     */
    private void setGender(int gender) {
        curGender = gender;
        switch (gender) {
            case UserInfoModel.MALE:
                binding.tvSex.setText("男");
                break;
            case UserInfoModel.FEMALE:
                binding.tvSex.setText("女");
                break;
        }
        showOrHideSaveBtn();
    }

    private void initBirth() {
        birthDialogFragment = ChooseBirthDialogFragment.newInstance();
        birthDialogFragment.setCancelable(false);
        // The chosen birthday replaces the cache, and the age label and save button are refreshed
        // from it.
        birthDialogFragment.setOnDismissListener(new ChooseBirthDialogFragment.BirthdayListener() {
            @Override
            public void onBirthdayChosen(String[] birthday) {
                cacheBirthday = birthday;
                curAge = calculateAge(birthday) + "岁";
                binding.tvAge.setText(curAge);
                showOrHideSaveBtn();
            }
        });
    }

    /**
     * Called from the title bar and the unsaved-changes dialog. With no new avatar it goes
     * straight to updateUserInfo; otherwise the file goes through UploadManager first and only its
     * success path continues to the request.
     */
    void save() {
        if (coverImgFile == null) {
            updateUserInfo();
        } else {
            UploadManager.with(FocusApplication.getInstance())
                         .create()
                         .ignoreBy(50L)
                         .setCallback(new UploadCallback() {
                             @Override
                             public void onSuccess(CompressResult result) {
                                 // The returned file replaces the cropped one and is what
                                 // setAvatarFile later sends; on error only a toast and log are
                                 // produced and no request is made.
                                 coverImgFile = result.file;
                                 updateUserInfo();
                             }

                             @Override
                             public void onError(Throwable throwable) {
                                 ToastUtil.show(throwable.toString());
                                 Logger.getInstance().error(throwable);
                             }
                         })
                         .start(new CompressResult(coverImgFile));
        }
    }

    private void updateUserInfo() {
        // user info request
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        // The tag lets onDestroy cancel this request if the screen goes away first.
        request.setTag(TAG);//add tag
        String nickName = binding.edNickName.getText().toString();
        // An empty nickname ends the save silently, with no toast and no request.
        if (StringUtils.isEmpty(nickName)) {
            return;
        }

        // The nickname is validated and sent only when it differs from the stored one, so an
        // unchanged name skips the length and character checks.
        if (!nickName.equals(user.getNickName())) {
            if (StringUtils.getCharCount(nickName) < 4) {
                ToastUtil.show(getString(R.string.invalid_nick_name2));
                return;
            } else if (StringUtils.containsSpecialChar(nickName)) {
                ToastUtil.show(getString(R.string.invalid_nick_name));
                return;
            } else {
                request.setNickName(nickName);
            }
        }

        // Maps curGender to a label only to test whether a real choice was made; the request
        // carries the numeric code as text, falling back to the stored gender when neither MALE
        // nor FEMALE is set.
        String gender = getString(R.string.secret);
        switch (curGender) {
            case UserInfoModel.MALE:
                gender = "男";
                break;
            case UserInfoModel.FEMALE:
                gender = "女";
                break;
        }
        if (!gender.equals(getString(R.string.secret))) {
            request.setGender("" + curGender);
        } else {
            //没有选择性别
            request.setGender("" + user.getGender());
        }
        // Null when no new avatar was picked.
        request.setAvatarFile(coverImgFile);
        // The three parts are joined with their suffixes removed and no separator, so any zero
        // padding comes from how the array was filled; skipped while the age label still reads
        // secret.
        if (StringUtils.isNotEmpty(cacheBirthday) && !curAge.equals(getString(R.string.secret))) {
            request.setBirthday(cacheBirthday[0].replace("年", "") +
                              cacheBirthday[1].replace("月", "") +
                              cacheBirthday[2].replace("日", ""));
        }
        // Contact fields are sent only for hosts; an open switch with an empty or invalid phone,
        // or an empty WeChat ID, stops the save with a toast before any request or progress is
        // shown.
        if (user.isHost()) {
            int openMobile = binding.swMobile.isOpened() ? 1 : 0;
            request.setShowContactMobile(openMobile);
            if (openMobile != 0) {
                String phone = binding.edMobile.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.show(getString(R.string.write_phone_please));
                    return;
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtil.show(getString(R.string.wrong_phone_number));
                    return;
                } else {
                    request.setContactMobile(phone);
                }
            }
            int openWechat = binding.swWechat.isOpened() ? 1 : 0;
            request.setShowContactWechat(openWechat);
            if (openWechat != 0) {
                String wechat = binding.edWechat.getText().toString();
                if (StringUtils.isEmpty(wechat)) {
                    ToastUtil.show(getString(R.string.write_wx_please));
                    return;
                } else {
                    request.setContactWechat(wechat);
                }
            }

        }
        // The progress indicator is dismissed on each callback path: success, failure and error.
        showProgress();
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onFail(Object o, String msg) {
                handleFailure((HttpResult) o, msg);
            }

            @Override
            public void onSuccess(Object o, String msg) {
                handleSuccess((HttpResult) o, msg);
            }

            public void handleSuccess(HttpResult result, String msg) {
                dismissProgress();
                ToastUtil.show("编辑成功");
                // Posts the "update" string on RxBus for any subscriber, then returns RESULT_OK to
                // the caller before closing.
                RxBus.getInstance().post("update");
                setResult(RESULT_OK);
                finish();
            }

            public void handleFailure(HttpResult result, String msg) {
                dismissProgress();
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
                // Code 100207 also posts "update" and closes the screen, after the server's
                // message has been shown.
                if (result != null && result.getCode() == 100207) {
                    RxBus.getInstance().post("update");
                    finish();
                }
            }

            // Errors without an HttpResult only dismiss the progress, leaving the screen open so
            // the user can save again.
            @Override
            public void onError(Throwable error) {
                dismissProgress();
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; cancelled picks, captures and crops fall through
        // with nothing done.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//从相册返回
                // Gallery results under code 100, like those under code 300, carry the image URI
                // in the intent data.
                beginCrop(intent.getData());
            } else if (requestCode == CropImageHelper.REQUEST_CROP) {//裁剪返回
                handleCrop(resultCode, intent);
            } else if (requestCode == 200) {
                //图片墙
                ArrayList<ImageInfo> infoArrayList = (ArrayList<ImageInfo>) intent.getSerializableExtra("photo_select_list");
                // Code 200 results are only logged per selected file; the profile is not changed.
                for (ImageInfo info : infoArrayList) {
                    Logger.getInstance().log("select", info.getImageFile().getAbsolutePath());
                }
            } else if (requestCode == AlbumHelper.REQUEST_CAMERA) {
                //拍照返回
                if (cameraFile != null) {
                    // The capture was written to the file chosen before launching the camera, so
                    // the crop source is built from cameraFile through FileUtils.
                    beginCrop(FileUtils.getUri(this, cameraFile));
                }
            } else if (requestCode == 300) {
                beginCrop(intent.getData());
            }
        }
    }

    private void beginCrop(Uri source) {
        // Each crop writes to a new timestamp-named file in the crop directory; asSquare fixes a
        // 1:1 aspect, and the result comes back to onActivityResult under REQUEST_CROP.
        File croppedFile = new File(AlbumHelper.getCropDir(), System.currentTimeMillis() + "_cropped");
        CropImageHelper.of(source, Uri.fromFile(croppedFile))
                       .asSquare()
                       .start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri uri = CropImageHelper.getOutput(result);
            // Storing the file makes checkValueChanged true and makes save pass it through
            // UploadManager.
            coverImgFile = FileUtils.getFile(uri.getPath());
            Glide.with(this)
                    .load(coverImgFile)
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(binding.ivAvatar);
            showOrHideSaveBtn();
        } else if (resultCode == 404) {
            ToastUtil.show(CropImageHelper.getError(result).getMessage());
        }
    }

    private void showOrHideSaveBtn() {
        binding.title.setMoreShowOrNot(checkValueChanged());
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    /**
     * With unsaved edits a non-cancelable dialog asks whether to save; choosing to save runs save,
     * which closes the screen only once the request succeeds, while declining discards the edits
     * and finishes.
     */
    private void closeActivity() {
        if (checkValueChanged()) {
            new CommonDialog.Builder(this)
                    .setMessage("资料修改未保存，是否保存？")
                    .setLeftText("否")
                    .setRightText("是")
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
        } else {
            finish();
        }
    }

    /**
     * Returns true at the first difference between the edited state and the stored user, checked
     * in order: nickname text, gender, a pending avatar file, birthday, then for hosts the phone
     * and WeChat switch flags and, when a switch is open, its text.
     */
    private boolean checkValueChanged() {
        if (!binding.edNickName.getText().toString().equals(user.getNickName())) {
            return true;
        }
        if (user.getGender() != curGender) {
            return true;
        }
        if (coverImgFile != null) {
            return true;
        }
        // The birthday counts only once a year part exists; the stored timestamp is split the same
        // way as in initView and compared element by element with the cached array.
        if (StringUtils.isNotEmpty(cacheBirthday) && StringUtils.isNotEmpty(cacheBirthday[0])) {
            if (!StringUtils.arrayEquals(TimeUtils.toDateArray(NumberUtils.parseLong(user.getBirthDay(), 0L)),
                               cacheBirthday)) {
                return true;
            }
        }
        if (user.isHost()) {
            int openMobile = binding.swMobile.isOpened() ? 1 : 0;
            if (user.getShowContactMobile() != openMobile) {
                return true;
            }
            if (openMobile != 0) {
                String phone = binding.edMobile.getText().toString();
                if (!user.getContactMobile().equals(phone)) {
                    return true;
                }
            }
            int openWechat = binding.swWechat.isOpened() ? 1 : 0;
            if (user.getShowContactWechat() != openWechat) {
                return true;
            }
            if (openWechat != 0) {//公开微信显示
                String wechat = binding.edWechat.getText().toString();
                if (!user.getContactWechat().equals(wechat)) {//修改之后的微信号和原微信号不同
                    return true;
                }
            }
            if (user.getPendingHostApplication() != null &&
                    user.getPendingHostApplication().getStatus().equals("1")) {
                return false;
            }

        }
        return false;
    }

    /**
     * Dispatches row taps by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCertificationHost://去认证
                showCerDialog();
                break;
            case R.id.rlMyAvatar://更换头像
                hideKeyBoard();
                backgroundAlpha(0.5f);
                popView.showAtLocation(
                        getWindow().getDecorView(),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0,
                        getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
                break;
            case R.id.rlAge://更换年龄
                binding.edNickName.clearFocus();
                // The picker is reseeded with the cached birthday, so reopening it shows the last
                // choice even when that choice has not been saved.
                if (StringUtils.isNotEmpty(cacheBirthday[0])) {
                    birthDialogFragment.setBirthday(cacheBirthday);
                }
                birthDialogFragment.show(getSupportFragmentManager(), TAG + "birth");
                break;
            case R.id.rlSex://更改性别
                hideKeyBoard();
                backgroundAlpha(0.5f);
                // The popup is given the current choice before it is shown so the selection
                // matches curGender.
                genderPopwindow.updateGenderSelection(curGender);
                genderPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tvCancelAccount: // 提交注销账号申请
                Intent intent = new Intent(this, CancelAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any profile request still tagged TAG so its callbacks do not reach a destroyed
        // activity.
        RequestManager.getInstance().cancel(TAG);
        if (birthDialogFragment != null) {
            birthDialogFragment.release();
        }
        if (genderPopwindow != null) {
            genderPopwindow.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result closes the photo popup first.
        if (popView != null && popView.isShowing()) {
            popView.dismiss();
        }
        // An empty result array is treated as a failure and ends handling with a toast.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取权限失败");
            return;
        }
        switch (requestCode) {
            // Code 17: when the first permission is granted, storage permission is requested next
            // and the photo is taken once that is granted as well; a denial shows a toast.
            case 17:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.requestPermission(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            new PermissionUtil.PermissionCallback() {
                                                @Override
                                                public void onGranted() {
                                                    cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                                                    cameraFile.getParentFile().mkdirs();
                                                    AlbumHelper.takePhoto(EditProfileActivity.this, cameraFile);
                                                }
                                            });
                } else {
                    ToastUtil.show("获取摄像头权限失败，请前往设置");
                }
                break;

            // Code 23 goes straight to the capture, creating the timestamp-named file as
            // onTakePhoto does.
            case 23:
                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                cameraFile.getParentFile().mkdirs();
                AlbumHelper.takePhoto(EditProfileActivity.this, cameraFile);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Sets the alpha of the whole window; 0.5 dims it while a popup is open and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Counts whole years by starting from the year difference minus one and adding one once this
     * year's birthday has been reached. With a year difference of 34, birth month 5 day 20 and
     * today month 5 day 19, the start is 33, months are equal and 19 < 20, so the result stays 33;
     * on day 20 it becomes 34. Each part must hold only digits once its suffix is removed, or
     * parseInt throws.
     */
    private int calculateAge(String[] birthday) {
        int y = Integer.parseInt(birthday[0].replace("年", ""));
        int m = Integer.parseInt(birthday[1].replace("月", ""));
        int d = Integer.parseInt(birthday[2].replace("日", ""));
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH) + 1;  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        int age = yearNow - y - 1; //计算整岁数
        if (monthNow > m) {  //当前月份大于用户出生的月份
            age++;
        } else {
            if (monthNow == m) { //如果当前月份等于出生月份，则需要比较当前日期和用户出生的日期
                if (dayOfMonthNow >= d) {  //如果当前日期>=用户出生日期，则满一周岁
                    age++;
                }
            }
        }
        return age;
    }

    /**
     * Non-cancelable notice with a single acknowledge button, shown each time the contact phone
     * switch is turned on.
     */
    protected void showAlert() {
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.anchor_phone_alert))
                .setTitle("提示")
                .setSingleButton(true)
                .setSingleText("我知道了")
                .setCancelable2(false)
                .build()
                .show(getSupportFragmentManager(), "phone");
    }
}
