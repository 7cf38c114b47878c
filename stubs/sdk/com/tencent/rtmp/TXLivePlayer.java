// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): a live or replay stream
// player. A device here: startPlay succeeds for any URL and reports connect, stream begin, first frame and play begin
// (2001-2004) to the listener, then plays as PlaybackClock says; replay types (2, 3, 4, 6) report progress and end, live
// ones the stream's clock (2012).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private static final int PLAY_TYPE_LIVE_RTMP = 0;
    private static final int PLAY_TYPE_LIVE_FLV = 1;
    private static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private int renderMode;
    private int renderRotation;
    private boolean hardwareDecode;
    private boolean mute;
    private final PlaybackClock clock = new PlaybackClock(new PlaybackClock.Sink() {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            if (listener != null) {
                listener.onPlayEvent(event, param);
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            if (listener != null) {
                listener.onNetStatus(status);
            }
        }
    });

    public TXLivePlayer(Context context) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** @return 0 when the stream starts, -1 for an empty URL */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        boolean live = type == PLAY_TYPE_LIVE_RTMP || type == PLAY_TYPE_LIVE_FLV || type == PLAY_TYPE_LIVE_RTMP_ACC;
        clock.start(!live, PlaybackClock.PLAY_EVT_CONNECT_SUCC, PlaybackClock.PLAY_EVT_RTMP_STREAM_BEGIN,
                PlaybackClock.PLAY_EVT_RCV_FIRST_I_FRAME, PlaybackClock.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        clock.stop();
        return 0;
    }

    public boolean isPlaying() {
        return clock.isPlaying();
    }

    public void pause() {
        clock.pause();
    }

    public void resume() {
        clock.resume();
    }

    /** Moves a replay to the given second. */
    public void seek(int seconds) {
        clock.seek(seconds);
    }
}
