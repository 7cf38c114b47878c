/*
 * Collects everything needed to upload one video (cover, title, a label, an optional related
 * building, agreement) and then starts VideoUploadingActivity with it. On each new intent,
 * onResume checks the login state once: a logged-in user goes through
 * createLivingRoomMgr.preCreate, whose outcome returns through the PreCreateView callbacks, while
 * others are sent to login, whose result arrives in onActivityResult. Both successful paths go
 * through checkPermission to initData, which reads the video from intent extras or from a shared
 * content URI, starts cover generation if needed and fetches the label list. Label and building
 * choices made in dialogs come back as RxEvents and are kept in list fields that publish validates
 * and forwards.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videopublish.request.LiveTagListRequest;
import com.sohu.focus.live.live.videopublish.upload.VideoUploadManager;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.live.videopublish.picker.VideoCoverCache;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.media.VideoPreviewer;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.search.model.OverSeaHouseData;
import com.sohu.focus.live.search.view.ChooseBuildDialog;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.LabelChoosePanel;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.CreateLivingRoomManager;
import com.sohu.focus.live.util.PermissionUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as the cover generator's listener (onGenerate) and as the view that the pre-create handler
 * reports to (onPreCreateSuccess, onPreCreateError, onContinuePublish).
 */
public class VideoPublishActivity extends FocusBaseFragmentActivity implements VideoCoverCache.OnGenerateListener, CreateLivingRoomManager.PreCreateView {
    /**
     * Request codes for startActivityForResult; onActivityResult compares requestCode against
     * these two values to route the result.
     */
    public static final int REQUEST_COVER_PATH = 17;
    public static final int REQUEST_LOGIN = 18;
    private static final String TAG = "VideoPublishActivity";

    @BindView(R.id.title)
    StandardTitle title;
    @BindView(R.id.video_publish_cover)
    ImageView coverIV;
    @BindView(R.id.video_title)
    EditText titleET;
    @BindView(R.id.video_publish_container)
    RelativeLayout container;
    @BindView(R.id.max_text)
    TextView countTV;
    @BindView(R.id.hint_label)
    TextView hintTV;
    @BindView(R.id.account_register_agree)
    CheckBox agreeCB;
    @BindView(R.id.relate_build_layout)
    LinearLayout relateBuildLayout;
    @BindView(R.id.relate_label_layout)
    LinearLayout relateLabelLayout;
    @BindView(R.id.scroll_label_container)
    HorizontalScrollView scrollLabel;
    @BindView(R.id.publish_add_build_tag)
    TextView buildTagTV;
    /**
     * Only set from the plain-extras branch of initData; publish forwards it unchanged as
     * "upload_success_event".
     */
    private boolean needEvent;
    /**
     * Created only when no cover path is known; onDestroy releases it if it exists.
     */
    private VideoCoverCache videoCoverGenerator;
    /**
     * publish refuses to continue while coverPath is empty, so an asynchronous cover generation
     * must finish first.
     */
    private String coverPath, videoDuration, videoPath;
    /**
     * Starts true and is set again by onNewIntent; onResume clears it after one check, so
     * returning from the cover chooser or the login screen does not rerun the login and pre-create
     * step.
     */
    protected boolean isNeedCheck = true;
    CreateLivingRoomManager createLivingRoomMgr = new CreateLivingRoomManager();
    /**
     * Created lazily in onResume and reused for later checks; onDestroy releases it and sets it to
     * null.
     */
    protected CreateLivingRoomManager.PreCreateHandler handler;
    private LabelChooseDialog dialog;
    /**
     * Insertion index into relateBuildLayout for chips made by addBuildTag(String, String); it is
     * incremented when a chip is added and decremented when its close icon is tapped.
     */
    private int BuildTagIndex = 0;

    /**
     * Full list of offered labels with their selection flags; the label dialog receives it as an
     * argument and sends back a replacement.
     */
    private ArrayList<LabelChoosePanel.LabelItemModel> labels = new ArrayList<>();
    /**
     * Rebuilt by refreshLabels and holding at most one id; publish requires it to be non-empty.
     */
    private ArrayList<String> labelSelectedIdList = new ArrayList<>();
    /**
     * Parallel to buildSelectedIdList; dispatchRxEvent keeps at most one entry in each.
     */
    private ArrayList<String> buildSelectedList = new ArrayList<>();
    private ArrayList<String> buildSelectedIdList = new ArrayList<>();

    /**
     * Default sent to the upload screen unless onGenerate replaces it with the generator's value.
     */
    private String videoType = "1";
    private String buildingType = "0"; //0为楼盘 2为海外房源

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_publish);
        // Must come after setContentView so the @BindView fields can find their views.
        ButterKnife.bind(this);
        title.applyDefaultStyle();
        // The title's extra button leads to the discard confirmation instead of closing directly.
        title.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {close();}
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once per intent: a logged-in user gets the pre-create check, anyone else is sent to
        // login with REQUEST_LOGIN.
        if (isNeedCheck) {
            if (AccountManager.INSTANCE.isLogin()) {
                // The progress dialog comes from the base class; it is made non-cancelable so the
                // user cannot dismiss it while the pre-create result is pending.
                progress.setCancelable(false);
                progress.setMessage("正在获取认证信息...");
                showProgress();
                if (handler == null) {
                    handler = new CreateLivingRoomManager.PreCreateHandler(this, this);
                }
                // The result comes back through onPreCreateSuccess, onPreCreateError or
                // onContinuePublish, and each one dismisses this progress dialog.
                createLivingRoomMgr.preCreate(handler);
            } else {
                AccountManager.INSTANCE.startLogin(this, REQUEST_LOGIN);
            }
        }
        // Cleared in every branch; after a login result, onActivityResult continues the flow
        // itself.
        isNeedCheck = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later initData reads the new extras, and re-arms
        // the check for the next onResume.
        setIntent(intent);
        isNeedCheck = true;
    }

    /**
     * Resolves a video shared by another app through EXTRA_STREAM into a file path, a formatted
     * duration and any cached cover. It returns false after a toast on every failure; on true,
     * videoPath and videoDuration are set and coverPath may be null.
     */
    private boolean initSysSendData() {
        Uri uri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        Cursor cursor = null;
        try {
            String[] thumbCloums = {MediaStore.Video.Media.DATA};
            final ContentResolver resolver = getContentResolver();
            // Asks only for the DATA column, which holds the file path. A null cursor makes
            // moveToNext throw, and the catch turns that into the not-exists toast.
            cursor = resolver.query(uri, thumbCloums, null, null, null);
            // Only the first row is read; an empty cursor leaves videoPath unchanged, and the
            // empty check below then rejects it.
            if (cursor.moveToNext()) {
                videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            }
        } catch (Exception e) {
            ToastUtil.show(getString(R.string.video_not_exists));
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (StringUtils.isEmpty(videoPath)) {
            ToastUtil.show(getString(R.string.video_not_exists));
            return false;
        }

        final File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            ToastUtil.show(getString(R.string.video_not_exists));
            return false;
        }

        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoFile.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string and is parsed with 0 as the fallback.
            // It is then divided down to whole seconds, so "65300" becomes 65 before it is
            // formatted.
            videoDuration = TimeUtils.formatDuration(NumberUtils.parseLong(duration, 0) / 1000);
        } catch (Exception e) {
            Logger.getInstance().error(TAG, Log.getStackTraceString(e));
            ToastUtil.show(getString(R.string.video_get_frame_error));
            return false;
        } finally {
            // Release has its own try so that an error while releasing cannot override the result
            // already chosen above.
            try {
                retriever.release();
            } catch (Exception e) {
                // do nothing
            }
        }
        // The cover cache is keyed by absolute path; a miss leaves coverPath null, and initData
        // then generates a cover.
        coverPath = VideoCoverCache.getCoverPathMap().get(videoFile.getAbsolutePath());
        return true;
    }


    // 权限
    private void checkPermission() {
        // Granting reading rights leads to initData. onRequestPermissionsResult handles request
        // code 9 the same way and finishes on denial, while the onDenied path here only shows a
        // toast.
        PermissionUtil.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                initData();
            }

            @Override
            public void onDenied() {
                ToastUtil.show("获取SD卡读取权限失败，请授予权限后重试");
            }
        });
    }

    private void initData() {
        // A missing or non-SEND action means the launching screen passed path, cover, duration and
        // event flag as extras. ACTION_SEND goes through initSysSendData, and when that fails,
        // setup stops here with nothing filled in.
        if (getIntent() == null || !Intent.ACTION_SEND.equals(StringUtils.nullToEmpty(getIntent().getAction()))) {
            videoPath = getIntent().getStringExtra("video_path");
            coverPath = getIntent().getStringExtra("video_cover_path");
            videoDuration = getIntent().getStringExtra("video_duration");
            needEvent = getIntent().getBooleanExtra("upload_success_event", false);
        } else {
            if (!initSysSendData()) {
                return;
            }
        }

        // The agreement box starts checked; publish still checks it in case the user unticks it.
        agreeCB.setChecked(true);
        // Without a cover, generation starts at position 0 and finishes in onGenerate; an existing
        // cover path is loaded directly, with a placeholder used while loading and on error.
        if (StringUtils.isEmpty(coverPath)) {
            videoCoverGenerator = new VideoCoverCache(this);
            videoCoverGenerator.generate(videoPath, 0);
        } else {
            Glide.with(this).load(new File(coverPath)).placeholder(R.drawable.icon_placeholder_373_373)
                    .error(R.drawable.icon_placeholder_373_373)
                    .into(coverIV);
        }
        // Fetched on every initData call; handleLabels clears labels before refilling it, so
        // repeated calls do not duplicate entries.
        getLabelList();
        // The counter shows the current length over 20 after each edit, so five typed characters
        // show "5/20".
        titleET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                countTV.setText(count + "/20");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                countTV.setText(s.length() + "/20");
            }
        });

        // Tapping empty space in the container hides the soft keyboard.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
    }


    private void getLabelList() {
        LiveTagListRequest request = new LiveTagListRequest();
        // The tag lets onDestroy cancel this request if it is still pending.
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<LiveTagListModel>() {
            @Override
            public void onSuccess(LiveTagListModel liveTagListModel, String json) {
                handleLabels(liveTagListModel, json);
            }

            @Override
            public void onError(LiveTagListModel liveTagListModel, String json) {
                showErrorMsg(liveTagListModel, json);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger.getInstance().error(throwable.toString());
            }

            public void showErrorMsg(LiveTagListModel liveTagListModel, String json) {
                // The error toast shows the message carried by the response model.
                ToastUtil.show(liveTagListModel.getMsg());
            }

            public void handleLabels(LiveTagListModel tagListModel, String s) {
                if (tagListModel == null) {
                    return;
                }
                // A label whose name equals the saved preference starts out selected. Labels named
                // "其他" are never offered. Items are appended to labels, which is cleared
                // first.
                String vodLabel = PreferenceHelper.getInstance().getString("preference_video_label", "");
                labels.clear();
                for (LiveTagListModel.DataBean dataBean : tagListModel.getData()) {
                    LabelChoosePanel.LabelItemModel itemModel = new LabelChoosePanel.LabelItemModel();
                    itemModel.setName(dataBean.getName());
                    itemModel.setId(dataBean.getId());
                    if (itemModel.getName().equals(vodLabel)) {
                        itemModel.setSelected(true);
                    } else {
                        itemModel.setSelected(false);
                    }
                    if (itemModel.getName().equals("其他")) {
                        continue;
                    }
                    labels.add(itemModel);
                }
                // Rebuilds the label chip and the selected id from the refreshed list, which gives
                // the preselected label from the preference.
                refreshLabels(labels);
            }
        });
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        // The label dialog reports its result under "labelStatus"; the returned list replaces
        // labels, so the next dialog opens with these selections.
        if (event.getTag().equals("choose_label_done")) {
            if(event.getEvents().get("labelStatus") != null) {
                labels = (ArrayList<LabelChoosePanel.LabelItemModel>) event.getEvents().get("labelStatus");
                refreshLabels(labels);

                // Stores the name of each selected label in turn, so with several selected the
                // last one is what handleLabels preselects next time.
                for (LabelChoosePanel.LabelItemModel model: labels) {
                    if (model.isSelected()) {
                        PreferenceHelper.getInstance().putString("preference_video_label", model.getName());
                    }
                }
            }
        }
        // Building choices arrive in one of two shapes: a project supplies its name and id, and an
        // overseas listing supplies its MLS number as both.
        if (event.getTag().equals("search_for_build_data")) {
            String buildName = "";
            String buildId = "";
            if (event.getEvents().get("search_for_build_data") instanceof HomeSearchBuildingData) {
                buildName = ((HomeSearchBuildingData)event.getEvents().get("search_for_build_data")).getProjName();
                buildId = ((HomeSearchBuildingData)event.getEvents().get("search_for_build_data")).getProjId();
                // buildingType is set by the type check alone, even if the name or id below turns
                // out to be empty.
                buildingType = "0";
            } else if (event.getEvents().get("search_for_build_data") instanceof OverSeaHouseData) {
                buildName = ((OverSeaHouseData)event.getEvents().get("search_for_build_data")).getMlsNumber();
                buildId = ((OverSeaHouseData)event.getEvents().get("search_for_build_data")).getMlsNumber();
                buildingType = "2";
            }

            // Only a complete name and id pair replaces the single selection and redraws the
            // building chip.
            if (StringUtils.isNotEmpty(buildName) && StringUtils.isNotEmpty(buildId)) {
                buildSelectedList.clear();
                buildSelectedIdList.clear();
                buildSelectedList.add(buildName);
                buildSelectedIdList.add(buildId);
                setBuildTag(buildName);
            }
        }
    }

    @OnClick(R.id.publish_add_build_tag)
    void addBuildTag() {
        // The chosen building comes back as a "search_for_build_data" event in dispatchRxEvent.
        ChooseBuildDialog.openChooseBuildDialog(getSupportFragmentManager(),
                "", getString(R.string.search_hint_content));

    }

    @OnClick(R.id.publish_add_label_tag)
    void addLabelTag() {
        // The dialog receives the current labels; users whose title is empty also get
        // "onlyOneClickable" set to true.
        dialog = new LabelChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelStatus", labels);
        if (!StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserTitle())) {
            bundle.putSerializable("onlyOneClickable", true);
        }
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), TAG);
    }

    @OnClick(R.id.btn_video_preview)
    void previewVideo() {
        VideoPreviewer.getInstance().preview(this, videoPath);
    }

    void close() {
        // Asks for confirmation: the right button goes to the main screen and finishes this one,
        // and the left button only closes the dialog.
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.confirmCancelUpload))
                .setLeftText("否")
                .setRightText("是")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        MainActivity.naviToMain(VideoPublishActivity.this, null);
                        // Guards against calling finish on an activity that is already finishing.
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                })
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setCancelable2(false)
                .build().show(getSupportFragmentManager(), "cancelUpload");
    }

    @OnClick(R.id.video_publish_edit_cover)
    void editCover() {
        // The chooser's result arrives in onActivityResult under REQUEST_COVER_PATH, with the path
        // in the "cover" extra.
        Intent intent = new Intent();
        intent.putExtra("video_path", videoPath);
        intent.setClass(this, ChooseCoverActivity.class);
        startActivityForResult(intent, REQUEST_COVER_PATH);
    }

    @OnClick(R.id.account_register_agreement)
    void showAgreement() {
        Intent intent = new Intent();
        intent.putExtra("web_url", AppUrls.getUploadProtocolUrl());
        intent.setClass(this, UploadProtocolWebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Checks run in order and the first failure stops with a toast: empty title, title under 4
     * characters (so "abc" fails), no label, unchecked agreement, cover not ready.
     */
    @OnClick(R.id.upload_video_btn)
    void publish() {
        Intent intent = new Intent();
        if (titleET.getText().toString().equals("")) {
            ToastUtil.show(getString(R.string.video_publish_write_title));
            return;
        }

        if (titleET.getText().toString().length() < 4) {
            ToastUtil.show(getString(R.string.video_publish_min_text));
            return;
        }
        if (labelSelectedIdList.size() < 1) {
            ToastUtil.show("请选择标签");
            return;
        }
        if (!agreeCB.isChecked()) {
            ToastUtil.show("请同意上传视频协议");
            return;
        }
        if (StringUtils.isEmpty(coverPath)) {
            ToastUtil.show("封面正在生成，请稍后");
            return;
        }
        // The prepared path overwrites videoPath, so a second publish from this screen starts from
        // the prepared path.
        videoPath = VideoUploadManager.prepareVideoPath(videoPath);
        intent.putExtra("video_upload_title", titleET.getText().toString());
        intent.putExtra("video_cover_path", coverPath);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("video_duration", videoDuration);
        intent.putExtra("video_type", videoType);
        intent.putExtra("building_type", buildingType);
        intent.putExtra("upload_success_event", needEvent);
        // Building names, label ids and building ids go out as string-list extras, and this screen
        // stays open underneath the upload screen.
        intent.putStringArrayListExtra("video_upload_build_tags", buildSelectedList);
        intent.putStringArrayListExtra("video_upload_label_ids", labelSelectedIdList);
        intent.putStringArrayListExtra("video_upload_label_tags", buildSelectedIdList);
        intent.setClass(this, VideoUploadingActivity.class);
        startActivity(intent);
    }

    /**
     * Replaces any existing building chip with a single text chip; tapping the chip reopens the
     * building search dialog to change the choice.
     */
    private void setBuildTag(String buildName) {
        relateBuildLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(ScreenUtil.dpToPx(this, 4), 0,0,0);

        TextView textView = new TextView(this);
        textView.setText(buildName);
        textView.setTextSize(13f);
        textView.setPadding(ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2),
                ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this, R.color.standard_red));
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.ui_framework_label_tag_bg));
        textView.setLayoutParams(layoutParams);
        relateBuildLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseBuildDialog.openChooseBuildDialog(getSupportFragmentManager(),
                        "", getString(R.string.search_hint_content));
            }
        });

    }

    /**
     * Builds a removable chip: a label text plus a 14dp close area pinned top-right, inserted at
     * BuildTagIndex. The name and id captured here are the values removed from the selection lists
     * on close.
     */
    private void addBuildTag(String buildName, String buildId) {

        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        RelativeLayout rlLabelContainer = new RelativeLayout(this);
        rlLabelContainer.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams rLayoutParams0 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtil.dpToPx(this, 22));
        rLayoutParams0.addRule(RelativeLayout.CENTER_IN_PARENT);
        rLayoutParams0.setMargins(0, 0, ScreenUtil.dpToPx(this, 11), 0);

        TextView textView = new TextView(this);
        textView.setLayoutParams(rLayoutParams0);
        textView.setText(buildName);
        textView.setTextSize(ScreenUtil.spToPx(this, 4));
        textView.setPadding(ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2),
                ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this, R.color.standard_red));
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.ui_framework_label_tag_bg));
        rlLabelContainer.addView(textView);

        RelativeLayout rlCloseContainer = new RelativeLayout(this);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtil.dpToPx(this, 14),
                ScreenUtil.dpToPx(this, 14));
        rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlCloseContainer.setLayoutParams(rlLayoutParams);

        ImageView imageViewClose = new ImageView(this);
        RelativeLayout.LayoutParams LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //相对父控件布局，是否第一行显示，是否右对齐
        LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageViewClose.setImageResource(R.drawable.video_publish_label_ico);
        imageViewClose.setLayoutParams(LayoutParams);
        rlCloseContainer.addView(imageViewClose);
        rlLabelContainer.addView(rlCloseContainer);

        rlCloseContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked view is the close container, so its parent is the whole chip that
                // gets removed.
                relateBuildLayout.removeView((View) view.getParent());
                buildTagTV.setVisibility(View.VISIBLE);
                BuildTagIndex--;
                buildSelectedList.remove(buildName);
                buildSelectedIdList.remove(buildId);
            }
        });
        relateBuildLayout.addView(rlLabelContainer, BuildTagIndex++);
        // Posted so that the scroll happens after the new chip has been laid out and the scroll
        // range includes it.
        scrollLabel.post(new Runnable() {
            @Override
            public void run() {
                scrollLabel.fullScroll(HorizontalScrollView.FOCUS_RIGHT);//滚动到底
            }
        });
    }

    /**
     * Shows exactly one label chip, and tapping it reopens the label dialog with the same
     * arguments as addLabelTag().
     */
    private void addLabelTag(String labelName) {
        relateLabelLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.setMargins(ScreenUtil.dpToPx(this, 4), 0,0,0);

        TextView textView = new TextView(this);
        textView.setText(labelName);
        textView.setTextSize(13f);
        textView.setPadding(ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2),
                ScreenUtil.dpToPx(this, 5), ScreenUtil.dpToPx(this, 2));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(this, R.color.standard_red));
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.ui_framework_label_tag_bg));
        textView.setLayoutParams(layoutParams);
        relateLabelLayout.addView(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new LabelChooseDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("labelStatus", labels);
                if (!StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserTitle())) {
                    bundle.putSerializable("onlyOneClickable", true);
                }
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), TAG);
            }
        });

    }

    /**
     * Each selected item clears the chip row and the id list before adding its own, so only the
     * last selected label remains: with A and C selected, the result is chip C and C's id alone.
     * The parameter shadows the field of the same name.
     */
    private void refreshLabels(ArrayList<LabelChoosePanel.LabelItemModel> labels) {
        relateLabelLayout.removeAllViews();
        labelSelectedIdList.clear();
        for (LabelChoosePanel.LabelItemModel model: labels) {
            if (model.isSelected()) {
                relateLabelLayout.removeAllViews();
                labelSelectedIdList.clear();
                addLabelTag(model.getName());
                // Ids are stored as strings because they are forwarded with
                // putStringArrayListExtra.
                labelSelectedIdList.add(String.valueOf(model.getId()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled cover chooser keeps the current cover; an accepted result replaces coverPath
        // and reloads the image.
        if (requestCode == REQUEST_COVER_PATH) {
            if (resultCode == RESULT_OK) {
                coverPath = data.getStringExtra("cover");
                Glide.with(this).load(new File(coverPath)).placeholder(R.drawable.icon_placeholder_373_373)
                        .error(R.drawable.icon_placeholder_373_373)
                        .into(coverIV);
            }
        }

        // This result arrives before the following onResume, where isNeedCheck is already false. A
        // successful login therefore goes straight to the permission step without pre-create, and
        // a cancelled one closes the screen.
        if(requestCode == REQUEST_LOGIN){
            if(resultCode != RESULT_OK){
                finish();
            }else {
                checkPermission();
            }
        }
    }

    @Override
    public void onGenerate(String coverPath, String videoType) {
        if (StringUtils.isEmpty(coverPath)) {
            ToastUtil.show(getString(R.string.video_get_frame_error));
            finish();
            return;
        }
        this.coverPath = coverPath;
        this.videoType = videoType;
        Glide.with(this).load(new File(this.coverPath)).placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373).into(coverIV);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array ends the screen with the same advice to grant the permission in
        // settings.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取SD卡读取权限失败，请前往设置");
            finish();
            return;
        }

        switch (requestCode) {
            // Request code 9 continues to initData when granted and closes the screen when denied;
            // other codes go to the base class.
            case 9:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initData();
                } else {
                    ToastUtil.show("获取SD卡读取权限失败，请前往设置");
                    finish();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onPreCreateSuccess() {
        // The pre-create check passed, so setup continues with the storage permission and then
        // initData.
        dismissProgress();
        checkPermission();
    }

    @Override
    public void onPreCreateError() {
        // A failed pre-create closes the screen without loading any video data.
        dismissProgress();
        finish();
    }

    @Override
    public void onContinuePublish() {
        // Also closes the screen once the progress dialog is dismissed.
        dismissProgress();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the label request tagged in getLabelList, then releases the cover generator and
        // the pre-create handler, if they exist.
        RequestManager.getInstance().cancel(TAG);
        if (videoCoverGenerator != null) {
            videoCoverGenerator.release();
        }

        if (handler != null) {
            handler.release();
            handler = null;
        }
    }
}
