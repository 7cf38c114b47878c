/*
 * Drives a screen for editing a recorded live-room video: trimming it with a two-thumb seek bar,
 * renaming it, and choosing a linked building and a tag or type, then sending the result to the
 * server. onCreate reads a mode and a room id from the Intent, initView sets up the mode-specific
 * texts and a Tencent VOD player, and initData starts the network requests that fill mParams,
 * mLabels, the duration and the play source. Seek bar callbacks, the play and pause buttons and
 * the dialogs then update the mCur* fields and mParams. confirm either sends a multipart modify
 * request (modify mode) or submits mParams for review (the other two modes). All trim and play
 * positions are held in whole seconds, while mVideoDuration is in milliseconds.
 */
package com.sohu.focus.live.live.videoedit.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videoedit.request.TagListRequest;
import com.sohu.focus.live.live.videoedit.request.VideoModifyRequest;
import com.sohu.focus.live.live.videoedit.request.VideoStatusRequest;
import com.sohu.focus.live.live.videoedit.request.VideoSubmitRequest;
import com.sohu.focus.live.live.videoedit.model.VideoStatusModel;
import com.sohu.focus.live.live.videoedit.model.VideoTagModel;
import com.sohu.focus.live.live.videopublish.request.LiveTagListRequest;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.search.model.OverSeaHouseData;
import com.sohu.focus.live.search.view.ChooseBuildDialog;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.widget.DoubleSeekBar;
import com.sohu.focus.live.widget.LabelDialog;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Receives seek bar drag callbacks and label dialog results directly, so both widgets write into
 * this activity's fields.
 */
public class EditVideoActivity extends FocusBaseFragmentActivity implements DoubleSeekBar.OnSeekBarChangeListener, LabelDialog.LabelSelectListener {

    /**
     * Modify edits an existing video in place; the other two modes submit the trimmed clip for
     * review and only differ in the button text.
     */
    public static final int VIDEO_MODE_MODIFY = 0;
    public static final int VIDEO_MODE_JINGXUAN = 1;
    public static final int VIDEO_MODE_RECOMMIT = 2;

    /**
     * Intent extra keys that editVideo writes and onCreate reads.
     */
    public static final String EDIT_VIDEO_MODE = "edit_video_mode";
    public static final String VIDEO_ID = "video_id";

    @BindView(R.id.edit_video_name)
    EditText videoName;
    @BindView(R.id.edit_video_seek)
    DoubleSeekBar doubleSeekBar;
    @BindView(R.id.edit_video_hint)
    TextView hint;
    @BindView(R.id.edit_video_done)
    TextView done;
    @BindView(R.id.edit_video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.edit_video_play)
    ImageView play;
    @BindView(R.id.edit_video_pause)
    ImageView pause;
    @BindView(R.id.edit_video_build_name)
    TextView buildName;
    @BindView(R.id.edit_video_tag_left)
    TextView tagType;
    @BindView(R.id.edit_video_tag_name)
    TextView tagName;

    private String mVideoSource;
    private TXVodPlayer mVodPlayer;
    private long mVideoDuration;
    private String mLiveRoomId;
    /**
     * Label choices for the dialog, filled from whichever tag list request matches the mode; it
     * stays empty until that request succeeds, and chooseLabel refuses to open while it is empty.
     */
    private List<LabelDialog.LabelModel> mLabels = new ArrayList<>();
    /**
     * Lets the listener pause playback only on the first 2003 event after startPlay, so later
     * events of that code are ignored.
     */
    private boolean mFirst = true;
    /**
     * Tag id loaded from the room detail, or -10 while none is known; it lets the tag list
     * callback mark the right label if the tag list arrives after the room detail.
     */
    private int mSelectedLabelId = -10;
    private boolean mIsPlaying;
    /**
     * Play, trim and resume positions, all in seconds: start and stop bound the trim range, play
     * follows player progress, and pause is where playback resumes.
     */
    private int mCurPlayTime;
    private int mCurStartTime;
    private int mCurStopTime;
    private int mCurPauseTime;
    private int mMode;
    /**
     * Holds the server values loaded for the room plus the user's edits; confirm reads it to build
     * the outgoing request.
     */
    private EditParams mParams;
    /**
     * Status code from the video status request; confirm blocks a modify while it equals the
     * cutting or transforming constant.
     */
    private int mVideoStatus;
    private ControlHandler mHandler;
    /**
     * Building picked through the search dialog and its type (0 or 2, as set in dispatchRxEvent);
     * blank until the user picks one.
     */
    private String curBuildId;
    private int curBuildType;

    /**
     * Message code the handler uses to hide the play and pause buttons after a delay.
     */
    private static final int MSG_HIDE_CONTROL = 0x0a;
    private static final int VIDEO_STATUS_NOT_CUT = 0x0;//未裁剪
    private static final int VIDEO_STATUS_CUTTING = 0x1;//裁剪中
    private static final int VIDEO_STATUS_TRANSFORMING = 0x2;//转码中
    private static final String TAG = EditVideoActivity.class.getSimpleName();

    /**
     * Starts this screen in the given mode for the given room id; onCreate falls back to modify
     * mode when the mode extra is missing.
     */
    public static void editVideo(Context context, int mode, String id) {
        Intent intent = new Intent();
        intent.setClass(context, EditVideoActivity.class);
        intent.putExtra(EDIT_VIDEO_MODE, mode);
        intent.putExtra(VIDEO_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        // keep the seek bar below the status bar when the layout is drawn behind it
        if (NotchHelper.getNotchType(this) != -1 && new StatusBarTinter(this).setStatusBarColor(R.color.white) == 512) {
            int height = ScreenUtil.getStatusBarHeight(this);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) doubleSeekBar.getLayoutParams();
            layoutParams.topMargin = height;
            doubleSeekBar.setLayoutParams(layoutParams);
        }
        // The room id is sent as the id in every request this screen makes, so a missing extra
        // leaves all of them without an id.
        mMode = getIntent().getIntExtra(EDIT_VIDEO_MODE, VIDEO_MODE_MODIFY);
        mLiveRoomId = getIntent().getStringExtra(VIDEO_ID);
        // The handler holds only a weak reference, so a pending hide message does not keep a
        // finished activity alive.
        mHandler = new ControlHandler(this);
        initView();
        initData();
    }

    /**
     * Resumes the video view and moves the player back to the last pause point, in seconds.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
        // mVodPlayer is created in initView during onCreate, so it exists by the time onResume
        // runs.
        mVodPlayer.seek(mCurPauseTime);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing through pausePlay also saves the current position into mCurPauseTime, which
        // onResume seeks back to.
        if (mIsPlaying) pausePlay();
        videoView.onPause();
    }

    /**
     * Stops playback and releases the video view after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVodPlayer.stopPlay(true);
        videoView.onDestroy();
    }

    /**
     * Handles the bus event sent back by the building search dialog, whose payload may be a
     * domestic or an overseas listing.
     */
    @Override
    protected void dispatchRxEvent(RxEvent rxEvent) {
        super.dispatchRxEvent(rxEvent);
        if (rxEvent.getTag().equals("search_for_build_data")) {
            if (rxEvent.getEvents().get("search_for_build_data") instanceof HomeSearchBuildingData) {
                buildName.setText(((HomeSearchBuildingData) rxEvent.getEvents().get("search_for_build_data")).getProjName());
                curBuildId = ((HomeSearchBuildingData) rxEvent.getEvents().get("search_for_build_data")).getProjId();
                // Domestic projects are recorded with type 0 and their project id.
                curBuildType = 0;
            } else if (rxEvent.getEvents().get("search_for_build_data") instanceof OverSeaHouseData) {
                buildName.setText(((OverSeaHouseData) rxEvent.getEvents().get("search_for_build_data")).getMlsNumber());
                curBuildId = ((OverSeaHouseData) rxEvent.getEvents().get("search_for_build_data")).getMlsNumber();
                // Overseas listings are recorded with type 2, and their listing number is used as
                // both the shown name and the id.
                curBuildType = 2;
            }
        }
    }

    /**
     * Sets the button and label texts for the mode, registers this activity as the seek bar
     * listener, and ties a new VOD player to the video view.
     */
    void initView() {
        if (mMode == VIDEO_MODE_MODIFY) {
            done.setText("确认修改");
            tagType.setText("修改标签");
            hint.setText("拖拽两侧滑块选择裁剪区域");
        } else if (mMode == VIDEO_MODE_JINGXUAN) {
            done.setText("提交审核");
            tagType.setText("添加类型");
        } else {
            done.setText("重新提交");
            tagType.setText("添加类型");
        }
        doubleSeekBar.setOnSeekBarChangeListener(this);
        mVodPlayer = new TXVodPlayer(this);
        mVodPlayer.setPlayerView(videoView);
        mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                // hold on the first loaded frame until the user presses play
                if (i == 2003 && mFirst) {
                    txVodPlayer.pause();
                    mIsPlaying = false;
                    mFirst = false;
                    return;
                }
                // Once playback reaches the trim end, the player is paused and the play state,
                // seek bar progress and resume point all go back to the trim start, so the next
                // play begins at the start of the selected range.
                if (mCurPlayTime >= mCurStopTime) {
                    txVodPlayer.pause();
                    doubleSeekBar.resetProgressPoint();
                    mCurPauseTime = mCurStartTime;
                    mCurPlayTime = mCurStartTime;
                    mIsPlaying = false;
                    play.setVisibility(View.VISIBLE);
                    pause.setVisibility(View.GONE);
                }
                // Progress is tracked only while playing; the bar proportion is seconds over the
                // duration in seconds, for example 30 s of a 120000 ms video gives 30 / 120 =
                // 0.25.
                if (mIsPlaying && bundle.containsKey("EVT_PLAY_PROGRESS")) {
                    mCurPlayTime = bundle.getInt("EVT_PLAY_PROGRESS");
                    doubleSeekBar.setProgressProportion((float) mCurPlayTime / (mVideoDuration / 1000));
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
    }

    /**
     * Sends up to three requests, for the tag list, the room detail and, in modify mode, the video
     * status; their callbacks may arrive in any order and each fills part of mParams.
     */
    void initData() {
        mParams = new EditParams();
        mParams.buildingIds = new ArrayList<>();
        mParams.tagIds = new ArrayList<>();
        // Modify mode loads the live tag list, while the other modes load the video type list;
        // both are turned into unselected LabelModel entries.
        if (mMode == VIDEO_MODE_MODIFY) {
            LiveTagListRequest tagListRequest = new LiveTagListRequest();
            tagListRequest.setTag(TAG);
            RequestManager.getInstance().execute(tagListRequest, new HttpCallback<LiveTagListModel>() {
                @Override
                public void onSuccess(LiveTagListModel liveTagListModel, String s) {
                    if (liveTagListModel == null) return;
                    if (StringUtils.isNotEmpty(liveTagListModel.getData())) {
                        for (LiveTagListModel.DataBean dataBean : liveTagListModel.getData()) {
                            LabelDialog.LabelModel labelModel = new LabelDialog.LabelModel();
                            labelModel.setSelected(false);
                            labelModel.setName(dataBean.getName());
                            labelModel.setId(dataBean.getId());
                            mLabels.add(labelModel);
                        }
                        // Handles the case where the room detail has already arrived and set
                        // mSelectedLabelId before this list came back.
                        if (mSelectedLabelId != -10) {
                            for (LabelDialog.LabelModel label : mLabels) {
                                if (label.getId() == mSelectedLabelId) label.setSelected(true);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onFailed(LiveTagListModel liveTagListModel, String s) {
                    if (liveTagListModel != null) ToastUtil.show(liveTagListModel.getMsg());
                }
            });
        } else {
            // For the submit modes no label is preselected, so entries are only added.
            TagListRequest tagListRequest = new TagListRequest();
            tagListRequest.setTag(TAG);
            RequestManager.getInstance().execute(tagListRequest, new HttpCallback<VideoTagModel>() {
                @Override
                public void onSuccess(VideoTagModel videoTagModel, String s) {
                    if (videoTagModel != null && StringUtils.isNotEmpty(videoTagModel.getData())) {
                        for (VideoTagModel.DataBean dataBean : videoTagModel.getData()) {
                            LabelDialog.LabelModel labelModel = new LabelDialog.LabelModel();
                            labelModel.setSelected(false);
                            labelModel.setName(dataBean.getName());
                            labelModel.setId(dataBean.getId());
                            mLabels.add(labelModel);
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.getInstance().error(throwable);
                }

                @Override
                public void onFailed(VideoTagModel videoTagModel, String s) {
                    if (videoTagModel != null) ToastUtil.show(videoTagModel.getMsg());
                }
            });
        }

        // The room detail gives the title, cover, city, duration, play source, linked building and
        // current tag.
        Map<String, String> params = new HashMap<>();
        params.put("id", mLiveRoomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(params);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel roomModel, String s) {
                if (roomModel == null || roomModel.getData() == null)
                    return;
                // These copies of the loaded title and building are the baseline that
                // titleChanged, buildIdChanged and typeChanged compare against.
                mParams.imageUrl = roomModel.getData().getLiveroom().getImageUrl();
                mParams.title = roomModel.getData().getLiveroom().getTitle();
                mParams.cityId = roomModel.getData().getLiveroom().getCityId();
                mParams.roomId = mLiveRoomId;
                // The server duration is in seconds; it is kept in milliseconds for the seek bar,
                // for example 120 becomes 120000.
                mVideoDuration = roomModel.getData().getLiveroom().getDuration() * 1000l;
                doubleSeekBar.setVideoDuration(mVideoDuration);
                // The trim end starts at the full length in seconds, so an untouched range covers
                // the whole video.
                mCurStopTime = (int) roomModel.getData().getLiveroom().getDuration();
                videoName.setText(roomModel.getData().getLiveroom().getTitle());
                // Puts the cursor after the last character of the loaded title.
                videoName.setSelection(roomModel.getData().getLiveroom().getTitle().length());
                // Only the first history HLS URL is played; without one the player is never
                // started.
                if (StringUtils.isNotEmpty(roomModel.getData().getLiveroom().getHistoryHlsUrls())) {
                    mVideoSource = roomModel.getData().getLiveroom().getHistoryHlsUrls().get(0);
                    // Render mode 0 is chosen when the room type string is "2" and 1 otherwise.
                    if (roomModel.getData().getLiveroom().getType().equals("2")) mVodPlayer.setRenderMode(0);
                    else mVodPlayer.setRenderMode(1);
                    mVodPlayer.startPlay(mVideoSource);
                }
                // If both a domestic building and an overseas listing are present, both ids are
                // added, and the overseas one sets the type to 2 and the shown name last.
                if (StringUtils.isNotEmpty(roomModel.getData().getLiveroom().getBuildings())) {
                    mParams.buildingIds.add(roomModel.getData().getLiveroom().getBuildings().get(0).getPid());
                    mParams.buildingType = 0;
                    buildName.setText(roomModel.getData().getLiveroom().getBuildings().get(0).getProjName());
                }
                if (StringUtils.isNotEmpty(roomModel.getData().getLiveroom().getOverseaHouse())) {
                    mParams.buildingIds.add(roomModel.getData().getLiveroom().getOverseaHouse().get(0).getOverseaMlsNumber());
                    mParams.buildingType = 2;
                    buildName.setText(roomModel.getData().getLiveroom().getOverseaHouse().get(0).getOverseaMlsNumber());
                }
                // Only modify mode preselects the room's first tag, shows its name, and stores it
                // in tagIds.
                if (mMode == VIDEO_MODE_MODIFY && StringUtils.isNotEmpty(roomModel.getData().getLiveroom().getTags())) {
                    int tagId = roomModel.getData().getLiveroom().getTags().get(0).getId();
                    tagName.setText(roomModel.getData().getLiveroom().getTags().get(0).getName());
                    mParams.tagIds.add(tagId);
                    mSelectedLabelId = tagId;
                    // Marks the tag here in case the tag list arrived first; if it has not arrived
                    // yet, mSelectedLabelId covers it later.
                    if (mLabels.size() > 0) {
                        for (LabelDialog.LabelModel labelModel : mLabels) {
                            if (labelModel.getId() == tagId) labelModel.setSelected(true);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.getInstance().error(throwable);
                ToastUtil.show("请稍后重试");
                finish();
            }

            @Override
            public void onFailed(RoomModel roomModel, String s) {
                if (roomModel != null) ToastUtil.show(roomModel.getMsg());
                finish();
            }
        });

        // The file id and status are only needed to build a modify request, so they are fetched
        // only in modify mode.
        if (mMode == VIDEO_MODE_MODIFY) {
            VideoStatusRequest request1 = new VideoStatusRequest(mLiveRoomId);
            RequestManager.getInstance().execute(request1, new HttpCallback<VideoStatusModel>() {
                @Override
                public void onSuccess(VideoStatusModel videoStatusModel, String s) {
                    if (videoStatusModel == null || videoStatusModel.getData() == null) return;
                    mParams.fileId = videoStatusModel.getData().getFileId();
                    // confirm checks for a null fileId, so a modify is refused until this response
                    // has arrived.
                    mVideoStatus = videoStatusModel.getData().getStatus();
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onFailed(VideoStatusModel videoStatusModel, String s) {
                    if (videoStatusModel != null) ToastUtil.show(videoStatusModel.getMsg());
                }
            });
        }
    }

    /**
     * Hides both buttons; the handler calls it three seconds after the last tap on the video.
     */
    void hideControl() {
        play.setVisibility(View.GONE);
        pause.setVisibility(View.GONE);
    }

    @OnClick(R.id.edit_video_tag)
    void chooseLabel() {
        // Shows a retry toast while the label list is still empty, so the dialog never opens with
        // no choices.
        if (StringUtils.isEmpty(mLabels)) {
            ToastUtil.show("请稍后重试");
            return;
        }
        LabelDialog labelDialog = new LabelDialog.Builder()
                .setLeftTitle(mMode == VIDEO_MODE_MODIFY ? "修改标签" : "添加类型")
                .setLabels(mLabels)
                .build();
        labelDialog.setOnLabelListener(this);
        labelDialog.show(getSupportFragmentManager(), TAG);
    }

    /**
     * Checks the title first in every mode, then branches into the modify flow or the submit flow.
     */
    @OnClick(R.id.edit_video_done)
    void confirm() {
        // Counts UTF-16 chars, so a title of three characters or fewer is rejected in every mode.
        if (videoName.getText().toString().length() < 4) {
            ToastUtil.show("标题不能少于4个字符");
            return;
        }
        if (mMode == VIDEO_MODE_MODIFY) {
            MobclickAgent.onEvent(this, "xiugaishipin_querenxiugai_click");
            // A video still being cut or transcoded on the server cannot be modified again yet.
            if (mVideoStatus == VIDEO_STATUS_CUTTING || mVideoStatus == VIDEO_STATUS_TRANSFORMING) {
                ToastUtil.show("正在剪辑，请稍后");
                return;
            }
            // roomId is set by the room detail response and fileId by the video status response,
            // so both must have arrived.
            if (mParams.roomId == null || mParams.fileId == null) {
                ToastUtil.show("请稍后重试");
                return;
            }
            // The modify request is built and sent only after the user accepts the single-button
            // notice dialog.
            new CommonDialog.Builder(this)
                    .setSingleButton(true)
                    .setMessage("修改后的视频将覆盖原有视频")
                    .setSingleListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(EditVideoActivity.this, "xiugaishipin_wozhidaole_click");
                            List<MultipartBody.Part> parts = new ArrayList<>();
                            parts.add(MultipartBody.Part.createFormData("liveroomId", mParams.roomId));
                            parts.add(MultipartBody.Part.createFormData("fileId", mParams.fileId));
                            // titleChanged also copies the new title into mParams.title, so the
                            // title part carries the edited text and is added only when it
                            // differs.
                            if (titleChanged(videoName.getText().toString())) parts.add(MultipartBody.Part.createFormData("title", mParams.title));
                            parts.add(MultipartBody.Part.createFormData("imageUrl", mParams.imageUrl));
                            parts.add(MultipartBody.Part.createFormData("city", mParams.cityId));
                            // The offsets are sent only when the current range differs from the
                            // values held in mParams.
                            if (videoChanged(mCurStartTime, mCurStopTime)) {
                                parts.add(MultipartBody.Part.createFormData("startTimeOffset", mCurStartTime + ""));
                                parts.add(MultipartBody.Part.createFormData("endTimeOffset", mCurStopTime + ""));
                            }
                            // buildIdChanged swaps in the newly picked id, so the loop sends that
                            // id alone; without a new pick no building part is sent.
                            if (buildIdChanged(curBuildId)) {
                                for (String s : mParams.buildingIds) {
                                    parts.add(MultipartBody.Part.createFormData("buildingIds", s));
                                }
                            }
                            // The tag ids are sent whenever any are present, whether or not they
                            // changed.
                            if (StringUtils.isNotEmpty(mParams.tagIds)) {
                                for (int id : mParams.tagIds) {
                                    parts.add(MultipartBody.Part.createFormData("tagIds", id + ""));
                                }
                            }
                            // The type is sent only when a building was picked in this session and
                            // its type differs from the loaded one.
                            if (!StringUtils.isBlank(curBuildId) && typeChanged(curBuildType))
                                parts.add(MultipartBody.Part.createFormData("buildingType", curBuildType + ""));
                            VideoModifyRequest request = new VideoModifyRequest(parts);
                            showProgress();
                            RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
                                @Override
                                public void onSuccess(HttpResult httpResult, String s) {
                                    dismissProgress();
                                    ToastUtil.show("修改成功，视频正在裁剪中");
                                    // Closes the screen after a successful modify; error and
                                    // failure paths leave it open so the user can retry.
                                    finish();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    dismissProgress();
                                }

                                @Override
                                public void onFailed(HttpResult httpResult, String s) {
                                    dismissProgress();
                                    if (httpResult != null) ToastUtil.show(httpResult.getMsg());
                                }
                            });
                        }
                    })
                    .setSingleText("我知道了")
                    .build()
                    .show(getSupportFragmentManager(), TAG);
        } else {
            // The submit modes accept a range of 30 to 900 seconds inclusive, for example 10 to 40
            // passes (30 s) but 10 to 39 fails (29 s).
            if (mCurStopTime - mCurStartTime > 15 * 60 || mCurStopTime - mCurStartTime < 30) {
                ToastUtil.show("视频时长不符合");
                return;
            }
            // The range and the typed title are copied into mParams, which the submit request is
            // built from.
            mParams.startTimeOffset = mCurStartTime;
            mParams.endTimeOffset = mCurStopTime;
            mParams.title = videoName.getText().toString();
            // If a new building was picked, buildIdChanged has replaced the ids and its type is
            // taken; otherwise the loaded building and type stay.
            if (buildIdChanged(curBuildId)) mParams.buildingType = curBuildType;
            // A building and a type are both required for submission, whether loaded from the room
            // or chosen by the user.
            if (StringUtils.isEmpty(mParams.buildingIds)) {
                ToastUtil.show("关联楼盘不能为空");
                return;
            }
            if (StringUtils.isEmpty(mParams.tagIds)) {
                ToastUtil.show("类型不能为空");
                return;
            }
            MobclickAgent.onEvent(this, "jingxuanship_tijiaoshenhe_click");
            showProgress();
            VideoSubmitRequest submitRequest = new VideoSubmitRequest(mParams);
            submitRequest.setTag(TAG);
            RequestManager.getInstance().execute(submitRequest, new HttpCallback<BaseModel>() {
                @Override
                public void onSuccess(BaseModel baseModel, String s) {
                    dismissProgress();
                    ToastUtil.showLong("提交成功，预计审核时间1个工作日，请耐心等待");
                    // On success the user returns to the video list; CLEAR_TOP removes activities
                    // above an existing instance of it from the stack.
                    Intent intent = new Intent(EditVideoActivity.this, MiniVideoListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }

                @Override
                public void onError(Throwable throwable) {
                    dismissProgress();
                }

                @Override
                public void onFailed(BaseModel baseModel, String s) {
                    dismissProgress();
                    if (baseModel != null) ToastUtil.show(baseModel.getMsg());
                }
            });
        }
    }

    /**
     * Opens the building search dialog; the chosen item comes back through dispatchRxEvent.
     */
    @OnClick(R.id.edit_video_build)
    void selectBuild() {
        ChooseBuildDialog.openChooseBuildDialog(getSupportFragmentManager(), "", getString(R.string.search_hint_content));
    }

    /**
     * Starts playing from the saved resume point, which is the trim start after any seek bar drag.
     */
    @OnClick(R.id.edit_video_play)
    void playVideo() {
        play.setVisibility(View.GONE);
        pause.setVisibility(View.GONE);
        mIsPlaying = true;
        mVodPlayer.seek(mCurPauseTime);
        mVodPlayer.resume();
    }

    /**
     * Saves the current progress so that resuming or coming back from the background continues
     * from here.
     */
    @OnClick(R.id.edit_video_pause)
    void pausePlay() {
        mVodPlayer.pause();
        mCurPauseTime = mCurPlayTime;
        mIsPlaying = false;
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);
    }

    /**
     * Tapping the video shows whichever button fits the play state and restarts the three-second
     * hide timer; removing the pending message first stops an earlier tap from hiding the buttons
     * early.
     */
    @OnClick(R.id.edit_video_view)
    void showControl() {
        mHandler.removeMessages(MSG_HIDE_CONTROL);
        if (mIsPlaying) {
            pause.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
        } else {
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.GONE);
        }
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL, 3000);
    }

    /**
     * The dialog's list replaces mLabels; the last selected entry sets the shown name and becomes
     * the only id in tagIds, while no selection leaves tagIds as it was.
     */
    @Override
    public void onLabelSelected(List<LabelDialog.LabelModel> labels) {
        mLabels = labels;
        if (labels == null) return;
        for (LabelDialog.LabelModel label : labels) {
            if (label.isSelected()) {
                tagName.setText(label.getName());
                mParams.tagIds.clear();
                mParams.tagIds.add(label.getId());
            }
        }
    }

    /**
     * Converts the left thumb proportion into seconds and moves both the player and the resume
     * point there, for example 0.25 of 120000 ms gives 30.
     */
    @Override
    public void afterLeftProgress(double proportion) {
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);
        mCurStartTime = (int) (mVideoDuration * proportion / 1000);
        mCurPauseTime = mCurStartTime;
        mVodPlayer.seek(mCurStartTime);
    }

    /**
     * Sets the trim end in seconds, for example 0.5 of 120000 ms gives 60, and rewinds to the trim
     * start so the new range plays from its start.
     */
    @Override
    public void afterRightProgress(double proportion) {
        play.setVisibility(View.VISIBLE);
        pause.setVisibility(View.GONE);
        mCurStopTime = (int) (mVideoDuration * proportion / 1000);
        mVodPlayer.seek(mCurStartTime);
        mCurPauseTime = mCurStartTime;
    }

    /**
     * Called when a thumb drag starts; stops playback so progress events do not move the bar
     * during the drag.
     */
    @Override
    public void beforeProgress() {
        mVodPlayer.pause();
        mIsPlaying = false;
    }

    /**
     * Compares the typed text with the loaded title and, when they differ, stores the new text in
     * mParams.title as well as returning true.
     */
    private boolean titleChanged(String newTitle) {
        if (TextUtils.equals(mParams.title, videoName.getText().toString())) return false;
        mParams.title = videoName.getText().toString();
        return true;
    }

    /**
     * Returns false for a blank id or one already in buildingIds; otherwise it replaces the whole
     * list with the new id, for example ["A"] with "B" gives ["B"] and true, while "A" gives
     * false.
     */
    private boolean buildIdChanged(String newBuildId) {
        if (StringUtils.isBlank(newBuildId)) return false;
        if (StringUtils.isEmpty(mParams.buildingIds)) {
            mParams.buildingIds.clear();
            mParams.buildingIds.add(newBuildId);
            return true;
        } else {
            for (String s : mParams.buildingIds) {
                if (TextUtils.equals(s, newBuildId)) return false;
            }
            mParams.buildingIds.clear();
            mParams.buildingIds.add(newBuildId);
            return true;
        }
    }

    /**
     * Compares a picked building type with the one loaded from the room detail.
     */
    private boolean typeChanged(int newType) {
        return newType != mParams.buildingType;
    }

    /**
     * True when either end of the range differs from the offsets held in mParams.
     */
    private boolean videoChanged(int startTime, int stopTime) {
        return startTime != mParams.startTimeOffset || stopTime != mParams.endTimeOffset;
    }

    /**
     * Static so it holds no strong link to the activity; the weak reference is checked before
     * hideControl is called.
     */
    public static class ControlHandler extends Handler {

        private WeakReference<EditVideoActivity> activityRef;

        ControlHandler(EditVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected are dropped.
            if (msg.what == MSG_HIDE_CONTROL && activityRef.get() != null) {
                activityRef.get().hideControl();
            }
        }
    }

    /**
     * Request data shared by both flows: the modify flow turns some fields into multipart parts,
     * and the submit flow passes the whole object to VideoSubmitRequest.
     */
    public static class EditParams {
        public String roomId;
        public String title;
        public String imageUrl;
        public String cityId;
        public List<String> buildingIds;
        public List<Integer> tagIds;
        public int startTimeOffset;
        public int endTimeOffset;
        public String fileId;
        public int buildingType;
    }
}
