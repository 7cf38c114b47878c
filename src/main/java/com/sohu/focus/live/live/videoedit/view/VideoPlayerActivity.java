/*
 * Plays a short video in a TXVodPlayer whose view is added to the layout's container at run time.
 * onCreate reads the MiniVideoBean from the intent. A bean that has a play address plays at once;
 * otherwise MiniVideoDetailRequest fetches the full bean, and play runs in its success callback. A
 * refusal shows a toast and closes the screen. Playback pauses and resumes with the activity, and
 * onDestroy cancels any pending request and stops the player.
 */
package com.sohu.focus.live.live.videoedit.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.videoedit.model.MiniVideoDetailModel;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.request.MiniVideoDetailRequest;
import com.sohu.focus.live.network.RequestManager;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays one short video full screen. A video without its play address (a search suggestion
 * carries only id, title, duration and screen type) is first read from the server.
 */
public class VideoPlayerActivity extends FocusBaseFragmentActivity {

    private static final String TAG = "VideoPlayerActivity";
    /**
     * The intent key of the serialized MiniVideoBean. Both starters put it, and onCreate reads it
     * back.
     */
    private static final String EXTRA_VIDEO = "video";

    /**
     * Created in onCreate, before play or the lifecycle callbacks below use it.
     */
    private TXVodPlayer vodPlayer;

    /** One of the user's own videos, from his list. */
    public static void navi2VideoPlayer(Context context, MiniVideoModel.DataBean.MiniVideoBean video) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO, video);
        context.startActivity(intent);
    }

    /** A video from a search suggestion. */
    public static void navi2VideoPlayerFromSuggest(Context context, MiniVideoModel.DataBean.MiniVideoBean video) {
        // Uses the same intent as navi2VideoPlayer. The missing play address is fetched later, in
        // onCreate.
        navi2VideoPlayer(context, video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_video_player);
        // The video view is made in code and added to video_container. setPlayerView then sends
        // the player's picture to it.
        TXCloudVideoView videoView = new TXCloudVideoView(this);
        ((FrameLayout) findViewById(R.id.video_container)).addView(videoView);
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setPlayerView(videoView);
        // The bean must be in the intent, and both starters put it there.
        MiniVideoModel.DataBean.MiniVideoBean video = (MiniVideoModel.DataBean.MiniVideoBean) getIntent().getSerializableExtra(EXTRA_VIDEO);
        if (StringUtils.isNotEmpty(video.getPlayUrl())) {
            play(video);
            return;
        }
        // Only the id is sent. The answer's data is a full MiniVideoBean carrying the play address
        // and screen type that play needs.
        MiniVideoDetailRequest request = new MiniVideoDetailRequest(video.getId());
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<MiniVideoDetailModel>() {
            @Override
            public void onSuccess(MiniVideoDetailModel model, String msg) {
                play(model.getData());
            }

            @Override
            public void onFailure(MiniVideoDetailModel model, String msg) {
                ToastUtil.show(msg);
                // With no address there is nothing to play, so the screen closes.
                finish();
            }
        });
    }

    private void play(MiniVideoModel.DataBean.MiniVideoBean video) {
        // The render modes as EditVideoActivity sets them: a landscape video ("2") 0, any other 1.
        vodPlayer.setRenderMode("2".equals(video.getScreenType()) ? 0 : 1);
        vodPlayer.startPlay(video.getPlayUrl());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing with the activity stops the video from playing while the screen is hidden.
        // onResume continues from the same point.
        vodPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        vodPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled first, so its success cannot call play on a stopped player.
        // stopPlay(true) also clears the last frame from the view.
        RequestManager.getInstance().cancel(TAG);
        vodPlayer.stopPlay(true);
        super.onDestroy();
    }
}
