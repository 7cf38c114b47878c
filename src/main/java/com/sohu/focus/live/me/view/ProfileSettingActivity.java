/*
 * Lets a user edit their profile (nickname, gender, age derived from a birthday, job and avatar)
 * and, for hosts, whether to show a contact phone number and WeChat ID, then submits the result.
 * onCreate binds the views and builds the album, gender and birthday pickers and the contact
 * switches, then fills them from the UserInfoData passed in the intent under USER_EXTRA. A picked
 * or captured photo goes through a square crop, and the crop output becomes coverImgFile. save()
 * compresses that file when present and then calls updateUserInfo, which validates the fields and
 * sends one ProfileUpdateRequest tagged with TAG; on success it posts "update" on RxBus and
 * finishes. The fields curGender, cacheBirthday and coverImgFile carry the user's choices from the
 * pickers to that request.
 */
package com.sohu.focus.live.me.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.album.cropimage.CropImageHelper;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadCallback;
import com.sohu.focus.live.kernel.upload.image.UploadManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.me.api.ProfileUpdateRequest;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.SwitchView;
import com.sohu.focus.live.user.api.HometownRequest;
import com.sohu.focus.live.user.model.HometownInfoModel;
import com.sohu.focus.live.user.model.UserInfoModel;
import com.sohu.focus.live.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 修改资料
 */
public class ProfileSettingActivity extends FocusBaseFragmentActivity {
    /**
     * Used as the request tag cancelled in onDestroy and as the fragment tag for the dialogs shown
     * here.
     */
    private final static String TAG = ProfileSettingActivity.class.getSimpleName();
    /**
     * Intent extra key under which the caller passes the serialized UserInfoData read by
     * initUserData.
     */
    public static final String USER_EXTRA = "user";
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.nick_txt)
    EditText nickEdit;
    @BindView(R.id.gender_txt)
    TextView genderTxt;
    @BindView(R.id.job_txt)
    EditText jobEdit;
    @BindView(R.id.set_avatar)
    ImageView setAvatarImg;
    @BindView(R.id.age_txt)
    TextView ageTxt;

    @BindView(R.id.phone_switch)
    SwitchView phoneSwitch;
    @BindView(R.id.wx_switch)
    SwitchView wxSwitch;

    @BindView(R.id.phone_divide)
    View phoneDivide;
    @BindView(R.id.anchor_phone_edit)
    EditText anchorPhone;
    @BindView(R.id.wx_divide)
    View wxDivide;
    @BindView(R.id.anchor_wx_edit)
    EditText anchorWx;

    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;
    @BindView(R.id.title)
    StandardTitle title;

    private AlbumPopWindow popView;
    private ChooseGenderPopwindow genderPopwindow;
    ChooseBirthDialogFragment birthDialogFragment;
    /**
     * Target file for a camera capture, set just before takePhoto so the REQUEST_CAMERA result can
     * crop it; null when no capture has been started.
     */
    private File cameraFile;
    /**
     * Cropped avatar waiting to be sent; while null, save() skips compression and goes straight to
     * updateUserInfo.
     */
    private File coverImgFile;
    /**
     * Last value passed to setGender; updateUserInfo sends it only when the gender label has text.
     */
    private int curGender;
    /**
     * Year, month and day strings as produced by TimeUtils.toDateArray or the birthday dialog; it
     * starts with three elements so indexing it never fails before a birthday exists.
     */
    private String[] cacheBirthday = new String[]{"", "", ""};
    /**
     * Profile read from the intent; updateUserInfo compares the edits against it and falls back to
     * its stored gender.
     */
    private UserInfoModel.UserInfoData user;
    /**
     * Filled by getHometownInfo when that request succeeds.
     */
    private HometownInfoModel hometownInfo;
    private HometownInfoModel.ProvinceInfo selectedHometown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_setting);
        ButterKnife.bind(this);
        title.resetToDefault();
        // The title's right-hand action acts as the save button.
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Order matters: initGenderPop and initBirth create the popup and dialog that initUserData
        // writes the stored gender and birthday into, so initUserData must come after them.
        initAlbumPopWindow();
        initGenderPop();
        initBirth();
        initSwitch();
        setAutoHideKeyboard(true);
        initUserData();
        // Reports an analytics event through MobclickAgent with the id given here.
        MobclickAgent.onEvent(this, "09");
    }

    private void initUserData() {
        user = (UserInfoModel.UserInfoData) getIntent().getSerializableExtra(USER_EXTRA);
        // Without the extra, every field keeps its layout default.
        if (user == null) return;
        if (StringUtils.isEmpty(user.getNickName())) {
            nickEdit.setText(getString(R.string.default_nick_name));
        } else {
            nickEdit.setText(user.getNickName());
        }
        // Status 0 makes the nickname editable and 1 locks it; any other value leaves the EditText
        // as it is.
        if (user.getChangeStatus() == 0) {
            //可以修改
            nickEdit.setEnabled(true);
        } else if (user.getChangeStatus() == 1) {
            //不可修改
            nickEdit.setEnabled(false);
        }
        // Gender 0 is treated as unset; otherwise both the label and the popup's selection are
        // synced to the stored value.
        if (user.getGender() == 0) {
            genderTxt.setText("");
        } else {
            setGender(user.getGender());
            genderPopwindow.updateGenderSelection(curGender);
        }
        // The birthday is parsed as a long timestamp, and the 0L fallback makes an unparseable
        // value count as unset just like 0; a set value is split into a date array, pushed into
        // the dialog and shown as an age.
        if (NumberUtils.parseLong(user.getBirthDay(), 0L) == 0) {
            ageTxt.setText("");
        } else {
            cacheBirthday = TimeUtils.toDateArray(NumberUtils.parseLong(user.getBirthDay(), 0L));
            birthDialogFragment.setBirthday(cacheBirthday);
            calculateAge(cacheBirthday);
        }

        if (!StringUtils.isEmpty(user.getJob()) && !user.getJob().equals("")) {
            jobEdit.setText(user.getJob());
        } else {
            jobEdit.setText("");
        }

        // Glide loads the avatar URL with the no-avatar icon as both placeholder and error image;
        // with no URL, the set-avatar hint icon is shown instead.
        if (StringUtils.isNotEmpty(user.getAvatar())) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(user.getAvatar()).placeholder(R.drawable.icon_user_no_avatar))
                    .error(R.drawable.icon_user_no_avatar))
                    .into(avatar);
        } else {
            setAvatarImg.setVisibility(View.VISIBLE);
        }

        //主播相关
        if (user.isHost()) {
            contactLayout.setVisibility(View.VISIBLE);
            anchorPhone.setText(user.getContactMobile());
            anchorWx.setText(user.getContactWechat());

            if (user.getShowContactMobile() == 1) {
                phoneSwitch.setOpened(true);
                phoneDivide.setVisibility(View.VISIBLE);
                anchorPhone.setVisibility(View.VISIBLE);
            }

            if (user.getShowContactWechat() == 1) {
                wxSwitch.setOpened(true);
                wxDivide.setVisibility(View.VISIBLE);
                anchorWx.setVisibility(View.VISIBLE);
            }
        } else {
            contactLayout.setVisibility(View.GONE);
        }
    }

    private void initAlbumPopWindow() {
        popView = new AlbumPopWindow(this);
        // Restores full window opacity when the popup closes, undoing the dim applied in
        // showAlbum.
        popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        popView.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                // The camera path first asks for storage permission; once it is granted, it names
                // a jpg after the current time in the camera directory, creates the parent
                // directories so the capture can be written, and launches the camera, whose result
                // returns as REQUEST_CAMERA.
                PermissionUtil.requestPermission(ProfileSettingActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                        cameraFile.getParentFile().mkdirs();
                        AlbumHelper.takePhoto(ProfileSettingActivity.this, cameraFile);
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // The gallery result comes back with request code 100, which onActivityResult
                // passes to beginCrop.
                AlbumHelper.openAlbum(ProfileSettingActivity.this, 100);
            }
        });
    }

    /**
     * Each listener sets its switch's state itself and shows or hides the matching divider and
     * input, so the visible fields always follow the switch; updateUserInfo later reads isOpened
     * to decide what to send.
     */
    private void initSwitch() {
        phoneSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                phoneSwitch.setOpened(true);
                // Turning the phone switch on also shows the phone alert dialog.
                showAlert();
                phoneDivide.setVisibility(View.VISIBLE);
                anchorPhone.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                phoneSwitch.setOpened(false);
                phoneDivide.setVisibility(View.GONE);
                anchorPhone.setVisibility(View.GONE);
            }
        });

        wxSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                wxSwitch.setOpened(true);
                wxDivide.setVisibility(View.VISIBLE);
                anchorWx.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                wxSwitch.setOpened(false);
                wxDivide.setVisibility(View.GONE);
                anchorWx.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A single-button dialog that cannot be cancelled, showing the anchor_phone_alert message
     * under TAG.
     */
    protected void showAlert() {
        new CommonDialog.Builder(ProfileSettingActivity.this)
                .setMessage(getString(R.string.anchor_phone_alert))
                .setSingleButton(true)
                .setSingleText("")
                .setCancelable2(false)
                .build().show(getSupportFragmentManager(), TAG);
    }

    private void initGenderPop() {
        genderPopwindow = new ChooseGenderPopwindow(this);
        genderPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
        // Both choices go through setGender, so curGender and the label are updated together.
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
     * Any value is stored in curGender, but only MALE and FEMALE reach a branch that touches the
     * label.
     */
    private void setGender(int gender) {
        curGender = gender;
        switch (gender) {
            case UserInfoModel.MALE:
                genderTxt.setText("");
                break;
            case UserInfoModel.FEMALE:
                genderTxt.setText("");
                break;
        }
    }

    private void initBirth() {
        birthDialogFragment = ChooseBirthDialogFragment.newInstance();
        // setCancelable(false) stops a back press or an outside touch from closing the dialog.
        birthDialogFragment.setCancelable(false);
        // A chosen birthday replaces cacheBirthday and recomputes the displayed age straight away.
        birthDialogFragment.setOnDismissListener(new ChooseBirthDialogFragment.BirthdayListener() {
            @Override
            public void onBirthdayChosen(String[] birthday) {
                cacheBirthday = birthday;
                calculateAge(cacheBirthday);
            }
        });
    }

    /**
     * Expects year, month and day strings that parse as integers; Integer.parseInt throws
     * NumberFormatException otherwise.
     */
    private void calculateAge(String[] date) {
        int parmYear = Integer.parseInt(date[0].replace("", ""));
        int parmMonth = Integer.parseInt(date[1].replace("", ""));
        int parmDay = Integer.parseInt(date[2].replace("", ""));
        //得到当前时间的年、月、日
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);  //月份从0开始
        int dayNow = cal.get(Calendar.DATE);
        //计算年龄
        int yearMinus = yearNow - parmYear;
        // The age starts at the year difference minus one and becomes the full difference once the
        // current month is past the birth month, or it is the birth month and the day has been
        // reached; with a year difference of 30, the label shows 29 until then and 30 after.
        int age = yearMinus - 1;
        if (monthNow > parmMonth) {
            //当前日期在生日之后，年龄即为 年份之差
            age = yearMinus;
        } else if (monthNow == parmMonth && dayNow >= parmDay) {
            //当前日期是生日，同样也算一岁
            age = yearMinus;
        }
        ageTxt.setText(age + "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelled picks, captures and crops change
        // nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:

                    // The URI from the gallery pick launched with code 100 goes to the cropper.
                    beginCrop(data.getData());
                    break;
                case CropImageHelper.REQUEST_CROP:
                    handleCrop(resultCode, data);
                    break;

                case 200:
                    // Results for code 200 carry a list of ImageInfo under "photo_select_list";
                    // each path is only logged.
                    ArrayList<ImageInfo> resultList = (ArrayList<ImageInfo>) data.getSerializableExtra("photo_select_list");
                    for (ImageInfo image : resultList) {
                        Logger.getInstance().debug("select", image.getImageFile().getAbsolutePath());
                    }

                    break;
                case AlbumHelper.REQUEST_CAMERA:
                    // The captured photo is read from the file chosen before launch and turned
                    // into a URI through FileUtils for cropping.
                    if (cameraFile != null) {
                        beginCrop(FileUtils.getUri(ProfileSettingActivity.this, cameraFile));
                    }
                    break;
                case 300:
                    // Code 300 also sends its returned URI to the cropper.
                    beginCrop(data.getData());
                    break;
            }
        }
    }

    private void beginCrop(Uri imgPath) {
        // Each crop writes to a new file in the crop directory, named after the current time;
        // asSquare forces a 1:1 crop, and the result returns as CropImageHelper.REQUEST_CROP.
        Uri destination = FileUtils.getUri(this, new File(AlbumHelper.getCropDir(),
                System.currentTimeMillis() + "_cropped"));
        CropImageHelper.of(imgPath, destination)
                .asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // Clears the avatar first so the previous image is not left showing while the new one
        // loads.
        avatar.setImageDrawable(null);
        if (resultCode == RESULT_OK) {
            // The crop output becomes coverImgFile, which is shown through Glide, and the hint
            // icon is hidden because an avatar now exists.
            coverImgFile = FileUtils.getFile(CropImageHelper.getOutput(result).getPath());
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(coverImgFile)
                    .error(R.drawable.icon_user_no_avatar))
                    .into(avatar);

            setAvatarImg.setVisibility(View.GONE);
        } else if (resultCode == 404) {
            ToastUtil.show(CropImageHelper.getError(result).getMessage());
        }
    }

    void save() {
        // With no new avatar the profile is sent directly; otherwise coverImgFile is first
        // compressed through UploadManager and replaced by the compressed file before
        // updateUserInfo runs.
        if (coverImgFile == null) {
            updateUserInfo();
        } else {
            UploadManager.with(FocusApplication.getInstance()).create().ignoreBy(50L)
                    .setCallback(new UploadCallback() {
                        @Override
                        public void onSuccess(CompressResult result) {
                            coverImgFile = result.file;
                            updateUserInfo();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a compression error the exception text is shown and logged, and
                            // no profile request is sent.
                            ToastUtil.show(e.toString());
                            Logger.getInstance().error(e);
                        }
                    }).start(new CompressResult(coverImgFile));

        }
    }

    /**
     * Sets the whole window's alpha: 1 is fully opaque, and 0.5 is used while a popup is open.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.choose_avatar)
    void showAlbum() {
        backgroundAlpha(0.5f);
        // Dims the window, then shows the album popup at the bottom, raised by the
        // margin_small_xxxxx dimension.
        popView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.gender_txt)
    void chooseGender() {
        backgroundAlpha(0.5f);
        genderPopwindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.age_txt)
    void age() {
        // Preloads the dialog with the cached birthday when one exists, so it opens on the current
        // value.
        if (StringUtils.isNotEmpty(cacheBirthday[0])) {
            birthDialogFragment.setBirthday(cacheBirthday);
        }
        birthDialogFragment.show(getSupportFragmentManager(), TAG + "birth");
    }

    /**
     * Every validation failure below returns before any request is sent, and all but the
     * empty-nickname check show a toast.
     */
    private void updateUserInfo() {
        ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest();
        profileUpdateRequest.setTag(TAG);
        // An empty nickname aborts silently, with no toast.
        if (StringUtils.isEmpty(nickEdit.getText().toString())) return;
        // The nickname is sent only when it differs from the stored one; a changed nickname must
        // have a char count of at least 4 and no special characters.
        if (!nickEdit.getText().toString().equals(user.getNickName())) {
            if (StringUtils.getCharCount(nickEdit.getText().toString()) < 4) {
                ToastUtil.show(getString(R.string.invalid_nick_name2));
                return;
            } else if (StringUtils.containsSpecialChar(nickEdit.getText().toString())) {
                ToastUtil.show(getString(R.string.invalid_nick_name));
                return;
            }
            profileUpdateRequest.setNickName(nickEdit.getText().toString());
        }
        // Text in the gender label means a gender was chosen, so curGender is sent; otherwise the
        // stored gender is sent back unchanged.
        if (!genderTxt.getText().toString().equals("")) {
            profileUpdateRequest.setGender(curGender + "");
        } else {
            profileUpdateRequest.setGender(user.getGender() + "");
        }
        profileUpdateRequest.setAvatarFile(coverImgFile);
        // The job is set only when non-empty, so an emptied job field leaves the request's job
        // unset.
        if (!jobEdit.getText().toString().equals("")) {
            profileUpdateRequest.setJob(jobEdit.getText().toString());
        }
        //不是直接点击确定的生日也要传
        if (StringUtils.isNotEmpty(cacheBirthday) && !ageTxt.getText().toString().equals("")) {
            profileUpdateRequest.setBirthday(cacheBirthday[0].replace("", "") + cacheBirthday[1].replace("", "") + cacheBirthday[2].replace("", ""));
        }
        // For hosts, both show flags are always sent as 1 or 0; a contact value is required and
        // added only when its switch is on, and the phone number must also pass isPhoneNumber.
        if (user.isHost()) {
            profileUpdateRequest.setShowContactMobile(phoneSwitch.isOpened() ? 1 : 0);
            if (phoneSwitch.isOpened()) {
                if (StringUtils.isEmpty(anchorPhone.getText().toString())) {
                    ToastUtil.show(getString(R.string.write_phone_please));
                    anchorPhone.requestFocus();
                    return;
                }
                if (!StringUtils.isPhoneNumber(anchorPhone.getText().toString())) {
                    ToastUtil.show(getString(R.string.wrong_phone_number));
                    anchorPhone.requestFocus();
                    return;
                }
                profileUpdateRequest.setContactMobile(anchorPhone.getText().toString());

            }

            profileUpdateRequest.setShowContactWechat(wxSwitch.isOpened() ? 1 : 0);
            if (wxSwitch.isOpened()) {
                if (StringUtils.isEmpty(anchorWx.getText().toString())) {
                    ToastUtil.show(getString(R.string.write_wx_please));
                    anchorWx.requestFocus();
                    return;
                }
                profileUpdateRequest.setContactWechat(anchorWx.getText().toString());
            }
        }
        // Progress is shown only after validation passes, and every callback dismisses it.
        showProgress();
        RequestManager.getInstance().execute(profileUpdateRequest, new HttpCallback<HttpResult>() {


            @Override
            public void onFailed(HttpResult userInfoData, String msg) {
                dismissProgress();
                if (userInfoData != null)
                    ToastUtil.show(userInfoData.getMsg());
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
            }

            @Override
            public void onSuccess(HttpResult result, String msg) {
                dismissProgress();
                ToastUtil.show("");
                // Posts "update" on RxBus so subscribers can refresh the profile, then closes the
                // screen.
                RxBus.getInstance().post("update");
                finish();
                
            }
        });
    }


    /**
     * Stores the hometown model on success and shows the server message on failure when one is
     * present; errors are ignored.
     */
    private void getHometownInfo() {
        HometownRequest hometownRequest = new HometownRequest();
        RequestManager.getInstance().execute(hometownRequest, new HttpCallback<HometownInfoModel>() {
            @Override
            public void onSuccess(HometownInfoModel hometownInfoModel, String msg) {
                hometownInfo = hometownInfoModel;
            }

            @Override
            public void onFailed(HometownInfoModel hometownInfoModel, String msg) {
                if (hometownInfoModel != null) ToastUtil.show(hometownInfoModel.getMsg());
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged TAG, which includes the ProfileUpdateRequest built in
        // updateUserInfo.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The album popup is dismissed before the result is examined.
        if (popView != null && popView.isShowing()) popView.dismiss();
        // An empty result array shows a toast and stops before any request code is checked.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("");
            return;
        }
        switch (requestCode) {
            case 9:
                // For code 9, a grant opens the gallery with request code 100, the same as
                // onChooseAlbum.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlbumHelper.openAlbum(ProfileSettingActivity.this, 100);
                } else {
                    ToastUtil.show("");
                }
                break;
            case 17:
                // For code 17, a grant chains a storage permission request and then starts a
                // capture exactly as onTakePhoto does.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.requestPermission(ProfileSettingActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                            cameraFile.getParentFile().mkdirs();
                            AlbumHelper.takePhoto(ProfileSettingActivity.this, cameraFile);
                        }
                    });
                } else {
                    ToastUtil.show("");
                }
                break;
            case 23:
                // Code 23 goes straight to a camera capture.
                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                cameraFile.getParentFile().mkdirs();
                AlbumHelper.takePhoto(ProfileSettingActivity.this, cameraFile);
                break;
            default:
                // Other request codes are passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
