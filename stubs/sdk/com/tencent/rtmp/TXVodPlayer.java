// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): a video-on-demand
// player. A device here: startPlay succeeds for any URL and reports prepared, first frame and play begin (2013, 2003,
// 2004) to the listener, then progress each second and the end, as PlaybackClock says.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private int renderMode;
    private final PlaybackClock clock = new PlaybackClock(new PlaybackClock.Sink() {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            if (listener != null) {
                listener.onPlayEvent(TXVodPlayer.this, event, param);
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            if (listener != null) {
                listener.onNetStatus(TXVodPlayer.this, status);
            }
        }
    });

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** @return 0 when the video starts, -1 for an empty URL */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        clock.start(true, PlaybackClock.PLAY_EVT_VOD_PLAY_PREPARED, PlaybackClock.PLAY_EVT_RCV_FIRST_I_FRAME,
                PlaybackClock.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        clock.stop();
        return 0;
    }

    public void pause() {
        clock.pause();
    }

    public void resume() {
        clock.resume();
    }

    public void seek(float seconds) {
        clock.seek(seconds);
    }
}
