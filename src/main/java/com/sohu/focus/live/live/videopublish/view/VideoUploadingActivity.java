/*
 * Shows a video upload in progress, drives it through VideoUploadManager, and after completion
 * hands its details to PublishSuccessActivity. onCreate binds the views, registers a connectivity
 * receiver and calls initData, which copies the intent extras into fields, fills the header and
 * starts the upload. The manager reports back through the UploadListener callbacks. Progress moves
 * the bar, while a failure or lost connection swaps the normal panel for the network error panel,
 * and retry reruns the upload with the same paths. Cancelling, from the button or the back key,
 * asks for confirmation first and then cancels and resets the manager.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videopublish.upload.UploadListener;
import com.sohu.focus.live.live.videopublish.upload.VideoUploadManager;
import com.sohu.focus.live.live.videopublish.model.PublishResultModel;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.statusbar.NotchHelper;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.widget.NumberProgressBar;

import java.util.ArrayList;

public class VideoUploadingActivity extends FocusBaseFragmentActivity implements UploadListener {

    /**
     * Bound fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.uploading_video_title)
    TextView BuildTitle;
    @BindView(R.id.uploading_relate_build_tv)
    TextView BuildName;
    @BindView(R.id.video_upload_net_ok)
    RelativeLayout netOkContainer;
    @BindView(R.id.video_upload_net_bad)
    RelativeLayout netBadContainer;
    @BindView(R.id.video_upload_retry)
    TextView retry;
    @BindView(R.id.video_publish_net_bad_back)
    ImageView back;
    @BindView(R.id.upload_progress)
    NumberProgressBar progress;
    @BindView(R.id.upload_cover_time)
    TextView videoTime;
    @BindView(R.id.uploading_img)
    ImageView videoCover;

    private String videoTitle;
    private String coverPath;
    private ArrayList<String> buildList;
    private String videoPath;
    private ArrayList<String> labelIdList;
    private ArrayList<String> buildIdList;
    private String duration;
    private String videoType;
    /**
     * Stays empty when no building is linked and is forwarded unchanged to the success screen.
     */
    private String relateBuilds = "";

    /**
     * Created in startUpload and reused by retry and cancel; null until initData has run.
     */
    private VideoUploadManager mgr;

    // 上传成功后是否需要发送事件
    private boolean needEvent = false;
    private String buildingType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_uploading);
        ButterKnife.bind(this);
        // Registered before the upload starts, so a connection drop during the first attempt
        // already shows the error panel.
        registerBroadCastReceiver();

        // 刘海屏, 全面屏幕 + 透明statusBar 调整状态栏位置
        if (NotchHelper.getNotchType(this) != -1) {
            StatusBarTinter statusBarTinter = new StatusBarTinter(this);
            int flag = statusBarTinter.setStatusBarColor(R.color.white);
            // Only when setStatusBarColor returns 512 are both panels pushed down by the status
            // bar height; a status bar of 80 px gives each a top margin of 80.
            if (flag == 512) {
                int height = ScreenUtil.getStatusBarHeight(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) netOkContainer.getLayoutParams();
                layoutParams.topMargin = height;

                // Both panels receive the same LayoutParams object, so they share one top margin
                // and a later change to it affects both.
                netOkContainer.setLayoutParams(layoutParams);
                netBadContainer.setLayoutParams(layoutParams);
            }
        }

        initData();
    }

    private void initData() {
        // List extras come back null when the launching intent did not put them.
        needEvent = getIntent().getBooleanExtra("upload_success_event", false);
        videoTitle = getIntent().getStringExtra("video_upload_title");
        coverPath = getIntent().getStringExtra("video_cover_path");
        buildList = getIntent().getStringArrayListExtra("video_upload_build_tags");
        videoPath = getIntent().getStringExtra("video_path");
        labelIdList = getIntent().getStringArrayListExtra("video_upload_label_ids");
        buildIdList = getIntent().getStringArrayListExtra("video_upload_label_tags");
        duration = getIntent().getStringExtra("video_duration");
        videoType = getIntent().getStringExtra("video_type");
        buildingType = getIntent().getStringExtra("building_type");
        BuildTitle.setText("标题："+videoTitle);
        // Header example: ["A"] gives "关联楼盘：A", ["A","B"] gives "关联楼盘：A 等"; a null or empty list
        // hides the line with INVISIBLE, so it still keeps its space.
        if (buildList != null) {
            if(buildList.size() == 1){
                relateBuilds = "关联楼盘："+buildList.get(0);
                BuildName.setText(relateBuilds);
            } else if(buildList.size() > 1){
                relateBuilds = "关联楼盘："+buildList.get(0) + " 等";
                BuildName.setText(relateBuilds);
            } else {
                BuildName.setVisibility(View.INVISIBLE);
            }
        } else {
            BuildName.setVisibility(View.INVISIBLE);
        }
        videoTime.setText(duration);
        // The same placeholder image shows while loading and when the load fails.
        Glide.with(this).load(coverPath).placeholder(R.drawable.icon_placeholder_373_373).error(R.drawable.icon_placeholder_373_373).into(videoCover);

        startUpload();
    }

    /**
     * Settings are applied before startUpload; retry later reuses this same manager, so these
     * settings carry over.
     */
    private void startUpload() {
        mgr = new VideoUploadManager(this);
        mgr.setTitle(videoTitle);
        mgr.setBuildIds(buildIdList);
        mgr.setLabelIds(labelIdList);
        mgr.setVideoType(videoType);
        mgr.setBuildingType(buildingType);
        mgr.startUpload(videoPath, coverPath);
    }

    /**
     * Only swaps panel visibility; the manager and the last shown progress stay as they were.
     */
    private void uploadFail() {
        netOkContainer.setVisibility(View.GONE);
        netBadContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Joins with commas and cuts the trailing one: ["A","B"] builds "A,B," and returns "A,B"; an
     * empty list returns "".
     */
    private String getBuilds(ArrayList<String> l) {
        if (l.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String e : l) {
            sb.append(e).append(",");
        }
        return sb.substring(0, sb.length() - 1);
    }


    @OnClick(R.id.video_upload_retry)
    void onclickRetry() {
        // Checked first so that a retry without a connection keeps the error panel and does not
        // restart the upload.
        if (!AccountManager2.isNetworkConnected(this)) {
            ToastUtil.show("请检查网络后再试");
            return;
        }
        netOkContainer.setVisibility(View.VISIBLE);
        netBadContainer.setVisibility(View.GONE);
        registerBroadCastReceiver();
        // Restarts on the same manager with the original video and cover paths, so title, ids and
        // types set in startUpload still apply.
        mgr.startUpload(videoPath, coverPath);
    }

    @OnClick(R.id.video_publish_net_bad_back)
    void onclickBack() {
        finish();
    }

    @OnClick(R.id.video_uploading_cancel)
    void cancelUploading() {
        // Only the right button ("是") acts: it cancels the manager before resetting it and then
        // closes the screen, while the left button leaves the upload running.
        new CommonDialog.Builder(this)
                .setMessage(getString(R.string.confirmCancelUpload))
                .setLeftText("否").setRightText("是")
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mgr.cancel();
                        mgr.reset();
                        finish();
                    }
                }).setCancelable2(false)
                .build().show(getSupportFragmentManager(), "cancelUpload");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so any
        // exception here is swallowed.
        if (mNetchangeReceiver != null) {
            try {
                unregisterReceiver(mNetchangeReceiver);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onUploadFailed(int code, String message) {
        // Only a non-empty message is toasted; the error panel is shown either way.
        if (StringUtils.isNotEmpty(message)) {
            ToastUtil.show(message);
        }
        uploadFail();
    }

    @Override
    public void onUploadProgress(long offset, long max) {
        // Integer percent: offset 512 of max 2048 gives 25; values above 99 are skipped, so the
        // bar reaches 100 only in onUploadComplete.
        long progress = offset * 100 / max;
        if (progress <= 99) {
            this.progress.setProgress((int) progress);
        }
    }

    @Override
    public void onUploadComplete(PublishResultModel result, final String path) {
        // The bar is filled first, and the 200 ms delay lets it show as full before the screen is
        // replaced.
        this.progress.setProgress(100);

        this.progress.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The path reported by the manager replaces the local one before it is forwarded.
                videoPath = path;
                // The success event is posted before switching screens, and only when the
                // launching intent set upload_success_event.
                if (needEvent) {
                    RxEvent event = new RxEvent();// 发送事件
                    event.setTag("upload_video_success");
                    RxBus.getInstance().post(event);
                }
                Intent intent = new Intent();
                intent.setClass(VideoUploadingActivity.this, PublishSuccessActivity.class);
                intent.putExtra("video_upload_title", videoTitle);
                intent.putExtra("video_cover_path", coverPath);
                intent.putExtra("video_duration", duration);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("video_upload_relate_build", relateBuilds);
                // The total count extra is added only when a result object arrived.
                if (result != null) {
                    intent.putExtra("video_upload_total_count", result.getData().getUploadCount());
                }
                VideoUploadingActivity.this.startActivity(intent);
                // Finishing here means back from the success screen does not return to this
                // screen.
                VideoUploadingActivity.this.finish();
            }
        }, 200);
    }

    /**
     * Created lazily and then reused, so every registration and the unregister in onDestroy use
     * one instance.
     */
    private NetchangeReceiver mNetchangeReceiver;

    private void registerBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mNetchangeReceiver == null) {
            mNetchangeReceiver = new NetchangeReceiver();
        }
        registerReceiver(mNetchangeReceiver, intentFilter);
    }

    public class NetchangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Only losing the connection is acted on; regaining it does not resume the upload,
                // and the user must press retry.
                if (!AccountManager2.isNetworkConnected(getApplicationContext())) {
                    uploadFail();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the cancel button instead of leaving
        // at once.
        cancelUploading();
    }
}
