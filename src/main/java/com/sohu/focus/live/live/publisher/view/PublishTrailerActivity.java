/*
 * Shows a preview of a scheduled live room passed in through the intent and lets the user share
 * it, request a poster image, or view and copy its RTMP push address. onCreate sets the layout,
 * binds views with ButterKnife, then getIntentData fills the time, title and orientation marks
 * from the serialized room. The share and poster handlers return early when that room is missing,
 * and the RTMP entry is hidden instead. Poster and room-detail lookups go through RequestManager
 * with an HttpCallback. The RTMP flow uses the address already on the room when present and
 * otherwise asks for the room detail, whose result either opens the copy dialog or hides the
 * entry.
 */
package com.sohu.focus.live.live.publisher.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.publisher.request.PosterRequest;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.model.PosterUrl;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.widget.ShowRtmpUrlDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 预告预览
 */
public class PublishTrailerActivity extends BaseShareActivity {
    /**
     * Written by showRtmpUrl or handleRoomDetail just before showRtmpDialog; the dialog's copy
     * listener reads it at click time, so it copies the latest value.
     */
    private String mPushUrl;
    /**
     * Null when the intent has no "room" extra; the click handlers check for that before using it.
     */
    private RoomModel.RoomData roomData;
    /**
     * Used only as projectName in the poster request and may be null if the intent lacks
     * "buildName".
     */
    private String buildName;
    @BindView(R.id.publish_time)
    TextView publishTime;
    @BindView(R.id.publish_room_title)
    TextView roomTitle;
    @BindView(R.id.portrait)
    TextView portrait;
    @BindView(R.id.land)
    TextView land;
    @BindView(R.id.preview_show_rtmp_url)
    TextView mShowRtmpUrlTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer);
        new StatusBarTinter(this)
                .setStatusBarColor(R.color.black);
        // Binding must come before getIntentData, which writes into the bound TextViews.
        ButterKnife.bind(this);
        getIntentData();
    }

    private void getIntentData() {
        roomData = (RoomModel.RoomData) getIntent().getSerializableExtra("room");
        buildName = getIntent().getStringExtra("buildName");
        if (roomData == null)
            return;
        // The scheduled time arrives as a string; a missing or unparsable value becomes 0L before
        // formatting.
        String time = TimeUtils.formatDate(NumberUtils.parseLong(roomData.getScheduledTime(), 0L));
        publishTime.setText(String.format(getString(R.string.publish_time), time));
        roomTitle.setText(String.format(getString(R.string.publish_room_title), roomData.getTitle()));
        selectRoomType(roomData.getType());
    }

    private void selectRoomType(String type) {
        // "1" highlights portrait in standard_red and shows the plain landscape icon, "2" does the
        // reverse; any other value leaves both views as the layout defines them.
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

    @OnClick(R.id.wx)
    void wx() {
        if (roomData == null) return;
        shareLiveRoom(SHARE_MEDIA.WEIXIN, roomData.getId());
    }

    @OnClick(R.id.circle)
    void line() {
        if (roomData == null) return;
        shareLiveRoom(SHARE_MEDIA.WEIXIN_CIRCLE, roomData.getId());
    }

    @OnClick(R.id.qq)
    void qq() {
        if (roomData == null) return;
        shareLiveRoom(SHARE_MEDIA.QQ, roomData.getId());
    }

    @OnClick(R.id.qzone)
    void qzone() {
        if (roomData == null) return;
        shareLiveRoom(SHARE_MEDIA.QZONE, roomData.getId());
    }

    @OnClick(R.id.sina)
    void sina() {
        if (roomData == null) return;
        shareLiveRoom(SHARE_MEDIA.SINA, roomData.getId());
    }

    @OnClick(R.id.btnGeneratePoster)
    void generatePoster() {
        if (roomData == null) return;
        // Cancelable so the user can leave the wait; each of the three callbacks dismisses it.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.setCancelable(true);
        dialog.show();
        // Asks RequestManager to cancel whatever carries the "GeneratePoster" tag, the same tag
        // set on the new request below, before the new one is sent.
        RequestManager.getInstance().cancel("GeneratePoster");
        // Six entries fit within the initial capacity of 8, so the map does not resize.
        Map<String, String> params = new HashMap<>(8);
        params.put("headPicUrl", AccountManager.INSTANCE.getUserAvatar());
        params.put("name", AccountManager.INSTANCE.getNickName());
        params.put("projectName", buildName);
        params.put("time", roomData.getScheduledTime());
        // A fixed page path plus the room id as scene tell the poster service which page and room
        // the poster points to.
        params.put("page", "pages/videoLive/preLive/main");
        params.put("scene", roomData.getId());

        PosterRequest request = new PosterRequest();
        request.setParams(params);
        request.setTag("GeneratePoster");
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                PosterUrl result = (PosterUrl) o;
                Log.d(TAG, "onSuccess: " + result.getData().getUrl());
                dialog.dismiss();
                // The loading dialog is dismissed first; the poster dialog is skipped if the
                // activity is already finishing, since a fragment shown then would have no screen
                // to live on.
                if (isFinishing()) {
                    return;
                }
                PosterDialog.newInstance(result.getData().getUrl()).show(getSupportFragmentManager(), "PosterDialog");
            }

            @Override
            public void onError(Object o, String s) {
                PosterUrl result = (PosterUrl) o;
                dialog.dismiss();
                // The error body may be null, so the toast and log happen only when a parsed
                // message exists.
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                    Logger.getInstance().error(TAG, result.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger.getInstance().error(TAG, "PosterUrl err : " + throwable.getMessage());
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.back_mainpage)
    void back() {
        MainActivity.naviToMain(this, "normal");
    }

    @OnClick(R.id.close)
    void close() {
        finish();
    }

    @OnClick(R.id.preview_show_rtmp_url)
    void showRtmpUrl() {
        // Prefers the address already on the intent's room and requests room detail only when it
        // is empty or the room is missing.
        if (roomData != null && StringUtils.isNotEmpty(roomData.getHostRtmpUrl())) {
            mPushUrl = roomData.getHostRtmpUrl();
            showRtmpDialog();
        } else {
            getPushUrlFromDetail();
        }
    }

    /**
     * 显示推流地址
     */
    private void showRtmpDialog() {
        // The note appended to the address warns that it serves one device at a time.
        String message = "推流地址：" + mPushUrl + "\n\n注：该地址同时只能被一个设备使用，请勿用手机和外接摄像头同时直播";
        new ShowRtmpUrlDialog.Builder(this)
                .setMessage(message)
                .setCancelText(R.string.cancel)
                .setConfirmText("复制地址")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringUtils.copyToClipboard(PublishTrailerActivity.this, mPushUrl);
                        ToastUtil.show("推流地址已成功复制到剪贴板");
                    }
                })
                .setCancelable(true)
                .build()
                .show(getSupportFragmentManager(), "SHOW_RTMP_URL");
    }

    /**
     * 无推流地址时调接口获取
     */
    private void getPushUrlFromDetail() {
        // Without a room id no detail request can be built, so the entry is hidden straight away.
        if (roomData == null || !StringUtils.isNotEmpty(roomData.getId())) {
            mShowRtmpUrlTV.setVisibility(View.GONE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", roomData.getId());
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(params);
        // Tagged with TAG, unlike the poster request, which uses its own tag.
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback() {
            @Override
            public void onSuccess(Object o, String s) {
                handleRoomDetail((RoomModel) o, s);
            }

            @Override
            public void onError(Object o, String s) {
                hideRtmpUrlView((RoomModel) o, s);
            }

            @Override
            public void onFailure(Throwable throwable) {
                hideRtmpUrlView(null, null);
            }
        });
    }

    /**
     * 取到推流地址时显示，否则隐藏入口
     */
    private void handleRoomDetail(RoomModel reponse, String url) {
        // Each level of the response is checked for null before the nested address is read.
        if (reponse != null && reponse.getData() != null && reponse.getData().getLiveroom() != null) {
            if (StringUtils.isNotEmpty(reponse.getData().getLiveroom().getHostRtmpUrl())) {
                mPushUrl = reponse.getData().getLiveroom().getHostRtmpUrl();
                showRtmpDialog();
                return;
            }
        }
        // Reached when the response lacks data, liveroom or an address; hiding the entry stops
        // further taps that would repeat an empty lookup.
        mShowRtmpUrlTV.setVisibility(View.GONE);
    }

    /**
     * Both parameters are ignored; onError and onFailure both end here and only hide the entry.
     */
    private void hideRtmpUrlView(RoomModel reponse, String url) {
        mShowRtmpUrlTV.setVisibility(View.GONE);
    }
}
