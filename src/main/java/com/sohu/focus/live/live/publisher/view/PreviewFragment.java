/*
 * Runs the preview screen shown before a live broadcast starts. It reads launch arguments into
 * local state and reflects camera, flash and beauty toggles, an optional countdown to a scheduled
 * start, a share-platform choice and a definition picker. Camera and push work is handed to the
 * hosting activity through LivePublisherControl. When the arguments carry CreateRoomParams,
 * pressing start first creates the room, reusing or uploading a cover image, and only then asks
 * the host to publish; otherwise it asks the host directly. Room details fetched after the view
 * exists supply the push URL and poster fields that the RTMP dialog and poster generation read
 * later.
 */
package com.sohu.focus.live.live.publisher.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.image.compress.CompressResult;
import com.sohu.focus.live.kernel.upload.image.UploadCallback;
import com.sohu.focus.live.kernel.upload.image.UploadManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.publisher.contract.LivePublisherControl;
import com.sohu.focus.live.live.publisher.request.CreateRoomRequest;
import com.sohu.focus.live.live.publisher.request.PosterRequest;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.model.CreateRoomParams;
import com.sohu.focus.live.live.publisher.model.PosterUrl;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.uiframework.dialog.DialogClickListener;
import com.sohu.focus.live.uiframework.dialog.DialogViewModel;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.widget.ShowRtmpUrlDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PreviewFragment extends FocusBaseFragment {
    public static final String TAG = "PreviewFragment";
    /**
     * The bundle is read in getIntentData during onCreateView, so the keys remain_time, flash_on,
     * beauty_on, room_id, create_params and publish_url set the screen's initial state.
     */
    public static PreviewFragment newInstance(Bundle bundle) {
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.preview_camera)
    ImageView camera;
    @BindView(R.id.preview_flash)
    ImageView flash;
    @BindView(R.id.preview_meiyan)
    ImageView meiyan;
    @BindView(R.id.preview_show_rtmp_url)
    TextView mShowRtmpUrlTV;

    @BindView(R.id.start_publish)
    Button start;
    @BindView(R.id.share_friend)
    ImageView circle;
    @BindView(R.id.share_weixin)
    ImageView wx;
    @BindView(R.id.share_sina)
    ImageView sina;
    @BindView(R.id.share_qq)
    ImageView qq;
    @BindView(R.id.share_qzone)
    ImageView qzone;
    @BindView(R.id.live_publisher_count_down_tv)
    TextView mCountDownTV;
    @BindView(R.id.btnGeneratePoster)
    Button btnGeneratePoster;
    @BindView(R.id.btnSwitchDefinition)
    Button btnSwitchDefinition;
    @BindView(R.id.llSwitchDefinition)
    LinearLayout llSwitchDefinition;
    @BindView(R.id.tvDefinitionSmooth)
    TextView tvDefinitionSmooth;
    @BindView(R.id.tvDefinitionSD)
    TextView tvDefinitionSD;
    @BindView(R.id.tvDefinitionHD)
    TextView tvDefinitionHD;

    /**
     * Milliseconds until the scheduled start. A positive value puts the screen into countdown
     * mode, with countdown text, an early-start label, the poster button and the RTMP link. It is
     * also checked to restore the start label when a share choice is cleared.
     */
    long remainTime;
    private boolean mFlashOn = false;
    /**
     * Defaults to true, both here and in getIntentData, when the beauty_on argument is absent.
     */
    private boolean mBeautyOn = true;
    /**
     * Comes from the publish_url argument, or is filled later from the room detail's hostRtmpUrl;
     * showRtmpDialog displays and copies this value.
     */
    private String mPushUrl;
    /**
     * Tracks whether llSwitchDefinition is showing. The definition button toggles it, and picking
     * any definition resets it to false.
     */
    private boolean isOpenDefinitionSwitchBar = false;
    private LivePusherViewModel livePusherViewModel;
    private View mContentView;
    /**
     * Weak reference to the host activity, set in onAttach only when the context implements
     * LivePublisherControl, so neither this fragment nor its countdown timer holds the activity
     * strongly.
     */
    private WeakReference<LivePublisherControl> controlViewWeakReference;
    /**
     * A null value means no share target is chosen and start goes to preparePublish; a non-null
     * value routes start through shareForPublish with this platform.
     */
    private SHARE_MEDIA sharePlatform;
    private String roomId;
    /**
     * When non-null, the room does not exist yet, and start runs createRoomStep1 before any
     * publishing.
     */
    private CreateRoomParams params;
    private CountDownTimer mCountDownTimer;
    /**
     * Together with scheduledTime, these stay empty strings until getRoomDetail succeeds, and
     * generatePoster sends whatever they hold at that moment.
     */
    private String posterProjectName = "";
    private String scheduledTime = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LivePublisherControl) {
            controlViewWeakReference = new WeakReference<>((LivePublisherControl) context);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be bound before initRemainTime and initView run, because both write to
        // bound views. getIntentData must run before them because they read remainTime and the
        // flash and beauty flags.
        mContentView = inflater.inflate(R.layout.layout_preview, container, false);
        ButterKnife.bind(this,mContentView);
        livePusherViewModel = new ViewModelProvider(requireActivity()).get(LivePusherViewModel.class);
        getIntentData();
        initRemainTime();
        initView();
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The room detail is requested only once the view exists, because its callbacks change the
        // RTMP link and poster button visibility.
        getRoomDetail();
    }

    private void getIntentData() {
        if (getArguments() != null) {
            remainTime = getArguments().getLong("remain_time");
            mFlashOn = getArguments().getBoolean("flash_on", false);
            mBeautyOn = getArguments().getBoolean("beauty_on", true);
            roomId = getArguments().getString("room_id");
            params = (CreateRoomParams) getArguments().getSerializable("create_params");
            mPushUrl = getArguments().getString("publish_url");
        }
    }

    /**
     * With remainTime greater than zero, the countdown label is filled once right away, then
     * refreshed by CountDownHelper every 1000 ms until the remaining time runs out. With zero or a
     * negative value, no timer is created and the poster button stays hidden.
     */
    private void initRemainTime() {
        if (remainTime > 0) {
            mCountDownTV.setVisibility(View.VISIBLE);
            start.setText(getString(R.string.early_start));
            int[] ret = TimeUtils.splitDuration(remainTime);
            mCountDownTV.setText(ret[0] + "天" + ret[1] + "小时" + ret[2] + "分" + ret[3] + "秒后开始");
            mCountDownTimer = new CountDownHelper(remainTime, 1000,this);
            mCountDownTimer.start();
            btnGeneratePoster.setVisibility(View.VISIBLE);
        } else {
            btnGeneratePoster.setVisibility(View.GONE);
            start.setText(getString(R.string.start_publish));
        }
    }

    /**
     * This sets only the starting visibility. getRoomDetail and the RTMP click handler may later
     * show or hide the link regardless of remainTime.
     */
    private void setIsShowRtmpUrl() {
        if (remainTime > 0) {
            mShowRtmpUrlTV.setVisibility(View.VISIBLE);
        } else {
            mShowRtmpUrlTV.setVisibility(View.GONE);
        }
    }

    private void initView() {
        changeFlash(mFlashOn);
        changeBeauty(mBeautyOn);
        setIsShowRtmpUrl();
    }

    /**
     * Stores the flag and swaps the icon only; the camera's flash is switched through the host's
     * switchFlash.
     */
    public void changeFlash(boolean on) {
        mFlashOn = on;
        if (on) {
            flash.setImageResource(R.drawable.icon_flash_selected_p);
        } else {
            flash.setImageResource(R.drawable.icon_flash_p);
        }
    }

    /**
     * Like changeFlash, this records the state and updates the icon without touching the camera
     * itself.
     */
    public void changeBeauty(boolean on) {
        mBeautyOn = on;
        if (on) {
            meiyan.setImageResource(R.drawable.icon_meiyan_selected_p);
        } else {
            meiyan.setImageResource(R.drawable.icon_meiyan_p);
        }
    }

    @OnClick({R.id.preview_camera, R.id.preview_flash, R.id.preview_meiyan,
            R.id.share_friend, R.id.share_sina, R.id.share_qq, R.id.share_qzone, R.id.share_weixin,
            R.id.start_publish, R.id.ivStopPush,
            R.id.preview_show_rtmp_url, R.id.btnGeneratePoster,
            R.id.btnSwitchDefinition, R.id.tvDefinitionSmooth, R.id.tvDefinitionSD, R.id.tvDefinitionHD})
    public void onClick(View v) {
        // A single handler serves every view listed in @OnClick, and each case either updates
        // local UI state or delegates to the host control.
        switch (v.getId()) {
            case R.id.btnGeneratePoster:
                generatePoster();
                break;
            case R.id.btnSwitchDefinition:
                // Opening the bar first resets all three labels to white and then highlights the
                // one matching the view model's definition, where 0 is smooth, 1 is SD and 2 is
                // HD. Any other value leaves all three white.
                if (isOpenDefinitionSwitchBar) {
                    llSwitchDefinition.setVisibility(View.INVISIBLE);
                } else {
                    tvDefinitionSmooth.setTextColor(Color.WHITE);
                    tvDefinitionSD.setTextColor(Color.WHITE);
                    tvDefinitionHD.setTextColor(Color.WHITE);
                    int definition = livePusherViewModel.getDefinition();
                    switch (definition){
                        case 0:
                            tvDefinitionSmooth.setTextColor(Color.parseColor("#F4DB77"));
                            break;
                        case 1:
                            tvDefinitionSD.setTextColor(Color.parseColor("#F4DB77"));
                            break;
                        case 2:
                            tvDefinitionHD.setTextColor(Color.parseColor("#F4DB77"));
                            break;
                    }
                    llSwitchDefinition.setVisibility(View.VISIBLE);
                }
                isOpenDefinitionSwitchBar = !isOpenDefinitionSwitchBar;
                break;
            // Without params no room creation is pending, so the host is simply asked to exit.
            // With params, the user must confirm giving up the room first.
            case R.id.ivStopPush:
                if (params == null) {
                    if (controlViewWeakReference.get() != null) {
                        controlViewWeakReference.get().exit();
                    }
                    break;
                }

                new CommonDialog.Builder(getContext())
                        .setMessage("确定要放弃创建直播间吗？")
                        .setRightText("确定")
                        .setLeftText("取消")
                        .setShowOnce(true)
                        .setTag("cancel")
                        .setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Posts "finish" on RxBus before finishing the activity, so that
                                // subscribers to the bus receive the event.
                                RxBus.getInstance().post("finish");
                                getActivity().finish();
                            }
                        }).setCancelable2(false)
                        .build()
                        .show(getChildFragmentManager(),TAG);

                break;
            case R.id.preview_camera:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchCamera();
                }
                break;
            case R.id.preview_flash:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchFlash();
                }
                break;
            case R.id.preview_meiyan:
                if (controlViewWeakReference.get() != null) {
                    controlViewWeakReference.get().switchBeauty();
                }
                break;
            case R.id.start_publish:
                // The HD notice appears only when definition is 2 and the preference flag is still
                // false. The flag is written right after the dialog is shown, so the notice
                // appears once per stored preference. In that case the start logic runs from the
                // dialog's click listener rather than directly.
                if (livePusherViewModel.getDefinition() == 2 && !PreferenceHelper.getInstance().getBoolean("preference_key_hd_pusher_notice",false)){
                    HDPusherNoticeDialog dialog = new HDPusherNoticeDialog();
                    DialogViewModel dialogViewModel = new ViewModelProvider(requireActivity()).get(DialogViewModel.class);
                    dialogViewModel.setListener(dialog, new DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (controlViewWeakReference.get() != null) {
                                if (params == null){
                                    if (sharePlatform == null) {
                                        controlViewWeakReference.get().preparePublish();
                                    } else {
                                        controlViewWeakReference.get().shareForPublish(sharePlatform, roomId);
                                    }
                                }else{
                                    createRoomStep1();
                                }
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(),HDPusherNoticeDialog.class.getSimpleName());
                    PreferenceHelper.getInstance().putBoolean("preference_key_hd_pusher_notice",true);
                }else{
                    // Start routing: with no pending room, the host publishes directly or shares
                    // first. With params, createRoomStep1 creates the room, and its success
                    // callback then applies this same choice.
                    if (controlViewWeakReference.get() != null) {
                        if (params == null){
                            if (sharePlatform == null) {
                                controlViewWeakReference.get().preparePublish();
                            } else {
                                controlViewWeakReference.get().shareForPublish(sharePlatform, roomId);
                            }
                        }else{
                            createRoomStep1();
                        }

                    }
                }

                break;
            case R.id.preview_show_rtmp_url:
                // A push URL that is already known opens the dialog at once. Otherwise, a known
                // room id triggers a detail fetch that opens the dialog on success. With neither,
                // the link is hidden.
                if (StringUtils.isNotEmpty(mPushUrl)) {
                    showRtmpDialog();
                } else if (StringUtils.isNotEmpty(roomId)) {
                    getPushUrlFromDetail();
                }else{
                    mShowRtmpUrlTV.setVisibility(View.GONE);
                }
                break;
            case R.id.share_friend:
                // Each share button goes through chooseSharePlatform, which turns the same button
                // into an on/off toggle and keeps at most one platform selected.
                chooseSharePlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_weixin:
                chooseSharePlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_sina:
                chooseSharePlatform(SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq:
                chooseSharePlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.share_qzone:
                chooseSharePlatform(SHARE_MEDIA.QZONE);
                break;
            case R.id.tvDefinitionSmooth:
                // Choosing a definition sends its code (0 smooth, 1 SD, 2 HD) to the host, closes
                // the bar, resets the open flag and relabels the toggle button.
                controlViewWeakReference.get().switchDefinition(0);
                llSwitchDefinition.setVisibility(View.INVISIBLE);
                isOpenDefinitionSwitchBar = false;
                btnSwitchDefinition.setText("流畅");
                break;
            case R.id.tvDefinitionSD:
                controlViewWeakReference.get().switchDefinition(1);
                llSwitchDefinition.setVisibility(View.INVISIBLE);
                isOpenDefinitionSwitchBar = false;
                btnSwitchDefinition.setText("标清");
                break;
            case R.id.tvDefinitionHD:
                controlViewWeakReference.get().switchDefinition(2);
                llSwitchDefinition.setVisibility(View.INVISIBLE);
                isOpenDefinitionSwitchBar = false;
                btnSwitchDefinition.setText("高清");
                break;
            default:
                break;
        }
    }

    /**
     * 请求生成海报，成功后弹出海报
     */
    private void generatePoster(){
        // The loading dialog can be cancelled by the user, and each callback below dismisses it.
        final LoadingDialog dialog = new LoadingDialog(requireContext());
        dialog.setCancelable(true);
        dialog.show();

        final String reqTag = "GeneratePoster";

        // Cancelling any earlier request with the same tag means repeated taps leave only the
        // latest poster request running.
        RequestManager.getInstance().cancel(reqTag);

        // projectName and time come from getRoomDetail, and scene carries the room id.
        Map<String, String> params = new HashMap<>(8);
        params.put("headPicUrl", AccountManager.INSTANCE.getUserAvatar());
        params.put("name", AccountManager.INSTANCE.getNickName());
        params.put("projectName", posterProjectName);
        params.put("time", scheduledTime);
        params.put("page", "pages/videoLive/preLive/main");
        params.put("scene", roomId);

        PosterRequest request = new PosterRequest();
        request.setParams(params);
        request.setTag(reqTag);

        RequestManager.getInstance().execute(request, new HttpCallback<PosterUrl>() {

            @Override
            public void onSuccess(PosterUrl data, String msg) {
                Log.d(TAG, "onSuccess: " + data.getData().getUrl());

                dialog.dismiss();
                // The loading dialog is dismissed first in every case, but the poster dialog is
                // shown only while the fragment is still attached, since it needs the child
                // fragment manager.
                if (!isAdded()) {
                    return;
                }
                PosterDialog
                        .newInstance(data.getData().getUrl())
                        .show(getChildFragmentManager(), "PosterDialog");
            }

            @Override
            public void onError(PosterUrl response, String msg) {
                dialog.dismiss();
                // The error response can be null here, in which case nothing is shown or logged.
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                    Logger.getInstance().error(TAG, response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Logger.getInstance().error(TAG, "PosterUrl err : " + t.getMessage());
                dialog.dismiss();
            }
        });

    }

    /**
     * The message puts the current mPushUrl first, followed by a note that the address works on
     * one device at a time. The confirm button copies the same field to the clipboard.
     */
    private void showRtmpDialog() {
        String message = "推流地址：" + mPushUrl
                + "\n\n注：该地址同时只能被一个设备使用，请勿用手机和外接摄像头同时直播";

        new ShowRtmpUrlDialog.Builder(getActivity())
                .setMessage(message)
                .setCancelText(R.string.cancel)
                .setConfirmText("复制地址")
                .setConfirmListener(v -> {
                    StringUtils.copyToClipboard(getActivity(), mPushUrl);
                    ToastUtil.show("推流地址已成功复制到剪贴板");
                })
                .setCancelable(true)
                .build()
                .show(getChildFragmentManager(), "SHOW_RTMP_URL");
    }

    /**
     * Tagged with TAG so that release cancels the request. Its result also decides whether the
     * poster button stays visible.
     */
    private void getRoomDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(map);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel roomModel, String msg) {
                // If any link from the response to hostRtmpUrl is missing, or the URL is empty,
                // both the RTMP link and the poster button are hidden.
                if (roomModel == null
                        || roomModel.getData() == null
                        || roomModel.getData().getLiveroom() == null
                        || !StringUtils.isNotEmpty(roomModel.getData().getLiveroom().getHostRtmpUrl())) {
                    mShowRtmpUrlTV.setVisibility(View.GONE);
                    btnGeneratePoster.setVisibility(View.GONE);
                } else {
                    mPushUrl = roomModel.getData().getLiveroom().getHostRtmpUrl();
                    ArrayList<RoomModel.BuildInfo> buildInfoList = roomModel.getData().getLiveroom().getBuildings();
                    // The project name comes from the first building's project name. If there are
                    // no buildings, it comes from the first tag's name. If both are empty it keeps
                    // its earlier value; for example, no buildings and tags [A, B] gives "A".
                    if(buildInfoList.size()==0){
                        if (!roomModel.getData().getLiveroom().getTags().isEmpty()) {
                            posterProjectName = roomModel.getData().getLiveroom().getTags().get(0).getName();
                        }
                    }else {
                        posterProjectName = buildInfoList.get(0).getProjName();
                    }
                    scheduledTime = roomModel.getData().getLiveroom().getScheduledTime();
                    // Showing the link here overrides setIsShowRtmpUrl, so a room with a push URL
                    // shows the link even when there is no countdown.
                    mShowRtmpUrlTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RoomModel response, String msg) {
                mShowRtmpUrlTV.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                mShowRtmpUrlTV.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the same detail request as getRoomDetail but uses only the push URL, then opens the
     * RTMP dialog as soon as the URL arrives.
     */
    private void getPushUrlFromDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", roomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(map);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel roomModel, String msg) {
                if (roomModel == null
                        || roomModel.getData() == null
                        || roomModel.getData().getLiveroom() == null
                        || !StringUtils.isNotEmpty(roomModel.getData().getLiveroom().getHostRtmpUrl())) {
                    mShowRtmpUrlTV.setVisibility(View.GONE);
                } else {
                    mPushUrl = roomModel.getData().getLiveroom().getHostRtmpUrl();
                    mShowRtmpUrlTV.setVisibility(View.VISIBLE);
                    showRtmpDialog();
                }
            }

            @Override
            public void onError(RoomModel response, String msg) {
                mShowRtmpUrlTV.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable t) {
                mShowRtmpUrlTV.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 创建房间操作（第一步），判断图片是否需要压缩
     */
    private void createRoomStep1() {
        // The progress indicator opened here is dismissed on each failure path: upload failure, a
        // missing host in step 2, and every request callback.
        showProgress();
        if (StringUtils.isNotEmpty(params.imgUrl)) {
            createRoomStep2(params.imgUrl, true);
        } else {
            // With no remote image URL, the local imgPath file goes through UploadManager, and the
            // resulting file's path is passed to step 2 with isUrl false.
            UploadManager.with(FocusApplication.getInstance())
                    .create()
                    .setCallback(new UploadCallback() {
                        @Override
                        public void onFailure(Throwable t) {
                            dismissProgress();
                            Logger.getInstance().error(TAG, "压缩图片失败" + t);
                        }

                        @Override
                        public void onSuccess(CompressResult compressResult) {
                           createRoomStep2(compressResult.file.getAbsolutePath(),false);
                        }
                    })
                    .start(new CompressResult(new File(params.imgPath)));
        }
    }

    /**
     * 创建房间操作（第二步），图片为 URL 时直接使用，否则作为本地文件上传
     *
     * @param imageUrl 图片 URL 地址或本地文件路径
     * @param isUrl    是否是 URL 地址
     */
    private void createRoomStep2(String imageUrl, boolean isUrl) {
        // All fields come from the CreateRoomParams passed in the arguments. The image goes either
        // as a URL or as a file, depending on isUrl.
        CreateRoomRequest request = new CreateRoomRequest();
        request.setTitle(params.title);
        // A scheduledTime of 0 means no scheduled time was chosen, so the current system time is
        // sent instead.
        if (params.scheduledTime == 0) {
            request.setScheduledTime(System.currentTimeMillis());
        } else {
            request.setScheduledTime(params.scheduledTime);
        }
        request.setType(params.type);
        request.setBuildingType(params.buildingType);
        if (StringUtils.isNotEmpty(params.buildIds)) {
            for (String id : params.buildIds) {
                request.addBuildId(id);
            }
        }
        if (StringUtils.isNotEmpty(params.tagIds)) {
            for (Integer id : params.tagIds) {
                // Tag ids are integers in params but are sent as strings; for example, 12 becomes
                // "12".
                request.addTagId("" + id);
            }
        }
        request.setCityId("" + FocusApplication.getInstance().getCurrentCityId());
        request.setTag(TAG);
        if (isUrl) {
            request.setImgUrl(imageUrl);
        } else {
            request.setImgFile(new File(imageUrl));
        }
        // If the host is gone, the request is never sent, because its result could not be handed
        // to anyone.
        if (controlViewWeakReference.get() == null) {
            Logger.getInstance().error("occur error when create room");
            dismissProgress();
            return;
        }

        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel room, String msg) {
                dismissProgress();
                // On success, roomId is replaced with the new room's id. The host receives the
                // room through updatePushParams before publish or share starts, so both run
                // against the created room.
                if (room.getData() != null && room.getData().getLiveroom() != null) {
                    roomId = room.getData().getLiveroom().getId();
                    if (controlViewWeakReference.get() != null) {
                        controlViewWeakReference.get().updatePushParams(room);
                        if (sharePlatform == null) {
                            controlViewWeakReference.get().preparePublish();
                        } else {
                            controlViewWeakReference.get().shareForPublish(sharePlatform, roomId);
                        }
                    }
                } else {
                    ToastUtil.show("直播间创建失败!");
                }
            }

            @Override
            public void onError(RoomModel response, String msg) {
                dismissProgress();
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                dismissProgress();
            }
        });
    }

    /**
     * Every share icon is reset to its unselected image first, so selecting one platform clears
     * any other. Null checks guard each icon view.
     */
    private void chooseSharePlatform(SHARE_MEDIA platform) {
        if(circle!=null){
            circle.setImageResource(R.drawable.icon_circle_p);
        }
        if(wx!=null){
            wx.setImageResource(R.drawable.icon_wx_p);
        }
        if(sina!=null){
            sina.setImageResource(R.drawable.icon_sina_p);
        }
        if(qq!=null){
            qq.setImageResource(R.drawable.icon_qq_p);
        }
        if(qzone!=null){
            qzone.setImageResource(R.drawable.icon_qzone_p);
        }
        switch (platform) {
            case WEIXIN_CIRCLE:
                // Tapping the platform that is already selected clears the choice and restores the
                // start label according to remainTime. The same pattern repeats for each platform
                // below.
                if (sharePlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    if(circle!=null){
                        circle.setImageResource(R.drawable.icon_circle_p);
                    }
                    sharePlatform = null;
                    if (remainTime > 0) {
                        start.setText(getString(R.string.early_start));
                    } else {
                        start.setText(getString(R.string.start_publish));
                    }
                } else {
                    if(circle!=null){
                        circle.setImageResource(R.drawable.icon_circle_selected_p);
                    }
                    sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    start.setText(getString(R.string.share_and_start_publish));
                }
                break;
            case WEIXIN:
                if (sharePlatform == SHARE_MEDIA.WEIXIN) {
                    if(wx!=null){
                        wx.setImageResource(R.drawable.icon_wx_p);
                    }
                    sharePlatform = null;
                    if (remainTime > 0) {
                        start.setText(getString(R.string.early_start));
                    } else {
                        start.setText(getString(R.string.start_publish));
                    }
                } else {
                    if(wx!=null){
                        wx.setImageResource(R.drawable.icon_wx_selected_p);
                    }
                    sharePlatform = SHARE_MEDIA.WEIXIN;
                    start.setText(getString(R.string.share_and_start_publish));
                }
                break;
            case SINA:
                if (sharePlatform == SHARE_MEDIA.SINA) {
                    if(sina!=null){
                        sina.setImageResource(R.drawable.icon_sina_p);
                    }
                    sharePlatform = null;
                    if (remainTime > 0) {
                        start.setText(getString(R.string.early_start));
                    } else {
                        start.setText(getString(R.string.start_publish));
                    }
                } else {
                    if(sina!=null){
                        sina.setImageResource(R.drawable.icon_sina_selected_p);
                    }
                    sharePlatform = SHARE_MEDIA.SINA;
                    start.setText(getString(R.string.share_and_start_publish));
                }
                break;
            case QQ:
                if (sharePlatform == SHARE_MEDIA.QQ) {
                    if(qq!=null){
                        qq.setImageResource(R.drawable.icon_qq_p);
                    }
                    // Here the label is restored before sharePlatform is cleared, which gives the
                    // same result as the other cases because the label does not read
                    // sharePlatform.
                    if (remainTime > 0) {
                        start.setText(getString(R.string.early_start));
                    } else {
                        start.setText(getString(R.string.start_publish));
                    }
                    sharePlatform = null;
                } else {
                    if(qq!=null){
                        qq.setImageResource(R.drawable.icon_qq_selected_p);
                    }
                    sharePlatform = SHARE_MEDIA.QQ;
                    start.setText(getString(R.string.share_and_start_publish));
                }
                break;
            case QZONE:
                if (sharePlatform == SHARE_MEDIA.QZONE) {
                    if(qzone!=null){
                        qzone.setImageResource(R.drawable.icon_qzone_p);
                    }
                    if (remainTime > 0) {
                        start.setText(getString(R.string.early_start));
                    } else {
                        start.setText(getString(R.string.start_publish));
                    }
                    sharePlatform = null;
                } else {
                    if(qzone!=null){
                        qzone.setImageResource(R.drawable.icon_qzone_selected_p);
                    }
                    sharePlatform = SHARE_MEDIA.QZONE;
                    start.setText(getString(R.string.share_and_start_publish));
                }
                break;
            default:
        }
    }

    /**
     * Clears the host reference, stops the countdown and cancels requests tagged TAG, which
     * include the room-detail and room-creation requests.
     */
    @Override
    public void release() {
        if (controlViewWeakReference != null && controlViewWeakReference.get() != null) {
            controlViewWeakReference.clear();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        RequestManager.getInstance().cancel(TAG);
    }

    /**
     * Static, and holding the fragment only weakly, so a running timer does not keep a detached
     * fragment in memory.
     */
    private static class CountDownHelper extends CountDownTimer {
        private WeakReference<PreviewFragment> fragment;
        public CountDownHelper(long millisInFuture, long countDownInterval,PreviewFragment fragment) {
            super(millisInFuture, countDownInterval);
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick rewrites the label from the remaining milliseconds. The timer is cancelled
            // once the host reference has been cleared.
            if(fragment.get()!=null){
                if(fragment.get().controlViewWeakReference.get()==null){
                    cancel();
                }
                int[] ret = TimeUtils.splitDuration(millisUntilFinished);
                fragment.get().mCountDownTV.setText(ret[0]+"天"+ret[1]+"小时"+ret[2]+"分"+ret[3]+"秒后开始");
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the fragment must still have a host and be attached. It
            // then hides the countdown label, asks the host to preparePublish and shows a start
            // toast.
            if(fragment.get()!=null){
                if(fragment.get().controlViewWeakReference.get()==null){return;}
                if(!fragment.get().isAdded()){return;}
                fragment.get().mCountDownTV.setVisibility(View.GONE);
                fragment.get().controlViewWeakReference.get().preparePublish();
                ToastUtil.show(fragment.get().getString(R.string.start_living));
            }
        }
    }
}
