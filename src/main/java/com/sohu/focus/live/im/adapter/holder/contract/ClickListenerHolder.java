package com.sohu.focus.live.im.adapter.holder.contract;

import android.view.View;

/**
 * A voice bubble: its length, and its animation while it plays.
 */
public interface ClickListenerHolder extends AvatarHolder {

    void showVoice(int pos, String path, int time);

    void bindClickListener(int pos, View.OnClickListener listener);

    void startAudioAnim();

    void stopAudioAnim();
}
