/*
 * Keeps one player, its video view and its presenter in a static instance, so playback carries on
 * while the screen is recreated. attachView must come first: it creates all three on first use,
 * and every control method does nothing until a presenter exists. Each player event goes to the
 * presenter first and is then translated into the codes of the screen's listener. reset releases
 * everything, so the next attachView starts fresh.
 */
package com.sohu.focus.live.live.player.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sohu.focus.live.live.player.listener.PlayerListener;
import com.sohu.focus.live.live.player.listener.PlayerListener.PlayEventCode;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The one player of the live room screen: a PlayerPresenter over one TXLivePlayer and its video
 * view, kept across the screen's restarts. The player's events go to the presenter (states, the
 * replay list) and then, as PlayEventCodes, to the screen's PlayerListener.
 */
final class PlayerHub implements ITXLivePlayListener {

    /**
     * The screen reaches this one instance through package access. Its fields outlive any single
     * screen, so a listener stays held until setPlayerListener or reset replaces it.
     */
    static final PlayerHub controller = new PlayerHub();

    private TXLivePlayer player;
    private TXCloudVideoView videoView;
    private PlayerPresenter presenter;
    private PlayerPresenter.PlayerParams params;
    private PlayerListener listener;

    /** Puts the video view into the container, making the player on first use. */
    void attachView(PlayerPresenter.PlayerParams params, FrameLayout container) {
        this.params = params;
        // A null presenter means first use, or first use after reset. The view and the player are
        // built on the application context because they outlive the screen that asks for them.
        if (presenter == null) {
            videoView = new TXCloudVideoView(container.getContext().getApplicationContext());
            player = new TXLivePlayer(container.getContext().getApplicationContext());
            presenter = new PlayerPresenter(player, videoView, params);
            // The hub, not the presenter, is the player's listener, so that events can also be
            // forwarded to the screen.
            player.setPlayListener(this);
        } else {
            // Later attaches keep the same player and only hand the new params to the presenter.
            presenter.setParams(params);
        }
        // The view is moved only when it sits in another container, so attaching again to the same
        // container leaves playback alone. Index 0 puts the view under the container's other
        // children.
        if (videoView.getParent() != container) {
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            container.addView(videoView, 0);
        }
    }

    void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    void setParams(PlayerPresenter.PlayerParams params) {
        this.params = params;
        if (presenter != null) {
            presenter.setParams(params);
        }
    }

    /**
     * This and every control method below forward to the presenter, and they are ignored before
     * attachView or after reset.
     */
    void startPlayback() {
        if (presenter != null) {
            presenter.startPlayback();
        }
    }

    void stopPlayback() {
        if (presenter != null) {
            presenter.stopPlayer(false);
        }
    }

    void pausePlayback() {
        if (presenter != null) {
            presenter.pausePlay();
        }
    }

    void pausePlayByNet() {
        if (presenter != null) {
            presenter.pauseByNetwork();
        }
    }

    void resumePlayback() {
        if (presenter != null) {
            presenter.resumePlay();
        }
    }

    void seekTo(int position) {
        if (presenter != null) {
            presenter.seekTo(position);
        }
    }

    void setMuted(boolean muted) {
        if (presenter != null) {
            presenter.setMuted(muted);
        }
    }

    void setCacheStrategy(int strategy) {
        if (presenter != null) {
            presenter.applyCacheStrategy(strategy);
        }
    }

    /** Ends the player and drops its view and listener; the next attachView makes a new one. */
    void reset() {
        if (presenter != null) {
            // The presenter is released before the references are dropped, so the player is
            // stopped first. params is kept until the next attachView replaces it.
            presenter.release();
            presenter = null;
        }
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        videoView = null;
        player = null;
        // The listener is dropped too, so events from a later player reach no screen until
        // setPlayerListener is called again.
        listener = null;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // The player is captured before the presenter runs. That way the listener is set again on
        // the player the event came from, even if the presenter puts its own listener in
        // meanwhile.
        TXLivePlayer current = player;
        presenter.onPlayEvent(event, bundle);
        if (current != null) {
            // the presenter takes the player's events back on 2002
            current.setPlayListener(this);
        }
        // The presenter always receives the event; only the translation for the screen needs a
        // listener.
        if (listener == null) {
            return;
        }
        switch (event) {
            case 2001:
                listener.onPlayEvent(PlayEventCode.PLAY_EVENT_CONNECT_SUCCESS, "");
                break;
            case 2004:
                listener.onPlayEvent(PlayEventCode.PLAY_EVENT_PLAY_BEGIN, "");
                break;
            case 2005:
                // Position and duration are sent as a small JSON string with quoted values. For
                // example, progress 30 and duration 120 give {"progress":"30","duration":"120"}.
                listener.onPlayEvent(PlayEventCode.PLAY_EVENT_PLAY_PROGRESS, "{\"progress\":\"" + bundle.getInt("EVT_PLAY_PROGRESS")
                        + "\",\"duration\":\"" + bundle.getInt("EVT_PLAY_DURATION") + "\"}");
                break;
            // The state is read after presenter.onPlayEvent has already handled this same event
            // above, so FINISH reflects what the presenter made of it.
            case 2006:
                // the presenter goes on with the replay's next part; only the last one ends
                listener.onPlayEvent(params.playerVideoState == PlayerVideoState.FINISH
                        ? PlayEventCode.PLAY_EVENT_PLAY_END : PlayEventCode.PLAY_EVENT_PLAY_LOADING, "");
                break;
            case 2007:
                listener.onPlayEvent(PlayEventCode.PLAY_EVENT_PLAY_LOADING, "");
                break;
            case 2103:
                listener.onPlayEvent(PlayEventCode.PLAY_WARNING_RECONNECT, "");
                break;
            case -2301:
                listener.onPlayEvent(PlayEventCode.PLAY_ERROR_NET_DISCONNECT, "");
                break;
            // Any other event code reaches the presenter only.
            default:
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
        // Every network status report is also sent to the screen as a video size warning, whether
        // or not the size changed. A missing key reads as 0 from Bundle.getInt.
        presenter.onNetStatus(bundle);
        if (listener != null) {
            listener.onPlayWarning(PlayEventCode.PLAY_MONITOR_VIDEO_SIZE, "{\"VIDEO_WIDTH\":\"" + bundle.getInt("VIDEO_WIDTH")
                    + "\",\"VIDEO_HEIGHT\":\"" + bundle.getInt("VIDEO_HEIGHT") + "\"}");
        }
    }
}
