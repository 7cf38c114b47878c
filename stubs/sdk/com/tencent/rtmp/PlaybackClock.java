// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): the playback shared by
// TXLivePlayer and TXVodPlayer. Nothing decodes here, so a stream plays the video set by the system property
// focus.video, "width,height,seconds" (default 1280,720,60): the begin events come at once on the main thread, then
// each second the status and, for a VOD, the progress, until a VOD reaches its end. A live stream never ends; each
// second it gives the stream's clock, the server time its frames carry (2012: 8 bytes, big-endian milliseconds).
package com.tencent.rtmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.nio.ByteBuffer;

final class PlaybackClock {
    static final int PLAY_EVT_CONNECT_SUCC = 2001;
    static final int PLAY_EVT_RTMP_STREAM_BEGIN = 2002;
    static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    static final int PLAY_EVT_PLAY_BEGIN = 2004;
    static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    static final int PLAY_EVT_PLAY_END = 2006;
    static final int PLAY_EVT_GET_MESSAGE = 2012;
    static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    private static final long TICK_MS = 1000;

    interface Sink {
        void onPlayEvent(int event, Bundle param);

        void onNetStatus(Bundle status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Sink sink;
    private final int width;
    private final int height;
    private final long durationMs;
    private boolean vod;
    private boolean started;
    private boolean playing;
    private int generation;
    private long positionMs;
    private long resumedAt;

    PlaybackClock(Sink sink) {
        this.sink = sink;
        String[] video = System.getProperty("focus.video", "1280,720,60").split(",");
        width = Integer.parseInt(video[0].trim());
        height = Integer.parseInt(video[1].trim());
        durationMs = Long.parseLong(video[2].trim()) * 1000;
    }

    /** Starts from the beginning, reporting the given begin events first. */
    void start(boolean vod, int... beginEvents) {
        stop();
        this.vod = vod;
        resumedAt = SystemClock.uptimeMillis();
        started = true;
        playing = true;
        int run = generation;
        handler.post(() -> {
            // a listener may stop or restart the player from within an event
            for (int i = 0; i < beginEvents.length && run == generation; i++) {
                sink.onPlayEvent(beginEvents[i], event("play event " + beginEvents[i]));
            }
            if (run == generation && playing) {
                handler.postDelayed(this::tick, TICK_MS);
            }
        });
    }

    void stop() {
        handler.removeCallbacksAndMessages(null);
        generation++;
        started = false;
        playing = false;
        positionMs = 0;
    }

    void pause() {
        if (playing) {
            positionMs = position();
            playing = false;
            handler.removeCallbacksAndMessages(null);
        }
    }

    void resume() {
        if (started && !playing) {
            resumedAt = SystemClock.uptimeMillis();
            playing = true;
            handler.postDelayed(this::tick, TICK_MS);
        }
    }

    void seek(float seconds) {
        positionMs = Math.max(0, Math.min((long) (seconds * 1000), durationMs));
        resumedAt = SystemClock.uptimeMillis();
    }

    boolean isPlaying() {
        return playing;
    }

    private long position() {
        long position = playing ? positionMs + SystemClock.uptimeMillis() - resumedAt : positionMs;
        return vod ? Math.min(position, durationMs) : position;
    }

    private void tick() {
        int run = generation;
        Bundle status = new Bundle();
        status.putInt("VIDEO_WIDTH", width);
        status.putInt("VIDEO_HEIGHT", height);
        sink.onNetStatus(status);
        if (vod && run == generation && playing) {
            long position = position();
            Bundle progress = event("progress");
            progress.putInt("EVT_PLAY_PROGRESS", (int) (position / 1000));
            progress.putInt("EVT_PLAY_DURATION", (int) (durationMs / 1000));
            progress.putInt("EVT_PLAY_PROGRESS_MS", (int) position);
            progress.putInt("EVT_PLAY_DURATION_MS", (int) durationMs);
            progress.putInt("EVT_PLAYABLE_DURATION_MS", (int) durationMs);
            sink.onPlayEvent(PLAY_EVT_PLAY_PROGRESS, progress);
            if (run == generation && position >= durationMs) {
                stop();
                sink.onPlayEvent(PLAY_EVT_PLAY_END, event("play end"));
            }
        } else if (!vod && run == generation && playing) {
            Bundle message = event("stream message");
            message.putByteArray("EVT_GET_MSG", ByteBuffer.allocate(8).putLong(System.currentTimeMillis()).array());
            sink.onPlayEvent(PLAY_EVT_GET_MESSAGE, message);
        }
        if (run == generation && playing) {
            handler.postDelayed(this::tick, TICK_MS);
        }
    }

    private static Bundle event(String message) {
        Bundle param = new Bundle();
        param.putString("EVT_MSG", message);
        return param;
    }
}
