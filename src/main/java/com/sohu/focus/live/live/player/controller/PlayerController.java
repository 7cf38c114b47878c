package com.sohu.focus.live.live.player.controller;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.rtmp.TXVodPlayer;

/**
 * Keeps a VOD player quiet during phone calls: once bound, a ringing or answered call pauses it
 * and the call's end resumes it (only if the call paused it). Unbind when the player goes.
 */
public class PlayerController extends PhoneStateListener {

    private final TelephonyManager telephonyManager;
    private final TXVodPlayer player;
    private boolean pausedByCall;

    public PlayerController(Context context, TXVodPlayer player) {
        this.telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        this.player = player;
    }

    public void bind() {
        telephonyManager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void unbind() {
        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (pausedByCall) {
                pausedByCall = false;
                player.resume();
            }
        } else if (!pausedByCall) {
            pausedByCall = true;
            player.pause();
        }
    }
}
