/*
 * Collects the settings for a new live broadcast (title, cover image, screen orientation, one
 * related building, one label and either an immediate or a scheduled start) and then hands them
 * on. onCreate starts requests for a random default cover, the label list and a warning text, and
 * RxBus events later bring back the label and building choices made in dialogs. start() validates
 * the form through checkValueValid. For an immediate start it passes a CreateRoomParams to a
 * publisher activity in preview mode. For a scheduled start it creates the room on the server
 * through doCreate, using either the default cover URL or an uploaded copy of the cropped cover
 * file. The fields coverImgFile/defaultCoverUrl and chooseNow/choosedTimeMillis are shared state
 * that the dialogs, callbacks and validation all read and write.
 */
package com.sohu.focus.live.live.publisher.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.AlbumPopWindow;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.album.AlbumHelper;
import com.sohu.focus.live.album.cropimage.CropImageHelper;
import com.sohu.focus.live.album.entity.ImageInfo;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadManager;
import com.sohu.focus.live.kernel.upload.image.UploadCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.FileUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.BaseLiveAuthActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.request.CoverRequest;
import com.sohu.focus.live.live.publisher.request.CreateRoomRequest;
import com.sohu.focus.live.live.publisher.request.WarnRequest;
import com.sohu.focus.live.live.publisher.model.CreateRoomParams;
import com.sohu.focus.live.live.publisher.model.CreateWarnModel;
import com.sohu.focus.live.live.publisher.model.RandomCoverModel;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.live.videopublish.request.LiveTagListRequest;
import com.sohu.focus.live.live.videopublish.view.LabelChooseDialog;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.search.model.OverSeaHouseData;
import com.sohu.focus.live.search.view.ChooseBuildDialog;
import com.sohu.focus.live.uiframework.LabelChoosePanel;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.KeyboardPatch;
import com.sohu.focus.live.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import rx.Subscription;

/**
 * Relies on inherited members that are not declared in this class: progress, patch,
 * setAutoHideKeyboard and the dispatchRxEvent hook that receives dialog results.
 */
public class PublishSettingActivity extends BaseLiveAuthActivity{

    /**
     * Tags the cover, warning and room-creation requests so that onDestroy can cancel them with
     * RequestManager.cancel(TAG); it is also the fragment tag for the dialogs shown here. Its
     * value is the simple name of PublishTrailerActivity.
     */
    public static final String TAG = PublishTrailerActivity.class.getSimpleName();

    /**
     * A String posted on RxBus with exactly this value closes this screen; registerRxBus compares
     * incoming strings against it with equals.
     */
    public static final String TAG_SHOULD_FINISH = "finish";

    /**
     * Holds the single chip for the chosen label (relate_label_layout). It is a different view
     * from relateBuildLayout below, which holds the building chip; the two names differ only in
     * the case of the first letter.
     */
    @BindView(R.id.relate_label_layout)
    LinearLayout RelateBuildLayout;

    @BindView(R.id.make_room_name)
    EditText roomName;

    @BindView(R.id.cover_img)
    ImageView coverImg;

    @BindView(R.id.no_cover_txt)
    TextView noCover;

    @BindView(R.id.cover_text)
    TextView coverTxt;

    @BindView(R.id.choose_time)
    TextView timeTxt;

    @BindView(R.id.portrait)
    TextView portrait;

    @BindView(R.id.land)
    TextView land;

    @BindView(R.id.start_publish)
    Button startBtn;

    @BindView(R.id.warn)
    TextView warn;

    /**
     * Dimmed to 0.3 alpha in onCreate.
     */
    @BindView(R.id.cover_bg)
    View coverLayout;

    @BindView(R.id.setting_content)
    ScrollView contentLayout;

    @BindView(R.id.hint_label)
    TextView hintLabel;

    @BindView(R.id.scroll_label_container)
    HorizontalScrollView scrollLabel;

    @BindView(R.id.relate_build_layout)
    LinearLayout relateBuildLayout;



    @BindView(R.id.publish_add_build_tag)
    TextView bindBuildTV;

    @BindView(R.id.publish_add_label_tag)
    TextView bindLabelTV;

    /**
     * Reassigned each time the label chip built by addLabelTag(String) is tapped; the toolbar
     * button path in addLabelTag() uses a local dialog instead.
     */
    private LabelChooseDialog dialog;

    /**
     * The two values stored in curPublishType. start() branches on them and selectPublishType
     * changes the button text to match.
     */
    public static final int PUBLISH_TYPE_START = 1;

    public static final int PUBLISH_TYPE_TRAILER = 2;

    /**
     * 5 * 60 * 1000 = 300000 ms. This is added to the current time to give the default time in the
     * picker, both at setup and after a past time is rejected.
     */
    public static final long TRAILER_OFFSET_TIMEMILLIS = 5 * 60 * 1000;

    /**
     * Target file for a camera photo. It is created just before takePhoto and read back in the
     * CAMERACCODE branch of onActivityResult to start cropping.
     */
    private File cameraFile;
    private final int CAMERACCODE = 18;
    private final int CROPCODE = 3;

    private AlbumPopWindow popView;

    /**
     * Set only by handleCrop after a successful crop. While it exists, checkValueValid accepts the
     * cover even if defaultCoverUrl is empty.
     */
    private File coverImgFile;

    /**
     * Comes from the random-cover response. handleCrop sets it to null when a crop succeeds, so
     * the scheduled path in start() uploads coverImgFile rather than reusing this URL.
     */
    private String defaultCoverUrl;

    /**
     * "1" means portrait and "2" means landscape, as selectRoomType and start() read them.
     */
    private String curRoomType = "1";//默认竖屏

    private int curPublishType = PUBLISH_TYPE_START;//默认开始直播

    private int curYear;

    public static final String EXTRA_BUILD = "build";

    /**
     * true means publish right away. time() sets it to false before showing the picker so that the
     * dismiss listener records the picked time; the picker's choose-now button sets it back to
     * true.
     */
    private boolean chooseNow = true;

    ChooseTimeDialogFragment dialogFragment;

    /**
     * The date-time parts returned by the picker. They are passed back to the picker when it is
     * reopened so it shows the previous choice, and set to null when validation rejects a past
     * time.
     */
    private String[] choosedTime;

    /**
     * Millisecond form of choosedTime. 0 means no time has been picked yet, which checkValueValid
     * accepts only when chooseNow is true.
     */
    private long choosedTimeMillis;

    /**
     * Every label from the server together with its selected flag. It is replaced wholesale by the
     * list the label dialog sends back.
     */
    private ArrayList<LabelChoosePanel.LabelItemModel> labels = new ArrayList<>();

    /**
     * Holds at most one id, because refreshLabels clears it before adding each selected label, so
     * the last selected label wins.
     */
    private ArrayList<Integer> labelSelectedIdList = new ArrayList<>();

    /**
     * Parallel lists of building names and ids. The same index refers to the same building, and
     * dispatchRxEvent replaces both with a single entry.
     */
    private ArrayList<String> buildSelectedList = new ArrayList<>();

    private ArrayList<String> buildSelectedIdList = new ArrayList<>();

    private Subscription rxBusSubscription;

    private String selectedTagName;

    private String buildName;

    /**
     * Insert position for chips added by addBuildTag(String, String). Each add increments it and
     * each removal through a chip's close button decrements it.
     */
    private int BuildTagIndex = 0;

    /**
     * 0 for a building picked as HomeSearchBuildingData and 2 for one picked as OverSeaHouseData.
     * It is sent as a decimal string in both the preview params and the create request.
     */
    private int buildingType = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new StatusBarTinter(this).setStatusBarColor(R.color.black);
        setContentView(R.layout.activity_publish_setting);
        ButterKnife.bind(this);

        // The progress dialog cannot be cancelled, so the user cannot dismiss it while a room is
        // being created; start() replaces this message for the scheduled path.
        progress.setMessage("正在创建直播间...");
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        coverLayout.setAlpha(0.3f);
        // The three network requests here (cover, then label list via initRelateLabels, then
        // warning) run independently, and each fills its own view whenever its response arrives.
        requestDefaultCover();
        initAlbumPopWindow();
        initChooseTimePop();
        // Applies the default portrait choice to the two orientation buttons so they match the
        // initial curRoomType.
        selectRoomType("1");
        initRelateLabels();
        setAutoHideKeyboard(true);
        // Must run after ButterKnife.bind, because it reads contentLayout's layout params.
        initKeyboardPatch();
        registerRxBus();
        getWarnInfo();
    }

    /**
     * The guard stops a second subscription while one is active. The subscription is released in
     * onDestroy.
     */
    private void registerRxBus() {
        if (rxBusSubscription == null || rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
                @Override
                public void onEvent(String msg) {
                    handleFinishEvent(msg);
                }
                public void handleFinishEvent(String msg) {
                    if (msg.equals(TAG_SHOULD_FINISH)) {
                        PublishSettingActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * On success with a non-empty random cover, loads it into coverImg and keeps the URL as
     * defaultCoverUrl. An error response shows its message, and a failure does nothing, so
     * defaultCoverUrl stays null and the user must crop a cover of their own before validation
     * passes.
     */
    private void requestDefaultCover() {
        CoverRequest request = new CoverRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RandomCoverModel>() {
            @Override
            public void onSuccess(RandomCoverModel randomCoverModel, String requestTag) {
                handleCoverSuccess(randomCoverModel, requestTag);
            }

            @Override
            public void onError(RandomCoverModel randomCoverModel, String requestTag) {
                handleCoverError(randomCoverModel, requestTag);
            }

            public void handleCoverSuccess(RandomCoverModel randomCoverModel, String requestTag) {
                if (randomCoverModel != null && randomCoverModel.getData() != null && StringUtils.isNotEmpty(
                        randomCoverModel.getData().getRandomCover())) {
                    Glide.with(PublishSettingActivity.this).load(randomCoverModel.getData().getRandomCover()).into(coverImg);
                    defaultCoverUrl = randomCoverModel.getData().getRandomCover();
                }
            }

            public void handleCoverError(RandomCoverModel randomCoverModel, String requestTag) {
                if (randomCoverModel != null) {
                    ToastUtil.show(randomCoverModel.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }


    /**
     * The keyboard patch adjusts contentLayout's margins. It is switched on only when the title
     * field gains focus, and nothing here switches it off.
     */
    private void initKeyboardPatch() {
        patch = new KeyboardPatch(this, contentLayout, (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams());
        roomName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    patch.enable();
                }
            }
        });
    }

    /**
     * The chosen building comes back as an RxEvent tagged "search_for_build_data", which
     * dispatchRxEvent handles.
     */
    @OnClick(R.id.publish_add_build_tag)
    void addBuildTag() {
        ChooseBuildDialog.openChooseBuildDialog(getSupportFragmentManager(),"",getString(R.string.search_hint_content));
    }

    /**
     * Sends the current labels with their selected flags to the dialog. When the account has no
     * user title, the flag "onlyOneClickable" is added too. The result returns as an RxEvent
     * tagged "choose_label_done".
     */
    @OnClick(R.id.publish_add_label_tag)
    void addLabelTag() {
        LabelChooseDialog dialog = new LabelChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelStatus", labels);
        if (!StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserTitle())) {
            bundle.putSerializable("onlyOneClickable", true);
        }
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(),TAG);
    }

    /**
     * Prefills the building from the EXTRA_BUILD extra that naviToPublishSetting may attach;
     * buildingType keeps its value of 0 on this path. It then fetches the labels.
     */
    private void initRelateLabels() {
        HomeSearchBuildingData buildData = (HomeSearchBuildingData) getIntent().getSerializableExtra(EXTRA_BUILD);
        if (buildData != null) {
            String buildName = buildData.getProjName();
            String buildId = buildData.getProjId();
            buildSelectedList.add(buildName);
            buildSelectedIdList.add(buildId);
            setBuildTag(buildName);
        }
        getLabelList();
    }

    /**
     * Handles the results from the two selection dialogs: "choose_label_done" carries the updated
     * label list, and "search_for_build_data" carries a building of one of two types.
     */
    @Override
    protected void dispatchRxEvent(RxEvent event) {
        if (event.getTag().equals("choose_label_done")) {
            if (event.getEvents().get("labelStatus") != null) {
                labels = (ArrayList<LabelChoosePanel.LabelItemModel>) event.getEvents().get("labelStatus");
                refreshLabels(labels);
                // Every selected label overwrites selectedTagName and the stored preference, so
                // the last selected one is kept and preselected the next time getLabelList runs.
                for (LabelChoosePanel.LabelItemModel item : labels) {
                    if (item.isSelected()) {
                        selectedTagName = item.getName();
                        PreferenceHelper.getInstance().putString("preference_live_label", item.getName());
                    }
                }
            }
        }
        if (event.getTag().equals("search_for_build_data")){
            String buildName = "";
            String buildId = "";
            // For an overseas listing, the MLS number serves as both the display name and the id.
            if (event.getEvents().get("search_for_build_data") instanceof HomeSearchBuildingData){
                buildName = ((HomeSearchBuildingData)(event.getEvents().get("search_for_build_data"))).getProjName();
                buildId =((HomeSearchBuildingData)(event.getEvents().get("search_for_build_data"))).getProjId();

                buildingType = 0;
            }else if(event.getEvents().get("search_for_build_data") instanceof OverSeaHouseData){
                buildName = ((OverSeaHouseData)(event.getEvents().get("search_for_build_data"))).getMlsNumber();
                buildId =((OverSeaHouseData)(event.getEvents().get("search_for_build_data"))).getMlsNumber();
                buildingType = 2;
            }

            // The current building is replaced only when both name and id are non-empty, so an
            // unrecognised payload leaves the earlier selection in place.
            if(StringUtils.isNotEmpty(buildName) && StringUtils.isNotEmpty(buildId)){
                buildSelectedList.clear();
                buildSelectedIdList.clear();
                buildSelectedList.add(buildName);
                buildSelectedIdList.add(buildId);
                setBuildTag(buildName);
            }
        }
    }

    /**
     * 获取标签列表
     */
    private void getLabelList() {
        // This request is given no tag, so cancel(TAG) in onDestroy does not cover it.
        LiveTagListRequest request = new LiveTagListRequest();
        RequestManager.getInstance().execute(request, new HttpCallback<LiveTagListModel>() {
            @Override
            public void onSuccess(LiveTagListModel liveTagListModel, String requestTag) {
                handleLabelSuccess(liveTagListModel, requestTag);
            }

            @Override
            public void onError(LiveTagListModel liveTagListModel, String requestTag) {
                handleLabelError(liveTagListModel, requestTag);
            }

            public void handleLabelSuccess(LiveTagListModel liveTagListModel, String requestTag) {
                if (liveTagListModel == null) {
                    return;
                }
                //读取用户上次选择的标签
                selectedTagName = PreferenceHelper.getInstance().getString("preference_live_label", "");
                // Builds labels from the response and marks the one whose name matches the saved
                // preference. Entries with an empty name are skipped after being marked. For
                // example, with "A" saved and server names "A", "B" and "", labels becomes A
                // (selected) and B, and refreshLabels shows the chip A with labelSelectedIdList
                // holding A's id.
                for (LiveTagListModel.DataBean item : liveTagListModel.getData()) {
                    LabelChoosePanel.LabelItemModel model = new LabelChoosePanel.LabelItemModel();
                    model.setName(item.getName());
                    model.setId(item.getId());
                    if (model.getName().equals(selectedTagName)) {
                        model.setSelected(true);
                    } else {
                        model.setSelected(false);
                    }
                    if("".equals(model.getName())){
                        continue;
                    }
                    labels.add(model);
                }
                refreshLabels(labels);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger.getInstance().error(throwable.toString());
            }

            public void handleLabelError(LiveTagListModel liveTagListModel, String requestTag) {
                ToastUtil.show(liveTagListModel.getMsg());
            }
        });
    }

    /**
     * Rebuilds the label chip from the selected flags, clearing both the layout and the id list
     * again for each selected item. For example, with B and D selected, only D's chip is shown and
     * the list becomes [idD]. With nothing selected, the layout is left empty and the list is
     * empty, which fails checkValueValid.
     */
    private void refreshLabels(ArrayList<LabelChoosePanel.LabelItemModel> labels) {
        RelateBuildLayout.removeAllViews();
        labelSelectedIdList.clear();
        for (LabelChoosePanel.LabelItemModel item : labels) {
            if (item.isSelected()) {
                RelateBuildLayout.removeAllViews();
                labelSelectedIdList.clear();
                addLabelTag(item.getName());
                labelSelectedIdList.add(item.getId());
            }
        }
    }

    //创建popWindow
    private void initAlbumPopWindow() {
        // cover() dims the window to 0.5 before showing this popup; the dismiss listener restores
        // full opacity however the popup closes.
        popView = new AlbumPopWindow(this);
        popView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        popView.setAlbumPopListener(new AlbumPopWindow.AlbumPopListener() {
            @Override
            public void onTakePhoto() {
                // Each photo gets a new file named from the current time in milliseconds. The
                // parent directories are created first so the camera has somewhere to write.
                PermissionUtil.requestPermission(PublishSettingActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                        cameraFile.getParentFile().mkdirs();
                        AlbumHelper.takePhoto(PublishSettingActivity.this, cameraFile);
                    }
                });
            }

            @Override
            public void onChooseAlbum() {
                // The picked image comes back through onActivityResult with request code 100 and
                // goes straight to beginCrop.
                AlbumHelper.openAlbum(PublishSettingActivity.this, 100);
            }
        });
    }

    private void initChooseTimePop() {
        // The picker starts at the current time plus TRAILER_OFFSET_TIMEMILLIS and is not
        // cancellable, so it closes only through its own choose-now or confirm actions.
        dialogFragment = ChooseTimeDialogFragment.newInstance(TimeUtils.splitDateTime(System.currentTimeMillis() + TRAILER_OFFSET_TIMEMILLIS));
        dialogFragment.setCancelable(false);
        dialogFragment.setChooseNowListener(new ChooseTimeDialogFragment.ChooseNowListener() {
            @Override
            public void onChooseNow() {
                // chooseNow is set before dismiss() so that the dismiss listener below ignores
                // this close. choosedTimeMillis is left as it was.
                chooseNow = true;
                dialogFragment.dismiss();
                selectPublishType(PUBLISH_TYPE_START);
                timeTxt.setText(getString(R.string.choose_time));
            }
        });

        dialogFragment.setOnDismissListener(new ChooseTimeDialogFragment.DismissListener() {
            @Override
            public void onDismissed(String[] v) {
                // Runs only when the picker was closed with a time, which means time() had set
                // chooseNow to false. It switches to the scheduled type and stores both forms of
                // the time.
                if (!chooseNow) {
                    choosedTime = v;
                    selectPublishType(PUBLISH_TYPE_TRAILER);
                    choosedTimeMillis = getChoosedTimeMillis(choosedTime);
                    timeTxt.setText(String.format(getString(R.string.choose_time_str), TimeUtils.formatTime(choosedTimeMillis)));
                }
            }
        });

        dialogFragment.setOnUpdateListener(new ChooseTimeDialogFragment.UpdateTimeListener() {
            @Override
            public void onTimeChanged(String[] v) {
                // Updates only the label while the user scrolls the picker; the time is stored
                // only when the picker is dismissed.
                if (StringUtils.isNotEmpty(v)) {
                    long timeMillis = getChoosedTimeMillis(v);
                    timeTxt.setText(String.format(getString(R.string.choose_time_str), TimeUtils.formatTime(timeMillis)));
                }
            }
        });
    }

    /**
     * Any value other than "1" or "2" is still stored in curRoomType, but neither button changes
     * its look.
     */
    private void selectRoomType(String type) {
        curRoomType = type;
        if (type.equals("1")) {
            portrait.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_phone_selected, 0, 0);
            portrait.setTextColor(getResources().getColor(R.color.standard_red));
            land.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_phone_land, 0, 0);
            land.setTextColor(getResources().getColor(R.color.white));
        } else if (type.equals("2")) {
            portrait.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_phone, 0, 0);
            portrait.setTextColor(getResources().getColor(R.color.white));
            land.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_phone_land_selected, 0, 0);
            land.setTextColor(getResources().getColor(R.color.standard_red));
        }
    }

    /**
     * Falls back to the create_room_warn string when the response has no data, returns an error,
     * or fails.
     */
    private void getWarnInfo() {
        WarnRequest warnRequest = new WarnRequest();
        warnRequest.setTag(TAG);
        RequestManager.getInstance().execute(warnRequest, new HttpCallback<CreateWarnModel>() {
            @Override
            public void onSuccess(CreateWarnModel createWarnModel, String requestTag) {
                handleWarnSuccess(createWarnModel, requestTag);
            }

            @Override
            public void onError(CreateWarnModel createWarnModel, String requestTag) {
                handleWarnError(createWarnModel, requestTag);
            }

            public void handleWarnSuccess(CreateWarnModel createWarnModel, String requestTag) {
                if (createWarnModel.data != null) {
                    warn.setText(createWarnModel.data.getCreateLiveRoomWarning());
                } else {
                    warn.setText(getString(R.string.create_room_warn));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                warn.setText(getString(R.string.create_room_warn));
            }

            public void handleWarnError(CreateWarnModel createWarnModel, String requestTag) {
                if (createWarnModel != null) {
                    ToastUtil.show(createWarnModel.getMsg());
                }
                warn.setText(getString(R.string.create_room_warn));
            }
        });
    }

    /**
     * Any other value is stored, but the button text stays unchanged.
     */
    private void selectPublishType(int type){
        curPublishType = type;
        switch (type){
            case PUBLISH_TYPE_START:
                startBtn.setText(getString(R.string.preview_publish));
                break;
            case PUBLISH_TYPE_TRAILER:
                startBtn.setText(getString(R.string.start_trailer));
                break;
        }
    }

    @OnClick(R.id.cover_tv)
    void cover() {

        backgroundAlpha(0.5f);
        // The popup is placed at the bottom centre of the decor view, offset by the
        // margin_small_xxxxx dimension.
        popView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
    }

    @OnClick(R.id.time_tv)
    void time() {
        // Restores the previous pick only when a scheduled time is active. In choose-now mode the
        // picker keeps whatever time it last showed.
        if (StringUtils.isNotEmpty(choosedTime) && !chooseNow) {
            dialogFragment.setChooseTime(choosedTime);
        }
        chooseNow = false;
        dialogFragment.show(getSupportFragmentManager(), TAG);
    }

    @OnClick(R.id.portrait)
    void portrait() {
        selectRoomType("1");
    }

    @OnClick(R.id.land)
    void land() {
        selectRoomType("2");
    }

    @OnClick(R.id.start_publish)
    void start() {
        // Validation runs before the fast-click check, so a rapid second tap still shows
        // validation toasts but cannot launch twice.
        if(!checkValueValid()){
            return;
        }
        if(ClickThrottle.isFastClick()){
            return;
        }
        // For an immediate start no room is created here. The settings travel as CreateRoomParams
        // to the portrait or landscape publisher, opened in preview mode. scheduledTime 0 marks
        // "now", and imgPath is set only when a cropped cover exists.
        if(curPublishType == PUBLISH_TYPE_START){
            CreateRoomParams params = new CreateRoomParams();
            params.title = roomName.getText().toString();
            if (chooseNow) {
                params.scheduledTime = 0;
            } else {
                params.scheduledTime = choosedTimeMillis;
            }
            params.type = curRoomType;
            params.buildIds = buildSelectedIdList;
            params.buildingType = buildingType + "";
            params.tagIds = labelSelectedIdList;
            if (coverImgFile != null) {
                params.imgPath = coverImgFile.getAbsolutePath();
            }
            params.imgUrl = defaultCoverUrl;
            Intent intent = new Intent();
            if (curRoomType.equals("1")) {
                intent.setClass(PublishSettingActivity.this, LivePublisherActivity.class);
            } else {
                intent.setClass(PublishSettingActivity.this, LivePublisherLandActivity.class);
            }
            intent.putExtra("screen_type", curRoomType);
            intent.putExtra("is_preview", true);
            intent.putExtra("create_params", params);
            startActivity(intent);
        }else {
            //两种情况，一开始就是默认图，一开始不是默认图
            progress.setMessage("正在创建预告...");
            showProgress();
            if (StringUtils.isNotEmpty(defaultCoverUrl)) {
                doCreate(defaultCoverUrl, true);
            } else {

                UploadManager.with(FocusApplication.getInstance())
                        .create()
                        .setCallback(new UploadCallback() {
                            @Override
                            public void onFailure(Throwable throwable) {
                                // Only the progress dialog is closed and the error logged, so the
                                // user stays on the form and can try again.
                                dismissProgress();
                                Logger.getInstance().error(TAG, throwable + "");
                            }

                            @Override
                            public void onSuccess(CompressResult result) {
                                doCreate(result.file.getAbsolutePath(), false);
                            }
                        }).start(new CompressResult(coverImgFile));
            }
        }
    }

    /**
     * Builds the create request from the current form state. It uses the current time when
     * chooseNow is true and choosedTimeMillis otherwise, adds every building id and label id as
     * strings, and adds the current city id. isUrl decides whether coverUrl is sent as an image
     * URL or as a file path to upload.
     */
    private void doCreate(String coverUrl, boolean isUrl){
        CreateRoomRequest request = new CreateRoomRequest();
        request.setTitle(roomName.getText().toString());
        if (chooseNow) {
            request.setScheduledTime(System.currentTimeMillis());
        } else {
            request.setScheduledTime(choosedTimeMillis);
        }
        request.setType(curRoomType);
        request.setBuildingType(buildingType+"");
        if (StringUtils.isNotEmpty(buildSelectedIdList)) {
            for(String id : buildSelectedIdList){
                request.addBuildId(id);
            }
        }
        if(StringUtils.isNotEmpty(labelSelectedIdList)){
            for(Integer id : labelSelectedIdList){
                request.addTagId(id+"");
            }
        }
        request.setCityId(FocusApplication.getInstance().getCurrentCityId() + "");
        request.setTag(TAG);
        if(isUrl) {
            request.setImgUrl(StringUtils.formatUrl(coverUrl));
        }else {
            request.setImgFile(new File(coverUrl));
        }
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel roomModel, String requestTag) {
                handleCreateSuccess(roomModel, requestTag);
            }

            @Override
            public void onError(RoomModel roomModel, String requestTag) {
                handleCreateError(roomModel, requestTag);
            }

            public void handleCreateSuccess(RoomModel roomModel, String requestTag) {
                dismissProgress();
                // A room is reported only when both the data and the liveroom are present. The
                // screen then opens the matching next screen and finishes; any other response just
                // shows a toast and leaves the form open.
                if (roomModel.getData() != null && roomModel.getData().getLiveroom() != null) {
                    Logger.getInstance().info("live", "create live room, id : " + roomModel.getData().getLiveroom().getId());
                    switch (curPublishType){
                        case PUBLISH_TYPE_START:
                            jumpToLivePublisher(roomModel.getData().getLiveroom());
                            break;
                        case PUBLISH_TYPE_TRAILER:
                            jumpToTrailerSuccess(roomModel.getData().getLiveroom());
                            break;
                    }
                    finish();
                } else {
                    ToastUtil.show("");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgress();
            }

            public void handleCreateError(RoomModel roomModel, String requestTag) {
                dismissProgress();
                if (roomModel != null) {
                    ToastUtil.show(roomModel.getMsg());
                }
            }
        });
    }

    /**
     * Forwards the created room's id, type, scheduled time, status and host RTMP URL to
     * LiveRoomLauncher.
     */
    private void jumpToLivePublisher(RoomModel.RoomData roomModel) {
        LiveRoomLauncher.launch(this,
                roomModel.getId(),
                roomModel.getType(),
                roomModel.getScheduledTime(),
                roomModel.getStatus(),
                roomModel.getHostRtmpUrl());
    }

    private void jumpToTrailerSuccess(RoomModel.RoomData room) {
        Intent intent = new Intent(PublishSettingActivity.this, PublishTrailerActivity.class);
        intent.putExtra("room", room);
        // Uses the building name when one is set and falls back to the selected label name. For
        // example, building "X" gives "X", and no building with label "L" gives "L".
        String roomName = TextUtils.isEmpty(buildName) ? selectedTagName : buildName;
        intent.putExtra("buildName", roomName);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. Album picks (code 100), camera shots
        // (CAMERACCODE) and code 300 all lead to beginCrop, the crop result goes to handleCrop,
        // and code 200 only logs each selected image path.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                beginCrop(data.getData());
            } else if (requestCode == CropImageHelper.REQUEST_CROP) {
                handleCrop(resultCode, data);
            } else if (requestCode == 200) {
                ArrayList<ImageInfo> info = (ArrayList<ImageInfo>) data.getSerializableExtra("photo_select_list");
                for (ImageInfo in : info) {
                    Logger.getInstance().info("select", in.getImageFile().getAbsolutePath());
                }
            } else if (requestCode == CAMERACCODE) {
                if (cameraFile != null) {
                    beginCrop(FileUtils.getUri(PublishSettingActivity.this, cameraFile));
                }
            } else if (requestCode == 300){
                beginCrop(data.getData());
            }
        }
    }

    @OnClick(R.id.publish_close_iv)
    void close() {
        finish();
    }

    /**
     * 检查输入是否合法
     */
    private boolean checkValueValid(){
        if(StringUtils.isEmpty(roomName.getText().toString())) {
            ToastUtil.show(getString(R.string.room_title_empty));
            return false;
        }
        if(roomName.getText().toString().length() < 4) {
            ToastUtil.show(getString(R.string.room_title_length_error));
            return false;
        }

        if (labelSelectedIdList.size() < 1) {
            ToastUtil.show("");
            return false;
        }

        if ((coverImgFile == null || !coverImgFile.exists()) && StringUtils.isEmpty(defaultCoverUrl)){
            ToastUtil.show(getString(R.string.room_cover_empty));
            return false;
        }

        // With no time picked, the form is valid only in choose-now mode.
        if(choosedTimeMillis == 0){
            if(chooseNow){
                return true;
            }
            ToastUtil.show(getString(R.string.room_time_empty));
            return false;
        }

        // Any stored time that has already passed is rejected, even in choose-now mode. The picker
        // is reset to now plus five minutes and reopened with chooseNow false, so its dismiss
        // listener records the new pick.
        if(choosedTimeMillis < System.currentTimeMillis()) {
            ToastUtil.show(getString(R.string.room_time_error));
            choosedTime = null;
            String[] result = TimeUtils.splitDateTime(System.currentTimeMillis() + TRAILER_OFFSET_TIMEMILLIS);
            dialogFragment.setNow(result, true);
            chooseNow = false;
            dialogFragment.show(getSupportFragmentManager(), TAG);
            return false;
        }
        return true;
    }

    /**
     * The crop is written to a new file in the crop directory named from the current time with the
     * suffix "_cropped". The aspect option 2 is passed to CropImageHelper, and the result returns
     * through onActivityResult with CropImageHelper.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {
        File file = new File(AlbumHelper.getCropDir(), System.currentTimeMillis() + "_cropped");
        Uri destination = FileUtils.getUri(PublishSettingActivity.this, file);
        CropImageHelper.of(source,destination)
                .options()
                .aspect(2)
                .start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // The old image is cleared first, so a failed crop leaves the cover view empty.
        coverImg.setImageDrawable(null);
        if (resultCode == Activity.RESULT_OK) {
            File file = FileUtils.getFile(CropImageHelper.getOutput(result).getPath());
            coverImgFile = file;
            if (coverImgFile != null && coverImgFile.exists()) {
                // Dropping the default URL makes the cropped file the only cover source, so the
                // scheduled path in start() uploads it instead.
                defaultCoverUrl = null;
                Glide.with(this).load(coverImgFile).into(coverImg);
                coverTxt.setVisibility(View.VISIBLE);
                noCover.setVisibility(View.GONE);
            } else {
                ToastUtil.show(getString(R.string.room_cover_error));
                Logger.getInstance().error("get cover failed : " + (coverImgFile == null ? "" : coverImgFile));
            }
        }else if(resultCode == 404){
            ToastUtil.show(CropImageHelper.getError(result).getMessage());
            Logger.getInstance().error("get cover failed : " + CropImageHelper.getError(result).getMessage());
        }
    }

    //设置界面背景的亮度
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Reads the first two characters of str as a month and returns true when the current month is
     * later, meaning the pick falls in the next year. For example, a current month of 12 and "01…"
     * returns true, while 3 and "05…" returns false. If parsing fails, temp stays 12, so the
     * result is false for every month from 1 to 12.
     */
    private boolean isNextYear(int month, String str){
        int temp = 12;
        try{
            temp = Integer.parseInt(str.substring(0, 2));
        }catch (Exception e){
            Logger.getInstance().error("");
        }
        return month > temp;
    }

    /**
     * Prefixes the picker's three parts with a year and parses the result with
     * TimeUtils.parseTime. If the current year is Y and the current month is 11, a pick starting
     * "02" gets Y+1, while a pick starting "11" or "12" keeps Y. Calendar.MONTH counts from 0,
     * hence the +1.
     */
    private long getChoosedTimeMillis(String[] v){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        curYear = calendar.get(Calendar.YEAR);
        StringBuilder builder = new StringBuilder();
        if(isNextYear((calendar.get(Calendar.MONTH) + 1), v[0])){
            builder.append((curYear + 1) + "");
        }else{
            builder.append(curYear + "");
        }
        builder.append(v[0]).append(v[1]).append(v[2]);
        return TimeUtils.parseTime(builder.toString());
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged requests so their callbacks cannot touch views after destruction,
        // then releases the RxBus subscription.
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The album popup is closed before any result is handled. An empty grantResults array ends
        // handling after a toast.
        if(popView != null && popView.isShowing()){
            popView.dismiss();
        }
        if(grantResults == null || grantResults.length == 0){
            ToastUtil.show("");
            return;
        }
        switch (requestCode) {
            // Code 9 opens the album with request code 100 when granted. Code 17, when granted,
            // first requests storage permission and then starts the camera. Code 23 starts the
            // camera without checking grantResults. Every other code goes to the superclass.
            case 9:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AlbumHelper.openAlbum(this, 100);
                } else {
                    ToastUtil.show("");
                }
                break;
            case 17:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PermissionUtil.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                            cameraFile.getParentFile().mkdirs();
                            AlbumHelper.takePhoto(PublishSettingActivity.this, cameraFile);
                        }
                    });
                } else {
                    ToastUtil.show("");
                }
                break;
            case 23:
                cameraFile = new File(AlbumHelper.getCameraDir(), System.currentTimeMillis() + ".jpg");
                cameraFile.getParentFile().mkdirs();
                AlbumHelper.takePhoto(PublishSettingActivity.this, cameraFile);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Stores the name for jumpToTrailerSuccess and replaces any existing chip with one text chip.
     * Tapping the chip reopens the building search so the choice can be changed.
     */
    private void setBuildTag(String buildName) {
        this.buildName = buildName;
        relateBuildLayout.removeAllViews();
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.setMargins(ScreenUtil.dpToPx(this, 4), 0, 0, 0);

        TextView buildTV = new TextView(this);
        buildTV.setText(buildName);
        buildTV.setTextSize(13);
        buildTV.setPadding(ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2), ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2));
        buildTV.setGravity(Gravity.CENTER);
        buildTV.setTextColor(ContextCompat.getColor(this, R.color.standard_text_light_gray));
        buildTV.setBackground(ContextCompat.getDrawable(this, R.drawable.video_publish_setting_tag_bg));
        buildTV.setLayoutParams(textParams);
        relateBuildLayout.addView(buildTV);
        buildTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseBuildDialog.openChooseBuildDialog(getSupportFragmentManager(),"",getString(R.string.search_hint_content));
            }
        });
    }

    /**
     * Builds a chip with a close button and inserts it at BuildTagIndex. Tapping close removes the
     * chip's container, shows the add-building button again and removes the name and id from the
     * parallel lists.
     */
    private void addBuildTag(String buildName, String buildId) {
        RelativeLayout.LayoutParams close_params_tv;
        LinearLayout.LayoutParams content_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content_params.gravity = Gravity.CENTER_VERTICAL;

        RelativeLayout content = new RelativeLayout(this);
        content.setLayoutParams(content_params);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dpToPx(this, 22));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMargins(0, 0, ScreenUtil.dpToPx(this, 11), 0);

        TextView buildTV = new TextView(this);
        buildTV.setLayoutParams(params);
        buildTV.setText(buildName);
        buildTV.setTextSize(ScreenUtil.spToPx(this, 4));
        buildTV.setPadding(ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2), ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2));
        buildTV.setGravity(Gravity.CENTER);
        buildTV.setTextColor(ContextCompat.getColor(this, R.color.standard_text_light_gray));
        buildTV.setBackground(ContextCompat.getDrawable(this, R.drawable.video_publish_setting_tag_bg));
        content.addView(buildTV);

        RelativeLayout close = new RelativeLayout(this);
        close_params_tv = new RelativeLayout.LayoutParams(ScreenUtil.dpToPx(this, 14), ScreenUtil.dpToPx(this, 14));
        close_params_tv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        close_params_tv.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        close.setLayoutParams(close_params_tv);

        ImageView close_tv = new ImageView(this);

        RelativeLayout.LayoutParams close_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        close_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        close_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        close_tv.setImageResource(R.drawable.publish_setting_tag_close);
        close_tv.setLayoutParams(close_params);
        close.addView(close_tv);
        content.addView(close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relateBuildLayout.removeView((View) (v.getParent()));
                bindBuildTV.setVisibility(View.VISIBLE);
                BuildTagIndex--;
                buildSelectedList.remove(buildName);
                buildSelectedIdList.remove(buildId);
            }
        });

        relateBuildLayout.addView(content, BuildTagIndex++);
        // Posted so the scroll runs after layout, once the new chip's width is counted.
        scrollLabel.post(new Runnable() {
            @Override
            public void run() {
                // 控制标签的位置移动到最后
                scrollLabel.fullScroll(ScrollView.FOCUS_RIGHT);
            }
        });
    }

    /**
     * Replaces the label layout with one chip. Tapping it reopens the label dialog with the
     * current labels and the same "onlyOneClickable" rule as addLabelTag().
     */
    private void addLabelTag(String label) {
        RelateBuildLayout.removeAllViews();

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        textParams.setMargins(ScreenUtil.dpToPx(this, 4), 0, 0, 0);

        TextView buildTV = new TextView(this);
        buildTV.setText(label);
        buildTV.setTextSize(13);
        buildTV.setPadding(ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2), ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2));
        buildTV.setGravity(Gravity.CENTER);
        buildTV.setTextColor(ContextCompat.getColor(this, R.color.standard_text_light_gray));
        buildTV.setBackground(ContextCompat.getDrawable(this, R.drawable.video_publish_setting_tag_bg));
        buildTV.setLayoutParams(textParams);

        RelateBuildLayout.addView(buildTV);
        buildTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new LabelChooseDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("labelStatus", labels);
                if (!StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserTitle())) {
                    bundle.putSerializable("onlyOneClickable", true);
                }
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(),TAG);
            }
        });
    }

    /**
     * Opens this screen through ARouter at "/live/publish_setting". The building is optional, and
     * when given it is read back in initRelateLabels as EXTRA_BUILD.
     */
    public static void naviToPublishSetting(Context context, HomeSearchBuildingData data) {
        Postcard postcard = ARouter.getInstance().build("/live/publish_setting");
        if (data != null) {
            postcard.withSerializable(EXTRA_BUILD, data);
        }
        postcard.navigation(context);
    }
}
