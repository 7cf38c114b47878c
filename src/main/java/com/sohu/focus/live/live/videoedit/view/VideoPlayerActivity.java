package com.sohu.focus.live.live.videoedit.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.view.VodVideoPlayer;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.share.ShareInfoModel;

/**
 * Plays one short video full screen in a VodVideoPlayer, which loads the video's details itself
 * when the bean carries no play address (a search suggestion). One's own videos play without the
 * like button; back leaves the screen, "original" opens the video's live room.
 */
public class VideoPlayerActivity extends FocusBaseFragmentActivity implements VodVideoPlayer.VideoPlayerCallback {

    private static final String EXTRA_VIDEO = "video";
    private static final String EXTRA_TYPE = "player_type";

    private VodVideoPlayer player;

    /** One of the user's own videos: full screen, no like button. */
    public static void navi2VideoPlayer(Context context, MiniVideoModel.DataBean.MiniVideoBean video) {
        start(context, video, 3);
    }

    /** A video from a search suggestion: full screen with the like button. */
    public static void navi2VideoPlayerFromSuggest(Context context, MiniVideoModel.DataBean.MiniVideoBean video) {
        start(context, video, 4);
    }

    private static void start(Context context, MiniVideoModel.DataBean.MiniVideoBean video, int type) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_video_player);
        player = new VodVideoPlayer(this);
        ((FrameLayout) findViewById(R.id.video_container)).addView(player);
        player.setVideoPlayerCallback(this);
        player.setData((MiniVideoModel.DataBean.MiniVideoBean) getIntent().getSerializableExtra(EXTRA_VIDEO),
                getIntent().getIntExtra(EXTRA_TYPE, 4));
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pausePlay();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    public void back2Small() {
        finish();
    }

    @Override
    public void gotoLivePlayer(String liveroomId) {
        new LiveRoomLauncher(this).launch(liveroomId, 0);
    }

    @Override
    public void onShare(ShareInfoModel.ShareInfoData result) {
        shareInfo = result;
        ShareDialogFragment.showCommonShareDialog(getSupportFragmentManager(), "normal");
    }

    @Override
    public void onFull() {
    }

    @Override
    public void onStartPlay() {
    }

    @Override
    public void onResumePlay() {
    }

    @Override
    public void onPausePlay() {
    }

    @Override
    public void onFinishPlay() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onLikeChange(boolean like) {
    }
}
